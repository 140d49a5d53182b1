/*
 * Saves a successful login's user object, level, token and id in KvStore, then publishes the user
 * to the view model's userInfo.
 */
package com.peltenia.video.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.data.model.bean.UserLoginInfo
import strings.StringResolver

internal class LoginSuccess(private val viewModel: RequestLoginViewModel) : (UserLoginInfo) -> Unit {
    override fun invoke(info: UserLoginInfo) {
        LogUtils.i(StringResolver.resolve("", ""), StringResolver.resolve("", "") + info)
        KvStore.putBoolean(StringResolver.resolve("", ""), true)
        KvStore.putObject(StringResolver.resolve("", ""), info.userInfoVo)
        KvStore.putInt(StringResolver.resolve("", ""), info.userLevel)
        KvStore.putString(StringResolver.resolve("", ""), info.userInfoVo?.token)
        //保存用户id到本地
        KvStore.putString(StringResolver.resolve("", ""), info.userInfoVo?.id.toString())
        // This is set after the writes, so observers of userInfo find the store already updated. A
        // null userInfoVo leaves the stored id as the text "null".
        viewModel.userInfo.value = info.userInfoVo
    }
}
