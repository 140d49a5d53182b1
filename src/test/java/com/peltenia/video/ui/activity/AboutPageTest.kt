/*
 * Drives the about page under Robolectric on a 411x891 dp screen. The test starts the app to its
 * main screen, opens the about activity from a tab and checks the app name and version text. It
 * then taps the logo five times to open the settings dialog and submits a code, opens the
 * third-party SDK web page and waits until its back button has a listener. Finally it checks that
 * the web content holds one child and closes both pages with their back buttons.
 */
package com.peltenia.video.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.peltenia.video.ui.widget.dialog.OpenAboutMySettingDialog
import com.zalsarel.lxyzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppTestRunner
import testing.ListScreens.next
import testing.ListScreens.tap
import testing.ListScreens.openFromTab
import testing.awaitMain
import testing.startToMain

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AboutPageTest {

    @Test
    fun showsNameAndVersionAndAWrongCodeUnlocksNothing() {
        val main = startToMain()
        val about = openFromTab(main, 185, R.id.cl_about_us, AboutActivity2::class.java)
        assertEquals(about.getString(R.string.app_name), about.findViewById<TextView>(R.id.tv_app_name).text.toString())
        assertTrue(about.findViewById<TextView>(R.id.tv_version_name).text.endsWith(about.getString(R.string.version_name)))

        repeat(5) { tap(about.findViewById(R.id.img_logo)) }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is OpenAboutMySettingDialog)
        dialog.findViewById<EditText>(R.id.edit_number).setText("123456")
        tap(dialog.findViewById(R.id.btn_true))
        // The dialog closes after confirming even with this code. The two mode rows staying GONE
        // is what shows that nothing was unlocked.
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, about.findViewById<View>(R.id.tv_mode).visibility)
        assertEquals(View.GONE, about.findViewById<View>(R.id.tv_clean_mode).visibility)

        tap(about.findViewById(R.id.tv_third_sdk))
        val web = next(WebActivity::class.java)
        awaitMain(what = "the web page") { web.findViewById<View>(R.id.img_back).hasOnClickListeners() }
        assertEquals(1, web.findViewById<ViewGroup>(R.id.webContent).childCount)
        tap(web.findViewById(R.id.img_back))
        assertTrue(web.isFinishing)

        tap(about.findViewById(R.id.img_back))
        assertTrue(about.isFinishing)
    }
}
