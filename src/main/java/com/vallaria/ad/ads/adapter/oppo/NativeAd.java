/*
 * Wraps one loaded template ad view as a mediation native ad. getExpressView hosts the view in a
 * reusable FrameLayout, render forwards to the view, and the bid results relayed by the loader are
 * passed on to it. onDestroy releases the view, after which every method does nothing and
 * getExpressView returns null.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.elvetor.ad.confusion.AdSdkManager;

public class NativeAd extends MediationCustomNativeAd {

    /**
     * Null after onDestroy; every method checks it first.
     */
    private INativeTempletAdView mNativeTempletAdView;
    /**
     * Created on the first getExpressView call with the application context, then reused.
     */
    private FrameLayout mAdContent;

    public NativeAd(INativeTempletAdView nativeTempletAdView) {
        mNativeTempletAdView = nativeTempletAdView;
    }

    @Override
    public View getExpressView() {
        if (mNativeTempletAdView != null) {
            if (mAdContent == null) {
                mAdContent = new FrameLayout(AdSdkManager.application);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mAdContent.setLayoutParams(layoutParams);
            }
            // Clearing first keeps repeated calls from adding the ad view twice; the view fills
            // the width and wraps its height.
            mAdContent.removeAllViews();
            mAdContent.addView(mNativeTempletAdView.getAdView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return mAdContent;
        }
        return null;
    }

    /**
     * 竞价失败时通知广告 SDK
     * @param reason 失败原因
     * @param winnerChannel 竞胜方的渠道
     * @param winnerPrice 竞胜方的价格
     */
    public void notifyRankLoss(int reason, String winnerChannel, int winnerPrice) {
        if (mNativeTempletAdView != null) {
            mNativeTempletAdView.notifyRankLoss(reason, winnerChannel, winnerPrice);
        }
    }

    /**
     * 竞价成功时通知广告 SDK，并设置出价
     * @param price 出价
     */
    public void notifyRankWin(int price) {
        if (mNativeTempletAdView != null) {
            // The rank argument is always 0; the caller's price goes separately to setBidECPM.
            mNativeTempletAdView.notifyRankWin(0);
            mNativeTempletAdView.setBidECPM(price);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNativeTempletAdView != null) {
            mNativeTempletAdView.destroy();
            mNativeTempletAdView = null;
        }
    }

    @Override
    public void render() {
        super.render();
        if (mNativeTempletAdView != null) {
            mNativeTempletAdView.render();
        }
    }
}
