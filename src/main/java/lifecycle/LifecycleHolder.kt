package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A lifecycle of its own for a view that lives outside an activity (a floating window).
 */
class LifecycleHolder : LifecycleOwner {
    /**
     * The registry starts INITIALIZED, so observers get no events until resume.
     */
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    /**
     * Jumping to RESUMED makes the registry dispatch ON_CREATE, ON_START and ON_RESUME in order.
     */
    fun resume() {
        registry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * Dispatches the down events through ON_DESTROY.
     */
    fun release() {
        registry.currentState = Lifecycle.State.DESTROYED
    }
}
