package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;

/**
 * Listener of a reward video: a single loaded ad plus the reward verification.
 */
public interface RewardVideoAdListener extends YyAdListener {
    /**
     * 奖励验证通过
     */
    void onRewardVerify(SdkInfo sdkInfo);
}
