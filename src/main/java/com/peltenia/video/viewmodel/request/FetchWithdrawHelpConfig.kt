/*
 * Suspending call that fetches the list of withdraw help entries through httpRequestCoroutine and
 * returns the BaseResponse unchanged for a caller to unwrap.
 */
package com.peltenia.video.viewmodel.request

import com.peltenia.video.data.model.bean.WithdrawHelpConfig
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun fetchWithdrawHelpConfig(): BaseResponse<List<WithdrawHelpConfig>> {
    return httpRequestCoroutine.getWithdrawHelpConfig()
}
