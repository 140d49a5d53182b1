package com.peltenia.video.app.util

import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.data.model.bean.ReportBehaviorBean

/**
 * Counts the user's key actions by type (KvStore) and posts each one as a behaviour report
 * (EventViewModel.reportBehaviorEvent, as AdHelper does).
 */
object ActionLogger {
    private const val KEY_COUNT = "action_logger_count_"
    private const val KEY_RECORD_TIME = "action_logger_record_time"
    private const val TYPE_APP_START = 1
    private const val TYPE_BACKGROUND = 2

    @JvmStatic
    @JvmOverloads
    fun logAction(type: Int, report: Boolean = true) {
        // Each type has its own counter under KEY_COUNT + type, starting at 1. For example, the
        // third app start stores and reports 3.
        val count = KvStore.getIntOrDefault(KEY_COUNT + type, 0) + 1
        KvStore.putInt(KEY_COUNT + type, count)
        // The count still goes up when report is false; only the post is skipped.
        if (report) {
            getEventViewModel().reportBehaviorEvent.postValue(
                ReportBehaviorBean(type, count.toString(), System.currentTimeMillis().toString(), "")
            )
        }
    }

    // Marks the start of the user's session (splash done)
    @JvmStatic
    fun record() {
        KvStore.putLong(KEY_RECORD_TIME, System.currentTimeMillis())
    }

    @JvmStatic
    fun reportAppStart() {
        logAction(TYPE_APP_START)
    }

    @JvmStatic
    fun reportBackground() {
        logAction(TYPE_BACKGROUND)
    }
}
