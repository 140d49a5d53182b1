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
    val currentCashEvent = EventLiveData<CurrentCashBean>()
    val messageEvent = EventLiveData<String>()
    val loginInfoEvent = EventLiveData<UserLoginInfo>()
    var walletRefreshEvent = EventLiveData<Boolean>()
    var finishPageEvent = EventLiveData<Boolean>()
    var collectEvent = EventLiveData<Boolean>()
    var loadingEvent = EventLiveData<Boolean>()
    var dialogEvent = EventLiveData<Boolean>()
    var logoutEvent = EventLiveData<Boolean>()
    var tabIndexEvent = EventLiveData<Int>()
    var refreshEvent = EventLiveData<Boolean>()
    var retryEvent = EventLiveData<Boolean>()

    val reportEvent = EventLiveData<ReportBehaviorBean>()

    var emptyViewEvent = EventLiveData<Boolean>()
    var networkErrorEvent = EventLiveData<Boolean>()

    val pageCountEvent = EventLiveData<Int>()

    val scrollTopEvent = EventLiveData<Boolean>()

    val visibleEvent = EventLiveData<Boolean>()

    var closeEvent =  EventLiveData<Boolean>()

    var backEvent =  EventLiveData<Boolean>()

    var clearEvent =  EventLiveData<Boolean>()

    var updateEvent =  EventLiveData<Boolean>()

}
