/*
 * Watches one directory for file-creation events and hands each new path to a listener, but only
 * while the app is in the foreground. Hashes of paths already reported stop a path from being
 * reported twice. Calling watch starts the observer and sets the listener; stopWatching ends it
 * and clears the listener.
 */
package com.peltenia.video.utils;

import android.os.FileObserver;
import android.text.TextUtils;
import android.util.Log;

import com.peltenia.video.app.YoYoApplication;

import strings.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotObserver extends FileObserver {
    private static final String logTag = StringResolver.resolve("", "");
    private OnScreenshotListener listener = null;
    /**
     * Holds the hashCodes of reported paths. Once it has more than 10 entries it is emptied
     * entirely, so tracking restarts instead of sliding.
     */
    private final List<Integer> recentHashes = new ArrayList<>();

    public ScreenshotObserver(String path) {
        super(path, CREATE);
        Log.e(StringResolver.resolve("", ""),
                StringResolver.resolve("", "") + path);
    }

    /**
     * Watching starts before the listener is assigned, so an event arriving in between is dropped
     * by the null check.
     */
    public void watch(OnScreenshotListener listener) {
        super.startWatching();
        this.listener = listener;
    }

    @Override
    public void onEvent(int event, String path) {
        boolean bg = YoYoApplication.instance.isBackground();
        Log.e(logTag,
                StringResolver.resolve("", "") + path
                        + StringResolver.resolve("", "") + event
                        + StringResolver.resolve("", "") + bg);
        if (bg) {
            return;
        }

        // Locks on the static tag string, so every instance shares one lock.
        synchronized (logTag) {
            if (event != CREATE
                    || listener == null
                    || TextUtils.isEmpty(path)
                    || recentHashes.contains(path.hashCode())) {
                return;
            }

            if (recentHashes.size() > 10) {
                recentHashes.clear();
            }
            recentHashes.add(path.hashCode());
            listener.onScreenshot(path);
            Log.e(logTag,
                    StringResolver.resolve("", ""));
        }
    }

    @Override
    public void stopWatching() {
        super.stopWatching();
        listener = null;
    }

    public interface OnScreenshotListener {
        void onScreenshot(String path);
    }
}
