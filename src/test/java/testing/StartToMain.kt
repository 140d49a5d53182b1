package testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peltenia.video.ui.activity.MainActivity
import com.peltenia.video.ui.activity.SplashActivity
import com.zalsarel.lxyzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Taps the button of the latest dialog whose text is the string [label]. */
fun tapDialogButton(label: Int) {
    val dialog = ShadowDialog.getLatestDialog()
    // The label is resolved with the dialog's context and must equal the button's whole text.
    val text = dialog.context.getString(label)
    fun walk(v: View): Boolean =
        if (v is TextView && v.text.toString() == text) v.performClick()
        else v is ViewGroup && (0 until v.childCount).any { walk(v.getChildAt(it)) }
    assertTrue("no button $text", walk(dialog.window!!.decorView))
}

/** Starts the app from its launcher, agrees to the terms as a user would, and opens the MainActivity the splash starts. */
fun startToMain(): Activity {
    // Reading the property starts the server if AppTestRunner has not already started it.
    SharedServer.server
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    tapDialogButton(R.string.mind_clear_permission_grand)
    var next: Intent? = null
    // Waits up to 30 s; the first activity the splash starts must be MainActivity, or the
    // assertion fails.
    awaitMain(30, "MainActivity") { next = next ?: shadowOf(splash.application).nextStartedActivity; next != null }
    assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}
