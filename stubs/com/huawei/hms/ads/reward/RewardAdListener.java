// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): reward ad callbacks (empty by default; the app overrides what it needs).
package com.huawei.hms.ads.reward;

public class RewardAdListener {
    public void onRewarded(Reward reward) {
    }

    public void onRewardAdClosed() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }

    public void onRewardAdLeftApp() {
    }

    public void onRewardAdLoaded() {
    }

    public void onRewardAdOpened() {
    }

    public void onRewardAdCompleted() {
    }

    public void onRewardAdStarted() {
    }
}
