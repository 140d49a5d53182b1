/*
 * Drives SplashActivity from offline to online. With no active network it agrees in the dialog,
 * then restores the network, taps retry and expects MainActivity to be started. The network info
 * is read before it is cleared so the same value can be put back for the retry.
 */
package com.peltenia.video.ui.activity

import android.net.ConnectivityManager
import android.view.View
import com.zalsarel.lxyzs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppTestRunner
import testing.ListScreens.tap
import testing.awaitMain
import testing.tapDialogButton

/** In a process of its own: the app it starts has never been agreed to (see SplashStartTest). */
@RunWith(AppTestRunner::class)
class SplashOfflineConsentTest {

    @Test
    fun agreeingOfflineThenRetryingOnlineStartsTheAppAndReachesTheMainScreen() {
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The agreement happens while no network is active.
        tapDialogButton(R.string.mind_clear_permission_grand)

        connectivity.setActiveNetworkInfo(network)
        // The retry button is looked up in the most recent dialog, the one shown after agreeing.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_retry))

        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can still read
        // it in the assertion.
        awaitMain(30, "MainActivity") { shadowOf(splash.application).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash.application).nextStartedActivity.component!!.className)
    }
}
