package app.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtil {
    /** Whether the package manager knows an installed app with this package name. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flag 0 asks for no extra details; only NameNotFoundException means absent. On
            // Android 11 and later, a package hidden by package-visibility rules also reads as
            // absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
