/*
 * Presents a full-screen login chooser offering WeChat, Alipay and account login, each shown only
 * when the SDK parameters enable it. A checkbox image toggles hasChecked. The two app-login
 * buttons go ahead only when that flag is set and the matching app is installed; they then dismiss
 * the dialog and hand off to the LoginDialogListener. Account login instead replaces this dialog
 * with an AccountLoginDialog that shares the same listener, and the agreement text routes its two
 * links to that listener as well. onCreate binds the layout before initAttr and initView run.
 */
package com.zennoro.android.module.vip.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.zennoro.android.module.vip.R
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.databinding.LibVipDialogWxLoginBinding
import pay.VipSession
import callback.LoginDialogListener

class WxLoginDialog(private val activity: Activity, private val callBack: LoginDialogListener) : Dialog(activity, R.style.LibVipBaseDialog) {
    /**
     * Agreement state starts false, so a login tap made before the checkbox is touched only shows
     * a toast.
     */
    private var hasChecked = false
    private lateinit var binding: LibVipDialogWxLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LibVipDialogWxLoginBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        initAttr()
        initView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            super.onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Reads the old value before flipping it: from false it shows the checked image and the flag
     * becomes true, and from true it shows the unchecked image.
     */
    private fun changeCheck(view: ImageView) {
        if (hasChecked) {
            view.setImageResource(R.drawable.lib_vip_wx_login_full_unchecked)
        } else {
            view.setImageResource(R.drawable.lib_vip_wx_login_checked)
        }
        hasChecked = !hasChecked
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        window!!.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
            val params = it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            it.attributes = params
            // These two flags let the window extend past the screen decorations, so the
            // MATCH_PARENT size also covers the status and navigation bar areas.
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    private fun initView() {
        //微信登录按钮
        binding.rlWxLoginBtn.visibility = if (YoyoVipSDK.getParam().supportWechat) View.VISIBLE else View.GONE
        binding.flAlipayLoginBtn.visibility = if (YoyoVipSDK.getParam().supportAlipay) View.VISIBLE else View.GONE
        // supportAccountLogin is a function, so it is evaluated each time the dialog is built and
        // not read as a stored flag.
        binding.llAccountLogin.visibility = if (YoyoVipSDK.getParam().supportAccountLogin.invoke()) View.VISIBLE else View.GONE


        binding.imgIcon.setImageResource(YoyoVipSDK.getParam().icLauncherRes)


        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.rlWxLoginBtn.setOnClickListener {
            // Returns early when VipSession.isWithinInterval(500) is true, before the install
            // check, so such a tap shows no toast.
            if (VipSession.isWithinInterval(500)) return@setOnClickListener
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtils.showLong("您还未安装微信！")
                return@setOnClickListener
            }
            if (hasChecked) {
                // The dialog is dismissed before the callback runs, so the listener acts with this
                // dialog already closed.
                dismiss()
                callBack.onWechatLoginClick()
            } else {
                ToastUtils.showLong("请先同意隐私和用户协议")
            }
        }

        binding.flAlipayLoginBtn.setOnClickListener {
            if (VipSession.isWithinInterval(500)) return@setOnClickListener
            if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                ToastUtils.showLong("您还未安装支付宝！")
                return@setOnClickListener
            }
            if (hasChecked) {
                dismiss()
                callBack.onAlipayLoginClick()
            } else {
                ToastUtils.showLong("请先同意隐私和用户协议")
            }
        }

        binding.imgLogin.setOnClickListener {
            changeCheck(binding.imgLogin)
        }

        // No agreement check happens here; the account dialog takes over with the same activity
        // and listener.
        binding.llAccountLogin.setOnClickListener {
            dismiss()
            val accountLoginDialog = AccountLoginDialog(activity,callBack)
            accountLoginDialog.show()
        }

        val textView = findViewById<TextView>(R.id.tv_check_agree_copy)
        // LinkMovementMethod is what delivers taps to the ClickableSpans, and the transparent
        // highlight hides the tap background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
        // Each setClickSpan applies to the segment appended just before it, so only the two
        // bracketed titles can be tapped.
        textView.text = SpanUtils()
            .append("登录代表同意")
            .append("《隐私政策》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callBack.onPrivacyPolicyClick()
                }

                // This override does not call super and sets only the color, so the default link
                // underline is not drawn.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#F94600")
                }
            })
            .append("与")
            .append("《用户协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callBack.onUserAgreementClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#F94600")
                }
            })
            .create()
    }
}
