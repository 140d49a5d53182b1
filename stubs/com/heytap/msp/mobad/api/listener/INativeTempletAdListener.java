// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): template native ad callbacks (the failure overloads have empty defaults; the app's callers override different ones).
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.MobAdError;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeTempletAdListener {
    void onAdSuccess(List<INativeTempletAdView> list);

    default void onAdFailed(NativeAdError error) {
    }

    default void onAdFailed(MobAdError error) {
    }

    default void onAdShow(INativeTempletAdView view) {
    }

    default void onAdClick(INativeTempletAdView view) {
    }

    default void onAdClose(INativeTempletAdView view) {
    }

    default void onRenderSuccess(INativeTempletAdView view) {
    }

    default void onRenderFailed(NativeAdError error, INativeTempletAdView view) {
    }
}
