/*
 * Gives every class_1308 except class_1548 a fuse that makes the mob explode when it fills, and
 * swaps its goals for a set that includes SelfIgniteGoal. Speed and ignition are tracked entries
 * on field_6011, registered with defaults in melnozo_initDataTracker; the tick counters are plain
 * fields. After each method_5670 call, changeGoals advances or drains currentFuseTime, explodes at
 * 30, and rebuilds both goal selectors on the first 20 calls. changeAttributes replaces the result
 * of method_26828 outright.
 */
package com.melnozo.mixin;

import com.melnozo.accessor.FuseAccessor;
import com.melnozo.goal.SelfIgniteGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1338;
import net.minecraft.class_1347;
import net.minecraft.class_1355;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1451;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3701;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public abstract class MobEntityMixin extends class_1309 implements FuseAccessor {

    @Shadow protected class_1355 field_6201;
    @Shadow protected class_1355 field_6185;

    @Unique
    public int tickUntilStop = 20;

    @Unique
    private static class_2940<Integer> FUSE_SPEED_DATA = class_2945.method_12791(class_1308.class, class_2943.field_13327);
    @Unique
    private static class_2940<Boolean> IGNITED_DATA = class_2945.method_12791(class_1308.class, class_2943.field_13323);
    /**
     * This holds the previous tick's currentFuseTime, which getLerpedFuseTime blends with the
     * current value.
     */
    @Unique
    private int lastFuseTime;
    @Unique private int currentFuseTime;

    /**
     * At speed 1 the fuse takes 30 ticks from 0 to explosion.
     */
    @Unique
    private int fuseTime = 30;

    /**
     * This is passed as the power argument to method_8437.
     */
    @Unique
    private int explosionRadius = 3;

    protected MobEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(at = @At("TAIL"), method = "method_5693")
    private void melnozo_initDataTracker(class_2945.class_9222 builder, CallbackInfo ci) {
        // With a default speed of -1, a fresh mob's count stays at 0 until something raises the
        // speed.
        builder.method_56912(FUSE_SPEED_DATA, -1);
        builder.method_56912(IGNITED_DATA, false);
    }

    @Override
    @Unique
    public int getFuseSpeed() {
        return this.field_6011.method_12789(FUSE_SPEED_DATA);
    }

    @Override
    @Unique
    public void setFuseSpeed(int fuseSpeed) {
        this.field_6011.method_12778(FUSE_SPEED_DATA, fuseSpeed);
    }

    @Override
    public float getLerpedFuseTime(float tickDelta) {
        int last = getLastFuseTime();
        int current = getCurrentFuseTime();

        // This blends last and current by tickDelta with method_16439 and divides by 30, so a
        // blended 15 gives 0.5.
        return class_3532.method_16439(tickDelta, last, current) / getMaxFuseTime();
    }

    @Override
    @Unique
    public boolean isIgnited() {
        return this.field_6011.method_12789(IGNITED_DATA);
    }

    @Override
    @Unique
    public void setIgnited(boolean ignited) {
        this.field_6011.method_12778(IGNITED_DATA, ignited);
    }

    @Override
    public int getLastFuseTime() {
        return lastFuseTime;
    }

    @Override
    public int getCurrentFuseTime() {
        return currentFuseTime;
    }

    @Override
    public int getMaxFuseTime() {
        return fuseTime;
    }

    @Unique
    private void explode() {
        // class_1548 instances never explode here, and changeGoals skips them as well.
        if ((Object) this instanceof class_1548) {
            return;
        }

        class_1937 world = this.method_73183();
        if (!world.method_8608()) {
            if (world instanceof class_3218 serverWorld) {
                // A mob that fails method_5805 produces no explosion.
                if (!this.method_5805()) {
                    return;
                }

                this.field_6272 = true;
                // The explosion is centred on the mob with power 3, and method_31472 runs right
                // after it.
                serverWorld.method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(), this.explosionRadius, class_1937.class_7867.field_40890);
                this.method_31472();
            }
        }
    }

    @Inject(at = @At("TAIL"), method = "method_5670", cancellable = true)
    private void changeGoals(CallbackInfo ci) {
        if ((Object) this instanceof class_1548) {
            return;
        }

        if (this.method_5805()) {
            // The old count is saved before any change so that getLerpedFuseTime can blend this
            // tick's step.
            this.lastFuseTime = this.currentFuseTime;

            int fuseSpeed = this.getFuseSpeed();
            // The sound and the event fire only on the first tick of a fresh fuse, when the speed
            // is positive and the count is still 0.
            if (fuseSpeed > 0 && this.currentFuseTime == 0) {
                this.method_5783(class_3417.field_15057, 1.0F, 0.5F);
                this.method_32876(class_5712.field_28727);
            }

            // The count falls by one per tick whatever the size of a negative speed, and is
            // clamped at 0, where ignition is cleared. Speed -1 at count 2 goes 2, 1, 0 and then
            // calls setIgnited(false).
            if (fuseSpeed < 0 && this.currentFuseTime > 0) {
                this.currentFuseTime = Math.max(0, this.currentFuseTime - 1);
                if (this.currentFuseTime == 0) {
                    this.setIgnited(false);
                }
            } else if (fuseSpeed > 0) {
                // At speed 1 from 0, the 30th tick reaches fuseTime; the count is then capped and
                // explode runs. A speed of 0 changes nothing.
                this.currentFuseTime += fuseSpeed;
                if (this.currentFuseTime >= this.fuseTime) {
                    this.currentFuseTime = this.fuseTime;
                    this.explode();
                }
            }
        }
        // This runs whether or not the mob passed method_5805 above.
        if (this.tickUntilStop > 0) {
            this.tickUntilStop--;

            if ((Object) this instanceof class_1314 pathAware) {
                // Both selectors are emptied first, so each of the 20 rebuilds leaves one copy of
                // each goal rather than stacking them.
                this.field_6201.method_35113(goal -> true);
                this.field_6185.method_35113(goal -> true);

                this.field_6201.method_6277(1, new class_1347(pathAware));
                this.field_6201.method_6277(2, new SelfIgniteGoal(pathAware));
                // class_1338 is added twice at 3, once for class_3701 and once for class_1451.
                this.field_6201.method_6277(3, new class_1338(pathAware, class_3701.class, 6.0F, 1.0, 1.2));
                this.field_6201.method_6277(3, new class_1338(pathAware, class_1451.class, 6.0F, 1.0, 1.2));
                this.field_6201.method_6277(4, new class_1366(pathAware, 1.0D, false));
                this.field_6201.method_6277(5, new class_1394(pathAware, 0.8D));
                this.field_6201.method_6277(6, new class_1361(pathAware, class_1657.class, 8.0F));
                this.field_6201.method_6277(6, new class_1376(pathAware));

                this.field_6185.method_6277(1, new class_1400(pathAware, class_1657.class, true));
                this.field_6185.method_6277(2, new class_1399(pathAware));

                // At TAIL the body of method_5670 has already finished; the cancel happens only on
                // ticks that rebuilt the goals.
                ci.cancel();
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "method_26828", cancellable = true)
    private static void changeAttributes(CallbackInfoReturnable<class_5132.class_5133> cir) {
        // At HEAD, setReturnValue cancels the method, so its own body never runs. Every result
        // starts from class_1309.method_26827 with field_23717 set to 16.0 and field_23721 set to
        // 0.0.
        cir.setReturnValue(
                class_1309.method_26827()
                        .method_26868(class_5134.field_23717, 16.0D)
                        .method_26868(class_5134.field_23721, 0.0D)
        );
    }
}
