// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): splash callbacks.
package com.windmill.sdk.splash;

import com.windmill.sdk.WindMillError;

public interface WMSplashAdListener {
    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdFailToLoad(WindMillError error, String placementId);

    void onSplashAdSuccessPresent(String placementId);

    void onSplashAdFailToPresent(WindMillError error, String placementId);

    void onSplashAdClicked(String placementId);

    void onSplashAdClosed(String placementId);
}
