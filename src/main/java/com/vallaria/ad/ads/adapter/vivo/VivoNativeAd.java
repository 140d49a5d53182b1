/*
 * Wraps a vivo native express view as a mediation native ad. The constructor relays the view's
 * video start, pause, completion and error events to the mediation callbacks, and getExpressView
 * hands the same view to the mediation layer for display. callDislikeShow detaches the view from
 * its parent, and onDestroy releases it. The view field is the only state, and it is null when no
 * view was passed or after destruction.
 */
package com.vallaria.ad.ads.adapter.vivo;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.elvetor.ad.utils.XLog;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class VivoNativeAd extends MediationCustomNativeAd {
    VivoNativeExpressView vivoNativeExpressView;

    public VivoNativeAd(VivoNativeExpressView vivoNativeExpressView) {
        // With a null view nothing is stored and no listener is attached, so this ad reports no
        // video events and getExpressView returns null.
        if (vivoNativeExpressView != null) {
            this.vivoNativeExpressView = vivoNativeExpressView;
            vivoNativeExpressView.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {
                    callVideoStart();
                }

                @Override
                public void onVideoPause() {
                    callVideoPause();
                }

                @Override
                public void onVideoPlay() {

                }

                @Override
                public void onVideoCompletion() {
                    XLog.d(VivoAdapterConfig.TAG, "Native onVideoCompletion");
                    callVideoCompleted();
                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    XLog.d(VivoAdapterConfig.TAG, "Native onVideoError");
                    if (vivoAdError != null) {
                        callVideoError(vivoAdError.getCode(), vivoAdError.getMsg());
                    } else {
                        // A null error still reports a failure, with code 0 and a fixed message,
                        // so the mediation side learns of every video error.
                        callVideoError(0, "未知");
                    }
                }

                @Override
                public void onVideoCached() {

                }
            });
        }
    }
    @Override
    public View getExpressView() {
        return vivoNativeExpressView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vivoNativeExpressView != null) {
            vivoNativeExpressView.destroy();
            // Clearing the field turns later onDestroy and callDislikeShow calls into no-ops.
            vivoNativeExpressView = null;
        }
    }

    @Override
    public void callDislikeShow() {
        try {
            if (vivoNativeExpressView != null) {
                // Only a ViewGroup parent can remove a child, so any other kind of parent leaves
                // the view attached.
                if (vivoNativeExpressView.getParent() != null && vivoNativeExpressView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) vivoNativeExpressView.getParent()).removeView(vivoNativeExpressView);
                }
            }
        } catch (Exception e) {
            // Removal errors are logged and swallowed, so the close path does not throw into the
            // caller.
            XLog.d(VivoAdapterConfig.TAG, "bindDislike onShow Exception = " + e);
        }
    }
}
