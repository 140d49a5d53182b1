// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): reward video callbacks; the app's two callers override different overloads, so each has an empty default.
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.MobAdError;

public interface IRewardVideoAdListener {
    default void onAdSuccess() {
    }

    default void onAdSuccess(String id) {
    }

    default void onAdReady(String id) {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdFailed(int code, String msg) {
    }

    default void onAdFailed(MobAdError error) {
    }

    default void onAdFailed(String id, MobAdError error) {
    }

    default void onNoAd(String id, MobAdError error) {
    }

    default void onAdShow(String id) {
    }

    default void onAdClick(long timeStamp) {
    }

    default void onAdClick(String id) {
    }

    default void onAdClose(String id) {
    }

    default void onLandingPageOpen() {
    }

    default void onLandingPageClose() {
    }

    default void onVideoPlayStart() {
    }

    default void onVideoPlayStart(String id) {
    }

    default void onVideoPlayComplete() {
    }

    default void onVideoPlayFinish(String id) {
    }

    default void onVideoPlayError(String msg) {
    }

    default void onVideoPlayClose(long playTime) {
    }

    default void onReward(Object... objects) {
    }
}
