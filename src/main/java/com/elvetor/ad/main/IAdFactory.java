/*
 * Declares the calls an ad factory answers: its SDK version and source, teardown, settings such as
 * a disabled ad source and custom data, and load methods for splash, banner, interaction, native,
 * express draw-feed and reward-video ads, each taking the request and a listener suited to that
 * format that receives the outcome.
 */
package com.elvetor.ad.main;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.interfaces.ActivityAdListener;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;

import java.util.Map;

/**
 * What an ad factory loads: the aggregate AdFactory and each network's factory.
 */
public interface IAdFactory {
    String getSdkVersion();

    String getSource();

    void destroy();

    void setDisableAdSource(int adSourceId);

    void setCustomData(Map<String, String> customData);

    /**
     * Splash loading is the only call given both an Activity and a container to show into; banner
     * takes a container but no Activity.
     */
    void loadSplashAd(Activity activity, RequestAdInfo requestAdInfo, ViewGroup container, AdCheckListener listener);

    void loadBannerAd(ViewGroup container, RequestAdInfo requestAdInfo, ActivityAdListener listener);

    void loadInteractionAd(RequestAdInfo requestAdInfo, YyAdListener listener);

    void loadNewInteractionAd(RequestAdInfo requestAdInfo, YyAdListener listener);

    void loadNativeAd(RequestAdInfo requestAdInfo, AdListListener listener);

    void loadExpressDrawFeedAd(RequestAdInfo requestAdInfo, AdListListener listener);

    void loadRewardVideoAd(RequestAdInfo requestAdInfo, RewardVideoAdListener listener);
}
