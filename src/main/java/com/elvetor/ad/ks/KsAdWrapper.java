/*
 * Adapts one ad object from the com.kwad.sdk ad library to the YyAd interface. Each constructor
 * stores one of four ad kinds: native, reward video, full-screen video or feed. The overridden
 * getters read whichever field is set and return null (or -1 for getModel) for other kinds. Native
 * and feed ads get click and exposure wiring through onAdClicked, which forwards SDK events to the
 * IAdClick given to setIAdClick. Reward and full-screen ads play through show. After release every
 * reference is dropped and isValid returns false.
 */
package com.elvetor.ad.ks;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.main.IAdClick;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ListUtils;

import java.util.Arrays;
import java.util.List;

public class KsAdWrapper extends YyAd {
    /**
     * Needed by getView to build the feed view; cleared by release.
     */
    private Context context;
    private KsNativeAd nativeAd;
    private KsRewardVideoAd rewardVideoAd;
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFeedAd feedAd;

    /**
     * Native constructor: only nativeAd is set, so the text and image getters return values and
     * show returns false.
     */
    public KsAdWrapper(Context context, String adPlaceId, KsNativeAd ksNativeAd) {
        this.context = context;
        setAdPlaceId(adPlaceId);
        nativeAd = ksNativeAd;
    }

    /**
     * Reward video constructor; show plays it only while the SDK reports it enabled.
     */
    public KsAdWrapper(Context context, String adPlaceId, KsRewardVideoAd ksRewardVideoAd) {
        this.context = context;
        setAdPlaceId(adPlaceId);
        rewardVideoAd = ksRewardVideoAd;
    }

    public KsAdWrapper(Context context, String adPlaceId, KsFullScreenVideoAd ksFullScreenVideoAd) {
        this.context = context;
        setAdPlaceId(adPlaceId);
        fullScreenVideoAd = ksFullScreenVideoAd;
    }

    /**
     * Only this constructor sets isNativeExpress; the feed ad supplies its own rendered view
     * through getView instead of text and image fields.
     */
    public KsAdWrapper(Context context, String adPlaceId, KsFeedAd ksFeedAd) {
        this.context = context;
        setAdPlaceId(adPlaceId);
        feedAd = ksFeedAd;
        isNativeExpress = true;
    }

    /**
     * Receives click and exposure events from both bindNativeClick and bindFeedClick; while it is
     * null those events are dropped.
     */
    private IAdClick adClickListener;

    public void setIAdClick(IAdClick adClickListener) {
        this.adClickListener = adClickListener;
    }

    /**
     * Registers the container with the native ad so the SDK reports interaction on the given
     * views, which are turned into the list passed to registerViewForInteraction.
     */
    private void bindNativeClick(KsNativeAd nativeAd, ViewGroup container, View... clickView) {
        List<View> clickViews = Arrays.asList(clickView);
        List<View> creativeViews = Arrays.asList(clickView);

        // The anonymous listener reads the adClickListener field when each event arrives, so
        // calling setIAdClick after binding still takes effect.
        KsNativeAd.AdInteractionListener adInteractionListener = new KsNativeAd.AdInteractionListener() {
            /**
             * 广告被点击时调用
             * @param view 被点击的view
             * @param ad 广告信息
             */
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                if (adClickListener != null) {
                    adClickListener.onAdClick(view);
                }
            }

            /**
             * 广告展示时调用
             */
            @Override
            public void onAdShow(KsNativeAd ad) {
                if (adClickListener != null) {
                    adClickListener.onAdShow();
                }
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                return false;
            }

            /**
             * 当dialog 二次确认下载展示时调用
             */
            @Override
            public void onDownloadTipsDialogShow() {

            }

            /**
             * 当dialog 二次确认下载消失时调用
             */
            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        };

        nativeAd.registerViewForInteraction(container, clickViews, adInteractionListener);
    }

    @Override
    public void release() {
        if (feedAd != null) {
            feedAd = null;
        }
        if (nativeAd != null) {
            nativeAd = null;
        }
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        if (adClickListener != null) {
            adClickListener = null;
        }

        sdkInfo = null;
        context = null;
    }

    private String tagName = KsAdWrapper.class.getSimpleName();

    /**
     * Only records the exposure start time on sdkInfo; the view argument is not used and nothing
     * is reported to the SDK.
     */
    @Override
    public void exposure(View view) {
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public String getDescription() {
        String description = null;
        if (nativeAd != null) {
            description = nativeAd.getAdDescription();
        }
        return description;
    }

    @Override
    public String getIconUrl() {
        String iconUrl = null;
        if (nativeAd != null) {
            iconUrl = nativeAd.getAppIconUrl();
        }
        return iconUrl;
    }

    /**
     * The first image is returned for material type 2 or 3, while getImgUrl2 and getImgUrl3
     * require type 3 and at least 2 or 3 images. For example, a type 3 ad with two images yields
     * URLs for slots 1 and 2 and null for slot 3.
     */
    @Override
    public String getImgUrl1() {
        String imgUrl = null;
        if (nativeAd != null && (nativeAd.getMaterialType() == 2 || nativeAd.getMaterialType() == 3)) {
            if (!ListUtils.isEmpty(nativeAd.getImageList())) {
                imgUrl = nativeAd.getImageList().get(0).getImageUrl();
            }
        }
        return imgUrl;
    }

    @Override
    public String getImgUrl2() {
        String imgUrl = null;
        if (nativeAd != null && nativeAd.getMaterialType() == 3) {
            if (nativeAd.getImageList() != null && nativeAd.getImageList().size() > 1) {
                imgUrl = nativeAd.getImageList().get(1).getImageUrl();
            }
        }
        return imgUrl;
    }

    @Override
    public String getImgUrl3() {
        String imgUrl = null;
        if (nativeAd != null && nativeAd.getMaterialType() == 3) {
            if (nativeAd.getImageList() != null && nativeAd.getImageList().size() > 2) {
                imgUrl = nativeAd.getImageList().get(2).getImageUrl();
            }
        }
        return imgUrl;
    }

    @Override
    public String getLogoUrl() {
        String logoUrl = null;
        if (nativeAd != null) {
            logoUrl = nativeAd.getAdSourceLogoUrl(0);
        }
        return logoUrl;
    }

    /**
     * Maps material type 1 to model 1 and any other type to 2; -1 means there is no native ad, as
     * with feed or video wrappers.
     */
    @Override
    public int getModel() {
        int model = -1;
        if (nativeAd != null) {
            if (nativeAd.getMaterialType() == 1) {
                model = 1;
            } else {
                model = 2;
            }
        }
        return model;
    }

    /**
     * The title is the advertised app name taken from the native ad.
     */
    @Override
    public String getTitle() {
        String title = null;
        if (nativeAd != null) {
            title = nativeAd.getAppName();
        }
        return title;
    }

    /**
     * Only feed ads have a view here; it is built from the stored context, so it must be called
     * before release.
     */
    @Override
    public View getView() {
        if (feedAd != null) {
            return feedAd.getFeedView(context);
        }
        return null;
    }

    /**
     * Binds interaction for whichever of native or feed is set, with native checked first. With a
     * null container, or for a video ad, nothing is bound.
     */
    @Override
    public void onAdClicked(ViewGroup relativeLayout, View... views) {
        if (nativeAd != null && relativeLayout != null) {
            bindNativeClick(nativeAd, relativeLayout, views);
        } else if (feedAd != null && relativeLayout != null) {
            bindFeedClick(feedAd, relativeLayout, views);
        }
    }

    /**
     * Feed clicks are reported with the container as the clicked view, since the feed callback
     * gives no view; the views array is not used.
     */
    private void bindFeedClick(KsFeedAd feedAd, ViewGroup relativeLayout, View[] views) {
        feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            /**
             * 广告展示
             */
            @Override
            public void onAdShow() {
                if (adClickListener != null) {
                    adClickListener.onAdShow();
                }
            }

            /**
             * 广告被点击
             */
            @Override
            public void onAdClicked() {
                if (adClickListener != null) {
                    adClickListener.onAdClick(relativeLayout);
                }
            }

            @Override
            public void onDislikeClicked() {

            }

            /**
             * 标签下载弹窗显示时回调
             */
            @Override
            public void onDownloadTipsDialogShow() {

            }

            /**
             * 标签下载弹窗消失时回调
             */
            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
    }

    /**
     * The fixed brand string is returned only for native ads; other kinds give null.
     */
    @Override
    public String getBrandName() {
        if (nativeAd != null) {
            return "快手";
        }
        return null;
    }

    @Override
    public boolean show(Activity activity) {
        // The show start time is stamped before any play attempt, so it is set even when nothing
        // plays.
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
        // Reward video is tried first, then full-screen, each only if isAdEnable is true. Native,
        // feed and disabled video ads fall through to false.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            rewardVideoAd.showRewardVideoAd(activity, null);
            return true;
        }
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()) {
            fullScreenVideoAd.showFullScreenVideoAd(activity, null);
            return true;
        }
        return false;
    }

    @Override
    public String getSdkVersion() {
        return KsAdSDK.getSDKVersion();
    }

    /**
     * Fixed source code 10, which getSourceName also uses to look up the display name through
     * AdSdkManager.
     */
    @Override
    public int getSource() {
        return 10;
    }

    @Override
    public String getSourceName() {
        return AdSdkManager.getAdSourceName(getSource());
    }

    /**
     * True while any of the four ad fields is set, which holds from construction until release.
     */
    @Override
    public boolean isValid() {
        return nativeAd != null || feedAd != null || rewardVideoAd != null || fullScreenVideoAd != null;
    }
}
