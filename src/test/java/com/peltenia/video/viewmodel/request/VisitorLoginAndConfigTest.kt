/*
 * Runs request view models against the shared test server. The first test logs in as a visitor and
 * reads back a non-empty value from KvStore. It then checks that a later request carries that
 * value and that the server maps it to the user's id. The other tests check the tab names in the
 * tab config, and that AdConfigManager's second request replaces riskTips.
 */
package com.peltenia.video.viewmodel.request

import com.peltenia.video.app.util.KvStore
import com.peltenia.video.data.model.bean.TabConfig
import com.peltenia.video.data.model.bean.UserInfoVo22
import com.peltenia.video.utils.AdConfigManager
import com.zalsarel.deepspeekznai.viewmodel.AiChatViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testing.AppTestRunner
import strings.StringResolver
import testing.SharedServer
import testing.awaitMain

@RunWith(AppTestRunner::class)
class VisitorLoginAndConfigTest {

    private val server = SharedServer.server

    @Test
    fun theVisitorLoginIsStoredAndCarriedByLaterRequests() {
        var user: UserInfoVo22? = null
        RequestLoginViewModel().visitorLogin(object : RequestLoginViewModel.LoginListener {
            override fun onSuccess(userInfo: UserInfoVo22?) {
                user = userInfo
            }

            override fun onFailed(message: String?) {}
        })
        awaitMain(what = "visitor login") { user != null }

        // This stored value must match the token the server sees on the next request.
        val stored = KvStore.getString(StringResolver.resolve("", ""))
        assertTrue(stored.isNotEmpty())
        // Serves only to trigger a later request, whose token the server records.
        AiChatViewModel().loadSessionList()
        awaitMain(what = "a later request") { server.lastToken() == stored }
        assertEquals(user!!.id, server.userIdFor(stored))
    }

    @Test
    fun theTabConfigComesBack() {
        var config: TabConfig? = null
        // A separate flag is needed because the observed config may be null, and a null value
        // could not end the wait.
        var answered = false
        RequestConfigViewModel().requestConfig(System.currentTimeMillis()).observeForever {
            config = it
            answered = true
        }
        awaitMain(what = "tab config") { answered }
        assertEquals(listOf("AI问答", "AI写作", "AI绘画", "我的", "发现"), config!!.tabConfig.map { it.tabName })
    }

    @Test
    fun theAdConfigIsRequestedAgainOnceTheFirstRequestIsOver() {
        val manager = AdConfigManager.instance
        manager.requestConfig(RuntimeEnvironment.getApplication(), false)
        awaitMain(what = "ad config") { manager.riskTips != null }
        val first = manager.riskTips
        manager.requestConfig(RuntimeEnvironment.getApplication(), false)
        // Uses identity, not equality: the second response must produce a new riskTips object.
        awaitMain(what = "a second ad config") { manager.riskTips !== first }
    }
}
