/*
 * Builds the HMS NativeView for a NativeAd in one of five layouts: app download button, image
 * only, medium, small image and three images. Each builder inflates its template without a parent,
 * finds the NativeView inside it, and registers the title, media, source and call-to-action child
 * views with it. It then fills those views from the ad and binds the ad with setNativeAd at the
 * end. A null call to action or ad source leaves the text unset and makes the view INVISIBLE,
 * keeping its space in the layout. The view returned is the NativeView, not the inflated root.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadButtonStyle;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;
import com.elvetor.ad.R;
import com.elvetor.ad.utils.XLog;

/**
 * This factory is used to generate NativeView objects that rendered in various ways.
 */
public class NativeViewFactory {
    /**
     * Log tag for the video lifecycle messages in createMediuiAdListener.
     */
    private static final String TAG = "NativeViewFactory";

    /**
     * Create NativeView using AppDownloadButton to render.
     *
     * @param context  Context
     * @param nativeAd NativeAd object.
     * @return Object of NativeView.
     */
    public static View createAppDownloadButtonAdView(Context context, NativeAd nativeAd) {

        // Inflated with a null parent, so the template is not attached to any view group here.
        View adView =
                LayoutInflater.from(context).inflate(R.layout.native_ad_with_app_download_btn_template, null);
        // The NativeView sits inside the template; the slots below are found from the template
        // root and registered on it so each child has a known role.
        NativeView nv = adView.findViewById(R.id.native_app_download_button_view);

        // ad_title and ad_source are cast to TextView and ad_call_to_action to Button further
        // down, so the template must use those view types.
        nv.setTitleView(adView.findViewById(R.id.ad_title));
        nv.setMediaView(adView.findViewById(R.id.ad_media));
        nv.setAdSourceView(adView.findViewById(R.id.ad_source));
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);
        nv.setCallToActionView(callToActionView);

        ((TextView) nv.getTitleView()).setText(nativeAd.getTitle());
        nv.getMediaView().setMediaContent((nativeAd.getMediaContent()));
        if (nativeAd.getAdSource() != null) {
            ((TextView) nv.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // A null source uses INVISIBLE rather than GONE, so the layout keeps its space.
        nv.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        // Only the text is set here; the button's visibility depends on whether the download
        // button registers below.
        if (callToActionView != null) {
            if (nativeAd.getCallToAction() != null) {
                ((Button) callToActionView).setText(nativeAd.getCallToAction());
            }
        }
        // The ad is bound before register is called, so the download button is registered on a
        // view that already holds this ad.
        nv.setNativeAd(nativeAd);

        AppDownloadButton appDownloadButton = nv.findViewById(R.id.app_download_btn);
        // The custom colours and background are applied before the button is registered.
        appDownloadButton.setAppDownloadButtonStyle(new MyAppDownloadStyle(context));

        // Only one action control shows: on successful registration the download button appears
        // and its status is refreshed; otherwise it is hidden and the plain call-to-action button
        // is shown.
        if (nv.register(appDownloadButton)) {
            appDownloadButton.setVisibility(View.VISIBLE);
            appDownloadButton.refreshAppStatus();
            if (callToActionView != null) {
                callToActionView.setVisibility(View.GONE);
            }
        } else {
            appDownloadButton.setVisibility(View.GONE);
            if (callToActionView != null) {
                callToActionView.setVisibility(View.VISIBLE);
            }
        }

        return nv;
    }

    /**
     * Create NativeView for image-only ads.
     *
     * @param context  Context
     * @param nativeAd NativeAd object.
     * @return Object of NativeView.
     */
    public static View createImageOnlyAdView(Context context, NativeAd nativeAd) {
        View adView = LayoutInflater.from(context).inflate(R.layout.native_image_only_template, null);
        NativeView nv = adView.findViewById(R.id.native_image_only_view);

        // The image-only template registers no title or source view, only media and call to
        // action.
        nv.setMediaView(adView.findViewById(R.id.ad_media));
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);
        nv.setCallToActionView(callToActionView);

        if (callToActionView != null) {
            if (nativeAd.getCallToAction() != null) {
                ((Button) callToActionView).setText(nativeAd.getCallToAction());
            }
            // Here, unlike the download-button layout, visibility depends only on whether the ad
            // has call-to-action text.
            callToActionView.setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        }
        nv.getMediaView().setMediaContent((nativeAd.getMediaContent()));
        nv.setNativeAd(nativeAd);

        return nv;
    }

    /**
     * Create NativeView for typical ads, which includes image and description, etc.
     *
     * @param context  Context
     * @param nativeAd NativeAd object.
     * @return Object of NativeView.
     */
    public static View createMediuiAdListener(Context context, NativeAd nativeAd) {
        // Same slot pattern as the small-image layout, plus a video lifecycle listener.
        View adView = LayoutInflater.from(context).inflate(R.layout.native_common_medium_template, null);
        NativeView nv = adView.findViewById(R.id.native_medium_view);

        nv.setTitleView(adView.findViewById(R.id.ad_title));
        nv.setMediaView(adView.findViewById(R.id.ad_media));
        nv.setAdSourceView(adView.findViewById(R.id.ad_source));
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);
        nv.setCallToActionView(callToActionView);

        if (callToActionView != null) {
            if (nativeAd.getCallToAction() != null) {
                ((Button) callToActionView).setText(nativeAd.getCallToAction());
            }
            // A missing call to action hides the button but keeps its space.
            callToActionView.setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        }

        ((TextView) nv.getTitleView()).setText(nativeAd.getTitle());
        nv.getMediaView().setMediaContent((nativeAd.getMediaContent()));

        if (nativeAd.getAdSource() != null) {
            ((TextView) nv.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nv.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        VideoOperator videoOperator = nativeAd.getVideoOperator();
        // The listener only logs start, play and end, and is attached only when the ad has video.
        if (videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoEnd() {
                    XLog.i(TAG, "NativeAd video play end.");
                }

                @Override
                public void onVideoPlay() {
                    XLog.i(TAG, "NativeAd video playing.");
                }

                @Override
                public void onVideoStart() {
                    XLog.i(TAG, "NativeAd video play start.");
                }
            });
        }
        // Binding happens last, after every registered view has been filled.
        nv.setNativeAd(nativeAd);
        return nv;
    }

    /**
     * Create NativeView for small-image ads.
     *
     * @param context  Context
     * @param nativeAd NativeAd object.
     * @return Object of NativeView.
     */
    public static View createSmallImageAdView(Context context, NativeAd nativeAd) {
        View adView = LayoutInflater.from(context).inflate(R.layout.native_small_image_template, null);
        // Binds the same slots as the medium layout, without the video listener.
        NativeView nv = adView.findViewById(R.id.native_small_view);

        nv.setTitleView(adView.findViewById(R.id.ad_title));
        nv.setMediaView(adView.findViewById(R.id.ad_media));
        nv.setAdSourceView(adView.findViewById(R.id.ad_source));
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);
        nv.setCallToActionView(callToActionView);

        if (callToActionView != null) {
            if (nativeAd.getCallToAction() != null) {
                ((Button) callToActionView).setText(nativeAd.getCallToAction());
            }
            callToActionView.setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        }

        ((TextView) nv.getTitleView()).setText(nativeAd.getTitle());
        nv.getMediaView().setMediaContent((nativeAd.getMediaContent()));

        if (nativeAd.getAdSource() != null) {
            ((TextView) nv.getAdSourceView()).setText(nativeAd.getAdSource());
        }

        // As in the other layouts, a missing source keeps its space but is hidden.
        nv.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        nv.setNativeAd(nativeAd);
        return nv;
    }

    /**
     * Create NativeView for three-images ads.
     *
     * @param context  Context
     * @param nativeAd NativeAd object.
     * @return Object of NativeView.
     */
    public static View createThreeImagesAdView(Context context, NativeAd nativeAd) {
        View adView = LayoutInflater.from(context).inflate(R.layout.native_three_images_template, null);
        NativeView nv = adView.findViewById(R.id.native_three_images);

        nv.setTitleView(adView.findViewById(R.id.ad_title));
        // No media view is registered; the three images are drawn into plain ImageViews instead.
        nv.setAdSourceView(adView.findViewById(R.id.ad_source));
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);
        nv.setCallToActionView(callToActionView);
        if (callToActionView != null) {
            if (nativeAd.getCallToAction() != null) {
                ((Button) callToActionView).setText(nativeAd.getCallToAction());
            }
            callToActionView.setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        }

        // These image views are not registered with the NativeView; they only display the
        // drawables.
        ImageView imgView1 = adView.findViewById(R.id.image_view_1);
        ImageView imgView2 = adView.findViewById(R.id.image_view_2);
        ImageView imgView3 = adView.findViewById(R.id.image_view_3);

        ((TextView) nv.getTitleView()).setText(nativeAd.getTitle());

        if (nativeAd.getAdSource() != null) {
            ((TextView) nv.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nv.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        // Images are filled only when the ad has at least three; with two, for example, all three
        // views keep what the layout gives them.
        if (nativeAd.getImages() != null && nativeAd.getImages().size() >= 3) {
            imgView1.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            imgView2.setImageDrawable(nativeAd.getImages().get(1).getDrawable());
            imgView3.setImageDrawable(nativeAd.getImages().get(2).getDrawable());
        }

        nv.setNativeAd(nativeAd);
        return nv;
    }

    /**
     * White text on a rounded-corner background in the normal state, black text while processing;
     * normalStyle and processingStyle are inherited fields, set once super(context) has run.
     */
    private static class MyAppDownloadStyle extends AppDownloadButtonStyle {

        public MyAppDownloadStyle(Context context) {
            super(context);
            normalStyle.setTextColor(context.getResources().getColor(R.color.white));
            normalStyle.setBackground(context.getResources().getDrawable(
                    R.drawable.native_button_rounded_corners_shape));
            processingStyle.setTextColor(context.getResources().getColor(R.color.black));
        }
    }
}
