/*
 * Keeps guide state in two places: an in-memory flag for the current process, and a KvStore
 * boolean that isGuideNeeded reads back negated. If nothing is stored, the guide counts as needed,
 * and a read error counts as not needed.
 */
package com.peltenia.video.helper

import com.peltenia.video.app.util.KvStore
import kotlin.LazyThreadSafetyMode
import strings.StringResolver

class GuideHelper {

    companion object {

        @JvmField
        val TAG = StringResolver.decode("af2133661af7337e", "7f2bbc6aeae85548")

        private val instance: GuideHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GuideHelper() }

        /**
         * Not persisted, so it starts false in every new process.
         */
        var guideShown: Boolean = false

        fun isGuideShown(): Boolean = guideShown

        fun isGuideNeeded(): Boolean {
            return try {
                // A missing entry reads as false and so means the guide is needed, while a stored
                // true means it is not.
                !KvStore.getBooleanOrDefault(StringResolver.decode("1fd58c2020eb2834", "8790f0b0333da49d"), false)

            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * needShow may be null and is passed to KvStore as is.
         */
        fun setGuideNeeded(needShow: Boolean?) {
            try {
                KvStore.putObject(StringResolver.decode("a9e8778c63a3f26f", "43b875b33f0726ad"), needShow)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
