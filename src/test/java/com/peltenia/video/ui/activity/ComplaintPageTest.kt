/*
 * Drives the app to its main screen and opens the complaint page from a tab. It waits for the six
 * tags, picks the first one and then taps the title text without typing a description. The server
 * must then have received no complaint, and the page must still be open.
 */
package com.peltenia.video.ui.activity

import com.zalsarel.lxyzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testing.AppTestRunner
import testing.ListScreens.tap
import testing.SharedServer
import testing.ListScreens.openFromTab
import testing.awaitMain
import testing.startToMain

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ComplaintPageTest {

    @Test
    fun opensAndRefusesASubmitWithoutADescription() {
        val main = startToMain()
        val complaint = openFromTab(main, 185, R.id.cl_feedback, ComplaintActivity::class.java)
        val tags = complaint.mViewBind.imageList
        awaitMain(what = "the tags") { tags.childCount == 6 }
        tap(tags.getChildAt(0))

        tap(complaint.mViewBind.titleText)
        Thread.sleep(1000) // time for a request, were one sent
        assertEquals(0, SharedServer.server.complaintCount())
        assertFalse(complaint.isFinishing)
    }
}
