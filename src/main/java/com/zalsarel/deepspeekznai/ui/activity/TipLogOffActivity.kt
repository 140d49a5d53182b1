/*
 * Shows a screen the user cannot leave except by quitting the app. It sets a light, transparent
 * status bar and wires the button to exit. The back key does nothing, and an intent delivered
 * later can replace the shown text with its "tips" extra.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.databinding.ActivityTipsLogOffBinding
import com.peltenia.video.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 帐号已注销页面
 */
class TipLogOffActivity : BaseActivity1<MainViewModel, ActivityTipsLogOffBinding>() {
    /**
     * The button's only action is AppUtils.exitApp(); the screen offers no other way out.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        setOnclick(mViewBind.tvBtn) {
            AppUtils.exitApp()
        }
    }

    /**
     * onNewIntent runs only when an intent reaches an instance that is already running. initView
     * reads no extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            if(intent == null){
                return
            }
            val tipsStrs = intent.getStringExtra("tips")
            // A null or empty "tips" extra leaves the current text as it is.
            if (!TextUtils.isEmpty(tipsStrs)) {
                mViewBind?.tvText?.setText(tipsStrs)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The body is empty and does not call super, so pressing back neither finishes this activity
     * nor leaves it.
     */
    override fun onBackPressed() {
    }
}
