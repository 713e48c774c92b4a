/*
 * Contract for a per-mob fuse: its speed, an ignition flag, and the tick counters used for
 * blending between frames.
 */
package com.melnozo.accessor;

public interface FuseAccessor {

    int getFuseSpeed();

    void setFuseSpeed(int fuseSpeed);

    boolean isIgnited();
    void setIgnited(boolean ignited);

    float getLerpedFuseTime(float tickDelta);

    int getLastFuseTime();
    int getCurrentFuseTime();
    int getMaxFuseTime();
}
