// Stand-in for the GroMore custom-network bridge of the Pangle/CSJ SDK (com.bytedance.sdk.openadsdk.mediation, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.List;

/** Base of a custom network's native ad: the material it sets and the events it reports. */
public abstract class MediationCustomNativeAd {
    private String title;
    private String description;
    private String iconUrl;
    private String imageUrl;
    private List<String> imageList;
    private int adImageMode;
    private int interactionType;
    private String actionText;
    private String source;
    private boolean expressAd;
    private double biddingPrice;
    private MediationNativeAdAppInfo nativeAdAppInfo;
    protected boolean shown;
    protected boolean closed;

    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setImageList(List<String> imageList) { this.imageList = imageList; }
    public void setAdImageMode(int adImageMode) { this.adImageMode = adImageMode; }
    public void setInteractionType(int interactionType) { this.interactionType = interactionType; }
    public void setActionText(String actionText) { this.actionText = actionText; }
    public void setSource(String source) { this.source = source; }
    public void setExpressAd(boolean expressAd) { this.expressAd = expressAd; }
    public void setBiddingPrice(double biddingPrice) { this.biddingPrice = biddingPrice; }
    public void setNativeAdAppInfo(MediationNativeAdAppInfo info) { this.nativeAdAppInfo = info; }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getIconUrl() { return iconUrl; }
    public String getImageUrl() { return imageUrl; }
    public List<String> getImageList() { return imageList; }
    public int getAdImageMode() { return adImageMode; }
    public int getInteractionType() { return interactionType; }
    public String getActionText() { return actionText; }
    public String getSource() { return source; }
    public boolean isExpressAd() { return expressAd; }
    public double getBiddingPrice() { return biddingPrice; }
    public MediationNativeAdAppInfo getNativeAdAppInfo() { return nativeAdAppInfo; }

    public View getExpressView() { return null; }
    public void render() { }
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> directDownloadViews, MediationViewBinder viewBinder) { }
    public void onPause() { }
    public void onResume() { }
    public void onDestroy() { }

    /**
     * Every callX here only sets the shown or closed flag, or does nothing; GroMore forwards each
     * such event to the mediation SDK, which passes it on to the app's listeners.
     */
    public void callAdShow() { shown = true; }
    public void callAdClick() { }
    public void callAdClosed() { closed = true; }
    public void callDislikeShow() { }
    /**
     * A no-op here, so no render result reaches the app; in GroMore it hands the rendered width
     * and height to the render listener.
     */
    public void callRenderSuccess(float width, float height) { }
    public void callRenderFail(View view, int code, String msg) { }
    public void callVideoStart() { }
    public void callVideoPause() { }
    public void callVideoCompleted() { }
    public void callVideoError(int code, String msg) { }
    public void callAdVideoCache() { }
}
