/*
 * Handles the VIP SDK's page events for LobsterChatActivity. Agreement links open in WebActivity
 * or through the activity's own policy methods. Pay start and pay success are passed to
 * EventReportHelper. A successful opening refreshes the user info and hides the free-count label.
 * The listener holds a strong reference to the activity for as long as the SDK keeps it.
 */
package com.zalsarel.lxyzs.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import com.vallaria.common.utils.YLog
import com.zennoro.android.module.vip.bean.PayCallbackParam
import com.peltenia.video.helper.EventReportHelper
import com.peltenia.video.ui.activity.WebActivity

import callback.OpenVipListener

class VipCallback(private val activity: LobsterChatActivity) : OpenVipListener {
    override fun openVipAgreement(context: Context, url: String) {
        // An empty URL is ignored and no page opens.
        if (url.isNotEmpty()) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("title", "会员协议")
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }
    }

    override fun onPayStart(context: Context, payInfo: PayCallbackParam) {
        EventReportHelper.instance.reportPayCallback(payInfo)
    }

    override fun openPrivacyPolicy(context: Context) {
        activity.openPrivacyPolicy()
    }

    override fun onFailed(code: Int, message: String?) {
        // 暂无需处理逻辑
    }

    /**
     * Calls fetchUserInfo on the activity's view model and hides the free-count label directly,
     * matching what initView does when the stored flag is set.
     */
    override fun onVipOpened() {
        YLog.i("LobsterChatActivity", "会员开通成功 刷新连接和次数")
        activity.mViewModel.fetchUserInfo()
        activity.mViewBind.tvFreeCount.visibility = View.GONE
        EventReportHelper.instance.reportEmptyEvent()
    }

    override fun onExit(context: Activity, isVip: Boolean) {
        // Finishes the activity passed in by the SDK, which is not necessarily the chat activity.
        context.finish()
    }

    override fun openRenewalAgreement(context: Context, url: String) {
        if (url.isNotEmpty()) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("title", "退款协议")
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }
    }

    override fun openUserAgreement(context: Context) {
        activity.openUserAgreement()
    }

    override fun onPaySuccess(context: Context, payInfo: PayCallbackParam) {
        EventReportHelper.instance.reportPayResult(payInfo)
    }
}
