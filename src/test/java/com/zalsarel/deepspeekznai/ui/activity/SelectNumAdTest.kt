package com.zalsarel.deepspeekznai.ui.activity

import android.view.View
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.peltenia.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppTestRunner
import testing.SharedServer
import testing.awaitMain
import testing.startToMain

@RunWith(AppTestRunner::class)
class SelectNumAdTest {

    @Test
    fun theWordCountPickerShowsTheRewardVideoReportsItAndTheAppRunsOn() {
        val main = startToMain()
        val bottom = main.findViewById<BottomNavigationViewEx>(R.id.mainBottom)
        awaitMain(what = "the tabs") { bottom.menu.size() > 0 }
        val writing = (0 until bottom.menu.size()).map { bottom.menu.getItem(it) }.first { it.title == "AI写作" }
        bottom.findViewById<View>(writing.itemId).performClick()
        awaitMain(what = "the writing tab") { main.findViewById<View>(R.id.cl_limit_num)?.isShown == true }
        main.findViewById<View>(R.id.cl_limit_num).performClick()

        val next = shadowOf(main.application).nextStartedActivity
        assertEquals(SelectNumActivity::class.java.name, next.component!!.className)
        val picker = Robolectric.buildActivity(SelectNumActivity::class.java, next).setup().get()

        fun reported(kind: String) = SharedServer.server.reports().filter { it["kind"] == kind }
        awaitMain(30, "the ad's show, close and behaviour reports") {
            reported("adShowReport").any { it["adPlacement"] == "284" } && reported("adCloseReport").isNotEmpty() &&
                reported("reportKeyBehavior").isNotEmpty()
        }
        val afterClose = System.currentTimeMillis() + 1500
        awaitMain(what = "the step half a second after the close") { System.currentTimeMillis() > afterClose }
        assertFalse(picker.isFinishing)
    }
}
