package com.peltenia.video.data.repository.request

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
import com.peltenia.video.data.model.bean.UserInfo
import com.peltenia.video.data.model.bean.UserLoginInfo
import com.peltenia.video.data.model.bean.WithdrawHelpConfig
import com.peltenia.video.home.play.entity.UserCashInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.network.AppException
import java.io.File

class HttpRequestManger {
    suspend fun getTabConfig(): ApiResponse<TabConfig> = withContext(Dispatchers.IO) { getTabConfigRequest() }
    suspend fun getCommonConfig(): ApiResponse<ConfigBean> = withContext(Dispatchers.IO) { getCommonConfigRequest() }
    suspend fun getRiskConfig(): ApiResponse<RiskConfigBean> = withContext(Dispatchers.IO) { getRiskConfigRequest() }
    suspend fun getMineWithdrawConfig(): ApiResponse<MineWithdrawBean> =
        withContext(Dispatchers.IO) { getMineWithdrawConfigRequest() }

    suspend fun getWithdrawHelpConfig(): ApiResponse<List<WithdrawHelpConfig>> =
        withContext(Dispatchers.IO) { getWithdrawHelpConfigRequest() }

    suspend fun getRtaInfo(): ApiResponse<RtaBean> = withContext(Dispatchers.IO) { getRtaInfoRequest() }
    suspend fun reportRisk(
        riskType: Int,
        riskLevel: Int,
        riskCode: Int,
        riskValue: Int,
    ): ApiResponse<Any> =
        withContext(Dispatchers.IO) { reportRiskRequest(riskType, riskLevel, riskCode, riskValue) }


    suspend fun visitorLogin(): ApiResponse<UserLoginInfo> = withContext(Dispatchers.IO) { visitorLoginRequest() }
    suspend fun login(phone: String): ApiResponse<UserLoginInfo> = withContext(Dispatchers.IO) { loginRequest(phone) }
    suspend fun bindWx(openId: String): ApiResponse<UserLoginInfo> =
        withContext(Dispatchers.IO) { bindWxRequest(openId) }

    suspend fun bindAlipay(aliId: String): ApiResponse<UserLoginInfo> =
        withContext(Dispatchers.IO) { bindAlipayRequest(aliId) }


    suspend fun deleteWHistory(hid: String): ApiResponse<Boolean> =
        withContext(Dispatchers.IO) { deleteWHistoryRequest(hid) }


    suspend fun submitUserAppInfo(
        siminfo: String,
    ): ApiResponse<Any> = withContext(Dispatchers.IO) {
        submitUserAppInfoRequest(siminfo)
    }



    suspend fun reportTask(taskId: Int, progress: Double): ApiResponse<UserCashInfo> =
        withContext(Dispatchers.IO) { reportTaskRequest(taskId, progress) }

    suspend fun register(phone: String, pwd: String): ApiResponse<UserInfo> {
        val result = getApiService().register(phone, pwd, pwd)
        if (!result.isSuccess) {
            throw AppException(result.responseCode, result.responseMsg)
        }

        return getApiService().login(phone, pwd)
    }



    suspend fun submitSuggestion(bean: SubmitSuggestionBean): ApiResponse<Any> =
        withContext(Dispatchers.IO) { submitSuggestionRequest(bean) }

    suspend fun getWHistory(pageNum: Int, pageSize: Int): ApiResponse<WrittingHistoryBean> =
        withContext(Dispatchers.IO) { getWHistoryRequest(pageNum, pageSize) }

    suspend fun getWExample(): ApiResponse<WrittingExampleBean> = withContext(Dispatchers.IO) { getWExampleRequest() }
    suspend fun addAliAccount(aliAccount: String): ApiResponse<Any> =
        withContext(Dispatchers.IO) { addAliAccountRequest(aliAccount) }

    suspend fun getPointsCenter(): ApiResponse<PointCenterBean> =
        withContext(Dispatchers.IO) { getPointsCenterRequest() }

    suspend fun getActivityRuleConfig(rule: String): ApiResponse<ActivityRuleBean> =
        withContext(Dispatchers.IO) { getActivityRuleConfigRequest(rule) }

    suspend fun getFreeTrial(): ApiResponse<FreeBean> = withContext(Dispatchers.IO) { getFreeTrialRequest() }

    suspend fun getExtractRecord(pageNum: Int, pageSize: Int): ApiResponse<ExtractBean> =
        withContext(Dispatchers.IO) { getExtractRecordRequest(pageNum, pageSize) }


    suspend fun getClawPointsCenter(): ApiResponse<ClawPointCenterBean> =
        withContext(Dispatchers.IO) { getClawPointsCenterRequest() }

    // ==================== 龙虾相关接口 ====================

    /**
     * 获取龙虾智能体实例信息
     */
    suspend fun getLobsterInstance(): ApiResponse<com.zalsarel.lxyzs.data.model.LobsterInstanceResponse> =
        withContext(Dispatchers.IO) { getLobsterInstanceRequest() }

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
        withContext(Dispatchers.IO) { getQuestionExampleRequest(params) }

    /**
     * 发送消息给龙虾智能体
     */
    suspend fun sendLobsterMessage(sessionId: String, content: String): ApiResponse<Boolean> =
        withContext(Dispatchers.IO) { sendLobsterMessageRequest(sessionId, content) }

    /**
     * 获取龙虾智能体免费试用状态
     */
    suspend fun getLobsterFreeTrial(): ApiResponse<com.zalsarel.lxyzs.data.model.LobsterFreeTrialResponse> =
        withContext(Dispatchers.IO) { getLobsterFreeTrialRequest() }

    /**
     * 获取龙虾智能体聊天记录
     */
    suspend fun getLobsterChatHistory(sessionId: String, pageSize: Int, lastId: String? = null): ApiResponse<List<com.zalsarel.lxyzs.data.model.LobsterChatHistoryItem>> =
        withContext(Dispatchers.IO) { getLobsterChatHistoryRequest(sessionId, pageSize, lastId) }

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
            withContext(Dispatchers.Default) {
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
            withContext(Dispatchers.Default) {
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
}
