/*
 * Sends ad close and ad show reports to the server and hands each outcome to a listener the caller
 * supplies. Both methods pass a suspend call on httpRequestCoroutine to the BaseViewModel request
 * extension, which routes the parsed AdReportResponse to onSuccess and the error's message to
 * onFailed.
 */
package com.peltenia.video.viewmodel.request

import com.peltenia.video.data.model.bean.AdReportBean
import com.peltenia.video.data.model.bean.AdReportResponse
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class AdReportViewModel :BaseViewModel() {
    /**
     * The message passed to onFailed is nullable and can be null when the error has no message
     * text.
     */
    interface AdReportListener {
        fun onSuccess(mine: AdReportResponse)

        fun onFailed(message: String?)
    }

    /**
     * 广告关闭 上报
     */
    fun adCloseReport(
        bean: AdReportBean,
        iAdReportListener: AdReportListener
    ) {
        request({
            httpRequestCoroutine.adCloseReport(bean)
        }, {
            iAdReportListener?.onSuccess(it)
        }, {
            iAdReportListener?.onFailed(it.message)
        })
    }

    /**
     * 广告投放后上报
     */
    fun adShowReport(
        bean: AdReportBean,
        iAdReportListener: AdReportListener
    ) {
        request({
            httpRequestCoroutine.adShowReport(bean)
        }, {
            iAdReportListener?.onSuccess(it)
        }, {
            iAdReportListener?.onFailed(it.message)
        })
    }
}
