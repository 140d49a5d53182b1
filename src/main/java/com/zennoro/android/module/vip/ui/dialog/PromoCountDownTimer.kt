/*
 * Counts down in one-second ticks and writes the remaining minutes and seconds into the offer
 * dialog's tvCountDown.
 */
package com.zennoro.android.module.vip.ui.dialog

import android.os.CountDownTimer

class PromoCountDownTimer(countDownMills: Long, private val dialog: OpenVipNewPeopleDialog) :
    CountDownTimer(countDownMills, 1000L) {

    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
        // Example: 545000 ms left gives 9 minutes and 5 seconds.
        val second = millisUntilFinished / 1000 % 60
        val minutes = millisUntilFinished / (1000 * 60) % 60
        val hours = millisUntilFinished / (1000 * 60 * 60) % 24
        dialog.binding.tvCountDown.text = "限时：\n" + "${minutes}分${second}秒"
    }
}
