// Stand-in for BRV's shrunk global click-throttle holder `a_2` (BRV is not served by Maven Central), written from this app's callers.
package com.drake.brv.utils;

/**
 * Shared state for throttled clicks, under the shrunk names the callers use:
 * b() = whether one throttle window is shared by all views, c() = time of the last click let
 * through in that shared window, e(time) = record that time. Sharing is off here, as nothing in
 * the app turns it on, so each listener keeps its own time.
 */
public final class a_2 {

    public static final a_2 a = new a_2();

    private final boolean globalThrottle = false;
    private long lastGlobalClickTime;

    private a_2() {
    }

    public boolean b() {
        return globalThrottle;
    }

    public long c() {
        return lastGlobalClickTime;
    }

    public void e(long time) {
        lastGlobalClickTime = time;
    }
}
