/*
 * Loads one ad from the YoYo core SDK for a mediation custom native slot and reports the outcome
 * to the mediation layer. load checks the config, the context and the SDK init state, and reads an
 * optional positionId. It then requests a feed ad in express mode or a feed native ad otherwise,
 * each with a count of 1 and the slot's accepted image size. The first ad returned is wrapped in a
 * NativeAd, given its price when client bidding is on, and passed to callLoadSuccess. Its
 * interaction listener is attached afterwards and forwards clicks, shows, closes and video events
 * to the wrapper. receiveBidResult later passes the auction outcome to the stored wrapper.
 */
package com.vallaria.ad.ads.adapter.uu;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.YoYoAd;
import com.vallaria.ad.core.scene.FeedAd;
import com.vallaria.ad.core.scene.FeedInteractionListener;
import com.vallaria.ad.core.scene.FeedLoadListener;
import com.vallaria.ad.core.scene.NativeInteractionListener;
import com.vallaria.ad.core.scene.NativeLoadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdapter extends MediationCustomNativeLoader {

    /**
     * Wrapper for the most recently loaded ad; it is null until a load succeeds, and
     * receiveBidResult ignores calls while it is null.
     */
    private NativeAd mNativeAd = null;
    /**
     * Set true on a successful load and never reset; receiveBidResult uses it to choose the loss
     * reason.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // The checks run in order and each fails the load and returns: first a missing config or
        // slot, then a null context, then an init code other than CODE_SUCCESS, which is passed on
        // as the failure code.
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
        // Defaults to 0 when the slot has no mediation extras or no positionId key. The value must
        // be an Integer: another type throws ClassCastException, and a null value under the key
        // throws NullPointerException on unboxing. It is used only in failure reports.
        int finalPositionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
            if (map != null && map.containsKey("positionId")) {
                finalPositionId = (Integer) map.get("positionId");
            }
        }
        // The network slot id from the mediation config is used as the YoYo ad id.
        final String adPlaceId = serviceConfig.getADNNetworkSlotId();
        int imgAcceptedWidth = adSlot.getImgAcceptedWidth();
        int imgAcceptedHeight = adSlot.getImgAcceptedHeight();
        XLog.d(AdapterConfig.TAG, "Native load width = " + imgAcceptedWidth + ", height = " + imgAcceptedHeight);
        // Express render loads a FeedAd, whose view the wrapper supplies through getExpressView;
        // otherwise a core NativeAd is loaded and then bound in registerView.
        if (isExpressRender()) {
            XLog.d(AdapterConfig.TAG, "loadFeedAd adid = " + adPlaceId);

            AdParams adParams = AdParams.newBuilder()
                    .setAdId(adPlaceId)
                    .setAdCount(1)
                    .setAcceptedWidth(imgAcceptedWidth)
                    .setAcceptedHeight(imgAcceptedHeight)
                    .build();

            // Effectively final copy so the anonymous listeners can capture it.
            final int finalPositionId1 = finalPositionId;
            YoYoAd.loadFeedAd(context, adParams, new FeedLoadListener() {

                @Override
                public void onLoaded(List<FeedAd> list) {
                    // Only the first ad is used; a null or empty list, or a null first entry,
                    // fails with CODE_AD_LIST_EMPTY.
                    if (list != null && list.size() > 0 && list.get(0) != null) {
                        final FeedAd feedAd = list.get(0);
                        XLog.d(AdapterConfig.TAG, "FeedAd onAdReady");
                        isAdLoadSuccess = true;

                        mNativeAd = new NativeAd(feedAd);
                        // The price is set on the wrapper before callLoadSuccess hands it over.
                        if (isClientBidding()) {
                            mNativeAd.setBiddingPrice(feedAd.getPrice());
                        }
                        List mediationNativeAds = new ArrayList<>();
                        mediationNativeAds.add(mNativeAd);
                        callLoadSuccess(mediationNativeAds);
                        // The listener is attached after callLoadSuccess. Its callbacks read the
                        // mNativeAd field rather than a local, so they reach whichever wrapper the
                        // field holds when the event fires.
                        feedAd.setInteractionListener(new FeedInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                XLog.d(AdapterConfig.TAG, "FeedAd onAdClick");
                                if (mNativeAd != null) {
                                    mNativeAd.callAdClick();
                                }
                            }

                            // A close from the core ad is reported to mediation as a dislike-show
                            // event.
                            @Override
                            public void onAdClosed() {
                                XLog.d(AdapterConfig.TAG, "FeedAd onAdClose");
                                if (mNativeAd != null) {
                                    mNativeAd.callDislikeShow();
                                }
                            }

                            @Override
                            public void onAdShowed() {
                                XLog.d(AdapterConfig.TAG, "FeedAd onAdShow");
                                if (mNativeAd != null) {
                                    mNativeAd.callAdShow();
                                }
                            }

                            // A show failure goes through callLoadFail and is also sent to
                            // GmReportUtils with the position id, the slot id and the network and
                            // format labels.
                            @Override
                            public void onAdShowFail(int errCode, String errMsg) {
                                XLog.d(AdapterConfig.TAG, "FeedAd onAdShowFail code = " + errCode + ", msg =" + errMsg);
                                callLoadFail(errCode, errMsg);
                                GmReportUtils.adFailed(finalPositionId1, adPlaceId, errCode, errMsg, "YoYo", "原生");
                            }

                            @Override
                            public void onVideoStart() {
                                XLog.d(AdapterConfig.TAG, "FeedAd callVideoStart");
                                if (mNativeAd != null) {
                                    mNativeAd.callVideoStart();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                XLog.d(AdapterConfig.TAG, "FeedAd onVideoComplete");
                                if (mNativeAd != null) {
                                    mNativeAd.callVideoCompleted();
                                }
                            }

                            @Override
                            public void onVideoError(int errCode, String errMsg) {
                                XLog.d(AdapterConfig.TAG, "FeedAd onVideoError code = " + errCode + ", msg =" + errMsg);
                                if (mNativeAd != null) {
                                    mNativeAd.callVideoError(errCode, errMsg);
                                }
                            }

                            // Skips are only logged; nothing is forwarded to the wrapper.
                            @Override
                            public void onVideoSkipped() {
                                XLog.d(AdapterConfig.TAG, "FeedAd onVideoSkipped");
                            }
                        });
                    } else {
                        callLoadFail(GmConstant.CODE_AD_LIST_EMPTY, "ad list is null");
                    }
                }

                // Load failures pass the SDK's code and message on unchanged and are reported the
                // same way as show failures.
                @Override
                public void onFail(int i, String s) {
                    XLog.d(AdapterConfig.TAG, "FeedAd code = " + i + ", msg =" + s);
                    callLoadFail(i, s);
                    GmReportUtils.adFailed(finalPositionId1, adPlaceId, i, s, "YoYo", "原生");
                }
            });
        } else {
            // Uses the same parameters as the express branch; only the loader and listener types
            // differ.
            XLog.d(AdapterConfig.TAG, "loadFeedNativeAd adid = " + adPlaceId);

            AdParams adParams = AdParams.newBuilder()
                    .setAdId(adPlaceId)
                    .setAdCount(1)
                    .setAcceptedWidth(imgAcceptedWidth)
                    .setAcceptedHeight(imgAcceptedHeight)
                    .build();

            final int finalPositionId1 = finalPositionId;
            YoYoAd.loadFeedNativeAd(context, adParams, new NativeLoadListener() {

                @Override
                public void onLoaded(List<com.vallaria.ad.core.scene.NativeAd> list) {
                    if (list != null && list.size() > 0 && list.get(0) != null) {
                        final com.vallaria.ad.core.scene.NativeAd feedAd = list.get(0);
                        XLog.d(AdapterConfig.TAG, "FeedNativeAd onAdReady");
                        isAdLoadSuccess = true;

                        // The metadata-copying constructor sets the title, description, images,
                        // icon and app details before the wrapper is handed over.
                        mNativeAd = new NativeAd(feedAd);
                        if (isClientBidding()) {
                            mNativeAd.setBiddingPrice(feedAd.getPrice());
                        }
                        List mediationNativeAds = new ArrayList<>();
                        mediationNativeAds.add(mNativeAd);
                        callLoadSuccess(mediationNativeAds);
                        // Maps events the same way as the feed-ad listener above, including
                        // reporting a close as dislike-show and a show failure through
                        // callLoadFail.
                        feedAd.setInteractionListener(new NativeInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                XLog.d(AdapterConfig.TAG, "FeedNativeAd onAdClick");
                                if (mNativeAd != null) {
                                    mNativeAd.callAdClick();
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                XLog.d(AdapterConfig.TAG, "FeedNativeAd onAdClose");
                                if (mNativeAd != null) {
                                    mNativeAd.callDislikeShow();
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
                            public void onAdShowFail(int errCode, String errMsg) {
                                XLog.d(AdapterConfig.TAG, "FeedNativeAd onAdShowFail code = " + errCode + ", msg =" + errMsg);
                                callLoadFail(errCode, errMsg);
                                GmReportUtils.adFailed(finalPositionId1, adPlaceId, errCode, errMsg, "YoYo", "原生");
                            }

                            @Override
                            public void onVideoStart() {
                                XLog.d(AdapterConfig.TAG, "FeedAd callVideoStart");
                                if (mNativeAd != null) {
                                    mNativeAd.callVideoStart();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                XLog.d(AdapterConfig.TAG, "FeedAd onVideoComplete");
                                if (mNativeAd != null) {
                                    mNativeAd.callVideoCompleted();
                                }
                            }

                            @Override
                            public void onVideoError(int errCode, String errMsg) {
                                XLog.d(AdapterConfig.TAG, "FeedAd onVideoError code = " + errCode + ", msg =" + errMsg);
                                if (mNativeAd != null) {
                                    mNativeAd.callVideoError(errCode, errMsg);
                                }
                            }

                            @Override
                            public void onVideoSkipped() {
                                XLog.d(AdapterConfig.TAG, "FeedAd onVideoSkipped");
                            }
                        });
                    } else {
                        callLoadFail(GmConstant.CODE_AD_LIST_EMPTY, "ad list is null");
                    }
                }

                @Override
                public void onFail(int i, String s) {
                    XLog.d(AdapterConfig.TAG, "FeedNativeAd code = " + i + ", msg =" + s);
                    callLoadFail(i, s);
                    GmReportUtils.adFailed(finalPositionId1, adPlaceId, i, s, "YoYo", "原生");
                }
            });
        }
    }


    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> ext) {
        super.receiveBidResult(win, winnerPrice, loseReason, ext);
        XLog.d(AdapterConfig.TAG, "Native receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // Nothing is reported when no ad has loaded.
        if (mNativeAd == null) {
            return;
        }
        if (win) {
            // The price is truncated to an int: 12.9 becomes 12.
            mNativeAd.notifyRankWin((int) winnerPrice);
        } else {
            int lossReason;
            // Reasons 1 and 2 pass through; any other becomes 10001 after a successful load and 2
            // otherwise. notifyRankLoss maps again with the same rule, so 10001 stays 10001; for
            // example loseReason 5 after a load is reported as 10001.
            switch (loseReason) {
                case 1:
                    lossReason = 1;
                    break;
                case 2:
                    lossReason = 2;
                    break;
                default:
                    if (isAdLoadSuccess) {
                        lossReason = 10001;
                    } else {
                        lossReason = 2;
                    }
                    break;
            }
            mNativeAd.notifyRankLoss(lossReason, "other", (int) winnerPrice);
        }
    }

    public boolean isClientBidding() {
        // Client bidding is on only when the bidding type is 1, and only then does a loaded ad get
        // its price set.
        return getBiddingType() == 1;
    }
}
