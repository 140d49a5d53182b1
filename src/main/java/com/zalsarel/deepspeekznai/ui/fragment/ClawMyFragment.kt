/*
 * Drives the account and settings screen: it shows guest or logged-in profile, VIP status, points
 * balance, remaining free trial count, three stored toggles and a filing number, and opens the
 * related pages on tap. Data reaches the screen through LiveData on mViewModel in a chain:
 * loadUserInfo publishes userInfo, whose handler renders the profile and calls loadVipList; the
 * vipList handler renders VIP state and calls loadPointsCenter; points then fills the balance.
 * initView wires clicks, runs the one-off loads, starts the observers and requests the filing
 * rule. onResume restarts the user chain and rereads the free quota, VIP entry and toggle icons.
 * The toggles exist only in KvStore under fixed keys, so their icons are always rebuilt from
 * storage after a change.
 */
package com.zalsarel.deepspeekznai.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import callback.InitListener
import callback.LogOffCallback
import callback.LoginCallback
import callback.OpenVipListener
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.zalsarel.deepspeekznai.bean.ActivityRuleBean
import com.zalsarel.deepspeekznai.helper.ZnAiHelper
import com.zalsarel.deepspeekznai.model.ClawMyViewModel
import com.zalsarel.deepspeekznai.model.FreeViewModel
import com.zalsarel.deepspeekznai.ui.activity.AccountLogOffActivity
import com.zalsarel.deepspeekznai.ui.activity.ApiKeyActivity
import com.zalsarel.deepspeekznai.ui.activity.ClawPointCenterActivity
import com.zalsarel.deepspeekznai.ui.activity.FreeActivity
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
import com.peltenia.video.databinding.FragmentClawMyBinding
import com.peltenia.video.helper.EventReportHelper
import com.peltenia.video.ui.activity.AboutActivity2
import com.peltenia.video.ui.activity.ComplaintActivity
import com.peltenia.video.ui.activity.WebActivity
import com.peltenia.video.utils.AppUtils2
import com.peltenia.video.utils.UserSettings
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.viewmodel.request.RequestLoginViewModel
import com.peltenia.video.data.model.bean.UserInfoVo22
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import app.net.RiskConfigHolder

class ClawMyFragment : BaseFragment1<ClawMyViewModel, FragmentClawMyBinding>() {
    /**
     * Scoped to this fragment through viewModels, so it is separate from mViewModel; in this class
     * it serves only the free trial request in loadFreeQuota.
     */
    private val freeViewModel by viewModels<FreeViewModel>()

    /**
     * The three refreshes run in this order inside one try; each also catches its own exceptions,
     * so a failure in one normally does not stop the others.
     */
    override fun initData() {

        try {
            loadFreeQuota()
            refreshVipEntry()
            updateVersionInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化界面显示
     */
    override fun initView(savedInstanceState: Bundle?) {
        try {
            // Clicks are bound first, then initData, then the observers, and only after that is
            // the filing rule requested, so an observer is already registered on activityRule when
            // its value arrives.
            bindClicks()
            initData()
            observeViewModel()
            //获取备案号
            mViewModel.loadActivityRule("icp备案号")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 页面可见时刷新用户信息、免费次数、积分入口和开关状态
     */
    override fun onResume() {
        super.onResume()
        // Reloading user info on every resume restarts the whole chain, so the VIP list and points
        // balance are also refreshed each time the screen becomes visible.
        mViewModel.loadUserInfo()
        loadFreeQuota()
        refreshVipEntry()
        refreshSwitchImages()
    }

    /**
     * 刷新各个开关的显示状态（打开/关闭图标）
     */
    private fun refreshSwitchImages() {
        // When a key has never been written, the encryption icon shows on while the auto-delete
        // and analysis icons show off.
        val encryptEnabled = KvStore.getBooleanOrDefault("key_encrypt_record", true)
        mViewBind.ivEncryptRecordSwitch.setImageResource(
            if (encryptEnabled) R.drawable.ic_setting_switch_open
            else R.drawable.ic_setting_switch_close
        )

        val autoDeleteEnabled = KvStore.getBooleanOrDefault("key_auto_delete_data", false)
        mViewBind.ivAutoDeleteSwitch.setImageResource(
            if (autoDeleteEnabled) R.drawable.ic_setting_switch_open
            else R.drawable.ic_setting_switch_close
        )

        val analyzeEnabled = KvStore.getBooleanOrDefault("key_analyze_data", false)
        mViewBind.ivDataAnalyzeSwitch.setImageResource(
            if (analyzeEnabled) R.drawable.ic_setting_switch_open
            else R.drawable.ic_setting_switch_close
        )
    }

    /**
     * 更新版本信息显示
     */
    private fun updateVersionInfo() {
        try {
            val versionName = getString(R.string.version_name)
            val buildTime = getString(R.string.client_build_time)
            // Both parts come from string resources; a missing resource makes getString throw,
            // which is caught below and leaves the label with its layout text.
            mViewBind.tvBuildInfo.text = "Version $versionName - Build $buildTime"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the points center card only when UserSettings.isStoredFlagSet() is true. updateVipInfo
     * also sets clCenter, so if the VIP list arrives after this call, its choice replaces this
     * one.
     */
    fun refreshVipEntry() {
        try {
            if (UserSettings.isStoredFlagSet()) {
                mViewBind.clCenter.visibility = View.VISIBLE
            } else {
                mViewBind.clCenter.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 从免费试用模块获取剩余体验次数显示
     */
    fun loadFreeQuota() {
        try {
            // On success the first functionList entry whose functionType is 3 is removed before
            // the total is computed, so that entry takes no part in sumFunctionNum. The break
            // stops after that first match, which also keeps removeAt from shifting indices under
            // the running loop. functionList must be non-null when this callback runs.
            freeViewModel.requestFreeTrial({
                YLog.i("ZnAiWrittingFragment---", "获取免费次数 成功")

                for (index in it.functionList!!.indices) {
                    if (it.functionList!![index].functionType == 3) {
                        it.functionList!!.removeAt(index)
                        break
                    }
                }

                mViewBind?.tvFreeNum?.text =
                    "剩余体验次数:${ZnAiHelper.getInstance().sumFunctionNum(it)}次"
            }, {
                YLog.i("ZnAiWrittingFragment---", "获取免费次数失败")
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 绑定所有点击事件
     */
    fun bindClicks() {
        try {
            mViewBind.run {
                // One handler is registered for all these views, and setOnclickNoRepeat filters
                // repeated taps; the when below picks the action by which view was tapped.
                setOnclickNoRepeat(
                    tvLogin, clVip, imgService, clHistory, clCenter,
                    clFree, clPrivacy, clFeedback, clAboutUs, ivBack, clUserAgreement,llUpgradeVip
                ) { view ->
                    when (view) {
                        tvLogin -> showLoginDialog()
                        // Taps on clVip reach the handler but do nothing.
                        clVip -> {}
                        // The points center card and the upgrade button open the same activity.
                        clCenter,llUpgradeVip -> ClawPointCenterActivity.start(mActivity)
                        imgService -> {
                            try {
                                val intent = Intent(requireContext(), WebActivity::class.java)
                                intent.putExtra("title", "会员客服")
                                intent.putExtra("mineInto", 1)
                                // The customer service URL is a fixed page with the string stored
                                // under request_url_key appended after the question mark as its
                                // query.
                                intent.putExtra(
                                    "url",
                                    StringBuilder()
                                        .append("https://static.example/hap_h5/ai-kefu-h5/dist/index.html#/home?")
                                        .append(KvStore.getString("request_url_key"))
                                        .toString()
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        clHistory -> WPHistoryActivity.start(mActivity)

                        clFree -> FreeActivity.start(mActivity)
                        clPrivacy -> {
                            val intent = Intent(requireContext(), WebActivity::class.java)
                            // The title depends on AppUtils2.isAgreementMode(), while the URL
                            // stays the same in both cases.
                            val titleText =
                                if (AppUtils2.isAgreementMode()) "隐私协议" else "隐私政策"
                            intent.putExtra("title", titleText)
                            intent.putExtra(
                                "url",
                                "http://policy.example/app_h5/TVRreFlUaz0=.html" +
                                        "+?app=YOUR_APP_ID&template=Privacy"
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        clFeedback -> {
                            val intent = Intent(requireContext(), ComplaintActivity::class.java)
                            intent.putExtra("title", "投诉建议")
                            startActivity(intent)
                        }
                        clAboutUs -> {
                            val intent = Intent(requireContext(), AboutActivity2::class.java)
                            startActivity(intent)
                        }
                        clUserAgreement -> {
                            val intent = Intent(requireContext(), WebActivity::class.java)
                            intent.putExtra("title", "用户协议")
                            intent.putExtra(
                                "url",
                                "http://policy.example/app_h5/TVRreFlXRT0=.html" +
                                        "+?app=YOUR_APP_ID&template=AI_User_Agreement"
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        ivBack -> {
                            requireActivity().finish()
                        }
                    }
                }

                // The exit button does anything only for a logged-in user; see onLogoutClick.
                setOnclickNoRepeat(btnExit) { view ->
                    onLogoutClick()
                }
                setOnclickNoRepeat(clSignOut) { view ->
                    AccountLogOffActivity.start(mActivity)
                }
                // Opens the SDK's VIP purchase page. The listener routes agreement links into
                // WebActivity and sends payment start and success to EventReportHelper.
                setOnclickNoRepeat(clOpenVip) { view ->
                    YoyoVipSDK.openVipPage(requireContext(), OpenVipPageParam(object :
                        OpenVipListener {
                        // Failures from the VIP page are dropped without any message to the user.
                        override fun onFailed(code: Int, msg: String?) {}

                        override fun openRenewalAgreement(context: Context, url: String) {
                            // A blank URL is skipped, so WebActivity is opened only when the SDK
                            // supplies an address.
                            if (url.isNotEmpty()) {
                                val intent = Intent(requireContext(), WebActivity::class.java)
                                intent.putExtra("title", "退款协议")
                                intent.putExtra("url", url)
                                startActivity(intent)
                            }
                        }

                        override fun openVipAgreement(context: Context, url: String) {
                            if (url.isNotEmpty()) {
                                val intent = Intent(requireContext(), WebActivity::class.java)
                                intent.putExtra("title", "会员协议")
                                intent.putExtra("url", url)
                                startActivity(intent)
                            }
                        }

                        override fun onPaySuccess(context: Context, param: PayCallbackParam) {
                            EventReportHelper.instance.reportPayResult(param)

                        }

                        // Finishes the Activity the SDK passes in, whatever the isVip value is.
                        override fun onExit(activity: Activity, isVip: Boolean) {
                            activity.finish()
                        }

                        override fun openPrivacyPolicy(context: Context) {
                            openPrivacyPolicy()
                        }

                        override fun onVipOpened() {
                            EventReportHelper.instance.reportEmptyEvent()

                        }

                        override fun onPayStart(context: Context, param: PayCallbackParam) {
                            EventReportHelper.instance.reportPayCallback(param)
                        }

                        override fun openUserAgreement(context: Context) {
                            openUserAgreement()
                        }


                    }))
                }
                //对话记录加密开关
                setOnclickNoRepeat(clEncryptRecord) { view ->
                    val current = KvStore.getBooleanOrDefault("key_encrypt_record", false)
                    // Each toggle flips the stored value and then redraws all three icons from
                    // storage. The toast is chosen from the old value: current being false means
                    // the setting was just turned on.
                    KvStore.putBoolean("key_encrypt_record", !current)
                    refreshSwitchImages()
                    if (!current) {
                        ToastUtils.showShort("对话记录加密已开启")
                    } else {
                        ToastUtils.showShort("对话记录加密已关闭")
                    }
                }

                //数据自动删除开关
                setOnclickNoRepeat(clAutoDelete) { view ->
                    val current = KvStore.getBooleanOrDefault("key_auto_delete_data", false)
                    // Same flip, redraw and toast pattern as the encryption toggle, on its own
                    // key.
                    KvStore.putBoolean("key_auto_delete_data", !current)
                    refreshSwitchImages()
                    if (!current) {
                        ToastUtils.showShort("数据自动删除已开启")
                    } else {
                        ToastUtils.showShort("数据自动删除已关闭")
                    }
                }

                //数据分析开关
                setOnclickNoRepeat(clDataAnalyze) { view ->
                    val current = KvStore.getBooleanOrDefault("key_analyze_data", false)
                    // Same pattern again; the stored key is the only state these three toggles
                    // keep.
                    KvStore.putBoolean("key_analyze_data", !current)
                    refreshSwitchImages()
                    if (!current) {
                        ToastUtils.showShort("数据分析已开启")
                    } else {
                        ToastUtils.showShort("数据分析已关闭")
                    }
                }

                //API Key 管理入口
                setOnclickNoRepeat(clKeyManage) { view ->
                    ApiKeyActivity.start(requireContext())
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * 未登录时弹出登录对话框
     */
    fun showLoginDialog() {
        // A positive login type is the logged-in state used throughout this class (see
        // updateUserInfo), so the login dialog is skipped then.
        if (YoyoVipSDK.getLoginType() > 0) return
        // A successful login reloads only the user info; the observer chain then pulls the VIP
        // list and the points balance.
        val callback = object : LoginCallback {
            override fun onLoginSuccess() {
                mViewModel.loadUserInfo()
            }

            override fun onFailed(code: Int, error: String?) {
                // A null error message falls back to a fixed login-failed text.
                ToastUtils.showShort(error ?: "登录失败")
            }

            override fun onPrivacyPolicyClick() {
                openPrivacyPolicy()

            }

            override fun onUserAgreementClick() {
                openUserAgreement()
            }
        }

        YoyoVipSDK.showLoginDialog(
            requireActivity(),  // FragmentActivity 类型
            callback
        )
    }

    /**
     * 绑定 ViewModel 数据观察
     */
    fun observeViewModel() {
        try {
            // The observers are tied to the fragment's lifecycle, so they receive values only
            // while it is at least started and are removed when it is destroyed.
            mViewModel.run {
                //备案号
                activityRule.observe(this@ClawMyFragment, Observer {
                    onActivityRuleLoaded(it)
                })
                //用户信息
                userInfo.observe(this@ClawMyFragment, Observer { onUserInfoLoaded(it) })
                //会员信息
                vipList.observe(this@ClawMyFragment, Observer { onVipListLoaded(it) })
                // 积分
                points.observe(this@ClawMyFragment, Observer { onBalanceLoaded(it) })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun onBalanceLoaded(points: Int?) {
        setBalance(points)

    }
    private fun setBalance(points: Int?) {
        // A null value leaves the previous balance text unchanged.
        points?.let { mViewBind.tvPointCount.text = points.toString() }
    }

    /**
     * 登出按钮点击逻辑
     */
    private fun onLogoutClick() {
        // Guests, whose login type is zero or less, get no action at all.
        if (YoyoVipSDK.getLoginType() > 0) {
            YoyoVipSDK.signOut(object : LogOffCallback {
                override fun onSuccess() {
                    // After sign-out two guest logins are started: the SDK's visitLogin here and
                    // the RequestLoginViewModel one below. Both success paths call loadUserInfo,
                    // so the user info may be loaded twice.
                    YoyoVipSDK.visitLogin(object : InitListener {
                        override fun onSuccess() {
                            mViewModel.loadUserInfo()
                        }

                        override fun onFailed(errorCode: Int, error: String?) {
                            error?.let { ToastUtils.showShort(it) }
                        }
                    })
                    // Device info is cleared after visitLogin is called and before the second
                    // guest login is made.
                    DeviceInfo.instance.clear()
                    //游客登录
                    val loginViewModel = RequestLoginViewModel()
                    loginViewModel.visitorLogin(object : RequestLoginViewModel.LoginListener {
                        override fun onSuccess(vo: UserInfoVo22?) {
                            LogUtils.dTag("ZnAiMyFragment", "登陆成功")
                            // Ad and risk configuration are refreshed with this fragment's context
                            // before the user and VIP data are reloaded. requireContext throws if
                            // the fragment is no longer attached when the callback runs.
                            AdConfigManager.getInstance().forceRefreshConfig(requireContext())
                            RiskConfigHolder.instance.refresh(requireContext(), null)
                            // 刷新用户信息与会员信息
                            mViewModel.loadUserInfo()
                            mViewModel.loadVipList()
                        }

                        override fun onFailed(errorMsg: String?) {
                            LogUtils.dTag("ZnAiMyFragment", "登陆失败")
                        }
                    })
                }

                override fun onFailed(code: Int, error: String?) {
                    // A null error falls back to a fixed sign-out-failed text.
                    ToastUtils.showShort(error ?: "退出登录失败")
                }
            })
        }
    }

    // 打开隐私政策页面
    private fun openPrivacyPolicy() {
        // Always uses this one title, unlike the clPrivacy branch; the login dialog and VIP page
        // callbacks call it.
        val intent = Intent(requireContext(), WebActivity::class.java).apply {
            putExtra("title", "隐私政策")
            putExtra(
                "url",
                "http://policy.example/app_h5/TVRreFlUaz0=.html" +
                        "+?app=YOUR_APP_ID&template=Privacy"
            )
        }
        startActivity(intent)
    }

    // 打开用户协议页面
    private fun openUserAgreement() {
        // Same title and URL as the clUserAgreement branch, but without FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(requireContext(), WebActivity::class.java).apply {
            putExtra("title", "用户协议")
            putExtra(
                "url",
                "http://policy.example/app_h5/TVRreFlXRT0=.html" +
                        "+?app=YOUR_APP_ID&template=AI_User_Agreement"
            )
        }
        startActivity(intent)
    }

    /**
     * 处理备案号信息并更新 UI
     */
    private fun onActivityRuleLoaded(rule: ActivityRuleBean?) {
        // A null rule, a null list or an empty list leaves tvAppNumber untouched. Otherwise only
        // the first entry's ruleContent is shown, after the fixed contact lines.
        if (rule == null) return
        rule.activityRuleConfigVOList?.let { list ->
            YLog.i("ClawMyFragment---", "备案号信息：${list}")
            if (list.isNotEmpty()) {
                mViewBind.tvAppNumber.text =
                    "客服电话:10000000000(9:00~17:00)\n    客服邮箱:support@mail.example\n    APP备案:${list[0].ruleContent}"
            }
        }
    }

    /**
     * 处理用户信息并更新 UI
     */
    private fun onUserInfoLoaded(info: UserInfo?) {
        // The VIP list is requested only for non-null info, so a null result ends the chain before
        // VIP data and points are loaded.
        info?.let {
            updateUserInfo(it)
            mViewModel.loadVipList()
        }
    }

    /**
     * 处理 VIP 列表并更新 UI
     */
    private fun onVipListLoaded(list: List<VipInfoBean>?) {
        updateVipInfo(list)
        // Points are requested even for a null or empty list, so the balance refreshes for users
        // without VIP as well.
        mViewModel.loadPointsCenter()
    }

    /**
     * 更新用户信息显示（登录/游客状态）
     */
    private fun updateUserInfo(info: UserInfo) {
        // The logged-in state is read from the SDK at render time, not from info. The guest branch
        // shows the device UUID and the default face, and hides the exit, sign-out and register
        // time rows.
        if (YoyoVipSDK.getLoginType() > 0) {
            mViewBind.tvUserName.text = info.nickName
            mViewBind.tvLogin.visibility = View.GONE
            mViewBind.btnExit.visibility = View.VISIBLE
            mViewBind.clSignOut.visibility = View.VISIBLE
            // Glide shows the default face while the avatar loads.
            Glide.with(mViewBind.imgFace)
                    .load(info.avatar)
                    .placeholder(R.drawable.ic_znai_default_face)
                    .into(mViewBind.imgFace)
            mViewBind.tvUserId.text = "UUID: ${info.userId}"
            mViewBind.clRegisterTime.visibility = View.VISIBLE
            mViewBind.tvRegisterTime.text = info.createTime
        } else {
            mViewBind.tvUserName.text = "游客"
            mViewBind.tvLogin.visibility = View.VISIBLE
            mViewBind.btnExit.visibility = View.GONE
            mViewBind.clSignOut.visibility = View.GONE
            mViewBind.imgFace.setImageResource(R.drawable.ic_znai_default_face)
            mViewBind.tvUserId.text = "UUID: ${DeviceInfo.instance.getUuid()}"
            mViewBind.clRegisterTime.visibility = View.GONE
        }
    }

    /**
     * 更新 VIP 信息显示（开通 vs 已开通到期）
     */
    private fun updateVipInfo(list: List<VipInfoBean>?) {
        // A null or empty list means no VIP: the purchase entry is shown, and the VIP card and
        // points center are hidden.
        if (list.isNullOrEmpty()) {
            mViewBind.clOpenVip.visibility = View.VISIBLE
            mViewBind.clVip.visibility = View.GONE
            mViewBind.clCenter.visibility = View.GONE
        } else {
            mViewBind.clOpenVip.visibility = View.GONE
            mViewBind.clVip.visibility = View.VISIBLE
            mViewBind.clCenter.visibility = View.VISIBLE
            // Only the first entry is displayed. A missing vipCardConfig or display text leaves an
            // empty suffix after the fixed prefix.
            val first = list.first()
            mViewBind.tvVipTime.text = "${first.expireTime} 到期>>"
            val vipCard = first.vipCardConfig?.vipCardDisplayText ?: ""
            mViewBind.tvVipType.text = "龙虾云 · $vipCard"
        }
    }

    companion object
}
