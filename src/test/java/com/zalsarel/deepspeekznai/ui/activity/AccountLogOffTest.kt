/*
 * Brings the app to its main screen, waits for a VIP token and opens the log-off page directly.
 * Tapping continue without the agree checkbox must show no confirmation dialog and must leave the
 * token known to the server. With the checkbox ticked, the dialog's log-off button must lead to
 * the notice page, and afterwards the server must no longer know the token.
 */
package com.zalsarel.deepspeekznai.ui.activity

import com.zalsarel.deepspeekznai.ui.dialog.AccountLogOffDialog
import com.zalsarel.lxyzs.R
import com.zennoro.android.module.vip.YoyoVipSDK
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppTestRunner
import testing.ListScreens.next
import testing.ListScreens.tap
import testing.SharedServer
import testing.awaitMain
import testing.startToMain

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountLogOffTest {

    @Test
    fun needsTheCheckboxThenDeletesTheUserAndShowsTheNotice() {
        val main = startToMain()
        awaitMain(what = "the VIP visitor login") { YoyoVipSDK.getToken().isNotEmpty() }
        // Kept so the server can be asked at both points whether this token still exists.
        val token = YoyoVipSDK.getToken()
        // The My tab starts it once signed in; sign-in here runs through stand-ins that always cancel.
        AccountLogOffActivity.start(main)
        val logOff = next(AccountLogOffActivity::class.java)

        tap(logOff.findViewById(R.id.tv_logout_continue))
        assertFalse(ShadowDialog.getLatestDialog() is AccountLogOffDialog)
        assertTrue(SharedServer.server.knowsVipToken(token))

        tap(logOff.findViewById(R.id.checkbox_agree))
        tap(logOff.findViewById(R.id.tv_logout_continue))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is AccountLogOffDialog)
        tap(dialog.findViewById(R.id.tv_logoff))

        next(TipLogOffActivity::class.java)
        assertFalse(SharedServer.server.knowsVipToken(token))
    }
}
