/*
 * Full-screen prompt that offers a membership when the free usage count is used up. The title,
 * subtitle and button text come from constructor parameters that have default strings. onCreate
 * inflates the view binding and sets it as content, then initAttr configures the window and
 * initViewAndData fills in the texts and wires the close and open buttons.
 */
package com.zalsarel.deepspeekznai.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.zalsarel.lxyzs.R
import com.peltenia.video.databinding.DialogNoFreeCountBinding
import com.peltenia.video.ui.widget.dialog.BaseDialog
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * onOpen is required and runs only from the open button; the close button and back key dismiss
 * without it.
 */
class NoFreeCountDialog(
    context: Activity,
    private val title: String = "今日免费次数已用完",
    private val subtitle: String = "小龙今天已经很努力了!\n开通会员即可享受海量对话",
    private val buttonText: String = "开通会员，继续养虾",
    val onOpen: () -> Unit,
) : BaseDialog(context, R.style.BaseDialog) {

    /**
     * Assigned in onCreate before initViewAndData reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogNoFreeCountBinding


    @SuppressLint("ResourceAsColor")
    private fun initAttr() {


        // Every window call uses ?., so a null window skips this setup instead of throwing.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        this.setCancelable(true) //可以用“返回键”取消
        this.setCanceledOnTouchOutside(false) //点击外部不可取消

        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attributes

        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window?.addFlags(
            WindowManager.LayoutParams
                .FLAG_LAYOUT_NO_LIMITS
        )
    }


    private fun initViewAndData() {


        try {

            binding.tvTitle1.setText(title)
            // The default subtitle's \n splits it over two lines.
            binding.tvTitle2.setText(subtitle)
            binding.tvOpen.setText(buttonText)

            setOnclickNoRepeat(binding.imgClose) {
                dismiss()
            }

            // dismiss runs before onOpen, so the callback is invoked after the dialog has been
            // asked to close.
            setOnclickNoRepeat(binding.tvOpen) {
                dismiss()
                onOpen()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogNoFreeCountBinding.inflate(LayoutInflater.from(context))


        setContentView(binding.root)

        initAttr()
        initViewAndData()

    }


    override fun dismiss() {
        super.dismiss()


    }

    override fun show() {

        super.show()
    }


}
