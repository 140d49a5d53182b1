/*
 * Models a serializable bid request: a request id, a list of impressions, device and app details,
 * and a timeout. The nested types carry defaults, so each can be built with no arguments and
 * filled in afterwards. A default request gets a fresh random UUID, while imp, device and app stay
 * null until assigned.
 */
package com.android.pkg.bean

import androidx.annotation.Keep
import java.io.Serializable
import java.util.UUID

/**
 * Every constructor field is a var, so callers can fill one instance step by step after
 * construction.
 */
@Keep
data class BidRequestBean(
    var id: String = UUID.randomUUID().toString(),//请求 id , 请求唯一 UUID
    var imp: ArrayList<ImpBean>? = null,
    var device: DeviceBean? = null,
    var app: AppBean? = null,
    var timeout: Int = 1000
) : Serializable {
    @Keep
    data class AppBean(
        var name: String? = "",
        var bundle: String? = "",
        var version: String? = "",
    ) : Serializable

    /**
     * deviceType and os are val, so on an existing value only copy() yields different ones.
     */
    @Keep
    data class DeviceBean(
        var ua: String? = "",
        var ip: String? = "127.0.0.1",
        val deviceType: Int = 1,
        var make: String? = "",
        var model: String? = "",
        var mobileModel: String? = "",
        val os: Int = 2,
        var osv: String? = "",
        var w: Int = 720,
        var h: Int = 1080,
        var carrier: Int = 0,
        var connectionType: Int = 0,
        var did: String? = "",
        var oaId: String? = "",
        var mac: String? = ""
    ) : Serializable

    /**
     * Default arguments run on each call, so every ImpBean gets its own UUID and its own empty
     * lists.
     */
    @Keep
    data class ImpBean(
        var id: String = UUID.randomUUID().toString(),
        var tagId: String = "app.sdk.yyff",
        var templateList: ArrayList<TemplateBean> = ArrayList(),
        var bidInfoList: ArrayList<BidInfoBean> = ArrayList(),
        var reqadnum: Int = 1,
        var pkgWhitelist: ArrayList<String> = ArrayList()
    ) : Serializable {
        @Keep
        data class BidInfoBean(
            var billingType: Int = 1,
            var bidFloor: Int = 0,
        ) : Serializable

        /**
         * By default a template is 258 by 258, and both of its ids are strings.
         */
        @Keep
        data class TemplateBean(
            var width: Int = 258,
            var height: Int = 258,
            var templateId: String = "1.4.1",
            var targetTypeStr: String = "2"
        ) : Serializable
    }
}
