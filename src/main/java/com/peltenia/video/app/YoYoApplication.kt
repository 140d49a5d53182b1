/*
 * Bootstraps the whole app process as its Application subclass. onCreate sets up the shared view
 * models, LoadSir page states, logging, crash restart, the YReporter tracker and the InitModeUtil
 * config. In the main process only, it also registers activity tracking, restores risk records
 * and, when permission is already granted, calls init(). init() starts the ad SDK, the MDID and
 * AppLog OAID lookups, CrashReport, the VIP SDK, and either a config refresh or a delayed visitor
 * login. Both OAID paths end in onOaidReady, which caches the id and re-inits YReporter. An
 * ObservableInt counts started tracked activities, and a move from 0 to a positive count is
 * treated as a return to the foreground that may relaunch SplashActivity for a splash ad.
 */
package com.peltenia.video.app

import app.analytics.EventTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.multidex.MultiDex
import cat.ereza.customactivityoncrash.config.CaocConfig
import cn.thinkingdata.analytics.TDAnalytics
import com.android.pkg.utils.PBroadcastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.SPUtils
import com.bun.miitmdid.core.JLibrary
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.supplier.IdSupplier
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.applog.AppLog
import com.bytedance.applog.IOaidObserver
import com.bytedance.applog.InitConfig
import com.google.gson.reflect.TypeToken
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.confusion.AdFactory
import com.elvetor.ad.confusion.AdSdkManager
import com.elvetor.ad.contract.AdContract
import com.elvetor.ad.interfaces.AdStatusListener
import com.elvetor.ad.main.PermissionSettings
import com.elvetor.ad.main.YyAd
import com.elvetor.ad.main.YyAdManager
import com.elvetor.ad.utils.ActivityManager
import com.elvetor.ad.utils.XSystemUtil
import com.zalsarel.deepspeekznai.util.SettingsManager
import com.zalsarel.lxyzs.R
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.zenvora.nmhj.utils.UserTraceUtils
import com.vallaria.ad.ads.GmReportUtils
import com.vallaria.android.finalhttp.FinalHttpManager
import com.vallaria.common.constant.BaseConstant
import com.vallaria.common.interfaces.NoDisplayActivity
import com.vallaria.common.interfaces.WakeSplashActivity
import com.vallaria.common.utils.YLog
import com.yy.common.safe.InitModeUtil
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.YoyoVipParam
import com.zennoro.yoyoreport.util.TrackingParams
import com.zennoro.yoyoreport.util.YReporter
import com.peltenia.video.app.event.AppViewModel
import com.peltenia.video.app.event.EventViewModel
import com.peltenia.video.app.ext.readTrimmedLine
import com.peltenia.video.app.network.AuthInterceptor
import com.peltenia.video.app.network.HeaderInterceptor
import com.peltenia.video.app.network.ReleaseOnlyInterceptor
import com.peltenia.video.app.util.ActionLogger
import com.peltenia.video.app.util.AppHelper
import com.peltenia.video.app.util.AppState
import com.peltenia.video.app.util.DeviceInfo
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.app.weight.loadCallBack.EmptyCallback
import com.peltenia.video.app.weight.loadCallBack.ErrorCallback
import com.peltenia.video.app.weight.loadCallBack.LoadingCallback
import com.peltenia.video.commonfunction.attribution.AttributionFetcher
import com.peltenia.video.commonfunction.attribution.AttributionReporter
import com.peltenia.video.commonfunction.attribution.AttributionReporter2
import com.peltenia.video.data.model.bean.RiskPunishRecordBean
import com.peltenia.video.data.model.bean.RtaBean
import com.peltenia.video.data.model.bean.UserInfoVo22
import com.peltenia.video.helper.EventReportHelper
import com.peltenia.video.ui.activity.SplashActivity
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AppUtils2
import com.peltenia.video.utils.ConstantKeys
import com.peltenia.video.utils.HomePress
import com.peltenia.video.utils.MediaEventReceiver
import com.peltenia.video.utils.PropertyUtils
import com.peltenia.video.utils.ReceiverRegistrar
import com.peltenia.video.utils.ReportManager
import com.peltenia.video.utils.TimerUtils
import com.peltenia.video.viewmodel.request.RequestConfigViewModel
import com.peltenia.video.viewmodel.request.RequestLoginViewModel
import strings.StringResolver
import app.config2.DeviceStateHelper
import app.network.RequestIdEncoder
import extra.ExtraInitializer
import kotlin.jvm.internal.Ref
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.ext.util.jetpackMvvmLog
import me.hgj.jetpackmvvm.ext.util.logd
import me.hgj.jetpackmvvm.ext.util.toJson
import me.hgj.jetpackmvvm.network.interceptor.CacheInterceptor
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Interceptor
import org.json.JSONObject
import app.report.ReportUtils
import app.net.AppMeta
import app.net.RiskConfigHolder
import risk.RiskState
import setup.LogSetup
import startup.AppInitializer
import toast.ToastHelper
import callback.InitListener
import callback.ParamListener

class YoYoApplication : BaseApp() {

    /**
     * Process-wide singletons. All of them are lateinit and assigned in onCreate, so reading them
     * before onCreate runs throws UninitializedPropertyAccessException.
     */
    companion object {
        /**
         * Holds the Application itself, which lives as long as the process, so the static
         * reference does not outlive its context.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: YoYoApplication

        /**
         * Both view models come from the app-scoped provider in onCreate, so every caller of the
         * getters below shares one instance of each.
         */
        lateinit var eventViewModelInstance: EventViewModel
        lateinit var appViewModelInstance: AppViewModel

        /**
         * Valid only after onCreate has assigned instance; YReporter's tracking getters and
         * setSSUserProperties depend on it too.
         */
        fun getContext(): Context = instance.applicationContext

        fun getAppViewModel(): AppViewModel = appViewModelInstance

        fun getEventViewModel(): EventViewModel = eventViewModelInstance

        /**
         * Success handler of the 1500 ms timer started in onOaidReady. The error handler below
         * does the same fetch, so the attribution fetch runs whether or not the timer fails; the
         * emitted value is ignored.
         */
        private fun permissionOnDelay(application: YoYoApplication, time: Long?) {
            AttributionFetcher.fetch(application, true)
        }

        private fun permissionOnDelayError(application: YoYoApplication, error: Throwable?) {
            AttributionFetcher.fetch(application, true)
        }

        /**
         * Runs 1000 ms after init when the stored flag checked in init is false. A successful
         * visitor login forces the same ad-config and risk-config refresh that init does directly
         * when the flag is true; a failure is only logged.
         */
        private fun loginOnDelay(application: YoYoApplication, time: Long?) {
            RequestLoginViewModel().visitorLogin(object : RequestLoginViewModel.LoginListener {
                override fun onFailed(msg: String?) {
                    LogUtils.d(application.TAG, StringResolver.decode("", ""))
                }

                override fun onSuccess(userInfoVo: UserInfoVo22?) {
                    LogUtils.d(application.TAG, StringResolver.decode("", ""))
                    val mgr = AdConfigManager.instance
                    mgr.forceRefreshConfig(application.applicationContext)
                    RiskConfigHolder.instance.refresh(application.applicationContext, null)
                }

            })
        }

        /**
         * Timer error path; it performs the same visitor login as loginOnDelay, so a timer failure
         * does not skip login.
         */
        private fun loginOnDelayError(application: YoYoApplication, error: Throwable?) {
            RequestLoginViewModel().visitorLogin(object : RequestLoginViewModel.LoginListener {
                override fun onFailed(msg: String?) {
                    LogUtils.d(application.TAG, StringResolver.decode("", ""))
                }

                override fun onSuccess(userInfoVo: UserInfoVo22?) {
                    LogUtils.d(application.TAG, StringResolver.decode("", ""))
                    val mgr = AdConfigManager.instance
                    mgr.forceRefreshConfig(application.applicationContext)
                    RiskConfigHolder.instance.refresh(application.applicationContext, null)
                }

            })
        }

        /**
         * Fired 3000 ms after initAdSdk. The duration is measured from the start time captured
         * there, not from the timer value.
         */
        private fun reportAppStart(startTimeRef: Ref.LongRef, time: Long?) {
            EventReportHelper.instance.reportDuration(StringResolver.decode("", ""), startTimeRef.element)
        }

        /**
         * AppLog OAID observer path. An empty id is only logged. A non-empty id is stored in
         * PermissionSettings, passed through onOaidReady, and then marks the user as agreed in
         * InitModeUtil before handing it the id; unlike the MDID path, onUserAgreed is not called
         * on empty input.
         */
        private fun onOaidCallback(application: YoYoApplication, n1: Int, id: IOaidObserver.Oaid) {
            if (!TextUtils.isEmpty(id.id)) {
                LogUtils.e(application.TAG, StringResolver.decode("", "") + id.id)
                PermissionSettings.setOaid(id.id)
                val idStr = id.id
                application.onOaidReady(idStr, n1)
                val r2 = InitModeUtil.instance
                r2.onUserAgreed()
                val r3 = InitModeUtil.instance
                val id1 = id.id
                r3.setOaid(id1)
            } else {
                LogUtils.e(application.TAG, StringResolver.decode("", ""))
            }
        }

        /**
         * MDID SDK path. A null supplier or an empty OAID marks the OAID unavailable, but
         * onUserAgreed is still called in every branch. On success, getOAID() returns the id just
         * cached by onOaidReady, because onOaidReady sets mOaid before returning.
         */
        private fun onMdidCallback(application: YoYoApplication, n1: Int, support: Boolean, supplier: IdSupplier?) {
            LogUtils.e(application.TAG, StringResolver.decode("", "") + support + StringResolver.decode("", "") + supplier)
            if (supplier != null) {
                val oaid = supplier.oaid
                LogUtils.e(application.TAG, StringResolver.decode("", "") + oaid)
                if (!TextUtils.isEmpty(oaid)) {
                    application.onOaidReady(oaid, n1)
                    val r2 = InitModeUtil.instance
                    r2.setOaid(instance.getOAID())
                } else {
                    val r2 = InitModeUtil.instance
                    r2.markOaidUnavailable()
                }
                val r2 = InitModeUtil.instance
                r2.onUserAgreed()
            } else {
                val r2 = InitModeUtil.instance
                r2.markOaidUnavailable()
                val r3 = InitModeUtil.instance
                r3.onUserAgreed()
            }
        }
    }

    val TAG = StringResolver.decode("", "")

    var mOaid = ""
    /**
     * Lazily loads the OAID. While mOaid is empty, each call reads the persisted value again, with
     * "" as the default, so callers get "" until some id has been stored.
     */
    fun getOAID(): String {
        if (this.mOaid.isEmpty()) {
            this.mOaid = KvStore.getStringOrDefault(StringResolver.decode("", ""), "").toString()
        }
        return this.mOaid
    }

    /**
     * Guard flag for enableAndroidIdPermission, so the android-id grant and its attribution fetch
     * happen at most once per process.
     */
    var isGetUserAttributeSource = false
    /**
     * Wall-clock time at the start of onCreate.
     */
    var mAppStartTime: Long = 0
    var channelInfo: String? = null

    /**
     * Set on every resume and cleared on pause only when the paused activity is still the current
     * one. A resume of B that lands before A's pause is therefore not wiped out.
     */
    var mCurrentActivity: Activity? = null
    private var pressWatcher: MediaEventReceiver? = null
    /**
     * Previous value of variable; onVariableChanged compares it with the new count to detect
     * foreground and background transitions.
     */
    var mLastVariableNum: Int = 0
    /**
     * Number of started tracked activities. It stays null until registerActivityCallbacks, which
     * runs only in the main process.
     */
    var variable: ObservableInt? = null

    var mLastActivityName: String? = null

    /**
     * Chooses which event the MediaEventReceiver callbacks report; see onHomePressReset and
     * onLoginDialogDismissed.
     */
    var homePress = HomePress.splash
    var mSplashAdBean: YyAd? = null
    /**
     * Time of the last splash relaunch, used for the 1 s throttle in the foreground check.
     */
    var mLastShowSplashTime = 0L

    var isTokenExpire = true

    /**
     * Reads the channel through ChannelReaderUtil and caches it in channelInfo, then parses it as
     * Int. An empty channel or a parse failure (for example "abc" throwing NumberFormatException)
     * returns 12. An empty read is retried on the next call, because only a non-empty value stops
     * the lookup.
     */
    fun getChannelType(): Int {
        try {
            if (TextUtils.isEmpty(channelInfo)) {
                channelInfo = ChannelReaderUtil.getChannel(this)
            }
            if (!TextUtils.isEmpty(channelInfo)) {
                channelInfo?.let {
                    return it.toInt()
                }
            }
        } catch (t: Throwable) {
            return 12
        }
        return 12
    }

    /**
     * MultiDex must be installed here, before any class from a secondary dex is loaded.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    /**
     * On every call, resets the app Resources configuration to Configuration defaults, so settings
     * such as font scale stay at the default (1.0) regardless of the system setting.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun onCreate() {
        super.onCreate()
        // Captured before any other init, so it reflects the true process start time seen by this
        // class.
        mAppStartTime = System.currentTimeMillis()
        SettingsManager.init(this)
        AppHelper.initialize(this)
        // instance must be assigned before initYReporter below, because its getters and context
        // argument read instance.
        instance = this
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)
        MultiDex.install(this)
        // Registers the loading, error and empty page states, with SuccessCallback as the default
        // shown state.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        //是否开启打印日志
        jetpackMvvmLog = BaseConstant.isDebugMode()
        // Console, tag and header output are on only in debug mode, but the master log switch is
        // also on when PropertyUtils.isFlagA is set.
        LogUtils.getConfig().setGlobalTag(StringResolver.decode("", "")).setConsoleSwitch(jetpackMvvmLog).setSingleTagSwitch(jetpackMvvmLog).setLogHeadSwitch(jetpackMvvmLog)
            .setLogSwitch(BaseConstant.isDebugMode() || PropertyUtils.isFlagA)
        // Crash handler: it restarts SplashActivity without an error screen or restart button, and
        // stays silent for crashes in the background (mode 0). Crashes closer together than 2000
        // ms are not restarted, which stops endless crash-restart loops.
        val config = CaocConfig.Builder.create()
        config.backgroundMode(0)
        config.enabled(true)
        config.showErrorDetails(false)
        config.showRestartButton(false)
        config.logErrorOnRestart(false)
        config.trackActivities(true)
        config.minTimeBetweenCrashesMs(2000)
        config.restartActivity(SplashActivity::class.java)
        config.apply()

        // Toast setup runs inside the LogSetup initialization block.
        LogSetup.init {
            //init toast
            ToastHelper.init(this@YoYoApplication)

        }

        // First YReporter init passes true, so the launch event is reported once; the re-init from
        // onOaidReady passes false and does not report it again.
        initYReporter(true)
        ExtraInitializer.init(this)
        // Install-list fetching is turned off before initConfig. The config callback stores the
        // result code and, only when it was triggered and a stored flag is true, fetches the ad
        // config again.
        val r1 = InitModeUtil.instance
        r1.setFetchInstallList(false)
        val r2 = InitModeUtil.instance
        r2.initConfig(1532, 12, object : InitModeUtil.CommonConfigListener {
            override fun onConfigResult(n1: Int, triggered: Boolean) {
                KvStore.putInt(StringResolver.decode("", ""), n1)
                if (triggered && KvStore.getBoolean(StringResolver.decode("", ""))) {
                    val e = AdConfigManager.instance
                    e.fetchConfig(this@YoYoApplication, true)
                }
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + n1)
            }

            override fun onEventReport(s: String, map: Map<String, String>) = Unit

        })

        // Everything inside this block runs only in the main process. Other processes get only the
        // common setup above plus the receiver and HTTP setup below.
        val mainProcess = isMainProcess(this)
        if (mainProcess) {
            // 如果版本号 > 0，调用 AdConfigManager.setAttributionType()
            val v1 = PropertyUtils.version
            if (v1 > 0) {
                AdConfigManager.setAttributionType(v1)
            }

            // Attribution is activated and the global ad listener installed only when these two
            // resolved strings are equal.
            if (StringResolver.decode("", "") == StringResolver.decode("", "")) {
                AttributionReporter.attributionActive = true
                initAdPlatform(mainProcess)
            }

            registerActivityCallbacks()
            val behaviorReporter = RequestConfigViewModel()
            // observeForever is never removed, which matches the Application's process lifetime;
            // each behavior event is forwarded to one shared RequestConfigViewModel.
            eventViewModelInstance.reportBehaviorEvent.observeForever { behaviorReporter.reportBehavior(it) }

            ReportManager.init(this)

            // Risk records are restored before init, so RiskConfigHolder already holds them when
            // init refreshes the risk config.
            restoreRiskRecords()
            // With permission already granted, the permission flags are set and the full init
            // runs. Otherwise every flag is set to false and init is not run here.
            if (DeviceStateHelper.isPermissionGranted) {
                updatePermissionSettings(true)
                init(mainProcess)
            } else {
                updatePermissionSettings(false)
            }

        }
        // Registered in every process. The first event reports the login-dialog event, and the
        // second reports according to homePress.
        pressWatcher = MediaEventReceiver(this)
        pressWatcher!!.setListener(object : MediaEventReceiver.Listener {
            override fun onFirstEvent() {
                onLoginDialogDismissed()
            }

            override fun onSecondEvent() {
                onHomePressReset()
            }
        })
        pressWatcher?.register()

        initHttpManager()
    }

    /**
     * OkHttp runs interceptors in list order, so headers are added first, the release-only
     * interceptor is added only outside debug mode, and LogInterceptor is last so it sees the
     * final request.
     */
    private fun initHttpManager() {
        val interceptors: MutableList<Interceptor> = mutableListOf(
            HeaderInterceptor(),
            CacheInterceptor(),
            AuthInterceptor()
        )
        if (!BaseConstant.isDebugMode()) {
            interceptors.add(ReleaseOnlyInterceptor())
        }
        interceptors.add(LogInterceptor())
        FinalHttpManager.instance.initConfig(provider.DeviceIdProvider.baseUrl(), interceptors)
    }

    /**
     * Finds this pid among the running processes; the main process is the one whose name equals
     * the package name. No match, a null list or an exception all return false, which skips the
     * main-process setup in onCreate.
     */
    fun isMainProcess(context: Context): Boolean {
        try {
            val pid = android.os.Process.myPid()
            val am = context.getSystemService(android.app.ActivityManager::class.java)
            val processes = am.runningAppProcesses
            if (processes != null) {
                for (info in processes) {
                    if (info != null && info.pid == pid) {
                        return context.applicationInfo.packageName == info.processName
                    }
                }
            }
        } catch (t: Exception) {
            LogUtils.e(TAG, StringResolver.decode("", "") + t)
        }
        return false
    }

    /**
     * Returns true when the filter contains any of three resolved actions; a null filter returns
     * false.
     */
    private fun hasTargetAction(intentFilter: IntentFilter?): Boolean {
        if (intentFilter == null) {
            return false
        }
        val count = intentFilter.countActions()
        for (i in 0 until count) {
            val action = intentFilter.getAction(i)
            if (StringResolver.decode("", "") == action || StringResolver.decode("", "") == action || StringResolver.decode("", "") == action) {
                return true
            }
        }
        return false
    }

    /**
     * JLibrary.InitEntry has to run before MdidSdkHelper.InitSdk. The result is delivered to
     * onMdidCallback together with the attribution type. The returned code is only logged, and any
     * Throwable is caught so a failing SDK does not stop startup.
     */
    private fun initMdidSdk(context: Context, n1: Int) {
        try {
            JLibrary.InitEntry(context)
            val errCode = MdidSdkHelper.InitSdk(context, true) { b, supplier ->
                onMdidCallback(this, n1, b, supplier)
            }
            LogUtils.d(TAG, StringResolver.decode("", "") + errCode)
            when (errCode) {
                1008611 -> LogUtils.d(TAG, StringResolver.decode("", ""))
                1008612 -> LogUtils.d(TAG, StringResolver.decode("", ""))
                1008613 -> LogUtils.d(TAG, StringResolver.decode("", ""))
                1008614 -> LogUtils.d(TAG, StringResolver.decode("", ""))
                1008615 -> LogUtils.d(TAG, StringResolver.decode("", ""))
                else -> LogUtils.d(TAG, StringResolver.decode("", ""))
            }
        } catch (e: Throwable) {
            LogUtils.e(TAG, StringResolver.decode("", "") + e)
        }
    }

    /**
     * Delegates with checkVersion = true; onCreate calls this only from the main process, passing
     * true.
     */
    fun init(hasAppId: Boolean) {
        init(true, hasAppId)
    }

    fun init(
        checkVersion: Boolean,
        initAds: Boolean
    ) {
        // The attribution type is read once here and carried into both OAID callbacks; onOaidReady
        // treats -1 as the case that enables android-id use.
        val n1 = AdConfigManager.instance.attributionType
        initMdidSdk(this, n1)
        if (checkVersion) {
            val versionName = this.resources.getString(R.string.version_name)
            // A build counts as legacy when the app channel is 2 and the version name equals a
            // resolved string; in that case initAdSdk is skipped.
            val isLegacyVersion = (
                    AppUtils2.appChannel == 2
                            && versionName == StringResolver.decode("", ""))
            YLog.i(TAG, StringResolver.decode("", "") + isLegacyVersion + StringResolver.decode("", "") + versionName)
            if (!isLegacyVersion) {
                this.initAdSdk()
            }
        }
        UserTraceUtils.getUserTraceData()
        // When the stored flag is true, configs are refreshed at once; otherwise a visitor login
        // runs after 1000 ms and does the same refresh on success.
        if (KvStore.getBoolean(StringResolver.decode("", ""))) {
            LogUtils.d(TAG, StringResolver.decode("", ""))
            val e = AdConfigManager.instance
            e.forceRefreshConfig(this)
            RiskConfigHolder.instance.refresh(this, null)
        } else {
            LogUtils.d(TAG, StringResolver.decode("", ""))
            val application = this
            TimerUtils.delay(1000)
                .subscribe(
                    { time ->
                        loginOnDelay(application, time)
                    }, { error ->
                        loginOnDelayError(application, error)
                    })
        }
        ReportManager.ensureStartTime()
        ReportManager.markInitialized(this)
        // Runs the RTA request only when its stored flag is not yet set.
        requestRtaConfig()
        val context = this.applicationContext
        val process = context.packageName
        // readTrimmedLine gives the name of this pid's process. CrashReport uploads only when the
        // name cannot be read or equals the package name, meaning the main process.
        val processName: String? = readTrimmedLine(Process.myPid())
        val strategy = CrashReport.UserStrategy(context)
        val upload = processName == null || processName == process
        strategy.setUploadProcess(upload)
        CrashReport.initCrashReport(
            context,
            StringResolver.decode("", ""),
            BaseConstant.isDebugMode(),
            strategy
        )
        "".logd()
        AppInitializer.init(this)
        AppMeta.init(applicationContext)
        ReportUtils.postAppInfo()
        // AppLog is set up after CrashReport; its OAID observer is the second route into
        // onOaidReady besides the MDID callback.
        initAppLog(n1)
        InitModeUtil.instance.onUserAgreed()
        initVipSdk()
    }

    /**
     * The attribution source sent to the VIP SDK is 0 unless privacy is allowed. The WeChat app id
     * is empty and WeChat is disabled, only Alipay is enabled, account login is reported as
     * unsupported, and the device id serves as the app token.
     */
    private fun initVipSdk() {
        val vipSdkParam = YoyoVipParam(
            productType = 1532,
            wxAppId = "",
            channel = AppUtils2.appChannel,
            supportWechat = false,
            supportAlipay = true,
            icLauncherRes = R.mipmap.ic_launcher,
            paramListener = object : ParamListener {

                override fun getAttributeSource(): Int {
                    return if (AppUtils2.isPrivacyAllowed) AdConfigManager.instance.attributionType else 0
                }

                override fun getBlackBox(): String {
                    return ""
                }

                override fun getAndroidId(): String {
                    return XSystemUtil.getAndroidId(this@YoYoApplication)
                }

                override fun getOaid(): String {
                    return this@YoYoApplication.getOAID()
                }

            },
            VipSdkCallback(),
            supportAccountLogin = {
                false
            },
            getAppToken = {
                DeviceInfo.getDeviceId()
            }
        )

        YoyoVipSDK.init(
            this,
            vipSdkParam,
            BaseConstant.isDebugMode()
        )
    }

    /**
     * The TrackingParams values are Kotlin getters, so every read reflects current state. android
     * id and OAID are "" until permission is granted, and an OAID stored later is picked up
     * without re-init.
     */
    private fun initYReporter(isFirst: Boolean) {
        YReporter.init(
            context = instance,
            productId = StringResolver.decode("", ""),
            trackingParams = object : TrackingParams {
                override val productId: Int
                    get() = AppUtils2.appVariant

                override val androidId: String
                    get() {
                        return if (DeviceStateHelper.isPermissionGranted) {
                            XSystemUtil.getAndroidId(instance)
                        } else ""
                    }

                override val channel: String
                    get() = AppUtils2.appChannel.toString()

                override val oaid: String
                    get() {
                        return if (DeviceStateHelper.isPermissionGranted) {
                            this@YoYoApplication.getOAID()
                        } else ""
                    }

                // Returns 1 when the resolved meta-data entry is non-blank in the manifest,
                // otherwise 0.
                override val juliangSdk: Int
                    get() {
                        val d = MetaDataUtils.getMetaDataInApp(StringResolver.decode("", ""))
                        return if (d.isNotBlank()) 1 else 0
                    }
                // A new map is built on every read, and each read calls
                // ReportManager.incrementLaunchCount(), so each access of extraParams advances
                // that counter once.
                override val extraParams: Map<String, Any>
                    get() {
                        return mapOf(
                            StringResolver.decode("", "") to ReportManager.incrementLaunchCount().toString(),
                            StringResolver.decode("", "") to System.currentTimeMillis().toString(),
                            StringResolver.decode("", "") to ReportManager.getSourceLabel().toString(),
                            StringResolver.decode("", "") to ReportManager.getLevelLabel().toString(),
                            StringResolver.decode("", "") to InitModeUtil.instance.currentMode.toString(),
                            StringResolver.decode("", "") to StringResolver.decode("", ""),
                            StringResolver.decode("", "") to AdSdkManager.getSdkVersion(12).toString(),
                            StringResolver.decode("", "") to AppUtils2.appChannel,
                            StringResolver.decode("", "") to RiskState.current().toString(),
                            StringResolver.decode("", "") to XSystemUtil.getAndroidId(instance).toString(),
                            StringResolver.decode("", "") to this@YoYoApplication.getOAID().toString()
                        )
                    }
            }
        )
        // Only the first init from onCreate reports this event.
        if (isFirst) {
            YReporter.reportEvent(StringResolver.decode("", ""), hashMapOf())
        }
    }

    /**
     * The start time lives in a LongRef shared by the 3000 ms duration report and
     * GmReportCallback, so both measure from the same moment just after the ad SDK was
     * initialised.
     */
    private fun initAdSdk() {
        YyAdManager.init(this, AppState.appId, BaseConstant.isDebugMode(), null, "", null)
        YyAdManager.getConfig(this, AdViewCallback())
        val startTimeRef = Ref.LongRef()
        startTimeRef.element = System.currentTimeMillis()
        TimerUtils.delay(3000)
            .subscribe({ time ->
                reportAppStart(startTimeRef, time)
            })
        GmReportUtils.setReportCallback(GmReportCallback(startTimeRef))
    }

    /**
     * Runs only when the resolved app id is non-empty. MAC collection is disabled unless privacy
     * is allowed. BDConvert is initialised before AppLog.init, and the OAID observer is attached
     * after it.
     */
    private fun initAppLog(n1: Int) {
        if (!TextUtils.isEmpty(StringResolver.decode("", ""))) {
            LogUtils.e(TAG, StringResolver.decode("", ""))
            val initConfig = InitConfig(StringResolver.decode("", ""), StringResolver.decode("", ""))
            initConfig.setUriConfig(0)
            AppLog.setEncryptAndCompress(true)
            initConfig.setAutoStart(true)
            if (!AppUtils2.isPrivacyAllowed) {
                initConfig.setMacEnable(false)
            }
            initConfig.setEnablePlay(true)

            //oceanengine
            val bdConvertConfig = BDConvertConfig()
            bdConvertConfig.setAutoSendLaunchEvent(true)
            bdConvertConfig.setEnableLog(true)
            BDConvert.INSTANCE.init(this, bdConvertConfig)

            AppLog.init(this, initConfig)
            val application = this
            AppLog.setOaidObserver { oaid ->

                onOaidCallback(application, n1, oaid)
            }
        }
    }

    /**
     * Caches the OAID in memory and in KvStore, prepares the ad SDK with it, re-inits YReporter
     * without the launch event and reports two events. Both OAID paths may call this, and each
     * call repeats these steps. With attribution type -1 it also enables android-id use once and
     * fetches attribution after 1500 ms.
     */
    private fun onOaidReady(oaid: String, n1: Int) {
        LogUtils.d(TAG, StringResolver.decode("", "") + oaid + StringResolver.decode("", "") + n1)
        mOaid = oaid
        KvStore.putString(StringResolver.decode("", ""), oaid)
        AdSdkManager.getInstance().prepareAdSdk(this, oaid)
        initYReporter(false)
        YReporter.reportEvent(StringResolver.decode("", ""), HashMap())
        AttributionReporter.handleEvent(this, 100128)
        if (n1 == -1) {
            enableAndroidIdPermission()
            val application = this
            TimerUtils.delay(1500)
                .subscribe({ time ->
                    permissionOnDelay(application, time)
                },  { error ->
                    permissionOnDelayError(application, error)
                })
        }
    }

    /**
     * Runs its body only on the first call per process, guarded by isGetUserAttributeSource.
     */
    private fun enableAndroidIdPermission() {
        if (!this.isGetUserAttributeSource) {
            this.isGetUserAttributeSource = true
            PermissionSettings.setCanUseAndroidId(true)
            AttributionFetcher.fetch(this, true)
        }
    }

    /**
     * Only load start and finish do any work. Load start bumps a stored counter and reports 100103
     * before the duplicate check, so duplicates are still counted. It then maps ad type to an
     * event (1 → 100107, 4 or 5 → 100113, 6 → 100116; other types get no typed event) and calls
     * AttributionReporter2.
     */
    private fun initAdPlatform(isMainProcess: Boolean) {
        AdFactory.setGlobalListener(object : AdStatusListener {
            override fun onAdRequest(adItem: SdkInfo?) {}
            override fun onAdRequestError(adItem: SdkInfo?, msg: String?) {}
            override fun onAdLoadStart(adItem: SdkInfo?) {
                val count: Int = SPUtils.getInstance().getInt(StringResolver.decode("", ""), 0)
                SPUtils.getInstance().put(StringResolver.decode("", ""), count + 1)
                AttributionReporter.handleEvent(applicationContext, 100103)
                // Because apply is inline, this return exits onAdLoadStart itself, so a duplicate
                // request id also skips the typed event and AttributionReporter2.report.
                adItem?.apply {
                    if (ReportManager.isDuplicate(requestIdStr)) {
                        LogUtils.d(TAG, StringResolver.decode("", ""))
                        return  //去重
                    }
                    val noticeType = getNoticeType()
                    when (getAdType()) {
                        1 -> {
                            LogUtils.d(TAG, StringResolver.decode("", "") + noticeType)
                            AttributionReporter.handleEvent(applicationContext, 100107)
                        }

                        4, 5 -> {
                            LogUtils.d(TAG, StringResolver.decode("", "") + noticeType)
                            AttributionReporter.handleEvent(applicationContext, 100113)
                        }

                        6 -> {
                            LogUtils.d(TAG, StringResolver.decode("", "") + noticeType)
                            AttributionReporter.handleEvent(applicationContext, 100116)
                        }
                    }
                    AttributionReporter2.report(applicationContext, adItem, true, 2)

                }
            }

            override fun onAdLoadSuccess(adItem: SdkInfo?) {
            }

            override fun onAdLoadFail(adItem: SdkInfo?) {}
            override fun onAdCloseResult(adItem: SdkInfo?, r: Boolean) {}

            override fun onAdCancel(adItem: SdkInfo?) {}

            override fun onAdFinish(adItem: SdkInfo?) {
                AttributionReporter.handleEvent(applicationContext, 100102)
            }
        })
    }

    /**
     * The null check on variable makes repeat calls a no-op, so neither callback is registered
     * twice.
     */
    @SuppressLint("CheckResult")
    private fun registerActivityCallbacks() {
        if (this.variable == null) {
            this.variable = ObservableInt(0)
            this.variable!!.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                // Called when set() changes the value, and also on the notifyChange() issued on
                // each resume. In that second case the count is unchanged, and the last branch
                // below refreshes the current activity.
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val variableNum = this@YoYoApplication.variable!!.get()
                    LogUtils.d(TAG, StringResolver.decode("", "") + variableNum + StringResolver.decode("", "") + mLastVariableNum)
                    onVariableChanged(variableNum)
                }

                private fun onVariableChanged(currentVariableNum: Int) {

                    // Three cases. Previous 0 and now positive is a background → foreground
                    // switch; now ≤ 0 is a foreground → background switch; anything else is a
                    // change while still in the foreground. Moving A→B usually goes 1→2→1, never
                    // reaching 0, so it counts as neither switch.
                    if (mLastVariableNum == 0 && currentVariableNum > 0) {
                        //切换后台->前台
                        val activity: Activity? = ActivityManager.getInstance().getCurrentActivity()
                        if (activity != null) {
                            mLastActivityName = activity.javaClass.simpleName
                            ActivityManager.getInstance().setCurrentActivity(activity)
                        }
                        LogUtils.e(TAG, StringResolver.decode("", "") + activity + StringResolver.decode("", "") + (activity == null || activity.isDestroyed))
                        // The splash relaunch is considered only when there is no live current
                        // activity or the current one is a WakeSplashActivity.
                        if (activity == null || activity.isDestroyed || activity is WakeSplashActivity) {
                            //当前页面无Activity or 销毁
                            val nowTime = System.currentTimeMillis()
                            // Requires more than 10 s since the last pause, 60 s since the last
                            // stop and 1 s since the last splash. Example: an app stopped 30 s ago
                            // fails the 60 s test, so no splash is shown.
                            if (Math.abs(nowTime - DeviceStateHelper.lastPauseTime) > 10 * 1000 && Math.abs(
                                    nowTime - DeviceStateHelper.lastStopTime
                                ) > 60 * 1000 && Math.abs(nowTime - mLastShowSplashTime) > 1 * 1000
                            ) {
                                LogUtils.e(TAG, StringResolver.decode("", "") + activity + StringResolver.decode("", "") + (activity == null || activity.isDestroyed))
                                val mgr = AdConfigManager.instance
                                // The splash is started only if an ad config exists for location
                                // 2, and the throttle time is updated only in that case.
                                val mAdConfig = mgr.getAdConfigByLocation(2)
                                if (mAdConfig != null) {
                                    mLastShowSplashTime = System.currentTimeMillis()
                                    val applicationContext = this@YoYoApplication.applicationContext
                                    SplashActivity.start(applicationContext, 2)
                                }
                            } else {
                                LogUtils.d(TAG, StringResolver.decode("", ""))
                            }
                            LogUtils.d(TAG, StringResolver.decode("", ""))
                        }
                        // Called on every background → foreground switch, whether or not a splash
                        // was started.
                        InitModeUtil.instance.handleFrontBackstageSwitch()
                    } else if (currentVariableNum <= 0) {
                        //切换前台->后台
                        LogUtils.d(TAG, StringResolver.decode("", "") + mLastActivityName)
                        ActionLogger.reportBackground()
                    } else {
                        val activity: Activity? = ActivityManager.getInstance().getFocusActivity()
                        if (activity != null) {
                            mLastActivityName = activity.javaClass.simpleName
                            ActivityManager.getInstance().setCurrentActivity(activity)
                        }
                    }

                    // Stored last, so the next callback compares against the count handled in this
                    // one.
                    mLastVariableNum = currentVariableNum
                }
            })

            this.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

                // Belongs to the single registered callbacks object, so incrementCounter runs once
                // per process, on the first created activity.
                private var firstActivity = true

                override fun onActivityCreated(Activity: Activity, savedInstanceState: Bundle?) {
                    LogUtils.d(TAG, StringResolver.decode("", "") + Activity)
                    if (isTrackedActivity(Activity)) {
                        ActivityManager.getInstance().addActivity(Activity)
                    }
                    if (firstActivity) {
                        firstActivity = false // 标记对象已经不是第一次
                        KvStore.incrementCounter()

                    }
                }

                override fun onActivityStarted(Activity: Activity) {
                    LogUtils.d(TAG, StringResolver.decode("", "") + Activity)
                    if (isTrackedActivity(Activity)) {
                        try {
                            val intent = Activity.intent
                            // The intent extra is false while the activity is started and set to
                            // true in onActivityStopped; failures are ignored.
                            intent?.putExtra(StringResolver.decode("", ""), false)
                        } catch (t: Exception) {
                        }

                        // set() notifies only when the value changes, and the callback above then
                        // decides foreground or background.
                        val count = this@YoYoApplication.variable!!.get() + 1
                        LogUtils.d(TAG, StringResolver.decode("", "") + count)
                        this@YoYoApplication.variable!!.set(count)
                    }
                }

                override fun onActivityResumed(Activity: Activity) {
                    LogUtils.d(TAG, StringResolver.decode("", "") + Activity)
                    mCurrentActivity = Activity
                    if (isTrackedActivity(Activity)) {
                        // Forces the property callback even though the count is unchanged, so the
                        // focused activity is recorded on each resume.
                        this@YoYoApplication.variable!!.notifyChange()
                    }
                }

                override fun onActivityPaused(Activity: Activity) {
                    LogUtils.d(TAG, StringResolver.decode("", "") + Activity)
                    // Recorded for every activity, including NoDisplayActivity ones, and read by
                    // the 10 s splash throttle.
                    DeviceStateHelper.lastPauseTime = System.currentTimeMillis()
                    if (mCurrentActivity == Activity) {
                        mCurrentActivity = null
                    }
                }

                override fun onActivityStopped(Activity: Activity) {
                    LogUtils.d(TAG, StringResolver.decode("", "") + Activity)
                    // Recorded for every activity and read by the 60 s splash throttle.
                    DeviceStateHelper.lastStopTime = System.currentTimeMillis()
                    if (isTrackedActivity(Activity)) {
                        try {
                            val intent = Activity.intent
                            intent?.putExtra(StringResolver.decode("", ""), true)
                        } catch (t: Exception) {
                        }
                        // Mirrors the increment in onActivityStarted; reaching 0 makes
                        // onVariableChanged report the background switch.
                        val count = this@YoYoApplication.variable!!.get() - 1
                        LogUtils.d(TAG, StringResolver.decode("", "") + count)
                        this@YoYoApplication.variable!!.set(count)
                    }
                }

                override fun onActivitySaveInstanceState(Activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(Activity: Activity) {
                    LogUtils.d(TAG, StringResolver.decode("", "") + Activity)
                    if (isTrackedActivity(Activity)) {
                        ActivityManager.getInstance().removeActivity(Activity)
                    }
                }
            })
        }

    }

    /**
     * Activities that are NoDisplayActivity are neither counted nor added to ActivityManager.
     */
    private fun isTrackedActivity(Activity: Activity): Boolean {
        //Activity 如果继承的是NoDisplayActivity 的不会处理
        return Activity !is NoDisplayActivity
    }

    /**
     * Reports a resolved event for login_dialog or permission_dialog; any other homePress value
     * reports nothing.
     */
    private fun onHomePressReset() {
        when (this.homePress) {
            HomePress.login_dialog -> {
                ReportManager.reportEvent(StringResolver.decode("", ""))
            }
            HomePress.permission_dialog -> ReportManager.reportEvent(StringResolver.decode("", ""))
            else -> {
            }
        }

    }

    /**
     * Reports only while homePress is login_dialog.
     */
    private fun onLoginDialogDismissed() {
        when (this.homePress) {
            HomePress.login_dialog -> {
                ReportManager.reportEvent(ConstantKeys.LOGIN_DIALOG_EVENT)
            }
            else -> {
            }
        }
    }

    /**
     * Skipped when the stored flag is set. On success a non-null bean stores rtaStatus in
     * mRtaType, and the status (possibly null) is always reported; on failure only an event is
     * sent.
     */
    private fun requestRtaConfig() {
        val hasKey = KvStore.getBooleanOrDefault(StringResolver.decode("", ""), false)
        if (!hasKey) {
            ReportManager.reportEvent(StringResolver.decode("", ""))
            val rtaConfig = RequestConfigViewModel()
            rtaConfig.fetchConfig(object : RequestConfigViewModel.ConfigListener {

                override fun onFailed(msg: String?) {
                    LogUtils.d(TAG, StringResolver.decode("", ""))
                    ReportManager.reportEvent(StringResolver.decode("", ""))
                }

                override fun onSuccess(bean: RtaBean?) {
                    LogUtils.d(TAG, StringResolver.decode("", "") + bean)
                    if (bean != null) {
                        this@YoYoApplication.mRtaType = bean.rtaStatus
                    }
                    this@YoYoApplication.reportRtaStatus(bean?.rtaStatus)
                }

            })
        } else {
            LogUtils.d(TAG, StringResolver.decode("", ""))
        }
    }

    /**
     * Maps 1 → 100122, 2 → 100123 and everything else, including 3 and null, → 100124. A null
     * status is written into both parameter maps as the text "null".
     */
    private fun reportRtaStatus(rtaStatus: Int?) {
        val params = HashMap<String, String>()
        params[StringResolver.decode("", "")] = rtaStatus.toString()
        val eventParams = HashMap<String, String>()
        val eventCode = when (rtaStatus) {
            1 -> 100122
            2 -> 100123
            3 -> 100124
            else -> 100124
        }
        AttributionReporter.reportEventWithExtras(applicationContext, eventCode, true, params)
        eventParams[StringResolver.decode("", "")] = rtaStatus.toString()
        ReportManager.reportEventWithParams(StringResolver.decode("", ""), eventParams)
    }

    /**
     * Stays 0 until an RTA request succeeds with a non-null bean, so getRtaType never actually
     * returns null.
     */
    var mRtaType = 0
    fun getRtaType(): Int? {
        return this.mRtaType
    }

    /**
     * True only when the count is exactly 0; it returns false in non-main processes where variable
     * is null.
     */
    fun isBackground(): Boolean {
        return this.variable?.get() == 0
    }

    /**
     * Tracking is enabled only in debug mode. Super and user properties are set right after init,
     * and events are flushed in batches of 35.
     */
    fun initAnalyticsSdk(context: Context, appId: String) {
        EventTracker.setEnabled(BaseConstant.isDebugMode())
        EventTracker.setDebugMode(BaseConstant.isDebugMode())
        EventTracker.init(context, appId)
        setSSPublicProperties()
        setSSUserProperties()
        EventTracker.setFlushCount(35)
    }

    /**
     * The handler is invoked by TDAnalytics itself, so the properties it builds reflect state at
     * the moment an event is recorded.
     */
    fun setSSPublicProperties() {
        try {
            TDAnalytics.setDynamicSuperProperties(ThinkingSuperPropertiesHandler())
        } catch (e: Exception) {
            LogUtils.d(TAG, StringResolver.decode("", "") + e)
        }
    }

    /**
     * Builds one JSONObject of user properties: the android id encoded with RequestIdEncoder, the
     * app id, stored flags and counters, version, package and OAID. Any exception is logged and no
     * properties are set.
     */
    fun setSSUserProperties() {
        try {
            val provider: JSONObject = JSONObject()
            provider.put(StringResolver.decode("", ""), RequestIdEncoder.encode(XSystemUtil.getAndroidId(instance.applicationContext)))
            provider.put(StringResolver.decode("", ""), AppState.appId)
            provider.put(StringResolver.decode("", ""), KvStore.getStringOrDefault(StringResolver.decode("", ""), ""))

            provider.put(StringResolver.decode("", ""), KvStore.getBooleanOrDefault(StringResolver.decode("", ""), false))
            provider.put(StringResolver.decode("", ""), KvStore.getBooleanOrDefault(StringResolver.decode("", ""), false))
            provider.put(StringResolver.decode("", ""), instance.packageName)
            provider.put(StringResolver.decode("", ""), AppUtils.getAppVersionName())
            provider.put(StringResolver.decode("", ""), AppUtils.getAppVersionName())
            provider.put(StringResolver.decode("", ""), ReportManager.getLevelLabel())
            provider.put(StringResolver.decode("", ""), AppState.appId)

            provider.put(StringResolver.decode("", ""), KvStore.getIntOrDefault(StringResolver.decode("", ""), 0))
            provider.put(StringResolver.decode("", ""), KvStore.getIntOrDefault(StringResolver.decode("", ""), 0))
            provider.put(StringResolver.decode("", ""), KvStore.getIntOrDefault(StringResolver.decode("", ""), 0))
            provider.put(StringResolver.decode("", ""), KvStore.getIntOrDefault(StringResolver.decode("", ""), 0))
            provider.put(StringResolver.decode("", ""), KvStore.getIntOrDefault(StringResolver.decode("", ""), 0))
            provider.put(StringResolver.decode("", ""), ReportManager.getLevelLabel())

            provider.put(StringResolver.decode("", ""), instance.getOAID())
            // Stored as the sum of two stored counters, each defaulting to 0.
            provider.put(StringResolver.decode("", ""), KvStore.getIntOrDefault(StringResolver.decode("", ""), 0) + KvStore.getIntOrDefault(StringResolver.decode("", ""), 0))
            // A non-zero audit mode is reported as is; 0 is replaced by 1.
            if (XiaobaiSaveSpUtils.instance.getAuditMode() != 0) {
                provider.put(StringResolver.decode("", ""), XiaobaiSaveSpUtils.instance.getAuditMode())
            } else {
                provider.put(StringResolver.decode("", ""), 1)
            }

            EventTracker.setUserProperties(provider)
        } catch (e: Exception) {
            LogUtils.d(TAG, StringResolver.decode("", "") + e)
        }
    }

    /**
     * Privacy not being agreed forces everything off. android id and storage follow
     * fetchAndReport; the other permissions also need isPrivacyAllowed. Example: requested true,
     * privacy agreed, isPrivacyAllowed false → android id and storage on, the rest off, and the
     * install receiver unregistered. App list stays off for overseas channel 2 in every case.
     */
    fun updatePermissionSettings(fetchAndReport: Boolean) {
        var fetchAndReport = fetchAndReport
        if (DeviceStateHelper.isPrivacyAgreed.not()) {
            fetchAndReport = false
        }
        PermissionSettings.setCanUseAndroidId(fetchAndReport)
        PermissionSettings.setCanUseStorage(fetchAndReport)
        val n1: Boolean = fetchAndReport && AppUtils2.isPrivacyAllowed
        if (AppUtils2.isOverseas && AppUtils2.appChannel == 2) {
            PermissionSettings.setCanUseAppList(false)
        } else {
            PermissionSettings.setCanUseAppList(n1)
        }
        PermissionSettings.setCanUsePackageBroadcast(n1)
        PermissionSettings.setCanUsePhoneState(n1)
        PermissionSettings.setCanUseWifiState(n1)
        PermissionSettings.setCanUseLocation(n1)
        PermissionSettings.setCanUsePermissionRecordAudio(n1)
        val security = XiaobaiSaveSpUtils.instance.isAuditOrSecurityMode()
        val adConfigManager = AdConfigManager.instance
        PermissionSettings.setAttributionType(adConfigManager.attributionType)
        PermissionSettings.setAudiMode(security)
        if (n1) {
            PBroadcastUtils.registerInstallReceiver(this) // 注册包安装卸载监听广播
        } else {
            PBroadcastUtils.unregisterInstallReceiver(this)// 注销包安装卸载监听广播
        }
    }

    /**
     * Callback for YyAdManager.getConfig; both results are only logged.
     */
    class AdViewCallback : AdContract.View {
        override fun onAdFail(s: String) {
            LogUtils.e(StringResolver.decode("", ""), StringResolver.decode("", ""))
        }

        override fun onAdSuccess() {
            LogUtils.e(StringResolver.decode("", ""), StringResolver.decode("", ""))
        }
    }


    /**
     * Uses the start time shared with initAdSdk, so failure and init-success events carry the time
     * since ad SDK init; a failure also sends its map as JSON.
     */
    class GmReportCallback(private val startTimeRef: Ref.LongRef) : GmReportUtils.ReportCallback {

        override fun adFailed(s: Map<String, String>?) {
            ReportManager.reportEventWithParams(StringResolver.decode("", ""), s)
            EventReportHelper.instance.reportTimedEvent(StringResolver.decode("", ""), StringResolver.decode("", ""), startTimeRef.element, s?.toJson())
        }

        override fun adSdkInitSuccess(p0: Int, p1: Long) {
            EventReportHelper.instance.reportTimedEvent(StringResolver.decode("", ""), StringResolver.decode("", ""), startTimeRef.element, null)
        }
    }


    /**
     * A named TypeToken subclass keeps List<RiskPunishRecordBean> as the generic type for Gson.
     */
    class RiskPunishRecordListToken : TypeToken<List<RiskPunishRecordBean>>()

    /**
     * An empty stored string restores nothing. A parse failure is swallowed, so corrupt stored
     * JSON just leaves the records unrestored.
     */
    private fun restoreRiskRecords() {
        try {
            val raw = KvStore.getString(StringResolver.decode("", ""))
            LogUtils.d(
                TAG,
                StringResolver.decode("", "") + raw
            )
            if (!TextUtils.isEmpty(raw)) {
                val records: List<RiskPunishRecordBean> =
                    GsonUtils.fromJson(raw, RiskPunishRecordListToken().type)
                RiskConfigHolder.instance.restoreRecords(records, false)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Duration fields are added only when ≥ 0 and name fields only when non-empty, so unset values
     * are left out. The counter is the one incremented on the first activity creation.
     */
    class ThinkingSuperPropertiesHandler : TDAnalytics.TDDynamicSuperPropertiesHandler {
        override fun getDynamicSuperProperties(): JSONObject {
            val properties = JSONObject()
            properties.put(StringResolver.decode("", ""), ReportManager.getLevelLabel())
            properties.put(StringResolver.decode("", ""), ReportManager.getDeviceLabel())
            properties.put(StringResolver.decode("", ""), ReportManager.getSessionLabel())
            properties.put(StringResolver.decode("", ""), AppUtils.getAppVersionName())
            properties.put(StringResolver.decode("", ""), instance.packageName)
            properties.put(StringResolver.decode("", ""), ReportManager.getLevelLabel())
            properties.put(StringResolver.decode("", ""), KvStore.getStringOrDefault(StringResolver.decode("", ""), ""))
            properties.put(StringResolver.decode("", ""), KvStore.getCounter())
            if (EventReportHelper.lastPageDuration >= 0L) {
                properties.put(StringResolver.decode("", ""), EventReportHelper.lastPageDuration)
            }
            if (!TextUtils.isEmpty(EventReportHelper.lastPageName)) {
                properties.put(StringResolver.decode("", ""), EventReportHelper.lastPageName)
            }
            if (EventReportHelper.lastClickDuration >= 0L) {
                properties.put(StringResolver.decode("", ""), EventReportHelper.lastClickDuration)
            }
            if (!TextUtils.isEmpty(EventReportHelper.lastClickName)) {
                properties.put(StringResolver.decode("", ""), EventReportHelper.lastClickName)
            }
            if (EventReportHelper.lastExposureDuration >= 0L) {
                properties.put(StringResolver.decode("", ""), EventReportHelper.lastExposureDuration)
            }
            if (!TextUtils.isEmpty(EventReportHelper.lastExposureName)) {
                properties.put(StringResolver.decode("", ""), EventReportHelper.lastExposureName)
            }
            if (EventReportHelper.lastCustomDuration >= 0L) {
                properties.put(StringResolver.decode("", ""), EventReportHelper.lastCustomDuration)
            }
            if (!TextUtils.isEmpty(EventReportHelper.lastCustomName)) {
                properties.put(StringResolver.decode("", ""), EventReportHelper.lastCustomName)
            }
            return properties
        }
    }

    /**
     * Empty callback: the VIP SDK init result is ignored.
     */
    class VipSdkCallback : InitListener {
        override fun onSuccess() {}
        override fun onFailed(errorCode: Int, errMess: String?) {}
    }

    /**
     * While privacy is not allowed, a filter carrying one of the target actions is registered
     * through ReceiverRegistrar on the base context instead of the Application. Only this
     * two-argument overload is redirected.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        if (hasTargetAction(filter) && !AppUtils2.isPrivacyAllowed) {
            //兼容性处理
            val compatContext = ReceiverRegistrar(baseContext)
            return compatContext.registerReceiver(receiver, filter)
        }
        return super.registerReceiver(receiver, filter)
    }


}
