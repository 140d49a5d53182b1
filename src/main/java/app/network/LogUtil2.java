/*
 * Decides once, at class load, whether logging runs. The level is 1 when
 * DebugConfig.isLogEnabled() is true and 6 otherwise. The highest threshold here is 5, so level 6
 * silences every method.
 */
package app.network;

import android.util.Log;

public class LogUtil2 {
    /**
     * Each method logs only if this level is at or below its threshold: debug needs 2, info 3 and
     * error 5.
     */
    private static int logLevel = DebugConfig.isLogEnabled() ? 1 : 6;

    public static void debugWithTag(String tag, String msg) {
        if (logLevel <= 2) {
            Log.d(tag, msg);
        }
    }

    public static void errorWithTag(String tag, String msg) {
        if (logLevel <= 5) {
            Log.e(tag, msg);
        }
    }

    /**
     * Each argument is followed by a space, so the message ends with a trailing space.
     */
    public static void errorWithArgs(String tag, Object... args) {
        if (logLevel <= 5) {
            String msg = "";
            for (Object arg : args) {
                msg = msg.concat(String.valueOf(arg)).concat(" ");
            }
            Log.e(tag, msg);
        }
    }

    public static void infoWithTag(String tag, String msg) {
        if (logLevel <= 3) {
            Log.i(tag, msg);
        }
    }

    public static void logLong(String msg) {
        if (logLevel <= 5) {
            // Splits the message into pieces of 1994 characters. A 4000-character message prints
            // as 1994, 1994 and then 12 characters.
            for (; msg.length() > 1994; msg = msg.substring(1994)) {
                Log.e("LogUtil", msg.substring(0, 1994));
            }
            Log.e("LogUtil", msg);
        }
    }

    public static void debug(String msg) {
        debugWithTag("LogUtil", msg);
    }

    public static void error(String msg) {
        errorWithTag("LogUtil", msg);
    }
}
