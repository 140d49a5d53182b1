package com.peltenia.video.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zennoro.android.module.vip.YoyoVipSDK

/**
 * The activity WeChat calls back with the result of a sign-in (SendAuth) started by the VIP
 * module; a granted sign-in is passed on as the "action.uu.vip.wx_login_success" broadcast with
 * its "code", which YoyoVipSDK and OpenVipActivity listen for.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app id comes from the VIP module's parameters; it must match the one the sign-in was
        // started with.
        api = WXAPIFactory.createWXAPI(this, YoyoVipSDK.getParam().wxAppId, false)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent keeps getIntent current when the activity is reused.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Requests coming from WeChat are not handled; the activity just closes.
     */
    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // A denied or cancelled sign-in sends no broadcast; listeners hear only success.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            sendBroadcast(
                Intent("action.uu.vip.wx_login_success")
                    .setPackage(packageName)
                    .putExtra("code", resp.code)
            )
        }
        // The activity always closes, whatever the result.
        finish()
    }
}
