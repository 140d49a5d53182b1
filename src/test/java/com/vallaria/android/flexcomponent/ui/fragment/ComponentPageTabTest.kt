/*
 * Checks the component-page tab on a fixed phone-size screen. From the main screen it taps the tab
 * view and waits for the tab's texts. It then taps the visible "查看全部" link and expects
 * FlexComponentActivity to show the second page's text. A second test opens the same page directly
 * through FlexComponentActivity.start with page id "2".
 */
package com.vallaria.android.flexcomponent.ui.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vallaria.android.flexcomponent.ui.activity.FlexComponentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testing.AppTestRunner
import testing.ListScreens.next
import testing.ListScreens.tap
import testing.ListScreens.texts
import testing.awaitMain
import testing.startToMain

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ComponentPageTabTest {

    /** The view on screen in [root] that shows [text]. */
    private fun shown(root: View, text: String): View? = when {
        // Hidden subtrees are skipped, so a match inside an invisible view is never returned.
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        // Depth-first search in child order, returning the first descendant that matches.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theTabShowsItsComponentsAndItsLinkOpensTheSecondPage() {
        val main = startToMain()
        awaitMain(what = "the component-page tab") { main.findViewById<View>(186) != null }
        tap(main.findViewById(186))
        val root = main.window.decorView
        awaitMain(what = "the tab's components") { texts(root).containsAll(listOf("每天一个AI小技巧，帮你更快上手。", "AI技巧合集")) }

        // Uses shown rather than a plain search, so a hidden view carrying the same text is not
        // tapped.
        tap(shown(root, "查看全部")!!)
        val page = next(FlexComponentActivity::class.java)
        awaitMain(what = "the second page") { "提问时说清目标、背景和想要的格式，回答会更贴切。" in texts(page.window.decorView) }
    }

    @Test
    fun thePageIdStartOpensThatPage() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        FlexComponentActivity.start(from, "2")
        // next fails the test unless the started activity is a FlexComponentActivity.
        val page = next(FlexComponentActivity::class.java)
        awaitMain(what = "the page") { "提问时说清目标、背景和想要的格式，回答会更贴切。" in texts(page.window.decorView) }
    }
}
