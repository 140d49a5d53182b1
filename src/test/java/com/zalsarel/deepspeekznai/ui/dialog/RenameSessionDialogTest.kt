/*
 * Shows RenameSessionDialog over a bare AppCompatActivity with the old title 旧标题 and tests its
 * confirm button. A padded name is trimmed, handed to the listener once and closes the dialog. A
 * blank name reaches no listener and leaves the dialog shown.
 */
package com.zalsarel.deepspeekznai.ui.dialog

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.peltenia.video.R
import com.peltenia.video.databinding.DialogRenameSessionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RenameSessionDialogTest {

    private fun showDialog(onName: (String) -> Unit): Pair<RenameSessionDialog, DialogRenameSessionBinding> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so it is already in place when the activity and then the
        // dialog create their views.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = RenameSessionDialog.newInstance("旧标题").setOnConfirmListener(onName)
        dialog.showDialog(activity.supportFragmentManager, "rename")
        // Runs the pending fragment transaction so the dialog's view exists for requireView.
        ShadowLooper.idleMainLooper()
        return dialog to DialogRenameSessionBinding.bind(dialog.requireView())
    }

    @Test
    fun confirmHandsOnTheTrimmedNewName() {
        val names = mutableListOf<String>()
        val (dialog, binding) = showDialog { names += it }
        assertEquals("旧标题", binding.etSessionName.text.toString())
        // The counter shows the old title's length: 旧标题 has three characters.
        assertEquals("3", binding.tvCharCount.text.toString())

        binding.etSessionName.setText("  新的名字 ")
        binding.btnConfirm.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("新的名字"), names)
        // isAdded being false shows that the dialog dismissed itself after a valid name.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun anEmptyNameIsNotHandedOnAndTheDialogStays() {
        val names = mutableListOf<String>()
        val (dialog, binding) = showDialog { names += it }
        binding.etSessionName.setText("   ")
        binding.btnConfirm.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(names.isEmpty())
        assertTrue(dialog.isAdded)
    }
}
