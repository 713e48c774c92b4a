/*
 * Hooks class_2248's method_9520 so that for class_2496 instances the float result becomes 1200.0,
 * while all other blocks keep their value.
 */
package com.melnozo.mixin;

import net.minecraft.class_2248;
import net.minecraft.class_2496;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({class_2248.class})
public class SpawnerMixin {

    @Inject(
            method = "method_9520",
            at = @At("TAIL"),
            cancellable = true
    )
    private void changeBlastResistance(CallbackInfoReturnable<Float> cir) {
        // The cast lets instanceof test the runtime block object that the mixin is applied to.
        if ((Object)this instanceof class_2496) {
            cir.setReturnValue(1200.0F);
        }
    }
}
