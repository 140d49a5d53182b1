/*
 * Assembles a BidRequestBean for one ad slot: buildBidRequestBean combines a single impression
 * from buildImpBean with device data from buildDeviceBean and the app's name and package from
 * buildAppBean. The result is logged as JSON only when XLog.DEBUG is on. After the first
 * successful read, the user agent is kept in the shared ua field, so later device beans reuse it
 * instead of reading it again.
 */
package com.vallaria.ad.ads.adapter.yoyo

import android.os.Build
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PhoneUtils
import com.elvetor.ad.confusion.AdSdkManager
import com.elvetor.ad.main.PermissionSettings
import com.elvetor.ad.utils.XLog
import com.elvetor.ad.utils.XSystemUtil
import com.vallaria.ad.ads.adapter.yoyo.bean.BidRequestBean

object BeanUtils {
    /**
     * Stays null until a read of the http.agent system property returns a value. A null read or a
     * caught exception leaves it null, so the next buildDeviceBean call tries again.
     */
    var ua: String? = null

    fun buildBidRequestBean(
        adId: String, templateId: String, bidType: Int, bidFloor: Int
    ): BidRequestBean {

        // The request always carries exactly one impression, built from the caller's arguments.
        val impList = arrayListOf<BidRequestBean.ImpBean>()
        impList.add(buildImpBean(adId, templateId, bidType, bidFloor))

        val bidRequestBean = BidRequestBean(
            imp = impList,
            device = buildDeviceBean(),
            app = buildAppBean(),
        )
        if (XLog.DEBUG) {
            XLog.d(
                YyNativeAdManager.TAG, "bidRequestBean = ${GsonUtils.toJson(bidRequestBean)}"
            )
        }
        return bidRequestBean
    }


    fun buildDeviceBean(): BidRequestBean.DeviceBean {
        if (ua == null) {
            try {
                ua = System.getProperty("http.agent")
            } catch (e: Exception) {
            }
        }
        // Three specific operator names map to 1, 2 and 3. Any other name, or an exception thrown
        // by the lookup, gives 0.
        val operatorType = try {
            when (PhoneUtils.getSimOperatorByMnc()) {
                "中国移动" -> 1
                "中国联通" -> 2
                "中国电信" -> 3
                else -> 0
            }
        } catch (e: Exception) {
            0
        }

        // For example, a 4G network gives 4 and ethernet gives -1. Unlisted types and lookup
        // failures give 0.
        val connectionType = try {
            when (NetworkUtils.getNetworkType()) {
                NetworkUtils.NetworkType.NETWORK_ETHERNET -> -1
                NetworkUtils.NetworkType.NETWORK_WIFI -> 1
                NetworkUtils.NetworkType.NETWORK_2G -> 2
                NetworkUtils.NetworkType.NETWORK_3G -> 3
                NetworkUtils.NetworkType.NETWORK_4G -> 4
                NetworkUtils.NetworkType.NETWORK_5G -> 5
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
        val xOU = try {
            "android 6.8.0"
        } catch (e: Throwable) {
            null
        }

        // mobileModel reuses Build.MODEL, so it always equals model.
        val deviceBean = BidRequestBean.DeviceBean(
            ua,
            make = Build.BRAND,
            model = Build.MODEL,
            mobileModel = Build.MODEL,
            osv = Build.VERSION.RELEASE,
            carrier = operatorType,
            connectionType = connectionType,
            did = XSystemUtil.getIMEI(AdSdkManager.application),
            oaId = PermissionSettings.getOaid(),
            wxApiVersion = AppUtils.getAppVersionName("com.tencent.mm"),
            wxOpensdkVersion = xOU,
        )
        return deviceBean
    }

    /**
     * Puts the slot id, one template holding templateId and one bid entry (bidType as billingType,
     * plus bidFloor) into an impression. Each of the two lists holds exactly one element.
     */
    fun buildImpBean(
        adId: String, templateId: String, bidType: Int, bidFloor: Int
    ): BidRequestBean.ImpBean {

        val bidBeanList = arrayListOf<BidRequestBean.ImpBean.BidInfoBean>()
        bidBeanList.add(
            BidRequestBean.ImpBean.BidInfoBean(
                billingType = bidType, bidFloor = bidFloor
            )
        )

        val templateList = arrayListOf<BidRequestBean.ImpBean.TemplateBean>()
        templateList.add(
            BidRequestBean.ImpBean.TemplateBean(
                templateId = templateId
            )
        )
        val impBean = BidRequestBean.ImpBean(
            tagId = adId, templateList = templateList, bidInfoList = bidBeanList
        )
        return impBean
    }

    /**
     * Passes the host app's own name and package name positionally, in that order.
     */
    fun buildAppBean(): BidRequestBean.AppBean {
        return BidRequestBean.AppBean(
            AppUtils.getAppName(),
            AppUtils.getAppPackageName()
        )
    }
}
