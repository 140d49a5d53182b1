/*
 * Keeps at most one process-wide receiver for package added, replaced and removed broadcasts,
 * registered on the application context. Register and unregister are synchronized on the class and
 * pair up through the static field, so a second register is ignored until unregister clears it.
 */
package com.android.pkg.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;

/**
 * Listens for apps being installed, replaced or removed while the user allows it, and logs each one.
 */
public class PBroadcastUtils {
    private static final String TAG = "PBroadcastUtils";
    private static BroadcastReceiver installReceiver;

    public static synchronized void registerInstallReceiver(Context context) {
        if (installReceiver != null) {
            return;
        }
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The data is a package: URI whose scheme-specific part is the package name, e.g.
                // package:a.b.c gives a.b.c; no data gives "".
                String pkg = intent.getData() == null ? "" : intent.getData().getSchemeSpecificPart();
                LogUtils.d(TAG, intent.getAction() + " " + pkg);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        ContextCompat.registerReceiver(context.getApplicationContext(), installReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    public static synchronized void unregisterInstallReceiver(Context context) {
        if (installReceiver == null) {
            return;
        }
        context.getApplicationContext().unregisterReceiver(installReceiver);
        // Clearing the field lets a later register call install a fresh receiver.
        installReceiver = null;
    }
}
