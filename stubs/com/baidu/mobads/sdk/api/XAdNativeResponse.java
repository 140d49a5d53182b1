// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): the feed ad object a load returns; registering a view reports exposure.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    private final String adPlaceId;
    private AdDislikeListener dislikeListener;

    XAdNativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setAdDislikeListener(AdDislikeListener listener) {
        this.dislikeListener = listener;
    }

    @Override
    public String getECPMLevel() {
        return "0";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getActButtonString() {
        return "";
    }

    @Override
    public boolean isNeedDownloadApp() {
        return false;
    }

    @Override
    public String getAdMaterialType() {
        return MaterialType.NORMAL.getValue();
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public void registerViewForInteraction(View container, List<View> showViews, List<View> clickViews, final AdInteractionListener listener) {
        if (listener != null) {
            // Exposure is reported at once, even if the view never shows; the real SDK waits for
            // visibility.
            new Handler(Looper.getMainLooper()).post(listener::onADExposed);
        }
    }
}
