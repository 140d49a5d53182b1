/*
 * Adapts the TopOn (AnyThink) SDK to the DefaultAdFactory contract by loading banner,
 * interstitial, native, rewarded video and splash ads for a requested ad place. Each loader takes
 * the place id from the request's SdkInfo and the position from the RequestAdInfo. It pushes a
 * per-place custom map through applyUserSegment before requesting, then relays SDK callbacks to
 * the caller's listener with that same SdkInfo. Show callbacks that receive ad info fill SdkInfo
 * with the eCPM and network details. They also store the place's highest eCPM in the "ad_ecpm"
 * SharedPreferences file and bump the position's show count, and applyUserSegment feeds both
 * values into later requests. SDK objects and wrappers are kept in fields so that destroy() can
 * release them.
 */
package com.elvetor.ad.topon;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.DefaultAdFactory;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.interfaces.ActivityAdListener;
import com.elvetor.ad.main.PermissionSettings;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.SPUtils;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XSystemUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopOnAdFactory extends DefaultAdFactory {
    /**
     * Kept so the load callback can show the same instance and destroy() can release it.
     */
    private ATSplashAd atSplashAd = null;
    /**
     * Package-visible because NativeLoadListener2 reads it in onNativeAdLoaded to fetch the loaded
     * ad. It is replaced on every native load.
     */
    ATNative mATNative = null;
    /**
     * Replaced on every banner load; destroy() destroys and clears it.
     */
    private ATBannerView bannerView;
    private Activity mActivity;
    /**
     * Created on the first interstitial load and reused by later ones.
     */
    private ATInterstitial mInterstitialAd = null;
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Filled by NativeLoadListener2 on a successful native load, and released and nulled by
     * destroy().
     */
    List<YyAd> topOnNativeAdList;
    /**
     * Set when an interstitial or rewarded ad loads. The show, click, close and reward callbacks
     * forward to these wrappers when they are non-null.
     */
    private TopOnAd topOnInteractionAd, topOnRewardAd;
    /**
     * Screen size is read once when the factory is built. The width serves as the fallback width
     * for banner and native requests.
     */
    private int mScreenWidth = ScreenUtils.getScreenWidth();
    private int mScreenHeight = ScreenUtils.getScreenHeight();

    public TopOnAdFactory(Context context) {
        super(context);
    }

    // ecpm这里统一成分
    private int getMaxEcpm(String codeId) {
        // Returns -1 when no value is stored under "max_" + codeId or when reading fails, so any
        // positive stored eCPM beats it.
        int value = -1;
        try {
            value = com.blankj.utilcode.util.SPUtils.getInstance("ad_ecpm").getInt("max_" + codeId, -1);
        } catch (Exception e) {
            XLog.d("TopOnAdFactory", "=scenarios= getMaxEcpm Exception = " + e);
        }
        return value;
    }

    final void updateMaxEcpm(String codeId, double ecpm) {
        XLog.d("TopOnAdFactory", "=scenarios= updateMaxEcpm adPlaceId = " + codeId + ", ecpm = " + ecpm);
        // Scales to hundredths and truncates, so an eCPM of 12.345 gives 1234. Anything under 0.01
        // gives 0 and is not stored.
        int value = (int) (ecpm * 100);
        if (value > 0) {
            try {
                int max = getMaxEcpm(codeId);
                // The stored value only ever rises. With 1500 stored, a new value of 1234 leaves
                // it at 1500.
                if (value > max) {
                    com.blankj.utilcode.util.SPUtils.getInstance("ad_ecpm").put("max_" + codeId, value);
                }
            } catch (Exception e) {
                XLog.d("TopOnAdFactory", "=scenarios= updateMaxEcpm Exception = " + e);
            }
        }
    }

    // 把策略、场景值、展示次数、请求次数和最高ecpm传给广告位的自定义分组
    private void applyUserSegment(String codeId, RequestAdInfo info) {
        try {
            // Values have mixed types: strategy_id and scenarios are strings, while etimes,
            // requestTimes and value_id are ints.
            Map<String, Object> customMap = new HashMap<>();
            int attributionType = PermissionSettings.getAttributionType();
            // An attribution type of 0 or below leaves strategy_id out of the map.
            if (attributionType > 0) {
                customMap.put("strategy_id", "" + attributionType);
            }
            if (info != null) {
                int scenarios = info.getRequestPlace();
                // Request place 1 is sent as "splash" and any other place as its number text, so 4
                // becomes "4". loadSplashAd uses the same mapping when it enters a scenario.
                if (scenarios == 1) {
                    customMap.put("scenarios", "splash");
                } else {
                    customMap.put("scenarios", "" + scenarios);
                }
                XLog.d("TopOnAdFactory", "=scenarios= updateUserInfoForSegment attributionType = " + attributionType + ", scenarios = " + scenarios);
                Map<String, String> infoMap = info.getCustomMap();
                if (infoMap != null && infoMap.size() > 0) {
                    XLog.d("TopOnAdFactory", "=scenarios= customMap = " + infoMap);
                    // The caller's map is merged after strategy_id and scenarios, so its entries
                    // override those keys when the names clash.
                    customMap.putAll(infoMap);
                }
                int position = info.getPosition();
                // Positions of 0 or below send no etimes. The count comes from
                // SPUtils.addAdShowTimes, which every show callback in this class and
                // NativeEventListener calls.
                if (position > 0) {
                    int showTimes = SPUtils.getAdShowTimes(position);
                    customMap.put("etimes", showTimes);
                    XLog.d("TopOnAdFactory", "=scenarios= updateUserInfoForSegment etimes = " + showTimes);
                }
                SdkInfo sdkInfo = info.getSdkInfo();
                if (sdkInfo != null) {
                    int reqTimes = sdkInfo.getRequestTimes();
                    XLog.d("TopOnAdFactory", "=scenarios= updateUserInfoForSegment requestTimes = " + reqTimes);
                    // requestTimes is never sent below 1; a count of 0 or less is sent as 1.
                    if (reqTimes > 0) {
                        customMap.put("requestTimes", reqTimes);
                    } else {
                        customMap.put("requestTimes", 1);
                    }
                }
            } else {
                XLog.d("TopOnAdFactory", "=scenarios= updateUserInfoForSegment attributionType = " + attributionType + ", scenarios = null");
            }
            // This part runs whether or not info is null. value_id appears only once a show with
            // an eCPM of at least 0.01 has been recorded for this place.
            int ecpm = getMaxEcpm(codeId);
            if (ecpm > 0) {
                XLog.d("TopOnAdFactory", "=scenarios= updateUserInfoForSegment value_id = " + ecpm);
                customMap.put("value_id", ecpm);
            }
            // Registers the map for this place id in the SDK. Each loader calls this before it
            // starts the request, so the request carries the current values.
            ATSDK.initPlacementCustomMap(codeId, customMap);
        } catch (Exception e) {

        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the TopOn objects held here.
        super.destroy();
        try {
            if (atSplashAd != null) {
                atSplashAd.onDestory();
            }
            if (topOnInteractionAd != null) {
                topOnInteractionAd.release();
            }
            // Each native wrapper is released, then the list is cleared and nulled so a second
            // destroy() skips this block.
            if (topOnNativeAdList != null && topOnNativeAdList.size() > 0) {
                for (YyAd ad : topOnNativeAdList) {
                    ad.release();
                }
                topOnNativeAdList.clear();
                topOnNativeAdList = null;
            }
            // Nulling the view also makes a late onBannerLoaded callback skip adding it to the
            // container.
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
            mActivity = null;
        } catch (Exception e) {
            // Exceptions are caught and printed, so destroy() does not throw.
            e.printStackTrace();
        }
    }

    @Override
    public void loadBannerAd(ViewGroup container, RequestAdInfo requestInfo, ActivityAdListener listener) {
        // This SdkInfo is shared by all the callbacks below and is changed in place by
        // onBannerShow.
        SdkInfo sdkInfo = requestInfo.getSdkInfo();
        String codeId = sdkInfo.getAdPlaceId();
        int position = requestInfo.getPosition();
        long requestId = sdkInfo.getRequestId();
        int timeOutMillis = requestInfo.getSdkTimeOutMillis();

        int width = requestInfo.getWidth();
        int height = requestInfo.getHeight();
        // A width of 0 or below falls back to the full screen width. A height of 0 or below is
        // derived, at a 6.4:1 ratio, so a 1080 px width gives 168 px.
        if (width <= 0) {
            width = mScreenWidth;
        }
        if (height <= 0) {
            height = (int) (width / 6.4f);
        }
        // The container is hidden and emptied until a banner loads, so earlier content is not left
        // on screen. A failed load leaves it hidden.
        container.setVisibility(View.GONE);
        container.removeAllViews();
        // Each call replaces the field with a fresh view bound to this request's place id.
        bannerView = new ATBannerView(context);
        bannerView.setPlacementId(codeId);
        Map<String, Object> localMap = new HashMap<>();
        //banner宽度
        localMap.put("key_width", width);
        //banner高度
        localMap.put("key_height", height);
        // The size computed above reaches the SDK only through these two local extras.
        bannerView.setLocalExtra(localMap);

        // The custom map is registered before loadAd so that this request carries it.
        applyUserSegment(codeId, requestInfo);

        bannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onBannerLoaded() {
                XLog.d("TopOnAdFactory", "banner onBannerLoaded");
                // The view is null if destroy() ran before the load finished, and then the
                // container stays hidden.
                if (bannerView != null && container != null) {
                    container.removeAllViews();
                    container.addView(bannerView);
                    // This is the only place the container is made visible.
                    container.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                String error;
                if (adError != null) {
                    error = "code is " + adError.getCode() + ", msg is " + adError.getDesc();
                } else {
                    error = "unknown";
                }
                XLog.e("TopOnAdFactory", "banner onBannerFailed " + error + ", adPlaceId " + codeId);
                if (listener != null) {
                    listener.onAdError(sdkInfo, error);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "banner onBannerAutoRefreshed");
            }

            // A failed auto-refresh is reported to the listener as onAdError, the same as a failed
            // load, even after a banner has been shown.
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                String error;
                if (adError != null) {
                    error = "code is " + adError.getCode() + ", msg is " + adError.getDesc();
                } else {
                    error = "unknown";
                }
                XLog.e("TopOnAdFactory", "banner onBannerAutoRefreshFail " + error + ", adPlaceId " + codeId);
                if (listener != null) {
                    listener.onAdError(sdkInfo, error);
                }
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "banner onBannerShow");
                if (entity != null) {
                    XLog.d("TopOnAdFactory", "banner position = " + position
                            + ", Ecpm = " + entity.getEcpm() * 100
                            + ", SdkName = " + entity.getNetworkName()
                            + ", SdkId = " + entity.getNetworkFirmId()
                            + ", SlotId = " + entity.getNetworkPlacementId());
                    // The eCPM is stored as text times 100, so 2.0 becomes "200.0". updateMaxEcpm
                    // receives the unscaled value.
                    sdkInfo.setECPM("" + entity.getEcpm() * 100);
                    String sdkId = mapNetworkFirmId(entity.getNetworkFirmId());
                    sdkInfo.setGromoreSource(sdkId);
                    sdkInfo.setGromoreCustomSource(entity.getNetworkName());
                    sdkInfo.setGromoreAdPlaceId(entity.getNetworkPlacementId());
                    updateMaxEcpm(codeId, entity.getEcpm());

                }
                if (listener != null) {
                    listener.onAdShow(sdkInfo);
                }
                // Counted on every banner show, including shows from auto-refresh if the SDK calls
                // this callback for them.
                SPUtils.addAdShowTimes(position);
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "banner onBannerClicked");
                if (listener != null) {
                    listener.onAdClick(sdkInfo);
                }
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "banner onBannerClose");
                if (listener != null) {
                    // Close is reported with true here, as in the interstitial, reward and splash
                    // close paths.
                    listener.onAdClose(sdkInfo, true);
                }
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                XLog.d("TopOnAdFactory", "banner onDownloadConfirm");
            }

            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo adInfo, boolean isDeeplinkSuccess) {
                XLog.d("TopOnAdFactory", "banner onDeeplinkCallback");
            }
        });
        bannerView.loadAd();
    }

    @Override
    public void loadInteractionAd(RequestAdInfo requestInfo, YyAdListener yyAdListener) {
        SdkInfo sdkInfo = requestInfo.getSdkInfo();
        String codeId = sdkInfo.getAdPlaceId();
        int position = requestInfo.getPosition();
        long requestId = sdkInfo.getRequestId();
        XLog.e("TopOnAdFactory", "Interaction position:" + position + ", adPlaceId " + codeId);

        // The map comes from the base class and a new one is used when it is null. Four request
        // keys are added. adSource is 17, the same code getSource passes to AdSdkManager.
        Map<String, String> tmpCustomMap = getCustomData();
        if (tmpCustomMap == null) {
            tmpCustomMap = new HashMap<>();
        }
        tmpCustomMap.put("adRequestId", sdkInfo.getRequestIdStr());
        tmpCustomMap.put("adSource", String.valueOf(17));
        tmpCustomMap.put("requestId", String.valueOf(requestId));
        tmpCustomMap.put("positionId", String.valueOf(position));
        // Only the first call constructs the interstitial. Later calls reuse that instance and
        // replace its local extras and listener before loading.
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(context, codeId);
        }
        // The map is serialized as JSON, so position 3 appears as "positionId":"3". Key order
        // follows the HashMap.
        String customData = GsonUtils.toJson(tmpCustomMap);
        Map<String, Object> localMap = new HashMap<>();
        // The JSON travels twice: to the SDK as user_custom_data, and to the TopOnAd wrapper
        // through setShowCustomExt.
        localMap.put("user_id", XSystemUtil.getAndroidId(context));
        localMap.put("user_custom_data", customData);
        mInterstitialAd.setLocalExtra(localMap);

        applyUserSegment(codeId, requestInfo);

        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
                                          @Override
                                          public void onInterstitialAdLoaded() {
                                              // Each successful load creates a new wrapper that
                                              // replaces the last one, so destroy() releases only
                                              // the latest.
                                              topOnInteractionAd = new TopOnAd(context, mInterstitialAd, codeId);
                                              topOnInteractionAd.setSdkInfo(sdkInfo);
                                              topOnInteractionAd.setShowCustomExt(customData);
                                              if (yyAdListener != null) {
                                                  yyAdListener.onAdLoaded(sdkInfo, topOnInteractionAd);
                                              }
                                          }

                                          @Override
                                          public void onInterstitialAdLoadFail(AdError adError) {
                                              String error;
                                              if (adError != null) {
                                                  error = "code is " + adError.getCode() + ", msg is " + adError.getDesc();
                                              } else {
                                                  error = "unknown";
                                              }
                                              XLog.e("TopOnAdFactory", "onInterstitialAdLoadFail adPlaceId:" + codeId + ",onError " + error);
                                              if (yyAdListener != null) {
                                                  yyAdListener.onAdError(sdkInfo, error);
                                              }

                                          }

                                          @Override
                                          public void onInterstitialAdClicked(ATAdInfo adInfo) {
                                              XLog.e("TopOnAdFactory", "Interaction onAdVideoBarClick, adPlaceId " + codeId);
                                              if (yyAdListener != null) {
                                                  yyAdListener.onAdClick(sdkInfo);
                                              }
                                              // The click goes to the listener first and then to
                                              // the wrapper, while on show the wrapper is updated
                                              // first.
                                              if (topOnInteractionAd != null) {
                                                  topOnInteractionAd.setAdClick(sdkInfo);
                                              }
                                          }

                                          @Override
                                          public void onInterstitialAdShow(ATAdInfo entity) {
                                              XLog.e("TopOnAdFactory", "Interaction onAdShow, adPlaceId " + codeId);
                                              if (entity != null) {
                                                  XLog.d("TopOnAdFactory", "Interaction position = " + position
                                                          + ", Ecpm = " + entity.getEcpm() * 100
                                                          + ", SdkName = " + entity.getNetworkName()
                                                          + ", SdkId = " + entity.getNetworkFirmId()
                                                          + ", SlotId = " + entity.getNetworkPlacementId());
                                                  // Same bookkeeping as the other show callbacks: eCPM
                                                  // times 100 as text, mapped network source, network
                                                  // name, slot id, then the peak eCPM update.
                                                  sdkInfo.setECPM("" + entity.getEcpm() * 100);
                                                  String sdkId = mapNetworkFirmId(entity.getNetworkFirmId());
                                                  sdkInfo.setGromoreSource(sdkId);
                                                  sdkInfo.setGromoreCustomSource(entity.getNetworkName());
                                                  sdkInfo.setGromoreAdPlaceId(entity.getNetworkPlacementId());
                                                  updateMaxEcpm(codeId, entity.getEcpm());
                                              }
                                              if (topOnInteractionAd != null) {
                                                  topOnInteractionAd.setAdShow(sdkInfo);
                                              }
                                              if (yyAdListener != null) {
                                                  yyAdListener.onAdShow(sdkInfo);
                                              }
                                              // Feeds the etimes value that applyUserSegment sends
                                              // on later requests for this position.
                                              SPUtils.addAdShowTimes(position);
                                          }

                                          @Override
                                          public void onInterstitialAdClose(ATAdInfo adInfo) {
                                              XLog.e("TopOnAdFactory", "Interaction onAdClose, adPlaceId " + codeId);
                                              if (yyAdListener != null) {
                                                  yyAdListener.onAdClose(sdkInfo, true);
                                              }
                                              if (topOnInteractionAd != null) {
                                                  topOnInteractionAd.setAdClose(sdkInfo, true);
                                              }
                                          }

                                          @Override
                                          public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                                          }

                                          @Override
                                          public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {

                                          }

                                          @Override
                                          public void onInterstitialAdVideoError(AdError adError) {
                                              // A video error is reported as onAdError even though
                                              // onAdLoaded has already fired for this ad.
                                              String error;
                                              if (adError != null) {
                                                  error = "code is " + adError.getCode() + ", msg is " + adError.getDesc();
                                              } else {
                                                  error = "unknown";
                                              }
                                              XLog.e("TopOnAdFactory", "onInterstitialAdVideoError adPlaceId:" + codeId + ",onError " + error);
                                              if (yyAdListener != null) {
                                                  yyAdListener.onAdError(sdkInfo, error);
                                              }
                                          }

                                          @Override
                                          public void onDeeplinkCallback(ATAdInfo adInfo, boolean isDeeplinkSuccess) {

                                          }

                                          @Override
                                          public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                                          }
                                      }

        );

        mInterstitialAd.load();
    }


    @Override
    public void loadNativeAd(RequestAdInfo requestInfo, final AdListListener listener) {
        SdkInfo sdkInfo = requestInfo.getSdkInfo();
        String codeId = sdkInfo.getAdPlaceId();
        int position = requestInfo.getPosition();
        int tempWidth = requestInfo.getWidth();
        // A width of 0 or below falls back to the screen width minus 24 dp. On a 1080 px screen at
        // density 3, that is 1080 − 72 = 1008 px.
        if (tempWidth <= 0) {
            tempWidth = mScreenWidth - ConvertUtils.dp2px(24.0f);
        }

        // Registered before the ATNative is built and the request is made.
        applyUserSegment(codeId, requestInfo);
        // Stored in the field because NativeLoadListener2 reads mATNative, not this local, when
        // the load finishes.
        mATNative = new ATNative(context, codeId, new NativeLoadListener2(this, codeId, position, sdkInfo, listener));
        // 设置期望的广告渲染尺寸
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", tempWidth);
        localMap.put("tt_image_height", 0);
        localMap.put("gdtad_height", -2);
        // The width is passed to the SDK only through these local extras.
        mATNative.setLocalExtra(localMap);

        //调用请求广告
        mATNative.makeAdRequest();
    }

    @Override
    public void loadRewardVideoAd(RequestAdInfo requestInfo, RewardVideoAdListener rewardVideoAdListener) {
        SdkInfo sdkInfo = requestInfo.getSdkInfo();
        String codeId = sdkInfo.getAdPlaceId();
        int position = requestInfo.getPosition();
        long requestId = sdkInfo.getRequestId();
        XLog.e("TopOnAdFactory", "RewardVideo position:" + position + ", adPlaceId " + codeId);
        // Builds the same four-key custom data and JSON as loadInteractionAd.
        Map<String, String> tmpCustomMap = getCustomData();
        if (tmpCustomMap == null) {
            tmpCustomMap = new HashMap<>();
        }
        tmpCustomMap.put("adRequestId", sdkInfo.getRequestIdStr());
        tmpCustomMap.put("adSource", String.valueOf(17));
        tmpCustomMap.put("requestId", String.valueOf(requestId));
        tmpCustomMap.put("positionId", String.valueOf(position));

        // Only the first call constructs the rewarded ad. Later calls reuse it and replace its
        // extras and listener.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(context, codeId);
        }
        String customData = GsonUtils.toJson(tmpCustomMap);

        Map<String, Object> localMap = new HashMap<>();
        localMap.put("user_id", XSystemUtil.getAndroidId(context));
        localMap.put("user_custom_data", customData);
        mRewardVideoAd.setLocalExtra(localMap);

        applyUserSegment(codeId, requestInfo);

        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Each successful load replaces the wrapper that the show, click, close and reward
                // callbacks below forward to.
                topOnRewardAd = new TopOnAd(context, mRewardVideoAd, codeId);
                topOnRewardAd.setSdkInfo(sdkInfo);
                topOnRewardAd.setShowCustomExt(customData);
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onAdLoaded(sdkInfo, topOnRewardAd);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                String error;
                if (adError != null) {
                    error = "code is " + adError.getCode() + ", msg is " + adError.getDesc();
                } else {
                    error = "unknown";
                }
                XLog.e("TopOnAdFactory", "RewardVideo onError " + error + ", adPlaceId " + codeId);
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onAdError(sdkInfo, error);
                }
            }

            // Play start is treated as the show event: it fills SdkInfo, updates the peak eCPM,
            // notifies, and bumps the show count.
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "RewardVideo onAdShow, adPlaceId " + codeId);
                if (entity != null) {
                    XLog.d("TopOnAdFactory", "RewardVideo position = " + position
                            + ", Ecpm = " + entity.getEcpm() * 100
                            + ", SdkName = " + entity.getNetworkName()
                            + ", SdkId = " + entity.getNetworkFirmId()
                            + ", SlotId = " + entity.getNetworkPlacementId());
                    sdkInfo.setECPM("" + entity.getEcpm() * 100);
                    String sdkId = mapNetworkFirmId(entity.getNetworkFirmId());
                    sdkInfo.setGromoreSource(sdkId);
                    sdkInfo.setGromoreCustomSource(entity.getNetworkName());
                    sdkInfo.setGromoreAdPlaceId(entity.getNetworkPlacementId());
                    updateMaxEcpm(codeId, entity.getEcpm());
                }
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onAdShow(sdkInfo);
                }
                if (topOnRewardAd != null) {
                    topOnRewardAd.setAdShow(sdkInfo);
                }
                SPUtils.addAdShowTimes(position);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "RewardVideo onRewardedVideoAdPlayEnd");
            }

            // A failed playback is only logged; the listener and wrapper are not told.
            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "RewardVideo onRewardedVideoAdPlayFailed adError = " + adError);
            }

            // Close goes to the listener first, then to the wrapper.
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "RewardVideo onAdClose, adPlaceId " + codeId);
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onAdClose(sdkInfo, true);
                }
                if (topOnRewardAd != null) {
                    topOnRewardAd.setAdClose(sdkInfo, true);
                }
            }

            // Second-reward and replay callbacks are logged only and reach no listener.
            @Override
            public void onAgainRewardFailed(ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "RewardVideo onAgainRewardFailed");
            }

            @Override
            public void onAgainReward(ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "RewardVideo onAgainReward");
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "RewardVideo onAdVideoBarClick, adPlaceId " + codeId);
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onAdClick(sdkInfo);
                }
                if (topOnRewardAd != null) {
                    topOnRewardAd.setAdClick(sdkInfo);
                }
            }

            // The SDK reward callback becomes onRewardVerify on the listener and setRewardVerify
            // on the wrapper, in that order.
            @Override
            public void onReward(ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "RewardVideo onRewardVerify adPlaceId " + codeId + ", atAdInfo = " + entity);
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onRewardVerify(sdkInfo);
                }
                if (topOnRewardAd != null) {
                    topOnRewardAd.setRewardVerify(sdkInfo);
                }
            }

            @Override
            public void onRewardFailed(ATAdInfo entity) {
                XLog.d("TopOnAdFactory", "RewardVideo onRewardFailed");
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                XLog.d("TopOnAdFactory", "RewardVideo onDownloadConfirm");
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
                XLog.d("TopOnAdFactory", "RewardVideo onDeeplinkCallback");
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
                XLog.d("TopOnAdFactory", "RewardVideo onRewardedVideoAdAgainPlayStart");
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
                XLog.d("TopOnAdFactory", "RewardVideo onRewardedVideoAdAgainPlayEnd");
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                XLog.d("TopOnAdFactory", "RewardVideo onRewardedVideoAdAgainPlayFailed");
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
                XLog.d("TopOnAdFactory", "RewardVideo onRewardedVideoAdAgainPlayClicked");
            }
        });
        mRewardVideoAd.load();
    }

    @Override
    public void loadSplashAd(final Activity activity, RequestAdInfo requestInfo, ViewGroup container, final AdCheckListener listener) {
        SdkInfo sdkInfo = requestInfo.getSdkInfo();
        String codeId = sdkInfo.getAdPlaceId();
        int position = requestInfo.getPosition();
        int timeOutMillis = requestInfo.getSdkTimeOutMillis();

        XLog.e("TopOnAdFactory", "SplashAd position = " + position + ", adPlaceId = " + codeId);
        // With no activity, the error is reported and the method returns before registering the
        // custom map or creating the splash ad.
        if (activity == null) {
            if (listener != null) {
                listener.onAdError(sdkInfo, "activity is null");
            }
            return;
        }

        applyUserSegment(codeId, requestInfo);

        // The splash ad is bound to this activity and place id, and timeOutMillis is passed as the
        // SDK load timeout.
        atSplashAd = new ATSplashAd(activity, codeId, new ATSplashAdListener() {
            @Override
            public void onAdClick(ATAdInfo entity) {
                XLog.e("TopOnAdFactory", "SplashAd onAdClicked, adPlaceId " + codeId);
                if (listener != null) {
                    listener.onAdClick(sdkInfo);
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                XLog.e("TopOnAdFactory", "SplashAd onAdShow, adPlaceId " + codeId);
                if (entity != null) {
                    XLog.d("TopOnAdFactory", "SplashAd position = " + position
                            + ", Ecpm = " + entity.getEcpm() * 100
                            + ", SdkName = " + entity.getNetworkName()
                            + ", SdkId = " + entity.getNetworkFirmId()
                            + ", SlotId = " + entity.getNetworkPlacementId());
                    sdkInfo.setECPM("" + entity.getEcpm() * 100);
                    String sdkId = mapNetworkFirmId(entity.getNetworkFirmId());
                    sdkInfo.setGromoreSource(sdkId);
                    sdkInfo.setGromoreCustomSource(entity.getNetworkName());
                    sdkInfo.setGromoreAdPlaceId(entity.getNetworkPlacementId());
                    updateMaxEcpm(codeId, entity.getEcpm());
                }
                if (listener != null) {
                    listener.onAdShow(sdkInfo);
                }
                SPUtils.addAdShowTimes(position);
            }

            @Override
            public void onNoAdError(AdError adError) {
                String error;
                if (adError != null) {
                    error = "code is " + adError.getCode() + ", msg is " + adError.getDesc();
                } else {
                    error = "unknown";
                }
                XLog.e("TopOnAdFactory", "SplashAd onError " + error + ", adPlaceId " + codeId);
                if (listener != null) {
                    listener.onAdError(sdkInfo, error);
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                XLog.e("TopOnAdFactory", "SplashAd onAdSkip, adPlaceId " + codeId);
                // Dismissal, however it happens, is reported as onAdClose with true.
                if (listener != null) {
                    listener.onAdClose(sdkInfo, true);
                }
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                XLog.e("TopOnAdFactory", "SplashAd onAdLoaded isTimeout = " + isTimeout + ", adPlaceId " + codeId);
                // A load that finished past the timeout is reported as a "Timeout" error and is
                // not shown.
                if (isTimeout) {
                    if (listener != null) {
                        listener.onAdError(sdkInfo, "Timeout");
                    }
                } else {
                    if (listener != null) {
                        // If the listener rejects the ad, the method returns without calling
                        // onAdReceived or showing. With no listener, the ad is shown directly.
                        boolean isValid = listener.checkAdValid(sdkInfo);
                        if (!isValid) {
                            // 监听方判定当前不展示开屏广告
                            XLog.e("TopOnAdFactory", "SplashAd 不需要展示, adPlaceId " + codeId);
                            return;
                        }
                    }
                    if (listener != null) {
                        // The listener is told the ad was received, with no ad object, just before
                        // the ad is shown in the container.
                        listener.onAdReceived(sdkInfo, null);
                    }
                    if (atSplashAd != null) {
                        int mRequestPlace = 0;
                        if (requestInfo != null) {
                            mRequestPlace = requestInfo.getRequestPlace();
                        }
                        XLog.d("TopOnAdFactory", "=scenarios=  splash onAdLoaded requestPlace = " + mRequestPlace + ", adPlaceId = " + codeId);
                        // For a request place above 0, the scenario is entered first and then the
                        // ad is shown under the place number as text. Place 1 enters "splash" but
                        // shows with "1", and place 5 uses "5" for both. Other places show without
                        // a scenario.
                        if (mRequestPlace > 0) {
                            if(mRequestPlace == 1){
                                ATSplashAd.entryAdScenario(codeId,"splash");
                            }else{
                                ATSplashAd.entryAdScenario(codeId,"" + mRequestPlace);
                            }
                            atSplashAd.show(activity, container, "" + mRequestPlace);
                        } else {
                            atSplashAd.show(activity, container);
                        }
                    }
                }
            }

            @Override
            public void onAdLoadTimeout() {
                // This SDK timeout callback uses its own error text, distinct from the "Timeout"
                // sent from onAdLoaded.
                XLog.e("TopOnAdFactory", "SplashAd onAdLoadTimeout, adPlaceId " + codeId);
                if (listener != null) {
                    listener.onAdError(sdkInfo, "onAdLoadTimeout");
                }
            }
        }, timeOutMillis);
        atSplashAd.loadAd();
    }

    // TopOn的广告平台id转换成本地广告来源名称
    final String mapNetworkFirmId(int sdkId) {
        // Translates TopOn network firm ids into local source codes, then into names through
        // AdSdkManager; firm id 15, for example, becomes code 3. Ids not listed fall to code 0.
        // Show callbacks store the resulting name via setGromoreSource.
        int source;
        switch (sdkId) {
            case 15:
                source = 3;
                break;
            case 8:
                source = 2;
                break;
            case 22:
                source = 1;
                break;
            case 39:
                source = 22;
                break;
            case 50:
                source = 12;
                break;
            case 28:
                source = 10;
                break;
            case 49:
                source = 19;
                break;
            case 80:
                source = 16;
                break;
            case 79:
                source = 15;
                break;
            case 66:
                source = 17;
                break;
            case 29:
                source = 13;
                break;
            default:
                source = 0;
                break;
        }
        return AdSdkManager.getAdSourceName(source);
    }

    @Override
    public void loadNativeTemplateAd(RequestAdInfo requestInfo, AdListListener listener) {
        // Template requests take the native path unchanged, so they also replace mATNative and the
        // native list.
        loadNativeAd(requestInfo, listener);
    }

    @Override
    public String getSdkVersion() {
        // Reports the version string of the TopOn SDK in use.
        return ATSDK.getSDKVersionName();
    }

    @Override
    public String getSource() {
        // Uses the same source code 17 that the interstitial and reward loaders put into adSource.
        return AdSdkManager.getAdSourceName(17);
    }

    @Override
    public void loadNewInteractionAd(RequestAdInfo requestInfo, YyAdListener yyAdListener) {
        // New-style interstitial requests follow the same path as loadInteractionAd and share its
        // reused ATInterstitial.
        loadInteractionAd(requestInfo, yyAdListener);
    }
}
