/*
 * Logs each AdHelper callback (show, reward, failure, click, close) under SelectNumActivity's TAG
 * and does nothing else, so these entries sit with that activity's logs.
 */
package com.zalsarel.deepspeekznai.ui.activity

import com.vallaria.common.utils.YLog

class AdLogListener : com.peltenia.video.utils.AdHelper.AdCallback {
    override fun onShow() {
        YLog.i(SelectNumActivity.TAG, "插屏_基础功能_展示 adShow")
    }

    override fun onReward(ecpmBean: com.peltenia.video.data.model.bean.EcpmBean) {
        YLog.i(SelectNumActivity.TAG, "插屏_基础功能_展示 adRewardVerify")
    }

    override fun onFailed2(message: String) {
        YLog.i(SelectNumActivity.TAG, "插屏_基础功能_展示 adShowFailed,err:$message")
    }

    override fun onClick() {
        YLog.i(SelectNumActivity.TAG, "插屏_基础功能_展示 adClick")
    }

    /**
     * Only the ecpm bean is logged here; isHasDrawVideo is ignored.
     */
    override fun onClose(ecpmBean: com.peltenia.video.data.model.bean.EcpmBean, isHasDrawVideo: Boolean) {
        YLog.i(SelectNumActivity.TAG, "插屏_基础功能_展示 adClose ecpmBean:$ecpmBean")
    }
}
