package com.peltenia.video.utils

import com.peltenia.video.data.model.bean.EcpmBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SharedServer
import testing.awaitMain
import testing.startToMain

@RunWith(RobolectricTestRunner::class)
class AdHelperRewardTest {

    @Test
    fun aRewardVideoAtAConfiguredPlaceLoadsShowsRewardsAndReportsShowAndClose() {
        val main = startToMain()
        val events = ArrayList<String>()
        var rewarded: EcpmBean? = null

        AdHelper.showAdByPlace(main, 284, object : AdHelper.AdCallback {
            override fun onShow() { events += "show" }
            override fun onFailed2(error: String) { events += "failed $error" }
            override fun onClick() {}
            override fun onReward(ecpmBean: EcpmBean) { rewarded = ecpmBean; events += "reward" }
            override fun onClose(ecpmBean: EcpmBean, isReward: Boolean) { events += "close $isReward" }
        })

        awaitMain(30, "the ad to close") { events.any { it.startsWith("close") || it.startsWith("failed") } }
        assertEquals(listOf("show", "reward", "close true"), events)
        assertEquals(284, rewarded!!.adPlacement)
        awaitMain(what = "the show and close reports") {
            SharedServer.server.reports().map { it["kind"] }.containsAll(listOf("adShowReport", "adCloseReport"))
        }
    }
}
