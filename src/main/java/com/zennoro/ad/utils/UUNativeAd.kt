/*
 * Holds an ad bean and its listener. Each getExpressAdView call builds a new YyhlNativeAdView,
 * binds both to it and returns it as a FrameLayout. getAdBean exposes the bean unchanged.
 */
package com.zennoro.ad.utils

import android.content.Context
import android.widget.FrameLayout
import com.zennoro.ad.bean.SelfDevelopAdBean
import com.zennoro.ad.interfaces.IUUNativeAdListener
import com.zennoro.ad.widget.YyhlNativeAdView

class UUNativeAd(
    private val mAdBean: SelfDevelopAdBean?, private val mIUUNativeAdListener: IUUNativeAdListener?
) {
    fun getAdBean(): SelfDevelopAdBean? {
        return mAdBean
    }

    fun getExpressAdView(context: Context): FrameLayout {
        val yyhlNativeAdView = YyhlNativeAdView(context)
        yyhlNativeAdView.bindView(mAdBean, mIUUNativeAdListener)
        return yyhlNativeAdView
    }
}
