package com.elvetor.ad.service;

import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.utils.XLog;

/**
 * Job variant of the foreground start; onStartJob returns false, so each job counts as finished as
 * soon as it starts.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ForegroundJobService extends JobService {
    /**
     * Runs from onCreate and onStartCommand; each call uses the id the helper returns at that
     * moment.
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
        // Below API 26 nothing is posted after destroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final int notificationId = ForegroundNotificationHelper.getNotificationId();
            // Id 1542 gets no notification after destroy, to match its immediate stopForeground at
            // start.
            if (notificationId != 1542) {
                try {
                    NotificationManager manager = (NotificationManager) AdSdkManager.application.getSystemService(NOTIFICATION_SERVICE);
                    manager.notify(notificationId, ForegroundNotificationHelper.buildNotification(AdSdkManager.application));
                } catch (Exception e) {
                    // Logged under the tag "ForegroundIntentService", not this class's TAG.
                    XLog.e("ForegroundIntentService", "notify Exception " + e);
                }
                // Second post one second later, capturing the id read above; any exception is only
                // logged.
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

    private static final String TAG = "ForegroundJobService";

    /**
     * Returning false tells the scheduler that no work remains on a background thread.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
