/*
 * Hands the data URI of each incoming intent to DeepLinkHandler and then closes, both at creation
 * and when a new intent reaches a running instance. Any exception from the handler is only logged.
 * A null intent skips handling, but finish still runs either way. A touch also closes the
 * activity.
 */
package com.peltenia.video.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.vallaria.common.interfaces.NoDisplayActivity
import com.peltenia.video.utils.DeepLinkHandler
import strings.StringResolver

class LaunchHelperActivity : AppCompatActivity(), NoDisplayActivity {

    private val logTag = StringResolver.resolve("", "")

    private fun handleIntent(intent: Intent?) {
        LogUtils.e(logTag, StringResolver.resolve("", "") + intent)
        intent?.let {
            try {
                DeepLinkHandler.handleDeepLink(applicationContext, intent.data)
            } catch (e: Exception) {
                LogUtils.e(logTag, StringResolver.resolve("", "") + e)
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.e(logTag, StringResolver.resolve("", ""))
        handleIntent(intent)
    }

    /**
     * A running instance receives later links here rather than in onCreate, so both paths must
     * call handleIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.e(logTag, StringResolver.resolve("", ""))
        handleIntent(intent)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        finish()
        return super.onTouchEvent(event)
    }

}
