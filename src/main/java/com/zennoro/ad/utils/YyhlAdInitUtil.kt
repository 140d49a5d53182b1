/*
 * Creates one shared instance lazily, synchronized on first access.
 */
package com.zennoro.ad.utils

class YyhlAdInitUtil {

    companion object {

        val instance: YyhlAdInitUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            YyhlAdInitUtil()
        }
    }

}
