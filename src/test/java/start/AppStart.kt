package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.peltenia.video.utils.AppUtils2
import com.zalsarel.lxyzs.R
import testing.tapDialogButton
import java.io.File
import java.io.FileOutputStream

/**
 * The start (not a test): runs the app from its launcher under Robolectric against the stand-in
 * server (started before the app, see AppTestRunner), follows each activity the app starts, and
 * for each screen prints its visible texts and writes target/screens/NN-Name.png. Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * With -Dstart.agree=true it taps the consent dialog's agree button, as a user would; with
 * -Dstart.variant=A (or B) the app runs as a lobster build, whose manifest carries that lobster_variant.
 * It runs on a phone-sized screen.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {

    /**
     * The path is relative to the working directory the test runs in.
     */
    private val dir = File("target/screens").apply { mkdirs() }
    private var shot = 0

    @Test
    fun run() {
        System.getProperty("start.variant")?.let { variant ->
            // the meta-data a lobster build's manifest carries; YoYoApplication.onCreate has read (and AppUtils2 kept) the meta-data already
            val app = RuntimeEnvironment.getApplication()
            val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
            // metaData is null when the manifest carries none, so a new Bundle is made.
            info.metaData = (info.metaData ?: Bundle()).apply { putString("lobster_variant", variant) }
            AppUtils2.clearCache()
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.peltenia.video", "com.peltenia.video.ui.activity.SplashActivity")
        // setup() takes the activity through create, start and resume, as a launch would.
        var activity: Activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        // Lets splash delays and network answers land before the first screen is captured.
        settle()
        show(activity)
        val agree = System.getProperty("start.agree") == "true"
        // Without start.agree the dialog stays open, and only already started activities are
        // followed.
        ShadowDialog.getLatestDialog()?.let { dialog ->
            show(dialog)
            if (agree) tapDialogButton(R.string.mind_clear_permission_grand)
        }
        // At most ten further screens are followed.
        repeat(10) {
            settle()
            // This return is non-local: it ends run() as soon as no activity was started.
            val next = shadowOf(activity.application).nextStartedActivity ?: return
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
            settle()
            show(activity)
        }
    }

    private fun settle() {
        // Always spends the full 3 s, even when nothing is pending.
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper clock 50 ms so delayed posts fire; the sleep gives other
            // threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun show(activity: Activity) = show(activity.javaClass.simpleName, activity.window.decorView)

    private fun show(dialog: Dialog) = show("Dialog", dialog.window!!.decorView)

    private fun show(name: String, root: View) {
        val texts = ArrayList<String>()
        // Only texts on views a user can see, and never blank ones.
        collect(root) { if (it is TextView && it.isShown && it.text.isNotBlank()) texts += it.text.toString() }
        println("== screen ${++shot}: $name")
        texts.forEach { println("   $it") }
        // A view that was never laid out reports size 0, and createBitmap throws for 0, so a
        // phone-sized fallback is used.
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The two-digit number keeps files in screen order, as in 03-MainActivity.png; past 99 the
        // number gets wider.
        FileOutputStream(File(dir, "%02d-%s.png".format(shot, name))).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun collect(view: View, visit: (View) -> Unit) {
        visit(view)
        // Depth-first, each parent before its children.
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), visit)
    }
}
