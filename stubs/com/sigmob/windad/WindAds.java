// Stand-in for the Sigmob WindAd SDK (com.sigmob.windad): SDK entry; init reports success through the listener given.
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private boolean adult;
    private boolean personalizedAdvertisingOn;
    private boolean init;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public static String getVersion() {
        return "0";
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        this.personalizedAdvertisingOn = on;
    }

    public boolean isInit() {
        return init;
    }

    /**
     * Unlike the real SDK, this stub never fails: it ignores the options and always reports
     * success.
     */
    public boolean init(Context context, WindAdOptions options, final OnInitializationListener listener) {
        init = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationSuccess);
        }
        return true;
    }
}
