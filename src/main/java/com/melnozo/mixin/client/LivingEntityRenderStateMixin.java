/*
 * Adds a float field to every mixed-in class_10042 instance, read and written through
 * RenderStateFuseAccessor, so a fuse time can travel with the render state; it stays 0 until set.
 */
package com.melnozo.mixin.client;

import com.melnozo.accessor.RenderStateFuseAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
@Mixin(class_10042.class)
public class LivingEntityRenderStateMixin implements RenderStateFuseAccessor {
    @Unique
    private float melnozo_lerpedFuseTime = 0;

    @Override
    public float melnozo_getLerpedFuseTime() {
        return melnozo_lerpedFuseTime;
    }

    @Override
    public void melnozo_setLerpedFuseTime(float lerpedFuseTime) {
        this.melnozo_lerpedFuseTime = lerpedFuseTime;
    }
}
