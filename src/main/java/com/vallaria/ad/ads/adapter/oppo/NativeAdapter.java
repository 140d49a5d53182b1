/*
 * Loads template (express) native ads for the mediation framework. load checks the config, the
 * context and the SDK init state, reads an optional positionId, converts the accepted image width
 * from px to dp, and starts a NativeTempletAd with a listener. On success only the first returned
 * view is wrapped in a NativeAd, priced when client bidding is on, and returned in a one-element
 * list; self-rendered requests fail at once. mOppoNativeAd is shared by the listener and
 * receiveBidResult, so clicks, shows, closes and bid feedback reach the wrapped ad only after a
 * successful load, while a render failure before that is reported as a load failure.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * oppo 原生
 */
public class NativeAdapter extends MediationCustomNativeLoader{

    /**
     * Holds the loader created in load so it stays referenced after this method returns.
     */
    private NativeTempletAd mNativeTempletAd = null;
    /**
     * Wrapper for the first ad view of the latest successful load; it is null until then, so the
     * callbacks and bid handling check it first.
     */
    private NativeAd mOppoNativeAd = null;
    /**
     * Set in onAdSuccess before the list is checked, so it is true even for an empty list, and it
     * is never reset.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfigNew.TAG, "Native 配置为空");
            return;
        }

        // Any non-null Context is accepted here; no Activity is needed.
        if (context == null) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "context is null");
            XLog.d(AdapterConfigNew.TAG, "Native context is null");
            return;
        }

        // Any init code other than CODE_SUCCESS is passed through unchanged as the failure code.
        int initCode = AdapterConfigNew.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "oppo sdk 没有初始化完成");
            XLog.d(AdapterConfigNew.TAG, "Native 没有初始化完成, initCode = " + initCode);
            return;
        }

        // Stays 0 unless the slot extras hold a positionId; it is used only in failure reports.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
            if (map != null) {
                if (map.containsKey("positionId")) {
                    positionId = (int) map.get("positionId");
                }
            }
        }

        // 创建广告Ad对象
        String adPlaceId = serviceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfigNew.TAG, "Native load adid = " + adPlaceId);
        // 期望广告容器宽/高
        int width = adSlot.getImgAcceptedWidth();
        int height = adSlot.getImgAcceptedHeight();
        XLog.d(AdapterConfigNew.TAG, "Native load width = " + width + ", height = " + height);
        // 开发者可根据需求自行调整width和height的单位。dp or pix，注意：pix情况下需要专门转换为dp单位，不能直接传px
        if (isExpressRender()) {
            // 模版广告
            NativeAdSize adSize = new NativeAdSize.Builder().setWidthInDp(SizeUtils.px2dp(width)).build();
            // Copied into an effectively final local for capture by the listener.
            int finalPositionId = positionId;
            mNativeTempletAd = new NativeTempletAd(context, adPlaceId, adSize, new INativeTempletAdListener() {

                /**
                 * 广告加载成功
                 *
                 * @param list 广告列表
                 */
                @Override
                public void onAdSuccess(List<INativeTempletAdView> list) {
                    XLog.d(AdapterConfigNew.TAG, "Native onAdReady");
                    isAdLoadSuccess = true;
                    // Only the first view is used and any others are ignored; a null or empty list
                    // fails with CODE_AD_LIST_EMPTY.
                    if (list != null && list.size() > 0) {
                        mOppoNativeAd = new NativeAd(list.get(0));
                        if (isClientBidding()) {
                            // 客户端竞价
                            double price = list.get(0) != null ? list.get(0).getECPM() : 0;
                            mOppoNativeAd.setBiddingPrice(price);
                        }
                        List<MediationCustomNativeAd> mediationNativeAds = new ArrayList<>();
                        mediationNativeAds.add(mOppoNativeAd);
                        // With server bidding no price is set on the wrapper.
                        callLoadSuccess(mediationNativeAds);
                    }else {
                        callLoadFail(GmConstant.CODE_AD_LIST_EMPTY, "ad list is null");
                    }
                }

                /**
                 * 广告加载失败
                 *
                 * @param adError 错误码
                 */
                @Override
                public void onAdFailed(NativeAdError adError) {
                    XLog.d(AdapterConfigNew.TAG, "Native onAdFailed " + adError);
                    // A null error falls back to CODE_UNKNOWN with a generic message.
                    if (adError != null) {
                        callLoadFail(adError.getCode(), adError.getMsg());
                        GmReportUtils.adFailed(finalPositionId, adPlaceId, adError.getCode(), adError.getMsg(), "oppo", "原生");
                    }else {
                        callLoadFail(GmConstant.CODE_UNKNOWN, "未知");
                        GmReportUtils.adFailed(finalPositionId, adPlaceId, GmConstant.CODE_UNKNOWN, "未知", "oppo", "原生");
                    }
                }

                /**
                 * 广告被点击
                 *
                 * @param nativeTempletAdView 广告素材
                 */
                @Override
                public void onAdClick(INativeTempletAdView nativeTempletAdView) {
                    XLog.d(AdapterConfigNew.TAG, "Native onAdClick");
                    // Events that arrive before a wrapper exists are dropped.
                    if (mOppoNativeAd != null) {
                        mOppoNativeAd.callAdClick();
                    }
                }

                /**
                 * 广告展示曝光
                 *
                 * @param nativeTempletAdView 广告素材
                 */
                @Override
                public void onAdShow(INativeTempletAdView nativeTempletAdView) {
                    XLog.d(AdapterConfigNew.TAG, "Native onAdShow");
                    if (mOppoNativeAd != null) {
                        mOppoNativeAd.callAdShow();
                    }
                }

                @Override
                public void onAdClose(INativeTempletAdView iNativeTempletAdView) {
                    XLog.d(AdapterConfigNew.TAG, "Native onAdClose");
                    if (mOppoNativeAd != null) {
                        // A close is reported to the framework as the dislike action.
                        mOppoNativeAd.callDislikeShow();
                    }
                }

                /**
                 * 渲染失败
                 *
                 * @param adError             错误码
                 * @param nativeTempletAdView 广告素材
                 */
                @Override
                public void onRenderFailed(NativeAdError adError, INativeTempletAdView nativeTempletAdView) {
                    XLog.d(AdapterConfigNew.TAG, "Native onRenderFailed " + adError);
                    if (adError != null) {
                        // Render failure is reported through the loaded ad's render-failure
                        // callback. A null error is reported as CODE_RENDER_FAIL.
                        callRenderFailed(nativeTempletAdView, adError.getCode(), adError.getMsg());
                        GmReportUtils.adFailed(finalPositionId, adPlaceId,adError.getCode(), adError.getMsg(), "oppo", "原生");
                    }else {
                        callRenderFailed(nativeTempletAdView, GmConstant.CODE_RENDER_FAIL, "渲染失败");
                        GmReportUtils.adFailed(finalPositionId, adPlaceId, GmConstant.CODE_RENDER_FAIL, "渲染失败", "oppo", "原生");
                    }
                }

                /**
                 * 渲染成功
                 *
                 * @param nativeTempletAdView 广告素材
                 */
                @Override
                public void onRenderSuccess(INativeTempletAdView nativeTempletAdView) {

                }
            });
            // Results arrive asynchronously through the listener above.
            mNativeTempletAd.loadAd();
        }else {
            // 不支持自渲染广告
            callLoadFail(GmConstant.CODE_AD_TYPE_ERROR, "不支持自渲染广告");
            XLog.d(AdapterConfigNew.TAG, "Native 不支持自渲染广告");
        }
    }

    /**
     * 竞价结果
     */
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraOffers) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraOffers);
        XLog.d(AdapterConfigNew.TAG, "Native receiveBidResult win = "+ win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // 回传竞价结果
        if (mOppoNativeAd != null) {
            if (win) {
                // The price is truncated to int, e.g. 8.7 becomes 8, and NativeAd sends it as the
                // bid eCPM.
                mOppoNativeAd.notifyRankWin((int)winnerPrice);
            } else {
                // reason取值如下：
                // 1 比价失败
                // 2 出价相同
                // 3 未达到底价
                // 4 其他
                int reason = 4;
                // Values 1 and 2 pass through; any other value becomes 3 if no load succeeded and
                // stays 4 otherwise. For example, loseReason 3 after onAdSuccess gives 4.
                switch (loseReason) {
                    case 1:
                        reason = 1;
                        break;
                    case 2:
                        reason = 2;
                        break;
                    default:
                        if (!isAdLoadSuccess) {
                            reason = 3;
                        }
                        break;

                }
                // The winner channel is always the literal "other", and the price is truncated to
                // int.
                mOppoNativeAd.notifyRankLoss(reason, "other", (int)winnerPrice);
            }
        }
    }

    /**
     * @return  true：客户端竞价  false：服务器竞价
     */
    public boolean isClientBidding() {
        // A bidding type of 1 means client bidding; every other value is treated as server
        // bidding.
        return getBiddingType() == 1;
    }

    /**
     * Routes a render failure to the wrapped ad together with the failed view, or to a plain load
     * failure if no ad has been wrapped yet.
     */
    private void callRenderFailed(INativeTempletAdView nativeTempletAdView, int code, String msg) {
        if (mOppoNativeAd != null) {
            mOppoNativeAd.callRenderFail(nativeTempletAdView != null ? nativeTempletAdView.getAdView() : null, code, msg);
        } else {
            callLoadFail(code, msg);
        }
    }

}
