/*
 * Builds the splash activity, taps the cancel button of its dialog and expects the app to ask for
 * System.exit with status 0.
 */
package com.peltenia.video.ui.activity

import com.zalsarel.lxyzs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testing.AppTestRunner
import testing.tapDialogButton
import java.security.Permission

/** In a process of its own: the app it starts has never been agreed to (see SplashStartTest). */
@RunWith(AppTestRunner::class)
class SplashRefusalTest {

    @Test
    fun refusingEndsTheApp() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var status: Int? = null
        // This manager allows every permission but turns each exit into a SecurityException after
        // recording the status, so the test JVM keeps running.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit $code")
            }
        })
        try {
            tapDialogButton(R.string.mind_clear_permission_cancel)
        } catch (e: SecurityException) {
            // System.exit stopped here
        } finally {
            // Removed in finally so that no later code inherits the exit trap.
            System.setSecurityManager(null)
        }
        assertEquals(0, status)
    }
}
