/*
 * Shows a full-screen success dialog that cannot be cancelled and closes only through its confirm
 * button or close icon. onCreate sets the content view before initAttr styles the window and
 * initView wires the two buttons, because the button lookups need the inflated layout.
 */
package com.zennoro.android.module.vip.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.hjq.shape.layout.ShapeLinearLayout
import com.zennoro.android.module.vip.R

class OpenVipSuccessDialog(context: Activity) : Dialog(context, R.style.LibVipBaseDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_vip_dialog_open_vip_success)

        initAttr()
        initView()
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        window!!.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // With cancelling disabled, neither the back key nor a tap outside closes the dialog,
            // so the two buttons are the only way out.
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
            val params = it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            it.attributes = params
        }
    }

    private fun initView(){
        // Nullable lookups mean that a layout without either id leaves that button unwired instead
        // of throwing.
        val btnTrue:ShapeLinearLayout? = findViewById(R.id.btn_true)
        val dialogClose:ImageView? = findViewById(R.id.dialog_close)

        btnTrue?.setOnClickListener {
            dismiss()
        }

        dialogClose?.setOnClickListener {
            dismiss()
        }

    }
}
