// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.List;
import net.minecraft.world.item.ItemStack;

/**
 * Holds a fixed drop list; Minecraft takes drops from loot tables.
 */
public record BlockState(List<ItemStack> drops) {
}
