// Stand-in for Minecraft.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    /**
     * Returns a double array, where Minecraft returns a Vec3.
     */
    public Object getCenter() { return new double[] {x + 0.5, y + 0.5, z + 0.5}; }
}
