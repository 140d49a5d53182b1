/*
 * Plain mutable holder for an IP, a timestamp and the protection region, city, area and time.
 */
package com.yy.common.safe.bean

class XiaobaiArealdBean {
    var systemTime: Long = 0L
    var ip: String = ""

    // 防护所在地区
    var region: String = ""

    // 防护地区ID
    var cityId: String = ""

    // 防护所在城市
    var city: String = ""

    // 防护所在区域
    var area: String = ""

    // 防护时间
    var protectTime: String = ""
}
