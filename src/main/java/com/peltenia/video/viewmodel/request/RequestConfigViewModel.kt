package com.peltenia.video.viewmodel.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peltenia.video.app.util.DeviceInfo
import com.peltenia.video.data.model.bean.ConfigBean
import com.peltenia.video.data.model.bean.ReportBehaviorBean
import com.peltenia.video.data.model.bean.RtaBean
import com.peltenia.video.data.model.bean.TabConfig
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import com.peltenia.video.data.repository.request.reportKeyBehavior
import com.peltenia.video.utils.ReportManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

/**
 * Server configs: the common (ad/risk) config, the RTA status and the tab config; risk and behaviour reports.
 */
class RequestConfigViewModel : BaseViewModel() {

    interface RequestCallback {
        fun onSuccess(configBean: ConfigBean?)
        fun onFailed(msg: String?)
    }

    interface ConfigListener {
        fun onSuccess(bean: RtaBean?)
        fun onFailed(msg: String?)
    }

    // Common config (AdConfigManager)
    fun request(callback: RequestCallback) {
        // A failure hands only the error message to the callback.
        request({ httpRequestCoroutine.getCommonConfig() }, {
            callback.onSuccess(it)
        }, {
            callback.onFailed(it.errorMsg)
        })
    }

    // RTA status (YoYoApplication)
    fun fetchConfig(listener: ConfigListener) {
        request({ httpRequestCoroutine.getRtaInfo() }, {
            listener.onSuccess(it)
        }, {
            listener.onFailed(it.errorMsg)
        })
    }

    // Tab config (Splash): null when the request fails
    fun requestConfig(startTime: Long): LiveData<TabConfig?> {
        // A new LiveData on each call; observers get nothing until the request ends.
        val tabConfig = MutableLiveData<TabConfig?>()
        request({ httpRequestCoroutine.getTabConfig() }, {
            tabConfig.value = it
        }, {
            // Failure sets null explicitly, so observers hear of it instead of waiting.
            tabConfig.value = null
        })
        return tabConfig
    }

    // A risk rule hit (AdClickLimiter): strategy, times, rule id, type
    fun reportRisk(riskType: Int, riskLevel: Int, riskCode: Int, riskValue: Int) {
        // Fire and forget: success and failure are both ignored.
        request({ httpRequestCoroutine.reportRisk(riskType, riskLevel, riskCode, riskValue) }, {}, {})
    }

    // A behaviour report (AdHelper, ActionLogger): lcuid is the device's UUID, lcuidTime the install time
    fun reportBehavior(bean: ReportBehaviorBean) {
        // The device UUID and install time are added here, so the bean does not carry them.
        request({ reportKeyBehavior(bean.type, bean.values, bean.valuesTwo, bean.valuesThree, DeviceInfo.getUuid(), ReportManager.getInstallTime()) }, {}, {})
    }
}
