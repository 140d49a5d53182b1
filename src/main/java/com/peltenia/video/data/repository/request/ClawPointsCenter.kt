/*
 * Fetches claw points center data by awaiting a child coroutine's request.
 */
package com.peltenia.video.data.repository.request

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getClawPointsCenter() = coroutineScope{
    async{
        requestClawPointsCenter()
    }.await()
}
