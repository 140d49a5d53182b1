/*
 * Wraps the backend's endpoints as suspend methods that each return one ApiResponse, reached
 * through the single lazily created instance declared above. Most methods switch to Dispatchers.IO
 * and hand off to a same-named top-level request function (imported under an alias) or to a helper
 * object built fresh for that call, so no request state is kept between calls. A few methods
 * instead call getApiService() inside coroutineScope with async and await, which runs on the
 * caller's dispatcher. register chains two service calls and throws AppException when the first
 * one fails. The ad report methods map an AdReportBean field by field onto the service call.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.video.data.model.bean.AdReportBean
import com.peltenia.video.data.model.bean.AdReportResponse
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.ConfigBean
import com.peltenia.video.data.model.bean.ExtractBean
import com.peltenia.video.data.model.bean.MineWithdrawBean
import com.peltenia.video.data.model.bean.RtaBean
import com.peltenia.video.data.model.bean.SubmitSuggestionBean
import com.peltenia.video.data.model.bean.TabConfig
import com.peltenia.video.data.model.bean.UserInfoVo22
import com.peltenia.video.data.model.bean.UserLoginInfo
import com.peltenia.video.data.model.bean.WithdrawHelpConfig
import com.peltenia.video.data.repository.request.bindAlipayData as bindAlipayRequest
import com.peltenia.video.data.repository.request.bindWxData as bindWxRequest
import com.peltenia.video.data.repository.request.getRiskConfig as getRiskConfigRequest
import com.peltenia.video.data.repository.request.getRtaInfo as getRtaInfoRequest
import com.peltenia.video.data.repository.request.getSessionList as getSessionListRequest
import com.peltenia.video.data.repository.request.getTabConfig as getTabConfigRequest
import com.peltenia.video.data.repository.request.getWExample as getWExampleRequest
import com.peltenia.video.data.repository.request.getWHistoryBlock as getWHistoryRequest
import com.peltenia.video.data.repository.request.getWithdrawHelpConfigBlock as getWithdrawHelpConfigRequest
import com.peltenia.video.data.repository.request.loginBlock as loginRequest
import com.peltenia.video.data.repository.request.pinSessionBlock as pinSessionRequest
import com.peltenia.video.data.repository.request.renameSessionBlock as renameSessionRequest
import com.peltenia.video.data.repository.request.requestActivityRuleConfig as getActivityRuleConfigRequest
import com.peltenia.video.data.repository.request.requestClawPointsCenter as getClawPointsCenterRequest
import com.peltenia.video.data.repository.request.requestCommonConfig as getCommonConfigRequest
import com.peltenia.video.data.repository.request.requestDeleteSession as deleteSessionRequest
import com.peltenia.video.data.repository.request.requestDeleteWatchHistory as deleteWHistoryRequest
import com.peltenia.video.data.repository.request.uploadImage as uploadImageFile
import com.peltenia.video.data.repository.request.visitorLoginData as visitorLoginRequest
import com.peltenia.video.home.play.entity.UserCashInfo
import com.zalsarel.deepspeekznai.bean.ActivityRuleBean
import com.zalsarel.deepspeekznai.bean.ClawPointCenterBean
import com.zalsarel.deepspeekznai.bean.FreeBean
import com.zalsarel.deepspeekznai.bean.PointCenterBean
import com.zalsarel.deepspeekznai.bean.WrittingExampleBean
import com.zalsarel.deepspeekznai.bean.WrittingHistoryBean
import com.zalsarel.deepspeekznai.data.model.QuestionExampleResponse
import com.zalsarel.deepspeekznai.data.model.SessionCreateResponse
import com.zalsarel.deepspeekznai.data.model.SessionInfo
import com.zalsarel.lxyzs.data.model.LobsterChatHistoryItem
import com.zalsarel.lxyzs.data.model.LobsterFreeTrialResponse
import com.zalsarel.lxyzs.data.model.LobsterInstanceResponse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.network.AppException

/** The one HttpRequestManger, as the view models use it. */
val httpRequestCoroutine: HttpRequestManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HttpRequestManger() }

/** The same instance in the function form that some callers use (its JVM name differs from the val's getter). */
@JvmName("httpRequestCoroutineFunction")
fun getHttpRequestCoroutine(): HttpRequestManger = httpRequestCoroutine

/**
 * Holds no fields, so one instance can be shared by every caller, and calls do not depend on the
 * order in which they are made.
 */
class HttpRequestManger {


    /**
     * 通用配置数据
     */
    suspend fun getCommonConfig(): ApiResponse<ConfigBean> = coroutineScope {
        // The async is awaited at once, so the call runs sequentially on the caller's dispatcher;
        // if the service throws, await rethrows and coroutineScope fails with the same exception.
        async { getApiService().getCommonConfig() }.await()
    }

    /**
     *提现记录
     */
    suspend fun getExtractRecord(pageNum: Int, pageSize: Int): ApiResponse<ExtractBean> = coroutineScope {
        // pageNum and pageSize are forwarded unchanged; any range check or page base is left to
        // the service.
        async { getApiService().getExtractRecord(pageNum,pageSize) }.await()
    }

    /**
     * 免费试用配置数据
     */
    suspend fun getFreeTrial(): ApiResponse<FreeBean> = coroutineScope {
        // Same start-then-await pattern, only with the Deferred held in a local before it is
        // awaited.
        val getConfig = async { getApiService().getFreeTrialConfig() }
        getConfig.await()
    }

    /**
     * 获取历史聊天记录分页数据。
     */
    suspend fun getLobsterChatHistory(
        instanceId: String,
        limit: Int,
        beforeTime: String
    ): ApiResponse<List<LobsterChatHistoryItem>> = coroutineScope {
        async {
            // Named arguments bind each value to its service parameter by name, so reordering the
            // service's parameters cannot swap the two strings; beforeTime is passed through as
            // given.
            getApiService().getLobsterChatHistory(
                instanceId = instanceId,
                limit = limit,
                beforeTime = beforeTime
            )
        }.await()
    }

    /**
     * 获取龙虾模式免费试用配置数据。
     */
    suspend fun getLobsterFreeTrial(): ApiResponse<LobsterFreeTrialResponse> = coroutineScope {
        // Runs in the caller's context, like the other coroutineScope methods above, with no IO
        // switch.
        async { getApiService().getLobsterFreeTrial() }.await()
    }

    /**
     * withContext moves the request onto the IO pool, then resumes the caller on its own
     * dispatcher with the response; the one-line methods below follow the same pattern.
     */
    suspend fun getTabConfig(): ApiResponse<TabConfig> = withContext(Dispatchers.IO) { getTabConfigRequest() }
    suspend fun getRiskConfig(): ApiResponse<RiskConfigBean> = withContext(Dispatchers.IO) { getRiskConfigRequest() }
    /**
     * A new MineWithdrawConfigFetch is built per call and its fetch result is returned directly.
     */
    suspend fun getMineWithdrawConfig(): ApiResponse<MineWithdrawBean> =
        withContext(Dispatchers.IO) { MineWithdrawConfigFetch().fetch() }

    suspend fun getWithdrawHelpConfig(): ApiResponse<List<WithdrawHelpConfig>> =
        withContext(Dispatchers.IO) { getWithdrawHelpConfigRequest() }

    suspend fun getRtaInfo(): ApiResponse<RtaBean> = withContext(Dispatchers.IO) { getRtaInfoRequest() }
    /**
     * The four Int codes are passed positionally to reportRiskRequest in this order, so the
     * argument order must match that function's parameters.
     */
    suspend fun reportRisk(
        riskType: Int,
        riskLevel: Int,
        riskCode: Int,
        riskValue: Int,
    ): ApiResponse<Any> =
        withContext(Dispatchers.IO) { reportRiskRequest(riskType, riskLevel, riskCode, riskValue) }


    /**
     * Takes no credentials; the returned UserLoginInfo comes entirely from the request function.
     */
    suspend fun visitorLogin(): ApiResponse<UserLoginInfo> = withContext(Dispatchers.IO) { visitorLoginRequest() }
    /**
     * login and the two bind methods below all return UserLoginInfo, each forwarding a single
     * string to its request function.
     */
    suspend fun login(phone: String): ApiResponse<UserLoginInfo> = withContext(Dispatchers.IO) { loginRequest(phone) }
    suspend fun bindWx(openId: String): ApiResponse<UserLoginInfo> =
        withContext(Dispatchers.IO) { bindWxRequest(openId) }

    suspend fun bindAlipay(aliId: String): ApiResponse<UserLoginInfo> =
        withContext(Dispatchers.IO) { bindAlipayRequest(aliId) }


    /**
     * The Boolean in the response carries the delete result for the history entry hid.
     */
    suspend fun deleteWHistory(hid: String): ApiResponse<Boolean> =
        withContext(Dispatchers.IO) { deleteWHistoryRequest(hid) }


    suspend fun submitUserAppInfo(
        siminfo: String,
    ): ApiResponse<Any?> = withContext(Dispatchers.IO) {
        // siminfo is forwarded as one opaque string.
        submitUserAppInfoRequest(siminfo)
    }



    /**
     * progress is a Double, so fractional progress reaches reportTaskRequest without rounding
     * here.
     */
    suspend fun reportTask(taskId: Int, progress: Double): ApiResponse<UserCashInfo> =
        withContext(Dispatchers.IO) { reportTaskRequest(taskId, progress) }

    /**
     * Unlike its neighbours, this has no withContext, so both service calls run on the caller's
     * dispatcher.
     */
    suspend fun register(phone: String, pwd: String): ApiResponse<UserInfoVo22> {
        // pwd is passed for both of the last two parameters of register.
        val result = getApiService().register(phone, pwd, pwd)
        if (!result.isSuccess) {
            // A failed registration ends here as an exception rather than a returned ApiResponse,
            // so login is never attempted; callers must catch AppException to see responseCode and
            // responseMsg.
            throw AppException(result.responseCode, result.responseMsg)
        }

        // The login response is returned unchecked, so a successful registration can still come
        // back as an unsuccessful ApiResponse from this second call.
        return getApiService().login(phone, pwd)
    }



    /**
     * The whole SubmitSuggestionBean is handed to the request function without being read here.
     */
    suspend fun submitSuggestion(bean: SubmitSuggestionBean): ApiResponse<Any?> =
        withContext(Dispatchers.IO) { submitSuggestionRequest(bean) }

    suspend fun getWHistory(pageNum: Int, pageSize: Int): ApiResponse<WrittingHistoryBean> =
        withContext(Dispatchers.IO) { getWHistoryRequest(pageNum, pageSize) }

    /**
     * Takes no parameters; the example list comes from getWExampleRequest alone.
     */
    suspend fun getWExample(): ApiResponse<WrittingExampleBean> = withContext(Dispatchers.IO) { getWExampleRequest() }
    suspend fun addAliAccount(aliAccount: String): ApiResponse<Any> =
        withContext(Dispatchers.IO) { addAliAccountRequest(aliAccount) }

    /**
     * A fresh PointsCenterFetch per call, as with the withdraw config.
     */
    suspend fun getPointsCenter(): ApiResponse<PointCenterBean> =
        withContext(Dispatchers.IO) { PointsCenterFetch().fetch() }

    /**
     * rule is forwarded as given to select which activity rule config is returned.
     */
    suspend fun getActivityRuleConfig(rule: String): ApiResponse<ActivityRuleBean> =
        withContext(Dispatchers.IO) { getActivityRuleConfigRequest(rule) }


    /**
     * Same IO-dispatched delegation, resolved through the getClawPointsCenterRequest alias.
     */
    suspend fun getClawPointsCenter(): ApiResponse<ClawPointCenterBean> =
        withContext(Dispatchers.IO) { getClawPointsCenterRequest() }

    // ==================== 龙虾相关接口 ====================

    /**
     * 获取龙虾智能体实例信息
     */
    suspend fun getLobsterInstance(): ApiResponse<com.zalsarel.lxyzs.data.model.LobsterInstanceResponse> =
        withContext(Dispatchers.IO) { LobsterInstanceFetch().fetch() }

    /**
     * 获取所有会话列表
     */
    suspend fun getSessionList(): ApiResponse<List<com.zalsarel.deepspeekznai.data.model.SessionInfo>> =
        withContext(Dispatchers.IO) { getSessionListRequest() }

    /**
     * 创建新会话
     */
    suspend fun createSession(): ApiResponse<com.zalsarel.deepspeekznai.data.model.SessionCreateResponse> =
        withContext(Dispatchers.IO) { createSessionRequest() }

    /**
     * 删除会话
     */
    suspend fun deleteSession(sessionId: String): ApiResponse<Boolean> =
        withContext(Dispatchers.IO) { deleteSessionRequest(sessionId) }

    /**
     * 置顶/取消置顶会话
     */
    suspend fun pinSession(sessionId: String, isPinned: Int): ApiResponse<Boolean> =
        withContext(Dispatchers.IO) { pinSessionRequest(sessionId, isPinned) }

    /**
     * 重命名会话
     */
    suspend fun renameSession(sessionId: String, displayName: String): ApiResponse<Boolean> =
        withContext(Dispatchers.IO) { renameSessionRequest(sessionId, displayName) }

    /**
     * 获取推荐问题
     */
    suspend fun getQuestionExample(params: Map<String, String> = emptyMap()): ApiResponse<com.zalsarel.deepspeekznai.data.model.QuestionExampleResponse> =
        withContext(Dispatchers.IO) { QuestionExampleFetch(params).fetch() }

    /**
     * 发送消息给龙虾智能体
     */
    suspend fun sendLobsterMessage(sessionId: String, content: String): ApiResponse<Boolean> =
        withContext(Dispatchers.IO) { sendLobsterMessageRequest(sessionId, content) }

    /**
     * 上报关键行为
     */
    suspend fun reportKeyBehavior(
        itemId: Int,
        itemType: String,
        chooseTime: String,
        chooseName: String,
        realChoose: String,
        chooseOrder: Long
    ): ApiResponse<Any> =
        withContext(Dispatchers.IO) { reportKeyBehaviorRequest(itemId, itemType, chooseTime, chooseName, realChoose, chooseOrder) }

    // ==================== 广告上报相关接口 ====================

    /**
     * 广告显示上报
     * @param adReportBean 广告上报数据对象
     * @return 返回上报结果
     */
    suspend fun adShowReport(adReportBean: com.peltenia.video.data.model.bean.AdReportBean): ApiResponse<com.peltenia.video.data.model.bean.AdReportResponse> =
        withContext(Dispatchers.IO) {
            // The inner withContext means the service call itself runs on Dispatchers.Default; the
            // outer IO switch only wraps it, and the response passes out through both.
            withContext(Dispatchers.Default) {
                // Nullable fields go through orEmpty, so a null platformAdId, ecpm, pkgChannel or
                // requestId is sent as an empty string, while the other fields are passed as they
                // stand.
                getApiService().adShowReport(
                    adType = adReportBean.adType,
                    adPlacement = adReportBean.adPlacement,
                    adId = adReportBean.adId,
                    platformAdId = adReportBean.platformAdId.orEmpty(),
                    adSource = adReportBean.adSource,
                    biddingType = adReportBean.biddingType,
                    ecpm = adReportBean.ecpm.orEmpty(),
                    displayMode = adReportBean.displayMode,
                    pkgChannel = adReportBean.pkgChannel.orEmpty(),
                    requestId = adReportBean.requestId.orEmpty()
                )
            }
        }

    /**
     * 广告关闭上报
     * 包含广告关闭数据及广告曝光时长
     * @param adReportBean 广告上报数据对象
     * @return 返回上报结果
     */
    suspend fun adCloseReport(adReportBean: com.peltenia.video.data.model.bean.AdReportBean): ApiResponse<com.peltenia.video.data.model.bean.AdReportResponse> =
        withContext(Dispatchers.IO) {
            // Same Default-inside-IO nesting as the show report, so both reports are dispatched
            // the same way.
            withContext(Dispatchers.Default) {
                // Mirrors adShowReport field for field, with the same null-to-empty handling, and
                // also sends clickNum and exposureDuration unchanged from the bean.
                getApiService().adCloseReport(
                    adType = adReportBean.adType,
                    adPlacement = adReportBean.adPlacement,
                    adId = adReportBean.adId,
                    platformAdId = adReportBean.platformAdId.orEmpty(),
                    adSource = adReportBean.adSource,
                    biddingType = adReportBean.biddingType,
                    ecpm = adReportBean.ecpm.orEmpty(),
                    displayMode = adReportBean.displayMode,
                    pkgChannel = adReportBean.pkgChannel.orEmpty(),
                    requestId = adReportBean.requestId.orEmpty(),
                    clickNum = adReportBean.clickNum,
                    exposureDuration = adReportBean.exposureDuration
                )
            }
        }

    /**
     * 上传图片
     */
    suspend fun uploadImage(file: File): ApiResponse<String> = withContext(Dispatchers.IO) { uploadImageFile(file) }
}
