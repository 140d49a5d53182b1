/*
 * Loads native ads for mediation. It turns the configured slot id into an ad request, sends the
 * request to the ad server off the main thread and wraps each returned bid in a NativeAd. Loading
 * is refused unless AdapterConfig's init code is success. Results return on the UI thread through
 * callLoadSuccess or callLoadFail. When a load yields exactly one ad, that ad is kept so that
 * mediation's bid result can be forwarded to it as a win or loss report.
 */
package com.vallaria.ad.ads.adapter.yoyo;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.elvetor.ad.api.ApiClientFactory;
import com.elvetor.ad.api.IAdApi;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.adapter.yoyo.bean.BidResponseBean;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Native广告
 */
public class NativeAdapter extends MediationCustomNativeLoader {

    /**
     * Set only by a load that returned exactly one ad; other loads leave it unchanged.
     */
    private NativeAd mNativeAd = null;


    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
        // Checks run in this order: config and slot, then init code, then context. The first
        // failure ends the load with its code.
        if (config == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Native 配置为空");
            return;
        }
        // 是否初始化
        int initCode = AdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "yy sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Native 没有初始化完成, initCode = " + initCode);
            return;
        }

        if (context == null) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "context is null");
            XLog.d(AdapterConfig.TAG, "Native context is null");
            return;
        }

        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extra = adSlot.getMediationAdSlot().getExtraObject();
            if (extra != null) {
                if (extra.containsKey("positionId")) {
                    ((Integer) extra.get("positionId")).intValue();
                }
            }
        }

        // Slot ids take the form appId_posId or appId_posId_carrier. "a1_p2_3" gives carrier 3,
        // while "a1_p2" or a non-numeric third part leaves carrier 0. "a1_" splits to one part
        // because split drops trailing empty strings, so it fails as an empty slot.
        String adid = config.getADNNetworkSlotId();
        if (!TextUtils.isEmpty(adid) && adid.contains("_")) {
            XLog.d(AdapterConfig.TAG, "Native load adid = " + adid);
            String appId = null;
            String posId = null;
            int carrier = 0;
            String[] temps = adid.split("_");
            if (temps.length >= 3) {
                appId = temps[0];
                posId = temps[1];
                try {
                    carrier = Integer.valueOf(temps[2]);
                } catch (Exception e) {
                }
            } else {
                if (temps.length >= 2) {
                    appId = temps[0];
                    posId = temps[1];
                } else {
                    callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "广告位为空");
                    return;
                }
            }
            // Listener callbacks arrive on the io thread, so both of them post their mediation
            // call to the UI thread.
            requestYyAd(appId, posId, carrier, adSlot.getAdCount(), new YyAdLoadListener() {
                @Override
                public void onAdLoadFailed(int error, String message) {
                    XLog.d(AdapterConfig.TAG, "Native onAdLoadFailed " + message);
                    ThreadUtils.runOnUiThread(() -> callLoadFail(error, message));
                }

                @Override
                public void onAdLoaded(ArrayList<BidResponseBean.BidBaseBean> bidList) {
                    XLog.d(AdapterConfig.TAG, "Native onAdLoaded");
                    List<MediationCustomNativeAd> nativeAdList = new ArrayList<>();
                    for (BidResponseBean.BidBaseBean bidBaseBean : bidList) {
                        MediationCustomNativeAd ad = new NativeAd(bidBaseBean);
                        // In client bidding each ad carries its bid price, with negative prices
                        // clamped to 0; for example, -5 becomes 0.
                        if (isClientBidding()) {
                            int ecpm = bidBaseBean.getPrice();
                            ecpm = ecpm >= 0 ? ecpm : 0;
                            XLog.e(AdapterConfig.TAG, "ecpm:" + ecpm);
                            ad.setBiddingPrice(ecpm);
                        }
                        nativeAdList.add(ad);
                    }
                    // 只存入一个广告
                    if (nativeAdList.size() == 1) {
                        mNativeAd = (NativeAd) nativeAdList.get(0);
                    }
                    ThreadUtils.runOnUiThread(() -> callLoadSuccess(nativeAdList));
                }
            });
        } else {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "广告位为空");
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraOject) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraOject);
        XLog.d(AdapterConfig.TAG, "Native receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if (mNativeAd != null) {
            if (win) {
                mNativeAd.notifyRankWin((int) winnerPrice);
            } else {
                mNativeAd.notifyRankLoss(loseReason, "other", (int) winnerPrice);
            }
        }
    }

    /**
     * Builds the bid request for the requested count and subscribes on the io scheduler without
     * switching back, so the listener runs on a background thread. A null response, or a null or
     * empty bid list, is reported as CODE_AD_LIST_EMPTY; any error is reported as CODE_EXCEPTION
     * with the throwable's message.
     */
    public void requestYyAd(String appId, String posId, int carrier, int count, YyAdLoadListener listener) {
        ApiClientFactory.getInstance()
                .createApi(YyNativeAdManager.HOST, IAdApi.class)
                .getWxAd(BeanUtils.INSTANCE.buildBidRequestBean(appId, posId, carrier, count))
                .subscribeOn(Schedulers.io())
                .subscribe(responseBean -> {
                    if (XLog.DEBUG) {
                        XLog.d(AdapterConfig.TAG, "requestYyAd responseBean = " + responseBean);
                    }
                    if (responseBean != null && responseBean.getBidList() != null &&
                            responseBean.getBidList().size() > 0) {
                        if (listener != null) {
                            listener.onAdLoaded(responseBean.getBidList());
                        }
                    } else {
                        if (listener != null) {
                            listener.onAdLoadFailed(GmConstant.CODE_AD_LIST_EMPTY, "广告列表为空");
                        }
                    }
                }, throwable -> {
                    XLog.e(AdapterConfig.TAG, "getWxAd throwable: " + throwable);
                    if (listener != null) {
                        listener.onAdLoadFailed(GmConstant.CODE_EXCEPTION, throwable.getMessage());
                    }
                });
    }


    /**
     * Result callback for requestYyAd, which calls onAdLoaded only with a non-empty bid list.
     */
    public interface YyAdLoadListener {
        void onAdLoadFailed(int error, String message);

        void onAdLoaded(ArrayList<BidResponseBean.BidBaseBean> bidList);
    }

    /**
     * True when mediation's bidding type is 1; load then attaches each bid's price to its ad.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
