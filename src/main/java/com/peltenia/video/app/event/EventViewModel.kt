/*
 * Holds global one-shot event channels that screens post to and observe, covering login, wallet,
 * loading, tabs, paging, ads and writing progress. Each channel is an independent EventLiveData,
 * and nothing is posted here, so the order of posts and observers is set entirely by callers. The
 * public channels are properties, and many of them are var. Eight channels are private and are
 * reached only through getter functions that return the same instance on every call.
 */
package com.peltenia.video.app.event

import com.peltenia.video.data.model.bean.CurrentCashBean
import com.peltenia.video.data.model.bean.ReportBehaviorBean
import com.peltenia.video.data.model.bean.UserLoginInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * 存放全局事件的ViewModel
 */
class EventViewModel : BaseViewModel() {
    /**
     * Carries a CurrentCashBean payload rather than a flag, so observers receive the data itself.
     */
    val currentCash = EventLiveData<CurrentCashBean>()
    val messageEvent = EventLiveData<String>()
    val loginInfoEvent = EventLiveData<UserLoginInfo>()
    /**
     * Reassigning a var channel leaves existing observers on the old instance, so they miss posts
     * made to the new one.
     */
    var walletRefreshEvent = EventLiveData<Boolean>()
    var finishPageEvent = EventLiveData<Boolean>()
    var collectEvent = EventLiveData<Boolean>()
    var loadingEvent = EventLiveData<Boolean>()
    var dialogState = EventLiveData<Boolean>()
    var logoutEvent = EventLiveData<Boolean>()
    var tabIndexEvent = EventLiveData<Int>()
    var refreshEvent = EventLiveData<Boolean>()
    var retryEvent = EventLiveData<Boolean>()

    /**
     * Carries a ReportBehaviorBean payload rather than a flag.
     */
    val reportBehaviorEvent = EventLiveData<ReportBehaviorBean>()

    var emptyViewEvent = EventLiveData<Boolean>()
    var networkErrorEvent = EventLiveData<Boolean>()

    val pageCountEvent = EventLiveData<Int>()

    val scrollTopEvent = EventLiveData<Boolean>()

    val visibleEvent = EventLiveData<Boolean>()

    var closeEvent =  EventLiveData<Boolean>()

    var backEvent =  EventLiveData<Boolean>()

    var clearEvent =  EventLiveData<Boolean>()

    var updateEvent =  EventLiveData<Boolean>()

    // 主页面 / 引导页
    val exitLiveData = EventLiveData<Boolean>()
    val tabSelectLiveData = EventLiveData<Int>()
    val jobCancelLiveData = EventLiveData<Boolean>()
    val adTimerLiveData = EventLiveData<Boolean>()
    val rewardAdLiveData = EventLiveData<Boolean>()
    val hwTripLiveData = EventLiveData<Boolean>()
    val clickDoubleAd = EventLiveData<Boolean>()
    val showDoubleAd = EventLiveData<Boolean>()

    // 用户追踪数据已加载
    val userTraceLoaded = EventLiveData<Boolean>()

    // 写作：字数 / 目标变化
    val contentNumChangeEvent = EventLiveData<Boolean>()
    val targetChangeEvent = EventLiveData<Boolean>()

    /**
     * These private backing channels cannot be reassigned from outside, unlike the var properties
     * above.
     */
    private val tokenExpire = EventLiveData<Boolean>()
    private val openId = EventLiveData<String>()
    private val resetApp = EventLiveData<Boolean>()
    private val splashAdClosed = EventLiveData<Boolean>()
    private val recommend = EventLiveData<Boolean>()
    private val webPageClosed = EventLiveData<Boolean>()
    private val adClick = EventLiveData<Boolean>()
    private val adShow = EventLiveData<Boolean>()

    /**
     * Posters and observers share one channel through any call to this function.
     */
    fun tokenExpireEvent() = tokenExpire
    fun openIdEvent() = openId
    fun resetAppEvent() = resetApp
    fun splashAdClosedEvent() = splashAdClosed
    fun recommendEnabled() = recommend
    fun webPageClosedEvent() = webPageClosed
    fun adClickEvent() = adClick
    fun adShowEvent() = adShow
}
