/*
 * Polls every two seconds until the user has agreed, then loads saved experiments and calls
 * fetchWithRetry.
 */
package com.zennoro.yoyoreport.util

import app.network.LogUtil2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PollingLoopTask(
    private val owner: YReporter,
    private val manager: YReporter.ExperimentManager
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive && !owner.isUserAgreedOf()) {
            LogUtil2.infoWithTag(owner.getTag(), "等待...")
            delay(2000)
        }
        // Checked again because the loop can also end through cancellation; in that case nothing
        // is loaded or fetched.
        if (scope.isActive) {
            manager.loadFromSP()
            manager.fetchWithRetry()
        }
    }
}
