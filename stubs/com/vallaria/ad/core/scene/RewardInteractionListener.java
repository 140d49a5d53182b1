// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): reward video events.
package com.vallaria.ad.core.scene;

import android.os.Bundle;

public interface RewardInteractionListener {
    void onAdShowed();

    void onAdShowFail(int code, String msg);

    void onAdClicked();

    void onAdClosed();

    void onVideoStart();

    void onVideoComplete();

    void onVideoError(int code, String msg);

    void onVideoSkipped();

    void onRewardVerify(boolean rewardVerify, Bundle extra);
}
