/*
 * Wraps a loaded TemplateAd as a mediation native ad that renders into a container view it builds
 * itself. The mediation layer gets the container from getExpressView, then calls render, which
 * shows the template in that container and relays show, click, dismiss and render-failure events.
 * The loader reports auction outcomes through notifyRankWin and notifyRankLoss.
 */
package com.vallaria.ad.ads.adapter.xiaomi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.miui.zeus.mimo.sdk.TemplateAd;
import com.miui.zeus.mimo.sdk.base.BaseAd;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.utils.XLog;

public class NativeAd extends MediationCustomNativeAd {

    /**
     * Null after onDestroy, which turns render and both bid notices into no-ops.
     */
    private TemplateAd mNativeTempletAd;     //模板广告

    /**
     * Created lazily by getExpressView and reused on later calls; render draws nothing until it
     * exists, so getExpressView must run first.
     */
    private FrameLayout mAdContent;


    public NativeAd(TemplateAd nativeAd) {
        mNativeTempletAd = nativeAd;
    }

    @Override
    public View getExpressView() {
        if (mAdContent != null) {
            return mAdContent;
        }


        // Built on the application context held by AdSdkManager, full width with wrap-content
        // height.
        mAdContent = new FrameLayout(AdSdkManager.application);
        mAdContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return mAdContent;
    }

    public void notifyRankLoss(int lossReason, String s, int winnerPrice) {
        // Maps lossReason 1 to the lower-limit-price reason, 2 to timeout and any other value to
        // the other reason.
        if (mNativeTempletAd != null){
            // BaseAd.LossReason 广告填写的价格不满足要求
            if (lossReason == 1){
                mNativeTempletAd.loss(BaseAd.LossReason.TYPE_LOWER_LIMIT_PRICE);
            } else if(lossReason == 2) {
                mNativeTempletAd.loss(BaseAd.LossReason.TYPE_TIME_OUT);
            } else {
                mNativeTempletAd.loss(BaseAd.LossReason.TYPE_OTHER);
            }
        }
    }

    public void notifyRankWin(int win) {
        if (mNativeTempletAd != null){
            mNativeTempletAd.win(win);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mNativeTempletAd != null) {
            mNativeTempletAd.destroy();
            mNativeTempletAd = null;
        }
        mAdContent = null;
    }

    @Override
    public void render() {
        if (mAdContent != null && mNativeTempletAd != null) {
            mNativeTempletAd.show(mAdContent, new TemplateAd.TemplateAdInteractionListener() {
                @Override
                public void onAdShow() {
                    XLog.d(AdapterConfig.TAG, "Native onAdShow");
                    callAdShow();
                }

                @Override
                public void onAdClick() {
                    XLog.d(AdapterConfig.TAG, "Native onAdClick");
                    callAdClick();
                }

                @Override
                public void onAdDismissed() {
                    XLog.d(AdapterConfig.TAG, "Native onAdDismissed");
                    // A dismissal is reported to the mediation layer as a dislike.
                    callDislikeShow();
                }

                @Override
                public void onAdRenderFailed(int i, String s) {
                    XLog.d(AdapterConfig.TAG, "Native onAdRenderFailed " + s);
                    callRenderFail(mAdContent, i, s);
                }
            });
        }
    }
}
