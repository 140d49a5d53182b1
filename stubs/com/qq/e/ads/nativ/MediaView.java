// Stand-in for the Tencent GDT / YLH ads SDK (com.qq.e, not served by Maven Central), written from this app's callers.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** Where a native ad's video plays; a plain container here. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
