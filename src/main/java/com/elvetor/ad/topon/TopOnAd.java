/*
 * Wraps one AnyThink SDK ad object behind the shared YyAd interface: a native ad, an interstitial
 * or a rewarded video, depending on the constructor used. Native material is read once in the
 * constructor, and the text, image and logo getters return its fields with empty or null defaults.
 * exposure binds a native ad to a view, either into layout views found by id (self-rendered) or
 * into a lazily created container (express), and then posts prepareAd to that view. show plays an
 * interstitial or rewarded video, optionally under a scenario, and release drops the SDK
 * references so later calls take their null branches.
 */
package com.elvetor.ad.topon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.elvetor.ad.R;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.main.DislikeInteractionCallback;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

public class TopOnAd extends YyAd {
    private final String tag = "TopOnYyAd";
    /**
     * Set only by the native constructor. Of this field, interstitialAd and rewardVideoAd, at most
     * one is non-null, and release clears all three.
     */
    private NativeAd nativeAd;

    private ATRewardVideoAd rewardVideoAd;
    /**
     * Holder that getView returns for express ads. It is created on the first getView call, and
     * exposure attaches the ad view to it only if it already exists.
     */
    private FrameLayout containerLayout;
    private ATInterstitial interstitialAd;
    /**
     * Native ad material read once in the native constructor. It is null for interstitial and
     * rewarded ads, so every material getter returns its default for them.
     */
    private ATNativeMaterial material;
    /**
     * Volatile because prepareAd reads it later from a posted task. It may be created in
     * bindDislike or in exposure, or found in the self-rendered layout.
     */
    private volatile ATNativeAdView nativeAdView;
    /**
     * Only the self-rendered branch of exposure sets this, so express ads are prepared with null.
     */
    private ATNativePrepareInfo prepareInfo = null;
    /**
     * Extra text passed into every ATShowConfig built in show; it stays empty unless
     * setShowCustomExt is called first.
     */
    private String showCustomExt = "";

    public TopOnAd(Context context, NativeAd nativeAd, String adPlaceId) {
        this.mContext = context;
        this.nativeAd = nativeAd;
        if (nativeAd != null) {
            material = nativeAd.getAdMaterial();
        }
        setAdPlaceId(adPlaceId);
    }

    public TopOnAd(Context context, ATInterstitial interstitialAd, String adPlaceId) {
        this.mContext = context;
        this.interstitialAd = interstitialAd;
        setAdPlaceId(adPlaceId);
    }

    public TopOnAd(Context context, ATRewardVideoAd rewardVideoAd, String adPlaceId) {
        this.mContext = context;
        this.rewardVideoAd = rewardVideoAd;
        setAdPlaceId(adPlaceId);
    }


    public void setShowCustomExt(String showCustomExt) {
        this.showCustomExt = showCustomExt;
    }

    /**
     * Reads the volatile view and the native ad into locals, so the null check and the prepare
     * call use the same references even if release runs in between. It does nothing once either
     * one is null.
     */
    private void prepareAd() {
        ATNativeAdView adView = nativeAdView;
        NativeAd ad = nativeAd;
        if (adView == null || ad == null) {
            return;
        }
        XLog.d(tag, "exposure context = " + adView.getContext());
        ad.prepare(adView, prepareInfo);
    }

    /**
     * For express ads the native view is created here from the activity if none exists yet, and
     * exposure then reuses it instead of making one from the view's context. A close-button click
     * calls dislikeCallback.onShow and then detaches getView() from its parent. getView is null
     * for self-rendered ads, so only express containers are removed.
     */
    @Override
    public void bindDislike(Activity activity, final DislikeInteractionCallback dislikeCallback) {
        XLog.d(tag, "bindDislike activity = " + activity);
        if (nativeAdView == null) {
            if (isNativeExpress()) {
                nativeAdView = new ATNativeAdView(activity);
                XLog.d(tag, "bindDislike mATNativeAdView = " + nativeAdView);
            }
        }
        if (nativeAd != null) {
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    XLog.d(tag, "onAdCloseButtonClick dislikeInteractionCallback = " + dislikeCallback);
                    if (dislikeCallback != null) {
                        dislikeCallback.onShow();
                    }
                    try {
                        View view = getView();
                        if (view != null) {
                            if (view.getParent() instanceof ViewGroup) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                        }
                    } catch (Exception e) {
                        XLog.d(tag, "bindDislike onShow Exception = " + e);
                    }
                }
            });
        }
    }

    /**
     * Returns the default label unless the material reports interaction type 1 or 3, each of which
     * picks its own label. Any other type, or no material, keeps the default.
     */
    @Override
    public String getActionType() {
        String actionType = "点击查看";
        if (material != null) {
            int interactionType = material.getNativeAdInteractionType();
            switch (interactionType) {
                case 1:
                    actionType = "点击下载";
                    break;
                case 3:
                    actionType = "点击打开";
                    break;
            }
        }
        return actionType;
    }

    /**
     * A null ad source from the material becomes an empty string.
     */
    @Override
    public String getBrandName() {
        String brandName = "";
        if (material != null) {
            if (material.getAdFrom() != null) {
                brandName = material.getAdFrom();
            }
        }
        return brandName;
    }

    @Override
    public String getButtonText() {
        String buttonText = "";
        if (material != null) {
            buttonText = material.getCallToActionText();
        }
        return buttonText;
    }

    @Override
    public String getDescription() {
        String description = "";
        if (material != null) {
            description = material.getDescriptionText();
        }
        return description;
    }

    /**
     * Binds the native ad to view and records the show start time. It does nothing for
     * interstitial or rewarded ads, or after release, since nativeAd is null in those cases. When
     * SdkInfo has a positive request place and a place id, the ad scenario is entered first; for
     * example, requestPlace 3 enters scenario "3".
     */
    @Override
    public void exposure(View view) {
        XLog.d(tag, "exposure view = " + view + ", mNativeAd = " + nativeAd);
        if (view == null || nativeAd == null) {
            return;
        }
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
            int requestPlace = sdkInfo.getRequestPlace();
            String adPlaceId = sdkInfo.getAdPlaceId();
            XLog.d(tag, "=scenarios=  show InterstitialAd requestPlace = " + requestPlace + ", adPlaceId = " + adPlaceId);
            if (requestPlace > 0 && !TextUtils.isEmpty(adPlaceId)) {
                ATNative.entryAdScenario(adPlaceId, "" + requestPlace);
            }
        }
        // Self-rendered path: the layout passed in must contain the native view id and the media
        // view id. If the native view is missing, the method returns before rendering or
        // preparing. The whole passed view is registered as the click area.
        if (!nativeAd.isNativeExpress()) {//自渲染
            nativeAdView = view.findViewById(R.id.topon_native_view);
            View mediaView = view.findViewById(R.id.topon_native_self_view);
            if (nativeAdView == null) {
                XLog.e(tag, "exposure mATNativeAdView is null");
                return;
            }
            prepareInfo = new ATNativePrepareInfo();
            List<View> list = new ArrayList<>();
            list.add(view);
            prepareInfo.setClickViewList(list);
            nativeAd.renderAdContainer(nativeAdView, mediaView);
        } else {
            XLog.d(tag, "exposure mATNativeAdView = " + nativeAdView);
            if (nativeAdView == null) {
                nativeAdView = new ATNativeAdView(view.getContext());
            }
            if (containerLayout != null) {
                if (nativeAdView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                }
                containerLayout.addView(nativeAdView);
            }
            nativeAd.renderAdContainer(nativeAdView, null);
        }
        // Prepare is posted to the view's queue so it runs after the render calls above, and it
        // checks again for release when it runs.
        nativeAdView.post(() -> {
            prepareAd();
        });
    }

    @Override
    public String getIconUrl() {
        String iconUrl = "";
        if (material != null) {
            iconUrl = material.getIconImageUrl();
        }
        return iconUrl;
    }

    /**
     * Uses the main image, or the first entry of the image list when the main image is empty. For
     * example, an empty main image with list [a, b] gives a; no material or no images gives an
     * empty string.
     */
    @Override
    public String getImgUrl1() {
        String url = "";
        if (material != null) {
            url = material.getMainImageUrl();
            if (TextUtils.isEmpty(url)) {
                url = "";
                List<String> list = material.getImageUrlList();
                if (list != null && list.size() > 0) {
                    url = list.get(0);
                }
            }
        }
        return url;
    }

    /**
     * The second and third image URLs need lists of at least two and three entries; shorter lists
     * give an empty string.
     */
    @Override
    public String getImgUrl2() {
        String url = "";
        if (material != null) {
            List<String> list = material.getImageUrlList();
            if (list != null && list.size() > 1) {
                url = list.get(1);
            }
        }
        return url;
    }

    @Override
    public String getImgUrl3() {
        String url = "";
        if (material != null) {
            List<String> list = material.getImageUrlList();
            if (list != null && list.size() > 2) {
                url = list.get(2);
            }
        }
        return url;
    }

    @Override
    public Bitmap getLogo() {
        Bitmap logo = null;
        if (material != null) {
            logo = material.getAdLogo();
        }
        return logo;
    }

    @Override
    public String getLogoUrl() {
        return "";
    }

    /**
     * Maps material ad type "1" to 1 and "2" to 2; any other, empty or missing type gives -1.
     */
    @Override
    public int getModel() {
        int model = -1;
        if (material != null) {
            String adType = material.getAdType();
            if (!TextUtils.isEmpty(adType)) {
                switch (adType) {
                    case "1":
                        model = 1;
                        break;
                    case "2":
                        model = 2;
                        break;
                }
            }
        }
        return model;
    }

    @Override
    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    @Override
    public String getSdkVersion() {
        return ATSDK.getSDKVersionName();
    }

    @Override
    public int getSource() {
        return 17;
    }

    @Override
    public String getSourceName() {
        return AdSdkManager.getAdSourceName(getSource());
    }

    @Override
    public String getTitle() {
        String title = "";
        if (material != null) {
            title = material.getTitle();
        }
        return title;
    }

    /**
     * Only express native ads have a view: a FrameLayout on the application context, created once
     * and then reused. Self-rendered, interstitial and rewarded ads return null.
     */
    @Override
    public View getView() {
        if (nativeAd != null) {
            if (nativeAd.isNativeExpress()) {
                if (containerLayout == null) {
                    containerLayout = new FrameLayout(AdSdkManager.application);
                }
                return containerLayout;
            }
        }
        return null;
    }

    /**
     * Returns false when there is no native ad, so interstitial, rewarded and released ads are
     * treated as not express.
     */
    @Override
    public boolean isNativeExpress() {
        boolean isNativeExpress = false;
        if (nativeAd != null) {
            isNativeExpress = nativeAd.isNativeExpress();
            XLog.d(tag, "isNativeExpress = " + isNativeExpress);
        } else {
            XLog.d(tag, "isNativeExpress getMediationManager is null");
        }
        return isNativeExpress;
    }

    /**
     * True if any held SDK object reports itself ready. After release all three are null, so this
     * returns false.
     */
    @Override
    public boolean isValid() {
        if (nativeAd != null && nativeAd.isValid()) {
            return true;
        }
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            return true;
        }
        if (rewardVideoAd != null && rewardVideoAd.isAdReady()) {
            return true;
        }
        return false;
    }

    /**
     * Destroys only the native ad through the SDK; the interstitial and rewarded references are
     * just dropped. containerLayout and showCustomExt are kept, while SdkInfo, the context, the
     * view and the material are cleared.
     */
    @Override
    public void release() {
        if (nativeAd != null) {
            nativeAd.destory();
            nativeAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        sdkInfo = null;
        mContext = null;
        nativeAdView = null;
        material = null;
    }

    @Override
    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    /**
     * Shows the interstitial if present, otherwise the rewarded video, and returns true as soon as
     * a show is requested. It returns false only when neither exists, for example for a native ad
     * or after release. The return value does not say whether the SDK actually displayed the ad.
     */
    @Override
    public boolean show(Activity activity) {
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
        XLog.d(tag, "show activity = " + activity);
        boolean isShow = false;
        if (interstitialAd != null) {
            int requestPlace = 0;
            if (sdkInfo != null) {
                requestPlace = sdkInfo.getRequestPlace();
            }
            String adPlaceId = "";
            if (sdkInfo != null) {
                adPlaceId = sdkInfo.getAdPlaceId();
            }
            XLog.d(tag, "=scenarios=  show InterstitialAd requestPlace = " + requestPlace + ", adPlaceId = " + adPlaceId);
            isShow = true;
            // With a positive request place and a place id, the scenario is entered and also named
            // in the show config; for example, place 4 gives scenario "4". Otherwise only
            // showCustomExt is set.
            if (requestPlace > 0 && !TextUtils.isEmpty(adPlaceId)) {
                ATInterstitial.entryAdScenario(adPlaceId, "" + requestPlace);
                ATShowConfig scene = new ATShowConfig.Builder().scenarioId("" + requestPlace).showCustomExt(showCustomExt).build();
                interstitialAd.show(activity, scene);
            } else {
                ATShowConfig scene = new ATShowConfig.Builder().showCustomExt(showCustomExt).build();
                interstitialAd.show(activity, scene);
            }
        } else if (rewardVideoAd != null) {
            int requestPlace = 0;
            if (sdkInfo != null) {
                requestPlace = sdkInfo.getRequestPlace();
            }
            String adPlaceId = "";
            if (sdkInfo != null) {
                adPlaceId = sdkInfo.getAdPlaceId();
            }
            XLog.d(tag, "=scenarios=  show RewardVideoAd requestPlace = " + requestPlace + ", adPlaceId = " + adPlaceId);
            isShow = true;
            // Follows the same scenario rule as for interstitials, with the scenario entered
            // through ATRewardVideoAd.
            if (requestPlace > 0 && !TextUtils.isEmpty(adPlaceId)) {
                ATShowConfig scene = new ATShowConfig.Builder().scenarioId("" + requestPlace).showCustomExt(showCustomExt).build();

                ATRewardVideoAd.entryAdScenario(adPlaceId, "" + requestPlace);
                rewardVideoAd.show(activity, scene);
            } else {
                ATShowConfig scene = new ATShowConfig.Builder().showCustomExt(showCustomExt).build();
                rewardVideoAd.show(activity, scene);
            }
        } else {
            XLog.d(tag, "show failed");
        }
        return isShow;
    }
}
