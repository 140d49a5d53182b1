package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 *  描述　：广告展示/关闭上报数据（AdHelper.buildAdReportBean 填充，adShowReport/adCloseReport 上报）
 */
data class AdReportBean(
    var adType: Int = 0,
    var adPlacement: Int = 0,
    var adId: Int = 0,
    var platformAdId: String? = null,
    var adSource: Int = 0,
    var biddingType: Int = 0,
    var ecpm: String? = null,
    var displayMode: Int = 0,
    var pkgChannel: String? = null,
    var requestId: String? = null,
    var clickNum: Int = 0,
    var exposureDuration: Long = 0
) : Serializable
