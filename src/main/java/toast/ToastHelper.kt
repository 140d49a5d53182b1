package toast

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

/**
 * App-wide toasts: a plain text toast, or the text put into the android:id/message view of a
 * custom layout chosen with setLayout, shown with the gravity chosen with setGravity.
 */
@SuppressLint("StaticFieldLeak")
object ToastHelper {
    /**
     * Until init sets the application, every show call is dropped.
     */
    private var app: Application? = null
    /**
     * -1 means no gravity was set, so the toast keeps its default position.
     */
    private var gravity: Int = -1
    /**
     * 0 means no custom layout, so a plain text toast is shown.
     */
    private var layoutId: Int = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    @JvmStatic
    fun setLayout(layoutId: Int) {
        this.layoutId = layoutId
    }

    // Shows the text in the layout set with setLayout (plain toast when none is set)
    @JvmStatic
    fun show(text: CharSequence?) {
        // Null or empty text shows nothing.
        if (text.isNullOrEmpty()) return
        showToast(text, layoutId)
    }

    // Shows a layout as it is, with no text
    @JvmStatic
    fun showLayout(layoutId: Int) {
        showToast(null, layoutId)
    }

    // Shows a plain text toast, whatever layout is set
    @JvmStatic
    fun showMessage(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        showToast(text, 0)
    }

    private fun showToast(text: CharSequence?, layout: Int) {
        val context = app ?: return
        // Posted to the main looper so any thread can call. gravity is read when the toast is
        // built, not when show was called.
        mainHandler.post {
            val toast: Toast
            if (layout != 0) {
                toast = Toast(context)
                val view = LayoutInflater.from(context).inflate(layout, null)
                // Text is set only if the layout has an android:id/message TextView; otherwise the
                // layout shows as inflated.
                if (text != null) view.findViewById<TextView>(android.R.id.message)?.text = text
                @Suppress("DEPRECATION")
                toast.view = view
                toast.duration = Toast.LENGTH_SHORT
            } else {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            }
            // Offsets are always 0; only the gravity is applied.
            if (gravity != -1) toast.setGravity(gravity, 0, 0)
            toast.show()
        }
    }
}
