/*
 * Builds WeChat OpenSDK requests for app payment and for authorization login. Each request is sent
 * through an API object created per call for the wxAppId from the YoyoVipSDK parameters. Both
 * methods only dispatch the request and return nothing about its result.
 */
package pay

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zennoro.android.module.vip.YoyoVipSDK

object WeChatPayUtils {



    fun payWithWeChat(context: Context, partnerId: String, prepayId: String, nonceStr: String,
                      timeStamp: String, sign: String) {
        val req = PayReq()
        req.appId = YoyoVipSDK.getParam().wxAppId
        req.partnerId = partnerId
        req.prepayId = prepayId
        // A fixed package value; the other payment fields are passed through from the caller
        // unchanged.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        // The true flag turns on the SDK's signature check of the WeChat app.
        WXAPIFactory.createWXAPI(context, YoyoVipSDK.getParam().wxAppId, true).sendReq(req)
    }

    fun loginWithWeChat(context: Context) {
        val req = SendAuth.Req()
        // The state is the constant "none", so a response cannot tell one login request from
        // another.
        req.scope = "snsapi_userinfo"
        req.state = "none"
        WXAPIFactory.createWXAPI(context, YoyoVipSDK.getParam().wxAppId, true).sendReq(req)
    }
}
