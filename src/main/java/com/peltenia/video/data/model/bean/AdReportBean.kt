package com.peltenia.video.data.model.bean

/**
 *  描述　：广告展示/关闭上报数据（AdHelper.buildAdReportBean 填充，adShowReport/adCloseReport 上报）：
 *  the ad's eCPM data (EcpmBean, which the ad callbacks receive) plus its clicks and exposure time
 */
class AdReportBean : EcpmBean() {
    /**
     * Both default to zero, so a field never set reports as none.
     */
    var clickNum: Int = 0
    var exposureDuration: Long = 0
}
