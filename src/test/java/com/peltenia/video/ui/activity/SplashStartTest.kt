package com.peltenia.video.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalsarel.lxyzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.awaitMain
import testing.startToMain
import testing.tapDialogButton
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    private fun texts(root: View): List<String> {
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) found += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    @Test
    fun agreeingLeadsThroughLoginAndTabConfigToTheFourTabs() {
        val main = startToMain()

        awaitMain(what = "the tabs") { texts(main.window.decorView).containsAll(listOf("AI问答", "AI写作", "AI绘画", "我的")) }
    }

    @Test
    fun refusingEndsTheApp() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var status: Int? = null
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit $code")
            }
        })
        try {
            tapDialogButton(R.string.mind_clear_permission_cancel)
        } catch (e: SecurityException) {
            // System.exit stopped here
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(0, status)
    }
}
