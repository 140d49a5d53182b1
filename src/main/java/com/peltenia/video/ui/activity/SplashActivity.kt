/*
 * Runs the launch screen. It plays a startup animation and, on first launch, asks for privacy
 * consent before initialising the app. It then tries up to two full-screen splash ads and finally
 * fetches the tab configuration, opens the next screen and finishes. On consent, initAppAndStart
 * waits 2–2.5 s and calls loadSplashAdByConfig; when consent already exists, loadSplashAds runs
 * after 2 s. Each ad's callbacks lead either to loadSecondSplashAd or to requestSplashConfig,
 * which is the shared exit. The one-shot flags firstAdRequested and secondAdRequested, plus
 * isFristRequest and adShown, coordinate those callbacks and timers.
 */
package com.peltenia.video.ui.activity

import app.net.AdClickLimiter
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.bean.RequestAdInfo
import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.interfaces.AdCheckListener
import com.elvetor.ad.main.IAdFactory
import com.elvetor.ad.main.YyAd
import com.elvetor.ad.main.YyAdManager
import com.elvetor.ad.utils.StringUtil
import com.elvetor.ad.utils.XSystemUtil
import com.zalsarel.lxyzs.R
import com.zalsarel.lxyzs.ui.activity.LobsterGuide1Activity
import com.zalsarel.lxyzs.ui.activity.LobsterHomeActivity
import com.zenvora.nmhj.utils.UserTraceUtils
import com.vallaria.common.utils.YLog
import com.yy.common.safe.InitModeUtil
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.zennoro.yoyoreport.util.YReporter
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.util.ActionLogger
import com.peltenia.video.app.util.DeviceStatusChecker
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.commonfunction.attribution.AttributionReporter
import com.peltenia.video.data.model.bean.AdConfigBean
import com.peltenia.video.data.model.bean.TabConfig
import com.peltenia.video.helper.EventReportHelper
import com.peltenia.video.helper.GuideHelper
import com.peltenia.video.helper.PAGHelper
import com.peltenia.video.ui.widget.SplashHorizontalProgressBar
import com.peltenia.video.ui.widget.dialog.CommonDialog
import com.peltenia.video.ui.widget.dialog.NetErrorDialog
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AdHelper
import com.peltenia.video.utils.AppUtils2
import com.peltenia.video.utils.HomePress
import com.peltenia.video.utils.LicenseContentBuilder
import com.peltenia.video.utils.PlatformHelper
import com.peltenia.video.utils.ReportManager
import com.peltenia.video.utils.TimerUtils
import com.peltenia.video.viewmodel.request.RequestConfigViewModel
import com.peltenia.video.viewmodel.request.RequestLoginViewModel
import app.config2.DeviceStateHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.hgj.jetpackmvvm.network.NetworkUtil
import org.json.JSONObject
import org.libpag.PAGView
import app.report.ReportUtils
import strings.StringResolver

/**
 * Holds every launch step as activity state. Ad callbacks and delayed RxJava timers run after
 * onCreate returns and read the same fields, so changes to any flag affect several paths at once.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Used only by requestSplashConfig; its result is observed with this activity as lifecycle
     * owner.
     */
    val requestConfigViewModel = RequestConfigViewModel()
    var isCloseSplash = 1

    private val TAG = StringResolver.a("", "")
    /**
     * bindWx is called from the openId observer in onCreate, right after loginStep is set to 2.
     */
    private val loginViewModel: RequestLoginViewModel = RequestLoginViewModel()
    private val userParams: HashMap<String, String> = HashMap()
    private var loginStep = 1
    var isRequestSplashNumber = 1
    /**
     * Set to true in the second ad's onAdShow and back to false in its onAdError.
     */
    var isRequestTwoSpalshSuccess = false
    /**
     * Created on the first showNetErrorDialog call and never cleared, so later calls find it
     * non-null and do nothing.
     */
    var netErrorDialog: NetErrorDialog? = null
    /**
     * Parent of the welcome screen; showUserTraceView adds the label view into it.
     */
    private var welcomeBaseView: ConstraintLayout? = null
    /**
     * Target container for the first splash ad; cleared before the second ad loads and again in
     * onDestroy.
     */
    private var adContainer: ViewGroup? = null

    /**
     * Target container for the second splash ad; hidden when that ad fails.
     */
    internal var adContainerTwo: ViewGroup? = null
    /**
     * Receives the subscription from startProgressBar's onSubscribe.
     */
    private var progressDisposable: Disposable? = null
    companion object {

        /**
         * Intent key that onCreate reads for adScene, defaulting to 1 when the extra is absent.
         */
        @JvmField
        val KEY_AD_SCENES: String = StringResolver.a("", "")

        /**
         * Launches the splash screen with three int extras. Any exception from startActivity is
         * swallowed, so a failed launch is silent.
         */
        fun start(context: Context, adScene: Int = 0, sourceType: Int = 0, sourceId: Int = 0) {
            try {
                val starter = Intent(context, SplashActivity::class.java)
                // NEW_TASK lets callers start this screen from a non-Activity context such as a
                // service or the application.
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                starter.putExtra(StringResolver.a("", ""), adScene)
                starter.putExtra(StringResolver.a("", ""), sourceType)
                starter.putExtra(StringResolver.a("", ""), sourceId)
                context.startActivity(starter)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * A value of 0 makes loadSplashAds skip ads and go straight to requestSplashConfig.
     * loadSplashAdByConfig also looks it up as an ad location to choose reportExtraB.
     */
    private var adScene = 0
    /**
     * Both values are forwarded as extras to MainActivity by requestSplashConfig.
     */
    private var sourceType = 0
    private var sourceId = 0

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window uses it before any view is
        // inflated.
        setTheme(R.style.CaigeSplashTheme2);
        super.onCreate(savedInstanceState)
        LogUtils.d(TAG, StringResolver.a("", ""))
        setContentView(R.layout.activity_splash)
        // Registers the consent receiver and records device flags before any ad or config code can
        // read them.
        initReceiverAndDeviceInfo()

        BarUtils.transparentStatusBar(this)
        // Passing true gives dark status-bar icons over the now transparent bar.
        BarUtils.setStatusBarLightMode(this,true)

        adContainer = findViewById(R.id.splash_view)
        adContainerTwo = findViewById(R.id.splash_view_two)
        welcome_image = findViewById(R.id.welcome_image)

        welcomeBaseView = findViewById(R.id.welcome_baseview)
        mPag = findViewById(R.id.pag)

        try {
            val intent: Intent = intent
            // The default of 1 means a launch without this extra takes the ad path rather than the
            // direct-config path.
            adScene = intent.getIntExtra(KEY_AD_SCENES, 1)

            sourceType = intent.getIntExtra(StringResolver.a("", ""), 0)
            sourceId = intent.getIntExtra(StringResolver.a("", ""), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // mPag is only null if the layout lacks the view; the -1 arguments go to PAGHelper
        // unchanged.
        if (mPag != null) {
            //播放启动动画
            PAGHelper.instance.showPag(this@SplashActivity, mPag!!, StringResolver.a("", ""), -1, -1)
        }

        // Entry to the whole launch chain: either a consent dialog or the delayed ad loading.
        checkUserLicenseAndStart()

        // Called now for trace data that is already loaded, and again when userTraceLoaded fires;
        // showUserTraceView refuses to add a second view.
        showUserTraceView()
        getEventViewModel().userTraceLoaded.observeInActivity(this) { showUserTraceView() }
        // The bind runs only while the stored boolean is false, so repeated openId events after
        // the flag flips do nothing.
        getEventViewModel().openIdEvent().observeInActivity(this) { openId ->
            if (!KvStore.instance.getBoolean(StringResolver.a("", ""))) {
                loginStep = 2
                loginViewModel.bindWx(openId, false)
            }
        }
        // A login result refreshes the ad config and goes straight to the config request, without
        // waiting for any splash ad.
        getEventViewModel().loginInfoEvent.observeInActivity(this) {
            AdConfigManager.instance.fetchConfig(YoYoApplication.instance.applicationContext, true)

            requestSplashConfig()
        }

        // Clears every KvStore entry, not just launch keys, then reruns initialisation as if
        // consent had just been given.
        getEventViewModel().resetAppEvent().observeInActivity(this) {
            KvStore.instance.clearAll()
            initAppAndStart(true)
        }

        // When this stored flag is already true, the progress bar starts at creation instead of
        // waiting for the dialog's OK button.
        if (KvStore.instance.getBoolean(StringResolver.a("", ""))) {
            //等待init中
            startProgressBar()
        }
    }

    var mPag: PAGView? = null
    var welcome_image: ImageView? = null
    private val receiverAction = StringResolver.a("", "")
    /**
     * Copies a boolean extra from matching broadcasts into KvStore. The extras!! means a matching
     * broadcast with no extras throws inside onReceive.
     */
    private var receiver: BroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action == receiverAction) {
                        val extras: Bundle = intent.extras!!
                        val isAgreed: Boolean =
                                extras.getBoolean(StringResolver.a("", ""))
                        KvStore.instance.putBoolean(
                                StringResolver.a("", ""),
                                isAgreed
                        )
                    }
                }
            }


    /**
     * Registers the receiver for this activity's lifetime; onDestroy unregisters it. The two
     * device checks are re-stored on every creation, overwriting earlier values.
     */
    private fun initReceiverAndDeviceInfo() {
        val intentFilter: IntentFilter = IntentFilter()
        intentFilter.addAction(receiverAction)
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver on
        // Android versions that enforce the flag.
        ContextCompat.registerReceiver(
                this,
                receiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
        )
        KvStore.instance.putBoolean(
                StringResolver.a("", ""),
                DeviceStatusChecker.instance.isSimReady(YoYoApplication.instance.applicationContext)
        )
        KvStore.instance.putBoolean(
                StringResolver.a("", ""),
                DeviceStatusChecker.instance.isAdbEnabledSafe(
                        YoYoApplication.instance.applicationContext
                )
        )
    }

    /**
     * One-shot guards. Each ad loader may be reached from several callbacks and timers, but it
     * issues at most one request per activity instance.
     */
    private var firstAdRequested = false
    private var secondAdRequested = false

    /**
     * False on the already-consented path and set to true by initAppAndStart's delayed task. When
     * true, it changes the first ad's callbacks: checkAdValid declines to show, onAdReceived
     * requests config, and onAdError skips the location-137 fallback.
     */
    var isFristRequest = false
    /**
     * Tries the first splash ad from the location-90 config. If that config is not ready, it
     * retries once after 2 s with isNeedLoad = false. Example: no config at t=0, still none at 2
     * s, so the config is requested then. If the ad was found but never shown, the 6 s timer
     * requests config anyway.
     */
    private fun loadSplashAds(isNeedLoad: Boolean = true) {
        YLog.i(TAG, StringResolver.a("", "") + adScene + StringResolver.a("", "") + isNeedLoad)
        if (adScene == 0) {
            requestSplashConfig()
        } else {
            // An adType of 1 loads the ad; any other type, or a scene of 0, goes straight to the
            // config.
            val adConfigBean = AdConfigManager.instance.getAdConfigByLocation(90)
            YLog.i(TAG, StringResolver.a("", "") + adConfigBean)
            if (adConfigBean != null) {
                if (adConfigBean.adType == 1) {

                    loadFirstSplashAd(adConfigBean)
                } else {
                    // 没有广告就是直接跟配置
                    YLog.i(TAG, StringResolver.a("", ""))
                    requestSplashConfig()
                }
            } else if (isNeedLoad) {
                // 广告配置未就绪：2秒后重试一次，6秒后仍未展示广告则直接请求配置
                YLog.i(TAG, StringResolver.a("", ""))

                // Passing false stops the retry from scheduling another pair of timers, so there
                // is at most one retry. A timer error falls back to the config request.
                TimerUtils.delay(2000)
                    .subscribe(Consumer {
                        loadSplashAds(false)
                    }, Consumer {
                        requestSplashConfig()
                    })

                // Safety exit. If no first ad has shown by 6 s and the screen is still open, the
                // config is requested. This can overlap a request already made by an ad callback.
                TimerUtils.delay(6000).subscribe({
                    if (!adShown && !isFinishing) {
                        requestSplashConfig()
                    }
                }, {
                    requestSplashConfig()
                })
            } else {
                // 没有广告就是直接跟配置
                YLog.i(TAG, StringResolver.a("", ""))
                requestSplashConfig()
            }
        }
    }

    private var secondAdFactory: IAdFactory? = null
    private var firstAdFactory: IAdFactory? = null
    /**
     * Requests the first splash ad into adContainer. Its callbacks decide whether the app moves on
     * to the second ad or to requestSplashConfig.
     */
    private fun loadFirstSplashAd(currentSplashAdConfig: AdConfigBean) {
        // loadSplashAds, its retry and loadSplashAdByConfig can all reach this method, so only the
        // first call requests an ad.
        if (firstAdRequested) {
            return
        }
        firstAdRequested = true
        // The factory is created lazily and reused; onDestroy releases it.
        if (firstAdFactory == null) {
            firstAdFactory = YyAdManager.getAdFactory(applicationContext)
        }
        val params: MutableMap<String, String> = HashMap()
        params[StringResolver.a("", "")] = StringResolver.a("", "")
        // adId is used as both the position and the request code, while adPlace becomes the
        // request place.
        val adPostion = currentSplashAdConfig.adId
        val requestCode = currentSplashAdConfig.adPlace
        // 8000 ms is set both as the SDK's own timeout and as the overall request timeout.
        val info: RequestAdInfo =
                RequestAdInfo.Builder()
                    .setCustomMap(params) //透传数据
                    .setPosition(adPostion) //广告位
                    .setRequestCode(adPostion)
                    .setSdkTimeOutMillis(8000) // 设置接口超时时长
                    .setTimeOutMillis(8000.toLong()).setRequestPlace(requestCode) //请求位置
                    .build()
        firstAdFactory?.loadSplashAd(
                this@SplashActivity,
                info,
                adContainer,
                object : AdCheckListener {
                    // 资源返回
                    override fun onAdReceived(sdkInfo: SdkInfo?, yyAd: YyAd?) {
                        YLog.i(TAG, StringResolver.a("", ""))

                        AdHelper.reportAdFailure(
                                StringResolver.a("", ""),
                                currentSplashAdConfig.adPlace,
                                StringResolver.a("", ""),
                                "",
                                "",
                                sdkInfo,
                                mapOf(StringResolver.a("", "") to AdHelper.reportExtraB)
                        )

                        // On a supported, non-special platform the received ad is stored on the
                        // application instead of being shown here. During the first consented run
                        // the config is requested at once, instead of after show or close.
                        if (PlatformHelper.instance.isPlatformSupported() && !AppUtils2.isSpecialPlatform()) {
                            if (yyAd != null) {
                                YoYoApplication.instance.mSplashAdBean = yyAd;
                            }
                            if (isFristRequest) {
                                requestSplashConfig(); // 加载配置表
                            }
                        }
                    }

                    // 返回失败原因
                    override fun onAdError(sdkInfo: SdkInfo?, errorMsg: String?) {
                        YLog.i(TAG, StringResolver.a("", "") + errorMsg)
                        LogUtils.d(TAG, StringResolver.a("", "") + sdkInfo + StringResolver.a("", "") + errorMsg)
                        LogUtils.d(StringResolver.a("", ""), StringResolver.a("", ""))

                        // Collects the position, the request code, the SDK version and source when
                        // non-empty, a fixed field, and the error message when not null.
                        val reportParams = HashMap<String, String>()
                        reportParams[StringResolver.a("", "")] = adPostion.toString()
                        reportParams[StringResolver.a("", "")] = requestCode.toString()
                        if (sdkInfo != null) {
                            if (!StringUtil.isNull(sdkInfo.sdkVersion)) {
                                reportParams[StringResolver.a(
                                        "",
                                        ""
                                )] = sdkInfo.sdkVersion
                            }
                            if (!StringUtil.isNull(sdkInfo.source)) {
                                reportParams[StringResolver.a(
                                        "",
                                        ""
                                )] = sdkInfo.source
                            }
                        }
                        reportParams[StringResolver.a("", "")] = StringResolver.a(
                                "",
                                ""
                        )
                        if (errorMsg != null) {
                            reportParams[StringResolver.a("", "")] = errorMsg
                        }
                        ReportManager.reportEventWithParams(
                                StringResolver.a("", ""),
                                reportParams
                        ) // 请求广告失败

                        AdHelper.reportAdFailure(
                                StringResolver.a("", ""),
                                currentSplashAdConfig.adPlace,
                                StringResolver.a("", ""),
                                "",
                                errorMsg,
                                sdkInfo,
                                mapOf(StringResolver.a("", "") to AdHelper.reportExtraB)
                        )

                        // Fallback choice. On a special, supported platform the alternate platform
                        // code is loaded at place 137. Otherwise the configured location-137 ad is
                        // loaded, but only outside the first consented run. In every other case
                        // the config is requested.
                        val specialPlatform = AppUtils2.isSpecialPlatform()
                        val platformHelper = PlatformHelper.instance
                        if (specialPlatform && platformHelper.isPlatformSupported()) {
                            val adBean  = AdConfigBean()
                            adBean.adId=platformHelper.getPlatformCodeAlt() ;
                            adBean.adPlace=137;
                            loadSecondSplashAd(adBean);
                        } else {
                            val twoAdConfigBean = AdConfigManager.instance.getAdConfigByLocation(137)
                            if (twoAdConfigBean != null && !isFristRequest) {
                                // Clears the failed first ad's views; the second ad draws into
                                // adContainerTwo.
                                if (adContainer != null) {
                                    adContainer!!.removeAllViews()
                                }
                                loadSecondSplashAd(twoAdConfigBean)
                            } else {
                                requestSplashConfig()
                            }
                        }
                    }

                    // 广告请求完成
                    override fun onAdComplete(sdkInfo: SdkInfo?) {
                        YLog.i(TAG, StringResolver.a("", ""))
                        AdHelper.reportAdRequest(
                                StringResolver.a("", ""),
                                currentSplashAdConfig.adPlace,
                                sdkInfo,
                                mapOf(StringResolver.a("", "") to AdHelper.reportExtraB)
                        )
                    }

                    // The SDK asks here whether it may show the ad. On a supported, non-special
                    // platform during the first consented run it answers false and resets a stored
                    // flag. Otherwise it answers true unless the activity is finishing.
                    override fun checkAdValid(sdkInfo: SdkInfo?): Boolean {
                        LogUtils.d(TAG, StringResolver.a("", ""))

                        if (PlatformHelper.instance.isPlatformSupported()
                                && !AppUtils2.isSpecialPlatform()
                        ) {
                            if (isFristRequest) {
                                LogUtils.d(TAG, StringResolver.a("", ""))
                                KvStore.instance.putBoolean(
                                        StringResolver.a("", ""),
                                        false
                                )
                                return false
                            }
                        }
                        LogUtils.d(TAG, StringResolver.a("", ""))
                        return !isFinishing
                    }

                    override fun onAdClick(sdkInfo: SdkInfo?) {
                        YLog.i(TAG, StringResolver.a("", ""))
                        LogUtils.d(TAG, StringResolver.a("", ""))

                        //判断是否与上次重复
                        AdClickLimiter.instance.checkRepeatedClick(1, sdkInfo)

                        if (sdkInfo!!.gromoreSource != null) {
                            sdkInfo.gromoreSource
                        }

                        // 上报广告点击
                        AdHelper.reportAdDetail(
                                StringResolver.a("", ""),
                                currentSplashAdConfig.adPlace,
                                "",
                                "",
                                "",
                                sdkInfo,
                                mapOf(
                                        StringResolver.a("", "") to AdHelper.reportExtraB,
                                        StringResolver.a("", "") to
                                                StringResolver.a("", "")
                                )
                        )
                    }

                    // After the first ad closes, the app moves to a second ad or to the config.
                    // The special-platform branch signals splashAdClosedEvent and always loads the
                    // alternate code at place 137. The other branch loads location 137 only when
                    // configured. When destroyed, nothing further is chained.
                    override fun onAdClose(sdkInfo: SdkInfo?, isClick: Boolean) {
                        YLog.i(TAG, StringResolver.a("", ""))
                        AdHelper.reportAdCloseDetail(
                                StringResolver.a("", ""),
                                currentSplashAdConfig.adPlace,
                                "",
                                "",
                                "",
                                "",
                                sdkInfo,
                                mapOf(
                                        StringResolver.a("", "") to AdHelper.reportExtraB,
                                        StringResolver.a("", "") to StringResolver.a("", "")
                                )
                        )
                        LogUtils.d(
                                StringResolver.a("", ""),
                                StringResolver.a("", "")
                        )
                        val platformHelper = PlatformHelper.instance
                        val specialPlatform = AppUtils2.isSpecialPlatform()
                        if (specialPlatform && !isDestroyed && platformHelper.isPlatformSupported()) {
                            getEventViewModel().splashAdClosedEvent().setValue(true)
                            if (adContainer != null) {
                                adContainer!!.removeAllViews()
                            }
                            LogUtils.d(TAG, StringResolver.a("", ""))
                            val adBean  = AdConfigBean()
                            adBean.adId=platformHelper.getPlatformCodeAlt() ;
                            adBean.adPlace=137;
                            loadSecondSplashAd(adBean);
                        } else if (!isDestroyed) {
                            val twoAdConfigBean = AdConfigManager.instance.getAdConfigByLocation(137)
                            if (twoAdConfigBean != null) {
                                YLog.i(TAG, StringResolver.a("", ""))
                                if (adContainer != null) {
                                    adContainer!!.removeAllViews()
                                }
                                loadSecondSplashAd(twoAdConfigBean)
                            } else {
                                YLog.i(TAG, StringResolver.a("", ""))
                                requestSplashConfig()
                            }
                        }
                        // Runs on every close, whichever branch was taken above.
                        AdClickLimiter.instance.onAdEvent(1, sdkInfo)
                    }

                    // 广告展示成功
                    override fun onAdShow(sdkInfo: SdkInfo?) {
                        YLog.i(TAG, StringResolver.a("", ""))
                        adShown = true
                        LogUtils.d(TAG, StringResolver.a("", ""))

                        // 上报SDK广告展示
                        AdConfigManager.instance.onAdDisplayed(currentSplashAdConfig)

                        // 记录广告显示
                        AdClickLimiter.instance.recordClick(
                                1,
                                sdkInfo
                        )
                        // 保存广告展示时间
                        if (sdkInfo != null) {
                            sdkInfo.showStartTime = System.currentTimeMillis();
                        }

                        var kvStore = KvStore.instance
                        // Read-modify-write counters: a stored value of 4 becomes 5. User
                        // properties are pushed after each counter update.
                        val totalAdShow = (kvStore.getIntOrDefault(StringResolver.a("", ""), 0) + 1)
                        kvStore.putInt(StringResolver.a("", ""), totalAdShow)
                        YoYoApplication.instance.setSSUserProperties()

                        val currentDayAdShow = (kvStore.getIntOrDefault(StringResolver.a("", ""), 0) + 1)
                        kvStore.putInt(StringResolver.a("", ""), currentDayAdShow)
                        YoYoApplication.instance.setSSUserProperties()

                        if (sdkInfo!!.gromoreSource != null) {
                            sdkInfo.gromoreSource
                        }
                        // The label is attached after a delay; gromoreSourceInt is passed to
                        // AdHelper unchanged.
                        AdHelper.attachAdLabelDelayed(currentSplashAdConfig, sdkInfo.gromoreSourceInt, true)
                        // 上报广告展示
                        AdHelper.reportAdShowDetail(
                                StringResolver.a("", ""),
                                currentSplashAdConfig.adPlace,
                                "",
                                "",
                                "",
                                sdkInfo,
                                mapOf(
                                        StringResolver.a("", "") to AdHelper.reportExtraB,
                                        StringResolver.a("", "") to StringResolver.a("", "")
                                )
                        )
                    }

                    override fun onAdReady(sdkInfo: SdkInfo?) {
                        YLog.i(TAG, StringResolver.a("", ""))
                    }
                })

        // Runs as soon as the splash request is handed to the SDK, without waiting for its
        // callbacks. The location-35 ad therefore starts loading alongside; a null config is
        // passed through to loadAdSimple.
        val configAdInfo = AdConfigManager.instance.getAdConfigByLocation(35);
        AdHelper.loadAdSimple(this,configAdInfo,null)
    }

    /**
     * Written only by the first ad's onAdShow and read only by the 6 s fallback timer.
     */
    private var adShown = false


    /**
     * Requests the second splash ad into adContainerTwo. Both its error and close callbacks end in
     * requestSplashConfig, so no ad loads after this one.
     */
    private fun loadSecondSplashAd(adConfig: AdConfigBean) {
        if (secondAdRequested) {
            return
        }
        secondAdRequested = true

        if (secondAdFactory == null) {
            secondAdFactory = YyAdManager.getAdFactory(applicationContext)
        }

        LogUtils.d(TAG, StringResolver.a("", ""))
        //设置透传的参数
        val params: MutableMap<String, String> = HashMap()
        params[StringResolver.a("", "")] = StringResolver.a("", "")

        //第三方平台广告位ID
        val adId = adConfig.adId
        //场景ID：本次请求的位置
        val adPlace = adConfig.adPlace

        // 请求广告
        val info: RequestAdInfo = RequestAdInfo.Builder()
            .setPosition(adId) //广告位
            .setRequestCode(adId) //场景ID
            .setCustomMap(params) //透传数据
            .setSdkTimeOutMillis(8000) //sdk单个广告加载超时时长
            .setTimeOutMillis(8000.toLong())
            .setRequestPlace(adPlace) //广告位
            .build()

        secondAdFactory?.loadSplashAd(
                this@SplashActivity,
                info,
                adContainerTwo,
                object : AdCheckListener {
                    // 资源返回
                    override fun onAdReceived(sdkInfo: SdkInfo?, ad: YyAd?) {}

                    // 返回失败原因
                    override fun onAdError(sdkInfo: SdkInfo?, errorMsg: String?) {
                        LogUtils.d(TAG, StringResolver.a("", "") + sdkInfo + StringResolver.a("", "") + errorMsg)
                        LogUtils.d(StringResolver.a("", ""), StringResolver.a("", ""))
                        // The failed second ad's container is hidden before the config request.
                        if (adContainerTwo != null) {
                            adContainerTwo!!.visibility = View.GONE
                        }
                        AdHelper.reportAdFailure(
                                StringResolver.a("", ""),
                                adConfig.adPlace,
                                StringResolver.a("", ""),
                                "",
                                errorMsg,
                                sdkInfo,
                                mapOf(StringResolver.a("", "") to AdHelper.reportExtraB)
                        )

                        isRequestTwoSpalshSuccess = false
                        requestSplashConfig()
                    }

                    // 广告请求完成
                    override fun onAdComplete(sdkInfo: SdkInfo?) {
                        //上报广告请求
                        AdHelper.reportAdRequest(
                                StringResolver.a("", ""),
                                adConfig.adPlace,
                                sdkInfo,
                                mapOf(StringResolver.a("", "") to AdHelper.reportExtraB)
                        )
                    }

                    // Unlike the first ad, there is no isFristRequest rule: the ad may show
                    // whenever the activity is not finishing.
                    override fun checkAdValid(sdkInfo: SdkInfo?): Boolean {
                        LogUtils.d(TAG, StringResolver.a("", ""))
                        return !isFinishing
                    }

                    override fun onAdClick(sdkInfo: SdkInfo?) {
                        LogUtils.d(TAG, StringResolver.a("", ""))

                        //判断是否与上次重复
                        AdClickLimiter.instance.checkRepeatedClick(1, sdkInfo)

                        // 上报广告点击
                        AdHelper.reportAdDetail(
                                StringResolver.a("", ""),
                                adConfig.adPlace,
                                "",
                                "",
                                "",
                                sdkInfo,
                                mapOf(
                                        StringResolver.a("", "") to AdHelper.reportExtraB,
                                        StringResolver.a("", "") to
                                                StringResolver.a("", "")
                                )
                        )
                    }

                    override fun onAdClose(sdkInfo: SdkInfo?, isClick: Boolean) {
                        AdHelper.reportAdCloseDetail(
                                StringResolver.a("", ""),
                                adConfig.adPlace,
                                "",
                                "",
                                "",
                                "",
                                sdkInfo,
                                mapOf(
                                        StringResolver.a("", "") to
                                                AdHelper.reportExtraB,
                                        StringResolver.a("", "") to
                                                StringResolver.a("", "")
                                )
                        )
                        // Closing the second ad always leads to the config request.
                        requestSplashConfig()
                        AdClickLimiter.instance.onAdEvent(1, sdkInfo)
                    }

                    // 广告展示成功
                    override fun onAdShow(sdkInfo: SdkInfo?) {
                        LogUtils.d(TAG, StringResolver.a("", ""))
                        if (sdkInfo != null) {
                            sdkInfo.showStartTime = System.currentTimeMillis()
                        }

                        // adShown is not set here, so the 6 s fallback timer does not know about
                        // this ad.
                        isRequestTwoSpalshSuccess = true
                        var kvStore = KvStore.instance
                        val totalAdShow = (kvStore.getIntOrDefault(StringResolver.a("", ""), 0) + 1)
                        kvStore.putInt(StringResolver.a("", ""), totalAdShow)
                        YoYoApplication.instance.setSSUserProperties()


                        val currentDayAdShow = (kvStore.getIntOrDefault(StringResolver.a("", ""), 0) + 1)
                        kvStore.putInt(StringResolver.a("", ""), currentDayAdShow)
                        YoYoApplication.instance.setSSUserProperties()

                        // 上报广告展示
                        AdHelper.reportAdShowDetail(
                                StringResolver.a("", ""),
                                adConfig.adPlace,
                                "",
                                "",
                                "",
                                sdkInfo,
                                mapOf(
                                        StringResolver.a("", "") to AdHelper.reportExtraB,
                                        StringResolver.a("", "") to
                                                StringResolver.a("", "")
                                )
                        )
                    }

                    override fun onAdReady(sdkInfo: SdkInfo?) {}
                })
    }

    /*显示用户标识*/
    private fun showUserTraceView() {
        if (UserTraceUtils.getUserTraceBean() == null) {
            YLog.d(TAG, StringResolver.a("", ""))
            return
        }
        if (!isDestroyed && !isFinishing) {
            if (userTraceView != null) {
                YLog.d(TAG, StringResolver.a("", ""))
                return
            }
            if (welcomeBaseView != null) {
                if (userTraceView != null) {
                    welcomeBaseView!!.removeView(userTraceView)
                }
                userTraceView = AdHelper.createAdLabelView(-1)

                val params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // All four edges are tied to the parent so the biases alone place the view: 0.95
                // horizontally and 0.98 vertically put it near the bottom-right corner.
                params.startToStart = ConstraintSet.PARENT_ID
                params.endToEnd = ConstraintSet.PARENT_ID
                params.topToTop = ConstraintSet.PARENT_ID
                params.bottomToBottom = ConstraintSet.PARENT_ID
                params.verticalBias = (0.98).toFloat()
                params.horizontalBias = (0.95).toFloat()

                welcomeBaseView!!.addView(userTraceView, params)
            }
        } else {
            YLog.d(TAG, StringResolver.a("", ""))
        }
    }

    // 进度条每50毫秒前进1，直到100
    private fun startProgressBar() {
        try {
            val progressBar = findViewById<SplashHorizontalProgressBar>(R.id.custom_progress_bar)
            val progressText = findViewById<TextView>(R.id.tv_bottom_progress_copy)
            progressBar.setMax(100)
            Observable.create<Int> { emitter ->
                ArrayList<Int>().clear()
                for (i in 1..100) {
                    emitter.onNext(i)
                    try {
                        // The sleep runs on the IO scheduler, so the UI thread stays free while
                        // the bar advances.
                        Thread.sleep(50L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Int> {
                    fun onProgress(progress: Int) {
                        // Updates stop once the activity is finishing, but emission continues
                        // until 100.
                        if (isFinishing) {
                            return
                        }
                        progressBar.setProgress(progress)
                        progressText.text = getString(R.string.splash_tips) + " " + progress + ""
                        if (progress == 100) {
                            onComplete()
                        }
                    }

                    override fun onComplete() {
                        LogUtils.i(StringResolver.a("", ""))
                        LogUtils.d(StringResolver.a("", ""), StringResolver.a("", ""))
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(t: Int) {
                        onProgress(t)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // The subscription is kept so it can be reached outside the Rx chain.
                        progressDisposable = d
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var userTraceView: View? = null

    /**
     * Set only after the consent dialog's OK button has run initAppAndStart.
     */
    private var licenseAgreed = false

    // 检查用户隐私协议，同意后启动
    private fun checkUserLicenseAndStart() {
        if (!DeviceStateHelper.instance.isPrivacyAgreed) {
            ReportManager.reportEvent(StringResolver.a("", ""))
            val commonDialog =
                    CommonDialog(this, R.layout.user_license_dialog_layout)
            commonDialog
                .setTitle(R.string.str_dialog_user_title)
                .setCancelText(R.string.mind_clear_permission_cancel)
                .setOkText(
                        R.string.mind_clear_permission_grand
                ).setContent(
                    LicenseContentBuilder(this).build()
                ).enableBackInterception()
                .setCancelListener {
                    ReportManager.reportEvent(StringResolver.a("", ""))
                    commonDialog.dismiss()
                    System.exit(0)
                }.setOkListener {
                    commonDialog.dismiss()
                    startProgressBar()
                    initAppAndStart(true)
                    licenseAgreed = true
                }.setBackListener { }
                .show()
            // Marks the app as showing the permission dialog; initAppAndStart later switches this
            // to splash.
            YoYoApplication.instance.homePress = HomePress.permission_dialog
            val params: HashMap<String, Any> = HashMap()
            YReporter.onEvent(StringResolver.a("", ""), params)
            val params2: HashMap<String, Any> = HashMap()
            YReporter.onEvent(StringResolver.a("", ""), params2)
        } else {
            splashInfoDiffer()
            AdConfigManager.instance.fetchConfig(this, true)
            // Marks this as the consented-launch path, so the first ad's callbacks behave
            // normally.
            isFristRequest = false
            TimerUtils.delay(2000)
                .subscribe(Consumer {  loadSplashAds() }, Consumer {
                    loadSplashAds()
                })


        }
    }

    /**
     * Initialises the app after consent. Offline, it shows the retry dialog and returns before
     * anything is stored or initialised. The pre-init device IDs are set before
     * YoYoApplication.init. Ad loading is delayed; the attribution event is sent immediately.
     */
    private fun initAppAndStart(permission: Boolean) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNetErrorDialog()
            return
        }
        YoYoApplication.instance.homePress = HomePress.splash

        KvStore.instance.putBoolean(StringResolver.a("", ""), true)

        YoYoApplication.instance.updatePermissionSettings(true)

        // 前置初始化
        InitModeUtil.instance
            .initWithAndroidId(XSystemUtil.getAndroidId(this))
        InitModeUtil.instance.setImei(XSystemUtil.getIMEI(this))

        //初始化app
        YoYoApplication.instance.init(true, true)
        YReporter.setReportEnabled(true)

        val params: HashMap<String, Any> = HashMap()
        YReporter.onEvent(StringResolver.a("", ""), params)

        // Example: on a supported platform the ads start 2000 ms after init, otherwise 2500 ms.
        val timeForRequestConfig = if (PlatformHelper.instance.isPlatformSupported()) 2000
        else 2500
        TimerUtils.delay(timeForRequestConfig.toLong())
            .subscribe(Consumer {
                // Set before loading so the first ad's callbacks see that this is the first
                // consented run.
                isFristRequest = true
                splashInfoDiffer()
                val params: HashMap<String, String> = HashMap()
                ReportUtils.instance.reportEvent(StringResolver.a("", ""), params)
                loadSplashAdByConfig()
            }, Consumer {
                loadSplashAdByConfig()
            })


        ReportManager.reportEvent(StringResolver.a("", ""))

        //报告归因
        AttributionReporter.handleEvent(
                YoYoApplication.instance.applicationContext,
                100105
        )
    }


    /**
     * Reports a launch event and attribution, then picks the first splash ad. Supported platforms
     * use the platform code; special or target-region cases use fixed ids; the rest use the
     * location-90 config. Every hand-built bean uses adPlace 90. A missing config leads straight
     * to the config request.
     */
    private fun loadSplashAdByConfig() {
        val jsonObject = JSONObject()
        jsonObject.put(StringResolver.a("", ""), StringResolver.a("", ""))
        var currentTimeMillis = System.currentTimeMillis()
        // The same timestamp is stored twice, once as a string and once as a long.
        jsonObject.put(StringResolver.a("", ""), currentTimeMillis.toString())
        jsonObject.put(StringResolver.a("", ""), currentTimeMillis)
        EventReportHelper.Companion.instance.reportEvent(StringResolver.a("", ""), jsonObject)

        AttributionReporter.handleEvent(this, 100104)

        ActionLogger.record()

        // reportExtraB is set here, before any ad request, because every ad report in this class
        // attaches it.
        val adConfigBeans = AdConfigManager.instance.getAdConfigByLocation(adScene)
        if (adConfigBeans != null) {
            AdHelper.reportExtraB = StringResolver.a("", "")
        } else {
            AdHelper.reportExtraB = StringResolver.a("", "")
        }
        val platformHelper = PlatformHelper.instance
        if (platformHelper.isPlatformSupported()) {
            val adBean  = AdConfigBean()
            adBean.adId=platformHelper.getPlatformCode() ;
            adBean.adPlace=90;
            loadFirstSplashAd(adBean)
        } else if (AppUtils2.isSpecialPlatform()) {
            if (AppUtils2.isTargetRegion()) {
                if (XiaobaiSaveSpUtils.instanceLazy.isAuditOrSecurityMode()) {
                    val adBean  = AdConfigBean()
                    adBean.adId=13738 ;
                    adBean.adPlace=90;
                    loadFirstSplashAd(adBean)
                } else {
                    val adBean  = AdConfigBean()
                    adBean.adId=13734 ;
                    adBean.adPlace=90;
                    loadFirstSplashAd(adBean)

                }
            } else {
                val adBean  =
                        AdConfigManager.instance.getAdConfigByLocation(90)
                if (adBean == null) {
                    YLog.i(TAG, StringResolver.a("", ""))
                    requestSplashConfig()
                } else {
                    YLog.i(TAG, StringResolver.a("", ""))
                    loadFirstSplashAd(adBean)
                }
            }
        } else {
            // Platform level 23 skips splash ads entirely.
            if (AppUtils2.getPlatformLevel() == 23) {
                requestSplashConfig()
            } else if (AppUtils2.isTargetRegion()) {
                if (XiaobaiSaveSpUtils.instanceLazy.isAuditOrSecurityMode()) {
                    val adBean  = AdConfigBean()
                    adBean.adId=13738 ;
                    adBean.adPlace=90;
                    loadFirstSplashAd(adBean)
                }else{
                    val adBean  = AdConfigBean()
                    adBean.adId=13738 ;
                    adBean.adPlace=90;
                    loadFirstSplashAd(adBean)

                }
            } else {
                val adBean  =
                        AdConfigManager.instance.getAdConfigByLocation(90)
                if (adBean == null) {
                    YLog.i(TAG, StringResolver.a("", ""))
                    requestSplashConfig()
                } else {
                    YLog.i(TAG, StringResolver.a("", ""))
                    loadFirstSplashAd(adBean)
                }
            }
        }
    }

    /**
     * Shared exit of every path: ad callbacks, timers, the retry dialog and login. Nothing stops
     * repeated calls; each starts its own request and observer, and a non-null config opens the
     * next screen and finishes. A null config, a matching stored string or any exception shows the
     * retry dialog.
     */
    internal fun requestSplashConfig() {
        try {
            val params: HashMap<String, String> = HashMap()
            ReportUtils.instance.reportEvent(StringResolver.a("", ""), params)
            val kvStore = KvStore.instance
            if (!StringResolver.a("", "").equals(kvStore.getStringOrDefault(
                        StringResolver.a("", ""),
                        StringResolver.a("", "")
                ))
            ) {

                YoYoApplication.instance.setSSUserProperties()
                ActionLogger.record()

                val timeStart = System.currentTimeMillis()
                EventReportHelper.Companion.instance.reportDuration(
                        StringResolver.a("", ""),
                        timeStart
                )
                // Observing with this activity as owner stops delivery once the activity is
                // destroyed.
                requestConfigViewModel.requestConfig(timeStart)
                    .observe(this) { it: TabConfig? ->
                        if (it != null) {
                            EventReportHelper.Companion.instance.reportTimedEvent(
                                    StringResolver.a("", ""),
                                    StringResolver.a("", ""),
                                    timeStart,
                                    null
                            )
                            // The config is stored before navigation so the next screen can read
                            // it from KvStore.
                            KvStore.instance.putObject(
                                    StringResolver.a("", ""),
                                    it
                            )
                            LogUtils.d(
                                    StringResolver.a("", ""),
                                    StringResolver.a("", "") + System.currentTimeMillis()
                            )
                            if (AppUtils2.isLobsterA() || AppUtils2.isLobsterB()) {
                                handleLobster()
                            } else {
                                val mainIntent: Intent = Intent(this@SplashActivity, MainActivity::class.java)
                                mainIntent.putExtra(
                                        StringResolver.a("", ""),
                                        sourceType
                                )
                                mainIntent.putExtra(
                                        StringResolver.a("", ""),
                                        sourceId
                                )
                                startActivity(mainIntent)
                            }
                            // finish runs after either branch, so Back from the next screen never
                            // returns to the splash screen.
                            finish()
                            overridePendingTransition(
                                    android.R.anim.fade_in,
                                    android.R.anim.fade_out
                            )
                        } else {
                            showNetErrorDialog()
                        }
                    }

            } else {
                showNetErrorDialog()
            }
        } catch (e: Exception) {
            showNetErrorDialog()
        }
    }


    /**
     * Called after the config is stored. On special platforms that still need the guide, it marks
     * the guide as shown and opens the guide screen; otherwise it opens the lobster home screen.
     * The caller finishes this activity afterwards.
     */
    fun handleLobster() {
        try {
            YLog.i(TAG, StringResolver.a("", ""))
            if (AppUtils2.isSpecialPlatform()) {
                if (GuideHelper.isGuideNeeded()) {
                    GuideHelper.guideShown = true
                    LobsterGuide1Activity.startActivity(this)
                    return
                }
            }
            LobsterHomeActivity.startActivity(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Frees the first ad's views and factory and unregisters the receiver registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        adContainer?.removeAllViews()
        adContainer = null
        unregisterReceiver(receiver)
        firstAdFactory?.destroy()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d(StringResolver.a("", ""), StringResolver.a("", "") + System.currentTimeMillis())
        // Reset on every resume, including a return from an ad's landing page.
        AdHelper.reportExtraA = StringResolver.a("", "")
    }

    /**
     * 网络错误的弹窗
     */
    fun showNetErrorDialog() {
        if (netErrorDialog == null) {
            netErrorDialog = NetErrorDialog(
                    this,
                    object : NetErrorDialog.OnRetryListener {
                        override fun onRetry() {
                            // Consent given while offline stopped initAppAndStart before it ran.
                            if (DeviceStateHelper.instance.isPrivacyAgreed) requestSplashConfig() else initAppAndStart(true)
                        }
                    })
            netErrorDialog!!.show()
        }
    }

    /**
     * Switches the welcome background only for the two splash themes; the special platform gets a
     * different drawable. Called on both the consented and the first-consent paths.
     */
    fun splashInfoDiffer() {
        try {
            if (AppUtils2.isSplashTheme1() || AppUtils2.isSplashTheme2()) {
                if (AppUtils2.isSpecialPlatform()) {
                    if (welcome_image != null) {
                        welcome_image!!.setBackgroundResource(R.drawable.caige_ic_background_splash)
                    }
                } else {
                    if (welcome_image != null) {
                        welcome_image!!.setBackgroundResource(R.drawable.caige_ic_background_splash2)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun handleAI() {

    }

    /**
     * setIntent is not called, so extras from a re-delivered intent do not replace adScene,
     * sourceType or sourceId.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }
}
