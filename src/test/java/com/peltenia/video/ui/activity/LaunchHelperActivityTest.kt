/*
 * Checks how the helper activity handles view links. Each test resolves a browsable ACTION_VIEW
 * intent, builds the helper with it and compares DeviceStateHelper.lastSyncTime before and after.
 * A hierarchical link must change that time and a link without a hierarchical part must leave it
 * unchanged. In both cases the helper finishes without starting another activity.
 */
package com.peltenia.video.ui.activity

import android.content.Intent
import android.net.Uri
import app.config2.DeviceStateHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppTestRunner

@RunWith(AppTestRunner::class)
class LaunchHelperActivityTest {

    /** Opens [link] as the system would: the manifest's yoyo:// filter picks the helper. */
    private fun open(link: String): LaunchHelperActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        // Fails at once if the package manager would route the link to another activity, so the
        // tests go through the same resolution the system uses for a browsable link.
        assertEquals(LaunchHelperActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(LaunchHelperActivity::class.java, intent).setup().get()
    }

    @Test
    fun aLinkIsParsedAndTheHelperFinishes() {
        val before = DeviceStateHelper.lastSyncTime
        // the link's empty query part is the parameter DeepLinkHandler looks for (its hidden name and value read as "")
        val helper = open("yoyo://open?&count=3")
        assertNotEquals(before, DeviceStateHelper.lastSyncTime)
        assertTrue(helper.isFinishing)
        assertNull(shadowOf(helper.application).nextStartedActivity)
    }

    @Test
    fun aLinkWithoutAHierarchicalPartIsRefused() {
        val before = DeviceStateHelper.lastSyncTime
        // yoyo:open is an opaque URI with no query part, so the helper must finish and leave the
        // sync time as it was.
        val helper = open("yoyo:open")
        assertEquals(before, DeviceStateHelper.lastSyncTime)
        assertTrue(helper.isFinishing)
        assertNull(shadowOf(helper.application).nextStartedActivity)
    }
}
