/*
 * Hosts ClawMyFragment as this screen's content: initView makes the status bar transparent, then
 * puts a new fragment with empty arguments into R.id.container.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.ui.fragment.ClawMyFragment
import com.zalsarel.lxyzs.R
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.databinding.ActivityPrivateSettingBinding
import com.peltenia.video.viewmodel.state.MainViewModel

class ClawSettingActivity : BaseActivity1<MainViewModel, ActivityPrivateSettingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        try {
            BarUtils.transparentStatusBar(this)
            val settingFragment = ClawMyFragment()
            val bundle = Bundle()
            settingFragment.arguments = bundle
            // replace removes any fragment already in the container, so a second call still leaves
            // one ClawMyFragment there; commit schedules the change rather than running it at
            // once.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, settingFragment)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val TAG: String = "ClawSettingActivity"

        /**
         * Starts the activity with an empty extras bundle.
         */
        fun start(context: Context) {
            val intent = Intent(context, ClawSettingActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
