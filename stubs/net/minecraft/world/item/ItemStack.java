// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemStack {
    public final String item;
    public final Map<Object, Integer> enchantments = new HashMap<>();
    private int count;

    public ItemStack(String item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return count <= 0; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    /**
     * Copies only item and count and drops enchantments, unlike Minecraft's copy, which keeps
     * components.
     */
    public ItemStack copy() { return new ItemStack(item, count); }
    @Override
    public String toString() { return count + " " + item; }
}
