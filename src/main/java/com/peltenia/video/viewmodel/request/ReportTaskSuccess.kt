/*
 * Success callback for the task report that logs the user's cash amount and publishes it to the
 * app-wide event view model.
 */
package com.peltenia.video.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.data.model.bean.CurrentCashBean
import com.peltenia.video.home.play.entity.UserCashInfo
import strings.StringResolver

object ReportTaskSuccess : (UserCashInfo) -> Unit {
    override fun invoke(p1: UserCashInfo) {
        LogUtils.i(StringResolver.resolve("", ""), StringResolver.resolve("", "") + p1.userHaveCashNum)
        // Setting value on MutableLiveData must happen on the main thread; every observer of
        // currentCash then receives the new amount.
        getEventViewModel().currentCash.value =
            CurrentCashBean(p1.userHaveCashNum, true)
    }
}
