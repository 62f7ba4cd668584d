// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    /**
     * Returns the state's fixed list regardless of tool or entity, where Minecraft rolls loot
     * tables; popResource below records stacks instead of spawning item entities.
     */
    public static List<ItemStack> getDrops(BlockState state, Object level, Object pos, Object blockEntity, Object entity, Object tool) {
        return state.drops();
    }

    public static void popResource(Level level, Object pos, ItemStack stack) { level.fallen.add(stack); }
}
