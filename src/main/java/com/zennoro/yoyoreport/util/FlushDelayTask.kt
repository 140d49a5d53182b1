/*
 * Flushes the realtime reporter and then the batch reporter; the batch flush starts only after the
 * realtime call returns.
 */
package com.zennoro.yoyoreport.util

internal class FlushDelayTask(
    private val owner: YReporter

) {
    suspend fun run() {
        // 两个队列依次处理，每个最多 3000ms
        owner.getRealtimeReporter().flushWithTimeout(3000L)
        owner.getBatchReporter().flushWithTimeout(3000L)
    }
}
