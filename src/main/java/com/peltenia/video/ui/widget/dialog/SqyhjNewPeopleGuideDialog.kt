/*
 * Shows the first full-screen new-user guide dialog, which cannot be cancelled and uses the same
 * layout as the third guide dialog. Here the background image is left as the layout defines it,
 * and the hand image is animated. onCreate inflates the layout, then initAttr configures the
 * window, initView wires the taps, starts the animation and logs a display event, and smoothScreen
 * pads the content. Tapping the close image or the rl_ok area logs an event, dismisses the dialog
 * and then calls GuideCallback.onConfirm.
 */
package com.peltenia.video.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zalsarel.lxyzs.R
import com.peltenia.video.app.util.ButtonAnimUtil
import strings.StringResolver
import app.analytics.EventTracker
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject

@SuppressLint("ResourceAsColor")
class SqyhjNewPeopleGuideDialog(context: Context, var callBack: GuideCallback) :
    BaseDialog(context, R.style.BaseDialog){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both views looked up in initView and the content frame used in smoothScreen need this
        // layout to be inflated first.
        setContentView(R.layout.dialog_sqyhj_newpeople_guide)
        initAttr()
        initView()
        smoothScreen()
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Back and outside touches are ignored, so the close image and rl_ok are the only exits.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        val rl_ok = findViewById<RelativeLayout>(R.id.rl_ok)
        val img_close = findViewById<ImageView>(R.id.img_close)
        val img_handle = findViewById<ImageView>(R.id.img_handle)

        setOnclickNoRepeat(img_close) {
            val jsonObj = JSONObject()
            jsonObj.put(StringResolver.decode("", ""), StringResolver.decode("", ""))
            jsonObj.put(StringResolver.decode("", ""), StringResolver.decode("", ""))
            EventTracker.track(StringResolver.decode("", ""), jsonObj)
            // Dismissing first and then calling onConfirm means the caller is notified only after
            // the dialog starts closing.
            dismiss()
            callBack.onConfirm()
        }

        // This handler has the same effect as the close handler, so both exits lead to a single
        // onConfirm call.
        setOnclickNoRepeat(rl_ok) {
            val jsonObj = JSONObject()
            jsonObj.put(StringResolver.decode("", ""), StringResolver.decode("", ""))
            jsonObj.put(StringResolver.decode("", ""), StringResolver.decode("", ""))
            EventTracker.track(StringResolver.decode("", ""), jsonObj)
            dismiss()
            callBack.onConfirm()
        }

        // ButtonAnimUtil animates the hand image, which stays visible in this dialog but is hidden
        // in the third guide dialog.
        ButtonAnimUtil.animate(img_handle)

        // Tracked once each time onCreate runs, separately from the tap events.
        val jsonObj = JSONObject()
        jsonObj.put(StringResolver.decode("", ""), StringResolver.decode("", ""))
        EventTracker.track(StringResolver.decode("", ""), jsonObj)

    }

    private fun smoothScreen() {
        val contentView = findViewById<View>(android.R.id.content) as ViewGroup

        val res = context.resources
        // The dimension is looked up by name through StringResolver. A missing name gives id 0,
        // and getDimensionPixelSize then throws Resources.NotFoundException.
        val resourceId = res.getIdentifier(StringResolver.decode("", ""), StringResolver.decode("", ""), StringResolver.decode("", ""))
        contentView.setPadding(
            0,
            res.getDimensionPixelSize(resourceId),
            0,
            0
        )

        // With these flags the window may extend under the screen decorations, and only the top
        // padding set above keeps the content offset.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

    }

    interface GuideCallback{
        fun onConfirm()
    }


}
