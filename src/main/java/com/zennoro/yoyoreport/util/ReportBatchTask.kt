/*
 * Uploads one batch through the queue reporter and hands the batch to the failure handler on any
 * exception.
 */
package com.zennoro.yoyoreport.util

import com.zennoro.yoyoreport.bean.YoYoTrackingEvent

internal class ReportBatchTask(
    private val reporter: YReporter.QueueReporter,
    private val batch: List<YoYoTrackingEvent>
) {
    suspend fun run() {
        try {
            reporter.uploadBatch(batch)
        } catch (e: Exception) {
            e.printStackTrace()
            reporter.handleBatchFailure(batch)
        } finally {
            // Runs in finally, so a 50-event batch lowers the in-flight count by 50 whether the
            // upload succeeds or fails.
            reporter.getInFlightCount().addAndGet(-batch.size)
        }
    }
}
