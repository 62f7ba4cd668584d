// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    /**
     * Plain fields that the test sets; Minecraft reads entity flags and the inventory.
     */
    public boolean shiftKeyDown;
    public ItemStack mainHandItem;

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public ItemStack getMainHandItem() { return mainHandItem; }
}
