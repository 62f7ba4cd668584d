// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Level {
    public final List<ItemStack> fallen = new ArrayList<>();

    /**
     * Fixed true, so only ServerLevel counts as server side; Minecraft reads a per-level flag.
     */
    public boolean isClientSide() { return true; }
}
