package com.evteto.hdownload.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;

/**
 * APK and app helpers of the download service.
 */
public class AppUtils {

    /** Package name inside an APK file, or null when the file is missing or not an APK. */
    public static String getApkFilePkg(Context context, File apkFile) {
        // A missing path or a directory returns null before the package manager is asked.
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
            // A file that cannot be parsed gives null, and any exception also ends as null instead
            // of being thrown.
            return info == null ? null : info.packageName;
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the file is an APK and, if a package name is given, holds that package. */
    public static boolean checkApkFileValid(Context context, File apkFile, String packageName) {
        String pkg = getApkFilePkg(context, apkFile);
        // An empty expected name accepts any readable APK. Otherwise the two names must match
        // exactly.
        return !TextUtils.isEmpty(pkg) && (TextUtils.isEmpty(packageName) || pkg.equals(packageName));
    }

    /** Starts the installed app's launcher activity; false when it has none or it can't start. */
    public static boolean activeAppByPackageName(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                return false;
            }
            // NEW_TASK lets callers pass a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
