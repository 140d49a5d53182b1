// Stand-in for the GroMore v2 view binder (com.bytedance.msdk, not served by Maven Central), written from this app's callers.
package com.bytedance.msdk.api.v2.ad.nativeAd;

/** Ids of the views of a self-rendered ad layout. */
public class GMViewBinder {
    public int layoutId;
    public int titleId;
    public int mediaViewId;
}
