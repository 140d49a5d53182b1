/*
 * Shows a centered toast whose layout depends on a numeric type. Gravity is set first, then a
 * layout is picked for the type; types 1 and 2 show the plain text and types 3 to 8 show the
 * spannable text.
 */
package com.peltenia.video.utils

import android.text.SpannableString
import android.view.Gravity
import com.zalsarel.lxyzs.R
import toast.ToastHelper

object CenterToast {
    // Callers (Java) reach it as CenterToast.instance
    @JvmField
    val instance: CenterToast = this


    /**
     * A toastType outside 1 to 8 matches no branch, so only the gravity call runs and nothing is
     * shown.
     */
    fun showCenterToast(text: String?, spanText: SpannableString?, toastType: Int) {
        ToastHelper.setGravity(Gravity.CENTER)
        when (toastType) {
            1 -> {
                ToastHelper.setLayout(R.layout.custom_center_toast_task_award)
                ToastHelper.show(text)
            }
            2 -> {
                // 看视频奖励翻倍
                ToastHelper.setLayout(R.layout.custom_center_toast_video_double)
                ToastHelper.show(text)
            }
            3, 5, 6 -> {
                // 视频提现
                ToastHelper.setLayout(R.layout.custom_center_toast_video_withdraw)
                ToastHelper.show(spanText)
            }
            4, 7, 8 -> {
                // 视频多看提现
                ToastHelper.setLayout(R.layout.custom_center_toast_more_withdraw)
                ToastHelper.show(spanText)
            }
        }
    }
}
