// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): self-rendered native ad; its texts and images are empty (the request carries none), registering views reports it shown.
package com.vallaria.ad.core.scene;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallaria.ad.core.AdParams;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final AdParams params;
    private NativeInteractionListenerSimple listener;
    private boolean shown;

    public NativeAd(AdParams params) {
        this.params = params;
    }

    public void setInteractionListener(NativeInteractionListenerSimple listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public String getProductIconUrl() {
        return "";
    }

    public List<String> getImageUrlList() {
        return new ArrayList<>();
    }

    public String getProductName() {
        return "";
    }

    public String getProductDeveloper() {
        return "";
    }

    public long getProductFileSize() {
        return 0;
    }

    public String getProductPermissionUrl() {
        return "";
    }

    public String getProductPrivacyUrl() {
        return "";
    }

    public String getProductVersionName() {
        return "";
    }

    public int getPrice() {
        return 0;
    }

    public void bidWin(String loser, int price) {
    }

    public void bidLoss(int reason, String winner, int winPrice) {
    }

    public View getAdvanceView(Activity activity, ViewGroup container) {
        return new FrameLayout(activity != null ? activity : container.getContext());
    }

    public void registerViewForInteraction(ViewGroup container, NativeViewProviderSimple provider) {
        if (shown) {
            return;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdShowed();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
