/*
 * Sends a chat message and checks that it vibrates for 100 ms and that both rows are at 16sp.
 * Through the settings page it then picks the large font and switches vibration off. Back in the
 * chat, the existing rows must have grown to 18sp, and a second send must not vibrate at all.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.os.Vibrator
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalsarel.lxyzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVibrator
import testing.AppTestRunner
import testing.ListScreens.away
import testing.ListScreens.next
import testing.ListScreens.rows
import testing.ListScreens.tap
import testing.awaitMain
import testing.startToMain
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatSettingsTest {

    @Test
    fun thePickedSizeIsTheChatsWhenItComesBackAndWithVibrationOffASendDoesNotVibrate() {
        val main = startToMain()
        val messages = main.findViewById<RecyclerView>(R.id.rvMessages)
        var vibrated = 0L
        // Each send clears the vibrator record, then waits until the last row holds the echoed
        // question, then reads the total vibration time.
        fun send(question: String) {
            ShadowVibrator.reset()
            main.findViewById<EditText>(R.id.etInput).setText(question)
            tap(main.findViewById(R.id.btnSend))
            awaitMain(what = "the reply") { rows(messages).lastOrNull()?.any { "你的问题是：「$question」" in it } == true }
            // Advances the main looper clock by 50 × 20 ms = 1 s and sleeps 0.5 s of real time, so
            // that work posted after the reply, such as a vibration, has run before it is read.
            repeat(50) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(10) }
            vibrated = shadowOf(main.getSystemService(Vibrator::class.java)).milliseconds
        }
        fun sizes() = (0 until messages.childCount).map { messages.getChildAt(it).findViewById<TextView>(R.id.tvMessage).textSize }
        // Converts sp to pixels with the activity's display metrics, the unit that
        // TextView.textSize returns.
        fun sp(size: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, main.resources.displayMetrics)
        send("你好")
        assertEquals(100L, vibrated)
        // Both rows on screen, the question and its reply, start at 16sp.
        assertEquals(listOf(sp(16f), sp(16f)), sizes())

        away(main) {
            tap(main.findViewById(R.id.ivSettings))
            val settings = next(ChatSettingsActivity::class.java)
            tap(settings.findViewById(R.id.clFontSize))
            val fontSizes = next(FontSizeSettingsActivity::class.java)
            tap(fontSizes.findViewById(R.id.clLarge))
            // The font size page must close itself once a size is picked, leaving the settings
            // page in front for the vibration switch.
            awaitMain(what = "the font size page to close") { fontSizes.isFinishing }
            tap(settings.findViewById(R.id.clVibration))
            assertFalse(settings.findViewById<SwitchCompat>(R.id.switchVibration).isChecked)
            settings.finish()
        }
        assertEquals(listOf(sp(18f), sp(18f)), sizes())

        send("在吗")
        assertEquals(0L, vibrated)
    }
}
