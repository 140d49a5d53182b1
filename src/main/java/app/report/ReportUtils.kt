/*
 * Checks a remote switch and builds event reports. postAppInfo posts the product type, channel and
 * version code as JSON, and handleSwitchResponse starts the analytics SDK when the reply text
 * contains "true". reportEvent fills the caller's map with device, version, channel and stored
 * user fields, then serializes it.
 */
package app.report

import android.os.Build
import app.net.DeviceInfoUtil
import app.net.RetrofitClient
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.elvetor.ad.utils.XSystemUtil
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.commonfunction.attribution.AttributionApi
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AppUtils2
import com.peltenia.video.utils.ReportManager
import provider.DeviceIdProvider
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

object ReportUtils {
    // Callers reach it as ReportUtils.instance
    @JvmField
    val instance: ReportUtils = this


    /**
     * Prefix passed as the tag to every log call in this object.
     */
    private val tag: String = "YReportUtils:"

    /**
     * Receives the checkSwitch reply; a null body is logged and ends the check without touching
     * the SDK.
     */
    private fun handleSwitchResponse(body: ResponseBody?) {
        if (body == null) {
            LogUtils.d(tag, "result is null")
            return
        }

        // Reads the whole body as a string, so the body cannot be read a second time.
        val result = body.string()
        LogUtils.d(tag, "result = $result")

        try {
            // This is a plain substring test, so any occurrence passes, e.g. both {"open":true}
            // and {"msg":"true"} start the SDK.
            if (result.contains("true")) {
                YoYoApplication.instance.initAnalyticsSdk(
                    YoYoApplication.instance, "YOUR_ANALYTICS_APP_ID"
                )
            }
        } catch (e: Exception) {
            LogUtils.e(tag, "checkSSReportSwitch compressData Exception $e")
        }
    }

    private fun logSwitchError(e: Throwable) {
        LogUtils.e(tag, "checkSSReportSwitch throwable = $e")
    }

    fun postAppInfo() {
        val channel: String = AppUtils2.getChannel().toString()
        val versionCode: String = DeviceInfoUtil.getVersionCode().toString()
        val requestMap = HashMap<String, Any>().apply {
            put("productType", "1532")
            put("channel", channel)
            put("appVersion", versionCode)
        }

        // Both subscribeOn and observeOn use the io scheduler, so the response handler also runs
        // on an io thread; failures go to logSwitchError.
        RetrofitClient.getRetrofit(DeviceIdProvider.baseUrl())
            .create(AttributionApi::class.java)
            .checkSwitch(buildRequestBody(requestMap))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(::handleSwitchResponse, ::logSwitchError)
    }

    /**
     * Gson turns the map into a JSON object, e.g.
     * {"productType":"1532","channel":"...","appVersion":"..."}, sent with a UTF-8 JSON media
     * type.
     */
    fun buildRequestBody(requestHashMap: HashMap<String, Any>): RequestBody {
        return GsonUtils.toJson(requestHashMap)
            .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }

    // Fills the event map with device and user fields and only logs the result.
    fun reportEvent(eventCode: String, eports: MutableMap<String, String>) {
        // Writes into the caller's map, replacing any values it already held under these keys.
        eports["app_id"] = "1532"
        eports["imei"] = XSystemUtil.getIMEI(YoYoApplication.instance.applicationContext)
        eports["oaid"] = YoYoApplication.instance.getOAID()
        eports["android_id"] = XSystemUtil.getAndroidId(YoYoApplication.instance.applicationContext)
        eports["phone_model"] = Build.MODEL
        eports["phone_brand"] = Build.BRAND
        // The attribution type is added only when it is above zero; otherwise any attribute_source
        // the caller set is kept.
        if (AdConfigManager.getInstance().getAttributionType() > 0) {
            eports["attribute_source"] =
                AdConfigManager.getInstance().getAttributionType().toString()
        }
        eports["android_version"] = Build.VERSION.SDK_INT.toString()
        eports["app_version_name"] = AppUtils.getAppVersionName()
        eports["app_version_int"] = Build.VERSION.SDK_INT.toString()
        eports["app_channel"] = AppUtils2.getChannel().toString()
        eports["is_new_user"] = ReportManager.checkFirstReport().toString()
        eports["active_time"] =
            KvStore.getStringOrDefault("active_time", "")
        eports["user_agree_time"] =
            KvStore.getStringOrDefault("user_agree_time", "")
        // Falls back to "10000" when no token is stored.
        eports["earn_user_id"] =
            KvStore.getStringOrDefault("token", "10000")
        val sTxtReport = GsonUtils.toJson(
            eports,
            object : TypeToken<Map<String, String>>() {}.type
        )
        LogUtils.d(
            tag,
            "newReport eventCode = $eventCode eventContent=$sTxtReport"
        )
    }
}
