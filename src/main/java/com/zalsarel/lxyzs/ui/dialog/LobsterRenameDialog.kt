/*
 * Full-screen dialog that edits a name stored in KvStore under "SP_LOBSTER_NAME". onCreate removes
 * the title, inflates the layout, sizes the window, then wires the views. Saving trims the input,
 * rejects an empty result with a toast, writes the store, calls success with the new name and
 * dismisses. Taps on the backdrop or the content panel only hide the keyboard. The back key
 * cancels, but touching outside does not.
 */
package com.zalsarel.lxyzs.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeTextView
import com.zalsarel.lxyzs.R
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.ui.widget.dialog.BaseDialog

class LobsterRenameDialog(
    context: Activity,
    var success: (String) -> Unit
) : BaseDialog(context, R.style.BaseDialog) {

    /**
     * Runs after setContentView in onCreate, when window is non-null. MATCH_PARENT size plus the
     * layout flags let the dialog's own root cover the screen.
     */
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        //设置全屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    private fun initViewAndData() {
        // Any exception while finding or wiring views is printed and swallowed, so the dialog
        // still shows, possibly without working buttons.
        try {
            val cl_root = findViewById<ConstraintLayout>(R.id.cl_root)
            val rl_content = findViewById<ShapeLinearLayout>(R.id.rl_content)
            val et_name = findViewById<ShapeEditText>(R.id.et_name)
            val tv_save = findViewById<ShapeTextView>(R.id.tv_save)
            val img_close = findViewById<ImageView>(R.id.img_close)

            // 设置当前龙虾的名字
            val currentName = KvStore.getStringOrDefault("SP_LOBSTER_NAME", "小龙虾")
            // Prefills the field with the stored name, or the default shown when nothing has been
            // saved yet.
            et_name.setText(currentName.toString())

            img_close.setOnClickListener {
                cancelFoucs()
                dismiss()
            }

            tv_save.setOnClickListener {
                cancelFoucs()
                // Trimming makes whitespace-only input count as empty. For example, "  " becomes
                // "", a toast appears and the dialog stays open.
                val newName = et_name.text.toString().trim()
                if (newName.isEmpty()) {
                    ToastUtils.showShort("名字不能为空")
                } else {
                    // 保存名字
                    KvStore.putString("SP_LOBSTER_NAME", newName)
                    // Called after the store write, so anything the callback reads from KvStore
                    // already sees the new name.
                    success(newName)
                    dismiss()
                }
            }

            cl_root?.setOnClickListener {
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
     * When nothing has focus, currentFocus!! throws. The catch prints it and the call does
     * nothing, so callers can invoke it unconditionally.
     */
    fun cancelFoucs() {
        try {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            currentFocus!!.clearFocus()
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setContentView, since Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_lobster_rename)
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
