/*
 * Hosts the navigation graph and drives the launch ad flow. initView sets up the system bars and
 * back handling, registers this activity with AdHelper, reads the launch extras and starts the
 * ads. The splash ad for location 89 hands off to the interstitial for location 183 when it
 * closes, fails or has no config. The ads are skipped while the guide is showing. When
 * attributionType is positive, a complaint button is shown that can be tapped or dragged. A 500 ms
 * timer and the touch events share the isLongPress flag and the drag offsets.
 */
package com.peltenia.video.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.zalsarel.lxyzs.R
import com.vallaria.common.interfaces.WakeSplashActivity
import com.vallaria.common.utils.YLog
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.util.ActionLogger
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.databinding.ActivityMainBinding
import com.peltenia.video.helper.GuideHelper
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AdHelper
import com.peltenia.video.utils.AppLifecycleHelper
import com.peltenia.video.utils.TimerUtils
import com.peltenia.video.viewmodel.state.MainViewModel
import strings.StringResolver
import me.hgj.jetpackmvvm.network.manager.NetState

class MainActivity : BaseActivity1<MainViewModel, ActivityMainBinding>(), WakeSplashActivity {

    /**
     * Set to true in onResume and to false in onPause.
     */
    private var resumed = false

    /**
     * The distance between the finger and the button's translation, recorded at ACTION_DOWN.
     * Keeping it lets the button follow the finger without jumping to it.
     */
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f
    /**
     * Reset to false on every press, then set to true by the 500 ms timer. ACTION_UP reads it to
     * choose a tap, and ACTION_MOVE reads it to choose a drag.
     */
    var isLongPress = false
    var exitTime: Long = 0

    /**
     * Exceptions are caught and printed, so an ad error cannot stop initView from finishing.
     */
    fun handleAd() {
        try {
            if (isInGuide()) {
                YLog.i(
                        TAG,
                        StringResolver.resolve("", "")
                )
                return
            }
            YLog.i(
                    TAG,
                    StringResolver.resolve("", "")
            )
            loadSplashAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Shows the ad only when a config exists and its adId is positive. AdEventListener sends the
     * click and show events on to the event view model.
     */
    private fun loadInterstitialAd() {
        try {
            val interstitialAdsBean = AdConfigManager.getInstance().getAdConfigByLocation(183)
            if (interstitialAdsBean != null) {
                if (interstitialAdsBean.adId > 0) {
                    AdHelper.showAdByPlace(this, interstitialAdsBean.adPlace, AdEventListener())
                } else {
                    YLog.i(TAG, StringResolver.resolve("", ""))
                }
            } else {
                YLog.i(TAG, StringResolver.resolve("", ""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A config with a positive adId shows the splash ad, and its callback starts the interstitial
     * on failure or close. A missing config goes straight to the interstitial. A config with adId
     * of zero or less only logs and shows nothing.
     */
    private fun loadSplashAd() {
        try {
            val interstitialAdsBean =
                AdConfigManager.getInstance().getAdConfigByLocation(89)
            if (interstitialAdsBean != null) {
                if (interstitialAdsBean.adId > 0) {
                    AdHelper.showAdByPlace(this, interstitialAdsBean.adPlace, object : AdHelper.AdCallback {

                        override fun onFailed2(errorMessage: String?) {
                            YLog.i(
                                StringResolver.resolve("", ""),
                                StringResolver.resolve("", "") + errorMessage
                            )
                            // When the splash ad fails, the interstitial is still tried.
                            loadInterstitialAd()
                        }

                        override fun onClick() {
                            YLog.i(
                                StringResolver.resolve("", ""),
                                StringResolver.resolve("", "")
                            )
                        }

                        override fun onClose(ecpmBean: EcpmBean, isBack: Boolean) {
                            YLog.i(
                                StringResolver.resolve("", ""),
                                StringResolver.resolve("", "") + ecpmBean
                            )
                            // Closing the splash ad starts the interstitial, so the two ads play
                            // one after the other.
                            loadInterstitialAd()
                        }

                        override fun onShow() {
                            YLog.i(
                                StringResolver.resolve("", ""),
                                StringResolver.resolve("", "")
                            )
                        }

                        override fun onReward(ecpmBean: EcpmBean) {
                            YLog.i(
                                StringResolver.resolve("", ""),
                                StringResolver.resolve("", "")
                            )
                        }
                    })
                } else {
                    YLog.i(TAG, StringResolver.resolve("", ""))
                }
            } else {
                YLog.i(TAG, StringResolver.resolve("", ""))
                loadInterstitialAd()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        @JvmField
        val TAG = StringResolver.resolve("", "")
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this be called from a context that is not an activity. The
         * type and value extras are read later by handleIntent. A failed launch is silently
         * ignored.
         */
        fun start(context: Context, type: Int, value: Int) {
            try {
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(StringResolver.resolve("", ""), type)
                intent.putExtra(StringResolver.resolve("", ""), value)
                context.startActivity(intent)
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Reads the extras again when an intent is delivered to an instance that is already running.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * The type extra defaults to 0, and only positive types are passed on. The value is read only
     * when the type is 1 and is 0 otherwise. For example, type 2 with value 7 calls
     * handleExtras(2, 0), and type 1 with value 7 calls handleExtras(1, 7).
     */
    private fun handleIntent(intent: Intent?) {
        val extra1 = intent?.getIntExtra(StringResolver.resolve("", ""), 0)
        if (extra1!! > 0) {
            var extra2 = 0
            if (extra1 == 1) {
                extra2 = intent?.getIntExtra(StringResolver.resolve("", ""), 0)!!
            }
            handleExtras(extra1, extra2)
        }
    }

    private fun handleExtras(extra1: Int, extra2: Int) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this@MainActivity, true)
        BarUtils.transparentStatusBar(this@MainActivity)
        BarUtils.setNavBarColor(this@MainActivity, Color.BLACK)
        // The callback stays enabled (true), so every back press ends up here and not in the
        // default finish.
        onBackPressedDispatcher.addCallback(this@MainActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val hostFragment: NavController = Navigation.findNavController(this@MainActivity, R.id.host_fragment)
                // Away from MainFragment, back goes up one step in the graph. On MainFragment, or
                // with no destination, it posts the exit event so an observer can decide how to
                // leave.
                if (hostFragment.currentDestination != null && hostFragment.currentDestination!!.id != R.id.MainFragment) {
                    hostFragment.navigateUp()
                } else {
                    getEventViewModel().exitLiveData.value = true
                }
            }
        })
        // Registered before handleIntent and handleAd run.
        AdHelper.setCurrentActivity(this)
        handleIntent(intent)
        handleAd()

        // Complaint entry button: a tap opens it, holding for 500 ms enables dragging
        if (AdConfigManager.getInstance().attributionType > 0) {
            mViewBind.imgCustomer.visibility = View.VISIBLE
            // The listener never sets isLongPress back to false before the next ACTION_DOWN.
            mViewBind.imgCustomer.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isLongPress = false
                        dragOffsetX = event.rawX - mViewBind.imgCustomer.translationX
                        dragOffsetY = event.rawY - mViewBind.imgCustomer.translationY
                        // The timer is not cancelled on release. A quick tap still sets
                        // isLongPress to true 500 ms later, and the next ACTION_DOWN clears it
                        // again.
                        TimerUtils.delay(500).subscribe({
                            isLongPress = true
                        }, {

                        })
                    }
                    MotionEvent.ACTION_UP -> {
                        // A release before the 500 ms have passed counts as a tap.
                        if (!isLongPress) {
                            val intent = Intent(this@MainActivity, ComplaintActivity::class.java)
                            intent.putExtra(StringResolver.resolve("", ""), StringResolver.resolve("", ""))
                            startActivity(intent)
                        }

                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (isLongPress) {
                            // Example: pressing at rawX 300 while translationX is 100 gives an
                            // offset of 200. Moving the finger to 350 then sets translationX to
                            // 150.
                            var offsetX = event.rawX - dragOffsetX
                            var offsetY = event.rawY - dragOffsetY
                            mViewBind.imgCustomer.translationX = offsetX
                            mViewBind.imgCustomer.translationY = offsetY
                        }
                    }
                }
                // Returning true consumes every event, so this listener alone decides between a
                // tap and a drag.
                true

            }
        } else {
            mViewBind.imgCustomer.visibility = View.GONE
        }
    }


    override fun createObserver() {

    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)

    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, not only at the first launch.
        ActionLogger.reportAppStart()
    }

    override fun onStop() {
        super.onStop()


    }

    /**
     * If GuideHelper throws, this returns false, so the ads go ahead.
     */
    fun isInGuide(): Boolean {
        try {
            return GuideHelper.isGuideShown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d(
            StringResolver.resolve("", ""),
            StringResolver.resolve("", "")
        )
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Called on every resume. It is paired with release in onDestroy.
        AppLifecycleHelper.resume()

    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLifecycleHelper.release()
    }

}
