/*
 * A goal that makes a mob with a target light its own fuse when close and keep it burning while
 * the target stays alive, in sight and near. It reaches the fuse only through FuseAccessor, which
 * the constructor gets by casting the mob, and MobEntityMixin supplies that interface for
 * class_1308. method_6269 sets the speed to 1 and the flag to true. method_6268 re-checks the
 * target on every call and raises or drains the fuse. method_6270 sets the speed back to -1, which
 * makes the mixin count the fuse back down.
 */
package com.melnozo.goal;

import com.melnozo.accessor.FuseAccessor;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1331;
import net.minecraft.class_1352;
import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;

public class SelfIgniteGoal extends class_1352 {
    private final class_1314 entity;
    private final FuseAccessor fuseAccessor;
    @Nullable private class_1309 target;
    /**
     * These are compared directly with method_5858 results, so they are squares: below 9 a fresh
     * fuse may start, and from 49 upward the goal lets go. A mob between the two keeps a fuse that
     * is already burning.
     */
    private final static double START_DISTANCE_SQ = 3*3;
    private final static double STOP_DISTANCE_SQ = 7*7;

    public SelfIgniteGoal(class_1314 entity) {
        this.entity = entity;
        // The cast throws ClassCastException unless the mob implements FuseAccessor; the fuse
        // state itself lives on the mob.
        this.fuseAccessor = (FuseAccessor) entity;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 currentTarget = entity.method_5968();
        if (currentTarget == null) {
            return false;
        }
        // A target is required. After that, any positive speed is enough even at range; otherwise
        // the target must be near. With speed -1, squared distance 8 gives true and 10 gives
        // false.
        return (fuseAccessor.getFuseSpeed() > 0) || (entity.method_5858(currentTarget) < START_DISTANCE_SQ);
    }

    @Override
    public void method_6269() {
        entity.method_5942().method_6340();
        this.target = entity.method_5968();
        fuseAccessor.setIgnited(true);
        // The mixin advances currentFuseTime only while the speed is positive, so both values are
        // set together here.
        fuseAccessor.setFuseSpeed(1);
    }

    @Override
    public boolean method_6266() {
        class_1309 currentTarget = entity.method_5968();
        if (currentTarget != null && currentTarget.method_5805()) {
            // Unlike the start check, this ignores fuse speed. The target must pass method_5805
            // and method_6057 and be closer than 7.
            return entity.method_6057(currentTarget) && entity.method_5858(currentTarget) < STOP_DISTANCE_SQ;
        }
        return false;
    }

    @Override
    public void method_6270() {
        this.target = null;
        // Speed -1 makes the mixin lower currentFuseTime by one per tick and clear the flag when
        // it reaches 0.
        fuseAccessor.setFuseSpeed(-1);
        fuseAccessor.setIgnited(false);
    }

    @Override
    public boolean method_38846() {
        return true;
    }


    @Override
    public void method_6268() {
        class_1309 currentTarget = entity.method_5968();
        // Any failing check falls through to the else branch, which drains the fuse.
        if (currentTarget != null && currentTarget.method_5805() && entity.method_6057(currentTarget)) {
            double distanceSq = entity.method_5858(currentTarget);
            // Beyond 7 the fuse is drained and movement is left alone for this call.
            if (distanceSq > STOP_DISTANCE_SQ) {
                fuseAccessor.setFuseSpeed(-1);
                fuseAccessor.setIgnited(false);
                return;
            }
            // These are rewritten on every call because an earlier call may have left them at -1
            // and false.
            fuseAccessor.setFuseSpeed(1);
            fuseAccessor.setIgnited(true);
            entity.method_5988().method_6226(currentTarget, 30.0F, 30.0F);

            // Only mobs whose method_5962 object is a class_1331 are steered here; all others take
            // the else branch.
            if (entity.method_5962() instanceof class_1331) {
                // Flying mobs: move toward the target and steer the vertical velocity directly

                System.out.println("=== BLAZE FLYING DEBUG ===");
                System.out.println("MoveControl type: " + entity.method_5962().getClass().getSimpleName());
                System.out.println("Entity Y: " + entity.method_23318());
                System.out.println("Target Y: " + currentTarget.method_23318());

                // This is positive when the target is above the mob.
                double verticalDiff = currentTarget.method_23318() - entity.method_23318();
                System.out.println("Vertical Diff: " + verticalDiff);

                // Get current velocity for manipulation
                class_243 velocity = entity.method_18798();
                System.out.println("Current velocity: " + velocity);

                // Move toward the target
                entity.method_5962().method_6239(
                    currentTarget.method_23317(),
                    currentTarget.method_23318(),
                    currentTarget.method_23321(),
                    1.5
                );

                // Handle Y-axis movement - direct velocity control only
                if (Math.abs(verticalDiff) > 0.5) {
                    // A vertical gap of 0.5 or less leaves velocity alone. Otherwise each call
                    // closes 30% of the gap to ±0.3: starting from 0 it becomes 0.09, then 0.153.
                    double targetYVelocity = Math.signum(verticalDiff) * 0.3; // Smooth vertical speed
                    System.out.println("Target Y Velocity: " + targetYVelocity);

                    // Keep XZ velocity, ease Y velocity toward the target value
                    entity.method_18800(velocity.field_1352,
                                      velocity.field_1351 + (targetYVelocity - velocity.field_1351) * 0.3, // Smooth transition
                                      velocity.field_1350);

                    entity.field_64356 = true;

                    System.out.println("New velocity set: " + entity.method_18798());
                }
            } else {
                // Other mobs call method_6340 whenever method_6357 is false, which is the same
                // call method_6269 makes on start.
                if (!entity.method_5942().method_6357()) {
                    entity.method_5942().method_6340();
                }
            }
        } else {
            // A target that is missing, fails method_5805 or is out of sight drains the fuse.
            fuseAccessor.setFuseSpeed(-1);
            fuseAccessor.setIgnited(false);
        }
    }
}
