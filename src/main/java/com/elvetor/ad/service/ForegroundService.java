package com.elvetor.ad.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.utils.XLog;

/**
 * Plain Service variant; onBind returns null, so it can only be started, not bound.
 */
public class ForegroundService extends Service {
    /**
     * Called on create and on every start command; below API 26 it does nothing.
     */
    private void startForegroundIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int notificationId = ForegroundNotificationHelper.getNotificationId();
            try {
                startForeground(notificationId, ForegroundNotificationHelper.buildNotification(getApplicationContext()));
                // For this id the service leaves the foreground state again right away
                if (notificationId == 1542) {
                    stopForeground(true);
                }
            } catch (Exception e) {
                XLog.e(TAG, "startAndStopForeground Exception " + e);
                if (notificationId == 1542) {
                    stopForeground(true);
                }
            }
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XLog.e(TAG, "onDestroy");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final int notificationId = ForegroundNotificationHelper.getNotificationId();
            // Only ids other than 1542 get a notification after destroy, posted once now and once
            // after one second.
            if (notificationId != 1542) {
                try {
                    NotificationManager manager = (NotificationManager) AdSdkManager.application.getSystemService(NOTIFICATION_SERVICE);
                    manager.notify(notificationId, ForegroundNotificationHelper.buildNotification(AdSdkManager.application));
                } catch (Exception e) {
                    // This catch logs under the tag "ForegroundIntentService", while the delayed
                    // retry uses TAG.
                    XLog.e("ForegroundIntentService", "notify Exception " + e);
                }
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NotificationManager manager = (NotificationManager) AdSdkManager.application.getSystemService(NOTIFICATION_SERVICE);
                            manager.notify(notificationId, ForegroundNotificationHelper.buildNotification(AdSdkManager.application));
                        } catch (Exception e) {
                            XLog.e(TAG, "notify Exception " + e);
                        }
                    }
                }, 1000);
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundIfNeeded();
        return super.onStartCommand(intent, flags, startId);
    }

    private static final String TAG = "ForegroundService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
