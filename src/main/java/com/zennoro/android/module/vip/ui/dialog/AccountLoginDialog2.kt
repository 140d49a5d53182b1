/*
 * Shows the same full-screen login layout as the account dialog, but with a new title and the
 * agreement row hidden, and passes any non-empty trimmed account and password to a
 * LoginDialogListener. onCreate inflates the binding before initAttr sizes the window and initView
 * wires the listeners. The field watchers only restyle the login button. onClickLogin decides
 * whether to dismiss the dialog and call onLogin.
 */
package com.zennoro.android.module.vip.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.zennoro.android.module.vip.R
import com.zennoro.android.module.vip.databinding.LibVipDialogAccountLoginBinding
import callback.LoginDialogListener

class AccountLoginDialog2(
    private val activity: Activity,
    private val callBack: LoginDialogListener
) : Dialog(activity, R.style.LibVipBaseDialog) {
    private var hasChecked: Boolean = false
    private lateinit var binding: LibVipDialogAccountLoginBinding
    /**
     * Sets the icon for the state being entered, then flips hasChecked. Tapping imgLogin twice
     * returns to the unchecked icon and false.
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
     * Marks tvLogin selected only when both trimmed fields are non-empty. The button stays
     * clickable either way.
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
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Back presses and outside touches do not close the dialog. In this class, only ivClose
        // and a successful login dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Reassigning window.attributes is what applies the full-screen width and height to the
        // window.
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

    }

    private fun initView() {
        binding.tvTitle.text="注册并登录"
        // The shared layout's lltAgreement view is hidden in this variant.
        binding.lltAgreement.visibility=View.GONE
        binding.tvLogin.setOnClickListener {
            onClickLogin()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.imgLogin.setOnClickListener {
            changeCheck(binding.imgLogin)
        }
        // Both watchers rerun checkLoginBtn on each edit, so the button's look follows the fields.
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

    }

    /**
     * There is no minimum length or agreement check here, so "abc" and "1" are sent. Only a field
     * that is empty after trimming stops the call, and it does so silently.
     */
    private fun onClickLogin() {
        val account = binding.etAccount.text.toString().trim()
        val pwd = binding.etPwd.text.toString().trim()
        if (account.isEmpty() || pwd.isEmpty()) return
        // Dismiss comes before onLogin, so the listener runs with the dialog already closed.
        dismiss()
        callBack.onLogin(account, pwd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The feature request must come before setContentView, and binding must exist before
        // initView uses it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LibVipDialogAccountLoginBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        initAttr()
        initView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val REPEAT_COUNT = 0
        // All keys, including back at any repeat count, go to the default Dialog handling, which
        // does not close a dialog that cannot be cancelled.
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
