/*
 * Passes ad events from AdHelper to the log and to app-wide events. Clicks and shows also post
 * true on the shared event view model. Failures, rewards and closes are only logged, and the log
 * text has the error message or the EcpmBean appended.
 */
package com.peltenia.video.ui.activity

import com.vallaria.common.utils.YLog
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.utils.AdHelper
import strings.StringResolver

internal class AdEventListener : AdHelper.AdCallback {
    override fun onFailed2(msg: String?) {
        YLog.i(
            StringResolver.resolve("", ""),
            StringResolver.resolve("", "") + msg
        )
    }

    override fun onClick() {
        YLog.i(
            StringResolver.resolve("", ""),
            StringResolver.resolve("", "")
        )
        // Each click sets this flag to true on the shared event view model, so screens that
        // observe the click event can react to it.
        getEventViewModel().adClickEvent().value = true
    }

    override fun onShow() {
        YLog.i(
            StringResolver.resolve("", ""),
            StringResolver.resolve("", "")
        )
        getEventViewModel().adShowEvent().value = true
    }

    override fun onReward(ecpmBean: EcpmBean) {
        YLog.i(
            StringResolver.resolve("", ""),
            StringResolver.resolve("", "")
        )
    }

    override fun onClose(ecpmBean: EcpmBean, isBack: Boolean) {
        YLog.i(
            StringResolver.resolve("", ""),
            StringResolver.resolve("", "") + ecpmBean
        )
    }

}
