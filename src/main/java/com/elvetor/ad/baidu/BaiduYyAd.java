/*
 * Wraps one loaded Baidu ad object (a native response, an express template response, a reward
 * video or an express interstitial) behind the YyAd interface, and each constructor fills just one
 * of those four fields. Native-response instances serve the text, image and model getters, express
 * instances serve getView, and reward and interstitial instances are played through show. exposure
 * and bindDislike attach SDK listeners that forward each event to the caller's listener or dislike
 * callback and report show, click and failure through the inherited setAdShow, setAdClick and
 * setAdShowFailed with sdkInfo. release drops every held SDK object, after which the getters fall
 * back to null or defaults and show returns false.
 */
package com.elvetor.ad.baidu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.main.DislikeInteractionCallback;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ListUtils;
import com.elvetor.ad.utils.StringUtil;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

public class BaiduYyAd extends YyAd {

    /**
     * Tag passed to XLog by the express dislike listener.
     */
    private final String logTag="BaiduYyAd";
    private NativeResponse nativeResponse;
    private ExpressResponse expressResponse;
    private ExpressInterstitialAd expressInterstitialAd;
    private RewardVideoAd rewardVideoAd;
    /**
     * Caller's listener that exposure forwards native and express events to; every forward checks
     * it for null because it may never be set or may already be cleared by release.
     */
    private NativeResponse.AdInteractionListener interactionListener;
    /**
     * Used only as a guard in getView, which returns null while this is null even when an express
     * response is present.
     */
    private Context context;

    /**激励视频*/
    BaiduYyAd(RewardVideoAd rewardVideoAd){
        // Only the video is stored; no place id, context or listener is set, so this instance's
        // native and express getters return null or their defaults and show is its working entry
        // point.
        this.rewardVideoAd=rewardVideoAd;
    }

    /**新插屏*/
    BaiduYyAd(ExpressInterstitialAd expressInterstitialAd){
        // Like the reward constructor, this leaves every other field unset, so show is the only
        // path that does anything for this instance.
        this.expressInterstitialAd=expressInterstitialAd;
    }

    /**模版渲染*/
    public BaiduYyAd(Context context,String pspPosId, ExpressResponse expressResponse, NativeResponse.AdInteractionListener interactionListener,boolean isNativeExpress) {
        // The native response stays null here, so exposure takes the express branch and getView
        // can return the template view when a context was given.
        this.expressResponse = expressResponse;
        setAdPlaceId(pspPosId);
        this.interactionListener = interactionListener;
        this.isNativeExpress = isNativeExpress;
        this.context=context;
    }

    public BaiduYyAd(Context context,String pspPosId, NativeResponse nativeResponse, NativeResponse.AdInteractionListener interactionListener, boolean isNativeExpress) {
        // The express response stays null here, so isNativeExpress reports false even when the
        // flag is true, and exposure registers the native interaction path.
        this.nativeResponse = nativeResponse;
        setAdPlaceId(pspPosId);
        this.interactionListener = interactionListener;
        this.isNativeExpress = isNativeExpress;
        this.context=context;
    }

    @Override
    public View getView() {
        // Needs both the express response and a context; native, reward and interstitial
        // instances, and any instance after release, get null.
        if (expressResponse != null && context != null) {
            return expressResponse.getExpressAdView();
        }
        return null;
    }

    @Override
    public String getDescription() {
        if (nativeResponse != null) {
            return nativeResponse.getDesc();
        }

        return null;
    }

    @Override
    public String getButtonText() {
        if (nativeResponse != null) {
            return nativeResponse.getActButtonString();
        }
        return "";
    }

    @Override
    public String getActionType() {
        // Only a native ad that needs an app download gets the download label; every other case,
        // including a missing or released response, gets the view label.
        if (nativeResponse != null && nativeResponse.isNeedDownloadApp()) {
            return "点击下载";
        } else {
            return "点击查看";
        }

    }

    @Override
    public String getTitle() {
        if (nativeResponse != null) {
            return nativeResponse.getTitle();
        }

        return null;
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public Bitmap getLogo() {
        return null;
    }

    @Override
    public String getLogoUrl() {
        return null;
    }

    @Override
    public int getModel() {
        // Maps the SDK material type to 1 for video and 2 for normal material; any other type, or
        // no native response, gives -1.
        if (nativeResponse != null) {
            if (nativeResponse.getAdMaterialType().equals(NativeResponse.MaterialType.VIDEO.getValue())) {
                return 1;
            } else if (nativeResponse.getAdMaterialType().equals(NativeResponse.MaterialType.NORMAL.getValue())) {
                return 2;
            }
        }
        return -1;
    }

    @Override
    public String getImgUrl1() {
        if (nativeResponse != null) {
            String imgUrl = nativeResponse.getImageUrl();
            // Falls back to the first multi-picture URL only when the single image URL is empty
            // and the list has entries, so a multi-image ad still yields a first image.
            if (TextUtils.isEmpty(imgUrl) && !ListUtils.isEmpty(nativeResponse.getMultiPicUrls())) {
                imgUrl = nativeResponse.getMultiPicUrls().get(0);
            }
            return imgUrl;
        }
        return null;
    }

    @Override
    public String getImgUrl2() {
        // Index 1 of the multi-picture list, which needs at least two entries; otherwise null.
        if (nativeResponse != null && nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 1) {
            String imgUrl2 = nativeResponse.getMultiPicUrls().get(1);
            return imgUrl2;
        }
        return null;
    }

    @Override
    public String getImgUrl3() {
        // Index 2 of the multi-picture list, which needs at least three entries; otherwise null.
        if (nativeResponse != null && nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 2) {
            String imgUrl3 = nativeResponse.getMultiPicUrls().get(2);
            return imgUrl3;
        }
        return null;
    }

    @Override
    public String getBrandName() {
        if (nativeResponse != null) {
            // Passes the Baidu brand text as the second argument of StringUtil.notNull alongside
            // the SDK's brand name.
            return StringUtil.notNull(nativeResponse.getBrandName(),"百度");
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        if (nativeResponse != null) {
            return nativeResponse.getIconUrl();
        }
        return null;
    }

    @Override
    public int getSource() {
        return 1;
    }

    @Override
    public String getSourceName() {
        // The name is looked up in AdSdkManager using the fixed code from getSource.
        return AdSdkManager.getAdSourceName(getSource());
    }

    /**
     * clickViews is not used; the container alone is handed to exposure.
     */
    @Override
    public void onAdClicked(ViewGroup adContainer, View... clickViews) {
        //点击交由 exposure 中注册的监听处理
        exposure(adContainer);
    }

    //百度联盟sdk广告需要注册点击事件。
    @Override
    public void exposure(View adContainer) {
        // Stamps the show start time before any listener is attached, so the timestamp is already
        // in sdkInfo when an exposure callback reports through it.
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
        // A native response takes precedence, and the express branch runs only when there is none.
        if (nativeResponse != null) {

            // The click list is passed empty and the container is the only show view; the SDK
            // receives both lists along with the forwarding listener.
            List<View> clickViews = new ArrayList<>();
            List<View> showViews = new ArrayList<>();

            showViews.add(adContainer);  //adContainer 是广告的根view
            nativeResponse.registerViewForInteraction(adContainer, showViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    if (interactionListener != null) {
                        interactionListener.onADExposed();
                    }
                    // Reported after forwarding, so the caller's listener sees the exposure before
                    // the inherited show report runs.
                    setAdShow(sdkInfo);
                }

                @Override
                public void onAdClick() {
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                    setAdClick(sdkInfo);
                }

                @Override
                public void onADStatusChanged() {
                    if (interactionListener != null) {
                        interactionListener.onADStatusChanged();
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    if (interactionListener != null) {
                        // The SDK failure code goes to the caller unchanged, while the inherited
                        // failure report uses a fixed reason text.
                        interactionListener.onADExposureFailed(i);
                    }
                    setAdShowFailed(sdkInfo, "onADExposureFailed");
                }

                @Override
                public void onAdUnionClick() {
                    if (interactionListener != null) {
                        interactionListener.onAdUnionClick();
                    }
                }
            });
        } else {
            if (expressResponse != null) {
                // The listener is set before render() so that callbacks raised by rendering reach
                // it. A render failure reaches the caller as an exposure failure carrying the SDK
                // error code, and render success is not forwarded.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        if (interactionListener != null) {
                            interactionListener.onAdClick();
                        }
                        setAdClick(sdkInfo);
                    }

                    @Override
                    public void onAdExposed() {
                        if (interactionListener != null) {
                            interactionListener.onADExposed();
                        }
                        setAdShow(sdkInfo);
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        if (interactionListener != null) {
                            interactionListener.onADExposureFailed(i);
                        }
                        setAdShowFailed(sdkInfo, "onADExposureFailed");
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {

                    }

                    @Override
                    public void onAdUnionClick() {
                        if (interactionListener != null) {
                            interactionListener.onAdUnionClick();
                        }
                    }
                });
                expressResponse.render();
            }

        }
    }

    @Override
    public boolean isNativeExpress() {
        // True only when the flag was set and this instance wraps an express response; a native
        // instance built with the flag, or any instance after release, reports false.
        return isNativeExpress && expressResponse != null;
    }

    @Override
    public void bindDislike(Activity activity, final DislikeInteractionCallback dislikeCallback) {
        // Nothing is bound without a callback. The native branch applies only when the response is
        // the XAdNativeResponse subtype, and an express response gets its own listener. Each
        // constructor fills at most one of the two, so at most one branch runs.
        if (dislikeCallback != null) {
            if (nativeResponse instanceof XAdNativeResponse) {
                ((XAdNativeResponse) nativeResponse).setAdDislikeListener(new NativeResponse.AdDislikeListener() {
                    @Override
                    public void onDislikeWindowShow() {
                        //弹窗show
                        if (dislikeCallback != null) {
                            dislikeCallback.onShow();
                        }
                    }

                    @Override
                    public void onDislikeItemClick(String s) {
                        //弹窗内item点击
                        if (dislikeCallback != null) {
                            // The native listener reports index 0 with an empty reason and drops
                            // the item text the SDK supplies; the express listener below passes
                            // that text on.
                            dislikeCallback.onSelected(0, "", false);
                        }
                    }

                    @Override
                    public void onDislikeWindowClose() {
                        //弹窗close
                        if (dislikeCallback != null) {
                            dislikeCallback.onCancel();
                        }
                    }
                });
            }
            if (expressResponse != null) {
                expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                    @Override
                    public void onDislikeWindowShow() {
                        //弹窗show
                        if (dislikeCallback != null) {
                            dislikeCallback.onShow();
                        }

                        // Showing the dislike window also detaches the express view from its
                        // parent ViewGroup. An exception here is logged, not rethrown, and the
                        // callback above has already run by then.
                        try {
                            View view = getView();
                            if (view != null && view.getParent() instanceof ViewGroup) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                        } catch (Exception e) {
                            XLog.d(logTag,"bindDislike onShow Exception = " + e);
                        }
                    }

                    @Override
                    public void onDislikeItemClick(String s) {
                        XLog.d(logTag,"bindDislike 点击 " + s);
                        //弹窗内item点击
                        if (dislikeCallback != null) {
                            dislikeCallback.onSelected(0, s, false);
                        }
                    }

                    @Override
                    public void onDislikeWindowClose() {
                        XLog.d(logTag,"bindDislike onCancel");
                        //弹窗close
                        if (dislikeCallback != null) {
                            dislikeCallback.onCancel();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void release() {
        // Clears the SDK objects, the listener and the context. sdkInfo and the place id are left
        // as they are.
        if (nativeResponse != null) {
            nativeResponse = null;
        }

        if (expressResponse != null) {
            expressResponse = null;
        }
        if (interactionListener != null) {
            interactionListener = null;
        }

        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }

        if (expressInterstitialAd!=null){
            expressInterstitialAd = null;
        }

        context = null;

    }

    @Override
    public boolean show(Activity activity) {
        // The start time is stamped even when nothing is ready to play.
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
        // Reward video is tried first, then the interstitial, and each must report isReady.
        // Returns false when neither is ready, and always for native and express instances, which
        // hold neither.
        if (rewardVideoAd!=null&&rewardVideoAd.isReady()){
            rewardVideoAd.show();
            return true;
        }else if (expressInterstitialAd!=null&&expressInterstitialAd.isReady()){
            expressInterstitialAd.show(activity);
            return true;
        }
        return false;
    }

}
