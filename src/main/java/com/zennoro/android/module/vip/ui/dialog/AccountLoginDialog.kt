/*
 * Shows a full-screen login dialog that cannot be cancelled, with account and password fields, an
 * agreement toggle and tappable agreement text, and passes valid input to a LoginDialogListener.
 * onCreate inflates the binding first, because initAttr and initView both rely on it. The text
 * watchers only restyle the login button. A tap on that button runs the full checks in
 * onClickLogin, where the hasChecked flag set by the toggle image decides whether the login call
 * is made.
 */
package com.zennoro.android.module.vip.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.zennoro.android.module.vip.R
import com.zennoro.android.module.vip.databinding.LibVipDialogAccountLoginBinding
import callback.LoginDialogListener

class AccountLoginDialog(
    private val activity: Activity,
    private val callBack: LoginDialogListener
) : Dialog(activity, R.style.LibVipBaseDialog) {
    private var hasChecked: Boolean = false
    private lateinit var binding: LibVipDialogAccountLoginBinding
    /**
     * Sets the icon for the state being entered, then flips the flag. Starting from false, the
     * checked icon is shown and hasChecked becomes true.
     */
    private fun changeCheck(view: ImageView) {
        if (hasChecked) {
            view.setImageResource(R.drawable.lib_vip_wx_login_full_unchecked)
        } else {
            view.setImageResource(R.drawable.lib_vip_wx_login_checked)
        }
        hasChecked = !hasChecked
    }

    /**
     * Only changes the selected look of tvLogin, and the button stays clickable, so onClickLogin
     * repeats its own checks. Input made only of spaces counts as empty after trim.
     */
    private fun checkLoginBtn() {
        val account = binding.etAccount.text.toString().trim()
        val pwd = binding.etPwd.text.toString().trim()
        val result = account.isNotEmpty() && pwd.isNotEmpty()
        binding.tvLogin.isSelected = result
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window!!
        // Pans the window instead of resizing it, so the focused field stays above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Back presses and outside touches leave the dialog open. In this class, only ivClose and
        // a successful login dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

    }

    private fun initView() {
        binding.tvLogin.setOnClickListener {
            onClickLogin()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.imgLogin.setOnClickListener {
            changeCheck(binding.imgLogin)
        }
        // Both watchers call checkLoginBtn on every edit, so the button's look follows the current
        // contents of both fields.
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkLoginBtn()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkLoginBtn()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.tvCheckAgreeCopy.movementMethod = LinkMovementMethod.getInstance();
        // A highlight color of 0 is transparent, so tapping a link leaves no colored background.
        binding.tvCheckAgreeCopy.highlightColor = 0;
        val ccBuilder = SpanUtils();
        // Only the two bracketed segments are clickable, because setClickSpan applies to the
        // segment appended just before it. Each segment calls its own listener method and is drawn
        // in the same accent color.
        val ss = ccBuilder.append("登录/注册并登录代表同意")
            .append("《隐私政策》").setClickSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        callBack.onPrivacyPolicyClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#F94600");
                    }
                }
            ).append("与")
            .append("《用户协议》").setClickSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        callBack.onUserAgreementClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#F94600");
                    }
                }
            ).create();
        binding.tvCheckAgreeCopy.text = ss
    }

    /**
     * The checks run in order and stop at the first failure: empty fields return silently, then
     * account length, then password length (each with a toast), then the agreement flag. Example:
     * an account of "  abcde " trims to five characters and shows the account toast even if the
     * password is valid.
     */
    private fun onClickLogin() {
        val account = binding.etAccount.text.toString().trim()
        val pwd = binding.etPwd.text.toString().trim()
        if (account.isEmpty() || pwd.isEmpty()) return
        if (account.length < 6) {
            ToastUtils.showLong("账号至少6个字符")
            return
        }
        if (pwd.length < 6) {
            ToastUtils.showLong("密码至少6位数")
            return
        }
        if (hasChecked) {
            // The dialog closes before the listener is called, and the listener receives the
            // trimmed values.
            dismiss()
            callBack.onLogin(account, pwd)
        } else {
            ToastUtils.showLong("请先同意隐私和用户协议")
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, and binding must exist before
        // initView reads it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LibVipDialogAccountLoginBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        initAttr()
        initView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val REPEAT_COUNT = 0
        // Every key, including back at any repeat count, goes to the default Dialog handling,
        // which does not close a dialog that cannot be cancelled.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event.repeatCount == REPEAT_COUNT) {
                    return super.onKeyDown(keyCode, event)
                }
                return super.onKeyDown(keyCode, event)
            }
            else -> {
                return super.onKeyDown(keyCode, event)
            }
        }
    }
}
