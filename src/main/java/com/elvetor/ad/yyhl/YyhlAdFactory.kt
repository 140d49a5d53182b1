/*
 * Connects an ad SDK's splash, interaction and native ad requests to this app's ad factory and
 * listener interfaces. Each load method reads a numeric place id from sdkInfo, reports an error
 * for a zero or unparsable id, and otherwise hands the SDK an anonymous listener. That listener
 * logs each SDK event and forwards it to the caller with the same sdkInfo. Interaction and native
 * loads wrap the SDK ad in a YyhlAd, store it in a factory field and keep it in the anonymous
 * listener, so later click, show and close events reach both the caller and that wrapper. Splash
 * loads put the SDK's splash view into the given container instead.
 */
package com.elvetor.ad.yyhl

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.elvetor.ad.bean.RequestAdInfo
import com.elvetor.ad.confusion.DefaultAdFactory
import com.elvetor.ad.interfaces.AdCheckListener
import com.elvetor.ad.interfaces.AdListListener
import com.elvetor.ad.interfaces.YyAdListener
import com.elvetor.ad.main.YyAd
import com.elvetor.ad.utils.XLog
import com.zennoro.ad.interfaces.IUUInteractionAdListener
import com.zennoro.ad.interfaces.IUUNativeAdListener
import com.zennoro.ad.interfaces.IUUSplashAdListener
import com.zennoro.ad.utils.UUInteractionAd
import com.zennoro.ad.utils.UUNativeAd
import com.zennoro.ad.utils.UUSplashAd
import com.zennoro.ad.utils.YyhlAdRequestUtils

class YyhlAdFactory(context: Context) : DefaultAdFactory(context) {

    /**
     * Used as the log tag in every XLog.d call below.
     */
    private val tag = "YyhlAdFactory"

    /**
     * Holds only the most recent native ad; each load forwards its events to its own wrapper.
     */
    private var nativeAd: YyhlAd? = null

    /**
     * Holds only the most recent interaction ad; each new successful load replaces it, while every
     * request's listener keeps its own wrapper in loadedAd.
     */
    private var interactionAd: YyhlAd? = null

    /**
     * Results reach the caller only through listener; the splash view goes into adContainer only
     * if the listener still reports the ad as valid.
     */
    override fun loadSplashAd(activity: Activity?, requestAdInfo: RequestAdInfo, adContainer: ViewGroup?, listener: AdCheckListener?) {
        val sdkInfo = requestAdInfo.sdkInfo
        // Starts at 0 so that a failed parse falls through to the zero check; for example "abc"
        // throws NumberFormatException and leaves 0.
        var adPlaceId = 0
        try {
            adPlaceId = sdkInfo.adPlaceId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This also rejects an id that parses to 0, so both "0" and "abc" end here with "adPlaceId
        // is empty".
        if (adPlaceId == 0) {
            listener?.onAdError(sdkInfo, "adPlaceId is empty")
            return
        }
		
        // All further work happens in SDK callbacks, and each callback reuses the sdkInfo and
        // adPlaceId captured here.
        YyhlAdRequestUtils.requestSplashAd(adPlaceId, object : IUUSplashAdListener{
            override fun onAdClick() {
                XLog.d(tag, "loadSplashAd onAdClick, adPlaceId = $adPlaceId")
                listener?.onAdClick(sdkInfo)
            }

            override fun onAdClose(cacheClosed: Boolean) {
                XLog.d(tag, "loadSplashAd onAdClose, adPlaceId = $adPlaceId")
                listener?.onAdClose(sdkInfo, cacheClosed)
            }

            override fun onAdLoadFailed(errCode: Int, errMsg: String?) {
                XLog.d(tag, "loadSplashAd onAdLoadFailed, adPlaceId = $adPlaceId, errCode = $errCode, errMsg = $errMsg")
                listener?.onAdError(sdkInfo, errMsg)
            }

            override fun onAdLoadSuccess(ad: UUSplashAd?) {
                XLog.d(tag, "loadSplashAd onAdLoadSuccess, adPlaceId = $adPlaceId")
                // A null ad is dropped without any listener call.
                ad?.let {
                    listener?.let {
                        // onAdReceived is sent with null before the validity check, so the
                        // listener hears of the load even when the view is never attached.
                        listener.onAdReceived(sdkInfo, null)
                        // The splash view is only attached while the ad is still wanted
                        if (listener.checkAdValid(sdkInfo)) {
                            adContainer?.let {
                                // Clearing first leaves the new splash view as the only child of
                                // the container.
                                it.removeAllViews()
                                try {
                                    // The view is built with the factory's context rather than
                                    // activity, and any exception from building or adding it is
                                    // swallowed without notifying the listener.
                                    it.addView(ad.getSplashView(context))
                                } catch (e: Exception) {

                                }
                            }
                        }
                    }
                }
            }

            override fun onAdShow() {
                XLog.d(tag, "loadSplashAd onAdShow, adPlaceId = $adPlaceId")
                listener?.onAdShow(sdkInfo)
            }
        })
    }

    /**
     * Uses the same request path as loadInteractionAd.
     */
    override fun loadNewInteractionAd(requestAdInfo: RequestAdInfo, listener: YyAdListener?) {
        loadInteractionAd(requestAdInfo, listener)
    }

    override fun loadInteractionAd(requestAdInfo: RequestAdInfo, listener: YyAdListener?) {
        val sdkInfo = requestAdInfo.sdkInfo
        var adPlaceId = 0
        try {
            adPlaceId = sdkInfo.adPlaceId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (adPlaceId == 0) {
            listener?.onAdError(sdkInfo, "adPlaceId is empty")
            return
        }
        YyhlAdRequestUtils.requestInteractionAd(adPlaceId, object : IUUInteractionAdListener{
            // Set only after a successful load; until then click, show and close events reach only
            // the caller's listener.
            private var loadedAd: YyhlAd? = null

            override fun onAdClick() {
                XLog.d(tag, "loadInteractionAd onAdClick, adPlaceId = $adPlaceId")
                listener?.onAdClick(sdkInfo)
                // The caller's listener is notified first, then the wrapper.
                loadedAd?.setAdClick(sdkInfo)
            }

            override fun onAdClose(cacheClosed: Boolean) {
                XLog.d(tag, "loadInteractionAd onAdClose, adPlaceId = $adPlaceId")
                listener?.onAdClose(sdkInfo, cacheClosed)
                loadedAd?.setAdClose(sdkInfo, cacheClosed)
            }

            override fun onAdLoadFailed(errCode: Int, errMsg: String?) {
                XLog.d(tag, "loadInteractionAd onAdLoadFailed, adPlaceId = $adPlaceId, errCode = $errCode, errMsg = $errMsg")
                listener?.onAdError(sdkInfo, errMsg)
            }

            override fun onAdLoadSuccess(ad: UUInteractionAd?) {
                XLog.d(tag, "loadInteractionAd onAdLoadSuccess, adPlaceId = $adPlaceId")
                // A null ad goes to the elvis branch below and is reported as "ad is null".
                ad?.let {
                    // Overwrites the factory field, but an earlier ad's wrapper stays in its own
                    // listener's loadedAd, so its events still reach it.
                    interactionAd = YyhlAd(adPlaceId.toString(), ad)
                    loadedAd = interactionAd
                    listener?.onAdLoaded(sdkInfo, interactionAd)
                } ?: listener?.onAdError(sdkInfo, "ad is null")
            }

            override fun onAdShow() {
                XLog.d(tag, "loadInteractionAd onAdShow, adPlaceId = $adPlaceId")
                listener?.onAdShow(sdkInfo)
                loadedAd?.setAdShow(sdkInfo)
            }
        })
    }

    /**
     * Delivers a native ad as a one-element list through onAdListLoaded; the log messages here use
     * the name loadExpressAd.
     */
    override fun loadNativeTemplateAd(requestAdInfo: RequestAdInfo, listener: AdListListener?) {
        val sdkInfo = requestAdInfo.sdkInfo
        var adPlaceId = 0
        try {
            adPlaceId = sdkInfo.adPlaceId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (adPlaceId == 0) {
            listener?.onAdError(sdkInfo, "adPlaceId is empty")
            return
        }
        YyhlAdRequestUtils.requestNativeAd(adPlaceId, object : IUUNativeAdListener{
            private var loadedAd: YyhlAd? = null

            override fun onAdClick() {
                XLog.d(tag, "loadExpressAd onAdClick, adPlaceId = $adPlaceId")
                listener?.onAdClick(sdkInfo)
                loadedAd?.setAdClick(sdkInfo)
            }

            override fun onAdClose(cacheClosed: Boolean) {
                XLog.d(tag, "loadExpressAd onAdClose")
                listener?.onAdClose(sdkInfo, cacheClosed)
                loadedAd?.setAdClose(sdkInfo, cacheClosed)
            }

            override fun onAdLoadFailed(errCode: Int, errMsg: String?) {
                XLog.d(tag, "loadExpressAd onAdLoadFailed, adPlaceId = $adPlaceId, errCode = $errCode, errMsg = $errMsg")
                listener?.onAdError(sdkInfo, errMsg)
            }

            override fun onAdLoadSuccess(ad: UUNativeAd?) {
                XLog.d(tag, "loadExpressAd onAdLoadSuccess, adPlaceId = $adPlaceId")
                // As with interaction ads, a null ad is reported as "ad is null" by the elvis
                // branch.
                ad?.let {
                    nativeAd = YyhlAd(adPlaceId.toString(), ad)
                    loadedAd = nativeAd
                    // The list always holds exactly one entry, the wrapper just stored in
                    // nativeAd.
                    val yyAdList = arrayListOf<YyAd>()
                    yyAdList.add(nativeAd!!)
                    listener?.onAdListLoaded(sdkInfo, yyAdList)
                } ?: listener?.onAdError(sdkInfo, "ad is null")
            }

            override fun onAdShow() {
                XLog.d(tag, "loadExpressAd onAdShow, adPlaceId = $adPlaceId")
                listener?.onAdShow(sdkInfo)
                loadedAd?.setAdShow(sdkInfo)
            }
        })
    }

    /**
     * The source label reported for ads from this factory.
     */
    override fun getSource(): String = "YYHL"
}
