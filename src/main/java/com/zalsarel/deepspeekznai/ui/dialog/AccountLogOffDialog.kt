/*
 * Shows a full-screen confirmation for deleting the user's account that the back key and outside
 * touches cannot close. onCreate sets the layout first. Then initAttr sizes and locks the window,
 * initView wires the two buttons and colors part of the warning with matcherTitle, and
 * smoothScreen pads the content below the status bar. Confirming calls YoyoVipSDK.logout. On
 * success the local stores are cleared and TipLogOffActivity is launched; on failure only a toast
 * is shown.
 */
package com.zalsarel.deepspeekznai.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import callback.LogOffCallback
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.view.ShapeTextView
import com.zalsarel.deepspeekznai.ui.activity.TipLogOffActivity
import com.zalsarel.lxyzs.R
import com.zennoro.android.module.vip.YoyoVipSDK
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.util.ActionLogger
import com.peltenia.video.app.util.ClickThrottle
import com.peltenia.video.app.util.DeviceInfo
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.ui.widget.dialog.BaseDialog
import java.util.regex.Matcher
import java.util.regex.Pattern

class AccountLogOffDialog(context: Context) :

    BaseDialog(context, R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Among the shown handlers, only tv_cancel calls dismiss, so it is the one way out of this
        // dialog here.
        this.setCancelable(false) //不可以用“返回键”取消
        this.setCanceledOnTouchOutside(false) //点击外部不可取消

        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes


    }

    private fun initView() {
        val tv_cancel = findViewById<ShapeTextView>(R.id.tv_cancel)
        val tv_logoff = findViewById<TextView>(R.id.tv_logoff)
        val tv_content = findViewById<TextView>(R.id.tv_content)

        // Colors every match of the second argument inside the warning, which here is the phrase
        // saying the account can no longer log in; the rest keeps the layout's text color.
        tv_content.text = matcherTitle("您正在申请注销账号，点击确认注销该账号将无法再次登录，请谨慎点击", "该账号将无法再次登录", 0xFFEF3749.toInt())




        tv_cancel.setOnClickListener {

            ActionLogger.logAction(4)

            dismiss()

        }

        tv_logoff.setOnClickListener {


            // When isThrottled returns true, the tap returns before anything is logged or logout
            // is called.
            if (ClickThrottle.isThrottled(1000L)) return@setOnClickListener
            ActionLogger.logAction(4)

            ToastUtils.showShort("正在注销请稍后...")


            YoyoVipSDK.logout(object : LogOffCallback{
                override fun onSuccess() {
                    ToastUtils.showShort("账号注销成功")

                    try {
                        // Local key-value data and device info are cleared before the tip screen
                        // is started.
                        KvStore.clearAll()
                        DeviceInfo.clear()

                        // The activity is built on the application context because this runs
                        // inside the SDK callback; a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, which is added next.
                        val t = Intent(
                            YoYoApplication.instance.applicationContext,
                            TipLogOffActivity::class.java
                        )
                        t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        YoYoApplication.instance.applicationContext.startActivity(t)


                    } catch (ex: Throwable) {

                    }
                }

                override fun onFailed(code: Int, message: String) {
                    ToastUtils.showShort("注销失败请稍后再试！")
                }
            })

        }


    }

    /**
     * Runs after initAttr. FLAG_LAYOUT_NO_LIMITS lets the window draw under the status bar, so the
     * content root gets top padding equal to the system status_bar_height dimension to keep the
     * views below it.
     */
    private fun smoothScreen() {
        val view = findViewById<ViewGroup>(android.R.id.content)
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        view.setPadding(
            0,
            context.resources.getDimensionPixelSize(identifier),
            0,
            0
        )
        val window = getWindow()
        window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window!!.addFlags(
            WindowManager.LayoutParams
                .FLAG_LAYOUT_NO_LIMITS
        )


    }


    /**
     * Returns string as a SpannableString with a ForegroundColorSpan over each match of regx,
     * which is treated as a regular expression. For example, string "aXbX" with regx "X" gets
     * spans at 1..2 and 3..4. An empty regx, or one that Pattern.compile rejects, returns the text
     * with no spans. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at a match's edges
     * uncolored.
     */
    fun matcherTitle(
        string: CharSequence?,
        regx: String,
        @ColorInt color: Int
    ): SpannableString {
        val spanText: SpannableString = SpannableString(string)
        if (TextUtils.isEmpty(regx)) return spanText
        try {
            val pattern: Pattern = Pattern.compile(regx)
            val matcher: Matcher = pattern.matcher(spanText)
            while (matcher.find()) {
                val start: Int = matcher.start()
                val end: Int = matcher.end()
                spanText.setSpan(
                    color?.let { ForegroundColorSpan(it) },
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
        }
        return spanText
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set first, because initView and smoothScreen look up their views in
        // it.
        setContentView(R.layout.dialog_login_off)

        initAttr()
        initView()

        smoothScreen()

    }


}
