/*
 * Full-screen input dialog that asks for a name and passes the trimmed text to the success
 * callback. onCreate sets the layout, initAttr sizes and flags the window, and initViewAndData
 * wires the close, save and background taps. Each tap calls cancelFoucs first to hide the
 * keyboard. Save refuses blank input and keeps the dialog open so the user can type again.
 */
package com.zalsarel.deepspeekznai.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeTextView
import com.zalsarel.lxyzs.R
import com.peltenia.video.ui.widget.dialog.BaseDialog

/**
 * success receives a non-empty trimmed name for each accepted save; the close button and back key
 * dismiss without calling it.
 */
class AddTargetDialog internal constructor(
    context: Activity,  var success: (String) -> Unit
) :

    BaseDialog(context, R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        this.setCancelable(true) //可以用“返回键”取消
        this.setCanceledOnTouchOutside(false) //点击外部不可取消

        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes

        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(
            WindowManager.LayoutParams
                .FLAG_LAYOUT_NO_LIMITS
        )
    }


    private fun initViewAndData() {





        try {

            val rl_root = findViewById<ConstraintLayout>(R.id.cl_root)

            val rl_content = findViewById<ShapeConstraintLayout>(R.id.rl_content)

            val et_note = findViewById<ShapeEditText>(R.id.et_note)


            val tv_save = findViewById<ShapeTextView>(R.id.tv_save)
            val img_close = findViewById<ImageView>(R.id.img_close)
            img_close.setOnClickListener {
                cancelFoucs()
                dismiss()
            }


            //监听
            try {
                tv_save.setOnClickListener {
                    // The keyboard is hidden before validation, so it goes away even when the name
                    // is rejected.
                    cancelFoucs()
                    val name = et_note.text.toString().trim()

                    // Whitespace-only input such as "   " trims to "" and is rejected here: the
                    // toast shows and the dialog stays open.
                    if (name.isEmpty()){
                        ToastUtils.showShort("名称不能为空")
                        return@setOnClickListener
                    }


                    // Invoked before dismiss, so the callback runs while the dialog is still
                    // showing.
                    success.invoke(name)

                    dismiss()

                }
            } catch (e: Exception) {
                e.printStackTrace()

                success.invoke("")

                dismiss()
            }


            // Like the content area below, the background only drops focus and the keyboard; it
            // never closes the dialog.
            rl_root?.setOnClickListener {
                cancelFoucs()
            }

            rl_content?.setOnClickListener {
                cancelFoucs()
            }

        } catch (e: Exception) {
            e.printStackTrace()


        }


    }


    /**
     * Needs a focused view, because its window token tells the input method which keyboard to
     * hide. With no focus the !! fails, the exception is printed and focus stays as it was.
     */
    fun cancelFoucs() {
        try {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                this.getCurrentFocus()!!.getWindowToken(), 0
            ) //强制隐藏键盘
            this.getCurrentFocus()!!.clearFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_add_target)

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
