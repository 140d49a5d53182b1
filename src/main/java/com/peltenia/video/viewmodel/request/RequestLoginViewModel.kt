/*
 * Runs WeChat binding and guest login through the framework's request helper. The returned session
 * is saved into KvStore, and the outcome is reported through LiveData, an app-wide event or a
 * listener. In each request call, the second lambda gets the unwrapped response data and the third
 * gets the failure. userInfo carries the guest user, or a placeholder on failure. withdrawal flags
 * a binding made for withdrawal, and BindAlipaySuccess sets bindType.
 */
package com.peltenia.video.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.data.model.bean.UserInfoVo22
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import app.config2.DeviceStateHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import strings.StringResolver
import toast.ToastHelper

class RequestLoginViewModel : BaseViewModel() {

    val userInfo = MutableLiveData<UserInfoVo22>()
    val bindType = MutableLiveData<Int>()
    val withdrawal = MutableLiveData<Boolean>()


    /**
     * 绑定微信
     */
    fun bindWx(code: String, isWithdrawal: Boolean) {
        // This follows BindAlipaySuccess, but instead of bindType it sets withdrawal to true when
        // isWithdrawal is set. A false isWithdrawal leaves withdrawal untouched.
        request({ httpRequestCoroutine.bindWx(code) }, {
            LogUtils.i(StringResolver.resolve("", ""), StringResolver.resolve("", "") + it)
            // With hasAnyFeature() true, the bound account must match the locally stored id,
            // compared as nullable strings (42 against "42" matches). A mismatch only shows a
            // toast.
            if (DeviceStateHelper.hasAnyFeature()) {
                if (it.userInfoVo?.id?.toString()
                        .equals(KvStore.getString(StringResolver.resolve("", "")))
                ) {
                    KvStore.putBoolean(StringResolver.resolve("", ""), true)
                    if(isWithdrawal){
                        withdrawal.value = true
                    }
                    KvStore.putObject(StringResolver.resolve("", ""), it.userInfoVo)
                    KvStore.putInt(StringResolver.resolve("", ""), it.userLevel)
                    KvStore.putString(StringResolver.resolve("", ""), it.userInfoVo?.token)
                    //保存用户id到本地
                    KvStore.putString(
                        StringResolver.resolve("", ""),
                        it.userInfoVo?.id.toString()
                    )
                    //发送事件到其他页面
                    getEventViewModel().loginInfoEvent.value = it
                } else {
                    ToastHelper.show(StringResolver.resolve("", ""))
                }
            } else {
                // Without the feature check, the result is applied unconditionally, with the same
                // writes and event.
                KvStore.putBoolean(StringResolver.resolve("", ""), true)
                if(isWithdrawal){
                    withdrawal.value = true
                }
                KvStore.putObject(StringResolver.resolve("", ""), it.userInfoVo)
                KvStore.putInt(StringResolver.resolve("", ""), it.userLevel)
                KvStore.putString(StringResolver.resolve("", ""), it.userInfoVo?.token)
                //保存用户id到本地
                KvStore.putString(StringResolver.resolve("", ""), it.userInfoVo?.id.toString())
                //发送事件到其他页面
                getEventViewModel().loginInfoEvent.value = it
            }
        }, {
            // A failure only informs the user and logs. No stored state or LiveData changes.
            ToastHelper.show(it.message)
            LogUtils.i(StringResolver.resolve("", ""), StringResolver.resolve("", "") + it.message)
        })
    }

    //游客登录
    fun visitorLogin(lister: LoginListener?) {
        // Guest login takes no code and saves the session the same way as a normal login.
        request({ httpRequestCoroutine.visitorLogin() }, {
            LogUtils.i(StringResolver.resolve("", ""), StringResolver.resolve("", "") + it)
            KvStore.putBoolean(StringResolver.resolve("", ""), true)
            KvStore.putObject(StringResolver.resolve("", ""), it.userInfoVo)
            KvStore.putInt(StringResolver.resolve("", ""), it.userLevel)
            KvStore.putString(StringResolver.resolve("", ""), it.userInfoVo?.token)
            //保存用户id到本地
            KvStore.putString(StringResolver.resolve("", ""), it.userInfoVo?.id.toString())
            // onSuccess returns Unit, so the elvis branch runs only when lister is null. Either
            // the listener or userInfo receives the user, never both.
            lister?.onSuccess(it.userInfoVo) ?: run {
                userInfo.value = it.userInfoVo
            }
        }, {
            LogUtils.i(StringResolver.resolve("", ""), StringResolver.resolve("", "") + it.message)
            // This is the same placeholder LoginError builds: id 0, empty strings elsewhere, and
            // resolved avatar, nickname and token.
            val uerInfo = UserInfoVo22(
                account = "",
                createTime = "",
                currentAppVersion = "",
                currentChannel = "",
                currentImei = "",
                currentIp = "",
                email = "",
                headImageUrl = StringResolver.resolve("", ""),
                id = 0,
                nickName = StringResolver.resolve("", ""),
                password = "",
                phone = "",
                phoneCode = "",
                registerAppVersion = "",
                registerChannel = "",
                registerImei = "",
                registerIp = "",
                salt = "",
                state = "",
                token = StringResolver.resolve("", ""),
                updateTime = ""
            )
            // As on success, the elvis branch runs only without a listener. With a listener,
            // onFailed gets an empty message and userInfo keeps its old value.
            lister?.onFailed("") ?: let {
                userInfo.value = uerInfo
            }
        })
    }

    /**
     * Callback that replaces the userInfo path for visitorLogin when supplied. onSuccess may
     * receive null if the response has no user.
     */
    interface LoginListener {
        fun onSuccess(userInfo: UserInfoVo22?)

        fun onFailed(message: String?)
    }
}
