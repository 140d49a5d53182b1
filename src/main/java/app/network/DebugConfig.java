/*
 * Reads two debug switches from Android system properties and caches each result in a static
 * field. The property is normally read only on the first call. Nothing clears the cache, so later
 * property changes are not seen.
 */
package app.network;

import android.text.TextUtils;

public class DebugConfig {
    /**
     * Null means the property has not been read yet.
     */
    private static Boolean cachedAdbIgnore = null;

    private static Boolean cachedLogEnabled = null;

    public static boolean isAdbIgnored() {
        if (cachedAdbIgnore != null) {
            return cachedAdbIgnore.booleanValue();
        }
        // Only the exact value "1" turns the switch on. An unset property yields the default "0",
        // which gives false.
        Boolean equals = TextUtils.equals("1", getSystemProperty("debug.open.ignore.adb", "0"));
        cachedAdbIgnore = equals;
        return equals.booleanValue();
    }

    public static boolean isLogEnabled() {
        if (cachedLogEnabled != null) {
            return cachedLogEnabled.booleanValue();
        }
        Boolean equals = TextUtils.equals("1", getSystemProperty("debug.uu.log.enabled", "0"));
        cachedLogEnabled = equals;
        return equals.booleanValue();
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            // SystemProperties is reached by reflection, and any failure on the way returns
            // defaultValue.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(cls, new Object[]{key, defaultValue});
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
