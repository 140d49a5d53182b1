/*
 * Shows a full-screen offer dialog for one VipCardConfigVO, which cannot be cancelled. It displays
 * the card's price and title, a pay button gated by an agreement checkbox, and a clickable
 * agreement link. onCreate inflates the binding and sizes the window, then fills the views and
 * starts a PromoCountDownTimer, which writes the remaining time into this dialog's binding. The
 * close and pay actions report to VipDialogCallback.
 */
package com.zennoro.android.module.vip.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.zennoro.android.module.vip.R
import com.zennoro.android.module.vip.bean.VipCardConfigVO
import com.zennoro.android.module.vip.databinding.LibVipDialogOpenVipNewPeopleBinding

class OpenVipNewPeopleDialog(
    context: Context,
    private val payConfig: VipCardConfigVO,
    private val callBack: VipDialogCallback
) : Dialog(context, R.style.LibVipBaseDialog) {
    /**
     * This is internal so PromoCountDownTimer can update tvCountDown. It is set in onCreate, so
     * the timer must start only after that.
     */
    internal lateinit var binding: LibVipDialogOpenVipNewPeopleBinding
    private var countDownTimer: CountDownTimer? = null
    private fun countDownTimer(countDownMills: Long) {
        countDownTimer = PromoCountDownTimer(countDownMills, this).apply {
            start()
        }
    }

    interface VipDialogCallback {
        fun onClose()
        fun onAgreementClick()
        fun onPayClick(payConfig: VipCardConfigVO)
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // With cancelling turned off, back presses and outside touches do not close the dialog.
        // Only the close button and a pay tap with the box checked dismiss it here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

    }

    private fun initViewAndData() {
        // Close notifies the callback before dismissing. Pay does the reverse: it dismisses first,
        // then passes the payConfig given to the constructor.
        binding.dialogClose.setOnClickListener {
            callBack.onClose()
            dismiss()
        }
        binding.tvPrice.text = payConfig.vipCardActualPrice.toString()
        binding.tvVipTitle.text = payConfig.vipCardDisplayText
        binding.btnOpenVip.setOnClickListener {
            // Pay proceeds only while checkAgree is checked. Otherwise a short toast appears and
            // the dialog stays open.
            if (binding.checkAgree.isChecked) {
                dismiss()
                callBack.onPayClick(this.payConfig)
            } else {
                ToastUtils.showShort("请先同意协议")
            }

        }
        binding.checkAgree.visibility = View.VISIBLE
        binding.tvRuleContent.movementMethod = LinkMovementMethod.getInstance();//设置文本的开放链接指向
        val ccBuilder = SpanUtils();
        // Only the bracketed segment is tappable and calls onAgreementClick. The
        // LinkMovementMethod set above lets it receive taps.
        val ss = ccBuilder.append("点击购买表示同意")
            .append("《会员服务协议》").setClickSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        callBack.onAgreementClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#FDBD82");
                    }
                }
            ).create();
        binding.tvRuleContent.text = ss
        // Picks 8, 9 or 10 whole minutes, so the timer runs for 480000, 540000 or 600000 ms.
        countDownTimer((8..10).random() * 60 * 1000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = LibVipDialogOpenVipNewPeopleBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        initAttr()
        initViewAndData()
    }
    override fun show() {
        super.show()
    }


}
