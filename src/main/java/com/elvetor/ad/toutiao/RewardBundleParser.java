package com.elvetor.ad.toutiao;

import android.os.Bundle;

/**
 * Reads the error fields of a reward video's onRewardArrived extra info.
 */
class RewardBundleParser {
    private final Bundle extraInfo;

    RewardBundleParser(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * 0 both when the key is missing and when there is no bundle, so 0 cannot tell them apart;
     * getErrorMsg does the same with "".
     */
    int getErrorCode() {
        return extraInfo != null ? extraInfo.getInt("reward_extra_key_error_code", 0) : 0;
    }

    String getErrorMsg() {
        return extraInfo != null ? extraInfo.getString("reward_extra_key_error_msg", "") : "";
    }
}
