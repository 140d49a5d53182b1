/*
 * Adapts the Xiaomi mimo SDK to the DefaultAdFactory contract for template, interstitial and
 * reward video ads. Each load creates a fresh SDK ad object, starts loading it with the SdkInfo's
 * place id, and turns the load callbacks into calls on the caller's listener, wrapping successes
 * in XiaomiAd. The public interstitialAd and rewardVideoAd fields hold the ad from the latest load
 * of that kind. loadNewInteractionAd has no path of its own and runs the plain interstitial load.
 */
package com.elvetor.ad.xiaomi;

import android.app.Activity;
import android.content.Context;

import com.miui.zeus.mimo.sdk.BuildConfig;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.TemplateAd;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.DefaultAdFactory;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

public class XiaomiAdFactory extends DefaultAdFactory {
    private final String tag = "xiaomiAdFactoty";


    /**
     * Public and reassigned on every interstitial load, so it points at the most recent request,
     * not necessarily the one a listener was called for.
     */
    public InterstitialAd interstitialAd;

    public RewardVideoAd rewardVideoAd;

    public XiaomiAdFactory(Context context) {
        super(context);
        XLog.d(tag, "create");
    }

    @Override
    public void destroy() {
        super.destroy();
    }


    @Override
    public String getSource() {
        return AdSdkManager.getAdSourceName(19);
    }

    @Override
    public String getSdkVersion() {
        // Read from the SDK's own BuildConfig, so the reported version follows the bundled
        // library.
        return BuildConfig.VERSION_NAME;
    }


    @Override
    public void loadNativeTemplateAd(RequestAdInfo requestAdInfo, final AdListListener adListListener) {
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String xiaomiPlaceID = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();

        XLog.d(tag, "getExpressAd position = " + position + ", adPlaceId = " + xiaomiPlaceID);
        // A null context ends the request with "context is null"; unlike the vivo factory, no
        // Activity is needed for template ads.
        if (context == null) {
            if (adListListener != null) {
                adListListener.onAdError(sdkInfo, "context is null");
            }
            XLog.d(tag, "Native context is null");
            return;
        }
        final TemplateAd templateAd = new TemplateAd();
        templateAd.load(xiaomiPlaceID, new TemplateAd.TemplateAdLoadListener() {
            @Override
            public void onAdLoaded() {
                XLog.d(tag, "TemplateAd onAdLoaded");

                List<YyAd> adList = new ArrayList<>();
                // Each call captures its own templateAd, so the wrapped ad is the one that just
                // finished loading, together with the factory's context.
                adList.add(new XiaomiAd(context, sdkInfo, templateAd));

                if (adListListener != null) {
                    adListListener.onAdListLoaded(sdkInfo, adList);
                }


            }

            @Override
            public void onAdLoadFailed(int errorCode, String msg) {
                XLog.d(tag, "TemplateAd onAdLoadFailed code = " + errorCode + ", msg = " + msg);
                if (adListListener != null) {
                    // The message joins code and text, e.g. code 1 with msg "none" gives "1  ,
                    // msg = none".
                    adListListener.onAdError(sdkInfo, errorCode + "  ,  msg = " + msg);
                }
            }

        });
    }


    @Override
    public void loadInteractionAd(RequestAdInfo requestAdInfo, final YyAdListener adListListener) {
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String xiaomiPlaceID = sdkInfo.getAdPlaceId();
        XLog.d(tag, "getInteraction2 position = " + requestAdInfo.getPosition() + ", adPlaceId = " + xiaomiPlaceID);

        interstitialAd = new InterstitialAd();
        interstitialAd.loadAd(xiaomiPlaceID, new InterstitialAd.InterstitialAdLoadListener() {

            @Override
            public void onAdLoadFailed(int i, String s) {
                XLog.d(tag, "InterstitialAd onAdLoadFailed i =" + i + ", s= " + s);

                if (adListListener != null) {
                    adListListener.onAdError(sdkInfo, "i = " + i + ", s = " + s);
                }
            }

            @Override
            public void onAdLoadSuccess(InterstitialAd interstitialAd) {
                XLog.d(tag, "InterstitialAd onAdLoadSuccess interstitialAd =" + interstitialAd);

                if (adListListener != null) {
                    adListListener.onAdLoaded(sdkInfo, new XiaomiAd(sdkInfo, interstitialAd));
                }


            }

        });

    }

    @Override
    public void loadNewInteractionAd(RequestAdInfo requestAdInfo, YyAdListener adListListener) {
        // Both interstitial kinds share one load path here, so they behave identically.
        this.loadInteractionAd(requestAdInfo, adListListener);
    }

    @Override
    public void loadRewardVideoAd(RequestAdInfo requestAdInfo, final RewardVideoAdListener adListListener) {
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String xiaomiPlaceID = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();


        XLog.d(tag, "getRewardVideo position = " + position + ", adPlaceId = " + xiaomiPlaceID);
        Activity activity = null;
        // A live Activity is only checked for: with none, "must activity" is reported and no load
        // starts; the Activity itself is not passed to the SDK.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            activity = (Activity) context;
        } else {//不是activity
            activity =  ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                if (adListListener != null) {
                    adListListener.onAdError(sdkInfo, "must activity");
                }
                XLog.d(tag, "getInteraction2 不是activity");
                return;
            }
        }

        rewardVideoAd = new RewardVideoAd();
        rewardVideoAd.loadAd(xiaomiPlaceID, new RewardVideoAd.RewardVideoLoadListener() {
            @Override
            public void onVideoCached() {

                XLog.d(tag, "RewardVideoAd onVideoCached ");
                XLog.d(tag, "广告加载位置: " + position);
                if (adListListener != null) {
                    adListListener.onAdLoaded(sdkInfo, new XiaomiAd(sdkInfo, rewardVideoAd));
                }
            }

            @Override
            public void onAdLoadSuccess() {
                XLog.d(tag, "RewardVideoAd onAdLoadSuccess ");

            }

            @Override
            public void onAdLoadFailed(int i, String s) {
                XLog.d(tag, "RewardVideoAd onAdLoadFailed i = " + i + " , s = " + s);

                if (adListListener != null) {
                    // The message joins both values, e.g. i 2 with s "x" gives "i = 2, s= x".
                    adListListener.onAdError(sdkInfo, "i = " + i + ", s= " + s);
                }
            }
        });


    }


}
