/*
 * Wraps a single ad object from the com.bytedance ad SDK behind the shared YyAd interface, so
 * callers can treat it like ads from other sources. Each constructor stores one kind of ad (feed,
 * express, splash, full-screen video or reward video), and most methods branch on which of those
 * fields is non-null. Feed ads provide the creative text, images and video through the getters,
 * and handleClick registers the caller's views and listeners with the SDK, passing clicks and
 * impressions on to an IAdClick. Express ads render in exposure, full-screen and reward ads are
 * shown through show(Activity), and release destroys the SDK objects and drops the context.
 */
package com.elvetor.ad.toutiao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.elvetor.ad.R;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.AdInteractionAdapter;
import com.elvetor.ad.main.DislikeInteractionCallback;
import com.elvetor.ad.main.IAdClick;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyMediaView;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.StringUtil;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ToutiaoAd extends YyAd {
    private final String TAG = "ToutiaoYyAd";
    /**
     * The five ad fields are private and are set only by the constructors, which each assign one
     * of them, so an instance holds at most one SDK ad. Release clears some of them back to null.
     */
    private TTFeedAd mTTFeedAd;
    private TTNativeExpressAd mTTNativeExpressAd;
    private TTRewardVideoAd ttRewardVideoAd;
    private TTFullScreenVideoAd mFullScreenVideoAd;
    private CSJSplashAd mCSJSplashAd;
    /**
     * Source code given by the caller; getSource returns it unchanged, and getSourceName maps it
     * to a display name through AdSdkManager.
     */
    private int mAdSource;
    /**
     * Passed to IAdClick.onAdClick when an express ad reports a click; apart from release, no code
     * in this class assigns it.
     */
    private FrameLayout mAdContent;
    /**
     * Receives click and show events. The listeners read this field when each event fires rather
     * than capturing it, so a later setIAdClick call also reaches listeners that were registered
     * earlier.
     */
    private IAdClick mIAdClick;

    /**
     * Builds an instance with no ad object, so isValid returns false and every content getter
     * returns its empty value.
     */
    public ToutiaoAd(Context context, String adPlaceId, int adSource) {
        mContext = context;
        mAdSource = adSource;
        setAdPlaceId(adPlaceId);
    }

    public ToutiaoAd(Context context, TTNativeExpressAd ad, String adPlaceId, int adSource, IAdClick adClick) {
        mContext = context;
        mTTNativeExpressAd = ad;
        mIAdClick = adClick;
        mAdSource = adSource;
        setAdPlaceId(adPlaceId);
    }

    public ToutiaoAd(Context context, TTFeedAd ad, String adPlaceId, int adSource, IAdClick adClick) {
        mContext = context;
        mTTFeedAd = ad;
        mIAdClick = adClick;
        mAdSource = adSource;
        setAdPlaceId(adPlaceId);
    }

    /**
     * A splash instance exposes only its view through getView; isValid does not check the splash
     * field.
     */
    public ToutiaoAd(Context context, CSJSplashAd ad, String adPlaceId, int adSource, IAdClick adClick) {
        mContext = context;
        mCSJSplashAd = ad;
        mIAdClick = adClick;
        mAdSource = adSource;
        setAdPlaceId(adPlaceId);
    }

    /**
     * Full-screen and reward instances take no IAdClick and are meant to be shown through
     * show(Activity), not through the view-binding path.
     */
    public ToutiaoAd(Context context, TTFullScreenVideoAd ad, String adPlaceId, int adSource) {
        mContext = context;
        mFullScreenVideoAd = ad;
        mAdSource = adSource;
        setAdPlaceId(adPlaceId);
    }

    public ToutiaoAd(Context context, TTRewardVideoAd ad, String adPlaceId, int adSource) {
        mContext = context;
        ttRewardVideoAd = ad;
        mAdSource = adSource;
        setAdPlaceId(adPlaceId);
    }

    @Override
    public boolean isValid() {
        return mTTFeedAd != null || mTTNativeExpressAd != null || mFullScreenVideoAd != null || ttRewardVideoAd != null;
    }

    @Override
    public int getSource() {
        return mAdSource;
    }

    @Override
    public String getSourceName() {
        return AdSdkManager.getAdSourceName(getSource());
    }

    @Override
    public String getSdkVersion() {
        // Reads the version from the SDK's global ad manager, so the result does not depend on
        // which ad this instance holds.
        return TTAdSdk.getAdManager().getSDKVersion();
    }

    @Override
    public String getTitle() {
        return mTTFeedAd != null ? mTTFeedAd.getTitle() : "";
    }

    @Override
    public String getDescription() {
        return mTTFeedAd != null ? mTTFeedAd.getDescription() : "";
    }

    @Override
    public Bitmap getLogo() {
        return mTTFeedAd != null ? mTTFeedAd.getAdLogo() : null;
    }

    @Override
    public String getIconUrl() {
        // Returns an empty string both when there is no feed ad and when the feed ad has no icon.
        return mTTFeedAd != null && mTTFeedAd.getIcon() != null ? mTTFeedAd.getIcon().getImageUrl() : "";
    }

    @Override
    public String getLogoUrl() {
        // Always null for this source.
        return null;
    }

    @Override
    public String getImgUrl1() {
        // Falls back to the icon URL only when the image list exists but is empty. For example,
        // with one image this returns that image's URL and getImgUrl2 returns "", while with no
        // images it returns getIconUrl().
        return mTTFeedAd != null && mTTFeedAd.getImageList() != null ? mTTFeedAd.getImageList().size() > 0 ? mTTFeedAd.getImageList().get(0).getImageUrl() : getIconUrl() : "";
    }

    @Override
    public String getImgUrl2() {
        // Needs at least two images; otherwise, or when there is no feed ad or list, it returns an
        // empty string.
        return mTTFeedAd != null && mTTFeedAd.getImageList() != null ? mTTFeedAd.getImageList().size() > 1 ? mTTFeedAd.getImageList().get(1).getImageUrl() : "" : "";
    }

    @Override
    public String getImgUrl3() {
        // Needs at least three images; otherwise it returns an empty string.
        return mTTFeedAd != null && mTTFeedAd.getImageList() != null ? mTTFeedAd.getImageList().size() > 2 ? mTTFeedAd.getImageList().get(2).getImageUrl() : "" : "";
    }

    /**
     * Maps the ad's image mode: 5 and 15 (video modes) give 1, -1 gives -1, any other mode gives 2.
     *
     * @return the display model, or -1 when there is no feed or express ad
     */
    @Override
    public int getModel() {
        if (mTTFeedAd != null) {
            if (mTTFeedAd.getImageMode() == 5 || mTTFeedAd.getImageMode() == 15) {
                return 1;
            }
            if (mTTFeedAd.getImageMode() == -1) {
                return -1;
            }
            return 2;
        } else if (mTTNativeExpressAd != null) {
            if (mTTNativeExpressAd.getImageMode() == 5 || mTTNativeExpressAd.getImageMode() == 15) {
                return 1;
            }
            if (mTTNativeExpressAd.getImageMode() == -1) {
                return -1;
            }
            return 2;
        }
        // Splash, full-screen and reward instances reach this line, as does an instance built
        // without an ad.
        return -1;
    }

    @Override
    public String getActionType() {
        // Interaction type 4 on a feed ad selects the first label. Any other type, or any non-feed
        // ad, selects the second.
        return mTTFeedAd != null && mTTFeedAd.getInteractionType() == 4 ? "\u70b9\u51fb\u4e0b\u8f7d" : "\u70b9\u51fb\u67e5\u770b";
    }

    @Override
    public String getButtonText() {
        return mTTFeedAd != null ? mTTFeedAd.getButtonText() : "";
    }

    @Override
    public String getBrandName() {
        // Non-feed ads return an empty brand. For a feed ad, the SDK's source string is passed to
        // StringUtil.notNull together with a fixed fallback label.
        return mTTFeedAd != null ? StringUtil.notNull(mTTFeedAd.getSource(), "\u5934\u6761") : "";
    }

    @Override
    public View getView() {
        // The view comes from the first ad present, in this order: feed, express, splash. This is
        // the view that the dislike handlers detach and that isNativeExpress tests as a fallback.
        return mTTFeedAd != null ? mTTFeedAd.getAdView() : (mTTNativeExpressAd != null ? mTTNativeExpressAd.getExpressAdView() : (mCSJSplashAd != null ? mCSJSplashAd.getSplashView() : null));
    }

    /**
     * Left empty; media content is attached through addMediaView instead.
     */
    @Override
    public void bindMediaView(YyMediaView yyMediaView) {
    }

    /**
     * Clears the container and gives it the gm_media_view id before any check on the ad, so a
     * non-video ad leaves an empty container with that id.
     */
    public void addMediaView(YyMediaView yyMediaView) {
        if (yyMediaView != null) {
            yyMediaView.removeAllViews();
            yyMediaView.setId(R.id.gm_media_view);
            // 如果视频视图不为空，并且是视频文件，显示视频视图
            if (mTTFeedAd != null && getModel() == 1 && mTTFeedAd.getCustomVideo() != null) {
                String imageUrl = mTTFeedAd.getCustomVideo().getVideoUrl();
                if (!TextUtils.isEmpty(imageUrl)) {
                    // 如果是视频广告，显示视频视图
                    playAdVideo(yyMediaView, imageUrl);
                }
            }
        }
    }

    /**
     * The imageUrl parameter carries the custom video URL. The VideoView fills the container, and
     * playback events are reported back to the SDK's CustomizeVideo object.
     */
    private void playAdVideo(ViewGroup videoLayout, String imageUrl) {
        try {
            VideoView mVideoView = new VideoView(mContext);
            videoLayout.addView(mVideoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TTFeedAd.CustomizeVideo customVideo = mTTFeedAd.getCustomVideo();
            mVideoView.setVideoURI(Uri.parse(imageUrl));
            mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (customVideo != null) {
                        customVideo.reportVideoError(mVideoView.getCurrentPosition(), what, extra);
                    }
                    // Returning false lets VideoView apply its default error handling, which in
                    // Android then calls the completion listener, so an error can also produce a
                    // finish report.
                    return false;
                }
            });

            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (customVideo != null) {
                        customVideo.reportVideoFinish();
                    }
                }
            });

            // Playback starts first and the start is reported afterwards. An exception in any step
            // is logged and swallowed, so a VideoView that was already added stays in the
            // container.
            mVideoView.start();
            customVideo.reportVideoStart();
        } catch (Exception e) {
            Log.e("ToutiaoYyAd", "playAdVideo Exception " + e);
        }
    }

    @Override
    public void bindDislike(Activity activity, DislikeInteractionCallback dislikeInteractionCallback) {
        // The feed ad and the express ad each get the same handling, and because an instance holds
        // only one of them, at most one of these two blocks runs.
        if (activity != null && mTTFeedAd != null && dislikeInteractionCallback != null) {
            mTTFeedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    XLog.d(TAG, "bindDislike onShow");
                    if (dislikeInteractionCallback != null) {
                        dislikeInteractionCallback.onShow();
                    }
                    try {
                        // As soon as the dislike dialog opens, the ad view is detached from its
                        // parent, before the user selects or cancels. Exceptions here are only
                        // logged.
                        View v = getView();
                        if (v != null && v.getParent() instanceof ViewGroup) {
                            ((ViewGroup) v.getParent()).removeView(v);
                        }
                    } catch (Exception e) {
                        XLog.d(TAG, "bindDislike onShow Exception = " + e);
                    }
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    XLog.d(TAG, "bindDislike \u70b9\u51fb " + s);
                    if (dislikeInteractionCallback != null) {
                        dislikeInteractionCallback.onSelected(i, s, b);
                    }
                }

                @Override
                public void onCancel() {
                    XLog.d(TAG, "bindDislike onCancel");
                    if (dislikeInteractionCallback != null) {
                        dislikeInteractionCallback.onCancel();
                    }
                }
            });
        }
        // Same forwarding as the feed branch, applied to the express ad.
        if (activity != null && mTTNativeExpressAd != null && dislikeInteractionCallback != null) {
            mTTNativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    XLog.d(TAG, "bindDislike onShow");
                    if (dislikeInteractionCallback != null) {
                        dislikeInteractionCallback.onShow();
                    }
                    try {
                        View v = getView();
                        if (v != null && v.getParent() instanceof ViewGroup) {
                            ((ViewGroup) v.getParent()).removeView(v);
                        }
                    } catch (Exception e) {
                        XLog.d(TAG, "bindDislike onShow Exception = " + e);
                    }
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    XLog.d(TAG, "bindDislike \u70b9\u51fb " + s);
                    if (dislikeInteractionCallback != null) {
                        dislikeInteractionCallback.onSelected(i, s, b);
                    }
                }

                @Override
                public void onCancel() {
                    XLog.d(TAG, "bindDislike onCancel");
                    if (dislikeInteractionCallback != null) {
                        dislikeInteractionCallback.onCancel();
                    }

                }
            });
        }

    }

    @Override
    public void onAdClicked(ViewGroup clickContainer, View... view) {
        // Only feed ads with a container are registered; for any other ad the call does nothing.
        // Throwable is caught so that SDK failures never propagate to the caller.
        if (mTTFeedAd != null && clickContainer != null) {
            try {
                handleClick(mTTFeedAd, clickContainer, null, view);
            } catch (Throwable e) {
                XLog.e(TAG, "onAdClicked Throwable = " + e);
            }
        }
    }

    /**
     * Variant that also passes a GMViewBinder, which is handed to the SDK only in the
     * Activity-based registration below.
     */
    public void onAdClicked(ViewGroup clickContainer, GMViewBinder gmViewBinder, View... view) {
        if (mTTFeedAd != null && clickContainer != null) {
            try {
                handleClick(mTTFeedAd, clickContainer, gmViewBinder, view);
            } catch (Throwable e) {
                XLog.e(TAG, "onAdClicked Throwable = " + e);
            }
        }
    }

    private void handleClick(TTNativeAd ttNativeAd, ViewGroup clickContainer, GMViewBinder gmViewBinder, View... view) {
        // The same varargs views act as both landing-button and creative-click views, and each
        // role gets its own mutable copy of the array.
        List<View> mLandingButtonViews = new ArrayList<>(Arrays.asList(view));
        List<View> mClickCreativeViews = new ArrayList<>(Arrays.asList(view));
        // In the express path the SDK draws the ad and only a render listener is attached;
        // otherwise the caller's views are registered for interaction.
        boolean isNative = isNativeExpress();
        XLog.d(TAG, "handleClick isNativeExpress = " + isNative);
        if (isNative) {
            ttNativeAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    XLog.d(TAG, "onRenderFail errorMsg = " + msg);
                }

                @Override
                public void onAdClick() {
                    XLog.d(TAG, "onAdClick");
                    if (mIAdClick != null) {
                        // Express clicks pass mAdContent rather than the clicked view, unlike the
                        // self-rendered listeners below.
                        mIAdClick.onAdClick(mAdContent);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height, boolean mIsExpress) {
                    Log.e(TAG, "onRenderSuccess ");
                }

                @Override
                public void onAdShow() {
                    XLog.d(TAG, "onAdShow");
                    if (mIAdClick != null) {
                        mIAdClick.onAdShow();
                    }
                }

            });
        } else {
            // Uses the context when it is an Activity that is not finishing; otherwise uses
            // ActivityManager's current Activity, which may be null.
            Activity activity;
            if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                activity = (Activity) mContext;
            } else {
                activity = ActivityManager.getInstance().getCurrentActivity();
            }
            ttNativeAd.setEasyPlayWidgetListener(new TTNativeAd.EasyPlayWidgetListener() {
                @Override
                public void onCanRenderFail(JSONObject jsonObject) {
                    XLog.d(TAG, "EasyPlayWidget onCanRenderFail:" + jsonObject);
                }

                @Override
                public void onCanRenderSuccess(JSONObject jsonObject) {
                    XLog.d(TAG, "EasyPlayWidget onCanRenderSuccess:" + jsonObject);
                }

                @Override
                public JSONObject getEstimatedInteractionArea() {
                    XLog.d(TAG, "EasyPlayWidget getEstimatedInteractionArea");
                    return null;
                }

                @Override
                public void onInfo(JSONObject jsonObject) {
                    XLog.d(TAG, "EasyPlayWidget onInfo:" + jsonObject);
                }

                @Override
                public void onClose() {
                    XLog.d(TAG, "EasyPlayWidget onClose");
                }
            });
            ttNativeAd.setAdInteractionListener(new TTAdInteractionListener() {
                @Override
                public void onAdEvent(int adEvent, Map<String, Object> extra) {
                    // When the SDK reports event code 2, the stored sdkInfo is passed to
                    // setRewardVerify.
                    if (adEvent == 2) {
                        setRewardVerify(sdkInfo);
                    }
                }
            });
            // Registration with a live Activity passes an empty extra-view list and the binder;
            // without one, the overload that takes no Activity and no binder is used.
            if (activity != null && !activity.isFinishing()) {
                XLog.d(TAG, "onAdCreativeClick Activity");
                ttNativeAd.registerViewForInteraction(activity, clickContainer, mLandingButtonViews, mClickCreativeViews, new ArrayList<>(), new AdInteractionAdapter() {
                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                        super.onAdCreativeClick(view, ttNativeAd);
                        XLog.d(TAG, "onAdCreativeClick");
                        if (mIAdClick != null) {
                            mIAdClick.onAdClick(view);
                        }
                    }

                    @Override
                    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                        super.onAdClicked(view, ttNativeAd);
                        XLog.d(TAG, "onAdClicked");
                        if (mIAdClick != null) {
                            mIAdClick.onAdClick(view);
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        super.onAdShow(ad);
                        XLog.d(TAG, "onAdShow");
                        if (mIAdClick != null) {
                            mIAdClick.onAdShow();
                        }
                    }
                }, gmViewBinder);
            } else {
                XLog.d(TAG, "onAdCreativeClick not Activity");
                ttNativeAd.registerViewForInteraction(clickContainer, mLandingButtonViews, mClickCreativeViews, new AdInteractionAdapter() {
                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                        super.onAdCreativeClick(view, ttNativeAd);
                        XLog.d(TAG, "onAdCreativeClick");
                        if (mIAdClick != null) {
                            mIAdClick.onAdClick(view);
                        }
                    }

                    @Override
                    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                        super.onAdClicked(view, ttNativeAd);
                        XLog.d(TAG, "onAdClicked");
                        if (mIAdClick != null) {
                            mIAdClick.onAdClick(view);
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        super.onAdShow(ad);
                        XLog.d(TAG, "onAdShow");
                        if (mIAdClick != null) {
                            mIAdClick.onAdShow();
                        }
                    }
                });
            }
        }
        // Render runs after the listeners are set in both paths, so the express render listener is
        // already in place when render results arrive.
        if (mTTFeedAd != null) {
            mTTFeedAd.render();
        }
    }

    @Override
    public void exposure(View adView) {
        // Records the display start time, then renders an express ad. Feed ads are rendered from
        // handleClick instead.
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
        if (mTTNativeExpressAd != null) {
            mTTNativeExpressAd.render();
        }
    }

    @Override
    public boolean show(Activity activity) {
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
        XLog.d(TAG, "show activity = " + activity);
        // A full-screen ad is shown with the GAME_GIFT_BONUS scene and takes precedence over a
        // reward ad; with neither present, it returns false without showing anything.
        if (mFullScreenVideoAd != null) {
            XLog.d(TAG, "show FullScreenVideoAd " + mFullScreenVideoAd);
            mFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            return true;
        } else if (ttRewardVideoAd != null) {
            XLog.d(TAG, "show RewardVideoAd");
            ttRewardVideoAd.showRewardVideoAd(activity);
            return true;
        }
        XLog.d(TAG, "show failed");
        return false;
    }

    @Override
    public boolean isNativeExpress() {
        // The mediation manager answers for feed ads. Without it, the answer is whether getView()
        // returns a view, so express and splash instances count as express when their view exists.
        if (mTTFeedAd != null && mTTFeedAd.getMediationManager() != null) {
            boolean isNative = mTTFeedAd.getMediationManager().isExpress();
            XLog.d(TAG, "isNativeExpress = " + isNative);
            return isNative;
        }
        XLog.d(TAG, "isNativeExpress getMediationManager is null");
        return getView() != null;
    }

    @Override
    public void release() {
        // Feed and express ads are destroyed before their fields are cleared, while the
        // full-screen field is only cleared.
        if (mTTFeedAd != null) {
            mTTFeedAd.destroy();
            mTTFeedAd = null;
        }

        if (mTTNativeExpressAd != null) {
            mTTNativeExpressAd.destroy();
            mTTNativeExpressAd = null;
        }

        if (mFullScreenVideoAd != null) {
            mFullScreenVideoAd = null;
        }

        // Clearing sdkInfo and the context stops later exposure and show calls from stamping a
        // start time; after release, the feed getters return their empty values.
        sdkInfo = null;
        mContext = null;
        mAdContent = null;
    }

    /**
     * Replaces the listener used for all later click and show events, including events from
     * listeners that are already registered.
     */
    public void setIAdClick(IAdClick adClick) {
        mIAdClick = adClick;
    }

    /**
     * Returns null when there is no feed ad; otherwise the SDK's extra info map is returned as is.
     */
    public Map<String, Object> getMediaExtraInfo() {
        return mTTFeedAd != null ? mTTFeedAd.getMediaExtraInfo() : null;
    }
}
