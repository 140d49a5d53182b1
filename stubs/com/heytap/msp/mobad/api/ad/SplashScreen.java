// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): helper of the splash stand-ins: a plain view over an activity's content, removed after a short time.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

class SplashScreen {
    static final long SHOW_MILLIS = 3000L;

    static void show(Activity activity, Runnable onShown, Runnable onDismissed) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final View view = new View(activity);
        if (content != null) {
            content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        onShown.run();
        handler.postDelayed(() -> {
            if (content != null) {
                content.removeView(view);
            }
            onDismissed.run();
        }, SHOW_MILLIS);
    }
}
