/*
 * Exercises YoyoVipSDK, the VIP page and OpenVipViewModel, with the server's URL passed to the
 * module through a system property. Before each test the SDK is initialised and must finish a
 * visitor login with login type 0. The tests cover the page's cards, prices and card selection, a
 * purchase that ends in payment failure with no VIP, and an account login with a wrong and then a
 * right password. They also cover sign-out. Each wait idles the main looper and polls a value that
 * a callback writes.
 */
package com.zennoro.android.module.vip

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import callback.InitListener
import callback.LogOffCallback
import callback.LoginCallback
import callback.OpenVipListener
import callback.ParamListener
import callback.UserInfoCallback
import callback.VipListCallback
import com.zennoro.android.module.vip.bean.OpenVipPageParam
import com.zennoro.android.module.vip.bean.PayCallbackParam
import com.zennoro.android.module.vip.bean.UserInfo
import com.zennoro.android.module.vip.bean.VipInfoBean
import com.zennoro.android.module.vip.bean.YoyoVipParam
import com.zennoro.android.module.vip.vm.OpenVipViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pay.VipPrefs
import provider.DeviceIdProvider
import standin.server.StandInServer
import testing.ListScreens

/**
 * The VIP module (YoyoVipSDK, OpenVipActivity, OpenVipViewModel) against the stand-in server. The
 * module builds its API service once per process, so one server serves the whole class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipModuleTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set before the first SDK init, so the service the module builds points at this
            // server.
            server = StandInServer.start(0)
            System.setProperty(DeviceIdProvider.SERVER_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared after the server stops, so the property does not outlive the class.
            System.clearProperty(DeviceIdProvider.SERVER_URL_PROPERTY)
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    /** Runs the main looper until the condition holds (the module answers from OkHttp threads). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // 15-second deadline; once it passes, the assert fails the test and names what was
        // awaited.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Runs queued main-thread work so that callbacks posted there can make the condition
            // true.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Before
    fun initSdk() {
        var visitor: String? = null
        val param = YoyoVipParam(
            productType = 1, wxAppId = "", channel = 1, supportWechat = true, supportAlipay = true,
            icLauncherRes = 0,
            paramListener = object : ParamListener {
                override fun getAttributeSource() = 0
                override fun getBlackBox() = ""
                override fun getAndroidId() = "test-android-id"
                override fun getOaid() = ""
            },
            initListener = object : InitListener {
                override fun onSuccess() { visitor = "ok" }
                override fun onFailed(code: Int, message: String?) { visitor = "failed $code $message" }
            },
            supportAccountLogin = { true }
        )
        YoyoVipSDK.init(app, param, true)
        // visitor becomes "ok" on success or a text with the code and message on failure, so the
        // assert below shows why init failed.
        waitFor("visitor login") { visitor != null }
        assertEquals("ok", visitor)
        // The visitor login gives type 0; an account login later gives 3, and sign-out gives -1.
        assertEquals(0, YoyoVipSDK.getLoginType())
    }

    /**
     * Holds "success" or "code message", so one string comparison covers both outcomes.
     */
    private class LoginResult : LoginCallback {
        var result: String? = null
        override fun onLoginSuccess() { result = "success" }
        override fun onFailed(code: Int, message: String?) { result = "$code $message" }
    }

    private fun accountLogin(vm: OpenVipViewModel, account: String, password: String): String {
        val login = LoginResult()
        vm.passwordLogin2(account, password, login)
        waitFor("account login") { login.result != null }
        return login.result!!
    }

    /**
     * Records pay start and fail with the goods name, plus success and VIP opened, in call order,
     * so the purchase test can compare the exact sequence.
     */
    private class PageListener : OpenVipListener {
        val events = mutableListOf<String>()
        override fun onPayStart(context: Context, param: PayCallbackParam) { events += "start ${param.goodsName}" }
        override fun onPayFail(context: Context, param: PayCallbackParam) { events += "fail ${param.goodsName}" }
        override fun onPaySuccess(context: Context, param: PayCallbackParam) { events += "paid" }
        override fun onVipOpened() { events += "vip" }
    }

    /**
     * openVipPage only starts an activity. The intent is taken from the application's shadow, its
     * component class is loaded and built with that intent, so whichever activity the module names
     * is the one exercised.
     */
    private fun openVipPage(listener: OpenVipListener): FragmentActivity {
        YoyoVipSDK.openVipPage(app, OpenVipPageParam(listener))
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theVipPageLoadsItsCardsAndPrices() {
        val activity = openVipPage(PageListener())
        // Taken from the activity's provider, so this is the same instance the page uses.
        val vm = ViewModelProvider(activity)[OpenVipViewModel::class.java]
        waitFor("cards") { vm.cardConfigs.value != null }

        assertEquals(listOf("月卡", "年卡"), vm.cardConfigs.value!!.map { it.name })
        val list = activity.findViewById<RecyclerView>(R.id.vipCardRecyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        // Before any tap the top price is the first card's 18.0 with ￥, and the original price
        // carries the 原价 (original price) prefix.
        assertEquals("￥18.0", activity.findViewById<android.widget.TextView>(R.id.tv_new_user_price).text.toString())
        assertEquals("原价30.0", activity.findViewById<android.widget.TextView>(R.id.tv_new_user_original_price).text.toString())

        // The second card stands whole beside the first on a phone screen; tapping it selects it,
        // its texts show the selected colour and its price moves to the top.
        shadowOf(Looper.getMainLooper()).idle()
        // findViewHolderForAdapterPosition returns null until the list has laid out, which the
        // idle just before ensures.
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        val onScreen = android.graphics.Rect()
        // The visible rectangle must be as wide as the view, so no part of the second card is
        // clipped.
        assertTrue(second.getGlobalVisibleRect(onScreen) && onScreen.width() == second.width)
        ListScreens.tap(second)
        val cards = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf(false, true), cards.map { it.isSelected })
        val priceColours = cards.map { it.findViewById<android.widget.TextView>(R.id.real_price).currentTextColor }
        // The two colours only have to differ; their actual values are not fixed by the test.
        assertTrue(priceColours[0] != priceColours[1])
        assertEquals("￥128.0", activity.findViewById<android.widget.TextView>(R.id.tv_new_user_price).text.toString())
    }

    @Test
    fun aPurchaseEndsUnpaidAndTheUserIsNoVip() {
        val listener = PageListener()
        val activity = openVipPage(listener)
        val vm = ViewModelProvider(activity)[OpenVipViewModel::class.java]
        waitFor("cards") { vm.cardConfigs.value != null }

        // Logging in on the page resumes the purchase of the selected card (Alipay, which answers cancelled).
        vm.passwordLogin("demo", "demo123")
        // The wait is for the fail event and not for any event, because start arrives first.
        waitFor("the payment's end") { listener.events.any { it.startsWith("fail") } }

        // Exactly one start and one fail for the monthly card 月卡, with no success or VIP-opened
        // event.
        assertEquals(listOf("start 月卡", "fail 月卡"), listener.events)
        assertFalse(vm.vip)
        var vipList: List<VipInfoBean>? = null
        YoyoVipSDK.fetchEffectiveVipInfoList(object : VipListCallback {
            override fun onSuccess(list: List<VipInfoBean>?) { vipList = list }
            override fun onFailed(code: Int, message: String?) { vipList = null }
        })
        waitFor("VIP list") { vipList != null }
        // onFailed leaves vipList null, so a failing request shows up as a timeout in the wait
        // instead of as an empty list.
        assertEquals(emptyList<VipInfoBean>(), vipList)
    }

    @Test
    fun anAccountLoginFailsWithTheServersMessageThenLogsInWithTheRightPassword() {
        val vm = OpenVipViewModel()

        // The failure string carries the server's code and message (400, 密码错误, wrong password),
        // and the login type stays at the visitor's 0.
        assertEquals("400 密码错误", accountLogin(vm, "demo", "wrong-password"))
        assertEquals(0, YoyoVipSDK.getLoginType())

        assertEquals("success", accountLogin(vm, "demo", "demo123"))
        assertEquals(3, YoyoVipSDK.getLoginType())
        var user: UserInfo? = null
        YoyoVipSDK.fetchUserInfo(object : UserInfoCallback {
            override fun onSuccess(userInfo: UserInfo) { user = userInfo }
            override fun onFailed(code: Int, message: String?) {}
        })
        waitFor("user info") { user != null }
        // After the login, the fetched user info is the demo account's, with the nickname 演示账号
        // (demo account).
        assertEquals("demo", user!!.account)
        assertEquals("演示账号", user!!.nickName)
    }

    @Test
    fun logoutClearsTheLogin() {
        // The account login must succeed first, so that there is a login to sign out of.
        assertEquals("success", accountLogin(OpenVipViewModel(), "demo", "demo123"))
        assertTrue(VipPrefs.isLoggedIn)

        var signedOut = false
        YoyoVipSDK.signOut(object : LogOffCallback {
            override fun onSuccess() { signedOut = true }
            override fun onFailed(code: Int, message: String?) {}
        })
        waitFor("sign-out") { signedOut }

        assertFalse(VipPrefs.isLoggedIn)
        // After sign-out the login type is -1 and the token is empty, unlike the 0 a visitor has
        // after init.
        assertEquals(-1, YoyoVipSDK.getLoginType())
        assertEquals("", YoyoVipSDK.getToken())
        var failure: String? = null
        YoyoVipSDK.fetchUserInfo(object : UserInfoCallback {
            override fun onSuccess(userInfo: UserInfo) { failure = "still logged in" }
            override fun onFailed(code: Int, message: String?) { failure = "$code" }
        })
        waitFor("user info") { failure != null }
        // With the token now empty, the user-info request fails with code 401.
        assertEquals("401", failure)
    }
}
