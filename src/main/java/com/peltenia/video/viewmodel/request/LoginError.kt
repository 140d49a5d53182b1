/*
 * Handles a failed login by logging the error and publishing a placeholder user to the view
 * model's userInfo, so observers still get a value. The placeholder has id 0 and empty strings for
 * most fields, with resolved strings for avatar URL, nickname and token.
 */
package com.peltenia.video.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.data.model.bean.UserInfoVo22
import me.hgj.jetpackmvvm.network.AppException
import strings.StringResolver

internal class LoginError(private val viewModel: RequestLoginViewModel) : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        LogUtils.i(StringResolver.resolve("", ""), StringResolver.resolve("", "") + e.message)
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
        // Nothing is written to KvStore here, so only the LiveData holds this placeholder.
        viewModel.userInfo.value = uerInfo
    }
}
