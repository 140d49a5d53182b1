/*
 * Models a bid response as plain data: an id plus a list of bids, each nesting its ad content and
 * tracking URLs. Every property has a default, so Kotlin also emits no-argument constructors.
 */
package com.vallaria.ad.ads.adapter.yoyo.bean

import java.io.Serializable

data class BidResponseBean(
    var id: String? = "",
    var bidList: ArrayList<BidBaseBean>? = arrayListOf()
) : Serializable {

    /**
     * tagId is the only non-null string; price and targetType default to 0.
     */
    data class BidBaseBean(
        var id: String? = "",
        var bidAdContent: BidAdContent? = null,
        var price: Int = 0,
        var track: TrackBean? = null,
        var impId: String? = "",
        var tagId: String = "",
        var targetType: Int = 0,
        var originId: String? = "",
        var path: String? = "",
        var extData: String? = "",
    ) : Serializable

    /**
     * imgUrlList defaults to null, unlike the empty-string fields.
     */
    data class BidAdContent(
        var title: String? = "",
        var description: String? = "",
        var source: String? = "",
        var actionText: String? = "",
        var image: String? = "",
        var icon: String? = "",
        var imgUrlList: ArrayList<String>? = null,
        var appName: String? = "",
        var appIcon: String? = "",
        var landingUrl: String? = "",
        var deeplink: String? = "",
    ) : Serializable

    /**
     * All tracking fields default to null, so callers must check before iterating.
     */
    data class TrackBean(
        var winUrl: String? = null,
        var imp: ArrayList<String>? = null,
        var clk: ArrayList<String>? = null
    ) : Serializable

}
