/*
 * Drives a VIP purchase and login screen: it loads page and card configuration into LiveData,
 * checks whether the user has any effective VIP record, logs the user in, and starts payments.
 * Login works by Alipay auth code, WeChat code or account password; each success saves the session
 * through VipSession with type 1, 2 or 3 and sets loginStatus to true. Payment first gets order
 * data from the server, then hands it to the Alipay SDK or to WeChatPayUtils. Work runs in
 * viewModelScope, so it stops when the ViewModel is cleared; results reach the UI through the
 * LiveData fields and an optional LoginCallback.
 */
package com.zennoro.android.module.vip.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.PayResult
import com.zennoro.android.module.vip.bean.TradePayData
import com.zennoro.android.module.vip.bean.VipCardConfigVO
import com.zennoro.android.module.vip.bean.VipInfoBean
import com.zennoro.android.module.vip.bean.VipPageConfig
import com.zennoro.android.module.vip.network.userInfoApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pay.AlipayUtils
import pay.CryptoUtils
import pay.VipPrefs
import pay.VipSession
import pay.WeChatPayUtils
import callback.LoginCallback

class OpenVipViewModel : ViewModel() {
    /**
     * Filled only by getVipPageConfig after a successful response; it becomes null when the
     * response carries no card list.
     */
    val cardConfigs = MutableLiveData<List<VipCardConfigVO>?>()
    val pageConfig = MutableLiveData<VipPageConfig?>()
    /**
     * Set to true by each successful login; bindAlipay sets it to false only when an exception is
     * thrown, not when the server returns an error.
     */
    val loginStatus = MutableLiveData<Boolean>()
    /**
     * Set to true only by a Alipay result of "9000"; set to false when order creation fails or
     * throws, or when Alipay returns any other status. The WeChat path never writes it here.
     */
    val payStatus = MutableLiveData<Boolean>()

    /**
     * Written from inside a coroutine, so a read made right after checkIsVip returns may still see
     * the old value, false at first.
     */
    var vip = false

    fun checkIsVip(){
        viewModelScope.launch {
            val vipInfoList = getVipInfoListEffective()
            // A failed or throwing request gives null, and null and an empty list both count as
            // not VIP.
            vip = !(vipInfoList == null || vipInfoList.isEmpty())
        }
    }

    /**
     * 创建APP支付订单，失败时提示并返回null
     * @param vo VipCardConfigVO
     * @param payType Int
     * @param goodsType Int
     * @return TradePayData?
     */
    private suspend fun tradeAppPay(vo: VipCardConfigVO, payType: Int, goodsType: Int): TradePayData? {
        val paramMap = CryptoUtils.newParamMap()
        paramMap["cardId"] = vo.id
        paramMap["payType"] = payType
        paramMap["goodsType"] = goodsType
        // This path always sends tradeType 2; circlePaySign sends no tradeType.
        paramMap["tradeType"] = 2
        val resp = userInfoApiService.tradeAppPay(paramMap)
        if(resp.isSuccess()) {
            return resp.data
        } else {
            // Shows the server message, or a fallback text when it is null; doPay then sets
            // payStatus to false because the result is null.
            ToastUtils.showShort(resp.message?: "支付失败")
            return null
        }
    }

    /**
     * Called from the onResult callback in alipayLogin; it exchanges the Alipay authCode for a
     * session in a new coroutine of its own.
     */
    private fun bindAlipay(payResult: PayResult, loginDialogListener: LoginCallback?){
        viewModelScope.launch {
            try {
                val paramMap = CryptoUtils.newParamMap()
                paramMap["code"] = payResult.authCode
                // isVisitor is true when VipPrefs reports that no user is logged in.
                paramMap["isVisitor"] = !VipPrefs.isLoggedIn
                val resp = userInfoApiService.aliLogin(paramMap, "TAG_LOGIN")
                if (resp.isSuccess()) {
                    VipSession.saveLoginState(1, resp.data)
                    loginStatus.value = true
                    loginDialogListener?.onLoginSuccess()
                } else {
                    loginDialogListener?.onFailed(resp.code, resp.message)
                }
            }catch(e:Exception){
                e.printStackTrace()
                loginStatus.value = false
                loginDialogListener?.onFailed(-999, e.message)
            }
        }
    }

    fun alipayLogin(activity: Activity, loginDialogListener: LoginCallback?=null) {
        viewModelScope.launch {
            try {
                val paramMap = CryptoUtils.newParamMap()
                paramMap["isVisitor"] = !VipPrefs.isLoggedIn
                val resp = userInfoApiService.getAliSignature(paramMap)
                if(resp.isSuccess()) {
                    // A successful response with an empty signature is reported to the listener
                    // as a failure.
                    if(!resp.data.isNullOrEmpty()){
                        // quickLogin reports back through the callback, so the rest of the flow
                        // continues in bindAlipay and not in this coroutine.
                        AlipayUtils.quickLogin(
                            activity,
                            resp.data,
                            object : AlipayUtils.AlipayCallback {
                                override fun onFailure(
                                    code: String?,
                                    message: String?
                                ) {
                                    ToastUtils.showShort(message ?: "")
                                    loginDialogListener?.onFailed(-999, message?: "")
                                }

                                override fun onResult(
                                    success: Boolean,
                                    result: PayResult?
                                ) {
                                    // The result is passed on whenever it is non-null, whatever
                                    // the success flag says; a null result ends the flow and the
                                    // listener is not told.
                                    if (result != null) {
                                        bindAlipay(result, loginDialogListener)
                                    }
                                }
                            })
                    } else {
                        ToastUtils.showShort(resp.message ?: "")
                        loginDialogListener?.onFailed(-999, resp.message)
                    }
                } else {
                    ToastUtils.showShort(resp.message ?: "")
                    // Server failures forward the server code; local failures in this class use
                    // -999.
                    loginDialogListener?.onFailed(resp.code, resp.message)
                }
            }catch(e:Exception){
                e.printStackTrace()
                loginDialogListener?.onFailed(-999, e.message)
            }
        }
    }

    /**
     * Takes a code obtained elsewhere from the WeChat auth step and saves the session with type 2.
     */
    fun bindWechat(code: String, loginDialogListener: LoginCallback?=null){
        viewModelScope.launch {
            try {
                val paramMap = CryptoUtils.newParamMap()
                paramMap["code"] = code
                paramMap["isVisitor"] = !VipPrefs.isLoggedIn
                val resp = userInfoApiService.wxLogin(paramMap, "TAG_LOGIN")
                if (resp.isSuccess()){
                    VipSession.saveLoginState(2, resp.data)
                    loginStatus.value = true
                    loginDialogListener?.onLoginSuccess()
                }else{
                    loginStatus.value = false
                    loginDialogListener?.onFailed(resp.code, resp.message)
                }
            }catch(e:Exception){
                e.printStackTrace()
                loginStatus.value = false
                loginDialogListener?.onFailed(-999, e.message)
            }
        }
    }

    private fun doAliPay(activity: Activity, orderInfo: String){
        viewModelScope.launch {
            // payV2 blocks until the user leaves the Alipay screen, so it runs on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                val alipay = PayTask(activity)
                val result = alipay.payV2(orderInfo, true) as HashMap<String, String>
                // Switches back to Main because LiveData.value may only be set on the main thread.
                withContext(Dispatchers.Main) {
                    val payResult = PayResult(result)
                    val resultStatus = payResult.resultStatus
                    // Only exactly "9000" counts as success; any other status string gives false
                    // plus a toast.
                    if ("9000" == resultStatus) {
                        payStatus.value = true
                    } else {
                        payStatus.value = false
                        ToastUtils.showShort("支付失败")
                    }
                }
            }
        }
    }

    /**
     * The clientId is read from VipSession, which creates it if there is none; a success saves the
     * session with type 3.
     */
    fun passwordLogin(accountName: String, pwd: String, loginDialogListener: LoginCallback?=null){
        viewModelScope.launch {
            try {
                val paramMap = CryptoUtils.newParamMap()
                paramMap["clientId"] = VipSession.getOrCreateClientId()
                paramMap["account"] = accountName
                paramMap["password"] = pwd
                paramMap["isVisitor"] = !VipPrefs.isLoggedIn
                val resp = userInfoApiService.passwordLogin(paramMap, "TAG_LOGIN")
                if (resp.isSuccess()){
                    VipSession.saveLoginState(3, resp.data)
                    loginStatus.value = true
                    loginDialogListener?.onLoginSuccess()
                }else{
                    loginStatus.value = false
                    loginDialogListener?.onFailed(resp.code, resp.message)
                }
            }catch(e:Exception){
                e.printStackTrace()
                loginStatus.value = false
                loginDialogListener?.onFailed(-999, e.message)
            }
        }
    }

    /**
     * Works like passwordLogin but calls the V2 endpoint and needs a non-null listener.
     */
    fun passwordLogin2(accountName: String, pwd: String, loginDialogListener: LoginCallback){
        viewModelScope.launch {
            try {
                val paramMap = CryptoUtils.newParamMap()
                paramMap["clientId"] = VipSession.getOrCreateClientId()
                paramMap["account"] = accountName
                paramMap["password"] = pwd
                paramMap["isVisitor"] = !VipPrefs.isLoggedIn
                val resp = userInfoApiService.passwordLoginV2(paramMap, "TAG_LOGIN")
                if (resp.isSuccess()){
                    VipSession.saveLoginState(3, resp.data)
                    loginStatus.value = true
                    loginDialogListener.onLoginSuccess()
                }else{
                    loginStatus.value = false
                    loginDialogListener.onFailed(resp.code, resp.message)
                }
            }catch(e:Exception){
                e.printStackTrace()
                loginStatus.value = false
                loginDialogListener.onFailed(-999, e.message)
            }
        }
    }

    /**
     * Turns both a non-success response and any exception into null, so callers can't tell a
     * network error from a refused request; an empty list from a successful response is returned
     * as it is.
     */
    suspend fun getVipInfoListEffective(): List<VipInfoBean>?{
        return try {
            val response = userInfoApiService.getVipInfoListEffective()
            if(response.isSuccess()) {
                response.data
            } else {
                null
            }
        }catch (e: Exception){
            null
        }
    }

    fun getVipPageConfig(){
        viewModelScope.launch {
            try {
                val paramMap = CryptoUtils.newParamMap()
                // The attribute source comes from the paramListener in the parameters held by
                // YoyoVipSDK.
                paramMap["attributeSource"] = YoyoVipSDK.getParam().paramListener.getAttributeSource()
                paramMap["audienceStatus"] = "1"
                val resp = userInfoApiService.getVipConfig(paramMap)
                if (resp.isSuccess()){
                    // first() throws on an empty page list; the catch below only logs the error,
                    // so cardConfigs is then not updated either.
                    pageConfig.value = resp.data?.vipPageConfigVOList?.first()
                    cardConfigs.value = resp.data?.vipCardConfigVOList
                }
            }catch(e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Used by doPay for cards with vipBuyType 3; unlike tradeAppPay it sends no tradeType.
     */
    private suspend fun circlePaySign(
        vo: VipCardConfigVO,
        payType: Int,
        goodsType: Int
    ): TradePayData? {
        val param = CryptoUtils.newParamMap()
        param["cardId"] = vo.id
        param["payType"] = payType
        param["goodsType"] = goodsType
        val resp = userInfoApiService.sdkCirclePaySign(param)
        return if (resp.isSuccess()) {
            resp.data
        } else {
            ToastUtils.showShort(resp.message ?: "支付失败")
            null
        }
    }

    fun doPay(activity: Activity, card: VipCardConfigVO, payType: Int, goodsType: Int){
        viewModelScope.launch {
            try {
                // For vipBuyType 3 the order is always signed with payType 1, but the branch below
                // still follows the caller's payType. For example, a type 3 card with payType 2 is
                // signed with payType 1, and the returned data then goes to payWxApp.
                val data = if(card.vipBuyType == 3){
                    circlePaySign(vo = card, payType = 1, goodsType = goodsType)
                }else{
                    tradeAppPay(card, payType, goodsType)
                }
                if (data != null) {
                    // With data present and a payType other than 1 or 2, nothing is launched and
                    // payStatus is not set.
                    if (payType ==  1) {
                        // A null sign starts no payment and leaves payStatus unchanged.
                        data.sign?.let { doAliPay(activity, it) }
                    } else if (payType == 2) {
                        payWxApp(activity, data)
                    }
                } else {
                    payStatus.value = false
                }
            }catch(e:Exception){
                e.printStackTrace()
                payStatus.value = false
                ToastUtils.showShort("支付失败")
            }
        }
    }

    /**
     * Missing WeChat order fields become empty strings and are passed on as they are; this method
     * never updates payStatus.
     */
    private fun payWxApp(activity: Activity, data: TradePayData) {
        val partnerId = data.wxPayAppOrderResult?.partnerId ?: ""
        val prepayId = data.wxPayAppOrderResult?.prepayId ?: ""
        val nonceStr = data.wxPayAppOrderResult?.nonceStr ?: ""
        val timestamp = data.wxPayAppOrderResult?.timeStamp ?: ""
        val sign = data.wxPayAppOrderResult?.sign ?: ""
        WeChatPayUtils.payWithWeChat(activity, partnerId, prepayId, nonceStr, timestamp, sign)
    }

}
