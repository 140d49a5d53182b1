/*
 * Exposes a singleton entry point for a VIP membership module: init stores the application,
 * parameters and debug flag, then reports success at once or runs a visitor login when no login is
 * stored. Each public operation except addPrivilege and the plain getters first checks the
 * initialized flag and reports -1000 if init has not run. Network calls go to userInfoApiService
 * inside a GlobalScope coroutine, and every outcome is posted back through mainHandler. Login UI
 * flows run from showLoginDialog through LoginDialogCallback to handleLogin or loginWithAccount,
 * which both use an activity-scoped OpenVipViewModel, while VipPrefs and VipSession hold the login
 * state that visitLogin, logout and signOut change.
 */
package com.zennoro.android.module.vip

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.LogUtils
import com.zennoro.android.module.vip.bean.OpenVipPageParam
import com.zennoro.android.module.vip.bean.UserInfo
import com.zennoro.android.module.vip.bean.YoyoVipParam
import com.zennoro.android.module.vip.network.userInfoApiService
import com.zennoro.android.module.vip.ui.OpenVipActivity
import com.zennoro.android.module.vip.ui.dialog.WxLoginDialog
import com.zennoro.android.module.vip.vm.OpenVipViewModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import pay.CryptoUtils
import app.network.DebugConfig
import pay.VipPrefs
import pay.VipSession
import pay.WeChatPayUtils

import callback.InitListener
import callback.LogOffCallback
import callback.LoginCallback
import callback.LoginDialogListener
import callback.OpenVipListener
import callback.PrivilegeCallback
import callback.UserInfoCallback
import callback.VipListCallback

/**
 * SDK 工具类
 */
object YoyoVipSDK {
    /**
     * Coroutines launched here have no dispatcher and run off the main thread, so every callback
     * is posted through this main-looper Handler to reach callers on the main thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Only openVipPage assigns this; it keeps the last page's listener until another openVipPage
     * call replaces it.
     */
    var listener: OpenVipListener? = null
        private set
    /**
     * Read by getContext and getParam; reading either before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _application: Application
    private lateinit var _param: YoyoVipParam
    /**
     * Set to true by init and never reset in this object.
     */
    private var initialized: Boolean = false
    var isDebug: Boolean = false
        private set

    fun init(application: Application, param: YoyoVipParam, isDebug: Boolean) {
        _application = application
        _param = param
        this.isDebug = isDebug
        // Logging is on when either the debug argument or DebugConfig enables it, so logs can
        // appear even with isDebug false.
        LogUtils.getConfig().setGlobalTag("VipSDK").setLogSwitch(isDebug || DebugConfig.isLogEnabled())
        // Must be set before visitLogin below, because visitLogin answers -1000 while this flag is
        // false.
        initialized = true

        //没登录游客身份登录接口
        if (!VipPrefs.isLoggedIn) {
            // The adapter forwards the visitor login result to param.initListener, so the caller
            // gets onSuccess or onFailed on both paths.
            visitLogin(InitListenerAdapter(param))
        } else {
            param.initListener.onSuccess()
        }
    }

    fun getContext(): Application {
        return _application
    }

    fun getLoginType(): Int {
        return VipPrefs.loginType
    }

    fun getToken(): String {
        return VipPrefs.tokenValue
    }

    /**
     * 通过访问获取有效套餐列表
     */
    fun fetchEffectiveVipInfoList(callback: VipListCallback) {
        if(!initialized){
            callback.onFailed(-1000,"请先初始SDK")
            return
        }
        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default and is not bound to
        // any lifecycle, so the request finishes even if the caller is gone.
        GlobalScope.launch {
            try {
                val response = userInfoApiService.getVipInfoListEffective()
                mainHandler.post {
                    if (response.isSuccess()) {
                        callback.onSuccess(response.data)
                    } else {
                        callback.onFailed(response.code, response.message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mainHandler.post {
                    // -999 marks a thrown exception rather than a server code; e.message can be
                    // null.
                    callback.onFailed(-999, e.message)
                }
            }
        }
    }

    /**
     * 获取用户信息
     */
    fun fetchUserInfo(callback: UserInfoCallback) {
        if(!initialized){
            callback.onFailed(-1000,"请先初始SDK")
            return
        }
        GlobalScope.launch {
            try {
                val loginInfo = userInfoApiService.queryUserInfo()
                if (isDebug) {
                    Log.d("YoyoVipSDK", "fetchUserInfo = $loginInfo")
                }
                if (loginInfo.isSuccess()) {
                    val data: UserInfo? = loginInfo.data
                    // A successful response without data becomes failure code -998, so onSuccess
                    // only ever receives a non-null UserInfo.
                    if (data == null) {
                        mainHandler.post { callback.onFailed(-998, "获取用户信息失败") }
                        return@launch
                    }
                    mainHandler.post {
                        callback.onSuccess(data)
                    }
                } else {
                    mainHandler.post { callback.onFailed(loginInfo.code, loginInfo.message) }
                }
            } catch (e: Exception) {
                // Like the other failure paths here, this callback is posted through mainHandler;
                // the same holds for the null-data branch above.
                mainHandler.post { callback.onFailed(-998, e.message) }
            }
        }
    }


    /**
     * 注销
     *
     */
    fun logout(callback: LogOffCallback) {
        if(!initialized){
            callback.onFailed(-1000,"请先初始SDK")
            return
        }
        GlobalScope.launch {
            try {
                val response = userInfoApiService.logout()
                if(isDebug) {
                    Log.d("YoyoVipSDK", "logout = $response")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs whether or not the request threw, so local login state is cleared and onSuccess
            // is reported even when the server call failed.
            VipSession.clearLoginState()
            mainHandler.post {
                callback.onSuccess()
            }
        }
    }



    /**
     * 弹出登录窗口
     */
    fun showLoginDialog(activity: ComponentActivity, callback: LoginCallback) {
        if(!initialized){
            callback.onFailed(-1000,"请先初始SDK")
            return
        }
        // The dialog's button events reach handleLogin or loginWithAccount through
        // LoginDialogCallback, which also carries the caller's LoginCallback.
        val dialog = WxLoginDialog(activity, LoginDialogCallback(activity, callback))
        dialog.show()
    }


    /**
     * 注销
     */
    fun signOut(callback: LogOffCallback) {
        if(!initialized){
            callback.onFailed(-1000,"请先初始SDK")
            return
        }
        GlobalScope.launch {
            try {
                val response = userInfoApiService.signOut()
                if(isDebug) {
                    Log.d("YoyoVipSDK", "signOut = $response")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // As in logout, local state is cleared and success reported regardless of the server
            // result; only the API call differs.
            VipSession.clearLoginState()
            mainHandler.post {
                callback.onSuccess()
            }
        }
    }

    /**
     * 开通vip界面
     */
    fun openVipPage(context: Context, param: OpenVipPageParam) {
        if(!initialized){
            param.listener.onFailed(-1000,"请先初始SDK")
            return
        }
        // Stored before the activity starts, so the public listener property already holds it
        // while the page runs.
        listener = param.listener
        OpenVipActivity.start(context)
    }


    fun getParam(): YoyoVipParam {
        return _param
    }

    /**
     * 游客登录
     */
    fun visitLogin(callback: InitListener) {
        if(!initialized){
            callback.onFailed(-1000,"请先初始SDK")
            return
        }
        GlobalScope.launch {
            try {
                val map = CryptoUtils.newParamMap()
                map.put("clientId", VipSession.getOrCreateClientId())
                // The parameter map comes from CryptoUtils and is passed unchanged to
                // visitorsDoLogin, with isVisitor sent as a Boolean.
                map.put("isVisitor", true)

                val response = userInfoApiService.visitorsDoLogin(map)
                if(isDebug) {
                    Log.d("YoyoVipSDK", "visitLogin = $response")
                }
                if (response.isSuccess()) {

                    val data = response.data
                    if(data == null){
                        mainHandler.post {
                            callback.onFailed(-999, "游客登录失败,data为空")
                        }
                        return@launch
                    }
                    // State is saved, with 0 as the first argument, before onSuccess is posted, so
                    // a caller reacting to onSuccess already sees the stored session.
                    VipSession.saveLoginState(0, data)
                    mainHandler.post {
                        callback.onSuccess()
                    }

                } else {
                    mainHandler.post {
                        callback.onFailed(response.code, response.message)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                mainHandler.post {
                    callback.onFailed(-999, e.message)
                }
            }
        }
    }

    /**
     * 新增使用次数
     */
    fun addPrivilege(privilegeId: Int, functionName: String?, callback: PrivilegeCallback) {
        GlobalScope.launch {
            try {
                val map = CryptoUtils.newParamMap()
                map.put("privilegeId", privilegeId)
                // The key is added only for a non-null, non-empty name; null or "" leaves
                // functionName out of the request.
                if(functionName != null && functionName.isNotEmpty()) {
                    map.put("functionName", functionName)
                }
                val response = userInfoApiService.addPrivilege(map)
                if (response.isSuccess()) {
                    // Success needs a successful response with data equal to true; false or null
                    // data goes to onFailed, with a default message when message is null.
                    if(response.data == true){
                        mainHandler.post {
                            callback.onSuccess()
                        }
                    }else{
                        // When the call succeeds but data is not true, the failure callback is
                        // posted to mainHandler, as are both other outcomes.
                        mainHandler.post {
                            callback.onFailed(response.code, response.message ?: "增加使用次数失败")
                        }
                    }
                } else {
                    mainHandler.post {
                        callback.onFailed(response.code, response.message)
                    }
                }
            } catch (e: Exception) {
                mainHandler.post {
                    callback.onFailed(-999, e.message)
                }
            }
        }
    }

    private fun handleLogin(activity: ComponentActivity, type: Int, callback: LoginCallback) {
        // ViewModelProvider scoped to the activity returns the same OpenVipViewModel on every call
        // for that activity, and loginWithAccount shares it.
        val vm: OpenVipViewModel = ViewModelProvider(activity).get(OpenVipViewModel::class.java)
        // Any type other than 1 or 2 matches no branch and does nothing, so the callback is never
        // called.
        when (type) {
            1 -> vm.alipayLogin(activity,callback)
            2 -> {
                val receiver: WxLoginReceiver = WxLoginReceiver(vm, callback)
                val intentFilter: IntentFilter = IntentFilter()
                intentFilter.addAction("action.uu.vip.wx_login_success")
                // Registered before WeChat login starts so the result broadcast is not missed;
                // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app.
                ContextCompat.registerReceiver(
                    activity,
                    receiver,
                    intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                //生命周期监听，自动移除掉广播
                activity.lifecycle
                        .addObserver(object : DefaultLifecycleObserver {
                            override fun onDestroy(owner: LifecycleOwner) {
                                // Each WeChat click registers a new receiver and observer, and
                                // each one is removed only when the activity is destroyed.
                                activity.unregisterReceiver(receiver)
                            }
                        })
                WeChatPayUtils.loginWithWeChat(activity)
            }
        }
    }


    private class WxLoginReceiver(
        private val viewModel: OpenVipViewModel,
        private val callback: LoginCallback
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // equals on a nullable String returns false for a null intent or action, so such
            // broadcasts are ignored.
            if (intent?.action.equals("action.uu.vip.wx_login_success")) {
                // A missing code extra is replaced by an empty string, which is still passed to
                // bindWechat.
                val code = intent?.getStringExtra("code") ?: ""
                viewModel.bindWechat(code, callback)
            }
        }
    }

    /**
     * This maps the dialog's buttons to login flows: Alipay is type 1 and WeChat type 2 in
     * handleLogin, and account login goes to loginWithAccount.
     */
    private class LoginDialogCallback(
        private val activity: ComponentActivity,
        private val callback: LoginCallback
    ) : LoginDialogListener {
        override fun onAlipayLoginClick() {
            this@YoyoVipSDK.handleLogin(activity, 1, callback)
        }

        override fun onWechatLoginClick() {
            this@YoyoVipSDK.handleLogin(activity, 2, callback)
        }

        /**
         * onCancel and onDismiss only forward to the caller's LoginCallback, with no SDK-side
         * handling.
         */
        fun onCancel() {
            callback.onCancel()
        }

        fun onDismiss() {
            callback.onDismiss()
        }

        /**
         * Policy and agreement clicks go straight to the caller's LoginCallback without further
         * handling here.
         */
        override fun onPrivacyPolicyClick() {
            callback.onPrivacyPolicyClick()
        }

        override fun onUserAgreementClick() {
            callback.onUserAgreementClick()
        }

        override fun onLogin(accountName: String, accountPwd: String) {
            this@YoyoVipSDK.loginWithAccount(activity, accountName, accountPwd, callback)
        }
    }


    private fun loginWithAccount(
        activity: ComponentActivity,
        accountName: String,
        accountPwd: String,
        callback: LoginCallback
    ) {
        val vm: OpenVipViewModel = ViewModelProvider(activity).get(OpenVipViewModel::class.java)
        // The result reaches the caller only through the LoginCallback passed to passwordLogin2.
        vm.passwordLogin2(accountName, accountPwd, callback)
    }

    /**
     * Lets visitLogin, which takes an InitListener, report init's outcome to the initListener of
     * the param given to init.
     */
    private class InitListenerAdapter(private val param: YoyoVipParam) : InitListener {

        override fun onFailed(code: Int, message: String?) {
            param.initListener.onFailed(code,message)
        }

        override fun onSuccess() {
            param.initListener.onSuccess()
        }
    }
}
