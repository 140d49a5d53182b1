/*
 * Builds an account screen for a signed-in or guest user. It shows the profile, VIP status,
 * remaining free trial uses and a filing notice, and routes taps to other activities, web pages
 * and the YoyoVipSDK flows. initView binds clicks, fills data, registers LiveData observers on
 * mViewModel and requests the activity rule. onResume then refreshes user info, VIP list, free
 * count and member views each time the screen returns. Fetched results come back only through the
 * observers, which call updateUserInfo and showVipInfo, and successful login and logout paths end
 * in fetchUserInfo so that observer redraws the profile.
 */
package com.zalsarel.deepspeekznai.ui.fragment

import android.content.Context
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.zalsarel.deepspeekznai.helper.ZnAiHelper
import com.zalsarel.deepspeekznai.model.FreeViewModel
import com.zalsarel.deepspeekznai.model.PointCenterModel
import com.zalsarel.deepspeekznai.model.ZnAiMyViewModel
import com.zalsarel.deepspeekznai.ui.activity.AccountLogOffActivity
import com.zalsarel.deepspeekznai.ui.activity.FreeActivity
import com.zalsarel.deepspeekznai.ui.activity.PointCenterActivity
import com.zalsarel.deepspeekznai.ui.activity.PrivateSettingActivity
import com.zalsarel.deepspeekznai.ui.activity.WPHistoryActivity
import com.zalsarel.lxyzs.R
import com.vallaria.common.utils.YLog
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.OpenVipPageParam
import com.zennoro.android.module.vip.bean.PayCallbackParam
import com.zennoro.android.module.vip.bean.UserInfo
import com.zennoro.android.module.vip.bean.VipInfoBean
import com.peltenia.video.app.base.BaseFragment1
import com.peltenia.video.app.util.DeviceInfo
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.databinding.FragmentZnaiMyBinding
import com.peltenia.video.data.model.bean.UserInfoVo22
import com.peltenia.video.helper.EventReportHelper
import com.peltenia.video.ui.activity.AboutActivity2
import com.peltenia.video.ui.activity.ComplaintActivity
import com.peltenia.video.ui.activity.WebActivity
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.UserSettings
import com.peltenia.video.viewmodel.request.RequestLoginViewModel

import app.net.RiskConfigHolder

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import callback.InitListener
import callback.LogOffCallback
import callback.LoginCallback
import callback.OpenVipListener

class ZnAiMyFragment:BaseFragment1<ZnAiMyViewModel, FragmentZnaiMyBinding>() {

    companion object

    private val pointCenterViewModel: PointCenterModel by viewModels()

    /**
     * Both steps share one try, but loadFreeCount also catches its own exceptions, so a throw
     * while it sets up the request does not skip updateMemberViews.
     */
    override fun initData() {
        try {
            //加载免费次数
            loadFreeCount()

            /**
             * 更新VIP界面
             */
            updateMemberViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }



    }

    /**
     * Clicks are bound before any data is drawn, and observers are registered before
     * fetchActivityRule is requested. Because onResume follows initView, loadFreeCount and
     * updateMemberViews run twice when the screen first appears.
     */
    override fun initView(savedInstanceState: Bundle?) {
        try {
            initClick()
            initData()
            observeViewModel()
            mViewModel.fetchActivityRule("icp备案号")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新VIP界面
     */
    fun updateMemberViews() {
        try {
            // A set stored flag shows p and y and hides r; an unset flag does the reverse.
            // showVipInfo also writes y's visibility, so whichever of the two methods runs last
            // decides it.
            if (UserSettings.isStoredFlagSet()) {
                mViewBind.p.visibility = View.VISIBLE
                mViewBind.r.visibility = View.GONE
                mViewBind.y.visibility = View.VISIBLE
            } else {
                mViewBind.p.visibility = View.GONE
                mViewBind.r.visibility = View.VISIBLE
                mViewBind.y.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * 加载免费次数
     */
    fun loadFreeCount() {
        try {
            freeViewModel.requestFreeTrial({ bean->
                YLog.i( "ZnAiWrittingFragment---","获取免费次数 成功")

                // size is read once before the loop, and the break right after removeAt keeps i
                // from running past the shortened list. Example: function types [1, 3, 2, 3] lose
                // only the first 3, which leaves [1, 2, 3] for the sum.
                val size = bean.functionList!!.size
                for (i in 0 until size) {
                    if(bean.functionList!![i].functionType == 3)
                    {
                        bean.functionList!!.removeAt(i)
                        break
                    }
                }

                // The total comes from ZnAiHelper.sumFunctionNum over the trimmed list, so the
                // removed type-3 entry does not count toward the number shown.
                mViewBind?.I?.text = "剩余体验次数:" + ZnAiHelper.getInstance().sumFunctionNum(bean) + "次"


            }, {
                YLog.i( "ZnAiWrittingFragment---","获取免费次数失败")
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Runs on every return to the screen. The two fetches feed the observers registered in
     * observeViewModel, while the free count and member views are recomputed directly here.
     */
    override fun onResume() {
        super.onResume()

        mViewModel.fetchUserInfo()
        mViewModel.fetchVipList()
        loadFreeCount()
        updateMemberViews()
    }


    /**
     * Declared below loadFreeCount, which already uses it. viewModels() is a lazy delegate, so the
     * ViewModel is created on first access and not at this line.
     */
    private val freeViewModel: FreeViewModel  by viewModels()

    fun initClick() {
        try {
            // One debounced handler serves nine binding fields. The when block compares the
            // clicked view against each field in turn and runs the first branch that matches.
            setOnclickNoRepeat(mViewBind?.J,mViewBind?.w,mViewBind?.y,mViewBind?.s,mViewBind?.p,mViewBind?.r,mViewBind?.v,mViewBind?.q,mViewBind?.o) {
                when (it) {
                    mViewBind?.J -> {
                        login()
                    }

                    mViewBind?.w -> {
                    }

                    mViewBind?.y -> {
                        try {
                            // The value stored under request_url_key is appended after the fixed
                            // address's trailing question mark, so it becomes the page's query
                            // string.
                            val url = "https://static.kefu.example/hap_h5/ai-kefu-h5/dist/index.html#/home?"+ KvStore.getString("request_url_key")
                            val intent = Intent(requireContext(), WebActivity::class.java)
                            intent.putExtra("title","会员客服")
                            intent.putExtra("mineInto", 1)
                            intent.putExtra("url", url)
                            // Only this WebActivity launch adds NEW_TASK; the other WebActivity
                            // starts in this file go without it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }


                    mViewBind?.s -> {
                        WPHistoryActivity.start(mActivity)
                    }

                    mViewBind?.p -> {
                        PointCenterActivity.start(mActivity)
                    }

                    mViewBind?.r -> {
                        FreeActivity.start(mActivity)
                    }

                    mViewBind?.v -> {
                        PrivateSettingActivity.start(mActivity)
                    }

                    mViewBind?.q -> {
                        //投诉

                        val intent =  Intent(requireContext(), ComplaintActivity::class.java)
                        intent.putExtra("title","投诉建议")
                        startActivity(intent)

                    }

                    mViewBind?.o -> {
                        val intent2 =  Intent(requireContext(), AboutActivity2::class.java)
                        startActivity(intent2)
                    }


                }


            }

            // n, t and u get their own debounced handlers outside the shared one. updateUserInfo
            // shows n and t only in its signed-in branch, and showVipInfo shows u only when the
            // VIP list is null or empty.
            setOnclickNoRepeat(mViewBind.n) {
                logout()
            }

            setOnclickNoRepeat(mViewBind.t) {
                AccountLogOffActivity.start(mActivity)
            }


            setOnclickNoRepeat(mViewBind.u) {
                // The listener routes VIP page events. Agreement links open in WebActivity, the
                // privacy and user terms reuse this fragment's own openers, and open and pay
                // events are passed to EventReportHelper.
                YoyoVipSDK.openVipPage(
                    this@ZnAiMyFragment.requireContext(),
                    OpenVipPageParam(object : OpenVipListener {
                        override fun onExit(context: Activity, isVip: Boolean) {
                            // Finishes the activity the SDK passes in, not the activity hosting
                            // this fragment.
                            context.finish()
                        }

                        override fun openRenewalAgreement(context: Context, url: String) {
                            // An empty url returns early, so no WebActivity starts without an
                            // address. The member agreement handler below uses the same guard.
                            if (url.isEmpty()) return
                            val intent = Intent(requireContext(), WebActivity::class.java)
                            intent.putExtra("title", "退款协议")
                            intent.putExtra("url", url)
                            startActivity(intent)
                        }

                        override fun openVipAgreement(context: Context, url: String) {
                            if (url.isEmpty()) return
                            val intent = Intent(requireContext(), WebActivity::class.java)
                            intent.putExtra("title", "会员协议")
                            intent.putExtra("url", url)
                            startActivity(intent)
                        }

                        override fun openPrivacyPolicy(context: Context) {
                            openPrivacyPolicy()
                        }

                        override fun openUserAgreement(context: Context) {
                            openUserAgreement()
                        }

                        override fun onVipOpened() {
                            EventReportHelper.instance.reportEmptyEvent()
                        }

                        override fun onPayStart(context: Context, param: PayCallbackParam) {
                            EventReportHelper.instance.reportPayCallback(param)
                        }

                        override fun onPaySuccess(context: Context, param: PayCallbackParam) {
                            EventReportHelper.instance.reportPayResult(param)
                        }

                        override fun onFailed(code: Int, msg: String?) {}

                    })
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun observeViewModel() {
        try {
            // Observed with the fragment itself as lifecycle owner. An empty rule list returns
            // before G is touched; otherwise only the first entry's ruleContent is appended after
            // the fixed contact lines.
            mViewModel.activityRuleLiveData.observe(this) { bean->
                bean?.activityRuleConfigVOList?.let {
                    YLog.i("ZnAiMyFragment---", "备案号信息：$it")
                    if (it.size == 0)
                        return@observe
                    mViewBind?.G?.text = "客服电话:12345678900(9:00~17:00)\n" +
                            "    客服邮箱:support@app.example\n" +
                            "    APP备案:" + it[0].ruleContent
                }

            }

            // A null user is ignored, so the last profile drawn stays on screen until a non-null
            // value arrives.
            mViewModel.userInfo.observe(this) { userInfo ->
                if (userInfo != null) {
                    updateUserInfo(userInfo)
                }
            }
            mViewModel.vipInfoList.observe(this) { list ->
                showVipInfo(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null and empty are treated alike: u is shown and w and y are hidden. With entries only the
     * last one is read, so an expireTime of X renders as "X 到期>>".
     */
    private fun showVipInfo(list: List<VipInfoBean>?) {
        if (list.isNullOrEmpty()) {
            mViewBind.u.visibility = View.VISIBLE
            mViewBind.w.visibility = View.GONE
            mViewBind.y.visibility = View.GONE
        } else {
            mViewBind.u.visibility = View.GONE
            mViewBind.w.visibility = View.VISIBLE
            mViewBind.y.visibility = View.VISIBLE
            val vipInfo = list.last()
            mViewBind.N.text = "${vipInfo.expireTime} 到期>>"
        }
    }

    fun login() {
        // Login is skipped whenever getLoginType() is positive. Logout and updateUserInfo use
        // the same test the other way round, treating a positive value as the signed-in branch.
        if (YoyoVipSDK.getLoginType() > 0) return
        // The dialog's privacy and agreement links reuse the same openers as the VIP page. A
        // failure with no message falls back to a default toast, and success only asks for user
        // info, leaving the redraw to the userInfo observer.
        YoyoVipSDK.showLoginDialog(requireActivity(), object : LoginCallback {
            override fun onPrivacyPolicyClick() {
                openPrivacyPolicy()
            }

            override fun onUserAgreementClick() {
                openUserAgreement()
            }

            override fun onFailed(code: Int, msg: String?) {
                ToastUtils.showShort(msg ?: "登录失败")
            }

            override fun onLoginSuccess() {
                mViewModel.fetchUserInfo()
            }

        })
    }

    /**
     * Shared by the login dialog and the VIP page listener. Both openers launch WebActivity with a
     * fixed title and a fixed address.
     */
    private fun openPrivacyPolicy() {
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra(
            "url",
            "http://privacy.app.example/app_h5/TVRreFlUaz0=.html+?app=lxyzs&template=Privacy"
        )
        startActivity(intent)
    }

    private fun openUserAgreement() {
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra(
            "url",
            "http://privacy.app.example/app_h5/TVRreFlXRT0=.html+?app=lxyzs&template=AI_User_Agreement"
        )
        startActivity(intent)
    }


    /**
     * Does nothing unless getLoginType() is positive. After signOut succeeds, two guest logins
     * start: the SDK's visitLogin and visitorLogin on a newly built RequestLoginViewModel. Each
     * calls fetchUserInfo when it succeeds, so the profile can be fetched twice.
     */
    private fun logout() {
        if (YoyoVipSDK.getLoginType() > 0) {
            YoyoVipSDK.signOut(object : LogOffCallback {
                override fun onFailed(code: Int, msg: String?) {
                    ToastUtils.showShort(msg ?: "退出登录失败")
                }

                override fun onSuccess() {
                    YoyoVipSDK.visitLogin(object : InitListener {
                        override fun onFailed(code: Int, msg: String?) {
                            msg?.let { ToastUtils.showShort(it) }
                        }

                        override fun onSuccess() {
                            mViewModel.fetchUserInfo()
                        }

                    })

                    // Runs before visitorLogin starts. The guest branch of updateUserInfo reads
                    // DeviceInfo.getUuid() for its UUID line.
                    DeviceInfo.clear()
                    // Created directly and not through viewModels(), so it is not held by this
                    // fragment's ViewModelStore.
                    val requestLoginViewModel =
                        RequestLoginViewModel()
                    requestLoginViewModel.visitorLogin(object :
                        RequestLoginViewModel.LoginListener {
                        override fun onSuccess(bean: UserInfoVo22?) {
                            LogUtils.dTag("ZnAiMyFragment","登陆成功")
                            //登录成功以后更新广告信息
                            AdConfigManager.instance.forceRefreshConfig(requireContext())
                            RiskConfigHolder.instance.refresh(requireContext(), null)

                            // User info and the VIP list are fetched again after the ad and risk
                            // refreshes, so both observers redraw for the guest account.
                            mViewModel.fetchUserInfo()
                            mViewModel.fetchVipList()
                        }

                        override fun onFailed(message: String?) {
                            LogUtils.dTag("ZnAiMyFragment","登陆失败")
                        }
                    })



                }

            })
        }
    }

    private fun updateUserInfo(userInfo: UserInfo) {
        // The same positive login-type test as in login decides between the profile and guest
        // layouts. The guest branch falls back to the device UUID in place of the account userId.
        if (YoyoVipSDK.getLoginType() > 0) {
            mViewBind.M.text = userInfo.nickName
            mViewBind.J.visibility = View.GONE
            mViewBind.n.visibility = View.VISIBLE
            mViewBind.t.visibility = View.VISIBLE
            // Glide ties the request to x's lifecycle and shows the default face while the avatar
            // is loading.
            Glide.with(mViewBind.x)
                .load(userInfo.avatar)
                .placeholder(R.drawable.ic_znai_default_face)
                .into(mViewBind.x)
            mViewBind.L.text = "UUID: ${userInfo.userId}"
        } else {
            mViewBind.M.text = "游客"
            mViewBind.J.visibility = View.VISIBLE
            mViewBind.n.visibility = View.GONE
            mViewBind.t.visibility = View.GONE
            // The guest branch sets the default face directly, without going through Glide.
            mViewBind.x.setImageResource(R.drawable.ic_znai_default_face)
            mViewBind.L.text = "UUID: ${DeviceInfo.getUuid()}"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
