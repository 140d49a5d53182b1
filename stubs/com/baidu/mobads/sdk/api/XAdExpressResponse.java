// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): the template ad object a load returns; its view is a plain FrameLayout, render() reports rendered and exposed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

class XAdExpressResponse implements ExpressResponse {
    private final View view;
    private ExpressInteractionListener interactionListener;
    private ExpressDislikeListener dislikeListener;

    XAdExpressResponse(Context context) {
        this.view = new FrameLayout(context);
    }

    @Override
    public String getECPMLevel() {
        return "0";
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    @Override
    public void setInteractionListener(ExpressInteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void setAdDislikeListener(ExpressDislikeListener listener) {
        this.dislikeListener = listener;
    }

    @Override
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interactionListener != null) {
                // Always succeeds with an empty view, unlike the real SDK, whose rendering can
                // fail.
                interactionListener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
                interactionListener.onAdExposed();
            }
        });
    }
}
