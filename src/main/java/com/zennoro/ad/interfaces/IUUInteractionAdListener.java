/*
 * Receives a UUInteractionAd's load result, with a code and message on failure, and its show,
 * click and close events.
 */
package com.zennoro.ad.interfaces;

import com.zennoro.ad.utils.UUInteractionAd;

public interface IUUInteractionAdListener {
    void onAdClick();

    void onAdClose(boolean z);

    void onAdLoadFailed(int i, String str);

    void onAdLoadSuccess(UUInteractionAd uUInteractionAd);

    void onAdShow();
}
