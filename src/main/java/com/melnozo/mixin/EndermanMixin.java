/*
 * Hooks the return of class_1560's static method_26910 and hands back the builder with field_23717
 * set to 20.0, replacing whatever the original chain gave it.
 */
package com.melnozo.mixin;

import net.minecraft.class_1560;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({class_1560.class})
public class EndermanMixin {

    @Inject(
            method = "method_26910",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void reduceFollowRange(CallbackInfoReturnable<class_5132.class_5133> cir) {
        // Set Follow Range to 20.0
        cir.setReturnValue(cir.getReturnValue().method_26868(class_5134.field_23717, 20.0));
    }
}
