/*
 * Hooks the before-break event to handle one case: a sneaking server player breaking a block with
 * a main-hand tool that carries the smelting touch enchantment. In that case it computes the
 * block's normal loot and runs each stack through the smelting recipes. If anything smelted, the
 * results, the summed experience and a suppress flag are stored in per-thread fields. A later call
 * to spawnSmeltedDrops on the same thread drops those stacks, awards the experience and resets all
 * three fields.
 */
package org.me;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SmeltingTouchHandler {

    /**
     * Set to true only when at least one drop smelted, and set back to false by spawnSmeltedDrops.
     */
    public static final ThreadLocal<Boolean> SUPPRESS_DROPS = ThreadLocal.withInitial(() -> false);
    /**
     * Holds the full replacement drop list, including unsmeltable stacks, so a caller that
     * suppresses normal drops loses nothing.
     */
    public static final ThreadLocal<List<ItemStack>> SMELTED_DROPS = ThreadLocal.withInitial(List::of);
    /**
     * Stores the raw fractional sum; it is rounded up only when it is awarded.
     */
    public static final ThreadLocal<Float> SMELTED_XP = ThreadLocal.withInitial(() -> 0.0f);

    public static void register() {
        PlayerBlockBreakEvents.BEFORE.register(SmeltingTouchHandler::onBlockBreaking);
    }

    /**
     * Returns true on every path, so the break is never cancelled; the thread-local state is the
     * only effect.
     */
    private static boolean onBlockBreaking(Level world, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        if (world.isClientSide()) {
            return true;
        }

        // Only proceed when sneaking
        if (!player.isShiftKeyDown()) {
            return true;
        }

        // Non-server players fall through unchanged, and the cast below relies on this check.
        if (player instanceof ServerPlayer) {
            ServerLevel serverLevel = (ServerLevel) world;
            ItemStack heldItem = player.getMainHandItem();

            if (heldItem.isEmpty()) return true;

            // Check if the tool has smelting touch
            int enchantLevel = EnchantmentHelper.getItemEnchantmentLevel(
                serverLevel.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(SmeltingTouchMod.SMELTING_TOUCH),
                heldItem
            );

            // A level of zero means the tool lacks the enchantment, so vanilla drops proceed
            // untouched.
            if (enchantLevel <= 0) {
                return true;
            }

            // Get normal drops to calculate what we should smelt
            List<ItemStack> normalDrops = Block.getDrops(state, serverLevel, pos, blockEntity, player, heldItem);

            // Try to smelt each item
            RecipeManager recipeManager = serverLevel.recipeAccess();
            boolean anySmelted = false;
            List<ItemStack> resultDrops = new ArrayList<>();
            float totalXp = 0.0f;

            for (ItemStack drop : normalDrops) {
                SingleRecipeInput input = new SingleRecipeInput(drop);
                Optional<RecipeHolder<SmeltingRecipe>> recipeHolder = recipeManager
                    .getRecipeFor(RecipeType.SMELTING, input, serverLevel);

                if (recipeHolder.isPresent()) {
                    SmeltingRecipe recipe = recipeHolder.get().value();
                    ItemStack smeltedResult = recipe.assemble(input);
                    // The recipe yields output for one item, so the output count is scaled by the
                    // stack size. For example, a stack of 3 with a one-item result gives 3.
                    smeltedResult.setCount(smeltedResult.getCount() * drop.getCount());
                    resultDrops.add(smeltedResult);
                    // The experience is per item smelted, so 0.7 × 3 = 2.1 is added for that
                    // stack.
                    totalXp += recipe.experience() * drop.getCount();
                    anySmelted = true;
                } else {
                    // Item can't be smelted - use normal drop
                    resultDrops.add(drop.copy());
                }
            }

            // If nothing smelted, no state is set, so normal drops stay in effect.
            if (anySmelted) {
                SUPPRESS_DROPS.set(true);
                SMELTED_DROPS.set(resultDrops);
                SMELTED_XP.set(totalXp);
            }
        }

        return true;
    }

    /**
     * Reads the state left by onBlockBreaking on this thread. If none was set, the list is empty
     * and the experience is zero, so the call only resets.
     */
    public static void spawnSmeltedDrops(ServerLevel level, BlockPos pos) {
        List<ItemStack> drops = SMELTED_DROPS.get();
        float xp = SMELTED_XP.get();

        for (ItemStack stack : drops) {
            Block.popResource(level, pos, stack);
        }

        if (xp > 0) {
            // The experience is rounded up, so a total of 2.1 awards 3.
            ExperienceOrb.award(level, pos.getCenter(), (int) Math.ceil(xp));
        }

        // Clearing the fields stops the next break on this thread from reusing stale results.
        SUPPRESS_DROPS.set(false);
        SMELTED_DROPS.set(List.of());
        SMELTED_XP.set(0.0f);
    }
}
