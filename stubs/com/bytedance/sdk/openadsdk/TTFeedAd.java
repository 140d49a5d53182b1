// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A feed ad with a fixed stand-in creative (large image, no video). */
public class TTFeedAd extends TTNativeAd {
    public interface CustomizeVideo {
        String getVideoUrl();
        void reportVideoStart();
        void reportVideoFinish();
        void reportVideoError(long position, int what, int extra);
    }

    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot, false);
    }

    /**
     * Fixed text in this stub; the real SDK returns the loaded ad's own material.
     */
    public String getTitle() { return "Stand-in ad"; }
    public String getDescription() { return "An ad from the stand-in network"; }
    public String getButtonText() { return "View"; }
    public String getSource() { return "pangle"; }
    public TTImage getIcon() { return new TTImage(100, 100, ""); }
    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        images.add(new TTImage(640, 320, ""));
        return images;
    }
    /** 3 = large image. */
    public int getImageMode() { return 3; }
    /** 3 = opens a landing page. */
    public int getInteractionType() { return 3; }
    public Bitmap getAdLogo() { return null; }
    public CustomizeVideo getCustomVideo() { return null; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }
}
