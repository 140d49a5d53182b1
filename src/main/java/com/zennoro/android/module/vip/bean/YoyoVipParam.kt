/*
 * Holds the settings a host app passes in: product, channel, payment options, launcher icon and
 * listeners, plus two lambdas that default to no account login and no token.
 */
package com.zennoro.android.module.vip.bean

import androidx.annotation.DrawableRes
import callback.InitListener
import callback.ParamListener

data class YoyoVipParam(
    val productType: Int,
    val wxAppId: String,
    val channel: Int,
    val supportWechat: Boolean,
    val supportAlipay: Boolean,
    @param:DrawableRes val icLauncherRes: Int,

    val paramListener: ParamListener,
    val initListener: InitListener,
    //是否支持账号登录
    val supportAccountLogin: () -> Boolean = { false },
    //账号token
    val getAppToken: () -> String? = { null }
)
