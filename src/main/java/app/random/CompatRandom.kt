package app.random

import base.BaseRandomFactory
import kotlin.random.Random
import random.ThreadLocalRandomImpl

open class CompatRandom : BaseRandomFactory() {
    // Thread-local random on API 34+ or when the SDK level cannot be read.
    override fun createRandom(): Random {
        val sdk = SdkInfo2.sdkVersion
        // A null level also takes the thread-local path, so builds whose level cannot be read
        // behave like API 34+.
        return if (sdk == null || sdk >= 34) {
            ThreadLocalRandomImpl()
        } else super.createRandom()
    }

    private object SdkInfo2 {
        // SDK_INT read by reflection; null when unavailable or not positive.
        val sdkVersion: Int? = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            clazz.getField("SDK_INT").get(null) as? Int
        } catch (t: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
