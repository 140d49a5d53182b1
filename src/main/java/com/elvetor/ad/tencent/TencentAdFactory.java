/*
 * Connects the com.qq.e ad SDK to the app's DefaultAdFactory interface. Each load method builds
 * one SDK ad object for the request's place id, starts the load, and turns the SDK callbacks into
 * calls on the caller's listener, passing the request's SdkInfo and stamping it with the latest
 * ECPM values. Loaded ads are wrapped in TencentAd objects, which also receive show, click and
 * close events. The latest banner, interstitial, express, reward and splash objects are kept in
 * fields, so a new load of the same kind replaces the earlier reference. destroy() releases what
 * is still held. Both interstitial loaders share the interactionRendered and interactionReady
 * flags.
 */
package com.elvetor.ad.tencent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.elvetor.ad.activity.AdActivity;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.DefaultAdFactory;
import com.elvetor.ad.interfaces.ActivityAdListener;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.BaseAdListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.XLog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.AdError;
import com.vallaria.ad.ads.GmConstant;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Uses the context inherited from DefaultAdFactory for every load. The banner and interstitial
 * paths need that context, or a fallback, to be an Activity.
 */
public class TencentAdFactory extends DefaultAdFactory {
    /**
     * Only the most recent express ad object is held here. destroy() just drops this reference and
     * makes no SDK call on it.
     */
    private NativeExpressAD expressAd;

    /**
     * The superclass stores the context. Which load paths work depends on whether it is an
     * Activity: banner needs one and reports an error otherwise, while interstitials fall back to
     * another Activity.
     */
    public TencentAdFactory(Context context) {
        super(context);
    }

    // Banner spans the screen width with a 6.4:1 aspect ratio.
    private FrameLayout.LayoutParams getBannerLayoutParams() {
        // Requires context to be an Activity, or the cast throws. Example: a 1080 px wide
        // screen gives 1080 x 169 (1080 / 6.4 = 168.75, rounded).
        Point p = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(p);
        // Uses the full display width in pixels, so the banner's layout params do not depend on
        // the container's own size.
        int adWidth = p.x;
        int adHeight = Math.round(adWidth / 6.4f);
        return  new FrameLayout.LayoutParams(adWidth, adHeight);
    }

    /**
     * Builds muted autoplay with policy value 1, a cover image, a progress bar, the detail page
     * enabled and user control disabled. A new VideoOption is built on each call.
     */
    static VideoOption buildVideoOption() {
        return new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .setEnableDetailPage(true)
                .setEnableUserControl(false)
                .build();
    }

    /**
     * getSource() passes this id to AdSdkManager.getAdSourceName to get the name reported for this
     * factory.
     */
    final private int sourceId = 2;
    @Override
    public void loadNativeTemplateAd(RequestAdInfo requestAdInfo, final AdListListener adListListener) {
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final String adPlaceId = sdkInfo.getAdPlaceId();
        final int position = requestAdInfo.getPosition();
        int width = requestAdInfo.getWidth();
        int count = requestAdInfo.getAdCount();
        // Filled by onADLoaded and read by the exposure and click callbacks, all of which capture
        // this one list.
        final List<YyAd> adList = new ArrayList<>();
        // Width is converted by ConvertUtils.px2dp only when positive. Otherwise -1 is passed, and the height
        // is always -2. Here -1 and -2 are the SDK's full-width and auto-height values. Only the
        // latest NativeExpressAD is kept in expressAd, so a new load replaces the previous one.
        expressAd = new NativeExpressAD(
                this.context,
                new ADSize(width > 0 ? ConvertUtils.px2dp(width) : -1, -2),
                adPlaceId,
                new NativeExpressAD.NativeExpressADListener() {

                    @Override
                    public void onNoAD(AdError adError) {
                        // This relies on the listener also being a BaseAdListener; any other type
                        // makes the cast throw ClassCastException. A null listener casts to null,
                        // and the check below skips it.
                        final BaseAdListener baseAdListener = (BaseAdListener) adListListener;
                        if (baseAdListener != null) {
                            if (adError != null) {
                                XLog.e("onNoAD " + adError.getErrorMsg());
                                baseAdListener.onAdError(sdkInfo, adError.getErrorMsg());
                            } else {
                                // With no AdError object, the fixed text "onNoAD" is reported in
                                // place of an SDK message.
                                baseAdListener.onAdError(sdkInfo, "onNoAD");
                            }
                        }
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList0) {
                        // All views share the one sdkInfo, so each iteration overwrites its ECPM.
                        // For example, views with ECPM 30 and then 50 leave sdkInfo holding "50".
                        for (NativeExpressADView nativeExpressADView : adList0) {
                            if (nativeExpressADView != null) {
                                YyAd yyAd = new TencentAd(adPlaceId, nativeExpressADView);
                                sdkInfo.setECPM(String.valueOf(nativeExpressADView.getECPM()));
                                sdkInfo.setECPMLevel(nativeExpressADView.getECPMLevel());
                                yyAd.setSdkInfo(sdkInfo);
                                adList.add(yyAd);
                            }
                        }
                        // This runs even when no non-null view came back, so the listener can get
                        // an empty list here and not an error.
                        if (adListListener != null) {
                            adListListener.onAdListLoaded(sdkInfo, adList);
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        XLog.e("onRenderFail ");
                        // The render-fail code is set before onAdError so the listener can read it
                        // from sdkInfo.
                        if (sdkInfo != null) {
                            sdkInfo.setErrorCode(GmConstant.CODE_RENDER_FAIL);
                        }
                       final BaseAdListener baseAdListener = (BaseAdListener) adListListener;
                       if (baseAdListener != null) {
                           baseAdListener.onAdError(sdkInfo, "render fail");
                       }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    }

                    // onAdShow is sent before the ECPM refresh below. The listener therefore sees
                    // whatever ECPM sdkInfo held last, perhaps from another view in the batch.
                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        BaseAdListener baseAdListener = (BaseAdListener) adListListener;
                        if (baseAdListener != null) {
                            baseAdListener.onAdShow(sdkInfo);
                        }
                        if (adList != null) {
                            for (YyAd yyAd: adList) {
                                if (nativeExpressADView != null) {
                                    // This is refreshed on every loop pass but always from the
                                    // exposed view, so after the loop sdkInfo carries that view's
                                    // ECPM.
                                    sdkInfo.setECPM(String.valueOf(nativeExpressADView.getECPM()));
                                    sdkInfo.setECPMLevel(nativeExpressADView.getECPMLevel());
                                }
                                if (yyAd instanceof TencentAd) {
                                    TencentAd tencentAd = (TencentAd) yyAd;
                                    // Matching is by reference, so only the wrapper built from
                                    // this exact view is marked as shown.
                                    if (tencentAd.getExpressView() == nativeExpressADView) {
                                        tencentAd.setAdShow(sdkInfo);
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        BaseAdListener baseAdListener = (BaseAdListener) adListListener;
                        if (baseAdListener != null) {
                            baseAdListener.onAdClick(sdkInfo);
                        }
                        if (adList != null) {
                            for (YyAd yyAd: adList) {
                                if (yyAd instanceof TencentAd) {
                                    TencentAd tencentAd = (TencentAd) yyAd;
                                    if (tencentAd.getExpressView() == nativeExpressADView) {
                                        tencentAd.setAdClick(sdkInfo);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        BaseAdListener baseAdListener = (BaseAdListener) adListListener;
                        if (baseAdListener != null) {
                            // The close flag passed here is true. The splash countdown path passes
                            // false when it closes the ad itself.
                            baseAdListener.onAdClose(sdkInfo, true);
                        }
                    }
                });
        // The limit is set before loadAD so it applies to this request.
        expressAd.setMaxVideoDuration(60);
        // Asks for count ads. The results come back only through the listener above.
        expressAd.loadAD(count);
    }

    private UnifiedInterstitialAD interstitialAd;
    private UnifiedBannerView bannerView;

    @Override
    public void destroy() {
        super.destroy();
        try {
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
            if (interstitialAd != null) {
                // The interstitial is closed before it is destroyed, then its reference is dropped
                // so later callbacks that read the field see null.
                interstitialAd.close();
                interstitialAd.destroy();
                interstitialAd = null;
            }
            if (expressAd != null) {
                expressAd = null;
            }
            // Disposes only while still active, then clears the field.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
            // Destroys each native data object gathered by every native load on this factory. Null
            // entries are skipped.
            if (nativeAds != null) {
                for (NativeUnifiedADData item : nativeAds) {
                    if (item != null) {
                        item.destroy();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadBannerAd(final ViewGroup container, RequestAdInfo requestInfo, final ActivityAdListener adListener) {
        final SdkInfo sdkInfo = requestInfo.getSdkInfo();
        final String adPlaceId = sdkInfo.getAdPlaceId();
        int position = requestInfo.getPosition();
        // A non-Activity context is reported as an error and the method returns before any SDK
        // object is built.
        if (!(this.context instanceof Activity)) {
            if (adListener != null) {
                adListener.onAdError(sdkInfo, "must in activity");
            }
            return;
        }
        // The callbacks read the bannerView field, not a captured local, so they act on whichever
        // banner the field holds when they run.
        bannerView = new UnifiedBannerView((Activity) this.context, adPlaceId, new UnifiedBannerADListener() {
            @Override
            public void onADExposure() {
                if (bannerView != null) {
                    sdkInfo.setECPM(String.valueOf(bannerView.getECPM()));
                    sdkInfo.setECPMLevel(bannerView.getECPMLevel());
                }
                if (adListener != null) {
                    adListener.onAdShow(sdkInfo);
                }
            }

            @Override
            public void onADReceive() {
                if (bannerView != null) {
                    sdkInfo.setECPM(String.valueOf(bannerView.getECPM()));
                    sdkInfo.setECPMLevel(bannerView.getECPMLevel());
                }
                if (adListener != null) {
                    adListener.onAdStart(sdkInfo);
                }
                if (bannerView != null && container != null) {
                    // The container is cleared so that a reload does not stack banners.
                    container.removeAllViews();
                    // getBannerLayoutParams casts context to Activity, which the check at the top
                    // of this method guarantees.
                    container.addView(bannerView, getBannerLayoutParams());
                    container.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (adError != null) {
                    XLog.e("onNoAD " + adError.getErrorMsg());
                }
                if (adError != null && sdkInfo != null) {
                    // The SDK error code is copied into sdkInfo before the listener is told.
                    sdkInfo.setErrorCode(adError.getErrorCode());
                }
                if (adListener != null) {
                    adListener.onAdError(sdkInfo, adError.getErrorMsg());
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClick(sdkInfo);
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClose(sdkInfo, true);
                }
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        bannerView.loadAD();
    }

    @Override
    public void loadInteractionAd(RequestAdInfo requestInfo, final YyAdListener adListener) {
        SdkInfo sdkInfo = requestInfo.getSdkInfo();
        final String adPlaceId = sdkInfo.getAdPlaceId();
        int position = requestInfo.getPosition();
        Context context0;
        // The order of choice is: the factory's context if it is an Activity that is not
        // finishing, then the current activity from ActivityManager, then a new AdActivity.
        if (this.context instanceof Activity && !((Activity) this.context).isFinishing()) {
            context0 = this.context;
        } else {
            context0 = ActivityManager.getInstance().getCurrentActivity();
            if (context0 == null || ((Activity) context0).isFinishing()) {
                // Used when no live Activity is available, either because none is current or
                // because the current one is finishing.
                context0 = new AdActivity(AdSdkManager.application);
            }
        }
        // Created before the load so every callback can forward events to it. The caller receives
        // it only through onAdLoaded.
        final TencentAd tencentAd = new TencentAd(context0, adPlaceId);
        tencentAd.setSdkInfo(sdkInfo);
        // Reset before each load so that this load's first onRenderSuccess reports.
        // loadNewInteractionAd uses the same flag.
        this.interactionRendered = false;
        // The callbacks read the interstitialAd field, so a later interstitial load on this
        // factory changes which object they query for ECPM.
        interstitialAd = new UnifiedInterstitialAD((Activity) context0, adPlaceId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // interactionReady becomes true on no-ad, open, exposure and first render. No
                // callback here sets it back to false.
                TencentAdFactory.this.interactionReady = true;
                if (adError != null && sdkInfo != null) {
                    sdkInfo.setErrorCode(adError.getErrorCode());
                }
                if (adListener != null) {
                    // adListener gets the error while the wrapper is told nothing. The error code,
                    // when present, is already in sdkInfo.
                    adListener.onAdError(sdkInfo, adError.getErrorMsg());
                }
            }

            @Override
            public void onADOpened() {
                TencentAdFactory.this.interactionReady = true;
                XLog.d("TencentAdFactory", "Interaction onADOpened adPlaceId = " + adPlaceId);
            }

            @Override
            public void onADExposure() {
                TencentAdFactory.this.interactionReady = true;
                XLog.d("TencentAdFactory", "Interaction onADExposure adPlaceId =" + adPlaceId);
                if (interstitialAd != null) {
                    // ECPM is refreshed from the interstitial at exposure, before the wrapper and
                    // listener are told about the show.
                    sdkInfo.setECPM(String.valueOf(interstitialAd.getECPM()));
                    sdkInfo.setECPMLevel(interstitialAd.getECPMLevel());
                }
                if (tencentAd != null) {
                    tencentAd.setAdShow(sdkInfo);
                }
               if (adListener != null) {
                    adListener.onAdShow(sdkInfo);
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClick(sdkInfo);
                }
                if (tencentAd != null) {
                    tencentAd.setAdClick(sdkInfo);
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClose(sdkInfo, true);
                }
                if (tencentAd != null) {
                    tencentAd.setAdClose(sdkInfo, true);
                }
            }

            @Override
            public void onRenderSuccess() {
                // Report the loaded ad only on the first render.
                if (!TencentAdFactory.this.interactionRendered) {
                    // The flag is set before anything is forwarded, so a repeated render callback
                    // does nothing.
                    TencentAdFactory.this.interactionRendered = true;
                    TencentAdFactory.this.interactionReady = true;
                    if (tencentAd != null) {
                        // The SDK object is attached to the wrapper before onAdLoaded hands the
                        // wrapper out.
                        tencentAd.setInterstitialAd(interstitialAd);
                    }
                    if (interstitialAd != null) {
                        sdkInfo.setECPM(String.valueOf(interstitialAd.getECPM()));
                        sdkInfo.setECPMLevel(interstitialAd.getECPMLevel());
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded(sdkInfo, tencentAd);
                    }
                }
            }

            @Override
            public void onRenderFail() {
                if (tencentAd != null) {
                    // A render failure goes only to the wrapper. The listener gets neither
                    // onAdLoaded nor onAdError from this path.
                    tencentAd.setAdShowFailed(sdkInfo, "render fail");
                }
            }
        });
        // This load uses the SDK's normal interstitial call. loadNewInteractionAd uses
        // loadFullScreenAD instead.
        interstitialAd.loadAD();
    }

    @Override
    public void loadNativeAd(RequestAdInfo requestAdInfo, AdListListener adListListener) {
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final String adPlaceId = sdkInfo.getAdPlaceId();
        final int position = requestAdInfo.getPosition();
        final int adCount = requestAdInfo.getAdCount();
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, adPlaceId, new NativeLoadListener2(TencentAdFactory.this, sdkInfo, adPlaceId, adListListener));
        nativeUnifiedAD.loadData(adCount);
    }

    /**
     * Grows with each successful native load and is never trimmed here. destroy() calls destroy on
     * each entry.
     */
    List<NativeUnifiedADData> nativeAds;
    /**
     * Static nested listener that holds the factory, sdkInfo, place id and caller listener
     * explicitly. Each NativeEventListener reaches sdkInfo and the caller listener through it.
     */
    static class NativeLoadListener2 implements NativeADUnifiedListener {
        final TencentAdFactory factory;
        final SdkInfo sdkInfo;
        final String placeId;
        final AdListListener listener;

        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            int n = list.size();
            // An empty result counts as an error: CODE_AD_LIST_EMPTY goes into sdkInfo and "no ad"
            // goes to the listener, with no list callback.
            if (n <= 0) {
                if (sdkInfo != null) {
                    sdkInfo.setErrorCode(GmConstant.CODE_AD_LIST_EMPTY);
                }
                if (listener != null) {
                    listener.onAdError(sdkInfo,"no ad");
                }
                return;
            }
            if (factory.nativeAds == null) {
                factory.nativeAds = new ArrayList<>();
            }
            // Added to the factory's list before wrapping so that destroy() can release this data
            // later.
            factory.nativeAds.addAll(list);
            List<YyAd> adList = new ArrayList<>(n);
            System.currentTimeMillis();
            // Every item writes the shared sdkInfo, so the last non-null item's ECPM is what
            // onAdListLoaded sees. For example, items with ECPM 10 and 40 leave "40".
            for (NativeUnifiedADData adData: list) {
                if (adData != null) {
                    sdkInfo.setECPM(String.valueOf(adData.getECPM()));
                    sdkInfo.setECPMLevel(adData.getECPMLevel());
                }
                TencentAd yyAd = new TencentAd(factory.context, placeId, adData);
                yyAd.setSdkInfo(sdkInfo);
                // Each data object gets its own event listener, which ties its events to the
                // wrapper built from it.
                adData.setNativeAdEventListener(new NativeEventListener(this, adData, yyAd));
                adList.add(yyAd);
            }
            if (listener != null) {
                listener.onAdListLoaded(sdkInfo, adList);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // Same cast rule as in the express path. A missing AdError object is reported with the
            // text "onNoAD".
            final BaseAdListener baseAdListener = (BaseAdListener) listener;
            if (baseAdListener != null) {
                if (adError != null) {
                    XLog.e("onNoAD " + adError.getErrorMsg());
                    listener.onAdError(sdkInfo, adError.getErrorMsg());
                } else {
                    baseAdListener.onAdError(sdkInfo, "onNoAD");
                }
            }
        }

        NativeLoadListener2(TencentAdFactory tencentAdFactory, SdkInfo sdk, String placeId, AdListListener adListListener) {
            this.factory = tencentAdFactory;
            this.sdkInfo = sdk;
            this.placeId = placeId;
            this.listener = adListListener;
        }
    }

    /**
     * Forwards one native item's exposure, click and error events. sdkInfo is shared by every item
     * of a load, so one item's exposure overwrites the ECPM that the others report.
     */
    static class NativeEventListener implements NativeADEventListener {
        final NativeLoadListener2 loadListener;
        final NativeUnifiedADData adData;
        final TencentAd tencentAd;

        @Override
        public void onADExposed() {
            // ECPM comes from this item before onAdShow, so the listener sees the exposed item's
            // values.
            if (adData != null) {
                loadListener.sdkInfo.setECPM(String.valueOf(adData.getECPM()));
                loadListener.sdkInfo.setECPMLevel(adData.getECPMLevel());
            }
            if (loadListener.listener != null) {
                loadListener.listener.onAdShow(loadListener.sdkInfo);
            }
            if (tencentAd != null) {
                tencentAd.setAdShow(loadListener.sdkInfo);
            }
        }

        @Override
        public void onADClicked() {
            if (loadListener.listener != null) {
                loadListener.listener.onAdClick(loadListener.sdkInfo);
            }
            if (tencentAd != null) {
                tencentAd.setAdClick(loadListener.sdkInfo);
            }
        }

        @Override
        public void onADError(AdError error) {
            // The SDK code is kept in sdkInfo, but the message sent is the fixed "no ad" whatever
            // the SDK said.
            if (error != null && loadListener.sdkInfo != null) {
                loadListener.sdkInfo.setErrorCode(error.getErrorCode());
            }
            if (loadListener.listener != null) {
                loadListener.listener.onAdError(loadListener.sdkInfo, "no ad");
            }
        }

        @Override
        public void onADStatusChanged() {
        }

        NativeEventListener(NativeLoadListener2 listener, NativeUnifiedADData data, TencentAd ad) {
            this.loadListener = listener;
            this.adData = data;
            this.tencentAd = ad;
        }
    }

    Disposable disposable;
    /**
     * Written by both interstitial loaders' callbacks and never reset to false here.
     */
    private boolean interactionReady;
    /**
     * Cleared at the start of each interstitial load and set by the first onRenderSuccess. It
     * decides whether that render reports the ad.
     */
    boolean interactionRendered;
    @Override
    public void loadNewInteractionAd(RequestAdInfo requestInfo, final YyAdListener adListener) {
        SdkInfo sdkInfo = requestInfo.getSdkInfo();
        final String adPlaceId = sdkInfo.getAdPlaceId();
        int position = requestInfo.getPosition();
        Context context0;
        if (this.context instanceof Activity && !((Activity) this.context).isFinishing()) {
            context0 = this.context;
        } else {
            context0 = ActivityManager.getInstance().getCurrentActivity();
            if (context0 == null || ((Activity) context0).isFinishing()) {
                context0 = new AdActivity(AdSdkManager.application);
            }
        }
        interactionRendered = false;
        // The Activity cast here uses the same fallback order as above, so context0 is whichever
        // Activity that order picked.
        final TencentAd tencentAd = new TencentAd((Activity) context0, adPlaceId);
        tencentAd.setSdkInfo(sdkInfo);
        interstitialAd = new UnifiedInterstitialAD((Activity) context0, adPlaceId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                TencentAdFactory.this.interactionReady = true;
                if (adError != null && sdkInfo != null) {
                    sdkInfo.setErrorCode(adError.getErrorCode());
                }
                if (adListener != null) {
                    adListener.onAdError(sdkInfo, adError.getErrorMsg());
                }
            }

            @Override
            public void onADOpened() {
                TencentAdFactory.this.interactionReady = true;
                XLog.d("TencentAdFactory", "Interaction onADOpened adPlaceId = " + adPlaceId);
            }

            @Override
            public void onADExposure() {
                TencentAdFactory.this.interactionReady = true;
                XLog.d("TencentAdFactory", "Interaction onADExposure adPlaceId = " + adPlaceId);
                if (interstitialAd != null) {
                    sdkInfo.setECPM(String.valueOf(interstitialAd.getECPM()));
                    sdkInfo.setECPMLevel(interstitialAd.getECPMLevel());
                }
                if (tencentAd != null) {
                    tencentAd.setAdShow(sdkInfo);
                }
                if (adListener != null) {
                    adListener.onAdShow(sdkInfo);
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClick(sdkInfo);
                }
                if (tencentAd != null) {
                    tencentAd.setAdClick(sdkInfo);
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClose(sdkInfo, true);
                }
                if (tencentAd != null) {
                    tencentAd.setAdClose(sdkInfo, true);
                }
            }

            @Override
            public void onRenderSuccess() {
                // Report the loaded ad only on the first render.
                if (!interactionRendered) {
                    interactionRendered = true;
                    TencentAdFactory.this.interactionReady = true;
                    if (tencentAd != null) {
                        // Attached as a full-screen ad, matching the loadFullScreenAD call below.
                        tencentAd.setFullScreenAd(interstitialAd);
                    }
                    if (interstitialAd != null) {
                        sdkInfo.setECPM(String.valueOf(interstitialAd.getECPM()));
                        sdkInfo.setECPMLevel(interstitialAd.getECPMLevel());
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded(sdkInfo, tencentAd);
                    }
                }
            }

            @Override
            public void onRenderFail() {
                if (tencentAd != null) {
                    tencentAd.setAdShowFailed(sdkInfo, "render fail");
                }
            }
        });
        // Starts the full-screen load. Results arrive only through the listener above.
        interstitialAd.loadFullScreenAD();
    }

    private RewardVideoAD rewardVideoAd;
    @Override
    public void loadRewardVideoAd(RequestAdInfo requestInfo, final RewardVideoAdListener adListener) {
        final SdkInfo sdkInfo = requestInfo.getSdkInfo();
        final String adPlaceId = sdkInfo.getAdPlaceId();
        int position = requestInfo.getPosition();
        final boolean isCallbackWhenCached = requestInfo.isCallbackWhenCached();
        // Built from the factory's context, with no Activity check, unlike the interstitial paths.
        final TencentAd tencentAd = new TencentAd(this.context, adPlaceId);
        tencentAd.setSdkInfo(sdkInfo);
        rewardVideoAd = new RewardVideoAD(this.context, adPlaceId, new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                XLog.e("te_onADLoad");
                // Without cache callback, the ad is reported as soon as it loads.
                if (!isCallbackWhenCached && rewardVideoAd != null) {
                    if (rewardVideoAd != null) {
                        sdkInfo.setECPM(String.valueOf(rewardVideoAd.getECPM()));
                        sdkInfo.setECPMLevel(rewardVideoAd.getECPMLevel());
                    }
                    if (adListener != null) {
                        tencentAd.setRewardVideoAd(rewardVideoAd);
                        adListener.onAdLoaded(sdkInfo, tencentAd);
                    }
                }
            }

            @Override
            public void onVideoCached() {
                XLog.e("te_onVideoCached");
                // The wrapper receives the SDK object just before onAdLoaded hands it out.
                if (isCallbackWhenCached && rewardVideoAd != null) {
                    if (rewardVideoAd != null) {
                        sdkInfo.setECPM(String.valueOf(rewardVideoAd.getECPM()));
                        sdkInfo.setECPMLevel(rewardVideoAd.getECPMLevel());
                    }
                    if (adListener != null) {
                        tencentAd.setRewardVideoAd(rewardVideoAd);
                        adListener.onAdLoaded(sdkInfo, tencentAd);
                    }
                }
            }

            @Override
            public void onADShow() {
                // ECPM is refreshed at show time so the listener and wrapper get the values
                // current then.
                if (rewardVideoAd != null) {
                    sdkInfo.setECPM(String.valueOf(rewardVideoAd.getECPM()));
                    sdkInfo.setECPMLevel(rewardVideoAd.getECPMLevel());
                }
                if (adListener != null) {
                    adListener.onAdShow(sdkInfo);
                }
                XLog.e("te_onADShow");
                if (tencentAd != null) {
                    tencentAd.setAdShow(sdkInfo);
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (adListener != null) {
                    adListener.onRewardVerify(sdkInfo);
                }
                if (tencentAd != null) {
                    tencentAd.setRewardVerify(sdkInfo);
                }
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onADClick() {
                if (adListener != null) {
                    adListener.onAdClick(sdkInfo);
                }
                if (tencentAd != null) {
                    tencentAd.setAdClick(sdkInfo);
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
                XLog.e("te_onADClose");
                if (adListener != null) {
                    adListener.onAdClose(sdkInfo, true);
                }
                // The wrapper is told about the close even when there is no listener.
                tencentAd.setAdClose(sdkInfo, true);
            }

            @Override
            public void onError(AdError adError) {
                // Used when the SDK gives no AdError object. Otherwise the SDK message replaces
                // it.
                String errorMsg = "ad fail";
                if (adError != null) {
                    errorMsg = adError.getErrorMsg();
                    XLog.e("onError " + adError.getErrorMsg());
                }
                if (adError != null && sdkInfo != null) {
                    sdkInfo.setErrorCode(adError.getErrorCode());
                }
                if (adListener != null) {
                    adListener.onAdError(sdkInfo, errorMsg);
                }
            }
        });
        rewardVideoAd.loadAD();
    }

    private SplashAD splashAd;

    /**
     * Starts false and is set by whichever close report comes first, the dismiss or the countdown.
     * The other path then sends nothing.
     */
    private boolean splashClosed = false;
    @Override
    public void loadSplashAd(Activity context0, RequestAdInfo requestInfo, final ViewGroup container, final AdCheckListener adListener) {
        final SdkInfo sdkInfo = requestInfo.getSdkInfo();
        final String adPlaceId = sdkInfo.getAdPlaceId();
        int position = requestInfo.getPosition();
        // The request's timeout is logged and then handed to the SDK constructor.
        final int timeOut = requestInfo.getSdkTimeOutMillis();
        XLog.e("Tencent getSplashAd timeOut = " + timeOut);
        splashAd = new SplashAD(this.context, adPlaceId, new SplashADListener() {
            @Override
            public void onADClicked() {
                XLog.e("onADClicked");
                if (adListener != null) {
                    adListener.onAdClick(sdkInfo);
                }
            }

            @Override
            public void onADDismissed() {
                XLog.e("onADDismissed");
                // A user or SDK dismiss reports the close with true, unless the countdown already
                // closed it.
                if (!splashClosed && adListener != null) {
                    splashClosed = true;
                    adListener.onAdClose(sdkInfo, true);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                XLog.e("onNoAD");
                if (adError != null) {
                    // The error code is set only when an AdError object is present.
                    sdkInfo.setErrorCode(adError.getErrorCode());
                }
                if (adListener != null) {
                    adListener.onAdError(sdkInfo, adError.getErrorMsg());
                }
            }

            @Override
            public void onADPresent() {
                XLog.e("onADPresent");
                if (splashAd != null) {
                    sdkInfo.setECPM(String.valueOf(splashAd.getECPM()));
                    sdkInfo.setECPMLevel(splashAd.getECPMLevel());
                }
                if (adListener != null) {
                    adListener.onAdShow(sdkInfo);
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                XLog.e("onADTick");
                // Close the splash once less than a second remains.
                if (millisUntilFinished < 1000) {
                    // A tick at, for example, 800 ms closes with false, and a later onADDismissed
                    // then sends nothing.
                    if (!splashClosed && adListener != null) {
                        splashClosed = true;
                        adListener.onAdClose(sdkInfo, false);
                    }
                }
            }

            @Override
            public void onADExposure() {
                XLog.e("onADExposure");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                XLog.e("onADLoaded" + expireTimestamp);
                if (adListener != null) {
                    // The listener is told an ad arrived (with no ad object) before the check. If
                    // checkAdValid returns false, the ad is not shown and ECPM is not stamped.
                    adListener.onAdReceived(sdkInfo, null);
                    if (!adListener.checkAdValid(sdkInfo)) return;
                }
                if (splashAd != null) {
                    sdkInfo.setECPM(String.valueOf(splashAd.getECPM()));
                    sdkInfo.setECPMLevel(splashAd.getECPMLevel());
                    // Showing happens here because the load below only fetches.
                    splashAd.showAd(container);
                }
            }
        }, timeOut);
        // Starts the fetch only. Display is left to onADLoaded once the validity check passes.
        splashAd.fetchAdOnly();
    }

    @Override
    public String getSdkVersion() {
        return SDKStatus.getIntegrationSDKVersion();
    }

    @Override
    public String getSource() {
        return AdSdkManager.getAdSourceName(sourceId);
    }
}
