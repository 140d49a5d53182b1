package app.animation

import android.view.View

/**
 * Animation strategy interface
 */
fun interface ViewAnimation {
    fun animate(view: View)
}
