/*
 * Screen that takes a WrittingBean from its launching intent, asks WrittingViewModel to generate
 * text for it, and shows the result. start() stores the bean under DATA, and initView reads it
 * back. initView wires the click handlers and LiveData observers, starts a three-dot loading
 * animation, then calls ask(). A finished message stops the animation, types the reply into
 * contentText and renders it as Markdown. Limit messages send the user to a VIP page or to
 * PointCenterActivity instead. mFindResult gates the copy button, pointAnimaDisposable owns the
 * animation timer, and markwon is built lazily and reused.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.bean.WrittingBean
import com.zalsarel.deepspeekznai.data.model.AiMessageState
import com.zalsarel.deepspeekznai.helper.ZnAiHelper
import com.zalsarel.deepspeekznai.model.WrittingViewModel
import com.vallaria.common.utils.YLog
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.OpenVipPageParam
import com.zennoro.android.module.vip.bean.PayCallbackParam
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.databinding.ActivityZnAiWrittingBinding
import com.peltenia.video.helper.EventReportHelper
import com.peltenia.video.ui.activity.WebActivity
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import callback.OpenVipListener

class ZnAiWrittingActivity :  BaseActivity1<WrittingViewModel,
        ActivityZnAiWrittingBinding>() {
    /**
     * Filled only in initView from the DATA extra; ask() does nothing while it is null.
     */
    var mWrittingBean: WrittingBean? = null
    private var pointAnimaDisposable: Disposable? = null
    private var markwon: Markwon? = null
    /**
     * Builds the Markwon renderer, with strikethrough and table support, on first use and caches
     * it in markwon. Later renders reuse the same instance instead of rebuilding the plugins.
     */
    private fun obtainMarkwon(context: Context): Markwon {
        if (markwon == null) {
            markwon = Markwon.builder(context).usePlugin(StrikethroughPlugin.create())
                .usePlugin(TablePlugin.create(context)).build()
        }
        return markwon!!
    }

    //是否有结果返回
    var mFindResult=false

    /**
     * Only the size of this array (3) is read, by starPointAnima, to wrap the tick counter into a
     * dot index. The strings themselves are never shown.
     */
    private val loadingTexts = arrayOf(
        "正在生成内容.",
        "正在生成内容..",
        "正在生成内容..."
    )
    private val intervalMillis = 300L // 每300毫秒更新一次

    private fun openPrivacyPolicy() {
        startActivity(Intent(
            this,
            WebActivity::class.java
        ).putExtra(
            "title",
            "隐私政策"
        ).putExtra(
            "url",
            "http://privacy.example/app_h5/TVRreFlUaz0=.html+?app=demo&template=Privacy"
        ))
    }
    private fun openUserAgreement() {
        startActivity(Intent(
            this,
            WebActivity::class.java
        ).putExtra(
            "title",
            "用户协议"
        ).putExtra(
            "url",
            "http://privacy.example/app_h5/TVRreFlXRT0=.html+?app=demo&template=AI_User_Agreement"
        ))
    }
    /**
     * Forwards the bean's title, content, contentNum and target to sendMessage after fixed leading
     * arguments. The reply arrives through the messages observer set up in initEvnent, not as a
     * return value.
     */
    fun ask() {
        try {
            mWrittingBean?.let {
                mViewModel?.sendMessage("",
                    emptyList(), false, 2,
                    it.title, mWrittingBean!!.content,it.contentNum,it.target)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initEvnent() {
        try {
            // Only messages[0] is inspected, and only a FINISH state triggers output, so
            // intermediate emissions leave the loading dots running.
            mViewModel.messages.observe(this) { messages ->
                mFindResult = true
                YLog.i(TAG, "写作的接口回调:" + messages)
                if (!messages.isEmpty()) {
                    val chatMessage = messages[0]
                    if (chatMessage.state == AiMessageState.FINISH) {
                        stopPointAnima()
                        // The long argument works out to 250 * 12 = 3000. The trailing lambda
                        // re-renders the same content through Markwon, so the plain typed text is
                        // replaced by formatted Markdown.
                        ZnAiHelper.getInstance().typeText(
                            mViewBind.contentText, messages[0].content, (250 * 12).toLong()
                        ) {
                            val markwon1 = obtainMarkwon(this@ZnAiWrittingActivity)
                            markwon1.setMarkdown(mViewBind.contentText, messages[0].content)
                        }
                    }
                }
            }
            // A null or empty string is ignored. Any non-empty value shows a toast and opens the
            // VIP page with the listener below.
            mViewModel.freeLimitMessage.observe(this) { s ->
                if (s != null && !s.isEmpty()) {
                    ToastUtils.showShort("免费次数已经用完")
                    YoyoVipSDK.openVipPage(this,
                        OpenVipPageParam(object  : OpenVipListener {
                            // The agreement link is opened in WebActivity only when the SDK
                            // supplies a non-empty URL; an empty URL does nothing.
                            override fun openRenewalAgreement(
                                context: Context,
                                url: String
                            ) {
                                //点击退款协议
                                if (url.length > 0) {
                                    val intent = Intent(
                                        this@ZnAiWrittingActivity,
                                        WebActivity::class.java
                                    )

                                    intent.putExtra("title", "退款协议")
                                    intent.putExtra("url", url)
                                    startActivity(intent)
                                }
                            }

                            override fun openVipAgreement(
                                context: Context,
                                url: String
                            ) {
                                if (url.length > 0) {
                                    val intent = Intent(
                                        this@ZnAiWrittingActivity,
                                        WebActivity::class.java
                                    )
                                    intent.putExtra("title", "会员协议")
                                    intent.putExtra("url", url)
                                    startActivity(intent)
                                }
                            }

                            override fun openPrivacyPolicy(context: Context) {
                                // Called with no argument, this resolves to the activity's private
                                // openPrivacyPolicy, not to this override, which needs a Context.
                                openPrivacyPolicy()
                            }

                            override fun openUserAgreement(context: Context) {
                                openUserAgreement()
                            }

                            // Finishes the Activity the SDK passes in, which is not necessarily
                            // this screen.
                            override fun onExit(context: Activity, isVip: Boolean) {
                                context.finish() //关闭当前页面
                            }

                            override fun onVipOpened() {
                                EventReportHelper.instance.reportEmptyEvent()
                            }

                            override fun onPayStart(
                                context: Context,
                                param: PayCallbackParam
                            ) {
                                EventReportHelper.instance.reportPayCallback(
                                    param
                                )
                            }

                            override fun onPaySuccess(
                                context: Context,
                                param: PayCallbackParam
                            ) {
                                EventReportHelper.instance.reportPayResult(
                                    param
                                )
                            }

                            override fun onFailed(code: Int, msg: String?) {

                            }


                        }))
                }
            }


            // Same emptiness check as the free-limit observer, but this one routes to
            // PointCenterActivity instead of the VIP page.
            mViewModel.vipLimitMessage.observe(this) { s ->
                if (s != null && !s.isEmpty()) {
                    ToastUtils.showShort("会员次数已经用完")
                    PointCenterActivity.start(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        try {
            BarUtils.transparentStatusBar(this)
            // Observers are registered before ask() runs, so no reply can be emitted before
            // anything is listening.
            intClick()
            initEvnent()
            // The animation starts before the bean is read. When there is no bean, ask() is
            // skipped, and the dots keep cycling until onDetachedFromWindow stops them.
            starPointAnima()
            val intent = intent
            if (intent != null) {
                // The cast yields null when the extra is absent. Any other type throws, and the
                // exception is caught by the surrounding catch, which also skips ask().
                mWrittingBean = intent.getSerializableExtra(DATA) as WrittingBean?
            }
            if (mWrittingBean != null) {
                YLog.i(TAG, "写作的标题" + "$" + mWrittingBean?.title + ",写作的内容" + "$" + mWrittingBean?.content)

                //请求数据
                ask()
            } else {
                YLog.i(TAG, "没有内用可以查询")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun intClick() {
        try {
            // One listener serves both views, and reference identity picks the branch.
            setOnclickNoRepeat(mViewBind.backImage, mViewBind.copyLayout) {
                if (it === mViewBind.backImage) {
                    finish()
                } else if (it === mViewBind.copyLayout) {
                    if (mFindResult){
                        val clipboard =
                            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                        val clip = ClipData.newPlainText(
                            "label",
                            mViewBind.contentText.text.toString()
                                .trim())
                        //把剪贴数据集设置（复制）到剪贴板
                        clipboard.setPrimaryClip(clip)
                        ToastUtils.showShort("复制成功")
                    }else{
                        ToastUtils.showShort("暂无内容")
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the timer when the window goes away, so the subscription does not keep touching views
     * afterwards.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPointAnima()
    }

    fun starPointAnima() {
        try {
            // The interval fires immediately and then every 300 ms. The counter is taken modulo 3,
            // so ticks 0, 1, 2, 3, 4 map to indexes 0, 1, 2, 0, 1. Index 0 shows one dot, 1 shows
            // two and 2 shows three, which then repeats.
            pointAnimaDisposable = Observable.interval(
                0, intervalMillis, TimeUnit.MILLISECONDS
            )
                .subscribeOn(Schedulers.io())
                .map({ index -> (index % loadingTexts.size).toInt() })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ currentIndex ->
                    if (currentIndex == 0) {
                        mViewBind.pointView1.visibility = View.VISIBLE
                        mViewBind.pointView2.visibility = View.INVISIBLE
                        mViewBind.pointView3.visibility = View.INVISIBLE
                    }
                    if (currentIndex == 1) {
                        mViewBind.pointView1.visibility = View.VISIBLE
                        mViewBind.pointView2.visibility = View.VISIBLE
                        mViewBind.pointView3.visibility = View.INVISIBLE
                    }
                    if (currentIndex == 2) {
                        mViewBind.pointView1.visibility = View.VISIBLE
                        mViewBind.pointView2.visibility = View.VISIBLE
                        mViewBind.pointView3.visibility = View.VISIBLE
                    }
                }
                ) { throwable -> throwable.printStackTrace() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopPointAnima() {
        try {
            // Disposing only when not already disposed, then clearing the field, makes repeated
            // calls harmless. This matters because both the FINISH branch and onDetachedFromWindow
            // call this method.
            if (pointAnimaDisposable != null) {
                if (!pointAnimaDisposable!!.isDisposed) {
                    pointAnimaDisposable!!.dispose()
                }
            }
            pointAnimaDisposable = null
            // Hides the whole dot container, so the individual dot visibilities no longer matter
            // once stopped.
            mViewBind.pointLayout.visibility = View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Key shared by start() when writing the bean and initView when reading it; both sides
         * must use the same constant.
         */
        const val DATA = "DATA"
        const val TAG = "ZnAiWrittingActivity"
        fun start(context: Context, writtingBean: WrittingBean) {
            val starter =
                Intent(context, ZnAiWrittingActivity::class.java)

            val bundle = Bundle()
            // The bean travels as a Serializable in a Bundle, so WrittingBean must stay
            // serializable for initView to recover it.
            bundle.putSerializable(DATA, writtingBean)
            starter.putExtras(bundle)
            context.startActivity(starter)
        }
    }
}
