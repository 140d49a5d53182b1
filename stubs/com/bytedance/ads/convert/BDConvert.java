// Stand-in for ByteDance's BDConvert SDK BDConvert (not served by Maven Central), written from this app's callers.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

/** Conversion reporting; this stand-in keeps the config and sends no events. */
public final class BDConvert {

    public static final BDConvert INSTANCE = new BDConvert();

    private BDConvertConfig config;

    private BDConvert() {
    }

    public void init(Context context, BDConvertConfig config) {
        this.config = config;
    }
}
