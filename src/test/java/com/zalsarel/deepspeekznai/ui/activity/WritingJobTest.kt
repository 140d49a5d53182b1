/*
 * Walks the writing flow from start to end. On the word-count and audience pickers it adds custom
 * values through the 自定义 (custom) row, selects them and saves. The main screen must then show both
 * values, and creating a text must open the writing page with output that names the audience.
 * Finally it opens the history, selects the new entry in manage mode, deletes it and waits for the
 * empty view.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalsarel.lxyzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppTestRunner
import testing.ListScreens.next
import testing.ListScreens.rows
import testing.ListScreens.tap
import testing.ListScreens.tapRow
import testing.ListScreens.toast
import testing.ListScreens.openFromTab
import testing.awaitMain
import testing.startToMain

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WritingJobTest {

    /** Adds [text] through the list's "自定义" row and its dialog. */
    private fun addCustom(list: RecyclerView, input: Int, text: String) {
        tapRow(list, "自定义", R.id.cl_content)
        // The row tap opens a dialog, so the latest dialog shown is the one to fill in.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(input).setText(text)
        tap(dialog.findViewById(R.id.tv_save))
    }

    @Test
    fun countAndAudienceAreAddedAndPickedTheTextIsWrittenAndItsHistoryDeleted() {
        val main = startToMain()
        val nums = openFromTab(main, 183, R.id.cl_limit_num, SelectNumActivity::class.java)
        val numList = nums.findViewById<RecyclerView>(R.id.rv)
        // 1000 is already in the list, so adding it again must fail with the duplicate toast
        // (添加失败，可能存在重复, adding failed, it may be a duplicate).
        addCustom(numList, R.id.et_note, "1000")
        assertEquals("添加失败，可能存在重复", toast())
        // 1500 is new, so it is added and can then be found and selected by its text.
        addCustom(numList, R.id.et_note, "1500")
        tapRow(numList, "1500", R.id.cl_content)
        tap(nums.findViewById(R.id.tv_save))
        // Saving closes the picker, and the main screen's texts checked below show the choice it
        // handed back.
        assertTrue(nums.isFinishing)

        tap(main.findViewById(R.id.cl_target))
        val targets = next(SelectTargetActivity::class.java)
        val targetList = targets.findViewById<RecyclerView>(R.id.rv)
        addCustom(targetList, R.id.et_note, "程序员")
        tapRow(targetList, "程序员", R.id.cl_content)
        tap(targets.findViewById(R.id.tv_save))
        assertTrue(targets.isFinishing)

        assertEquals("1500", main.findViewById<TextView>(R.id.tv_content_num).text.toString())
        assertEquals("程序员", main.findViewById<TextView>(R.id.tv_target).text.toString())
        main.findViewById<EditText>(R.id.et_title).setText("我的家乡")
        main.findViewById<EditText>(R.id.et_content).setText("写家乡的四季变化")
        tap(main.findViewById(R.id.tv_create))
        val writing = next(ZnAiWrittingActivity::class.java)
        awaitMain(what = "the written text") {
            // The written text must mention the chosen audience (这篇文章写给程序员, this article is
            // written for programmers).
            writing.findViewById<TextView>(R.id.tv_content).text.toString().contains("这篇文章写给程序员")
        }

        tap(main.findViewById(R.id.tv_history))
        val history = next(WPHistoryActivity::class.java)
        val historyList = history.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain(what = "the history row") { rows(historyList).any { "我的家乡" in it } }
        tap(history.findViewById(R.id.tv_manage))
        tapRow(historyList, "我的家乡", R.id.cl_root)
        tap(history.findViewById(R.id.tv_delete))
        // The empty view showing and no rows remaining together confirm that the delete reached
        // the list.
        awaitMain(what = "the emptied history") { history.findViewById<View>(R.id.ll_empty).isShown }
        assertEquals(emptyList<Any>(), rows(historyList))
    }
}
