/*
 * Shows a web page through AgentWeb inside a fragment that can be hosted by WebActivity or by a
 * navigation graph. initView reads the URL from the activity intent or the fragment arguments,
 * fires InitModeUtil events based on what the URL contains, and prepares an AgentWeb instance
 * without loading anything. lazyLoadData then loads mViewModel.url and sets up back handling, so
 * initView must run first. When launchMode is 1, an ad is shown on view creation and an event is
 * posted on destroy.
 */
package com.peltenia.video.ui.fragment.web

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.just.agentweb.AgentWeb
import com.vallaria.common.utils.YLog
import com.yy.common.safe.InitModeUtil
import com.peltenia.video.app.base.BaseFragment1
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.util.ActionLogger
import com.peltenia.video.data.model.bean.AdConfigBean
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.databinding.FragmentWebBinding
import com.peltenia.video.ui.activity.WebActivity
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AdHelper
import com.peltenia.video.viewmodel.state.WebViewModel
import strings.StringResolver
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class WebFragment : BaseFragment1<WebViewModel, FragmentWebBinding>() {
    /**
     * Stays null until lazyLoadData calls go(). Every use goes through a null check, so lifecycle
     * forwarding before loading does nothing.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Set in initView with the parent layout and indicator, but with no URL yet.
     */
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null

    private var url: String = ""

    /**
     * Read only on the WebActivity path and stays 0 otherwise. The value 1 enables both the ad in
     * initView and the closed event in onDestroy.
     */
    private var launchMode = 0

    private var userVisible: Boolean = false
    /**
     * Shows the ad only when a config exists for location 284 and its adId is positive. For
     * example, adId 0 takes the log branch. Any exception is printed rather than thrown, so
     * initView continues.
     */
    fun showAd() {
        try {
            var config: AdConfigBean? = null
            config = AdConfigManager.getInstance().getAdConfigByLocation(284)
            if (config != null) {
                if (config.adId > 0) {
                    AdHelper.showAdByPlace(mActivity, config.adPlace, EcpmCallback())
                } else {
                    YLog.i(TAG, StringResolver.decode("", ""))
                }
            } else {
                YLog.i(TAG, StringResolver.decode("", ""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (getActivity() != null) {
            if (getActivity() is WebActivity) {
                // The view model copy is what lazyLoadData loads, while the local url feeds the
                // title and the substring checks.
                mViewModel.url = activity?.intent?.getStringExtra(StringResolver.decode("", "")).toString()
                url = activity?.intent?.getStringExtra(StringResolver.decode("", "")).toString()
                launchMode = activity?.intent?.getIntExtra(StringResolver.decode("", ""), 0) ?: 0

                // Events fire only when the report flag is true. Because of the else-if, at most
                // one event fires.
                val isReport = activity?.intent?.getBooleanExtra(StringResolver.decode("", ""), false)
                if (isReport == true) {
                    if (url.contains(StringResolver.decode("", ""))) {
                        InitModeUtil.instance.onTriggerEvent(1001)
                    } else if (url.contains(StringResolver.decode("", ""))) {
                        InitModeUtil.instance.onTriggerEvent(1002)
                    }
                }

            } else {
                // On the arguments path, events fire without any report flag. If arguments are
                // null, both URL fields keep their previous values.
                val bundle = arguments
                if (bundle != null) {
                    mViewModel.url = bundle[StringResolver.decode("", "")].toString()
                    url = bundle[StringResolver.decode("", "")].toString()

                    if (url.contains(StringResolver.decode("", ""))) {
                        InitModeUtil.instance.onTriggerEvent(1003)
                    } else if (url.contains(StringResolver.decode("", ""))) {
                        InitModeUtil.instance.onTriggerEvent(1004)
                    }
                }
            }
        }
        mViewBind?.tvHeadTitle?.text = "" + url
        // The !! throws if the binding is missing. Both -1 values mean MATCH_PARENT. ready()
        // prepares the view without loading, because loading waits for lazyLoadData.
        preAgentWeb =
            AgentWeb.with(this).setAgentWebParent(
                mViewBind?.webContent!!,
                LinearLayout.LayoutParams(-1, -1)
            )
                .useDefaultIndicator().createAgentWeb()
                .ready()

        if (launchMode == 1) {
            showAd()
        }
    }

    override fun lazyLoadData() {
        agentWeb = preAgentWeb?.go(mViewModel.url)
        // The callback is tied to this fragment's lifecycle and is removed when the fragment is
        // destroyed. It stays enabled, so it consumes back presses even while agentWeb is null.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val web = agentWeb
                    if (web != null) {
                        // Back first steps through browser history, one page at a time. The screen
                        // is left only when no history remains.
                        if (web.webCreator.webView.canGoBack()) {
                            web.webCreator.webView.goBack()
                        } else
                            if (mActivity is WebActivity) {
                                mActivity.finish()
                            } else {
                                nav().navigateUp()
                            }
                    }
                }
            })

        // The header back image skips web history and always leaves the screen.
        setOnclick(arrayOf<View?>(mViewBind?.imgBack)) {
            if (mActivity is WebActivity) {
                mActivity.finish()
            } else {
                nav().navigateUp()
            }
            ActionLogger.logAction(4)
        }
    }

    override fun onDestroy() {
        YLog.i(TAG, StringResolver.decode("", ""))
        // Tears down the WebView and clears the support action bar before the base class destroy
        // runs.
        agentWeb?.webLifeCycle?.onDestroy()
        mActivity.setSupportActionBar(null)
        super.onDestroy()
        // Runs after super, so listeners hear that the page closed only for launchMode 1.
        if (launchMode == 1) {
            getEventViewModel().webPageClosedEvent().value = true
        }
    }

    override fun onPause() {
        // Forwards pause and resume so the WebView follows the fragment's lifecycle.
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    companion object {
        @JvmField
        val TAG: String = StringResolver.decode("", "")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A static nested class with no reference to the fragment. Every callback only logs, so ad
     * outcomes never change fragment state.
     */
    class EcpmCallback : AdHelper.AdCallback {
        override fun onFailed2(code: String?) {
            YLog.i(StringResolver.decode("", ""), StringResolver.decode("", "") + code)
        }

        override fun onReward(ecpm: EcpmBean) {
            YLog.i(StringResolver.decode("", ""), StringResolver.decode("", ""))
        }

        override fun onClick() {
            YLog.i(StringResolver.decode("", ""), StringResolver.decode("", ""))
        }

        override fun onClose(bean: EcpmBean, isShow: Boolean) {
            YLog.i(StringResolver.decode("", ""), StringResolver.decode("", "") + bean)
        }

        override fun onShow() {
            YLog.i(StringResolver.decode("", ""), StringResolver.decode("", ""))
        }
    }
}
