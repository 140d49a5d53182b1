package testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.TimeUnit

/** A user's moves through the app's screens and lists, for the tests of those screens. */
object ListScreens {

    /** Waits until the app starts a [cls] (passing over others, such as ad pages) and creates it as Android would. */
    fun <T : Activity> next(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        awaitMain(what = cls.simpleName) {
            // Every started intent read before the match is used up and lost; once found, the
            // intent is kept across rounds.
            intent = intent ?: generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Taps the bottom tab [tab] (its tab type), then, once it shows, its entry [entry], and creates the [cls] that starts. */
    fun <T : Activity> openFromTab(main: Activity, tab: Int, entry: Int, cls: Class<T>): T {
        tap(main.findViewById(tab))
        // The entry may show only after the tab's content has loaded.
        awaitMain(what = "the tab's entry") { main.findViewById<View>(entry)?.isShown == true }
        tap(main.findViewById(entry))
        return next(cls)
    }

    /** A tap on a view a user can see, a moment after the last tap (the app ignores repeats within half a second). */
    fun tap(view: View) {
        // Moves the looper clock 600 ms, past the half second in which the app ignores a repeat
        // tap.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        // Fails rather than clicking a view that is hidden or not laid out, which no user could
        // tap.
        assertTrue("$view is not on screen", view.isShown && view.width > 0 && view.height > 0)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Pauses [activity] while [away] runs on the screens started over it, then resumes it, as Android does. */
    fun away(activity: Activity, away: () -> Unit) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        away()
        // Calls Activity's hidden performResume(boolean, String) by reflection; if that signature
        // is not there, the call fails.
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
        ShadowLooper.idleMainLooper()
    }

    /** The texts shown in [root] (with [shownOnly] false, those of a view not on screen). */
    fun texts(root: View, shownOnly: Boolean = true): List<String> = when {
        // A hidden parent skips its whole subtree.
        shownOnly && !root.isShown -> emptyList()
        // Buttons and edit fields are TextViews too, so their texts are included.
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it), shownOnly) }
        else -> emptyList()
    }

    /** The text of the latest toast (the app's toast library puts it in a view of its own). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it, false).firstOrNull() }

    /** The rows the list has laid out, as the texts each shows. */
    fun rows(list: RecyclerView): List<List<String>> = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    /** Taps the view [id] in the laid-out row that shows [text]. */
    fun tapRow(list: RecyclerView, text: String, id: Int) {
        // The first row where some TextView's whole text equals [text]; a partial match does not
        // count.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
        assertNotNull("no row shows $text in ${rows(list)}", row)
        tap(row!!.findViewById(id))
    }
}
