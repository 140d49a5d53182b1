/*
 * Models a bid request as nested serializable data classes: impressions, device and app details,
 * with templates and bid info per impression. Every field has a default except templateId, and
 * each id gets a fresh random UUID per instance.
 */
package com.vallaria.ad.ads.adapter.yoyo.bean

import java.io.Serializable
import java.util.UUID

/**
 * Because copy() passes the current values, a copy keeps the same id unless a new one is given.
 */
data class BidRequestBean(
    var id: String = UUID.randomUUID().toString(),
    var imp: ArrayList<ImpBean>? = null,
    var device: DeviceBean? = null,
    var app: AppBean? = null,
    var timeout: Int = 1000
): Serializable {

    data class ImpBean(
        var id: String = UUID.randomUUID().toString(),
        var tagId: String = "",
        var templateList: ArrayList<TemplateBean> = arrayListOf(),
        var bidInfoList: ArrayList<BidInfoBean> = arrayListOf(),
        var reqadnum: Int = 1
    ): Serializable {

        data class TemplateBean(
            var width: Int = 720,
            var height: Int = 410,
            var templateId: String,
            var targetTypeStr: String = "1,5,6,7"
        ): Serializable

        data class BidInfoBean(
            var billingType: Int = 1,
            var bidFloor: Int = 0
        ): Serializable
    }

    /**
     * deviceType and os are val, so they can only be set at construction.
     */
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
        var mac: String? = "",
        var wxApiVersion: String? = "",
        var wxOpensdkVersion: String? = ""
    ): Serializable

    data class AppBean(
        var name: String? = "",
        var bundle: String? = ""
    ): Serializable

    /**
     * Its strings are nullable but default to empty, so null appears only when passed in
     * explicitly.
     */
    data class AdContentBean(
        var title: String? = "",
        var description: String? = "",
        var source: String? = "",
        var actionText: String? = "",
        var image: String? = "",
        var icon: String? = ""
    ): Serializable
}
