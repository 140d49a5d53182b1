/*
 * Holds the pieces used to diff a BaseQuickAdapter's list: an update callback bound to the adapter
 * and an executor that posts work to the main looper. Construction only wires these fields; no
 * method here runs a diff or notifies listeners.
 */
package diff

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncDiffer<T>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val config: AsyncDifferConfig<T>
) {

    private val listUpdateCallback: ListUpdateCallback

    private val mainThreadExecutor: Executor

    private var backgroundExecutor: Executor

    private val listeners = CopyOnWriteArrayList<Any>()

    init {
        listUpdateCallback = BrvahListUpdateCallback(adapter)
        mainThreadExecutor = MainThreadExecutor()
        backgroundExecutor =
            if (config.mainThreadExecutor != null) {
                config.mainThreadExecutor
            } else {
                mainThreadExecutor
            }
    }

    /**
     * Posts each command to a Handler on the main Looper, so it runs later on the UI thread even
     * when called from that thread.
     */
    private class MainThreadExecutor : Executor {
        private val mHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mHandler.post(command)
        }

    }

}
