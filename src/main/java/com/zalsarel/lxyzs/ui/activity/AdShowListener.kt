/*
 * Logs every ad lifecycle callback from AdHelper (show, load failure, reward, close, click) under
 * LobsterGuide1Activity's tag, with the ad place it was built for on each line. Nothing else
 * happens here, so the EcpmBean and reward flag passed to onReward and onClose are not used.
 */
package com.zalsarel.lxyzs.ui.activity

import com.vallaria.common.utils.YLog
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.utils.AdHelper

class AdShowListener(private val adPlace: Int) : AdHelper.AdCallback {

    override fun onShow() {
        YLog.i(LobsterGuide1Activity.TAG, " showAd adShow adPlace:$adPlace")
    }

    override fun onFailed2(err: String?) {
        YLog.i(LobsterGuide1Activity.TAG, " showAd 插屏加載失敗 adPlace:$adPlace,err:$err")
    }

    override fun onReward(ecpmBean: EcpmBean) {
        YLog.i(
            LobsterGuide1Activity.TAG,
            " showAd adRewardVerify adPlace:$adPlace"
        )
    }

    override fun onClose(ecpmBean: EcpmBean, isReward: Boolean) {
        YLog.i(LobsterGuide1Activity.TAG, " showAd adClose adPlace:$adPlace")
    }

    override fun onClick() {
        YLog.i(LobsterGuide1Activity.TAG, " showAd adClick adPlace:$adPlace")
    }
}
