package com.peltenia.video.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zennoro.android.module.vip.YoyoVipSDK

/**
 * The activity WeChat calls back with the result of a payment (PayReq) started by the VIP page;
 * WeChat's result code is passed on as the "action.uu.vip.wx_pay_result_action" broadcast with
 * the int "key_uu_vip_wx_pay_result" (0 = paid), which OpenVipActivity listens for.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app id must match the one the payment was started with.
        api = WXAPIFactory.createWXAPI(this, YoyoVipSDK.getParam().wxAppId, false)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent current when the activity is reused.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Every payment result is forwarded, failures and cancels included; only the code 0 means
        // paid.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(
                Intent("action.uu.vip.wx_pay_result_action")
                    .setPackage(packageName)
                    .putExtra("key_uu_vip_wx_pay_result", resp.errCode)
            )
        }
        // The activity always closes once the response is handled.
        finish()
    }
}
