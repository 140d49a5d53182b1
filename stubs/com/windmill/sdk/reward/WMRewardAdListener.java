// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): reward ad callbacks.
package com.windmill.sdk.reward;

import com.windmill.sdk.WindMillError;

public interface WMRewardAdListener {
    void onRewardAdLoadSuccess(String placementId);

    void onRewardAdLoadError(WindMillError error, String placementId);

    void onRewardAdPlayStart(String placementId);

    void onRewardAdPlayStartError(WindMillError error, String placementId);

    void onRewardAdPlayEnd(String placementId);

    void onRewardAdClicked(String placementId);

    void onRewardAdClosed(String placementId);

    void onReward(String placementId);
}
