/*
 * Opens the free-trial page from the My tab and the points centre directly, and compares each list
 * with what the server returns. Each list has two rows: the first shows remaining counts of 10 and
 * 5, the second 0 and 0.
 */
package com.zalsarel.deepspeekznai.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.zalsarel.lxyzs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testing.AppTestRunner
import testing.ListScreens.next
import testing.ListScreens.rows
import testing.ListScreens.openFromTab
import testing.awaitMain
import testing.startToMain

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FreeAndPointCenterTest {

    @Test
    fun theMyTabsFreeTrialAndPointsCentreShowTheServersFunctionsBarTheFirstOfType3() {
        val main = startToMain()
        val free = openFromTab(main, 185, R.id.cl_free, FreeActivity::class.java).findViewById<RecyclerView>(R.id.rv)
        awaitMain(what = "the free-trial rows") { free.childCount == 2 }
        // rows gives each row's texts in order, so both the function name and its remaining-count
        // text (剩余次数, remaining uses) are compared.
        assertEquals(listOf(listOf("AI问答", "剩余次数：10"), listOf("AI写作", "剩余次数：5")), rows(free))

        // The My tab's entry shows only to VIP users (no one is, here); the quota answers 9006 open it the same way.
        PointCenterActivity.start(main)
        val points = next(PointCenterActivity::class.java).findViewById<RecyclerView>(R.id.rv)
        awaitMain(what = "the points-centre rows") { points.childCount == 2 }
        assertEquals(listOf(listOf("AI问答", "剩余次数：0"), listOf("AI写作", "剩余次数：0")), rows(points))
    }
}
