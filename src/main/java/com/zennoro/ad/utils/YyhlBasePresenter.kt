/*
 * Helpers for building ad requests: a timestamped parameter string carrying adId and requestId,
 * Aes encoding of such a string, and a JSON request body built from a map. It also derives elapsed
 * time from the stored install time or from a given epoch value.
 */
package com.zennoro.ad.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.vallaria.common.utils.Aes
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object YyhlBasePresenter {

    fun getStampTime():String{
        // Seconds since the epoch, zero-padded to at least ten digits; for example, 999999999 ms
        // gives "0000999999".
        return  String.format("%010d",YyhlPropertyUtils.getCurrentTime()/1000)
    }

    /**
     * Encodes the builder's text as it stands at call time, so anything appended afterwards is not
     * covered.
     */
    fun getKey(builder:StringBuilder):String{
        return Aes.encode(builder.toString(),Aes.keyBytes)

    }

    /**
     * Starts with the timestamp, then appends adId and requestId through
     * AdMethodUtils.createLinkString. Callers can append further fields before passing the builder
     * to getKey.
     */
    fun getDefaultBuild(adId:Int,requestId:String):StringBuilder{
        val builder = StringBuilder()
       builder.append("timestamp=").append(getStampTime())
            .append(AdMethodUtils.createLinkString("adId", adId.toString()))
            .append(AdMethodUtils.createLinkString("requestId", requestId))
        AdLog.d("=yyhl=ad=","公共参数 builder："+builder)
        return builder
    }

    fun getCommonRequestBody(requestHashMap:HashMap<String,Any>):RequestBody{
        val requestStr:String = GsonUtils.toJson(requestHashMap)
        val type = "application/json;charset=UTF-8".toMediaTypeOrNull()
        return RequestBody.create(type, requestStr)
    }

    fun userUseAppTime():Long{
        val firstInstallTime = SPUtils.getInstance().getLong("install_time", 0L)
        // Whole minutes since the stored install_time. If nothing is stored, the default 0 turns
        // this into minutes since the epoch.
        return  (YyhlPropertyUtils.getCurrentTime()-firstInstallTime)/(1000*60)
    }

    fun getDays(long:Long):Long{
        // An input of 0 means no timestamp and yields 0. Otherwise the result is whole days
        // elapsed, truncated, so 36 hours gives 1.
        if (long==0L){
            return 0
        }
        return  (System.currentTimeMillis()-long)/(1000*60*60*24)
    }
    fun getVersionName():String{
        return "1.0.6"
    }

}
