/*
 * Loads one ad from the ad SDK for a mediation native slot and hands it over as a NativeAd. load
 * checks the config, the context and the SDK init state, then takes the feed path for express
 * rendering or the native-material path otherwise. Each success creates the NativeAd, sets its
 * bidding price under client bidding, reports success, and then attaches a listener that forwards
 * clicks, shows and closes to it. Failures go to callLoadFail and, for SDK failures, also to
 * GmReportUtils. receiveBidResult later relays the bid outcome through the NativeAd held in
 * mNativeAd.
 */
package com.vallaria.ad.ads.adapter.uu.multi;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.YoMoreAd;
import com.vallaria.ad.core.scene.FeedAd;
import com.vallaria.ad.core.scene.FeedInteractionListenerSimple;
import com.vallaria.ad.core.scene.FeedLoadListener;
import com.vallaria.ad.core.scene.NativeInteractionListenerSimple;
import com.vallaria.ad.core.scene.NativeLoadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdapter extends MediationCustomNativeLoader {

    /**
     * Set only by a successful load callback. The interaction listeners and receiveBidResult read
     * whatever it holds at call time, so a later load replaces the target of earlier listeners.
     */
    private NativeAd mNativeAd = null;
    /**
     * Becomes true on the first successful load and is never reset.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        // Checks run in this order, and each one stops the load: missing config or slot, missing
        // context, then SDK not initialised, in which case the init code itself is passed on as
        // the error code.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Native 配置为空");
            return;
        }
        if (context == null) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "context is null");
            XLog.d(AdapterConfig.TAG, "Native context is null");
            return;
        }
        int initCode = AdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "YoYo sdk 没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Native 没有初始化完成, initCode = " + initCode);
            return;
        }
        // The caller may pass positionId in the slot's extra object; the value must be an Integer,
        // it defaults to 0, and it is used only in failure reports.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> localExtraParams = adSlot.getMediationAdSlot().getExtraObject();
            if (localExtraParams != null && localExtraParams.containsKey("positionId")) {
                positionId = (Integer) localExtraParams.get("positionId");
            }
        }

        final int finalPositionId = positionId;
        // The network slot id from the mediation config serves as the SDK ad id.
        final String adPlaceId = serviceConfig.getADNNetworkSlotId();
        // The requested image size is forwarded to the SDK unchanged on both paths.
        int acceptedWidth = adSlot.getImgAcceptedWidth();
        int acceptedHeight = adSlot.getImgAcceptedHeight();
        XLog.d(AdapterConfig.TAG, "Native load width = " + acceptedWidth + ", height = " + acceptedHeight);
        // Express slots load a FeedAd that renders its own view; other slots load native material
        // that the mediation layer lays out through registerView.
        if (isExpressRender()) {
            XLog.d(AdapterConfig.TAG, "loadFeedAd adid = " + adPlaceId);
            YoMoreAd.loadFeedAd(context, AdParams.newBuilder().setAdId(adPlaceId).setAdCount(1).setAcceptedWidth(acceptedWidth).setAcceptedHeight(acceptedHeight).build(), new FeedLoadListener() {
                @Override
                public void onFail(int code, String msg) {
                    XLog.d(AdapterConfig.TAG, "FeedAd code = " + code + ", msg =" + msg);
                    callLoadFail(code, msg);
                    GmReportUtils.adFailed(finalPositionId, adPlaceId, code, msg, "YoYo", "原生");
                }

                @Override
                public void onLoaded(List<FeedAd> ads) {
                    // Only the first ad is used, since one was requested. An empty list or a null
                    // first entry fails with CODE_AD_LIST_EMPTY and, unlike onFail, is not sent to
                    // GmReportUtils.
                    if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                        callLoadFail(GmConstant.CODE_AD_LIST_EMPTY, "ad list is null");
                        return;
                    }

                    FeedAd feedAd = ads.get(0);
                    XLog.d(AdapterConfig.TAG, "FeedAd onAdReady");
                    isAdLoadSuccess = true;
                    mNativeAd = new NativeAd(feedAd);
                    // Under client bidding, the ad's own price is attached before success is
                    // reported, so the mediation layer can rank it.
                    if (isClientBidding()) {
                        mNativeAd.setBiddingPrice(feedAd.getPrice());
                    }
                    // The mediation layer takes a list, which here holds just this one NativeAd.
                    List tMediationNativeDataList = new ArrayList<>();
                    tMediationNativeDataList.add(mNativeAd);
                    callLoadSuccess(tMediationNativeDataList);

                    // The listener is attached after success is reported, and each callback
                    // forwards to the current mNativeAd if there is one.
                    feedAd.setInteractionListener(new FeedInteractionListenerSimple() {
                        @Override
                        public void onAdClicked() {
                            XLog.d(AdapterConfig.TAG, "FeedAd onAdClick");
                            if (mNativeAd != null) {
                                mNativeAd.callAdClick();
                            }
                        }

                        @Override
                        public void onAdShowed() {
                            XLog.d(AdapterConfig.TAG, "FeedAd onAdShow");
                            if (mNativeAd != null) {
                                mNativeAd.callAdShow();
                            }
                        }

                        @Override
                        public void onAdShowFail(int code, String msg) {
                            XLog.d(AdapterConfig.TAG, "FeedAd onAdShowFail code = " + code + ", msg =" + msg);
                            callLoadFail(code, msg);
                            GmReportUtils.adFailed(finalPositionId, adPlaceId, code, msg, "YoYo", "原生");
                        }

                        @Override
                        public void onAdClosed() {
                            XLog.d(AdapterConfig.TAG, "FeedAd onAdClose");
                            if (mNativeAd != null) {
                                // A close from the SDK is reported to the mediation layer as a
                                // dislike.
                                mNativeAd.callDislikeShow();
                            }
                        }
                    });
                }
            });
        } else {
            XLog.d(AdapterConfig.TAG, "loadFeedNativeAd adid = " + adPlaceId);
            YoMoreAd.loadFeedNativeAd(context, AdParams.newBuilder().setAdId(adPlaceId).setAdCount(1).setAcceptedWidth(acceptedWidth).setAcceptedHeight(acceptedHeight).build(), new NativeLoadListener() {
                @Override
                public void onFail(int code, String msg) {
                    XLog.d(AdapterConfig.TAG, "FeedNativeAd code = " + code + ", msg =" + msg);
                    callLoadFail(code, msg);
                    GmReportUtils.adFailed(finalPositionId, adPlaceId, code, msg, "YoYo", "原生");
                }

                @Override
                public void onLoaded(List<com.vallaria.ad.core.scene.NativeAd> ads) {
                    if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                        callLoadFail(GmConstant.CODE_AD_LIST_EMPTY, "ad list is null");
                        return;
                    }

                    // Same flow as the feed path, except that the NativeAd copies this ad's title,
                    // images and app details when it is constructed.
                    com.vallaria.ad.core.scene.NativeAd nativeAd = ads.get(0);
                    XLog.d(AdapterConfig.TAG, "FeedNativeAd onAdReady");
                    isAdLoadSuccess = true;
                    mNativeAd = new NativeAd(nativeAd);
                    if (isClientBidding()) {
                        mNativeAd.setBiddingPrice(nativeAd.getPrice());
                    }
                    List tMediationNativeDataList = new ArrayList<>();
                    tMediationNativeDataList.add(mNativeAd);
                    callLoadSuccess(tMediationNativeDataList);
                    nativeAd.setInteractionListener(new NativeInteractionListenerSimple() {
                        @Override
                        public void onAdClicked() {
                            XLog.d(AdapterConfig.TAG, "FeedNativeAd onAdClick");
                            if (mNativeAd != null) {
                                mNativeAd.callAdClick();
                            }
                        }

                        @Override
                        public void onAdShowed() {
                            XLog.d(AdapterConfig.TAG, "FeedNativeAd onAdShow");
                            if (mNativeAd != null) {
                                mNativeAd.callAdShow();
                            }
                        }

                        @Override
                        public void onAdShowFail(int code, String msg) {
                            XLog.d(AdapterConfig.TAG, "FeedNativeAd onAdShowFail code = " + code + ", msg =" + msg);
                            callLoadFail(code, msg);
                            GmReportUtils.adFailed(finalPositionId, adPlaceId, code, msg, "YoYo", "原生");
                        }

                        @Override
                        public void onAdClosed() {
                            XLog.d(AdapterConfig.TAG, "FeedNativeAd onAdClose");
                            if (mNativeAd != null) {
                                // As on the feed path, a close is forwarded as a dislike.
                                mNativeAd.callDislikeShow();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The price arrives as a double and is cut to an int, so 12.9 is reported as 12. Nothing
        // is reported if no ad has loaded.
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        XLog.d(AdapterConfig.TAG, "Native receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if (mNativeAd != null) {
            if (isWin) {
                mNativeAd.notifyRankWin((int) winnerPrice);
            } else {
                // Reasons 1 and 2 pass through, and any other reason from a loaded ad becomes
                // 10001. NativeAd.notifyRankLoss applies the same mapping again, so the code that
                // reaches the SDK is unchanged.
                int lossCode = 10001;
                if (loseReason == 1) {
                    lossCode = 1;
                } else if (loseReason == 2) {
                    lossCode = 2;
                } else if (!isAdLoadSuccess) {
                    lossCode = 2;
                }
                mNativeAd.notifyRankLoss(lossCode, "other", (int) winnerPrice);
            }
        }
    }

    /**
     * Bidding type 1 is treated as client bidding; only then is the SDK price passed on at load.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
