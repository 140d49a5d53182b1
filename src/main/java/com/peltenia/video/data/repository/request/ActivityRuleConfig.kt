/*
 * Runs the activity-rule request in a child coroutine and returns its awaited result.
 */
package com.peltenia.video.data.repository.request

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getActivityRuleConfig(ruleType: String) = coroutineScope{
    // Any exception thrown by the request is rethrown to the caller at await.
    async{
        requestActivityRuleConfig(ruleType)
    }.await()
}
