// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): SDK entry; init reports success through the listener given.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IInitListener;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();
    private Context context;
    private String appId;
    private InitParams params;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public String getSdkVerName() {
        return "0";
    }

    public void init(Context context, String appId, InitParams params, final IInitListener listener) {
        this.context = context;
        this.appId = appId;
        this.params = params;
        if (listener != null) {
            // This stub sets nothing up and always posts onSuccess, never onFailed; the SDK
            // initialises itself first.
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }
}
