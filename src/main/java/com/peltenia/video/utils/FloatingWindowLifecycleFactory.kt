/*
 * Singleton factory function that builds a new LifecycleHolder on each invocation.
 */
package com.peltenia.video.utils

import lifecycle.LifecycleHolder

object FloatingWindowLifecycleFactory : () -> LifecycleHolder {
    override fun invoke(): LifecycleHolder {
        return LifecycleHolder()
    }
}
