/*
 * Drives the mod through one block break the way the game would, with no running server. The
 * static block initialises the mod once. breakBlock then fires every listener registered on
 * PlayerBlockBreakEvents.BEFORE and invokes BlockMixin's injected method reflectively with a
 * cancellable callback. It pops the block's own drops only if that callback was not cancelled. The
 * returned string joins the stacks that reached the level with its experience total, and the test
 * checks three combinations of enchantment level and sneaking.
 */
package org.me;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.List;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import org.me.mixin.BlockMixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Plays the host: loads the mod, then breaks a block as the game does. */
public class SmeltingTouchTest {
    static {
        // Runs once at class load, before any break, so whatever the initialisers register on
        // BEFORE is in place when breakBlock fires it.
        new SmeltingTouchMod().onInitialize();
        new SmeltingTouchClient().onInitializeClient();
    }

    static String breakBlock(int enchantLevel, boolean sneaking) throws Exception {
        ServerLevel level = new ServerLevel();
        // Only raw_iron gets a recipe, so in the smelted case the 3 raw_iron become 3 iron_ingot
        // while the cobblestone stays as it is.
        level.recipeAccess().smelting.put("raw_iron", new SmeltingRecipe(new ItemStack("iron_ingot", 1), 0.7f));
        ServerPlayer player = new ServerPlayer();
        player.shiftKeyDown = sneaking;
        player.mainHandItem = new ItemStack("iron_pickaxe", 1);
        player.mainHandItem.enchantments.put(SmeltingTouchMod.SMELTING_TOUCH, enchantLevel);
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockState state = new BlockState(List.of(new ItemStack("raw_iron", 3), new ItemStack("cobblestone", 1)));
        // Each listener's boolean result is ignored, so a listener that refuses the break does not
        // stop the drop step below.
        PlayerBlockBreakEvents.BEFORE.listeners.forEach(listener -> listener.beforeBlockBreak(level, player, pos, state, null));
        // Block.dropResources with the mixin applied
        CallbackInfo ci = new CallbackInfo("dropResources", true);
        // The method is found by its @Inject annotation because it is private; the arguments
        // follow dropResources' order, with no block entity.
        for (Method method : BlockMixin.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Inject.class)) {
                method.setAccessible(true);
                method.invoke(null, state, level, pos, null, player, player.mainHandItem, ci);
            }
        }
        // A cancelled callback means the mixin has already spawned the replacement drops, so the
        // state's own list must not be added as well.
        if (!ci.isCancelled()) {
            state.drops().forEach(drop -> Block.popResource(level, pos, drop));
        }
        // For example "[3 raw_iron, 1 cobblestone] 0" when nothing is smelted: the list's toString
        // in ItemStack's count-then-name form, then the experience.
        return level.fallen + " " + level.experience;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(breakBlock(1, true));
    }

    @Test
    void smeltsOnlyWhenSneakingWithSmeltingTouch() throws Exception {
        // Level 0 behaves like no enchantment, because the stub helper returns 0 both for that
        // entry and for an absent one.
        assertEquals("[3 iron_ingot, 1 cobblestone] 3", breakBlock(1, true));
        assertEquals("[3 raw_iron, 1 cobblestone] 0", breakBlock(1, false));
        assertEquals("[3 raw_iron, 1 cobblestone] 0", breakBlock(0, true));
    }
}
