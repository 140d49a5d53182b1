// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import org.json.JSONObject;

import java.util.List;

/** A self-rendered ad: registered views report shown when the container is attached and clicked when tapped. */
public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    public interface EasyPlayWidgetListener {
        void onCanRenderFail(JSONObject json);
        void onCanRenderSuccess(JSONObject json);
        JSONObject getEstimatedInteractionArea();
        void onInfo(JSONObject json);
        void onClose();
    }

    protected final Context context;
    protected final AdSlot slot;
    private final MediationBaseManager manager;
    protected MediationExpressRenderListener expressRenderListener;
    private TTAdInteractionListener adInteractionListener;
    private View adView;

    TTNativeAd(Context context, AdSlot slot, boolean express) {
        this.context = context;
        this.slot = slot;
        this.manager = new MediationBaseManager(slot.getCodeId(), express);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public View getAdView() {
        if (adView == null) {
            adView = StandInAds.adView(context);
        }
        return adView;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.expressRenderListener = listener;
    }

    public void setAdInteractionListener(TTAdInteractionListener listener) {
        this.adInteractionListener = listener;
    }

    public void setEasyPlayWidgetListener(EasyPlayWidgetListener listener) {
    }

    /** Renders the express view: reports rendered, then shown once the view is attached. */
    public void render() {
        View view = getAdView();
        MediationExpressRenderListener listener = expressRenderListener;
        if (listener == null) {
            return;
        }
        // Rendering always succeeds at once here, at the slot's requested express size, while the
        // real SDK builds the creative and can report a render failure.
        StandInAds.post(() -> listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight(), true));
        onAttached(view, () -> listener.onAdShow());
        view.setOnClickListener(v -> listener.onAdClick());
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           List<View> directDownloadViews, AdInteractionListener listener, GMViewBinder binder) {
        // The activity, direct-download views and binder are ignored in this stub, whereas the
        // real SDK treats the direct-download views as download triggers.
        registerViewForInteraction(container, clickViews, creativeViews, listener);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClicked(view, this));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
            }
        }
        onAttached(container, () -> listener.onAdShow(this));
    }

    static void onAttached(View view, Runnable shown) {
        if (view == null) {
            return;
        }
        if (view.isAttachedToWindow()) {
            StandInAds.post(shown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                StandInAds.post(shown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void destroy() {
        adView = null;
    }
}
