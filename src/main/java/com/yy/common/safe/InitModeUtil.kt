package com.yy.common.safe

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.norverio.data.YYUserTraceBean
import com.yy.common.safe.retrofit.YYUserTrace

/**
 * Entry of the safe SDK: keeps the product/channel the host gives, the device ids, the user's
 * consent and the product mode (audit/security mode kept by XiaobaiSaveSpUtils), and hands the
 * user trace on from YYUserTrace.
 */
class InitModeUtil {

    /**
     * Host callbacks. Every onConfigResult call here passes triggered = false, with the mode as
     * stored at that moment.
     */
    interface CommonConfigListener {
        fun onConfigResult(mode: Int, triggered: Boolean)
        fun onEventReport(event: String, params: Map<String, String>)
    }

    private var productId = 0
    private var channel = 0
    private var listener: CommonConfigListener? = null
    private var fetchInstallList = true
    private var androidId: String? = null
    private var imei: String? = null
    private var oaid: String? = null
    private var oaidUnavailable = false

    /**
     * Read from XiaobaiSaveSpUtils on every access, so it always reflects the stored mode.
     */
    val currentMode: Int
        get() = XiaobaiSaveSpUtils.getInstance3().getAuditMode()

    fun initConfig(productId: Int, channel: Int, listener: CommonConfigListener) {
        this.productId = productId
        this.channel = channel
        this.listener = listener
        // Product is stored as an Int and channel as a String. CommonParams reads them back with
        // getInt and getString, so the types must stay in step.
        SPUtils.getInstance().put("init_mode_product", productId)
        SPUtils.getInstance().put("init_mode_channel", channel.toString())
        SafeLog.log(pollLogTag, "initConfig product=$productId channel=$channel mode=$currentMode")
        // The stored mode is reported at once, before any request.
        listener.onConfigResult(currentMode, false)
    }

    fun setFetchInstallList(fetch: Boolean) {
        fetchInstallList = fetch
    }

    // The installed-app list is read only after consent and when the host allows it
    fun shouldFetchInstallList(): Boolean = fetchInstallList && isAgreed()

    /**
     * Consent is kept in SPUtils and survives restarts. It stays false until onUserAgreed.
     */
    fun isAgreed(): Boolean = SPUtils.getInstance().getBoolean("init_mode_agreed", false)

    fun onUserAgreed() {
        // Saved first, so isAgreed() is already true when the trace request starts.
        SPUtils.getInstance().put("init_mode_agreed", true)
        YYUserTrace.getInstance5().requestUserTrace()
    }

    fun initWithAndroidId(androidId: String?) {
        this.androidId = androidId
    }

    fun getAndroidId2(): String? = androidId

    fun setImei(imei: String?) {
        this.imei = imei
    }

    fun getImei(): String? = imei

    fun setOaid(oaid: String?) {
        this.oaid = oaid
        oaidUnavailable = TextUtils.isEmpty(oaid)
    }

    fun getOaid(): String? = oaid

    fun markOaidUnavailable() {
        oaidUnavailable = true
    }

    fun saveDataJson(json: String?) {
        // A null json is stored as "", which getLocalTraceBean treats as no bean.
        SPUtils.getInstance().put("local_trace_bean", json ?: "")
    }

    fun getLocalTraceBean(): YYUserTraceBean? {
        val json = SPUtils.getInstance().getString("local_trace_bean")
        if (TextUtils.isEmpty(json)) return null
        return GsonUtils.fromJson(json, YYUserTraceBean::class.java)
    }

    // Delivers the trace (local or from the server) to the caller, then asks the server for it
    fun fetchUserTrace(callback: (YYUserTraceBean?) -> Unit) {
        val trace = YYUserTrace.getInstance5()
        // Each call registers a new listener object.
        trace.registerListener(object : YYUserTrace.UserTraceListener {
            override fun onUserTraceChange(userTraceBean: YYUserTraceBean) {
                callback(userTraceBean)
            }
        })
        // Without consent nothing is requested here. The callback then waits for a change brought
        // by some other request.
        if (isAgreed()) trace.requestUserTrace()
    }

    fun requestSafeInfo() {
        YYUserTrace.getInstance5().traceNetwork = ""
        YYUserTrace.getInstance5().requestUserTrace()
        listener?.onConfigResult(currentMode, false)
    }

    // A behaviour scene (web page opened/closed, recommend switch ...) reported by the host
    fun onTriggerEvent(scene: Int) {
        SafeLog.log(pollLogTag, "onTriggerEvent scene=$scene mode=$currentMode")
        listener?.onEventReport("trigger_event", mapOf("scene" to scene.toString(), "mode" to currentMode.toString()))
    }

    // Background to foreground: keeps the screenshot polling going while its period is valid
    fun handleFrontBackstageSwitch() {
        // startTime is set only when polling is not yet marked running, so repeated switches keep
        // the first start time.
        if (!isPollingRunning) {
            isPollingRunning = true
            startTime = System.currentTimeMillis()
        }
        YYScreenshotPollingUtils.getInstance().refreshPolling()
    }

    companion object {
        /**
         * Created on first use. SYNCHRONIZED makes all threads share one instance.
         */
        val instance: InitModeUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InitModeUtil() }

        @JvmStatic
        var startTime: Long = 0L

        @JvmStatic
        var isPollingRunning: Boolean = false

        const val pollLogTag = "=yysafe=poll="

        @JvmStatic
        val screenshotListener = object : YYScreenshotPollingUtils.ScreenshotListener {
            // Reports through the singleton's listener. Before initConfig that listener is null
            // and the event is dropped.
            override fun onCaptureDetected(file: String, lastModified: Long) {
                SafeLog.log(pollLogTag, "onCaptureDetected $file $lastModified")
                instance.listener?.onEventReport("capture_detected", mapOf("file" to file, "lastModified" to lastModified.toString()))
            }
        }
    }
}
