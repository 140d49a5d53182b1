package app.adapter.diff

import android.view.View

/**
 * Listener for view attach/detach.
 */
interface ViewLifecycleListener {
    fun onViewAttached(view: View)
    fun onViewDetached(view: View)
}
