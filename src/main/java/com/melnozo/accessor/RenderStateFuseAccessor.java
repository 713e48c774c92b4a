/*
 * A client-only holder that lets a render state carry one blended fuse value.
 */
package com.melnozo.accessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface RenderStateFuseAccessor {
    float melnozo_getLerpedFuseTime();
    void melnozo_setLerpedFuseTime(float lerpedFuseTime);
}
