/*
 * Clears all experiments and cached data while holding the manager's mutex, then saves the emptied
 * state.
 */
package com.zennoro.yoyoreport.util

import app.network.LogUtil2
import kotlinx.coroutines.sync.withLock

internal class ClearExperimentsTask(
    private val manager: YReporter.ExperimentManager,
    private val reporter: YReporter
) {
    suspend fun run() {
        manager.mutex.withLock {
            manager.experiments.clear()
            manager.cachedData = null
            // Runs after both clears, so the saved state is already empty.
            manager.saveToSP()
            LogUtil2.debugWithTag(reporter.getTag(), "已清空所有实验数据")
        }
    }
}
