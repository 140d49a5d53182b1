/*
 * Bundles the executors and the item callback that a differ needs. Builder.build fills a missing
 * background executor with one two-thread pool shared by every config in the process. That pool is
 * created lazily under a lock, so concurrent builds create only one. The main-thread executor
 * stays null unless set.
 */
package diff

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig<T>(
    @field:RestrictTo(
        RestrictTo.Scope.LIBRARY
    ) val mainThreadExecutor: Executor?,
    private val backgroundThreadExecutor: Executor,
    private val diffCallback: DiffUtil.ItemCallback<T>
) {
    /**
     * Builder class for [AsyncDifferConfig].
     *
     * @param <T> Type of items in the lists, and being compared.
     */
    class Builder<T>(private val mDiffCallback: DiffUtil.ItemCallback<T>) {
        private var mainThreadExecutor: Executor? = null
        private var backgroundThreadExecutor: Executor? = null

        /**
         * Creates an [AsyncDifferConfig] with the given parameters.
         *
         * @return A new AsyncDifferConfig.
         */
        fun build(): AsyncDifferConfig<T> {
            if (backgroundThreadExecutor == null) {
                synchronized(lock) {
                    // Checked again inside the lock, so a thread that waited on it reuses the pool
                    // the first thread created.
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = defaultExecutor
            }
            return AsyncDifferConfig(
                mainThreadExecutor,
                backgroundThreadExecutor!!,
                mDiffCallback
            )
        }

        companion object {
            /**
             * Process-wide pool that no shown code shuts down, so its threads outlive any single
             * config.
             */
            private var defaultExecutor: Executor? = null
            private val lock = Any()
        }

    }
}
