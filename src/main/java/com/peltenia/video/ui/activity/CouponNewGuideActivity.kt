/*
 * Runs a three-step new-user guide screen. On creation it moves the step from 0 to 1 and shows a
 * chain of three overlay dialogs, each paired with an ad looked up by position. Each press of the
 * open button records an event and calls advanceStep, which goes through setStep and showStep to
 * redraw the step. showStep can instead insert a held splash ad view and return, leaving the step
 * UI to the login event observer. The three type buttons switch the visible tag panel through
 * setTab and set currentPageCode, which later goes into click events; every finish starts
 * MainActivity, and the back key is swallowed.
 */
package com.peltenia.video.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.collection.arrayMapOf

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import androidx.core.content.ContextCompat
import com.zalsarel.lxyzs.R
import com.vallaria.common.interfaces.WakeSplashActivity
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.app.util.ButtonAnimUtil
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.databinding.ActivityRedEnvelopeNewGuideContentBinding
import com.peltenia.video.ui.widget.dialog.NewGuideCompleteDialog
import com.peltenia.video.ui.widget.dialog.SqyhjNewPeopleGuide2Dialog
import com.peltenia.video.ui.widget.dialog.SqyhjNewPeopleGuide3Dialog
import com.peltenia.video.ui.widget.dialog.SqyhjNewPeopleGuideDialog
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AdHelper
import com.peltenia.video.utils.ChannelUtil
import com.peltenia.video.utils.ReportManager
import com.peltenia.video.utils.SecurityUtils

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import org.json.JSONObject

import app.analytics.EventTracker

/**
 * 红包玩赚-新手引导
 */
class CouponNewGuideActivity : BaseActivity1<BaseViewModel, ActivityRedEnvelopeNewGuideContentBinding>(),
    WakeSplashActivity {
    /**
     * Log tag for every LogUtils call in this class, also returned by getTAG.
     */
    private val tag = CouponNewGuideActivity::class.java.simpleName

    private val guideCompleteDialog by lazy { NewGuideCompleteDialog() }

    /**
     * 0:未开始,1:新手引导第一步,2:新手引导第二步,3:新手引导完成
     */
    @JvmField
    var step: Int = 0

    /**
     * 当前选中的标签页,1~3,0 为未选中
     */
    private var tabIndex: Int = 0

    /**
     * Set only by updatePageVisibility for tabs 1 to 3 and sent with the open-button events for
     * step 1 and step 3.
     */
    var currentPageCode = ""

    /**
     * 回到首页
     */
    private fun returnToMain() {
        // getIntExtra falls back to 0, so a launch without this extra, such as the one from the
        // companion startActivity, gives platform1 = 0.
        val platform1 = intent?.getIntExtra(strings.StringResolver.a("", ""), 0)!!
        // The second extra is read only when platform1 is exactly 1. Example: platform1 = 1
        // forwards the stored id, while platform1 = 0 or 2 forwards id1 = 0.
        val id1 = if (platform1 > 0 && 1
            == platform1
        ) intent?.getIntExtra(strings.StringResolver.a("", ""), 0) ?: 0 else 0
        // MainActivity receives both values under their own keys, so the main screen sees the same
        // platform value this page was launched with.
        startActivity(Intent(this, MainActivity::class.java)
            .also {
                it.putExtra(strings.StringResolver.a("", ""),
                    platform1)
                it.putExtra(strings.StringResolver.a("", ""), id1)
            })
    }

    /**
     * Every path that ends this activity goes through here, so MainActivity is started before the
     * activity itself finishes.
     */
    override fun finish() {
        //跳到首页
        returnToMain()
        super.finish()
    }

    /**
     * 蒙层新手引导弹窗
     */
    private fun showGuideDialogs() {
        // The dialogs are nested: the second is built only in the first one's onConfirm and the
        // third only in the second one's onGuideAction, so they always appear in the same order,
        // one at a time.
        val affirm1Dialog = SqyhjNewPeopleGuideDialog(this, object : SqyhjNewPeopleGuideDialog.GuideCallback {
            override fun onConfirm() {
                //第一弹窗完成，展示第二弹窗
                val affirm2Dialog = SqyhjNewPeopleGuide2Dialog(this@CouponNewGuideActivity, object :
                    SqyhjNewPeopleGuide2Dialog.GuideCallback {
                    override fun onGuideAction() {
                        //第二弹窗完成，展示第三弹窗
                        SqyhjNewPeopleGuide3Dialog(this@CouponNewGuideActivity, object : SqyhjNewPeopleGuide3Dialog.Guide3Callback {
                            // By this point reportEntry has already set step to 1, so the ad shown
                            // here is normally place 317 from adIdForStep.
                            override fun onConfirm() {
                                //第三弹窗完成，加载当前步骤的广告
                                showAdForStep(step)
                            }
                        }).show()
                        // The third dialog is shown first and the position 375 ad is requested
                        // right after it, the same pattern as 374 and 311 for the other two.
                        showAdByPosition(375)
                    }
                })
                affirm2Dialog.show()
                showAdByPosition(374)
            }
        })

        affirm1Dialog.show()
        showAdByPosition(311)
    }

    /**
     * isOpenPage is static, so it is shared by all instances: initView sets it to true and
     * onDestroy sets it back to false.
     */
    companion object {
        /** 页面是否打开中 */
        private var isOpenPage = false

        /**
         * Starts the guide with no extras, so returnToMain later forwards 0 for both values.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity,
                CouponNewGuideActivity::class.java))
        }
    }

    /**
     * Clicks and the login observer are registered before reportEntry advances the step, so a
     * login event that arrives during the first showStep is already handled.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //状态栏设置
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        isOpenPage = true
        bindClicks()
        // Moves step from 0 to 1 and runs showStep for step 1.
        reportEntry()
        //新手引导动图
        ButtonAnimUtil.instance.startAnim(mViewBind.ivGuide)
        // Shown after the step is set, so the third dialog's confirm uses step 1 and not 0.
        showGuideDialogs()
    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
        isOpenPage = false
        // Stops the animation that initView started on the same view.
        ButtonAnimUtil.instance.stopAnim(mViewBind.ivGuide)
    }

    /**
     *  通过状态监听，判断Resume是否执行
     */
    private var isResumed = false
    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Logs the step each time the page becomes visible again.
        LogUtils.i(tag, strings.StringResolver.a("", "") + step)
    }

    /**
     * 对步骤进行处理
     * */
    fun advanceStep() {
        LogUtils.i(tag, strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
        // Example: step 1 gives nextStep 2, and setStep(2) redraws the page for step 2.
        val nextStep = step + 1
        // The open button stops calling this once step reaches 3, because at that step it leaves
        // the page instead.
        setStep(if (step <= nextStep) nextStep else 3)
    }

    /**
     * Maps steps 1 to 3 to fixed ad places 317 to 319; any other value gives 0.
     */
    private fun adIdForStep(step: Int): Int {
        return when (step) {
            1 -> 317
            2 -> 318
            3 -> 319
            else -> 0
        }
    }

    /**
     * 页面展示广告
     * */
    fun showAdForStep(step: Int) {
        // The place from adIdForStep goes straight to AdHelper with no callback. Unlike
        // showAdByPosition, there is no config lookup here.
        AdHelper.showAdByPlace(this, adIdForStep(step), null)
    }

    /**
     * 通过广告位置取配置，拉取广告
     */
    fun showAdByPosition(adPosition: Int) {
        // Looks up the ad config by position. Nothing is shown when no config exists or its adId
        // is 0 or less, and the place that is shown comes from the config, not from the position
        // number.
        val adConfigResDto =
            AdConfigManager.instance.getAdConfigByLocation(adPosition)
        if (adConfigResDto != null && adConfigResDto.adId > 0) {
            AdHelper.showAdByPlace(this, adConfigResDto.adPlace, EcpmCallback())
        }
    }

    /**
     * All five handlers are empty, so ad results never change the guide's step or UI.
     */
    private class EcpmCallback : AdHelper.AdCallback {
        override fun onClose(ecpm: EcpmBean, needReward: Boolean) {
        }

        override fun onFailed2(errorMsg: String) {
        }

        override fun onReward(ecpm: EcpmBean) {
        }

        override fun onShow() {
        }

        override fun onClick() {
        }
    }

    /**
     * Gives the label reported with each step in showStep.
     */
    private fun stepLabel(step: Int): String {
        return when (step) {
            1 -> strings.StringResolver.a("", "")
            2 -> strings.StringResolver.a("", "")
            3 -> strings.StringResolver.a("", "")
            else -> ""
        }
    }

    /**
     * 切换界面
     */
    fun setTab(tab: Int) {
        // Storing tabIndex lets updateStepUi pick tab 1 only when the user has not chosen a tab
        // yet.
        tabIndex = tab
        updatePageVisibility(tab)
    }

    /**
     * 页面显示逻辑处理
     * */
    private fun updatePageVisibility(tabIndex: Int) {
        // Values outside 1 to 3 change nothing, which keeps the previous panel and
        // currentPageCode.
        when (tabIndex) {
            1 -> {
                mViewBind.clSelectTagTb.visibility = View.VISIBLE
                mViewBind.clSelectTagJd.visibility = View.GONE
                mViewBind.clSelectTagPdd.visibility = View.GONE
                currentPageCode = strings.StringResolver.a("", "")
            }

            2 -> {
                mViewBind.clSelectTagTb.visibility = View.GONE
                mViewBind.clSelectTagJd.visibility = View.VISIBLE
                mViewBind.clSelectTagPdd.visibility = View.GONE
                currentPageCode = strings.StringResolver.a("", "")
            }

            3 -> {
                mViewBind.clSelectTagTb.visibility = View.GONE
                mViewBind.clSelectTagJd.visibility = View.GONE
                mViewBind.clSelectTagPdd.visibility = View.VISIBLE
                currentPageCode = strings.StringResolver.a("", "")
            }
        }
    }

    private fun reportEntry() {
        // 初始化默认值，确保初始进入为1
        advanceStep()
        // Entry event sent once per creation, after the step has been set to 1.
        val param = JSONObject()
        param.put(strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
        EventTracker.track(strings.StringResolver.a("", ""), param)
    }

    /**
     * 注册监听事件
     */
    private fun bindClicks() {
        // One listener serves all four views, and the branch is chosen by comparing the clicked
        // view with each binding field.
        setOnclickNoRepeat(
            mViewBind.clOpen,
            mViewBind.clTypeTb,
            mViewBind.clTypeJd,
            mViewBind.clTypePdd
        ) { view ->
            when (view) {
                mViewBind.clOpen -> {
                    // Step 3 is the last step: the click records a completion event with the page
                    // code and leaves for MainActivity instead of advancing.
                    if (step >= 3) {
                        LogUtils.i(tag, strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
                        //引导已完成，进入首页
                        val param = JSONObject()
                        param.put(strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
                        param.put(strings.StringResolver.a("", ""), currentPageCode)
                        param.put(strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
                        EventTracker.track(strings.StringResolver.a("", ""), param)
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                        return@setOnclickNoRepeat
                    }
                    LogUtils.i(tag, strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
                    // At step 1 the event carries currentPageCode; at step 2 it carries two fixed
                    // values only.
                    if (step == 1) {
                        val param = JSONObject()
                        param.put(strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
                        param.put(strings.StringResolver.a("", ""), currentPageCode)
                        param.put(strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
                        EventTracker.track(strings.StringResolver.a("", ""), param)
                    } else {
                        val param = JSONObject()
                        param.put(strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
                        param.put(strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
                        EventTracker.track(strings.StringResolver.a("", ""), param)
                    }
                    // Advances after the event is sent, so each event records the step the user
                    // clicked on, not the next one.
                    advanceStep()
                }

                mViewBind.clTypeTb -> {
                    setTab(1)
                }

                mViewBind.clTypeJd -> {
                    setTab(2)
                }

                mViewBind.clTypePdd -> {
                    setTab(3)
                }
            }
        }

        //注册登陆成功后
        getEventViewModel().loginInfoEvent
            .observeInActivity(this) { aBoolean ->
                LogUtils.i(tag, strings.StringResolver.a("", ""))
                // Removes any splash ad view that showStep inserted, then draws the current step,
                // which showStep skipped when it returned early.
                mViewBind.mainSplashView.removeAllViews()
                updateStepUi(step)
                // Step 1 gets no ad here, the same rule showStep uses.
                if (step != 1) {
                    //非第一步时展示当前步骤广告
                    showAdForStep(step)
                }
            }
    }

    /**
     * 界面适配
     * */
    private fun updateStepUi(step: Int) {
        // Each branch sets all three icons, all three content blocks and all three text colours,
        // so the screen depends only on the given step, whatever was drawn before. Every call also
        // sends an exposure event, so the login observer and showStep can each report the same
        // step.
        when (step) {
            1 -> {
                mViewBind.ivStepState1.setImageResource(R.drawable.ic_new_guide_step_state_ready)
                mViewBind.ivStepState2.setImageResource(R.drawable.ic_nav_new_guide_unselect)
                mViewBind.ivStepState3.setImageResource(R.drawable.ic_nav_new_guide_unselect)
                mViewBind.llContentStep1.visibility = View.VISIBLE
                mViewBind.llContentStep2.visibility = View.GONE
                mViewBind.llContentStep3.visibility = View.GONE
                // The default tab is applied only on step 1 and only if no tab has been chosen
                // yet.
                if (tabIndex == 0) {
                    setTab(1)
                }
                mViewBind.tvStepState1.setTextColor(ContextCompat.getColor(this, R.color.color_734EDC))
                mViewBind.tvStepState2.setTextColor(ContextCompat.getColor(this, R.color.secondColorGray6))
                mViewBind.tvStepState3.setTextColor(ContextCompat.getColor(this, R.color.secondColorGray6))
                mViewBind.tvOpen.text = strings.StringResolver.a("", "")
                //展示需要通知上报
                val eventObject = JSONObject()
                eventObject.put(strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
                EventTracker.track(strings.StringResolver.a("", ""), eventObject)
            }

            2 -> {
                mViewBind.ivStepState1.setImageResource(R.drawable.ic_nav_new_guide_complete)
                mViewBind.ivStepState2.setImageResource(R.drawable.ic_new_guide_step_state_ready)
                mViewBind.ivStepState3.setImageResource(R.drawable.ic_nav_new_guide_unselect)
                mViewBind.llContentStep1.visibility = View.GONE
                mViewBind.llContentStep2.visibility = View.VISIBLE
                mViewBind.llContentStep3.visibility = View.GONE
                // The step 1 label text changes only from step 2 on, and the step 2 label only at
                // step 3. This works because step only increases.
                mViewBind.tvStepState1.text = strings.StringResolver.a("", "")
                mViewBind.tvStepState1.setTextColor(ContextCompat.getColor(this, R.color.color_734EDC))
                mViewBind.tvStepState2.setTextColor(ContextCompat.getColor(this, R.color.color_734EDC))
                mViewBind.tvStepState3.setTextColor(ContextCompat.getColor(this, R.color.secondColorGray6))
                mViewBind.tvOpen.text = strings.StringResolver.a("", "")
                //展示需要通知上报
                val eventObject = JSONObject()
                eventObject.put(strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
                EventTracker.track(strings.StringResolver.a("", ""), eventObject)
            }

            3 -> {
                mViewBind.ivStepState1.setImageResource(R.drawable.ic_nav_new_guide_complete)
                mViewBind.ivStepState2.setImageResource(R.drawable.ic_nav_new_guide_complete)
                mViewBind.ivStepState3.setImageResource(R.drawable.ic_new_guide_step_state_ready)
                mViewBind.llContentStep1.visibility = View.GONE
                mViewBind.llContentStep2.visibility = View.GONE
                mViewBind.llContentStep3.visibility = View.VISIBLE
                mViewBind.tvStepState2.text = strings.StringResolver.a("", "")
                mViewBind.tvStepState1.setTextColor(ContextCompat.getColor(this, R.color.color_734EDC))
                mViewBind.tvStepState2.setTextColor(ContextCompat.getColor(this, R.color.color_734EDC))
                mViewBind.tvStepState3.setTextColor(ContextCompat.getColor(this, R.color.color_734EDC))
                mViewBind.tvOpen.text = strings.StringResolver.a("", "")
                //展示需要通知上报
                val eventObject = JSONObject()
                eventObject.put(strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
                EventTracker.track(strings.StringResolver.a("", ""), eventObject)
            }
        }
    }

    /**
     * All step changes go through here, so the stored step and the drawn UI stay in sync.
     */
    private fun setStep(step: Int) {
        this.step = step
        showStep(step)
    }

    /**
     *  显示步骤
     * */
    private fun showStep(step: Int) {
        // Skips all UI and reporting once the activity is finishing or destroyed, for example
        // after the open button has already left at step 3.
        if (isDestroyed || isFinishing) {//代表页面已经消失
            LogUtils.i(tag, strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
            return
        }
        LogUtils.i(tag, strings.StringResolver.a("", ""), strings.StringResolver.a("", "") + step)
        val kvStore = KvStore.instance
        // The stored flag defaults to true, so the splash branch below can only run after
        // something has stored false under this key.
        val showSplash = kvStore.getBooleanOrDefault(strings.StringResolver.a("", ""), true)
        if (ChannelUtil.isSpringBoard() && SecurityUtils.isSafe() && !showSplash) {
            // When a held splash ad exists, the flag is stored as true so later showStep calls
            // skip this branch. The method then returns before updateStepUi, ads and reporting,
            // and the login observer draws the step later.
            if (YoYoApplication.instance.mSplashAdBean != null) {
                LogUtils.i(tag, strings.StringResolver.a("", ""))
                kvStore.putBoolean(strings.StringResolver.a("", ""), true)
                //启动页插屏
                mViewBind.mainSplashView.addView(YoYoApplication.instance.mSplashAdBean?.view)
                return
            }
            // Without a held splash ad, the method falls through to the normal step UI.
            LogUtils.i(tag, strings.StringResolver.a("", ""))
        }
        updateStepUi(step)
        if (step != 1) {
            //非第一步时展示当前步骤广告
            showAdForStep(step)
        }
        // The step label is sent as a one-entry map.
        val map: MutableMap<String, String> = arrayMapOf(
            strings.StringResolver.a("", "") to stepLabel(step)
        )
        ReportManager.reportEventWithParams(
            strings.StringResolver.a("", ""),
            map
        )
    }

    /**
     * The back key is consumed, so the guide can only be left through the open button at step 3;
     * other keys keep their default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //屏蔽返回键
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }


    fun getTAG(): String {
        return tag;
    }

    /**
     * Only calls super and does not call setIntent, so returnToMain still reads the extras of the
     * intent that first launched this activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
}
