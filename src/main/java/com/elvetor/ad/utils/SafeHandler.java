package com.elvetor.ad.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-looper handler that hands its messages to a callback.
 */
public class SafeHandler extends Handler {
    public SafeHandler(Handler.Callback callback) {
        // Always the main looper, so messages run on the UI thread whichever thread built the
        // handler.
        super(Looper.getMainLooper(), callback);
    }
}
