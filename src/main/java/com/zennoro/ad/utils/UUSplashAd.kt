/*
 * Each getSplashView call builds a fresh YyhlSplashAdView, binds the stored ad bean and listener
 * to it, and returns it as a FrameLayout for the caller to place.
 */
package com.zennoro.ad.utils

import android.content.Context
import android.widget.FrameLayout
import com.zennoro.ad.bean.SelfDevelopAdBean
import com.zennoro.ad.interfaces.IUUSplashAdListener
import com.zennoro.ad.widget.YyhlSplashAdView

class UUSplashAd(
    private val mAdBean: SelfDevelopAdBean?, private val mIUUSplashAdListener: IUUSplashAdListener?
) {

    fun getSplashView(context: Context): FrameLayout {
        val yyhlSplashAdView = YyhlSplashAdView(context)
        yyhlSplashAdView.bindView(mAdBean, mIUUSplashAdListener)
        return yyhlSplashAdView
    }
}
