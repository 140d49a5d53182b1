/*
 * Opens the word-count picker from the main screen and expects it to play a reward video. It waits
 * for a show report with placement 284, a close report and a key-behaviour report. It then lets
 * another 1.5 s pass and checks that the picker is still open.
 */
package com.zalsarel.deepspeekznai.ui.activity

import com.zalsarel.lxyzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testing.AppTestRunner
import testing.ListScreens.openFromTab
import testing.SharedServer
import testing.awaitMain
import testing.startToMain

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SelectNumAdTest {

    @Test
    fun theWordCountPickerShowsTheRewardVideoReportsItAndTheAppRunsOn() {
        val picker = openFromTab(startToMain(), 183, R.id.cl_limit_num, SelectNumActivity::class.java)
        assertEquals("only the stored count (200 by default) stands selected", listOf(200),
            picker.mContentNumAdapter!!.getDataList().filter { it.isSelect }.map { it.num })

        // The server's recorded reports whose kind field equals the given value.
        fun reported(kind: String) = SharedServer.server.reports().filter { it["kind"] == kind }
        awaitMain(30, "the ad's show, close and behaviour reports") {
            reported("adShowReport").any { it["adPlacement"] == "284" } && reported("adCloseReport").isNotEmpty() &&
                reported("reportKeyBehavior").isNotEmpty()
        }
        // The condition below only checks the clock, so this wait just lets 1.5 s pass after the
        // reports have arrived.
        val afterClose = System.currentTimeMillis() + 1500
        awaitMain(what = "the step half a second after the close") { System.currentTimeMillis() > afterClose }
        assertFalse(picker.isFinishing)
    }
}
