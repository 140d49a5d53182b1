package com.elvetor.ad.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.utils.XLog;

/**
 * Base for starting in the foreground on API 26+; onHandleIntent does nothing, so each intent only
 * triggers the foreground step.
 */
public class ForegroundIntentService extends IntentService {
    /**
     * Runs from both onCreate and onStartCommand, so every start command calls startForeground
     * again with the current id.
     */
    private void startForegroundIfNeeded() {
        // Skipped below API 26, where the service runs without a notification.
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
        // For ids other than 1542, the notification is posted again through NotificationManager
        // once the service has gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Read again here, because the helper may now return a different id than the one used
            // at start.
            final int notificationId = ForegroundNotificationHelper.getNotificationId();
            if (notificationId != 1542) {
                try {
                    // Uses the application from AdSdkManager instead of this service, since the
                    // service is being destroyed.
                    NotificationManager manager = (NotificationManager) AdSdkManager.application.getSystemService(NOTIFICATION_SERVICE);
                    manager.notify(notificationId, ForegroundNotificationHelper.buildNotification(AdSdkManager.application));
                } catch (Exception e) {
                    XLog.e(TAG, "notify Exception " + e);
                }
                // Posts the same notification a second time one second later on the UI thread; a
                // failure at either step is only logged.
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


    private static final String TAG = "ForegroundIntentService";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

    }

    protected ForegroundIntentService() {
        super(null);
    }

}
