/*
 * Applies a successful Alipay binding result. When a device check asks for it, the returned user
 * is first checked against the locally stored id. The session fields are then saved into KvStore,
 * the binding type is recorded on the given RequestLoginViewModel, and the login info is posted as
 * an app-wide event.
 */
package com.peltenia.video.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.data.model.bean.UserLoginInfo
import app.config2.DeviceStateHelper
import strings.StringResolver
import toast.ToastHelper

internal class BindAlipaySuccess(
    private val type: Int,
    private val viewModel: RequestLoginViewModel
) : (UserLoginInfo) -> Unit {
    override fun invoke(info: UserLoginInfo) {
        LogUtils.i(StringResolver.resolve("", ""), StringResolver.resolve("", "") + info)
        // When hasAnyFeature() is true, the result is applied only if the returned user id equals
        // the stored id. Otherwise the else branch applies it without this check.
        if (DeviceStateHelper.hasAnyFeature()) {
            // Kotlin's nullable String.equals is used, so a missing userInfoVo or id gives null
            // instead of throwing. For example, a returned id of 42 matches a stored "42".
            if (info.userInfoVo?.id?.toString()
                    .equals(KvStore.getString(StringResolver.resolve("", "")))
            ) {

                KvStore.putBoolean(StringResolver.resolve("", ""), true)
                // Only types 1 and 2 are published to bindType. Any other value leaves bindType
                // unchanged, but the session below is still stored.
                if (type == 1) {
                    viewModel.bindType.value = 1
                } else if (type == 2) {
                    viewModel.bindType.value = 2
                }
                KvStore.putObject(StringResolver.resolve("", ""), info.userInfoVo)
                KvStore.putInt(StringResolver.resolve("", ""), info.userLevel)
                // A null userInfoVo stores a null token here, and the id below becomes the text
                // "null".
                KvStore.putString(StringResolver.resolve("", ""), info.userInfoVo?.token)
                //保存用户id到本地
                KvStore.putString(
                    StringResolver.resolve("", ""),
                    info.userInfoVo?.id.toString()
                )
                //发送事件到其他页面
                getEventViewModel().loginInfoEvent.value = info
            } else {
                // On an id mismatch only the toast appears: nothing is stored and no event is
                // posted.
                ToastHelper.show(StringResolver.resolve("", ""))
            }
        } else {

            KvStore.putBoolean(StringResolver.resolve("", ""), true)
            if (type == 1) {
                viewModel.bindType.value = 1
            } else if (type == 2) {
                viewModel.bindType.value = 2
            }
            KvStore.putObject(StringResolver.resolve("", ""), info.userInfoVo)
            KvStore.putInt(StringResolver.resolve("", ""), info.userLevel)
            KvStore.putString(StringResolver.resolve("", ""), info.userInfoVo?.token)
            //保存用户id到本地
            KvStore.putString(
                StringResolver.resolve("", ""),
                info.userInfoVo?.id.toString()
            )
            //发送事件到其他页面
            getEventViewModel().loginInfoEvent.value = info
        }
    }
}
