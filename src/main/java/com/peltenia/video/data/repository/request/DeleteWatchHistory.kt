/*
 * Deletes watch history for the given ids through an awaited child coroutine.
 */
package com.peltenia.video.data.repository.request

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun deleteWHistory(ids: String) = coroutineScope{
    async{
        requestDeleteWatchHistory(ids)
    }.await()
}
