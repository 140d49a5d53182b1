/*
 * Loads Ks SDK ads behind the DefaultAdFactory API: feed, full-screen video (used for both
 * interaction requests), native, reward video and splash. Each load method reads the place id from
 * the request's SdkInfo, builds a KsScene from it and passes it to the load manager with a
 * per-request load listener. That listener wraps the results in KsAdWrapper and reports them to
 * the caller. Feed and native wrappers are kept in ads so destroy can release them. If the load
 * manager is null, every load method reports "not init" instead of requesting.
 */
package com.elvetor.ad.ks;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.DefaultAdFactory;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.main.YyAd;

import java.util.List;

public class KsAdFactory extends DefaultAdFactory {
    /**
     * This log tag is also used by the load and interaction listeners of this package.
     */
    String tag = KsAdFactory.class.getSimpleName();
    /**
     * The load manager is fetched once in the constructor.
     */
    private final KsLoadManager loadManager;

    public KsAdFactory(Context context) {
        super(context);
        loadManager = KsAdSDK.getLoadManager();
    }
    /**
     * Holds the wrappers from the most recent feed or native load, assigned by FeedLoadListener or
     * NativeLoadListener. It stays null until the first successful list load, and destroy reads
     * it.
     */
    List<YyAd> ads;
    @Override
    public void destroy() {
        super.destroy();
        // A null or empty list releases nothing.
        if(ads!=null&&ads.size()>0) {
            for (YyAd ad : ads) {
              ad.release();
            }
        }
    }

    @Override
    public void loadNewInteractionAd(RequestAdInfo requestAdInfo, YyAdListener listener) {
        // Interaction requests are served as full-screen video ads.
        loadInteractionAd(requestAdInfo,listener);
    }


    @Override
    public void loadExpressDrawFeedAd(RequestAdInfo requestAdInfo, AdListListener listener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        requestAdInfo.getPosition();
        int adCount = requestAdInfo.getAdCount();
        int width = requestAdInfo.getWidth();
        // A width of zero or less falls back to ScreenUtils.getScreenWidth().
        if(width<=0){
            width = ScreenUtils.getScreenWidth();
        }
        if (loadManager != null) {
            // The place id must parse as a decimal long. Otherwise Long.parseLong throws
            // NumberFormatException and no listener callback is made, and the same holds in the
            // other load methods.
            KsScene scene = new KsScene.Builder(Long.parseLong(adPlaceId)).width(width).adNum(adCount).build();
            // The request sends both the ad count and the width, and FeedLoadListener receives the
            // result and fills ads.
            loadManager.loadConfigFeedAd(scene, new FeedLoadListener(this,listener,sdkInfo,adPlaceId));
        } else {
            if(listener!=null){
                listener.onAdError(sdkInfo, "not init");
            }
        }
    }

    @Override
    public void loadInteractionAd(RequestAdInfo requestAdInfo, YyAdListener listener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        if (loadManager != null) {
            // No count or size is set; FullScreenLoadListener keeps only the first ad returned.
            KsScene scene = new KsScene.Builder(Long.parseLong(adPlaceId)).build();
            loadManager.loadFullScreenVideoAd(scene,new FullScreenLoadListener(this,listener,sdkInfo,adPlaceId));
        } else {
            if(listener!=null){
                listener.onAdError(sdkInfo, "not init");
            }
        }
    }

    @Override
    public void loadNativeAd(RequestAdInfo requestAdInfo, AdListListener listener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        requestAdInfo.getPosition();
        int adCount = requestAdInfo.getAdCount();
        if (loadManager != null) {
            // Only the ad count is set here, with no width, unlike the feed request.
            KsScene scene = new KsScene.Builder(Long.parseLong(adPlaceId)).adNum(adCount).build();
            // 加载 Native Ad 相关信息
            loadManager.loadNativeAd(scene, new NativeLoadListener(this,listener,sdkInfo,adPlaceId));
        } else {
            if(listener!=null){
                listener.onAdError(sdkInfo, "not init");
            }
        }
    }

    @Override
    public void loadRewardVideoAd(RequestAdInfo requestAdInfo, RewardVideoAdListener listener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        requestAdInfo.getPosition();
        if (loadManager != null) {
            KsScene scene = new KsScene.Builder(Long.parseLong(adPlaceId)).build();
            // RewardLoadListener receives the result and keeps only the first ad.
            loadManager.loadRewardVideoAd(scene,new RewardLoadListener(this,listener,sdkInfo,adPlaceId));
        } else {
            if(listener!=null){
                listener.onAdError(sdkInfo, "not init");
            }
        }
    }

    @Override
    public void loadSplashAd(Activity activity, RequestAdInfo requestAdInfo, ViewGroup container, AdCheckListener listener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        requestAdInfo.getPosition();
        if (loadManager != null) {
            KsScene scene = new KsScene.Builder(Long.parseLong(adPlaceId)).build();
            // The container is handed to SplashLoadListener, which puts the splash view into it
            // after loading.
            loadManager.loadSplashScreenAd(scene, new SplashLoadListener(this,listener,sdkInfo,container));
        } else {
            if(listener!=null){
                listener.onAdError(sdkInfo, "not init");
            }
        }
    }

    @Override
    public String getSdkVersion() {
        return KsAdSDK.getSDKVersion();
    }

    @Override
    public String getSource() {
        return AdSdkManager.getAdSourceName(10);
    }

}
