// Stand-in for JetpackMvvm's request { } extension (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.network.toAppException

/**
 * Runs [block] on the IO dispatcher in the view model's scope. When the response says it succeeded,
 * [success] gets its data on the main thread; otherwise, or when the call (or [success]) throws,
 * [error] gets an [AppException].
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit,
): Job = viewModelScope.launch {
    try {
        val response = withContext(Dispatchers.IO) { block() }
        if (!response.isSuccess) throw AppException(response.responseCode, response.responseMsg)
        @Suppress("UNCHECKED_CAST")
        success(response.responseData as T)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        error(e.toAppException())
    }
}
