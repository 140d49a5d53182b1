package com.elvetor.ad.activity;

import android.app.Activity;
import android.content.Context;

/**
 * An Activity over a given (application) context, handed to network SDKs that insist on an
 * Activity when no live one is at hand. It is never started.
 */
public class AdActivity extends Activity {
    public AdActivity(Context context) {
        // Only the base context is set; the window, intent and lifecycle are never set up.
        attachBaseContext(context);
    }
}
