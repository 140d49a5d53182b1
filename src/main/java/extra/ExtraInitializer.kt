package extra

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Early set-up that KvStore relies on: MMKV's storage.
 */
object ExtraInitializer {
    /**
     * Call before KvStore's first use, since MMKV needs initialize before any instance.
     */
    fun init(context: Context) {
        MMKV.initialize(context)
    }
}
