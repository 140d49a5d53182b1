/*
 * Loads one self-developed ad from the backend for a splash, native or interaction slot and
 * reports the outcome to a listener the caller supplies. Each request method builds a parameter
 * map, wraps it with YyhlBasePresenter.getCommonRequestBody, sends it through an AdService created
 * from YyhlRetrofitFactory's Retrofit, then checks the reply step by step. The network call and
 * the checks run in a coroutine on the IO dispatcher, and each listener call is switched to the
 * main dispatcher. The first failed check reports an error code and ends the coroutine, and
 * passing every check wraps the ad bean in the matching ad object and reports success.
 */
package com.zennoro.ad.utils

import ad.sdk.net.api.AdService
import com.zennoro.ad.interfaces.IUUInteractionAdListener
import com.zennoro.ad.interfaces.IUUNativeAdListener
import com.zennoro.ad.interfaces.IUUSplashAdListener
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 广告请求工具类
 */

object YyhlAdRequestUtils {

    /**
     * Log tag passed to each AdLog.d call in this object.
     */
    private val TAG = "YyhlAdRequestUtils"

    @JvmStatic
    fun getSDKVersion(): String {
        return "1.0.6"
    }

    /**
     * 获取自研广告===开屏广告
     */
    @JvmStatic
    fun requestSplashAd(adId: Int, iuuSplashAdListener: IUUSplashAdListener) {
        // A new CoroutineScope is built on each call, and neither it nor the Job from launch is
        // kept, so this method offers no way to cancel the request. The listener can therefore be
        // called after the caller has moved on.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 获取广告数据
                val map = HashMap<String, Any>()
                map["adId"] = adId
                // A fresh random UUID gives each call its own requestId, so two requests for the
                // same adId still carry different ids.
                map["requestId"] = UUID.randomUUID().toString()
                AdLog.d(TAG, "获取数据==参数===" + map.toString())

                val mRetrofit = YyhlRetrofitFactory.getRetrofit()
                val mAdService = mRetrofit.create(AdService::class.java)
                val requestBody = YyhlBasePresenter.getCommonRequestBody(map)
                // Runs on the IO dispatcher. A network or parsing exception thrown here skips all
                // checks below and goes to the catch block, which reports 10000.
                val response = mAdService.getAd(requestBody)

                // 返回结果为空
                val selfDevelopAdResp = response?.body()
                // A null response and a response with a null body both land here and report 10001.
                if(selfDevelopAdResp == null){
                    AdLog.d(TAG, "获取数据失败===返回结果为空");
                    withContext(Dispatchers.Main){
                        iuuSplashAdListener.onAdLoadFailed(10001, "广告数据为空")
                    }
                    return@launch
                }

                // 请求异常
                if(selfDevelopAdResp.code != 200){
                    // Any server code other than 200, such as 500, is reported as 10000 with the
                    // server message. If that message is null, toString turns it into the text
                    // "null".
                    AdLog.d(TAG, "获取数据失败===code=${selfDevelopAdResp.code}, message=${selfDevelopAdResp.message}");
                    withContext(Dispatchers.Main){
                        iuuSplashAdListener.onAdLoadFailed(10000, selfDevelopAdResp.message.toString())
                    }
                    return@launch
                }

                // 请求成功
                AdLog.d(TAG, "获取数据成功===${selfDevelopAdResp.message}");
                val adBean = selfDevelopAdResp.selfDevelopAdBean
                // A reply with code 200 can still carry no ad bean. This case reuses code 10001
                // and the same message as an empty body, so the listener cannot tell the two
                // apart.
                if(adBean == null){
                    withContext(Dispatchers.Main){
                        iuuSplashAdListener.onAdLoadFailed(10001, "广告数据为空")
                    }
                    return@launch
                }

                // Missing material gets its own code, 10002. The type and style checks below read
                // from this material.
                if(adBean?.adMaterial == null){
                    withContext(Dispatchers.Main){
                        iuuSplashAdListener.onAdLoadFailed(10002, "广告素材为空")
                    }
                    return@launch
                }

                // 不合法的广告类型
                val adType = adBean?.adMaterial?.adType
                // Splash slots accept only adType 1. A type 2 ad returned for a splash id fails
                // here with 10003.
                if(adType == null || adType != 1){
                    withContext(Dispatchers.Main){
                        iuuSplashAdListener.onAdLoadFailed(10003, "非法广告类型")
                    }
                    return@launch
                }

                // 不合法的广告样式
                val adStyle = adBean?.adMaterial?.adStyle
                // Splash styles run from 1 to 3 inclusive. Style 3 passes, while style 4 fails
                // with 10004.
                if(adStyle == null || adStyle !in 1..3){
                    withContext(Dispatchers.Main){
                        iuuSplashAdListener.onAdLoadFailed(10004, "非法广告样式")
                    }
                    return@launch
                }

                // 请求广告成功回调
                val ad = UUSplashAd(adBean, iuuSplashAdListener)
                // Success is reported on the main dispatcher. If onAdLoadSuccess throws, the catch
                // below also runs, and the listener then receives onAdLoadFailed after its success
                // call.
                withContext(Dispatchers.Main){
                    iuuSplashAdListener.onAdLoadSuccess(ad)
                }
            } catch (e: Throwable) {
                // Catching Throwable sends errors from every step above here, listener callbacks
                // included. They are reported as 10000 with the exception message, or with the
                // text "null" when the exception has no message.
                e.printStackTrace()
                AdLog.d(TAG, "获取数据失败==$Unit")
                withContext(Dispatchers.Main){
                    iuuSplashAdListener.onAdLoadFailed(10000, e.message.toString())
                }
            }
        }
    }

    /**
     * 获取自研广告===原生广告
     */
    @JvmStatic
    fun requestNativeAd(adId: Int, iuuNativeAdListener: IUUNativeAdListener) {
        // Follows the same steps as requestSplashAd. It differs only in the accepted type and
        // style values and in building a UUNativeAd.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 获取广告数据
                val map = HashMap<String, Any>()
                map["adId"] = adId
                map["requestId"] = UUID.randomUUID().toString()
                AdLog.d(TAG, "获取数据==参数===" + map.toString())

                val mRetrofit = YyhlRetrofitFactory.getRetrofit()
                val mAdService = mRetrofit.create(AdService::class.java)
                val requestBody = YyhlBasePresenter.getCommonRequestBody(map)
                val response = mAdService.getAd(requestBody)

                // 返回结果为空
                val selfDevelopAdResp = response?.body()
                if(selfDevelopAdResp == null){
                    AdLog.d(TAG, "获取数据失败===返回结果为空");
                    withContext(Dispatchers.Main){
                        iuuNativeAdListener.onAdLoadFailed(10001, "广告数据为空")
                    }
                    return@launch
                }

                // 请求异常
                if(selfDevelopAdResp.code != 200){
                    AdLog.d(TAG, "获取数据失败===code=${selfDevelopAdResp.code}, message=${selfDevelopAdResp.message}");
                    withContext(Dispatchers.Main){
                        iuuNativeAdListener.onAdLoadFailed(10000, selfDevelopAdResp.message.toString())
                    }
                    return@launch
                }

                // 请求成功
                AdLog.d(TAG, "获取数据成功===${selfDevelopAdResp.message}");
                val adBean = selfDevelopAdResp.selfDevelopAdBean
                if(adBean == null){
                    withContext(Dispatchers.Main){
                        iuuNativeAdListener.onAdLoadFailed(10001, "广告数据为空")
                    }
                    return@launch
                }

                if(adBean?.adMaterial == null){
                    withContext(Dispatchers.Main){
                        iuuNativeAdListener.onAdLoadFailed(10002, "广告素材为空")
                    }
                    return@launch
                }

                // 不合法的广告类型
                val adType = adBean?.adMaterial?.adType
                // Native slots accept only adType 2. A splash ad (type 1) fails here with 10003.
                if(adType == null || adType != 2){
                    withContext(Dispatchers.Main){
                        iuuNativeAdListener.onAdLoadFailed(10003, "非法广告类型")
                    }
                    return@launch
                }

                // 不合法的广告样式
                val adStyle = adBean?.adMaterial?.adStyle
                // Native styles run from 4 to 8 inclusive, so styles 1 to 3 and 9 to 12 fail with
                // 10004. The style ranges of the three slot kinds do not overlap.
                if(adStyle == null || adStyle !in 4..8){
                    withContext(Dispatchers.Main){
                        iuuNativeAdListener.onAdLoadFailed(10004, "非法广告样式")
                    }
                    return@launch
                }

                // 请求广告成功回调
                val ad = UUNativeAd(adBean, iuuNativeAdListener)
                // As with the other callbacks here, the result is reported on the main dispatcher.
                withContext(Dispatchers.Main){
                    iuuNativeAdListener.onAdLoadSuccess(ad)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                AdLog.d(TAG, "获取数据失败==$Unit")
                withContext(Dispatchers.Main){
                    iuuNativeAdListener.onAdLoadFailed(10000, e.message.toString())
                }
            }
        }
    }

    /**
     * 获取自研广告===插屏广告
     */
    @JvmStatic
    fun requestInteractionAd(adId: Int, iuuInteractionAdListener: IUUInteractionAdListener) {
        // Mirrors the other two request methods. Only adType 3 and styles 9 to 12 are accepted,
        // and success yields a UUInteractionAd.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 获取广告数据
                val map = HashMap<String, Any>()
                map["adId"] = adId
                map["requestId"] = UUID.randomUUID().toString()
                AdLog.d(TAG, "获取数据==参数===" + map.toString())

                val mRetrofit = YyhlRetrofitFactory.getRetrofit()
                val mAdService = mRetrofit.create(AdService::class.java)
                val requestBody = YyhlBasePresenter.getCommonRequestBody(map)
                val response = mAdService.getAd(requestBody)

                // 返回结果为空
                val selfDevelopAdResp = response?.body()
                if(selfDevelopAdResp == null){
                    AdLog.d(TAG, "获取数据失败===返回结果为空");
                    withContext(Dispatchers.Main){
                        iuuInteractionAdListener.onAdLoadFailed(10001, "广告数据为空")
                    }
                    return@launch
                }

                // 请求异常
                if(selfDevelopAdResp.code != 200){
                    AdLog.d(TAG, "获取数据失败===code=${selfDevelopAdResp.code}, message=${selfDevelopAdResp.message}");
                    withContext(Dispatchers.Main){
                        iuuInteractionAdListener.onAdLoadFailed(10000, selfDevelopAdResp.message.toString())
                    }
                    return@launch
                }

                // 请求成功
                AdLog.d(TAG, "获取数据成功===${selfDevelopAdResp.message}");
                val adBean = selfDevelopAdResp.selfDevelopAdBean
                if(adBean == null){
                    withContext(Dispatchers.Main){
                        iuuInteractionAdListener.onAdLoadFailed(10001, "广告数据为空")
                    }
                    return@launch
                }

                if(adBean?.adMaterial == null){
                    withContext(Dispatchers.Main){
                        iuuInteractionAdListener.onAdLoadFailed(10002, "广告素材为空")
                    }
                    return@launch
                }

                // 不合法的广告类型
                val adType = adBean?.adMaterial?.adType
                // Interaction slots accept only adType 3. For example, type 1 fails here with
                // 10003 before the style is read.
                if(adType == null || adType != 3){
                    withContext(Dispatchers.Main){
                        iuuInteractionAdListener.onAdLoadFailed(10003, "非法广告类型")
                    }
                    return@launch
                }

                // 不合法的广告样式
                val adStyle = adBean?.adMaterial?.adStyle
                // Styles 9 to 12 inclusive pass, and 8 or 13 fails with 10004.
                if(adStyle == null || adStyle !in 9..12){
                    withContext(Dispatchers.Main){
                        iuuInteractionAdListener.onAdLoadFailed(10004, "非法广告样式")
                    }
                    return@launch
                }

                // 请求广告成功回调
                val ad = UUInteractionAd(adBean, iuuInteractionAdListener)
                withContext(Dispatchers.Main){
                    iuuInteractionAdListener.onAdLoadSuccess(ad)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                AdLog.d(TAG, "获取数据失败==$Unit")
                withContext(Dispatchers.Main){
                    // As in the other two methods, an exception is reported through onAdLoadFailed
                    // with code 10000 on the main dispatcher.
                    iuuInteractionAdListener.onAdLoadFailed(10000, e.message.toString())
                }
            }
        }
    }

}
