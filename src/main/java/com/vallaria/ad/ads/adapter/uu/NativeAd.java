/*
 * Wraps an ad from the YoYo core SDK as a mediation custom native ad, in one of two modes chosen
 * by the constructor. Built from a FeedAd it is an express ad, and its view is created lazily in
 * getExpressView. Built from a core NativeAd it copies the ad's text, images and app details into
 * the mediation fields, and registerView binds the ad into the host layout. Bid results and
 * destroy calls go to whichever wrapped ad is present, and each checks for null, so bid calls
 * after onDestroy do nothing.
 */
package com.vallaria.ad.ads.adapter.uu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.core.scene.FeedAd;
import com.vallaria.ad.core.scene.NativeViewProviderSimple;

import java.util.List;

public class NativeAd extends MediationCustomNativeAd {

    /**
     * Container returned as the express view; it is created on the first getExpressView call and
     * kept for later calls.
     */
    private FrameLayout mAdContent;
    /**
     * Set only by the native-ad constructor; it stays null in express mode.
     */
    private com.vallaria.ad.core.scene.NativeAd mNativeAd;
    /**
     * Set only by the feed-ad constructor and cleared by onDestroy.
     */
    private FeedAd mFeedAd = null;

    /**
     * Marks the ad as express, so its view comes from getExpressView.
     */
    public NativeAd(FeedAd feedAd) {
        setExpressAd(true);
        mFeedAd = feedAd;
    }

    public void callAdClosed() {
        try {
            // Detaches the container when it has a ViewGroup parent; a container without one only
            // has its children cleared. Any exception is ignored, so closing never throws to the
            // caller.
            if (mAdContent != null && mAdContent.getParent() instanceof ViewGroup) {
                ((ViewGroup) mAdContent.getParent()).removeView(mAdContent);
            } else if (mAdContent != null) {
                mAdContent.removeAllViews();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View getExpressView() {
        if (mFeedAd != null) {
            // Built once, so the feed ad's view is requested only on the first call and later
            // calls return the same container.
            if (mAdContent == null) {
                mAdContent = new FrameLayout(AdSdkManager.application);
                mAdContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mAdContent.removeAllViews();
                mAdContent.addView(mFeedAd.getAdView(AdSdkManager.application, mAdContent), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return mAdContent;
        }
        // Ads built from a core NativeAd have no feed ad and so no express view.
        return null;
    }

    public void notifyRankLoss(int loseReason, String s, int winnerPrice) {
        XLog.d(AdapterConfig.TAG, "Splash receiveBidResult winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // Reasons 1 and 2 pass through and any other value becomes 10001; for example 7 is
        // reported as 10001. The same reason and price go to every wrapped ad that is set.
        if (mFeedAd != null || mNativeAd != null) {
            int lossReason;
            switch (loseReason) {
                case 1:
                    lossReason = 1;
                    break;
                case 2:
                    lossReason = 2;
                    break;
                default:
                    lossReason = 10001;
                    break;
            }
            if (mFeedAd != null) {
                mFeedAd.bidLoss(lossReason, "other", winnerPrice);
            }
            if (mNativeAd != null) {
                mNativeAd.bidLoss(lossReason, "other", winnerPrice);
            }
        }
    }

    public void notifyRankWin(int winPrice) {
        if (mFeedAd != null) {
            mFeedAd.bidWin("other", winPrice);
        }
        if (mNativeAd != null) {
            mNativeAd.bidWin("other", winPrice);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each wrapped ad is destroyed once and its field nulled, so a second onDestroy or a later
        // bid notification skips it.
        if (mFeedAd != null) {
            mFeedAd.destroy();
            mFeedAd = null;
        }
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }

    @Override
    public void registerView(Activity activity, ViewGroup container, final List<View> clickViews, final List<View> creativeViews, List<View> imageTextViews, MediationViewBinder binder) {
        if (mNativeAd != null) {
            // The container is cast to FrameLayout, so any other ViewGroup type throws
            // ClassCastException. If no view has the binder's mediaViewId, the ad view is not
            // placed but interaction is still registered.
            FrameLayout adLayout = ((FrameLayout) container).findViewById(binder.mediaViewId);
            if (adLayout != null) {
                View view = mNativeAd.getAdvanceView(activity, container);
                // Clearing first keeps a repeated registerView from stacking ad views in the slot.
                adLayout.removeAllViews();
                adLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // The click and creative lists from the mediation layer reach the core ad through a
            // provider that returns them unchanged.
            mNativeAd.registerViewForInteraction(container, new NativeViewProviderSimple() {
                @Override
                public List<View> getClickViewList() {
                    return clickViews;
                }

                @Override
                public List<View> getCreativeViewList() {
                    return creativeViews;
                }
            });
        }
    }

    public NativeAd(final com.vallaria.ad.core.scene.NativeAd nativeAd) {
        // With a null ad nothing is set and mNativeAd stays null, so registerView and the bid
        // calls do nothing.
        if (nativeAd != null) {
            mNativeAd = nativeAd;
            MediationNativeAdAppInfo appInfo = new MediationNativeAdAppInfo();
            appInfo.setAppName(nativeAd.getProductName());
            appInfo.setAuthorName(nativeAd.getProductDeveloper());
            appInfo.setPackageSizeBytes(nativeAd.getProductFileSize());
            appInfo.setPermissionsUrl(nativeAd.getProductPermissionUrl());
            appInfo.setPrivacyAgreement(nativeAd.getProductPrivacyUrl());
            appInfo.setVersionName(nativeAd.getProductVersionName());
            setNativeAdAppInfo(appInfo);
            setTitle(nativeAd.getTitle());
            setDescription(nativeAd.getDescription());
            setActionText(nativeAd.getButtonText());
            setIconUrl(nativeAd.getProductIconUrl());
            setImageList(nativeAd.getImageUrlList());
            setSource(nativeAd.getSource());
        }
    }

    @Override
    public void render() {
        super.render();
    }
}
