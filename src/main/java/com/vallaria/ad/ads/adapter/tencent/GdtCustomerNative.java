/*
 * Loads native ads from the Tencent ad SDK for the mediation framework, as either self-rendered
 * unified ads or template express ads. load first checks the slot, the service config and SDK
 * initialization, then builds an SDK loader on a worker thread. The loader's listener wraps each
 * returned item and reports back through callLoadSuccess or callLoadFail. Under client bidding,
 * the first wrapped ad of each kind is kept in a field. receiveBidResult later sends a win or loss
 * notice to that ad on the UI thread, using isAdLoadSuccess, which the listeners set, to pick the
 * loss reason.
 */
package com.vallaria.ad.ads.adapter.tencent;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.utils.XLog;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GdtCustomerNative extends MediationCustomNativeLoader {
    /**
     * Set to true once any listener receives a non-empty list and never reset, so later loads on
     * this instance keep it true; its only reader is the loss-reason choice in receiveBidResult.
     */
    private boolean isAdLoadSuccess = false;
    /**
     * The first unified ad wrapped under client bidding; it is assigned only while null, so it
     * survives later loads. receiveBidResult checks it before the express field, so when both are
     * set only this one hears the bid result.
     */
    GdtNativeAd mGdtNativeAd = null;
    GdtNativeExpressAd mGdtNativeExpressAd = null;
    /**
     * Width is the slot's accepted image width when positive, otherwise full width, and height is
     * always automatic; for example, width 600 gives a 600-wide ad and width 0 gives FULL_WIDTH.
     */
    private ADSize getAdSize(AdSlot adSlot) {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        int imgAcceptedWidth = adSlot.getImgAcceptedWidth();
        if (imgAcceptedWidth > 0) {
            adSize = new ADSize(imgAcceptedWidth, ADSize.AUTO_HEIGHT);
        }
        return adSize;
    }

    public GdtCustomerNative() {
    }

    /**
     * Returns at once: missing input or an uninitialized SDK fails synchronously, and otherwise
     * the result arrives later through the listener callbacks.
     */
    @Override
    public void load(final Context context,final AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        if (serviceConfig != null && adSlot != null) {

            // No SDK object is created until initialization has finished; the load fails with
            // CODE_NOT_INIT and nothing is submitted to the pool.
            if (!AdSdkManager.getInstance().isTencentInit()) {
                // 广点通SDK未初始化完成
                this.callLoadFail(GmConstant.CODE_NOT_INIT, "广点通SDK没有初始化完成");
                XLog.d(GdtAdapterConfig.TAG, "Interstitial 广点通SDK没有初始化完成");
                return;
            }

            String mSlotID = serviceConfig.getADNNetworkSlotId();
            // Stays 0 when the mediation slot, its extras or the key is missing, and is used only
            // in failure reports; the cast unboxes the stored value, so a null entry or a
            // non-Integer value throws here.
            int positionId = 0; //位置id，统计用途
            if(adSlot.getMediationAdSlot() != null){
                Map<String, Object> extra = adSlot.getMediationAdSlot().getExtraObject();
                if(extra != null && extra.containsKey("positionId")){
                    positionId = (int) extra.get("positionId");
                }
            }

            // Effectively final copies so that the anonymous Runnable and listeners can capture
            // them.
            final String adPlaceId = mSlotID;
            final int finalPositionId = positionId;
            XLog.e(GdtAdapterConfig.TAG,"load gdt custom native ad-----");
            // The SDK loader is built and started on a fixed pool of four threads, so load itself
            // never blocks on the network.
            ThreadUtils.getFixedPool(4).submit(new Runnable() {
                @Override
                public void run() {
                    // Self-rendered is checked first, so it wins if both flags are true.
                    if(isNativeAd()){
                        XLog.i(GdtAdapterConfig.TAG,"自渲染");
                        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {

                            @Override
                            public void onNoAD(AdError adError) {

                                // A null error still ends in a failure with CODE_NO_AD, so the
                                // framework always gets a result; both branches also send a report
                                // tagged "gdt".
                                if (adError != null) {
                                    XLog.i(GdtAdapterConfig.TAG, "onNoAD errorCode = " + adError.getErrorCode() + " errorMessage = " + adError.getErrorMsg());
                                    GdtCustomerNative.this.callLoadFail(adError.getErrorCode(), adError.getErrorMsg());
                                    GmReportUtils.adFailed(finalPositionId,adPlaceId,adError.getErrorCode(),adError.getErrorMsg(),"gdt","原生");
                                } else {
                                    GdtCustomerNative.this.callLoadFail(GmConstant.CODE_NO_AD, "no ad");
                                    GmReportUtils.adFailed(finalPositionId,adPlaceId,GmConstant.CODE_NO_AD,"no ad","gdt","原生");
                                }
                            }

                            @Override
                            public void onADLoaded(List<NativeUnifiedADData> adDataList) {

                                // An empty or null list fails with CODE_AD_LIST_EMPTY; unlike
                                // onNoAD, this path sends no GmReportUtils report.
                                if (adDataList == null || adDataList.size() == 0) {
                                    GdtCustomerNative.this.callLoadFail(GmConstant.CODE_AD_LIST_EMPTY, "no ad");
                                    return;
                                }
                                isAdLoadSuccess = true;

                                List<MediationCustomNativeAd> ads = new ArrayList<>();
                                for (NativeUnifiedADData data : adDataList) {
                                    GdtNativeAd gdtNativeAd = new GdtNativeAd(context, data, adSlot);

                                    // Each ad gets its own ECPM as its bid price, with negatives
                                    // clamped to zero (an ECPM of -1 becomes 0). Only the first
                                    // wrapper is stored for the bid-result notice.
                                    if (GdtCustomerNative.this.isClientBidding()) {
                                        if (null == mGdtNativeAd) {
                                            mGdtNativeAd = gdtNativeAd;
                                        }
                                        double ecpm = data.getECPM();
                                        if (ecpm < 0) {
                                            ecpm = 0;
                                        }
                                        XLog.e(GdtAdapterConfig.TAG, "ecpm:" + ecpm);
                                        gdtNativeAd.setBiddingPrice(ecpm);
                                    }
                                    ads.add(gdtNativeAd);
                                }
                                // All wrapped ads go to the framework in one call.
                                GdtCustomerNative.this.callLoadSuccess(ads);
                            }
                        };
                        NativeUnifiedAD gdtNativeAD = null;
                        // Server bidding passes the bid payload from getAdm() to the constructor;
                        // other modes do a plain slot load.
                        if (GdtCustomerNative.this.isServerBidding()) {
                            gdtNativeAD = new NativeUnifiedAD(context, adPlaceId, nativeADUnifiedListener, GdtCustomerNative.this.getAdm());
                        } else {
                            gdtNativeAD = new NativeUnifiedAD(context, adPlaceId, nativeADUnifiedListener);
                        }


                        // Durations are applied only when positive, so a zero or negative value
                        // leaves the SDK's own default.
                        int maxVideoDuration = GdtUtils.getGDTMaxVideoDuration(adSlot);
                        int minVideoDuration = GdtUtils.getGDTMinVideoDuration(adSlot);
                        if (maxVideoDuration > 0) {
                            gdtNativeAD.setMaxVideoDuration(maxVideoDuration);
                        }

                        if (minVideoDuration > 0) {
                            gdtNativeAD.setMinVideoDuration(minVideoDuration);
                        }
                        // Requests a single ad.
                        gdtNativeAD.loadData(1);

                    }else if(isExpressRender()){
                        XLog.i(GdtAdapterConfig.TAG,"模板");
                        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {

                            // Maps each SDK view to its wrapper so that the per-view callbacks
                            // below reach the right wrapper, and views not in the map are ignored;
                            // a new map is created with each listener, so each load call has its
                            // own.
                            private Map<NativeExpressADView, GdtNativeExpressAd> mListenerMap = new HashMap<>();

                            @Override
                            public void onADLoaded(List<NativeExpressADView> adList) {
                                if (adList != null && adList.size() != 0) {
                                    isAdLoadSuccess = true;
                                    List<MediationCustomNativeAd> ads = new ArrayList<>();
                                    for (NativeExpressADView view : adList) {
                                        // 为每一个View构建对应的GdtNativeExpressAd
                                        GdtNativeExpressAd gdtNativeExpressAd = new GdtNativeExpressAd(view, adSlot);
                                        if (GdtCustomerNative.this.isClientBidding()) {
                                            if (null == mGdtNativeExpressAd) {
                                                mGdtNativeExpressAd = gdtNativeExpressAd;
                                            }
                                            double ecpm = view.getECPM();
                                            if (ecpm < 0) {
                                                ecpm = 0;
                                            }
                                            XLog.e(GdtAdapterConfig.TAG, "ecpm:" + ecpm);
                                            gdtNativeExpressAd.setBiddingPrice(ecpm);
                                        }
                                        // Registering the view here is what lets the render,
                                        // exposure, click and close callbacks find this wrapper.
                                        mListenerMap.put(view, gdtNativeExpressAd);
                                        ads.add(gdtNativeExpressAd);
                                    }
                                    GdtCustomerNative.this.callLoadSuccess(ads);
                                } else {
                                    GdtCustomerNative.this.callLoadFail(GmConstant.CODE_AD_LIST_EMPTY, "no ad");
                                }
                            }

                            @Override
                            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                                XLog.i(GdtAdapterConfig.TAG, "onRenderFail");
                                GdtNativeExpressAd gdtNativeExpressAd = mListenerMap.get(nativeExpressADView);
                                if (gdtNativeExpressAd != null) {
                                    // Render failures are reported with the fixed code 99999 and
                                    // message "render fail".
                                    gdtNativeExpressAd.callRenderFail(nativeExpressADView, 99999, "render fail");
                                }
                            }

                            @Override
                            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                                XLog.i(GdtAdapterConfig.TAG, "onRenderSuccess");
                                GdtNativeExpressAd gdtNativeExpressAd = mListenerMap.get(nativeExpressADView);
                                if (gdtNativeExpressAd != null) {
                                    // Passes the fixed values -1.0F and -2.0F, not a measured
                                    // size.
                                    gdtNativeExpressAd.callRenderSuccess(-1.0F, -2.0F);
                                }
                            }

                            @Override
                            public void onADExposure(NativeExpressADView nativeExpressADView) {
                                XLog.i(GdtAdapterConfig.TAG, "onADExposure");
                                GdtNativeExpressAd gdtNativeExpressAd = mListenerMap.get(nativeExpressADView);
                                if (gdtNativeExpressAd != null) {
                                    gdtNativeExpressAd.callAdShow();
                                }
                            }

                            @Override
                            public void onADClicked(NativeExpressADView nativeExpressADView) {
                                XLog.i(GdtAdapterConfig.TAG, "onADClicked");
                                GdtNativeExpressAd gdtNativeExpressAd = mListenerMap.get(nativeExpressADView);
                                if (gdtNativeExpressAd != null) {
                                    gdtNativeExpressAd.callAdClick();
                                }
                            }

                            @Override
                            public void onADClosed(NativeExpressADView view) {
                                XLog.i(GdtAdapterConfig.TAG, "onADClosed");
                                // A close is forwarded as a dislike and the wrapper is destroyed;
                                // the entry is removed even when no wrapper was found.
                                GdtNativeExpressAd gdtNativeExpressAd = mListenerMap.get(view);
                                if (gdtNativeExpressAd != null) {
                                    gdtNativeExpressAd.callDislikeShow();
                                    gdtNativeExpressAd.onDestroy();
                                }
                                mListenerMap.remove(view);
                            }

                            @Override
                            public void onADLeftApplication(NativeExpressADView view) {
                                // Only logged; no framework callback is made.
                                XLog.i(GdtAdapterConfig.TAG, "onADLeftApplication");
                            }

                            @Override
                            public void onNoAD(AdError adError) {

                                if (adError != null) {
                                    XLog.i(GdtAdapterConfig.TAG, "onNoAD errorCode = " + adError.getErrorCode() + " errorMessage = " + adError.getErrorMsg());
                                    GdtCustomerNative.this.callLoadFail(adError.getErrorCode(), adError.getErrorMsg());
                                    GmReportUtils.adFailed(finalPositionId,adPlaceId,adError.getErrorCode(),adError.getErrorMsg(),"gdt","原生");
                                } else {
                                    GdtCustomerNative.this.callLoadFail(GmConstant.CODE_NO_AD, "no ad");
                                    GmReportUtils.adFailed(finalPositionId,adPlaceId,GmConstant.CODE_NO_AD,"no ad","gdt","原生");
                                }
                            }
                        };

                        // The ad size is computed from the slot when the loader is built, using
                        // getAdSize.
                        NativeExpressAD nativeExpressAD = null;
                        if (GdtCustomerNative.this.isServerBidding()) {
                            nativeExpressAD = new NativeExpressAD(context,
                                    GdtCustomerNative.this.getAdSize(adSlot), adPlaceId, adListener, GdtCustomerNative.this.getAdm());
                        } else {
                            nativeExpressAD = new NativeExpressAD(context,
                                    GdtCustomerNative.this.getAdSize(adSlot), adPlaceId, adListener);
                        }
                        // Requests a single ad.
                        nativeExpressAD.loadAD(1);
                    }else{
                        // Any other render type is only logged and gets neither a success nor a
                        // failure callback.
                        XLog.i(GdtAdapterConfig.TAG,"其他类型");
                    }

                }
            });

        } else {
            // A null serviceConfig or adSlot fails with CODE_CONFIG_EMPTY.
            this.callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(GdtAdapterConfig.TAG, "Interstitial 配置为空");
        }
    }

    /**
     * A bidding type of 1 means client bidding and 2 means server bidding; any other value is
     * neither, so no bid price is set and no payload is passed.
     */
    public boolean isClientBidding() {
        return this.getBiddingType() == 1;
    }

    public boolean isServerBidding() {
        return this.getBiddingType() == 2;
    }

    /**
     * Calls super first, then moves through the cached pool to the UI thread. The notice goes to
     * the stored unified ad if there is one, otherwise to the stored express ad, and nowhere if
     * neither exists. The price is truncated to an int, so 12.9 is sent as 12.
     */
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        XLog.d(GdtAdapterConfig.TAG, "receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        ThreadUtils.getCachedPool().submit(()->{
            ThreadUtils.runOnUiThread(()->{
                if(mGdtNativeAd != null){
                    if (win) {
                        mGdtNativeAd.sendWinNotification((int) winnerPrice);
                    } else {
                        int reason;
                        // A framework reason of 1 is passed on as 1. Any other reason becomes
                        // 10001 if an ad has loaded, and 2 otherwise; for example, reason 3 after
                        // a successful load sends 10001. The last argument is always "2".
                        if (loseReason != 1) {
                            reason = isAdLoadSuccess ? 10001 : 2;
                        } else {
                            reason = 1;
                        }
                        mGdtNativeAd.sendLossNotification((int) winnerPrice, reason,  "2");
                    }
                }else if(mGdtNativeExpressAd != null){
                    if (win) {
                        mGdtNativeExpressAd.sendWinNotification((int) winnerPrice);
                    } else {
                        // Same loss-reason mapping as for the unified ad.
                        int reason;
                        if (loseReason != 1) {
                            reason = isAdLoadSuccess ? 10001 : 2;
                        } else {
                            reason = 1;
                        }
                        mGdtNativeExpressAd.sendLossNotification((int) winnerPrice, reason, "2");
                    }
                }
            });
        });

    }
}
