/*
 * Loads ads through the ad SDK's TTAdNative loader and adapts the results to the app's listener
 * interfaces; the slot kinds are full-screen video (through the interaction methods), reward
 * video, banner, splash, feed, template feed and draw feed. Each load method builds an AdSlot from
 * the RequestAdInfo and its SdkInfo, tags the mediation slot with request and position ids, and
 * refreshes segment user info through TtSdkInitializer. It then hands the SDK result to a load
 * listener class that receives this factory. Only the full-screen path is completed here:
 * loadInteractionAd may fire two requests that share the shareCacheFullScreenAd field, one
 * stashing a cached ad and one comparing eCPM against it, before showFullScreenAd wraps the winner
 * in a GmYyAd. destroy releases or drops the ads held in the fields.
 */
package com.elvetor.ad.toutiao;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.activity.AdActivity;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.DefaultAdFactory;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.interfaces.ActivityAdListener;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmYyAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TouTiaoAdFactory extends DefaultAdFactory {
    
    /**
     * Chooses behaviour in two places: loadNativeTemplateAd only builds a template request when
     * this is 3, and getSource reports source 3 for it and source 12 for any other value.
     */
    int adType;

    /**
     * Package-private, so it is reachable from the load listener classes in this package that
     * receive this factory; destroy calls destroy on it when set.
     */
    TTNativeExpressAd expressAd;

    /**
     * The full-screen ad most recently passed to showFullScreenAd; destroy only drops the
     * reference and does not call anything on the ad.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    TTRewardVideoAd rewardVideoAd;

    /**
     * Destroyed and cleared in destroy; like expressAd, it is package-private and reachable from
     * the listeners that are given this factory.
     */
    TTNativeExpressAd bannerExpressAd;

    /**
     * Only cleared in destroy within this class; the activity parameter of loadSplashAd shadows it
     * and never writes to it.
     */
    Activity activity;

    /**
     * Each entry is released and the list is cleared and nulled in destroy; a null or empty list
     * is skipped.
     */
    List<YyAd> yyAds;
    /**
     * The wrapper created by the latest showFullScreenAd call, released in destroy.
     */
    private GmYyAd gmYyAd;
    GmYyAd gmFullScreenAd;
    /**
     * Holds the full-screen ad cached by a share-cache request until a later request either shows
     * it or drops it. Each consumer sets the field back to null before showing the ad, so one
     * cached ad is handed out at most once.
     */
    private TTFullScreenVideoAd shareCacheFullScreenAd;

    /**
     * Keeps adType for the template and source decisions; the context goes to DefaultAdFactory and
     * is later used to create ad loaders and the GmYyAd wrappers.
     */
    public TouTiaoAdFactory(Context context, int adType) {
        super(context);
        this.adType = adType;
    }

    /**
     * Turns an eCPM string into an int by parsing it as a double and truncating toward zero, so
     * "35.6" gives 35. Null, empty or non-numeric text makes Double.valueOf throw, and the catch
     * leaves the result at 0. Values above the int range narrow to Integer.MAX_VALUE.
     */
    private int parseEcpm(String ecpm) {
        int adEcpm = 0;
        try {
            double adEcpmValue = Double.valueOf(ecpm);
            adEcpm = (int) adEcpmValue;
        } catch (Exception e) {
        }
        return adEcpm;
    }

    /**
     * Sends one full-screen video request and decides in the SDK callbacks whether to keep the ad
     * as a share-cache stash, show it, or show the stashed ad instead. Every failure raised while
     * building the request is caught and only logged, so the listener gets no callback in that
     * case.
     */
    public void requestInteractionAd(RequestAdInfo requestAdInfo, YyAdListener iAdListener) {
        try {
            SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
            String adPlaceId = sdkInfo.getAdPlaceId();
            int position = requestAdInfo.getPosition();
            long sdkRequestId = sdkInfo.getRequestId();
            boolean isUseShareCache = requestAdInfo.isUseShareCache();
            boolean isOnlyUseShareCache = requestAdInfo.isOnlyUseShareCache();
            XLog.e("TouTiaoAdFactory", "Interaction position:" + position + ", adPlaceId " + adPlaceId + ", isUseShareCache = " + isUseShareCache);
            // Loaders need a live Activity: the factory context is used when it is one that is not
            // finishing, otherwise the activity tracked as current, and as a last resort a new
            // AdActivity built on the application.
            Activity activity2;
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                activity2 = (Activity) context;
            } else {
                activity2 = ActivityManager.getInstance().getCurrentActivity();
                if (activity2 == null || activity2.isFinishing()) {
                    activity2 = new AdActivity(AdSdkManager.application);
                }
            }
            // The base class may return no custom map, so an empty one is created; the four keys
            // are then added and the map is serialised into the gromoreExtra slot extra.
            Map<String, String> customData = getCustomData();
            if (customData == null) {
                customData = new HashMap<>();
            }
            customData.put("adRequestId", sdkInfo.getRequestIdStr());
            customData.put("adSource", String.valueOf(12));
            customData.put("requestId", String.valueOf(sdkRequestId));
            customData.put("positionId", String.valueOf(position));

            // Records on the SdkInfo whether this request runs in share-cache mode; a swap to the
            // stashed ad later forces it to true.
            sdkInfo.setUseShareCache(isUseShareCache);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adPlaceId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setOrientation(1)
                    .setExpressViewAcceptedSize(ConvertUtils.px2dp(ScreenUtils.getScreenWidth()),
                            ConvertUtils.px2dp(ScreenUtils.getAppScreenHeight()))
                    .setImageAcceptedSize(640, 320)
                    .setMediationAdSlot(new MediationAdSlot.Builder()
                            .setExtraObject("requestId", sdkRequestId)
                            .setExtraObject("positionId", position)
                            .setExtraObject("adRequestId", sdkInfo.getRequestIdStr())
                            .setExtraObject("adSource", String.valueOf(12))
                            .setExtraObject("gromoreExtra", GsonUtils.toJson(customData))
                            .setExtraObject("use_share_cache", isUseShareCache)
                            .setExtraObject("show_adn_load_error_detail", XLog.DEBUG)
                            .setBidNotify(true)
                            .build())
                    .build();

            // Segment user info is refreshed for this ad place before the request is sent, so the
            // request can use it.
            TtSdkInitializer.updateUserInfoForSegment(adPlaceId, requestAdInfo);
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity2);

            ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

                @Override
                public void onError(int code, String message) {
                    // On failure the stashed share-cache ad, if any, is shown in place of
                    // reporting the error; it is taken out of the field first so it cannot be
                    // handed out twice. Nothing happens when iAdListener is null, and the stash is
                    // then left in place.
                    XLog.e("TouTiaoAdFactory", "Interaction adPlaceId:" + adPlaceId + ",onError " + message + ", errorCode:" + code + ", isUseShareCache = " + isUseShareCache + ", iAdListener = " + iAdListener);
                    if (iAdListener != null) {
                        if (shareCacheFullScreenAd != null) {
                            XLog.d("TouTiaoAdFactory", "Interaction 请求失败, 但是公共缓存池有广告, adPlaceId " + adPlaceId);
                            TTFullScreenVideoAd cacheAd = shareCacheFullScreenAd;
                            shareCacheFullScreenAd = null;
                            showFullScreenAd(cacheAd, sdkInfo, position, adPlaceId, iAdListener);
                        } else {
                            iAdListener.onAdError(sdkInfo, message);
                        }
                    }
                }

                @Override
                public void onFullScreenVideoCached() {
                    XLog.d("TouTiaoAdFactory", "Interaction onFullScreenVideoCached(), adPlaceId " + adPlaceId + ", isUseShareCache = " + isUseShareCache);
                }

                // Only logged; the ad is acted on in the onFullScreenVideoCached overload below,
                // once its media is cached.
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    XLog.e("TouTiaoAdFactory", "Interaction onFullScreenVideoAdLoad, adPlaceId " + adPlaceId + ", ad = " + ad + ", isUseShareCache = " + isUseShareCache);
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    XLog.d("TouTiaoAdFactory", "Interaction onFullScreenVideoCached, adPlaceId " + adPlaceId + ", ad = " + ad + ", isUseShareCache = " + isUseShareCache);
                    // A share-cache request that is not share-cache-only just stores the cached ad
                    // and reports nothing, overwriting any earlier stash. Every other request goes
                    // on to the comparison and show path.
                    if (isUseShareCache && !isOnlyUseShareCache) {
                        shareCacheFullScreenAd = ad;
                    } else {
                        // The stashed ad replaces the new one only when both report a non-empty
                        // best eCPM, the stashed value parses above 0, and it is strictly higher.
                        // For example, a stash of "35.6" parses to 35 and beats a new ad at "20",
                        // which parses to 20, while equal values keep the new ad.
                        if(shareCacheFullScreenAd != null && shareCacheFullScreenAd.getMediationManager() != null
                                && shareCacheFullScreenAd.getMediationManager().getBestEcpm() != null
                                && !TextUtils.isEmpty(shareCacheFullScreenAd.getMediationManager().getBestEcpm().getEcpm())) {
                            int shareCacheAdEcpm = parseEcpm(shareCacheFullScreenAd.getMediationManager().getBestEcpm().getEcpm());

                            if (shareCacheAdEcpm > 0) {
                                if (ad != null && ad.getMediationManager() != null
                                        && ad.getMediationManager().getBestEcpm() != null
                                        && !TextUtils.isEmpty(ad.getMediationManager().getBestEcpm().getEcpm())) {
                                    int adEcpm = parseEcpm(ad.getMediationManager().getBestEcpm().getEcpm());
                                    XLog.d("TouTiaoAdFactory", "Interaction shareCacheAdEcpm = " + shareCacheAdEcpm + ", adEcpm =  " + adEcpm + ", adPlaceId " + adPlaceId);
                                    if (shareCacheAdEcpm > adEcpm) {
                                        XLog.d("TouTiaoAdFactory", "Interaction 公共缓存池广告价值更高, adPlaceId " + adPlaceId);
                                        if (ad.getMediationManager() != null) {
                                            // Before the swap, the losing ad's bid data is written
                                            // to the SdkInfo and to the max-eCPM tracker.
                                            // showFullScreenAd then overwrites these SdkInfo
                                            // fields with the stashed ad's values, which leaves
                                            // the losing price only in loseEcpm.
                                            MediationAdEcpmInfo all = ad.getMediationManager().getBestEcpm();
                                            if (all != null) {
                                                XLog.d("TouTiaoAdFactory", "Interaction onFullScreenVideoCached2" + " position = " + position + ", Ecpm = " + all.getEcpm() + ", SdkName = " + all.getSdkName() + ", SlotId = " + all.getSlotId() + ", ReqBiddingType = " + all.getReqBiddingType());
                                                sdkInfo.setECPM(all.getEcpm());
                                                sdkInfo.setGromoreSource(all.getSdkName());
                                                sdkInfo.setGromoreCustomSource(all.getCustomSdkName());
                                                sdkInfo.setGromoreAdPlaceId(all.getSlotId());
                                                sdkInfo.setGromoreBiddingType(all.getReqBiddingType());
                                                TtSdkInitializer.updateMaxEcpm(adPlaceId, all.getEcpm());
                                            }
                                        }

                                        sdkInfo.setLoseEcpm(ad.getMediationManager().getBestEcpm().getEcpm());
                                        // The stash is consumed here, and the SdkInfo is marked as
                                        // served from the share cache.
                                        ad = shareCacheFullScreenAd;
                                        shareCacheFullScreenAd = null;
                                        sdkInfo.setUseShareCache(true);
                                    }
                                }
                            }
                        }
                        showFullScreenAd(ad, sdkInfo, position, adPlaceId, iAdListener);
                    }
                }
            });
        } catch (Exception exception) {
            XLog.e("TouTiaoAdFactory", "Interaction requestInteractionAd Exception:" + exception);
        }
    }

    /**
     * Records the ad's best-bid details, keeps it in fullScreenVideoAd and a new GmYyAd, attaches
     * the show, click and close callbacks, and only then reports onAdLoaded. Because of this
     * order, a show started from inside onAdLoaded already has its callbacks in place.
     */
    private void showFullScreenAd(TTFullScreenVideoAd ad, SdkInfo sdkInfo, int position, String adPlaceId, YyAdListener iAdListener) {
        if (ad != null && ad.getMediationManager() != null) {
            MediationAdEcpmInfo all2 = ad.getMediationManager().getBestEcpm();
            if (all2 != null) {
                XLog.d("TouTiaoAdFactory", "Interaction onFullScreenVideoCached" + " position = " + position + ", Ecpm = " + all2.getEcpm() + ", SdkName = " + all2.getSdkName() + ", SlotId = " + all2.getSlotId() + ", ReqBiddingType = " + all2.getReqBiddingType());
                sdkInfo.setECPM(all2.getEcpm());
                sdkInfo.setGromoreSource(all2.getSdkName());
                sdkInfo.setGromoreCustomSource(all2.getCustomSdkName());
                sdkInfo.setGromoreAdPlaceId(all2.getSlotId());
                sdkInfo.setGromoreBiddingType(all2.getReqBiddingType());
                TtSdkInitializer.updateMaxEcpm(adPlaceId, all2.getEcpm());
            }
        }
        fullScreenVideoAd = ad;
        // The wrapper handed to the caller; the local copy keeps the listener below bound to this
        // wrapper even if a later call replaces the gmYyAd field.
        GmYyAd shownGmYyAd = new GmYyAd(context, ad, adPlaceId, adType);
        gmYyAd = shownGmYyAd;
        gmYyAd.setSdkInfo(sdkInfo);
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                XLog.e("TouTiaoAdFactory", "Interaction onAdShow, adPlaceId " + adPlaceId);
                // At show time the SdkInfo is updated from the shown eCPM, which replaces the
                // best-bid values written at load, before the wrapper and the listener are told.
                if (ad.getMediationManager() != null) {
                    MediationAdEcpmInfo all = ad.getMediationManager().getShowEcpm();
                    if (all != null) {
                        XLog.d("TouTiaoAdFactory", "Interaction onAdShow" + " position = " + position + ", Ecpm = " + all.getEcpm() + ", SdkName = " + all.getSdkName() + ", SlotId = " + all.getSlotId() + ", ReqBiddingType = " + all.getReqBiddingType() + ", SegmentId = " + all.getSegmentId());
                        sdkInfo.setECPM(all.getEcpm());
                        sdkInfo.setGromoreSource(all.getSdkName());
                        sdkInfo.setGromoreCustomSource(all.getCustomSdkName());
                        sdkInfo.setGromoreAdPlaceId(all.getSlotId());
                        sdkInfo.setGromoreBiddingType(all.getReqBiddingType());
                        TtSdkInitializer.updateMaxEcpm(adPlaceId, all.getEcpm());
                    }
                }
                shownGmYyAd.setAdShow(sdkInfo);
                if (iAdListener != null) {
                    iAdListener.onAdShow(sdkInfo);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                XLog.e("TouTiaoAdFactory", "Interaction onAdVideoBarClick, adPlaceId " + adPlaceId);
                if (iAdListener != null) {
                    // Clicks and closes are forwarded to the caller first and then to the wrapper;
                    // a close is always reported with true as its second argument.
                    iAdListener.onAdClick(sdkInfo);
                }
                shownGmYyAd.setAdClick(sdkInfo);
            }

            @Override
            public void onAdClose() {
                XLog.e("TouTiaoAdFactory", "Interaction onAdClose, adPlaceId " + adPlaceId);
                if (iAdListener != null) {
                    iAdListener.onAdClose(sdkInfo, true);
                }
                shownGmYyAd.setAdClose(sdkInfo, true);
            }

            @Override
            public void onVideoComplete() {
                // Completion and skip are only logged; neither reaches iAdListener or the wrapper.
                XLog.d("TouTiaoAdFactory", "Interaction FullVideoAd complete, adPlaceId " + adPlaceId);


            }

            @Override
            public void onSkippedVideo() {
                XLog.d("TouTiaoAdFactory", "Interaction FullVideoAd skipped, adPlaceId " + adPlaceId);
            }

        });
        if (iAdListener != null) {
            iAdListener.onAdLoaded(sdkInfo, gmYyAd);
        }

    }

    /**
     * adType 为 3 时加载模板信息流广告，否则走 loadNativeAd
     * @param requestAdInfo
     * @param adListListener
     */
    @Override
    public void loadNativeTemplateAd(RequestAdInfo requestAdInfo,
                                     AdListListener adListListener) {
        // Any adType other than 3 is served as a plain feed request through loadNativeAd.
        if (adType != 3) {
            loadNativeAd(requestAdInfo, adListListener);
            return;
        }
        SdkInfo adInfo = requestAdInfo.getSdkInfo();
        String unitId = adInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        int adCount = requestAdInfo.getAdCount();
        int width = requestAdInfo.getWidth();
        // A missing width defaults to the screen width less 24dp; for example, on a 1080px screen
        // at density 3 this is 1080 - 72 = 1008px, which is converted back to dp for the slot.
        if (width <= 0) {
            width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(24);
        }
        // The ad count is capped at 3, and a count of 0 or below is passed through unchanged. A
        // height of 0 lets the SDK choose the express view height.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(unitId)
                .setSupportDeepLink(true)
                .setAdCount(Math.min(adCount, 3))
                .setExpressViewAcceptedSize(ConvertUtils.px2dp(width), 0)
                .setImageAcceptedSize(640, 320)
                .build();

        TtSdkInitializer.updateUserInfoForSegment(unitId, requestAdInfo);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this.context);

        ttAdNative.loadNativeExpressAd(adSlot, new FeedExpressLoadListener(this, adListListener, adInfo,
                position, unitId));
    }

    @Override
    public void destroy() {
        // Every release step runs inside one try block, so an exception part-way leaves the later
        // fields untouched; it is only printed.
        super.destroy();
        try {
            if (gmYyAd != null) {
                gmYyAd.release();
            }
            // Each held ad wrapper is released before the list is cleared and dropped, so a second
            // destroy call finds nothing to release.
            if (yyAds != null && yyAds.size() > 0) {
                for (YyAd yyAd : yyAds) {
                    yyAd.release();
                }
                yyAds.clear();
                yyAds = null;
            }

            if (expressAd != null) {
                expressAd.destroy();
            }
            if (fullScreenVideoAd != null) {
                fullScreenVideoAd = null;
            }

            if (bannerExpressAd != null) {
                bannerExpressAd.destroy();
                bannerExpressAd = null;
            }

            activity = null;


            if (shareCacheFullScreenAd != null) {
                shareCacheFullScreenAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getSource() {
        // Only adType 3 reports source 3; every other value reports source 12.
        if (adType == 3) {
            return AdSdkManager.getAdSourceName(3);
        }
        return AdSdkManager.getAdSourceName(12);
    }

    @Override
    public void loadBannerAd(final ViewGroup viewGroup,
                             final RequestAdInfo requestAdInfo,
                             final ActivityAdListener activityAdListener) {
        SdkInfo adInfo = requestAdInfo.getSdkInfo();
        String unitId = adInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        int adCount = requestAdInfo.getAdCount();
        int width = requestAdInfo.getWidth();
        int hight = requestAdInfo.getHeight();
        long requestId = adInfo.getRequestId();

        // A missing width falls back to the screen width. Only a negative height is derived, as
        // width * 3 / 20: for 1080px that is 162px. A height of 0 is passed as 0.
        if (width <= 0) {
            width = ScreenUtils.getScreenWidth();
        }

        if (hight < 0) {
            int screenWidth = width;
            int exWidth = screenWidth * 3 / 20;
            hight = exWidth;
        }
        // The container is hidden and emptied before loading, so no earlier banner stays visible;
        // the container goes to the listener, which fills it.
        viewGroup.setVisibility(View.GONE);
        viewGroup.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(unitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ConvertUtils.px2dp(width), ConvertUtils.px2dp(hight))
                .setImageAcceptedSize(640, 320)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("requestId", requestId)
                        .setExtraObject("positionId", position)
                        .setExtraObject("show_adn_load_error_detail", XLog.DEBUG)
                        .setBidNotify(true)
                        .build())
                .build();

        TtSdkInitializer.updateUserInfoForSegment(unitId, requestAdInfo);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this.context);

        ttAdNative.loadBannerExpressAd(adSlot, new BannerExpressLoadListener(this, activityAdListener,
                adInfo, position, unitId, viewGroup));
    }

    @Override
    public String getSdkVersion() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }

    /**
     * Requests one draw-feed express ad sized to the requested width and height, with each value
     * defaulting to the screen size when it is 0 or less, and passed in dp. The slot uses the
     * PRELOAD load type.
     */
    @Override
    public void loadExpressDrawFeedAd(final RequestAdInfo requestAdInfo,
                                      final AdListListener adListListener) {


        SdkInfo adInfo = requestAdInfo.getSdkInfo();
        String unitId = adInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();
        int expressWidth = requestAdInfo.getWidth();
        if (expressWidth <= 0) {
            expressWidth = ScreenUtils.getScreenWidth();
        }

        int expressHigth = requestAdInfo.getHeight();
        if (expressHigth <= 0) {
            expressHigth = ScreenUtils.getScreenHeight();
        }
        // The same live-activity fallback chain as the full-screen request: a context that is not
        // finishing, then the current activity, then a new AdActivity.
        Activity activity2;

        XLog.e("LogUtil", "yy ExpressDrawFeedAd getExpressDrawFeedAd start");
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            activity2 = (Activity) context;
        } else {
            activity2 = ActivityManager.getInstance().getCurrentActivity();
            if (activity2 == null || activity2.isFinishing()) {
                activity2 = new AdActivity(AdSdkManager.application);
            }
        }

        // This map is built here, but the draw slot below carries no mediation extras and never
        // uses it.
        Map<String, String> customData = getCustomData();
        if (customData == null) {
            customData = new HashMap<>();
        }
        customData.put("adRequestId", adInfo.getRequestIdStr());
        customData.put("adSource", String.valueOf(12));
        customData.put("requestId", String.valueOf(requestCode));
        customData.put("positionId", String.valueOf(position));
        XLog.e("LogUtil", "yy ExpressDrawFeedAd width = " + expressWidth + ", height =" + expressHigth);
        // Draw 视频广告 DrawFeedAd
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(unitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ConvertUtils.px2dp(expressWidth),
                        ConvertUtils.px2dp(expressHigth))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        TtSdkInitializer.updateUserInfoForSegment(unitId, requestAdInfo);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity2);

        ttAdNative.loadExpressDrawFeedAd(adSlot, new ExpressDrawLoadListener(this, adListListener,
                adInfo, position, unitId));
    }

    @Override
    public void loadInteractionAd(RequestAdInfo requestAdInfo, YyAdListener iAdListener) {
        // Chooses one of three request modes. Share-cache-only sends one request that compares its
        // result with any stash. Share cache sends two requests at once, one that only stashes and
        // one that competes. Otherwise one plain request is sent.
        boolean isUseShareCache = requestAdInfo.isUseShareCache();
        boolean isOnlyUseShareCache = requestAdInfo.isOnlyUseShareCache();
        XLog.e("TouTiaoAdFactory", "Interaction loadInteractionAd requestAdInfo:" + requestAdInfo);
        if (isOnlyUseShareCache) {
            // The clone keeps isOnlyUseShareCache set, so in requestInteractionAd its cached ad
            // goes through the comparison and is shown, not stashed.
            RequestAdInfo requestAdInfo2 = requestAdInfo.clone();
            requestAdInfo2.setUseShareCache(true);
            requestInteractionAd(requestAdInfo2, iAdListener);
            XLog.e("TouTiaoAdFactory", "Interaction requestInteractionAd2 end");
        } else if (isUseShareCache) {
            RequestAdInfo requestAdInfo2 = requestAdInfo.clone();
            requestAdInfo2.setUseShareCache(false);
            XLog.e("TouTiaoAdFactory", "Interaction loadInteractionAd requestAdInfo2:" + requestAdInfo2);

            // A one-element array gives the anonymous listener a field it can write: the stashing
            // request's error text is kept here and attached later to the result of the competing
            // request.
            final String[] errMsg = {""};
            // The original request keeps its share-cache flag, so its cached ad lands in
            // shareCacheFullScreenAd and this listener hears nothing about it; only an error
            // message is kept.
            requestInteractionAd(requestAdInfo, new YyAdListener() {
                @Override
                public void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd) {

                }

                @Override
                public void onAdError(SdkInfo sdkInfo, String message) {
                    errMsg[0] = message;
                }

                @Override
                public void onAdReady(SdkInfo sdkInfo) {

                }

                @Override
                public void onAdComplete(SdkInfo sdkInfo) {

                }

                @Override
                public void onAdClick(SdkInfo sdkInfo) {

                }

                @Override
                public void onAdClose(SdkInfo sdkInfo, boolean isSkip) {

                }

                @Override
                public void onAdShow(SdkInfo sdkInfo) {

                }
            });
            XLog.e("TouTiaoAdFactory", "Interaction requestInteractionAd1 end");
            // The clone has the share-cache flag off, so its cached ad competes with any stash,
            // and its failure falls back to the stash. Whether a stash exists depends on which SDK
            // callback arrives first; if this request finishes first, it is shown without
            // comparison.
            requestInteractionAd(requestAdInfo2, new YyAdListener() {
                @Override
                public void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd) {
                    if (iAdListener != null) {
                        // The stash request's error text is attached on both load and error, so
                        // the caller can see why no cached ad was available; it stays empty when
                        // no error has arrived yet.
                        sdkInfo.setCacheErrorMsg(errMsg[0]);
                        iAdListener.onAdLoaded(sdkInfo, yyAd);
                    }
                }

                @Override
                public void onAdError(SdkInfo sdkInfo, String message) {
                    if (iAdListener != null) {
                        sdkInfo.setCacheErrorMsg(errMsg[0]);
                        iAdListener.onAdError(sdkInfo, message);
                    }
                }

                @Override
                public void onAdReady(SdkInfo sdkInfo) {
                    if (iAdListener != null) {
                        iAdListener.onAdReady(sdkInfo);
                    }
                }

                @Override
                public void onAdComplete(SdkInfo sdkInfo) {
                    if (iAdListener != null) {
                        iAdListener.onAdComplete(sdkInfo);
                    }
                }

                @Override
                public void onAdClick(SdkInfo sdkInfo) {
                    if (iAdListener != null) {
                        iAdListener.onAdClick(sdkInfo);
                    }
                }

                @Override
                public void onAdClose(SdkInfo sdkInfo, boolean isSkip) {
                    if (iAdListener != null) {
                        iAdListener.onAdClose(sdkInfo, isSkip);
                    }
                }

                @Override
                public void onAdShow(SdkInfo sdkInfo) {
                    if (iAdListener != null) {
                        iAdListener.onAdShow(sdkInfo);
                    }
                }
            });
            XLog.e("TouTiaoAdFactory", "Interaction requestInteractionAd2 end");
        } else {
            requestInteractionAd(requestAdInfo, iAdListener);
        }
    }

    /**
     * Requests 1 to 3 feed ads for the requested width (default: screen width less 24dp). The
     * width is passed both as the express width in dp and, in pixels, as the nativeAdWidth extra.
     */
    @Override
    public void loadNativeAd(RequestAdInfo requestAdInfo, AdListListener adListListener) {
        SdkInfo adInfo = requestAdInfo.getSdkInfo();
        String unitId = adInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        int adCount = requestAdInfo.getAdCount();
        int width = requestAdInfo.getWidth();
        long requestId = adInfo.getRequestId();

        if (width <= 0) {
            width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(24);
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(unitId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(Math.min(adCount, 3)) // 1 ~ 3
                .setExpressViewAcceptedSize(width > 0 ? ConvertUtils.px2dp(width) : 0,
                        0)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("requestId", requestId)
                        .setExtraObject("positionId", position)
                        .setExtraObject("nativeAdWidth", width)
                        .setExtraObject("show_adn_load_error_detail", XLog.DEBUG)
                        .setBidNotify(true)
                        .build());
        // User data is added to the slot only when it is non-empty.
        String userData = requestAdInfo.getUserData();
        if (!TextUtils.isEmpty(userData)) {
            builder.setUserData(userData);
        }
        AdSlot adSlot = builder.build();
        TtSdkInitializer.updateUserInfoForSegment(unitId, requestAdInfo);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

        ttAdNative.loadFeedAd(adSlot, new FeedAdLoadListener(this, unitId, adListListener, adInfo,
                position));
    }

    /**
     * Requests a reward video sized to the full screen in dp. The callbackWhenCached flag is
     * passed to RewardVideoListener, which owns all the result callbacks.
     */
    @Override
    public void loadRewardVideoAd(RequestAdInfo requestAdInfo,
                                  RewardVideoAdListener rewardVideoListener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        long requestId = sdkInfo.getRequestId();
        boolean callbackWhenCached = requestAdInfo.isCallbackWhenCached();
        XLog.e("TouTiaoAdFactory", "RewardVideo position:" + position + ", adPlaceId " + adPlaceId);
        // The same live-activity fallback chain as the full-screen request is used to create the
        // loader.
        Activity activity2;
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            activity2 = (Activity) context;
        } else {
            activity2 = ActivityManager.getInstance().getCurrentActivity();
            if (activity2 == null || activity2.isFinishing()) {
                activity2 = new AdActivity(AdSdkManager.application);
            }
        }

        Map<String, String> customData = getCustomData();
        if (customData == null) {
            customData = new HashMap<>();
        }
        customData.put("adRequestId", sdkInfo.getRequestIdStr());
        customData.put("adSource", String.valueOf(12));
        customData.put("requestId", String.valueOf(requestId));
        customData.put("positionId", String.valueOf(position));
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPlaceId)
                .setSupportDeepLink(true)
                .setUserID("")
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(ConvertUtils.px2dp(ScreenUtils.getScreenWidth()),
                        ConvertUtils.px2dp(ScreenUtils.getScreenHeight()))
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("requestId", requestId)
                        .setExtraObject("positionId", position)
                        .setExtraObject("adRequestId", sdkInfo.getRequestIdStr())
                        .setExtraObject("adSource", String.valueOf(12))
                        .setExtraObject("gromoreExtra", GsonUtils.toJson(customData))
                        .setExtraObject("show_adn_load_error_detail", XLog.DEBUG)
                        .setBidNotify(true)
                        .build())
                .build();
        TtSdkInitializer.updateUserInfoForSegment(adPlaceId, requestAdInfo);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity2);

        ttAdNative.loadRewardVideoAd(adSlot, new RewardVideoListener(this, adPlaceId,
                rewardVideoListener, sdkInfo, callbackWhenCached, position));
    }




    @Override
    public void loadSplashAd(Activity activity,
                             RequestAdInfo requestAdInfo,
                             final ViewGroup viewGroup,
                             final AdCheckListener adListener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        long requestId = sdkInfo.getRequestId();
        int sdkTimeOutMillis = requestAdInfo.getSdkTimeOutMillis();
        XLog.e("TouTiaoAdFactory", "SplashAd position = " + position + ", adPlaceId = " + adPlaceId);
        // A null activity fails at once through the listener, or silently when there is no
        // listener, since the loader must be created from it.
        if (activity == null) {
            if (adListener != null) {
                adListener.onAdError(sdkInfo, "activity is null");
            }
            return;
        }
        // The names are swapped: adActWidth holds the height and adActHigth holds the width, and
        // the image size below is set as (width, height). The sizes come from the request, then
        // from the container's current size, then from the screen.
        int adActWidth = requestAdInfo.getHeight();
        int adActHigth = requestAdInfo.getWidth();
        // The container's size is 0 until it has been laid out, so a container that has not been
        // laid out yet drops through to the screen-size fallback: on a 1080x2400 screen the slot
        // asks for 1080 x 2400.
        if (adActWidth <= 0 || adActHigth <= 0) {
            adActWidth = viewGroup.getHeight();
            adActHigth = viewGroup.getWidth();
        }

        if (adActWidth <= 0 || adActHigth <= 0) {
            adActHigth = ScreenUtils.getScreenWidth();
            adActWidth = ScreenUtils.getScreenHeight();
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adPlaceId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adActHigth, adActWidth)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setSplashPreLoad(true)
                        .setUseSurfaceView(true)
                        .setExtraObject("requestId", requestId)
                        .setExtraObject("positionId", position)
                        .setExtraObject("show_adn_load_error_detail", XLog.DEBUG)
                        .setBidNotify(true)
                        .build())

                .build();

        TtSdkInitializer.updateUserInfoForSegment(adPlaceId, requestAdInfo);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The request timeout is passed to the loader, and the container goes to the listener,
        // which places the splash view in it.
        adNative.loadSplashAd(adSlot, new SplashLoadListener(this, adPlaceId, adListener, sdkInfo,
                        position, viewGroup), sdkTimeOutMillis);
    }


    /**
     * Served by the same full-screen path, including the share-cache modes.
     */
    @Override
    public void loadNewInteractionAd(RequestAdInfo requestAdInfo, YyAdListener iAdListener) {
        loadInteractionAd(requestAdInfo, iAdListener);
    }


}
