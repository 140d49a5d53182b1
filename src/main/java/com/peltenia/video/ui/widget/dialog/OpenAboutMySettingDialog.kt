/*
 * Asks for a code in a full-screen dialog, hashes it with MD5Util and tells the ResultCallback
 * whether the hash equals a resolved string. onCreate removes the title, inflates the layout,
 * applies the window attributes and only then looks up the views, because findViewById needs the
 * content to be set. Each confirm click reports exactly once, matching or not, and then dismisses.
 */
package com.peltenia.video.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import com.elvetor.ad.utils.MD5Util
import com.zalsarel.lxyzs.R
import strings.StringResolver
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 隐藏接口设置
 */
class OpenAboutMySettingDialog(context: Context, var callback: ResultCallback) :
    BaseDialog(context, R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Unlike the other dialogs here, back presses and outside touches can close this one.
            // In that case the callback is never called.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            val lp = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes = lp
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    private fun initViewAndData() {
        val editNumber = findViewById<EditText>(R.id.edit_number)

        val btnTrue = findViewById<Button>(R.id.btn_true)
        setOnclickNoRepeat(btnTrue) {
            // The field is hashed exactly as typed, with no trimming, so an empty field is also
            // hashed and compared.
            val md5Number = MD5Util.getMD5(editNumber.text.toString())
            if (md5Number == StringResolver.resolve("", "")) {
                callback.onResult(true)
            } else callback.onResult(false)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_open_about_my_setting)
        initAttr()
        initViewAndData()
    }

    interface ResultCallback {
        fun onResult(openShow: Boolean)
    }
}
