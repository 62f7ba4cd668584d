// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final RecipeManager recipes = new RecipeManager();
    /**
     * Stub-only counter of awarded experience; Minecraft spawns orbs instead.
     */
    public int experience;

    @Override
    public boolean isClientSide() { return false; }
    public RegistryAccess registryAccess() { return new RegistryAccess(); }
    public RecipeManager recipeAccess() { return recipes; }
}
