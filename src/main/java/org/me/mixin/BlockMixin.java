/*
 * Replaces a block's own drops with smelted ones while SmeltingTouchHandler.SUPPRESS_DROPS reads
 * true. It injects at the head of Block.dropResources. On a server level it hands the position to
 * SmeltingTouchHandler.spawnSmeltedDrops and cancels the method, so vanilla drops are skipped. In
 * every other case dropResources runs as usual.
 */
package org.me.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.me.SmeltingTouchHandler;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Block.class)
public abstract class BlockMixin {

    /** Drops what SmeltingTouchHandler recorded in place of the block's own drops. */
    @Inject(
        method = "dropResources(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/entity/BlockEntity;Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/item/ItemStack;)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void onDropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool, CallbackInfo ci) {
        // The instanceof check guards the cast on the next line, and a client-side Level falls
        // through to vanilla drops even when the flag is set.
        if (SmeltingTouchHandler.SUPPRESS_DROPS.get() && level instanceof ServerLevel) {
            SmeltingTouchHandler.spawnSmeltedDrops((ServerLevel) level, pos);
            // Cancelling is why the injection is declared cancellable; without it the vanilla
            // drops would also spawn next to the smelted ones.
            ci.cancel();
        }
    }
}
