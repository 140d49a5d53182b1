// Stand-in for the vivo ads SDK (com.vivo.mobilead): SDK entry; init reports success through the callback given.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.VAdConfig;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private Context context;
    private VAdConfig config;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always reports success here, unlike the vivo SDK, which can call onFailure.
     */
    public void init(Context context, VAdConfig config, final VInitCallback callback) {
        this.context = context;
        this.config = config;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }
}
