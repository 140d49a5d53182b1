/*
 * Shows a full-screen confirmation that neither the back key nor an outside touch can cancel, and
 * runs the caller's delete callback when confirmed. onCreate inflates and sets the binding first,
 * then initAttr sizes the window, and initViewAndData wires the buttons, which needs binding to
 * exist.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.zalsarel.lxyzs.R
import com.peltenia.video.databinding.DialogPrivateNotesDeleteBinding
import com.peltenia.video.ui.widget.dialog.BaseDialog

class PrivateNotesDeleteDialog(
    context: Context,
    val delete: () -> Unit,
) : BaseDialog(context, R.style.BaseDialog) {

    private lateinit var binding: DialogPrivateNotesDeleteBinding

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {

        window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // With both off, only the two buttons can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params

        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    private fun initViewAndData() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvSubmit.setOnClickListener {
            // The callback runs before dismiss, so the dialog is still showing while delete runs,
            // and a throwing callback leaves it open.
            delete()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogPrivateNotesDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAttr()
        initViewAndData()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
