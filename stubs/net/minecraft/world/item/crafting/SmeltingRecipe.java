// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record SmeltingRecipe(ItemStack result, float experience) {
    /**
     * No ingredient or cooking time is kept, unlike Minecraft's recipe, so matching rests on
     * RecipeManager.
     */
    public ItemStack assemble(SingleRecipeInput input) { return result.copy(); }
}
