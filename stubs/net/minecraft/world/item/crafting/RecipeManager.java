// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class RecipeManager {
    public final Map<String, SmeltingRecipe> smelting = new HashMap<>();

    /**
     * Ignores type and level and matches by item name alone, where Minecraft tests recipes of that
     * type against the input.
     */
    public Optional<RecipeHolder<SmeltingRecipe>> getRecipeFor(RecipeType type, SingleRecipeInput input, Object level) {
        return Optional.ofNullable(smelting.get(input.item().item)).map(RecipeHolder::new);
    }
}
