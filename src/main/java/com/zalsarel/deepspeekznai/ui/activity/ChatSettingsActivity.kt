/*
 * Settings screen that opens the font-size screen and toggles vibration, saving the switch through
 * SettingsManager and giving a short vibration when it is turned on.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.util.SettingsManager
import com.zalsarel.deepspeekznai.util.VibrationHelper
import com.peltenia.video.databinding.ActivityChatSettingsBinding

class ChatSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChatSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        binding = ActivityChatSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initSwitch runs before setClickListeners, so loading the saved value does not trigger
        // the listener, which would save the value again and vibrate.
        initSwitch()
        setClickListeners()
    }

    private fun initSwitch() {
        binding.switchVibration.isChecked = SettingsManager.isVibrationEnabled()
    }

    private fun setClickListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 字体大小设置点击事件
        binding.clFontSize.setOnClickListener {
            startActivity(Intent(this, FontSizeSettingsActivity::class.java))
        }

        // 震动开关监听
        binding.switchVibration.setOnCheckedChangeListener { _, isChecked ->
            SettingsManager.setVibrationEnabled(isChecked)
            if (isChecked) {
                // 开启震动时，立即提供反馈
                VibrationHelper.vibrateShort(this)
            }
        }

        // 点击整个震动行也可以切换开关
        binding.clVibration.setOnClickListener {
            // Flipping isChecked fires the switch's listener, so tapping the row saves the setting
            // and vibrates just as a tap on the switch does.
            binding.switchVibration.isChecked = !binding.switchVibration.isChecked
        }
    }
}
