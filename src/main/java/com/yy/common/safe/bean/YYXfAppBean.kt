/*
 * Gson-mapped, serializable holder for a config response with a version, a Long system time and a
 * nested object carrying an id, a name and a package-name list; each field is nullable and stays
 * null when its JSON key is absent.
 */
package com.yy.common.safe.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * description： app相关
 */
class YYXfAppBean : Serializable {
    @SerializedName("configVersion")
    var configVersion: Int? = null

    @SerializedName("systemTime")
    var systemTime: Long? = null

    @SerializedName("monitorInstallAppConfigVO")
    var monitorInstallAppConfigVO: MonitorInstallAppConfigVODTO? =
        null

    class MonitorInstallAppConfigVODTO {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("specialPackageNames")
        var specialPackageNames: List<String>? = null

    }
}
