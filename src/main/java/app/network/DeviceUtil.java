/*
 * Reads screen metrics from a context's resources.
 */
package app.network;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceUtil {
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** The screen density (1.0 at 160 dpi). */
    public static float getDensity(Context context) {
        // For example, a 480 dpi screen gives 3.0.
        return getDisplayMetrics(context).density;
    }
}
