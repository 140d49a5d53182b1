/*
 * Shows a full-screen, non-cancellable guide image dialog. Its confirm area and close icon each
 * track an event, dismiss, and call GuideCallback.onGuideAction, so the callback cannot tell which
 * one was pressed. onCreate inflates the layout, sets the window attributes, wires the views and
 * tracks a display event. It then pads the content view down by a dimension looked up by resource
 * name. That padding step runs last and also lets the window lay out beyond the screen insets.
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
import strings.StringResolver
import app.analytics.EventTracker
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject

@SuppressLint("ResourceAsColor")
class SqyhjNewPeopleGuide2Dialog(context: Context, var callBack: GuideCallback) :
        BaseDialog(context, R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val lp = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes = lp
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        val imgGuide = findViewById<ImageView>(R.id.img_guide)
        val layout = findViewById<RelativeLayout>(R.id.rl_ok)
        val imgClose = findViewById<ImageView>(R.id.img_close)
        val imgHandle = findViewById<ImageView>(R.id.img_handle)
        // The layout's hand image is hidden here, and its guide image is replaced with
        // img_sqyhj_guide2.
        imgHandle.setVisibility(View.GONE)
        imgGuide.setImageResource(R.drawable.img_sqyhj_guide2)
        setOnclickNoRepeat(layout) {
            val jsonObject = JSONObject()
            jsonObject.put(StringResolver.resolve("", ""), StringResolver.resolve("", ""))
            jsonObject.put(StringResolver.resolve("", ""), StringResolver.resolve("", ""))
            EventTracker.track(StringResolver.resolve("", ""), jsonObject)
            // Dismissal comes before the callback, so dialogState is already false when
            // onGuideAction runs.
            dismiss()
            callBack.onGuideAction()
        }
        setOnclickNoRepeat(imgClose) {
            val jsonObject = JSONObject()
            jsonObject.put(StringResolver.resolve("", ""), StringResolver.resolve("", ""))
            jsonObject.put(StringResolver.resolve("", ""), StringResolver.resolve("", ""))
            EventTracker.track(StringResolver.resolve("", ""), jsonObject)
            // Same order as the confirm path: dismiss first, then notify.
            dismiss()
            callBack.onGuideAction()
        }
        // Tracked once per onCreate, when the views are wired, not on each show.
        val jsonObject = JSONObject()
        jsonObject.put(StringResolver.resolve("", ""), StringResolver.resolve("", ""))
        EventTracker.track(StringResolver.resolve("", ""), jsonObject)
    }

    private fun smoothScreen() {
        val mContentView = findViewById<View>(android.R.id.content)
        val parent = mContentView as ViewGroup
        // getIdentifier returns 0 when no resource matches the resolved name, type and package,
        // and getDimensionPixelSize then throws Resources.NotFoundException.
        val identifier = context.resources.getIdentifier(StringResolver.resolve("", ""),
                StringResolver.resolve("", ""), StringResolver.resolve("", ""))
        // Only the top padding is set. Left, right and bottom are forced to zero, which replaces
        // any padding the content view had.
        parent.setPadding(0, context.resources.getDimensionPixelSize(identifier), 0, 0)
        // Added after the padding. These flags let the window extend past the screen decorations.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sqyhj_newpeople_guide)
        initAttr()
        initView()
        smoothScreen()
    }

    interface GuideCallback {
        fun onGuideAction()
    }

}
