// Stand-in for the TopOn / AnyThink SDK (com.anythink): a loaded native ad (self-rendered, no texts or images: the request carries none); preparing its view reports an impression.
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final String placementId;
    private final ATNativeMaterial material = new Material();
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean impressed;
    private boolean destroyed;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    /**
     * Empty here; the real SDK puts the self-render view into the container.
     */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareInfo info) {
        if (impressed || destroyed) {
            return;
        }
        impressed = true;
        // Impression fires at once here; the real SDK waits until the view is shown.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(view, new ATAdInfo(placementId));
            }
        });
    }

    public void destory() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
    }

    private static class Material implements ATNativeMaterial {
        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public String getDescriptionText() {
            return "";
        }

        @Override
        public String getCallToActionText() {
            return "";
        }

        @Override
        public String getIconImageUrl() {
            return "";
        }

        @Override
        public String getMainImageUrl() {
            return "";
        }

        @Override
        public List<String> getImageUrlList() {
            return new ArrayList<>();
        }

        @Override
        public Bitmap getAdLogo() {
            return null;
        }

        @Override
        public String getAdFrom() {
            return null;
        }

        @Override
        public String getAdType() {
            return "2";
        }

        @Override
        public int getNativeAdInteractionType() {
            return 0;
        }
    }
}
