/*
 * Implements every TTNativeAd.AdInteractionListener callback with an empty body, so a subclass
 * overrides only the events it needs and the rest do nothing.
 */
package com.elvetor.ad.confusion;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * An empty TTNativeAd.AdInteractionListener to override only the events wanted.
 */
public class AdInteractionAdapter implements TTNativeAd.AdInteractionListener {
    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
    }
}
