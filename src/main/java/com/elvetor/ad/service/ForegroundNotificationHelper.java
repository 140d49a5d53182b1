package com.elvetor.ad.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The notification the ad stack's foreground services show while they run. Its id is the one
 * the services take back out of the foreground at once.
 */
public class ForegroundNotificationHelper {
    /**
     * startForeground rejects id 0; any nonzero value works as long as every service uses this
     * one.
     */
    private static final int NOTIFICATION_ID = 1542;
    private static final String CHANNEL_ID = "yy_ad_foreground";

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public static Notification buildNotification(Context context) {
        Notification.Builder builder;
        // From Android 8.0 a notification needs a channel, so the channel is made first; making an
        // existing channel again keeps one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // IMPORTANCE_MIN keeps it out of the status bar; the id doubles as the channel name
            // users see.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_MIN));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Uses the app's own icon and label, so the notification needs no resources of its own.
        return builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .build();
    }
}
