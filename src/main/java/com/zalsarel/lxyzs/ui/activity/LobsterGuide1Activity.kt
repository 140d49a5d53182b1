/*
 * Shows the first guide screen. initView sets a light, transparent status bar and wires the start
 * button, which opens LobsterGuide2Activity and finishes this one so back does not return here.
 * Each setup step sits inside a try/catch that only prints the stack trace, so a failure leaves
 * the screen partly set up rather than crashing. showAd looks up an ad config by location and
 * shows it through AdHelper. TAG is shared with AdShowListener's logs.
 */
package com.zalsarel.lxyzs.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.vallaria.common.utils.YLog
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.databinding.ActivityLobsterGuide1Binding
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AdHelper

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class LobsterGuide1Activity : BaseActivity1<BaseViewModel, ActivityLobsterGuide1Binding>() {

    override fun createObserver() {}

    override fun initView(savedInstanceState: Bundle?) {
        try {
            BarUtils.setStatusBarLightMode(this, true)
            BarUtils.transparentStatusBar(this)
            initListeners()
            initData()
            initClicks()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initClicks() {
        try {
            setOnclickNoRepeat(mViewBind.tvStart) {
                // Runs the navigation only when the click came from the start button.
                if (it == mViewBind.tvStart) {
                    LobsterGuide2Activity.startActivity(this@LobsterGuide1Activity)
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initListeners() {
        mViewBind.run {
            setOnclickNoRepeat {
            }
        }
    }

    private fun initData() {}

    /**
     * Shows an ad only when a config exists for the location and its adId is above 0, and logs the
     * reason otherwise. AdHelper receives the config's adPlace, while AdShowListener gets the
     * requested AdPlace, so its logs show the location that was asked for. Any exception is
     * printed and swallowed.
     */
    fun showAd(AdPlace: Int) {
        try {
            val adConfigBean = AdConfigManager.getInstance().getAdConfigByLocation(AdPlace)
            if (adConfigBean != null) {
                if (adConfigBean.adId > 0) {
                    AdHelper.showAdByPlace(this, adConfigBean.adPlace, AdShowListener(AdPlace))
                } else {
                    YLog.i(TAG, " showAd adConfigBean.adId < 0")
                }
            } else {
                YLog.i(TAG, " showAd adConfigBean == null")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val TAG = "LobsterGuide1Activity"
        /**
         * Starts the screen with a plain intent and no extras.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, LobsterGuide1Activity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
}
