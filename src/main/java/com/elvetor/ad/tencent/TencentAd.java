package com.elvetor.ad.tencent;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyMediaView;
import com.elvetor.ad.utils.XLog;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps one ad object from the qq.e SDK: native, express, interstitial, full-screen or reward
 * video. The setters and constructors decide which one is present.
 */
public class TencentAd extends YyAd {

    public TencentAd(Context mContext, String adPlaceId) {
        this.mContext = mContext;
        setAdPlaceId(adPlaceId);
    }

    public TencentAd(Context mContext, String adPlaceId, NativeUnifiedADData nativeAd) {
        this.mContext = mContext;
        this.nativeAd = nativeAd;
        setAdPlaceId(adPlaceId);
    }

    private NativeExpressADView expressAdView;

    /**
     * An express ad has no context; getView then falls through to expressAdView, since getModel
     * returns -1.
     */
    public TencentAd(String adPlaceId, NativeExpressADView expressAdView) {
        isNativeExpress = true;
        this.expressAdView = expressAdView;
        setAdPlaceId(adPlaceId);
    }

    public NativeExpressADView getExpressView() {
        return expressAdView;
    }

    public UnifiedInterstitialAD interstitialAd;
    public UnifiedInterstitialAD fullScreenAd;
    public RewardVideoAD rewardVideoAd;
    private NativeUnifiedADData nativeAd;
    private MediaView mediaView;

    public void setFullScreenAd(UnifiedInterstitialAD fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    public void setRewardVideoAd(RewardVideoAD rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public String getSdkVersion() {
        return SDKStatus.getIntegrationSDKVersion();
    }

    @Override
    public int getSource() {
        return 2;
    }

    @Override
    public String getSourceName() {
        return AdSdkManager.getAdSourceName(getSource());
    }

    public void setInterstitialAd(UnifiedInterstitialAD interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public boolean isNativeExpress() {
        // Both conditions are needed: the express flag alone is not enough without a view to show.
        return isNativeExpress && getView() != null;
    }

    @Override
    public boolean isValid() {
        // An interstitial or full-screen ad counts only while its own isValid holds; the other
        // kinds count as soon as they are set.
        if (nativeAd != null || expressAdView != null || (interstitialAd != null && interstitialAd.isValid()) || (fullScreenAd != null && fullScreenAd.isValid()) || rewardVideoAd != null)
            return true;
        return false;
    }

    @Override
    public void release() {
        XLog.d("TencentYyAd", "release");
        if (expressAdView != null) {
            expressAdView.destroy();
            expressAdView = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (fullScreenAd != null) {
            // fullScreenAd is destroyed but its field is not cleared, and rewardVideoAd is left
            // untouched.
            fullScreenAd.destroy();
        }
        if (mediaView != null) {
            mediaView = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        sdkInfo = null;
        mContext = null;
    }

    @Override
    public void sendLossNotification(int lossPrice, int expectPrice, String source) {
        // Only the first non-null ad in this order gets the notice, so a wrapper holding several
        // ads reports for one.
        if (interstitialAd != null) {
            interstitialAd.sendLossNotification(lossPrice, expectPrice, source);
        } else if (fullScreenAd != null) {
            fullScreenAd.sendLossNotification(lossPrice, expectPrice, source);
        } else if (expressAdView != null) {
            expressAdView.sendLossNotification(lossPrice, expectPrice, source);
        } else if (rewardVideoAd != null) {
            rewardVideoAd.sendLossNotification(lossPrice, expectPrice, source);
        } else if (nativeAd != null) {
            nativeAd.sendLossNotification(lossPrice, expectPrice, source);
        }
    }

    @Override
    public void sendWinNotification(int expectPrice) {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(expectPrice);
        } else if (fullScreenAd != null) {
            fullScreenAd.sendWinNotification(expectPrice);
        } else if (expressAdView != null) {
            expressAdView.sendWinNotification(expectPrice);
        } else if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(expectPrice);
        } else if (nativeAd != null) {
            nativeAd.sendWinNotification(expectPrice);
        }
    }

    /**
     * Down and up events at the same point, 10 ms apart, make a tap the view handles as a click.
     * Both events are recycled after dispatch.
     */
    private void simulateTouch(View view, float x, float y) {
        long downTime = SystemClock.uptimeMillis();
        final MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0);
        long upTime = downTime + 10;
        final MotionEvent upEvent = MotionEvent.obtain(upTime, upTime, MotionEvent.ACTION_UP, x, y, 0);
        view.onTouchEvent(downEvent);
        view.onTouchEvent(upEvent);
        downEvent.recycle();
        upEvent.recycle();
    }

    private void clickNativeView(View v) {
        // Forward the click as a synthetic tap on the express ad's inner view
        if (expressAdView != null) {
            // Assumes the express view's first child is a ViewGroup with at least one child.
            // Otherwise the cast or getChildAt(0) fails.
            ViewGroup container = (ViewGroup) expressAdView.getChildAt(0);
            simulateTouch(container.getChildAt(0), 10, 10);
        }
    }

    @Override
    public void onAdClicked(ViewGroup viewGroup, View... views) {
        //广点通的处理方式不同,需要把需要处理点击的子view都添加到数组中
        if (nativeAd != null && views != null && views.length > 0 && viewGroup instanceof NativeAdContainer) {
            List<View> clickableViews = Arrays.asList(views);
            nativeAd.bindAdToView(mContext, (NativeAdContainer) viewGroup, null, clickableViews);
        } else if (views != null) {
            for (View v : views) {
                if (v != null) {
                    v.setOnClickListener(v1 -> {
                        clickNativeView(v1);
                    });
                }
            }
        }
    }

    @Override
    public boolean show(Activity act) {
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
        // Only the first non-null ad of interstitial, full-screen and reward video is shown.
        // Returns false for native and express ads.
        if (interstitialAd != null) {
            interstitialAd.show(act);
            return true;
        } else if (fullScreenAd != null) {
            fullScreenAd.showFullScreenAD(act);
            return true;
        } else if (rewardVideoAd != null) {
            rewardVideoAd.showAD(act);
            return true;
        }
        return false;
    }

    @Override
    public String getDescription() {
        if (nativeAd != null) {
            return nativeAd.getDesc();
        }
        return null;
    }

    @Override
    public String getBrandName() {
        if (nativeAd != null) {
            return nativeAd.getTitle();
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (nativeAd != null) {
            return nativeAd.getTitle();
        }
        return null;
    }

    @Override
    public String getButtonText() {
        if (nativeAd != null) {
            return nativeAd.getButtonText();
        }
        return "";
    }

    @Override
    public String getActionType() {
        if (nativeAd != null) {
            if (!nativeAd.isAppAd()) {
                return "点击查看";
            }
            // An app ad reports "点击下载" only when its app status is 0; every other case reports
            // "点击查看".
            int appStatus = nativeAd.getAppStatus();
            if (appStatus == 0) {
                return "点击下载";
            }
        }
        return "点击查看";
    }

    @Override
    public String getIconUrl() {
        if (nativeAd != null) {
            return nativeAd.getIconUrl();
        }
        return null;
    }

    @Override
    public String getImgUrl1() {
        if (nativeAd != null) {
            // Pattern type 3 serves an image list, and its first entry replaces getImgUrl. This
            // assumes the list is not empty.
            if (nativeAd.getAdPatternType() == 3 && nativeAd.getImgList() != null) {
                return nativeAd.getImgList().get(0);
            }
            return nativeAd.getImgUrl();
        }
        return null;
    }

    @Override
    public String getImgUrl2() {
        // The second and third images exist only for pattern type 3 with enough entries; otherwise
        // null.
        if (nativeAd != null && nativeAd.getAdPatternType() == 3 && nativeAd.getImgList() != null && nativeAd.getImgList().size() > 1) {
            return nativeAd.getImgList().get(1);
        }
        return null;
    }

    @Override
    public String getImgUrl3() {
        if (nativeAd != null && nativeAd.getAdPatternType() == 3 && nativeAd.getImgList() != null && nativeAd.getImgList().size() > 2) {
            return nativeAd.getImgList().get(2);
        }
        return null;
    }

    @Override
    public int getModel() {
        if (nativeAd != null) {
            // Pattern type 2 maps to model 1, which uses a MediaView. Any other native type maps
            // to 2, and -1 means no native ad.
            return nativeAd.getAdPatternType() == 2 ? 1 : 2;
        }
        return -1;
    }

    @Override
    public View getView() {
        if (getModel() == 1) {
            // Created lazily and reused, so repeated getView calls return the same MediaView.
            if (mediaView == null) {
                mediaView = new MediaView(mContext);
            }
            return mediaView;
        }
        return expressAdView;
    }

    @Override
    public void bindMediaView(YyMediaView mediaView) {
        if (nativeAd == null || mediaView == null) {
            return;
        }
        mediaView.removeAllViews();
        mediaView.setICallback(new YyMediaView.ICallback() {
            @Override
            public void onResume() {
                if (nativeAd != null) {
                    nativeAd.resume();
                }
            }

        });
        MediaView media = new MediaView(mContext);
        // -1, -1 is MATCH_PARENT for both width and height.
        mediaView.addView(media, -1, -1);
        nativeAd.bindMediaView(media, TencentAdFactory.buildVideoOption(), null);
    }

    @Override
    public void exposure(View view) {
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
        if (getModel() == 1) {
            // Binds only after the cached MediaView has been attached to a parent; before that,
            // exposure only records the start time.
            if (mediaView != null && mediaView.getParent() != null) {
                nativeAd.bindMediaView(mediaView, TencentAdFactory.buildVideoOption(), null);
            }
        } else {
            if (expressAdView != null) {
                expressAdView.render();
            }
        }
    }
}
