/*
 * Shows a full-screen guide that plays a looping PAG animation loaded from the app's assets and
 * waits for an upward swipe on ll_step_three. The four coordinate fields carry one gesture across
 * its touch events: the down point is stored, the latest move point overwrites the last one, and
 * on release the difference decides the result. A mostly vertical upward drag calls
 * WipeUpCallback.onConfirm and then dismisses the dialog. Unlike the two guide dialogs, initAttr
 * here does not call setCancelable or setCanceledOnTouchOutside.
 */
package com.peltenia.video.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.zalsarel.lxyzs.R
import strings.StringResolver
import org.libpag.PAGFile
import org.libpag.PAGView
import kotlin.math.abs

@SuppressLint("ResourceAsColor")
class wipeUpGuideDialog(context: Context, private val onBack: WipeUpCallback) :
    BaseDialog(context, R.style.BaseDialog){

    /**
     * downX and downY are written on ACTION_DOWN, and moveX and moveY on each ACTION_MOVE. Only
     * ACTION_UP reads them.
     */
    var downX = 0f
    var moveX = 0f
    var downY = 0f
    var moveY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_swip_up_guide_view)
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

        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // The asset name comes from StringResolver, and the loaded composition is handed to the
        // pag_player view before playback starts.
        val file: PAGFile = PAGFile.Load(context.getAssets(), StringResolver.decode("", ""))
        val pagView = findViewById<PAGView>(R.id.pag_player);
        pagView.setComposition(file)
        pagView.setRepeatCount(-1)
        pagView.play()
        val ll_step_three = findViewById<LinearLayout>(R.id.ll_step_three)

        // The listener returns true for every event, so ll_step_three keeps receiving the MOVE and
        // UP events of the same gesture.
        ll_step_three.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    moveX = event.x
                    moveY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    // For example, a down point of (100, 800) and a last move of (110, 500) give
                    // markX 10 and markY -300. Since 10 < 300 and -300 < 0, this counts as an
                    // upward swipe, while a mostly sideways or downward drag does nothing.
                    val markX  = moveX - downX
                    val markY  = moveY - downY
                    //判断上滑
                    if (abs(markX)<abs(markY)&&markY<0) {
                        // Here onConfirm runs before dismiss, the reverse of the order used in the
                        // guide dialogs.
                        onBack.onConfirm()
                        dismiss()
                    }
                }
            }

            return@setOnTouchListener true
        }

    }

    private fun smoothScreen(){
        val contentView = findViewById<View>(android.R.id.content) as ViewGroup

        val res = context.resources
        // The padding dimension is looked up by name at run time. An unmatched name yields id 0,
        // which getDimensionPixelSize rejects with Resources.NotFoundException.
        val resourceId = res.getIdentifier(StringResolver.decode("", ""), StringResolver.decode("", ""), StringResolver.decode("", ""))
        contentView.setPadding(
            0,
            res.getDimensionPixelSize(resourceId),
            0,
            0
        )

        // These flags let the window extend past the screen decorations, and the top padding above
        // offsets the animation and the swipe area.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * onConfirm is called once per upward swipe that ends the dialog.
     */
    interface WipeUpCallback{
        fun onConfirm()
    }


}
