/*
 * Brings the app up to its main activity and then waits until the main window's texts include all
 * four tab labels.
 */
package com.peltenia.video.ui.activity

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testing.AppTestRunner
import testing.ListScreens.texts
import testing.awaitMain
import testing.startToMain

@RunWith(AppTestRunner::class)
class SplashStartTest {

    @Test
    fun agreeingLeadsThroughLoginAndTabConfigToTheFourTabs() {
        val main = startToMain()

        awaitMain(what = "the tabs") { texts(main.window.decorView).containsAll(listOf("AI问答", "AI写作", "AI绘画", "我的")) }
    }
}
