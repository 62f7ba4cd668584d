// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;

public class ExperienceOrb {
    /**
     * Adds to the level's counter and ignores the position, where Minecraft spawns orbs there.
     */
    public static void award(ServerLevel level, Object pos, int amount) { level.experience += amount; }
}
