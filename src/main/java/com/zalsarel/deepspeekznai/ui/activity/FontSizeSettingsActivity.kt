/*
 * Lets the user choose small, medium or large text through SettingsManager. onCreate shows the
 * stored size as a check mark; tapping a row saves the new size, moves the check and closes the
 * screen after a short delay. The main-thread handler holds that delayed close, and onDestroy
 * clears it.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.util.SettingsManager
import com.peltenia.video.databinding.ActivityFontSizeSettingsBinding

class FontSizeSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFontSizeSettingsBinding
    /**
     * Bound to the main looper so the delayed finish runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.transparentStatusBar(this)
        binding = ActivityFontSizeSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initFontSize()
        setClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending delayed finish so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    private fun setClickListeners() {
        binding.ivBack.setOnClickListener { finish() }

        binding.clSmall.setOnClickListener {
            selectFontSize(SettingsManager.FontSize.SMALL)
        }

        binding.clMedium.setOnClickListener {
            selectFontSize(SettingsManager.FontSize.MEDIUM)
        }

        binding.clLarge.setOnClickListener {
            selectFontSize(SettingsManager.FontSize.LARGE)
        }
    }

    /**
     * For example, tapping clLarge saves LARGE, shows only ivLargeCheck and calls finish 200 ms
     * later; each tap posts its own delayed finish.
     */
    private fun selectFontSize(fontSize: SettingsManager.FontSize) {
        SettingsManager.setFontSize(fontSize)
        updateSizeIcons(fontSize)

        // 延迟关闭页面
        handler.postDelayed({
            finish()
        }, 200)
    }

    private fun initFontSize() {
        val currentSize = SettingsManager.getFontSize()
        updateSizeIcons(currentSize)
    }

    private fun updateSizeIcons(selectedSize: SettingsManager.FontSize) {
        // The matching row's check is shown and the other two are set to GONE.
        binding.ivSmallCheck.visibility = if (selectedSize == SettingsManager.FontSize.SMALL) View.VISIBLE else View.GONE
        binding.ivMediumCheck.visibility = if (selectedSize == SettingsManager.FontSize.MEDIUM) View.VISIBLE else View.GONE
        binding.ivLargeCheck.visibility = if (selectedSize == SettingsManager.FontSize.LARGE) View.VISIBLE else View.GONE
    }
}
