/*
 * Checks under Robolectric that loading a native template through VivoAdFactory reports exactly
 * one YyAd whose view is a VivoNativeExpressView. The listener records only the list from
 * onAdListLoaded, and the main looper is idled before the assertion.
 */
package com.elvetor.ad.vivo

import android.app.Activity
import android.app.Application
import com.elvetor.ad.bean.RequestAdInfo
import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.interfaces.AdListListener
import com.elvetor.ad.main.YyAd
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VivoAdFactoryTest {

    @Test
    fun aNativeTemplateLoadHandsItsExpressViewToTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val request = RequestAdInfo()
        request.sdkInfo = SdkInfo("6.2.4.4", "vivo", "native-1", 1)
        // Stays null if onAdListLoaded never fires, so the !! in the assertion fails the test in
        // that case.
        var ads: List<YyAd>? = null
        VivoAdFactory(activity).loadNativeTemplateAd(request, object : AdListListener {
            override fun onAdListLoaded(sdkInfo: SdkInfo?, adList: List<YyAd>?) {
                ads = adList
            }
            override fun onAdReady(sdkInfo: SdkInfo?) {}
            override fun onAdError(sdkInfo: SdkInfo?, msg: String?) {}
            override fun onAdComplete(sdkInfo: SdkInfo?) {}
            override fun onAdClick(sdkInfo: SdkInfo?) {}
            override fun onAdClose(sdkInfo: SdkInfo?, hasReward: Boolean) {}
            override fun onAdShow(sdkInfo: SdkInfo?) {}
        })
        // Runs work posted to the main looper before the list is checked.
        ShadowLooper.idleMainLooper()
        // single() also fails when the factory reports an empty list or more than one ad.
        assertTrue(ads!!.single().view is VivoNativeExpressView)
    }
}
