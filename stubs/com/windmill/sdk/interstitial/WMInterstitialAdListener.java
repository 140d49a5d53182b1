// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): interstitial callbacks.
package com.windmill.sdk.interstitial;

import com.windmill.sdk.WindMillError;

public interface WMInterstitialAdListener {
    void onInterstitialAdLoadSuccess(String placementId);

    void onInterstitialAdLoadError(WindMillError error, String placementId);

    void onInterstitialAdPlayStart(String placementId);

    void onInterstitialAdPlayStartError(WindMillError error, String placementId);

    void onInterstitialAdPlayEnd(String placementId);

    void onInterstitialAdClicked(String placementId);

    void onInterstitialAdClosed(String placementId);
}
