/*
 * Suspending call that fetches the withdraw configuration through httpRequestCoroutine and returns
 * the BaseResponse unchanged, handling no errors itself.
 */
package com.peltenia.video.viewmodel.request

import com.peltenia.video.data.model.bean.MineWithdrawBean
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun fetchMineWithdrawConfig(): BaseResponse<MineWithdrawBean> {
    return httpRequestCoroutine.getMineWithdrawConfig()
}
