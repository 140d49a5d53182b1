/*
 * Each method is a Retrofit suspend function. Awaiting it in a coroutine runs the request and
 * returns the ApiResponse envelope with its typed data, and a network failure or a non-2xx status
 * is thrown from the call. @FormUrlEncoded methods send their @Field arguments as form fields
 * under the given names, and @GET methods send no body. visitorLogin and createSession are POSTs
 * without arguments, and the two login overloads share one path, differing only in the fields they
 * send and the data type they return.
 */
package com.peltenia.video.app.network

import com.peltenia.video.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.video.data.model.bean.AdReportResponse
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.ConfigBean
import com.peltenia.video.data.model.bean.ExtractBean
import com.peltenia.video.data.model.bean.MineWithdrawBean
import com.peltenia.video.data.model.bean.RtaBean
import com.peltenia.video.data.model.bean.TabConfig
import com.peltenia.video.data.model.bean.UserInfoVo22
import com.peltenia.video.data.model.bean.UserLoginInfo
import com.peltenia.video.data.model.bean.WithdrawHelpConfig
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
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The app's own API, relative to provider.DeviceIdProvider.baseUrl(). Each path is the method's
 * name; a method without arguments is a GET, one with arguments a form POST of those arguments.
 */
interface ApiService {

    // ==================== 配置 ====================

    @GET("getTabConfig")
    suspend fun getTabConfig(): ApiResponse<TabConfig>

    /**
     * Reads ConfigBean; like every GET here it has no parameters, so any per-user input can only
     * travel in request headers.
     */
    @GET("getCommonConfig")
    suspend fun getCommonConfig(): ApiResponse<ConfigBean>

    /**
     * Returns RiskConfigBean, a type from the antifraud package rather than the data.model beans
     * the other config calls use.
     */
    @GET("getRiskConfig")
    suspend fun getRiskConfig(): ApiResponse<RiskConfigBean>

    @GET("getRtaInfo")
    suspend fun getRtaInfo(): ApiResponse<RtaBean>

    @GET("getMineWithdrawConfig")
    suspend fun getMineWithdrawConfig(): ApiResponse<MineWithdrawBean>

    /**
     * The data is a list, unlike the other config reads, so one call yields many
     * WithdrawHelpConfig items.
     */
    @GET("getWithdrawHelpConfig")
    suspend fun getWithdrawHelpConfig(): ApiResponse<List<WithdrawHelpConfig>>

    /**
     * A POST used to read: ruleType travels as a form field, not in the URL.
     */
    @FormUrlEncoded
    @POST("getActivityRule")
    suspend fun getActivityRule(@Field("ruleType") ruleType: String): ApiResponse<ActivityRuleBean>

    @GET("getFreeTrialConfig")
    suspend fun getFreeTrialConfig(): ApiResponse<FreeBean>

    // ==================== 登录 / 账号 ====================

    @POST("visitorLogin")
    suspend fun visitorLogin(): ApiResponse<UserLoginInfo>

    /**
     * This overload sends one code field and returns UserLoginInfo, the same type that
     * visitorLogin, bindWx and bindAlipay return.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("code") code: String): ApiResponse<UserLoginInfo>

    /**
     * Same path as the overload above, but it sends phone and password and returns UserInfoVo22,
     * so the caller's choice of overload decides how the reply is parsed.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("phone") phone: String, @Field("password") password: String): ApiResponse<UserInfoVo22>

    /**
     * Sends password and confirmPassword as given; nothing here compares them. The data is Any, so
     * only the envelope carries meaning.
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun register(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("confirmPassword") confirmPassword: String
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("bindWx")
    suspend fun bindWx(@Field("code") code: String): ApiResponse<UserLoginInfo>

    /**
     * Same shape as bindWx: one code field goes in and UserLoginInfo comes out.
     */
    @FormUrlEncoded
    @POST("bindAlipay")
    suspend fun bindAlipay(@Field("code") code: String): ApiResponse<UserLoginInfo>

    @FormUrlEncoded
    @POST("addAliAccount")
    suspend fun addAliAccount(@Field("aliUserId") aliUserId: String): ApiResponse<Any>

    // ==================== 上报 ====================

    @FormUrlEncoded
    @POST("reportRisk")
    suspend fun reportRisk(
        @Field("type") type: Int,
        @Field("minute") minute: Int,
        @Field("rickConfigId") rickConfigId: Int,
        @Field("rickRuleId") rickRuleId: Int
    ): ApiResponse<Any>

    /**
     * lcuidTime is a Long and goes into the form as its decimal text, for example 42 as "42".
     */
    @FormUrlEncoded
    @POST("reportKeyBehavior")
    suspend fun reportKeyBehavior(
        @Field("type") type: Int,
        @Field("value1") value1: String,
        @Field("value2") value2: String,
        @Field("value3") value3: String,
        @Field("lcuid") lcuid: String,
        @Field("lcuidTime") lcuidTime: Long
    ): ApiResponse<Any>

    /**
     * cashReward is sent as Double.toString text: 0.5 becomes "0.5", but 0.0005 becomes "5.0E-4"
     * and 10000000.0 becomes "1.0E7", so very small or large rewards reach the form in exponent
     * form.
     */
    @FormUrlEncoded
    @POST("reportTask")
    suspend fun reportTask(@Field("taskId") taskId: Int, @Field("cashReward") cashReward: Double): ApiResponse<UserCashInfo>

    @FormUrlEncoded
    @POST("submitUserAppInfo")
    suspend fun submitUserAppInfo(@Field("appInfo") appInfo: String): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("submitSuggestion")
    suspend fun submitSuggestion(
        @Field("experienceEvaluation") experienceEvaluation: Int,
        @Field("problemType") problemType: String?,
        @Field("problemDescription") problemDescription: String?,
        @Field("contact") contact: String?
    ): ApiResponse<Any?>

    /**
     * ecpm is a String, sent exactly as the caller formats it. adCloseReport sends these first ten
     * fields again, in the same order.
     */
    @FormUrlEncoded
    @POST("adShowReport")
    suspend fun adShowReport(
        @Field("adType") adType: Int,
        @Field("adPlacement") adPlacement: Int,
        @Field("adId") adId: Int,
        @Field("platformAdId") platformAdId: String,
        @Field("adSource") adSource: Int,
        @Field("biddingType") biddingType: Int,
        @Field("ecpm") ecpm: String,
        @Field("displayMode") displayMode: Int,
        @Field("pkgChannel") pkgChannel: String,
        @Field("requestId") requestId: String
    ): ApiResponse<AdReportResponse>

    /**
     * Adds clickNum and exposureDuration, a Long, after the ten fields it shares with
     * adShowReport.
     */
    @FormUrlEncoded
    @POST("adCloseReport")
    suspend fun adCloseReport(
        @Field("adType") adType: Int,
        @Field("adPlacement") adPlacement: Int,
        @Field("adId") adId: Int,
        @Field("platformAdId") platformAdId: String,
        @Field("adSource") adSource: Int,
        @Field("biddingType") biddingType: Int,
        @Field("ecpm") ecpm: String,
        @Field("displayMode") displayMode: Int,
        @Field("pkgChannel") pkgChannel: String,
        @Field("requestId") requestId: String,
        @Field("clickNum") clickNum: Int,
        @Field("exposureDuration") exposureDuration: Long
    ): ApiResponse<AdReportResponse>

    // ==================== 积分 / 提现 ====================

    @GET("getPointsCenter")
    suspend fun getPointsCenter(): ApiResponse<PointCenterBean>

    @GET("getClawPointsCenter")
    suspend fun getClawPointsCenter(): ApiResponse<ClawPointCenterBean>

    /**
     * Pages with pageNum, while getWrittingHistory names its page field pageNo, so the server
     * receives different field names.
     */
    @FormUrlEncoded
    @POST("getExtractRecord")
    suspend fun getExtractRecord(@Field("pageNum") pageNum: Int, @Field("pageSize") pageSize: Int): ApiResponse<ExtractBean>

    // ==================== AI 写作 ====================

    @FormUrlEncoded
    @POST("getWrittingHistory")
    suspend fun getWrittingHistory(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): ApiResponse<WrittingHistoryBean>

    @GET("getWrittingExample")
    suspend fun getWrittingExample(): ApiResponse<WrittingExampleBean>

    @FormUrlEncoded
    @POST("deleteWatchHistory")
    suspend fun deleteWatchHistory(@Field("ids") ids: String): ApiResponse<Boolean>

    // ==================== AI 对话会话 ====================

    @GET("getSessionList")
    suspend fun getSessionList(): ApiResponse<List<SessionInfo>>

    @POST("createSession")
    suspend fun createSession(): ApiResponse<SessionCreateResponse>

    @FormUrlEncoded
    @POST("deleteSession")
    suspend fun deleteSession(@Field("sessionId") sessionId: String): ApiResponse<Boolean>

    /**
     * isPinned is an Int, not a Boolean, and is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("pinSession")
    suspend fun pinSession(@Field("sessionId") sessionId: String, @Field("isPinned") isPinned: Int): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("renameSession")
    suspend fun renameSession(@Field("sessionId") sessionId: String, @Field("sessionName") sessionName: String): ApiResponse<Boolean>

    @FormUrlEncoded
    @POST("getQuestionExample")
    suspend fun getQuestionExample(@FieldMap params: Map<String, String>): ApiResponse<QuestionExampleResponse>

    /**
     * The caller builds the MultipartBody.Part, including its form and file names; the reply data
     * is a String.
     */
    @Multipart
    @POST("uploadImage")
    suspend fun uploadImage(@Part file: MultipartBody.Part): ApiResponse<String>

    // ==================== 龙虾 ====================

    @GET("getLobsterInstance")
    suspend fun getLobsterInstance(): ApiResponse<LobsterInstanceResponse>

    @GET("getLobsterFreeTrial")
    suspend fun getLobsterFreeTrial(): ApiResponse<LobsterFreeTrialResponse>

    /**
     * beforeTime is a String sent exactly as given, and limit is an Int sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("getLobsterChatHistory")
    suspend fun getLobsterChatHistory(
        @Field("instanceId") instanceId: String,
        @Field("limit") limit: Int,
        @Field("beforeTime") beforeTime: String
    ): ApiResponse<List<LobsterChatHistoryItem>>

    @FormUrlEncoded
    @POST("sendLobsterMessage")
    suspend fun sendLobsterMessage(@Field("instanceId") instanceId: String, @Field("text") text: String): ApiResponse<Boolean>
}
