package com.peltenia.video.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.r_2
import com.vallaria.common.interfaces.NoDisplayActivity
import com.peltenia.video.utils.DeepLinkHandler
import strings.StringResolver

class LaunchHelperActivity : AppCompatActivity(), NoDisplayActivity {

    private val logTag = StringResolver.resolve("", "")

    private fun handleIntent(intent: Intent?) {
        r_2.l(logTag, StringResolver.resolve("", "") + intent)
        intent?.let {
            try {
                DeepLinkHandler.instance.handleDeepLink(applicationContext, intent.data)
            } catch (e: Exception) {
                r_2.l(logTag, StringResolver.resolve("", "") + e)
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        r_2.l(logTag, StringResolver.resolve("", ""))
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        r_2.l(logTag, StringResolver.resolve("", ""))
        handleIntent(intent)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        finish()
        return super.onTouchEvent(event)
    }

}
