// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): a loaded native ad; its data is empty (the request carries none), it has no video.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.VideoOperator;

import java.util.ArrayList;
import java.util.List;

/**
 * Title, source and call-to-action are null, images empty and price zero here, whereas the real
 * SDK fills them from the served ad.
 */
public class NativeAd {
    private final String adId;
    private final MediaContent mediaContent = new MediaContent();
    private final VideoOperator videoOperator = new VideoOperator();
    final AdListener adListener;

    NativeAd(String adId, AdListener adListener) {
        this.adId = adId;
        this.adListener = adListener;
    }

    public String getTitle() {
        return null;
    }

    public String getAdSource() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public List<Image> getImages() {
        return new ArrayList<>();
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public BiddingInfo getBiddingInfo() {
        return new BiddingInfo(0f, null, null);
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
