/*
 * Wraps one loaded ad from the ad SDK as a custom native ad for the mediation layer, in one of two
 * forms chosen by the constructor. Built from a FeedAd, it is an express ad: getExpressView hosts
 * the SDK's own view in a FrameLayout, and callAdClosed detaches that frame. Built from the SDK
 * native ad, it copies the title, text, images and app details into the mediation fields, and
 * registerView later places the media view and wires up clicks. At most one of the two ad fields
 * is set, so bid results and onDestroy act on whichever one is held.
 */
package com.vallaria.ad.ads.adapter.uu.multi;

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

    private FeedAd mFeedAd = null;
    private com.vallaria.ad.core.scene.NativeAd mNativeAd;
    /**
     * Container for the express view, created on the first getExpressView call and reused after
     * that.
     */
    private FrameLayout mAdContent;

    public NativeAd(FeedAd feedAd) {
        // Marks the ad as express-rendered; the native constructor leaves this unset, so only
        // feed-backed ads take the express path.
        setExpressAd(true);
        mFeedAd = feedAd;
    }

    /**
     * Removes the express frame from its parent; if the frame has no ViewGroup parent, its
     * children are cleared instead. Does nothing before getExpressView has built the frame, and
     * any exception is caught and ignored.
     */
    public void callAdClosed() {
        try {
            if (mAdContent != null) {
                if (mAdContent.getParent() instanceof ViewGroup) {
                    ViewGroup adViewParent = (ViewGroup) mAdContent.getParent();
                    adViewParent.removeView(mAdContent);
                } else {
                    mAdContent.removeAllViews();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public View getExpressView() {
        // Returns null once onDestroy has cleared the feed ad, and for every ad built by the
        // native constructor, even if a frame already exists.
        if (mFeedAd != null) {
            if (mAdContent == null) {
                // Built with the application context rather than an Activity; width fills the
                // parent and height follows the content.
                mAdContent = new FrameLayout(AdSdkManager.application);
                mAdContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mAdContent.removeAllViews();
                // The feed ad creates its view against this frame; only this first call fetches
                // it, so later calls return the same view.
                mAdContent.addView(mFeedAd.getAdView(AdSdkManager.application, mAdContent), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return mAdContent;
        }
        return null;
    }

    /**
     * 广告处于竞价模式时候，设置此Ad的竞争淘汰原因
     *
     * @param loseReason 广告竞价失败的原因，1 和 2 原样传递，其余按 10001 上报。
     * @param adnId      竞胜方标识，上报时固定使用 "other"。
     * @param price      竞胜，对应广告的价格。
     */
    public void notifyRankLoss(int loseReason, String adnId, int price) {
        XLog.d(AdapterConfig.TAG, "Splash receiveBidResult winnerPrice = " + price + ", loseReason = " + loseReason);
        // Example: a loseReason of 3 is reported as 10001, while 1 stays 1; the same code and
        // price go to each ad that is held.
        if (mFeedAd != null || mNativeAd != null) {
            int lossCode = 10001;
            if (loseReason == 1) {
                lossCode = 1;
            } else if (loseReason == 2) {
                lossCode = 2;
            }
            if (mFeedAd != null) {
                mFeedAd.bidLoss(lossCode, "other", price);
            }
            if (mNativeAd != null) {
                mNativeAd.bidLoss(lossCode, "other", price);
            }
        }
    }

    /**
     * 广告处于竞价模式时候，设置此Ad竞胜
     *
     * @param price 价格
     */
    public void notifyRankWin(int price) {
        if (mFeedAd != null) {
            mFeedAd.bidWin("other", price);
        }
        if (mNativeAd != null) {
            mNativeAd.bidWin("other", price);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both references are cleared after destroy, so later bid notifications and registerView
        // calls do nothing and getExpressView returns null.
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
    public void render() {
        super.render();
    }

    @Override
    public void registerView(Activity activity, ViewGroup container, final List<View> clickViews, final List<View> creativeViews, List<View> notCreativeViews, MediationViewBinder viewBinder) {
        if (mNativeAd != null) {
            // The container must be a FrameLayout or the cast fails. The media slot is looked up
            // by the binder's mediaViewId; if it is absent, the media view is skipped but click
            // registration still runs.
            FrameLayout frameLayout = ((FrameLayout) container).findViewById(viewBinder.mediaViewId);
            if (frameLayout != null) {
                // Whatever the slot held is replaced by the SDK's view, sized to fill the slot.
                View videoView = mNativeAd.getAdvanceView(activity, container);
                frameLayout.removeAllViews();
                frameLayout.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            // The provider hands the SDK the caller's click and creative lists as they were given.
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

    public NativeAd(com.vallaria.ad.core.scene.NativeAd ad) {
        // With a null ad nothing is set, so both ad fields stay null and bidding, registerView and
        // the cleanup in onDestroy do nothing.
        if (ad == null) {
            return;
        }
        mNativeAd = ad;
        MediationNativeAdAppInfo appInfo = new MediationNativeAdAppInfo();
        appInfo.setAppName(ad.getProductName());
        appInfo.setAuthorName(ad.getProductDeveloper());
        appInfo.setPackageSizeBytes(ad.getProductFileSize());
        appInfo.setPermissionsUrl(ad.getProductPermissionUrl());
        appInfo.setPrivacyAgreement(ad.getProductPrivacyUrl());
        appInfo.setVersionName(ad.getProductVersionName());
        setNativeAdAppInfo(appInfo);

        // These material fields are what the mediation layer lays out itself, since this form is
        // not express-rendered.
        setTitle(ad.getTitle());
        setDescription(ad.getDescription());
        setActionText(ad.getButtonText());
        setIconUrl(ad.getProductIconUrl());
        setImageList(ad.getImageUrlList());
        setSource(ad.getSource());
    }
}
