// Stand-in for the GroMore custom-network bridge of the Pangle/CSJ SDK (com.bytedance.sdk.openadsdk.mediation, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomBaseLoader {
    protected boolean rewarded;

    public abstract void showAd(Activity activity);

    /**
     * Flag only; the real bridge notifies mediation.
     */
    public void callRewardVideoAdShow() { shown = true; }
    public void callRewardVideoAdClick() { }
    public void callRewardVideoAdClosed() { closed = true; }
    public void callRewardVideoComplete() { }
    public void callRewardVideoError() { }
    public void callRewardVideoSkippedVideo() { }

    public void callRewardVideoRewardVerify(MediationRewardItem item) {
        rewarded = item != null && item.rewardVerify();
    }
}
