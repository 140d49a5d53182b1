// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): an image of a native ad.
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.Drawable;

public class Image {
    private final Drawable drawable;

    public Image(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
