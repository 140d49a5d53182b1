// Stand-in for the TopOn / AnyThink SDK (com.anythink): data of a native ad.
package com.anythink.nativead.api;

import android.graphics.Bitmap;

import java.util.List;

public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    String getIconImageUrl();

    String getMainImageUrl();

    List<String> getImageUrlList();

    Bitmap getAdLogo();

    String getAdFrom();

    String getAdType();

    int getNativeAdInteractionType();
}
