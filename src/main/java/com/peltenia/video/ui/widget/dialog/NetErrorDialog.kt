/*
 * Shows a full-screen dialog built on BaseDialog, so whether it is visible is mirrored into
 * dialogState. onCreate sets the layout, applies the window attributes, wires the close button to
 * dismiss and the retry button to the OnRetryListener given in the constructor, and finally
 * reports an event. Retry does not dismiss the dialog. Closing it is left to the listener or the
 * close button.
 */
package com.peltenia.video.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import com.hjq.shape.view.ShapeTextView
import com.zalsarel.lxyzs.R
import com.peltenia.video.utils.ReportManager
import strings.StringResolver
import me.hgj.jetpackmvvm.ext.util.setOnclick

class NetErrorDialog(context: Context, private var mCallBack: OnRetryListener) :
    BaseDialog(context, R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            decorView.setPadding(0, 0, 0, 0)
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            // Back presses and outside touches are both ignored, so the close button or the retry
            // listener are the only ways out.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val lp = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    //适配刘海屏
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            // Writing the params back is what applies the changed size and cutout mode to the
            // window.
            attributes = lp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_net_error)
        initAttr()

        val btClose = findViewById<ImageView>(R.id.bt_close)
        val btnRetry = findViewById<ShapeTextView>(R.id.bt_retry)
        setOnclick(btClose) {
            dismiss()
        }
        setOnclick(btnRetry) {
            mCallBack.onRetry()
        }
        ReportManager.reportEvent(StringResolver.resolve("", ""))
    }

    interface OnRetryListener {
        fun onRetry()
    }


}
