/*
 * Makes living entities swell and flash like a primed creeper while a fuse is burning. At the head
 * of method_62355 the interpolated fuse time is copied from the entity onto its render state. The
 * two later hooks read only that stored value. If it is positive, they replace the flash counter
 * that method_23185 returns and the body of method_4042. That stored value must be written before
 * either hook reads it, or they see a stale value.
 */
package com.melnozo.mixin.client;

import com.melnozo.accessor.FuseAccessor;
import com.melnozo.accessor.RenderStateFuseAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_1309;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin<T extends class_1309, S extends class_10042, M extends class_583<S>> {
    @Unique
    private int entityFuseTime = 30;

    @Inject(method = "method_62355", at = @At("HEAD"))
    private void newUpdateRenderState(T livingEntity, S livingEntityRenderState, float partialTick, CallbackInfo ci) {
        RenderStateFuseAccessor stateAccessor = (RenderStateFuseAccessor) livingEntityRenderState;
        if (livingEntity instanceof FuseAccessor fuseAccessor) {
            float lerpedFuseTime = fuseAccessor.getLerpedFuseTime(partialTick);
            stateAccessor.melnozo_setLerpedFuseTime(lerpedFuseTime);
        } else {
            // Resetting to 0 matters because render states can be reused; without it another
            // entity's fuse could leak in.
            stateAccessor.melnozo_setLerpedFuseTime(0f);
        }
    }

    @Inject(method = "method_23185", at = @At("HEAD"), cancellable = true)
    private void changeAnimationCounter(S state, CallbackInfoReturnable<Float> cir) {
        RenderStateFuseAccessor stateAccessor = (RenderStateFuseAccessor) state;
        float fuseTime = stateAccessor.melnozo_getLerpedFuseTime();
        // Worked case: fuse 0.25 gives (int)2.5 = 2, which is even, so the result is 0; fuse 0.35
        // gives 3, which is odd, so the result is method_15363 of 0.35 with bounds 0.5 and 1.0.
        if (fuseTime > 0) {
            // Flashing overlay alternates with the fuse progress
            float animationCounter = (int) (fuseTime * 10.0F) % 2 == 0 ? 0 : class_3532.method_15363(fuseTime, 0.5f, 1.0f);
            // Setting the return value at HEAD skips the original method, so the vanilla counter
            // is used only when the fuse is 0 or less.
            cir.setReturnValue(animationCounter);
        }
    }

    @Inject(method = "method_4042", at = @At("HEAD"), cancellable = true)
    private void melnozo_inflateLikeCreeper(S state, class_4587 matrices, CallbackInfo ci) {
        RenderStateFuseAccessor stateAccessor = (RenderStateFuseAccessor) state;
        float fuseTime = stateAccessor.melnozo_getLerpedFuseTime();
        if (fuseTime > 0) {
            float progress = fuseTime;

            // The wiggle uses the unbounded fuse time and multiplies width while dividing height,
            // so the shape jitters with roughly constant volume.
            float wiggle = (1.0F + class_3532.method_15374(progress * 100.0F) * progress * 0.01F);
            progress = class_3532.method_15363(progress, 0.0F, 1.0F);
            // Squaring twice gives the fourth power, so growth stays slight early and speeds up
            // near the end: 0.5 becomes 0.0625.
            progress *= progress;
            progress *= progress;

            // With progress 0.0625, width is 1.025 times wiggle and height is 1.00625 divided by
            // wiggle.
            float widthScale = (1.0F + progress * 0.4F) * wiggle;
            float heightScale = (1.0F + progress * 0.1F) / wiggle;

            matrices.method_22905(widthScale, heightScale, widthScale);
            // Cancelling skips the original scale step, so only this inflated scale is applied
            // while the fuse burns.
            ci.cancel();
        }
    }

}
