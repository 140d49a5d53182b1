/*
 * start() puts the TrialEvent into an intent. onStartCommand fixes endTime from the event's
 * duration and schedules the first tick on the main looper. Each tick reschedules itself until
 * endTime passes, then stops the service. The event and endTime fields are the only state, and
 * onStartCommand and the tick both touch them on the main thread.
 */
package com.elvetor.yyplat.serv;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.elvetor.yyplat.bean.TrialEvent;
import com.evteto.hdownload.util.HRxBus;

/**
 * Trial countdown after an ad app's install starts: posts the TrialEvent on HRxBus
 * "TrialCountdownService" every interval ms until its duration is over or stop() is called, so the
 * ad loader can check whether the app got installed.
 */
public class CountdownService extends Service {

    private static final String EXTRA_EVENT = "trial_event";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TrialEvent event;
    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With interval 1000 and duration 5000, posts happen at about 1, 2, 3 and 4 s; the
            // tick near 5 s finds now >= endTime and stops the service.
            if (event == null || System.currentTimeMillis() >= endTime) {
                stopSelf();
                return;
            }
            HRxBus.getInstance().post("TrialCountdownService", event);
            handler.postDelayed(this, event.getInterval());
        }
    };

    public static void start(Context context, TrialEvent event) {
        try {
            // Any exception from startService is dropped, so the countdown may silently not start.
            context.startService(new Intent(context, CountdownService.class).putExtra(EXTRA_EVENT, event));
        } catch (Exception ignored) {
        }
    }

    public static void stop(Context context) {
        try {
            context.stopService(new Intent(context, CountdownService.class));
        } catch (Exception ignored) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TrialEvent newEvent = intent == null ? null : (TrialEvent) intent.getSerializableExtra(EXTRA_EVENT);
        if (newEvent != null) {
            event = newEvent;
            endTime = System.currentTimeMillis() + newEvent.getDuration();
            // Dropping the pending tick first lets a second start() replace the countdown rather
            // than run two tick chains at once.
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, newEvent.getInterval());
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Without this, a tick already posted would still run after stop() and keep posting.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
