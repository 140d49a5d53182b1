/*
 * Home screen that sets up the status bar, a PAG animation, the install-day counter and the stored
 * name, opens the SSE connection through LobsterSseManager, wires the three entry rows, and then
 * may start a chain of two interstitial ads. The ad chain runs from handleAd to showStartupAd to
 * showDoubleInterstitial, and it is skipped whenever isInGuide returns true. On every onResume,
 * checkFree reads a stored flag and either hides the free-trial panel or shows it and loads the
 * counts over the network. The name is kept in KvStore under SP_LOBSTER_NAME and is reread after
 * each rename. exitTime is the only mutable field, and onBackPressed uses it so that leaving the
 * screen takes two presses.
 */
package com.zalsarel.lxyzs.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.ui.activity.ClawSettingActivity
import com.zalsarel.lxyzs.network.LobsterSseManager
import com.zalsarel.lxyzs.ui.dialog.LobsterRenameDialog
import com.vallaria.common.utils.YLog
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.data.repository.request.getHttpRequestCoroutine
import com.peltenia.video.databinding.ActivityLobsterHomeBinding
import com.peltenia.video.helper.GuideHelper
import com.peltenia.video.helper.PAGHelper
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AdHelper
import com.peltenia.video.utils.ReportManager
import com.peltenia.video.utils.UserSettings
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class LobsterHomeActivity : BaseActivity1<BaseViewModel, ActivityLobsterHomeBinding>() {

    /**
     * Time in milliseconds of the last back press that showed the toast. Its start value of 0
     * makes the first press always fall outside the 3000 ms window.
     */
    var exitTime = 0L

    override fun createObserver() = Unit

    /**
     * Only the status-bar calls can throw out to this catch, and if they do, all three following
     * steps are skipped. Each of the later steps catches its own errors. handleAd runs last, so
     * the views and click handlers are ready before any ad appears.
     */
    override fun initView(savedInstanceState: Bundle?) {
        try {
            BarUtils.setStatusBarLightMode(this, true)
            BarUtils.transparentStatusBar(this)
            initLobsterView()
            initClick()
            handleAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理是否展示启动页面广告
     */
    fun handleAd() {
        try {
            // If isInGuide fails internally it returns false, so an exception there still lets the
            // startup ad play.
            if (!isInGuide()) {
                YLog.i(TAG,"启动插屏 handleAd 不是在 引导流程中，能播放")
                showStartupAd()
            } else {
                YLog.i(TAG,"启动插屏 handleAd 处理 引导流程中，不能播放")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
    * 是否处于引导流程中
    * */
    fun isInGuide(): Boolean {
        try {
            return GuideHelper.isGuideShown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 展示启动页面广告
     */
    private fun showStartupAd() {
        try {
            // First link of the chain. Both a closed ad and a failed ad go on to
            // showDoubleInterstitial, and so does a missing config. A config with adId of 0 or
            // less ends the chain here, so the second ad is never tried.
            val adConfigBean = AdConfigManager.getInstance().getAdConfigByLocation(89)
            if (adConfigBean != null) {
                if (adConfigBean.adId > 0) {
                    AdHelper.showAdByPlace(this, adConfigBean.adPlace, object :
                        AdHelper.AdCallback {
                        override fun onFailed2(adPlace: String) {
                            YLog.i(TAG, "插屏_启动插屏 adShowFailed,err:$adPlace")
                            // A failed first ad still moves on, so the second slot gets its
                            // chance.
                            showDoubleInterstitial()
                        }

                        override fun onClose(
                            adBean: EcpmBean,
                            isEnd: Boolean
                        ) {
                            YLog.i(
                                TAG,
                                "插屏_启动插屏 adClose ecpmBean:$adBean"
                            )
                            //展示双插屏
                            showDoubleInterstitial()
                        }

                        override fun onReward(adBean: EcpmBean) {
                            YLog.i(TAG, "插屏_启动插屏 adRewardVerify")
                        }

                        override fun onClick() {
                            YLog.i(TAG, "插屏_启动插屏 adClick")
                        }

                        override fun onShow() {
                            YLog.i(TAG, "插屏_启动插屏 adShow")
                        }
                    })
                } else {
                    YLog.i(
                        TAG,
                        "插屏_启动插屏 adConfigBean.adId < 0"
                    )
                }
            } else {
                YLog.i(TAG, "插屏_启动插屏 adConfigBean == null")
                showDoubleInterstitial()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 展示双插屏
     */
    private fun showDoubleInterstitial() {
        try {
            // Second and last link of the chain. None of its callbacks request another ad.
            val adConfigBean = AdConfigManager.getInstance().getAdConfigByLocation(183)
            if (adConfigBean != null) {
                if (adConfigBean.adId > 0) {
                    AdHelper.showAdByPlace(
                        this, adConfigBean.adPlace,
                        object : AdHelper.AdCallback {

                            override fun onFailed2(adPlace: String) {
                                YLog.i(TAG, "插屏_启动双插屏 adShowFailed,err:$adPlace")
                            }

                            override fun onClick() {
                                YLog.i(TAG, "插屏_启动双插屏 adClick")
                                // This flag goes through the shared event view model, so observers
                                // outside this activity see the click. The code here never sets it
                                // back to false.
                                getEventViewModel().clickDoubleAd.value = true
                            }

                            override fun onShow() {
                                YLog.i(TAG, "插屏_启动双插屏 adShow")
                                getEventViewModel().showDoubleAd.value = true
                            }

                            override fun onReward(adBean: EcpmBean) {
                                YLog.i(TAG, "插屏_启动双插屏 adRewardVerify")
                            }

                            override fun onClose(
                                adBean: EcpmBean,
                                isEnd: Boolean
                            ) {
                                YLog.i(
                                    TAG,
                                    "插屏_启动双插屏 adClose ecpmBean:$adBean"
                                )
                            }
                        })
                } else {
                    YLog.i(TAG, "插屏_启动双插屏 adConfigBean.adId < 0")
                }
            } else {
                YLog.i(TAG, "插屏_启动双插屏 adConfigBean == null")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the free-trial panel and its counts refresh after the user
        // comes back from the chat, settings or rename screens.
        checkFree()
    }

    private fun initClick() {
        try {
            // One listener serves all three rows and tells them apart by view identity. A view
            // that matches none of the three does nothing.
            setOnclickNoRepeat(mViewBind.llChat, mViewBind.llSetting, mViewBind.llName) {
                if (it == mViewBind.llChat) {
                    LobsterChatActivity.start(this)
                } else if (it == mViewBind.llSetting) {
                    ClawSettingActivity.start(this)
                } else if (it == mViewBind.llName) {
                    // The dialog's success callback calls getName again, so the label shows the
                    // newly stored name.
                    LobsterRenameDialog(this, success = { getName() }
                    ).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun initLobsterView() {
        try {
            PAGHelper.instance.showPag(
                context = this,
                mViewBind.pag,
                "lobster/pag_lobster_home.pag",
                -1,
                -1,
            )
            // The day count comes from ReportManager and is only set here at creation, so a screen
            // left open past midnight keeps the old number until it is recreated.
            mViewBind.tvDay.text = "已陪伴你 ${ReportManager.getDaysSinceInstall()} 天"
            getName()
            // The connection starts once per initView, which means on activity creation and not on
            // resume.
            LobsterSseManager.initConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Example: with exitTime at 0, a first press at time t shows the toast and stores t. A
        // second press at t+2000 gives a difference of 2000, which is 3000 or less, so the
        // activity finishes. A press at t+3500 instead shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - exitTime > 3000L) {
            ToastUtils.showShort("再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    fun checkFree() {
        try {
            // When the flag is set, INVISIBLE hides the panel but keeps its layout space, and no
            // request is made. When it is not set, the panel is shown and the counts are fetched.
            if (UserSettings.isStoredFlagSet()) {
                mViewBind.llFree.visibility = View.INVISIBLE
            } else {
                mViewBind.llFree.visibility = View.VISIBLE
                loadFreeTrial()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun getName() {
        try {
            val kvStore = KvStore
            // A null or empty stored name is replaced with DEFAULT_NAME before the read, so the
            // label is never blank. The default passed to the read is a second fallback.
            if (kvStore.getString(SP_LOBSTER_NAME).isNullOrEmpty()) {
                kvStore.putString(SP_LOBSTER_NAME, DEFAULT_NAME)
            }
            mViewBind.tvName.text = kvStore.getStringOrDefault(SP_LOBSTER_NAME, DEFAULT_NAME).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载当前龙虾的 免费次数
     */
    private fun loadFreeTrial() {
        // 在协程中执行网络请求和 UI 更新
        lifecycleScope.launchWhenResumed {
            try {
                val baseResp = getHttpRequestCoroutine().getLobsterFreeTrial()
                // An unsuccessful response, a null payload or an exception leaves the counts that
                // were shown before unchanged. Only the exception path writes a log entry.
                if (baseResp.isSuccess) {
                    val result = baseResp.responseData
                    // 检查 result 是否为 null，如果为 null 则直接返回
                    if (result == null) {
                        return@launchWhenResumed
                    }
                    mViewBind.tvUsedCount.text = "${result.alreadyUseCount}"
                    mViewBind.tvFreeCount.text = "${result.freeCount}"
                }
            } catch (e: Exception) {
                // 网络请求失败或 JSON 解析失败时记录错误日志
                YLog.e(TAG, "加载免费次数失败: ${e.message}")
            }
        }
    }

    /**
     * SP_LOBSTER_NAME is the KvStore key for the editable name, and DEFAULT_NAME is written there
     * when nothing is stored yet.
     */
    companion object {
        const val SP_LOBSTER_NAME = "SP_LOBSTER_NAME"
        const val DEFAULT_NAME = "小龙虾"
        const val TAG: String = "LobsterHomeActivity"
        /**
         * Starts the activity with a plain explicit intent and no extra flags.
         */
        fun startActivity(context: Activity) {
            context.startActivity(Intent(context, LobsterHomeActivity::class.java))
        }
    }


    /**
     * 展示广告
     */
    fun showAd(adPlace: Int) {
        // This uses the same lookup and adId check as the startup chain, but with the caller's
        // location number. It attaches a listener that only logs, so nothing else follows the ad.
        try {
            val adConfigBean = AdConfigManager.getInstance().getAdConfigByLocation(adPlace)
            if (adConfigBean != null) {
                if (adConfigBean.adId > 0) {
                    AdHelper.showAdByPlace(
                        this,
                        adConfigBean.adPlace,
                        AdPlaceListener(adPlace)
                    )
                } else {
                    YLog.i(TAG, " showAd adConfigBean.adId < 0")
                }
            } else {
                YLog.i(TAG, " showAd adConfigBean == null")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 按广告位展示的插屏回调，只记录日志
     */
    class AdPlaceListener(private val adPlace: Int) : AdHelper.AdCallback {
        override fun onFailed2(err: String) {
            YLog.i(
                TAG, " showAd 插屏加載失敗 adPlace:$adPlace,err:$err"
            )

        }

        override fun onClick() {
            YLog.i(
                TAG,
                " showAd adClick adPlace:$adPlace"
            )
        }

        override fun onShow() {
            YLog.i(TAG, " showAd adShow adPlace:$adPlace")

        }

        override fun onReward(adBean: EcpmBean) {
            YLog.i(TAG, " showAd adRewardVerify adPlace:$adPlace")
        }

        override fun onClose(
            adBean: EcpmBean,
            isEnd: Boolean
        ) {
            YLog.i(
                TAG,
                " showAd adClose adPlace:$adPlace"
            )
        }
    }

}
