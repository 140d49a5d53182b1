/*
 * Deletes a session by id, awaiting the request in a child coroutine.
 */
package com.peltenia.video.data.repository.request

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun deleteSession(sessionId: String) = coroutineScope{
    async{
        requestDeleteSession(sessionId)
    }.await()
}
