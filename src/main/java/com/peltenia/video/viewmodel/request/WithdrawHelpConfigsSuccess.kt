/*
 * Success callback for the withdraw help request that hands the received list unchanged to the
 * view model's withdrawHelpConfigs.
 */
package com.peltenia.video.viewmodel.request

import com.peltenia.video.data.model.bean.WithdrawHelpConfig

private class WithdrawHelpConfigsSuccess(private val viewModel: RequestMineViewModel) :
    (List<WithdrawHelpConfig>) -> Unit {
    override fun invoke(p1: List<WithdrawHelpConfig>) {
        viewModel.withdrawHelpConfigs.value = p1
    }
}
