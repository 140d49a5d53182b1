/*
 * Hosts the app's main screen: a bottom navigation bar and a ViewPager2 whose pages are built from
 * a TabConfig read from KvStore, plus a repeating interstitial-style ad countdown. loadTabConfig
 * feeds setupBottomTabs, which adds one menu item per configured tab (item id equals the tab type)
 * and links bar taps and page changes so each drives the other through indexOfTabType.
 * startAdCountdown owns adCountdownTimer; lifecycle callbacks, page changes and event LiveData
 * restart, pause, resume or cancel it, but only while GuideHelper.isGuideShown() is false. The
 * shared event ViewModel also delivers tab-jump, exit, job-cancel and trip-icon visibility events.
 */
package com.peltenia.video.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.zalsarel.deepspeekznai.model.YoyoVipViewModel
import com.zalsarel.lxyzs.R as AppR
import com.vallaria.common.utils.YLog
import com.peltenia.video.R
import com.peltenia.video.app.base.BaseFragment1
import com.peltenia.video.app.ext.bindViewPager2
import com.peltenia.video.app.ext.disableLongClick
import com.peltenia.video.app.ext.setupBottomNavigation
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.commonfunction.attribution.AttributionReporter
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.data.model.bean.TabConfig
import com.peltenia.video.databinding.FragmentMainBinding
import com.peltenia.video.helper.GuideHelper
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AdHelper
import com.peltenia.video.utils.AppUtils2
import com.peltenia.video.utils.UserSettings
import com.peltenia.video.viewmodel.request.RequestConfigViewModel
import com.peltenia.video.viewmodel.state.MainViewModel
import strings.StringResolver
import timer.AdCountdownTimer
import timer.CountdownListener
import kotlinx.coroutines.Job

/**
 * The generic arguments make MainViewModel the screen's ViewModel and FragmentMainBinding its
 * binding; views are still looked up with requireView().findViewById, so those lookups need an
 * attached view.
 */
class MainFragment : BaseFragment1<MainViewModel, FragmentMainBinding>() {

    /**
     * Stays null when KvStore holds no TabConfig, in which case no tabs are built and the
     * tab-select observer ignores its events.
     */
    private var tabConfig: TabConfig? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show it.
     */
    private var lastBackPressTime: Long = 0L

    /**
     * Refreshed with fetchUserInfo on every onResume.
     */
    private val vipViewModel: YoyoVipViewModel by viewModels()

    private val logTag = StringResolver.decode("", "")
    private var initialLoad = true
    var tabSwitching = false
    private val configViewModel: RequestConfigViewModel = RequestConfigViewModel()

    // 首次选中页面时不展示切换广告
    var firstPageSelect = true

    /**
     * Status bar is set to non-immersive first; tab setup may switch it to immersive when the user
     * picks a tab.
     */
    override fun initView(savedInstanceState: Bundle?) {
        applyStatusBar(isImmersive = false)
        loadTabConfig()
        observeViewModels()
    }

    private var jobCancelled = false

    private var pageVisible = true

    /**
     * Cancelled and cleared when jobCancelLiveData delivers true.
     */
    private var pendingJob: Job? = null

    // 记录页面可见性
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        YLog.i(logTag, StringResolver.decode("", "") + hidden)
    }

    /**
     * Pausing rather than cancelling keeps the remaining countdown so onResume can continue it.
     */
    override fun onPause() {
        super.onPause()
        YLog.i(logTag, StringResolver.decode("", ""))
        adCountdownTimer?.pause()
    }

    /**
     * Each resume continues the paused countdown if a timer exists, or starts a fresh 10 second
     * one, unless the guide check reports true.
     */
    override fun onResume() {
        super.onResume()
        YLog.i(logTag, StringResolver.decode("", ""))
        if (!GuideHelper.isGuideShown()) {
            val timer = adCountdownTimer
            if (timer == null) {
                startAdCountdown()
            } else {
                timer.resume()
            }
        }
        // The extra report value chosen here depends on the same guide check that gates the
        // countdown.
        AdHelper.reportExtraA = if (GuideHelper.isGuideShown()) StringResolver.decode("", "") else StringResolver.decode("", "")
        UserSettings.refreshVipInfo()
        vipViewModel.fetchUserInfo()
    }

    // 取消所有广告计时器
    override fun onStop() {
        // Both timers are cancelled here, while onPause only pauses the main one; the
        // adCountdownTimer reference is kept after cancel.
        super.onStop()
        YLog.i(logTag, StringResolver.decode("", ""))
        secondaryAdTimer?.cancel()
        adCountdownTimer?.cancel()
    }

    /**
     * Both branches make the status bar transparent; immersive mode uses light status bar mode
     * with a black navigation bar, otherwise light mode is turned off. Nothing happens when the
     * fragment has no activity.
     */
    fun applyStatusBar(isImmersive: Boolean) {
        activity?.let { act ->
            if (isImmersive) {
                BarUtils.transparentStatusBar(requireActivity())
                BarUtils.setStatusBarLightMode(act, true)
                BarUtils.setNavBarColor(act, Color.BLACK)
            } else {
                BarUtils.transparentStatusBar(requireActivity())
                BarUtils.setStatusBarLightMode(act, false)
            }
        }
    }

    private val tabNames = ArrayList<String>()

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        YLog.i(logTag, StringResolver.decode("", "") + visible)
    }

    /**
     * The stored TabConfig is the only source of tabs; when the key is absent the pager and bottom
     * bar are left unconfigured.
     */
    fun loadTabConfig() {
        val config =
            KvStore.getObjectOfClass(StringResolver.decode("", ""), TabConfig::class.java)
        config?.let {
            tabConfig = it
            setupBottomTabs(it)
        }
    }

    /**
     * All four observers share one try block, so an exception while registering one skips the
     * observers after it.
     */
    fun observeViewModels() {
        try {

            // Maps the requested tab type to a page index and jumps there without animation; an
            // unknown type lands on page 0.
            getEventViewModel().tabSelectLiveData.observeInFragment(this) { tabType ->
                if (null != tabConfig) {
                    requireView().findViewById<ViewPager2>(R.id.mainViewpager)
                        .setCurrentItem(indexOfTabType(tabConfig!!, tabType), false)
                }
            }

            // 任务取消
            getEventViewModel().jobCancelLiveData.observeInFragment(this) { cancelJob ->
                if (cancelJob && null != pendingJob) {
                    // The flag is set only when there was a job to cancel; a true event with no
                    // pending job changes nothing.
                    jobCancelled = true
                    pendingJob?.cancel()
                    pendingJob = null
                }
            }

            // Both the ad-timer and reward-ad events restart the countdown from 10 seconds when
            // their value is true.
            getEventViewModel().adTimerLiveData.observeInFragment(this) { adTimer ->
                if (adTimer && !GuideHelper.isGuideShown()) {
                    startAdCountdown()
                }
            }

            getEventViewModel().rewardAdLiveData.observeInFragment(this) { rewardAd ->
                if (rewardAd && !GuideHelper.isGuideShown()) {
                    startAdCountdown()
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // 广告相关定时器
    private var secondaryAdTimer: AdCountdownTimer? = null

    /**
     * Recreated on every startAdCountdown call, so at most one countdown is referenced at a time.
     */
    private var adCountdownTimer: AdCountdownTimer? = null

    override fun createObserver() {

        // Every exit event goes through the double-press check instead of closing right away.
        getEventViewModel().exitLiveData.observeInFragment(this) {
            handleBackPress()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds the pager and bottom bar from config, wires the two together, selects page 0 and sets
     * up the trip icon; requireView() throws if the view is not yet created.
     */
    private fun setupBottomTabs(config: TabConfig) {

        // The pager's pages come from the same config, so page index i matches config.tabConfig[i]
        // and indexOfTabType can translate between them.
        requireView().findViewById<ViewPager2>(R.id.mainViewpager).bindViewPager2(this, config)
        // Swiping is disabled, so pages change only through setCurrentItem calls from the bar,
        // tab-select events or code.
        requireView().findViewById<ViewPager2>(R.id.mainViewpager).isUserInputEnabled = false

        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom)
            .inflateMenu(AppR.menu.menu_navigation_empt)

        // Each tab is added in its own try so a failure on one entry still lets the following tabs
        // be added.
        config.tabConfig.forEachIndexed { index, bean ->
            try {
                // Menu items use the tab type as item id and the configured name as title; only
                // the icon depends on the type. For example a tab with type 137 gets
                // tab137_image_select.
                when (bean.tabType) {
                    27 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab27_image_select)
                    }
                    29 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab29_image_select)
                    }
                    137 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab137_image_select)
                    }
                    138 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab138_image_select)
                    }
                    139 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab139_image_select)
                    }
                    140 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab140_image_select)
                    }
                    144 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab144_image_select)
                    }
                    145 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab145_image_select)
                    }
                    146 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab146_image_select)
                    }
                    147 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab147_image_select)
                    }
                    148 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab148_image_select)
                    }
                    182 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab182_image_select)
                    }
                    183 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab183_image_select)
                    }
                    184 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab184_image_select)
                    }
                    185 -> {
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab185_image_select)
                    }
                    else -> {
                        // Any tab type not listed above reuses the tab29 icon.
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).menu
                            .add(0, bean.tabType, 0, bean.tabName)
                            .setIcon(AppR.drawable.tab29_image_select)
                    }
                }

                // 设置长按事件
                requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).disableLongClick(index, bean.tabType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // On a bar tap the tab type is translated to a page index; tab types 27 through 30
        // inclusive switch the status bar to immersive, all others to non-immersive.
        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).setupBottomNavigation(
            { tabType ->
                tabSwitching = false
                applyStatusBar(isImmersive = tabType in 27..30)
                // 手动切换页面
                requireView().findViewById<ViewPager2>(R.id.mainViewpager)
                    .setCurrentItem(indexOfTabType(config, tabType), false) // 切换页面，不使用平滑滚动
            }, false
        )

        (requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom)).apply {
            k(16f)
            l(14f)
        }

        // 监听ViewPager2滑动事件
        requireView().findViewById<ViewPager2>(R.id.mainViewpager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Runs for taps, programmatic jumps and the initial setCurrentItem(0), so every
                // page change restarts the countdown and may show the location 113 ad.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    try {
                        YLog.i(logTag, StringResolver.decode("", "") + position)

                        // 更新底部导航栏的选中状态

                        (requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom)).i(
                            position
                        )

                        // 每次切换都重新计算广告展示时间
                        if (!GuideHelper.isGuideShown()) {
                            // The countdown restarts at 10 seconds on every page change, so
                            // frequent switching keeps pushing the location 112 ad back.
                            startAdCountdown()
                        }

                        // The location 113 ad is shown only when its config exists and its adId is
                        // positive; the callbacks only log.
                        if (!firstPageSelect) {
                            val adPlace =
                                AdConfigManager.getInstance().getAdConfigByLocation(113)
                            if (adPlace != null) {
                                if (adPlace.adId > 0) {
                                    AdHelper.showAdByPlace(
                                        mActivity, adPlace.adPlace,
                                        object : AdHelper.AdCallback {
                                            override fun onFailed2(error: String) {
                                                YLog.i(logTag, StringResolver.decode("", "") + error)
                                            }

                                            override fun onReward(ecpmBean: EcpmBean) {
                                                YLog.i(logTag, StringResolver.decode("", ""))
                                            }

                                            override fun onClick() {
                                                YLog.i(logTag, StringResolver.decode("", ""))
                                            }

                                            override fun onClose(
                                                ecpmBean: EcpmBean,
                                                verify: Boolean
                                            ) {
                                                YLog.i(logTag, StringResolver.decode("", "") + ecpmBean)

                                            }

                                            override fun onShow() {
                                                YLog.i(logTag, StringResolver.decode("", ""))

                                            }
                                        }
                                    )
                                } else {
                                    YLog.i(logTag, StringResolver.decode("", ""))
                                }
                            } else {
                                YLog.i(logTag, StringResolver.decode("", ""))
                            }
                        } else {
                            // The first selection only clears the flag, so the page set during
                            // setup never triggers the switch ad.
                            firstPageSelect = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

            })

        // 默认选中第一个position选项卡
        requireView().findViewById<ViewPager2>(R.id.mainViewpager)
            .setCurrentItem(0, false)

        // When the trip feature is disabled the icon stays hidden and no visibility observer is
        // registered.
        if (AppUtils2.isHwTripDisabled()) {
            requireView().findViewById<ImageView>(R.id.img_hw_trip).visibility = View.GONE
        } else {
            // The stored flag defaults to true, so the icon is shown until a false value is saved;
            // later hwTripLiveData events override it.
            if (KvStore.getBooleanOrDefault(StringResolver.decode("", ""), true)) {
                requireView().findViewById<ImageView>(R.id.img_hw_trip).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.img_hw_trip).visibility = View.GONE
            }
            getEventViewModel().hwTripLiveData.observeInFragment(this) {
                if (it) {
                    requireView().findViewById<ImageView>(R.id.img_hw_trip).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<ImageView>(R.id.img_hw_trip).visibility = View.GONE
                }
            }
        }
        // Reported once per successful tab setup, after all views are wired.
        AttributionReporter.handleEvent(mActivity, 100134)
    }

    /**
     * 倒计时 10 秒结束后按广告位 112 展示广告
     */
    private fun startAdCountdown() {
        // Cancelling and replacing the existing timer makes each call start a full 10 second
        // countdown instead of stacking timers.
        try {
            adCountdownTimer?.cancel()
            adCountdownTimer = null
            // 10000 ms total with a 1000 ms tick gives ten onTick calls before onFinish.
            adCountdownTimer = AdCountdownTimer(10_000L, 1000L)
            adCountdownTimer?.setListener(object : CountdownListener {
                override fun onFinish() {
                    YLog.i(logTag, StringResolver.decode("", ""))
                    // Config for ad location 112 is read when the countdown finishes, not when it
                    // starts, so config changes during the countdown are picked up.
                    val adPlace = AdConfigManager.getInstance().getAdConfigByLocation(112)
                    if (adPlace != null) {
                        // A missing config or an adId of 0 or less only logs, and then no new
                        // countdown is started.
                        if (adPlace.adId > 0) {
                            AdHelper.showAdByPlace(
                                mActivity, adPlace.adPlace,
                                object : AdHelper.AdCallback {
                                    override fun onFailed2(error: String) {
                                        YLog.i(logTag, StringResolver.decode("", "") + error)
                                    }

                                    override fun onReward(ecpmBean: EcpmBean) {
                                        YLog.i(logTag, StringResolver.decode("", ""))
                                    }

                                    override fun onClick() {
                                        YLog.i(logTag, StringResolver.decode("", ""))
                                    }

                                    override fun onClose(ecpmBean: EcpmBean, verify: Boolean) {
                                        YLog.i(logTag, StringResolver.decode("", "") + ecpmBean)
                                        // 重新开始倒计时
                                        if (adPlace.adPlace == 112) {
                                            // Closing the ad restarts the countdown, so the ad
                                            // repeats about every 10 seconds after each close
                                            // while the fragment stays active; a failed ad does
                                            // not restart it.
                                            startAdCountdown()
                                        }
                                    }

                                    override fun onShow() {
                                        YLog.i(logTag, StringResolver.decode("", ""))
                                        if (adPlace.adPlace == 112) {
                                            // fragment 模式下, 不需要停止定时器
                                        }

                                    }
                                }
                            )
                        } else {
                            YLog.i(logTag, StringResolver.decode("", ""))
                        }
                    } else {
                        YLog.i(logTag, StringResolver.decode("", ""))
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    YLog.i(logTag, StringResolver.decode("", "") + millisUntilFinished)
                }

                override fun onCancel() {
                    YLog.i(logTag, StringResolver.decode("", ""))
                }
            })
            adCountdownTimer?.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // 处理返回键
    private fun handleBackPress() {
        // Two presses within 3000 ms finish the activity. Example: a press at t=0 shows the toast
        // and stores 0; a press at t=2500 gives 2500, not above 3000, so the activity finishes; a
        // press at t=3500 instead shows the toast again and resets the time.
        if (System.currentTimeMillis() - lastBackPressTime > 3000) {
            ToastUtils.showShort(StringResolver.decode("", ""))
            lastBackPressTime = System.currentTimeMillis()
        } else {
            activity?.finish()
        }
    }

    /**
     * Returns the first page whose tab type matches; with types [29, 137, 27] and tabType 27 it
     * returns 2, and with duplicates the earlier index wins.
     */
    private fun indexOfTabType(config: TabConfig, tabType: Int): Int {
        config.tabConfig.indices.forEach { index ->
            if (tabType == config.tabConfig[index].tabType) {
                return index
            }
        }
        // Unknown tab types fall back to the first page rather than failing.
        return 0
    }
}
