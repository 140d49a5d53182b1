/*
 * Edits a note's title and content in a full-screen, non-cancelable dialog and hands the updated
 * bean to the caller's save callback. onCreate sets up the binding before initAttr and
 * initViewAndData. initViewAndData fills both fields from the bean and picks the heading from
 * type.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.blankj.utilcode.util.ToastUtils
import com.zalsarel.lxyzs.R
import com.peltenia.video.data.model.bean.PrivateNotesBean
import com.peltenia.video.databinding.DialogPrivateNotesInputBinding
import com.peltenia.video.ui.widget.dialog.BaseDialog

import strings.StringResolver

class PrivateNotesInputDialog(
    context: Context,
    val type: Int,
    val privateNotesBean: PrivateNotesBean,
    val save: (PrivateNotesBean) -> Unit,
) : BaseDialog(context, R.style.BaseDialog) {

    private lateinit var binding: DialogPrivateNotesInputBinding

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {

        window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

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

        // A type of 0 selects the first heading, and any other value selects the second.
        binding.tvTitle.text = if (type == 0) {
            StringResolver.resolve("", "")

        }else {
            StringResolver.resolve("", "")

        }
        // Prefilling lets an existing note be edited in place, while a bean with no text starts
        // with blank fields.
        binding.tvTips1.setText(privateNotesBean.title)
        binding.tvTips2.setText(privateNotesBean.content)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvSubmit.setOnClickListener {
            // Submit is refused only when both fields are blank, and one non-blank field is
            // enough: a title of "  " with content "x" is saved.
            if (binding.tvTips1.text.toString().isNullOrBlank()&&binding.tvTips2.text.toString().isNullOrBlank()){
                ToastUtils.showShort(StringResolver.resolve("", ""))
                return@setOnClickListener
            }
            // The passed-in bean is changed in place and the same instance goes to save, so
            // anything holding that reference sees the new text.
            privateNotesBean.title = binding.tvTips1.text.toString()
            privateNotesBean.content = binding.tvTips2.text.toString()
            save(privateNotesBean)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Runs after requestWindowFeature and before initViewAndData, which reads binding.
        binding = DialogPrivateNotesInputBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAttr()
        initViewAndData()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
