/*
 * Wraps a server reply for the network layer. The BaseResponse overrides expose the status,
 * message, payload, extra info and timestamp under the base class's names. isSuccess decides
 * success by comparing the status with a string obtained from StringResolver. The object is
 * Serializable and is compared, hashed and printed by all five fields.
 */
package com.peltenia.video.data.model.bean

import strings.StringResolver
import me.hgj.jetpackmvvm.network.BaseResponse
import java.io.Serializable

data class ApiResponse<T>(

    val respStatus: String, // 响应状态
    val respInfo: String,   // 响应描述
    val respData: T, // 响应结果
    var appendInfo: String?, //附加信息
    val timeStamp: Long,

    ) : BaseResponse<T>(), Serializable {

     /**
      * Success needs an exact, case-sensitive match of respStatus, and any other status, an empty
      * one included, reads as failure.
      */
     override val isSuccess: Boolean
        get() = respStatus.equals(StringResolver.resolve("dHloIUU1TnAqfw==","HSVxPy0WIH4=")) // 获取是否成功


    override val responseCode: String?
        get() = respStatus

    override val responseData: T?
        get() = respData

    override val responseMsg: String?
        get() = respInfo

    override val appendInfos: String?
        get() = appendInfo

    override val timeStamps: Long
        get() = timeStamp

     /**
      * Each field is printed after its own label, resolved at call time, in declaration order.
      */
     override fun toString(): String {
        return "${StringResolver.resolve("THZvTSM=","Lxo8TxYeNUY=")}$respStatus" +
                "${StringResolver.resolve("IH94IiBOSkY=","Zggzcy5VcRI=")}$respInfo" +
                "${StringResolver.resolve("cV07eh5fLBI=","X3QuDnsrQic=")}$respData" +
                "${StringResolver.resolve("aWcmEhd+XEY=","KzZTV2sTEyg=")}$appendInfo" +
                "${StringResolver.resolve("MUARcetn+xA=","L3Y1WjWaijk=")}$timeStamp"+ ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ApiResponse<*>) return false

        if (respStatus != other.respStatus) return false
        if (respInfo != other.respInfo) return false
        if (respData != other.respData) return false
        if (appendInfo != other.appendInfo) return false
        if (timeStamp != other.timeStamp) return false

        return true
    }

    /**
     * Because appendInfo is a var, changing it after the object goes into a hash-based set or map
     * changes this value.
     */
    override fun hashCode(): Int {
        var result = respStatus.hashCode()
        result = 31 * result + respInfo.hashCode()
        result = 31 * result + respData.hashCode()
        result = 31 * result + (appendInfo?.hashCode() ?: 0)
        result = 31 * result + timeStamp.hashCode()
        return result
    }

}
