/*
 * Shows a static about screen; its only setup switches the status bar to light mode and makes it
 * transparent over the layout.
 */
package com.peltenia.video.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.databinding.ActivityAbout2Binding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AboutActivity2 : BaseActivity1<BaseViewModel, ActivityAbout2Binding>() {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
    }
}
