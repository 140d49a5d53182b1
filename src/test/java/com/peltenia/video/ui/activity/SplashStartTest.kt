package com.peltenia.video.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testing.AppTestRunner
import testing.awaitMain
import testing.startToMain

@RunWith(AppTestRunner::class)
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
}
