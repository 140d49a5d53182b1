/*
 * Loads template (express) native ads from the ad network for the mediation layer and hands each
 * one over wrapped in a NativeAd. load checks config, SDK init and context, then starts a
 * TemplateAd load. On success it builds the NativeAd, sets its bidding price when client bidding
 * is on, and returns it in a one-item list. Self-rendered slots are refused, and bid results later
 * reach the same NativeAd through receiveBidResult.
 */
package com.vallaria.ad.ads.adapter.xiaomi;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.miui.zeus.mimo.sdk.TemplateAd;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdapter extends MediationCustomNativeLoader {

    /**
     * Raw template ad from the latest load; getPrice reads from it, and the NativeAd wraps the
     * same object.
     */
    private TemplateAd mNativeTempletAd;
    /**
     * Set only on a successful load; receiveBidResult does nothing while it is null.
     */
    private NativeAd mNativeAd = null;

    public NativeAdapter() {
        mNativeTempletAd = null;
    }

    /**
     * Returns the "price" extra, or 0 when there is no ad, the map is empty, or the read throws on
     * a missing key or a non-Long value, because price is then never assigned.
     */
    private long getPrice() {
        long price = 0;
        if (mNativeTempletAd != null) {
            try {
                Map<String, Object> mediaExtraInfo = mNativeTempletAd.getMediaExtraInfo();
                if (mediaExtraInfo != null && !mediaExtraInfo.isEmpty()) {
                    price = (long) mediaExtraInfo.get("price");
                    XLog.d(AdapterConfig.TAG, "Native price = " + price);
                    return price;
                }
            } catch (Exception e) {
                XLog.d(AdapterConfig.TAG, "Native price Exception = " + e);
            }
        }
        return price;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Native 配置为空");
            return;
        }

        int initCode = AdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "小米sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Native 没有初始化完成, initCode = " + initCode);
            return;
        }

        // Any non-null Context is accepted; unlike the interstitial load, no Activity is required.
        if (context == null) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "context is null");
            XLog.d(AdapterConfig.TAG, "Native context is null");
            return;
        }

        // Stays 0 without a "positionId" extra; it is copied to finals below so the load listener
        // can capture it.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
            if (map != null && map.containsKey("positionId")) {
                positionId = (int) map.get("positionId");
            }
        }
        String adId = serviceConfig.getADNNetworkSlotId();
        final String adPlaceId = adId;
        final int finalPositionId = positionId;
        XLog.d(AdapterConfig.TAG, "Native load adid = " + adId);
        // The accepted image size is only logged; the template load does not use it.
        int width = adSlot.getImgAcceptedWidth();
        int height = adSlot.getImgAcceptedHeight();
        XLog.d(AdapterConfig.TAG, "Native load width = " + width + ", height = " + height);

        if (isExpressRender()) {     //模板渲染
            mNativeTempletAd = new TemplateAd();
            mNativeTempletAd.load(adId, new TemplateAd.TemplateAdLoadListener() {
                @Override
                public void onAdLoaded() {
                    XLog.d(AdapterConfig.TAG, "Native onAdLoaded");
                    mNativeAd = new NativeAd(mNativeTempletAd);
                    if (isClientBidding()) {    //竞价类型
                        mNativeAd.setBiddingPrice(getPrice());
                    }

                    List<MediationCustomNativeAd> nativeAdList = new ArrayList<>();
                    nativeAdList.add(mNativeAd);
                    callLoadSuccess(nativeAdList);
                }

                @Override
                public void onAdLoadFailed(int i, String s) {
                    XLog.d(AdapterConfig.TAG, "Native onAdLoadFailed " + s);
                    callLoadFail(i, s);
                    GmReportUtils.adFailed(finalPositionId , adPlaceId , i , s, "xiaomi", "原生");
                }
            });
        } else { //自渲染

            // Non-express slots fail at once with CODE_AD_TYPE_ERROR.
            callLoadFail(GmConstant.CODE_AD_TYPE_ERROR, "不支持自渲染广告");
            XLog.d(AdapterConfig.TAG, "Native 不支持自渲染广告");
        }
    }

    //如果是竞价类型广告
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int lossReason, Map<String, Object> map) {
        super.receiveBidResult(win, winnerPrice, lossReason, map);
        XLog.d(AdapterConfig.TAG, "Native receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + lossReason);
        if (mNativeAd != null) {
            if (win) {
                // winnerPrice is truncated to int, so 42.9 becomes 42; on a loss, the raw
                // lossReason goes to NativeAd for mapping.
                mNativeAd.notifyRankWin((int) winnerPrice);
            } else {
                //竞价失败上报
                mNativeAd.notifyRankLoss(lossReason, "other", (int) winnerPrice);
            }
        }
    }

    /**
     * True only for bidding type 1, which makes load attach a price to the NativeAd.
     */
    public boolean isClientBidding() {
        // 1 表示客户端竞价类型
        return getBiddingType() == 1;
    }
}
