/*
 * Two-step guide screen. The first frame shows on open. The next button fills the API key and
 * secret key views from LobsterHelper and swaps to the second frame. The finish button marks the
 * guide as not needed, opens the lobster home and closes this page.
 */
package com.zalsarel.lxyzs.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.zalsarel.lxyzs.helper.LobsterHelper
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.databinding.ActivityLobsterGuide2Binding
import com.peltenia.video.helper.GuideHelper

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * Second guide page: the set-up step, then the key step with the lobster's keys; finishing it
 * marks the guide as done and opens the lobster home.
 */
class LobsterGuide2Activity : BaseActivity1<BaseViewModel, ActivityLobsterGuide2Binding>() {

    override fun createObserver() {}

    override fun initView(savedInstanceState: Bundle?) {
        try {
            BarUtils.setStatusBarLightMode(this, true)
            BarUtils.transparentStatusBar(this)
            // This initial state is forced in code, whatever visibility the layout declares.
            mViewBind.fyGuide1.visibility = View.VISIBLE
            mViewBind.fyGuide2.visibility = View.GONE
            // One handler serves both buttons and branches on the clicked view.
            setOnclickNoRepeat(mViewBind.llNext, mViewBind.llFinish) {
                when (it) {
                    mViewBind.llNext -> {
                        // The keys are read at tap time, not when the page opens, so they show
                        // LobsterHelper's values at the moment the user reaches the second step.
                        mViewBind.tvApiKey.text = LobsterHelper.getInstance().getApiKey()
                        mViewBind.tvSecretKey.text = LobsterHelper.getInstance().getSecretKey()
                        mViewBind.fyGuide1.visibility = View.GONE
                        mViewBind.fyGuide2.visibility = View.VISIBLE
                    }
                    mViewBind.llFinish -> {
                        // The flag is set before navigating, so it is already stored when the home
                        // page starts.
                        GuideHelper.setGuideNeeded(false)
                        LobsterHomeActivity.startActivity(this@LobsterGuide2Activity)
                        finish()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while setting up the page is only printed, and the page stays open in
            // whatever state it reached.
            e.printStackTrace()
        }
    }

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, LobsterGuide2Activity::class.java))
        }
    }
}
