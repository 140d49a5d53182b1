// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): splash callbacks.
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.MobAdError;

public interface ISplashAdListener {
    void onAdSuccess();

    void onAdFailed(MobAdError error);

    void onAdDismissed();
}
