/*
 * Runs the page for opening a membership: it shows plan cards and page settings from
 * OpenVipViewModel, sends the user through login and payment, and reports each outcome to
 * YoyoVipSDK.listener. LiveData observers and a broadcast receiver for WeChat login and pay
 * results carry results back into the activity. Login, whether from the open button or from the
 * new-user dialog, ends in the loginStatus observer, which calls openVip. openVip stores payParam
 * before paying, and both the receiver and the payStatus observer later read it to report success
 * or failure. Closing the page may first show a new-user offer when the page config asks for it.
 */
package com.zennoro.android.module.vip.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zennoro.android.module.vip.R
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.PayCallbackParam
import com.zennoro.android.module.vip.bean.VipCardConfigVO
import com.zennoro.android.module.vip.bean.VipPageConfig
import com.zennoro.android.module.vip.databinding.LibVipActivityOpenVipBinding
import com.zennoro.android.module.vip.databinding.LibVipItemOpenVipPriceBinding
import com.zennoro.android.module.vip.ui.dialog.OpenVipNewPeopleDialog
import com.zennoro.android.module.vip.ui.dialog.OpenVipSuccessDialog
import com.zennoro.android.module.vip.ui.dialog.WxLoginDialog
import com.zennoro.android.module.vip.vm.OpenVipViewModel
import kotlinx.coroutines.launch
import pay.PriceFormatter
import pay.VipPrefs
import pay.WeChatPayUtils
import callback.LoginDialogListener

/**
 * 开通会员页面
 */
internal class OpenVipActivity : FragmentActivity() {

    private lateinit var binding: LibVipActivityOpenVipBinding
    private lateinit var viewModel: OpenVipViewModel

    /**
     * Index of the highlighted card; it starts at 0 to match selectedCard, which the card list
     * observer sets to the first card.
     */
    private var selectedPosition = 0
    private var selectedCard: VipCardConfigVO? = null
    private var pendingCard: VipCardConfigVO? = null      // 新人引导弹窗中选中的套餐
    private var newPeopleCard: VipCardConfigVO? = null    // 新人商品
    /**
     * Set in openVip just before paying, so success and failure callbacks report the plan that was
     * last paid for; it stays null until a payment starts.
     */
    private var payParam: PayCallbackParam? = null

    // ==================== BroadcastReceiver ====================

    private val wxReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "action.uu.vip.wx_login_success" -> {
                    // A missing code becomes an empty string, which is still passed to bindWechat.
                    val code = intent?.getStringExtra("code") ?: ""
                    viewModel.bindWechat(code)
                }

                "action.uu.vip.wx_pay_result_action" -> {
                    val result = intent?.getIntExtra(
                        "key_uu_vip_wx_pay_result",
                        -1
                    )
                    if (result == 0) {
                        showPaySuccess()
                    } else {
                        // A non-zero or missing result (-1 default) is a failed or cancelled
                        // payment, as on the Alipay path (payStatus below).
                        payParam?.let {
                            YoyoVipSDK.listener?.onPayFail(this@OpenVipActivity, it)
                        }
                    }
                }
            }
        }
    }

    // ==================== 生命周期 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and the observers touch any view.
        binding = LibVipActivityOpenVipBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        viewModel = ViewModelProvider(this)[OpenVipViewModel::class.java]

        initView()
        // Observers are attached before the page config and card list are requested, so their
        // results reach bindPageConfig and the list.
        createObserver()
        // The receiver is paired with unregisterWxReceiver in onDestroy.
        registerWxReceiver()
        viewModel.getVipPageConfig()
        viewModel.checkIsVip()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterWxReceiver()
    }

    // ==================== 初始化 ====================

    private fun initView() {
        binding.vipCardRecyclerView.linear(RecyclerView.HORIZONTAL).setup {
            addType<VipCardConfigVO>(R.layout.lib_vip_item_open_vip_price)
            onBind {
                val vb = getBinding<LibVipItemOpenVipPriceBinding>()
                val item = getModel<VipCardConfigVO>()
                val isSelected = modelPosition == selectedPosition
                vb.container.isSelected = isSelected
                vb.vipPriceType.isSelected = isSelected
                vb.realPriceTrip.isSelected = isSelected
                vb.realPrice.isSelected = isSelected
                vb.originalPrice.isSelected = isSelected

                vb.vipPriceType.text = item.vipCardDisplayText
                // A non-positive actual price falls back to the original price, so actual 0 and
                // original 68 shows 68. The daily figure below still uses the actual price.
                val realPrice = if (item.vipCardActualPrice <= 0) item.vipCardOriginalPrice else item.vipCardActualPrice
                vb.realPrice.text = realPrice.toString()

                // 按套餐类型折算每日价格
                val tvPrice = when (item.vipStyle) {
                    1 -> "${item.vipCardActualPrice}元/天"
                    3 -> "${PriceFormatter.formatPrice(item.vipCardActualPrice / 7)}元/天"
                    5 -> "${PriceFormatter.formatPrice(item.vipCardActualPrice / 30)}元/天"
                    6 -> "${PriceFormatter.formatPrice(item.vipCardActualPrice / 90)}元/天"
                    7 -> "${PriceFormatter.formatPrice(item.vipCardActualPrice / 365)}元/天"
                    8 -> "0.01元/月"
                    else -> "${PriceFormatter.formatPrice(item.vipCardActualPrice / 30)}元/天"
                }
                vb.originalPrice.text = "￥$tvPrice"
            }
            onFastClick(R.id.item) {
                selectedPosition = modelPosition
                selectedCard = getModel<VipCardConfigVO>()
                // Rebinds every card, so the old card loses its selected state along with the new
                // one gaining it.
                notifyDataSetChanged()
                showPrice(getModel<VipCardConfigVO>())
            }
        }


        binding.imgClose.setOnClickListener {
            // interceptFinish returns true only when it has shown the new-user dialog; that
            // dialog's onClose then does the exit.
            val showed = interceptFinish()
            if (!showed) exitWithCallback()
        }

        // 开通按钮
        binding.tvOpen.setOnClickListener { tryOpenVip() }
    }

    private fun showPrice(item: VipCardConfigVO) {
        binding.tvNewUserPrice.text = "￥${item.vipCardActualPrice}"
        binding.tvNewUserOriginalPrice.text = "原价${item.vipCardOriginalPrice}"
        // The strike-through flag is ORed in, so calling showPrice again on each card tap leaves
        // it set once.
        binding.tvNewUserOriginalPrice.paintFlags =
            binding.tvNewUserOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    // ==================== 数据观察 ====================

    private fun createObserver() {
        viewModel.apply {
            cardConfigs.observe(this@OpenVipActivity) { list ->
                if (list != null) {
                    if (list.isNotEmpty()) {
                        // The first card becomes the default choice, matching selectedPosition 0.
                        // The last card is always kept as the new-user offer, even when it is also
                        // shown in the list.
                        selectedCard = list.first()
                        newPeopleCard = list.last()
                        showPrice(list.first())
                    }
                    val isPopWindow = pageConfig.value?.popWindow == 1
                    // When the new-user popup is on and there are two or more cards, the last card
                    // is held back for the popup. Four cards show three, while a single card is
                    // still shown. The check uses the page config value held when the list
                    // arrives.
                    val realList = if (isPopWindow && list.size > 1) list.subList(0, list.size - 1) else list
                    binding.vipCardRecyclerView.models = realList
                }
            }

            pageConfig.observe(this@OpenVipActivity) { config ->
                if (config != null) bindPageConfig(config)
            }

            loginStatus.observe(this@OpenVipActivity) {
                // Any login result opens payment. It uses the card picked in the new-user dialog
                // if one was set, otherwise the card chosen in the list.
                openVip(pendingCard ?: selectedCard)
            }

            payStatus.observe(this@OpenVipActivity) { success ->
                if (success) {
                    showPaySuccess()
                } else {
                    payParam?.let { YoyoVipSDK.listener?.onPayFail(this@OpenVipActivity, it) }
                }
            }
        }
    }

    private fun bindPageConfig(config: VipPageConfig) {
        // 加载背景图
        Glide.with(this).load(config.headImgUrl).into(binding.imgTopBg1)
        Glide.with(this).load(config.privilegesImgUrl).into(binding.imgTopBg2)
        // 是否展示勾选协议
        if (config.checkAgreement == 1) {
            binding.checkAgreeRule.visibility = View.VISIBLE
        } else {
            binding.checkAgreeRule.visibility = View.GONE
        }
        // 会员权益 会员服务协议
        when (config.displayVipAgreement) {
            1 -> {
                binding.tvOpenVipRule.visibility = View.VISIBLE
                binding.tvOpenVipRule.setOnClickListener {
                    YoyoVipSDK.listener?.openVipAgreement(
                        this,
                        config.vipAgreementH5Config ?: ""
                    )
                }
            }

            else ->  binding.tvOpenVipRule.visibility = View.GONE
        }
        // 自动续费说明
        when (config.needDisplayVipRenewalAgreement) {
            1 -> {
                binding.tvAutomaticRule.visibility = View.VISIBLE
                binding.tvAutomaticRule.setOnClickListener {
                    YoyoVipSDK.listener?.openRenewalAgreement(
                        this,
                        config.vipRenewalAgreementH5Config ?: ""
                    )
                }
            }

            else ->  binding.tvAutomaticRule.visibility = View.GONE
        }
        //是否展示 同意、前缀
        if (config.displayVipAgreement == 1 && config.needDisplayVipRenewalAgreement == 1) {
            binding.tvAutomaticRulePre.visibility = View.VISIBLE
        } else {
            binding.tvAutomaticRulePre.visibility = View.GONE
        }

    }

    // ==================== 业务逻辑 ====================

    /**
     * 点击开通按钮：检查协议勾选与登录状态
     */
    private fun tryOpenVip() {
        // A config that has not loaded yet counts as not needing the agreement checkbox.
        if((viewModel.pageConfig.value?.checkAgreement == 1) && !binding.checkAgreeRule.isChecked){
            ToastUtils.showShort("请先同意协议")
            return
        }
        if (!VipPrefs.isLoggedIn) {
            // Clearing pendingCard makes the login observer pay for the card chosen in the list,
            // not a card left over from the new-user dialog.
            pendingCard = null
            showWxLogin()
        } else {
            // openVip runs its work in its own coroutine, so this outer launch only wraps the
            // call.
            lifecycleScope.launch { openVip(selectedCard) }
        }
    }

    private fun exitWithCallback() {
        // Reports whether the user is a member at exit time, which showPaySuccess or openVip may
        // have set to true.
        YoyoVipSDK.listener?.onExit(this, viewModel.vip)
        finish()
    }

    private fun interceptFinish(): Boolean {
        // Returns false, meaning the caller should exit at once, when the user is already a
        // member, the popup flag is not 1, or no new-user card exists.
        if (viewModel.vip) return false
        val config = viewModel.pageConfig.value
        val card = newPeopleCard
        if (config?.popWindow != 1 || card == null) return false

        OpenVipNewPeopleDialog(
            this,
            card,
            object : OpenVipNewPeopleDialog.VipDialogCallback {
                override fun onClose() {
                    exitWithCallback()
                }

                override fun onAgreementClick() {
                    YoyoVipSDK.listener?.openVipAgreement(
                        this@OpenVipActivity,
                        config?.vipAgreementH5Config ?: ""
                    )
                }

                override fun onPayClick(payConfig: VipCardConfigVO) {
                    if (VipPrefs.isLoggedIn) {
                        lifecycleScope.launch { openVip(payConfig) }
                    } else {
                        // The choice is remembered so that the loginStatus observer pays for this
                        // card after login.
                        pendingCard = payConfig
                        showWxLogin()
                    }
                }
            }).show()

        return true
    }

    private fun openVip(item: VipCardConfigVO?) {
        lifecycleScope.launch {
            // An effective membership list with at least one entry stops payment, marks the user
            // as a member and notifies the listener instead.
            val vipInfo = viewModel.getVipInfoListEffective()
            if (vipInfo.isNullOrEmpty() == false) {
                viewModel.vip = true
                ToastUtils.showShort("您已是会员")
                YoyoVipSDK.listener?.onAlreadyVip()
                return@launch
            }
            // A loginType of 0 or less means no login, and payment needs one. A null card with a
            // valid login does nothing.
            VipPrefs.loginType.also { loginType ->
                if (loginType > 0) {
                    if (item != null) {
                        payParam = PayCallbackParam(
                            item.id.toString(), item.name, item.vipCardActualPrice, loginType
                        )
                        YoyoVipSDK.listener?.onPayStart(this@OpenVipActivity, payParam!!)
                        viewModel.doPay(
                            this@OpenVipActivity,
                            item,
                            if (loginType > 2) (if (YoyoVipSDK.getParam().supportAlipay || !YoyoVipSDK.getParam().supportWechat) 1 else 2) else loginType,
                            1
                        )
                    }
                } else {
                    ToastUtils.showShort("请先登录")
                }
            }
        }
    }

    // ==================== 微信登录相关 ====================

    private fun showWxLogin() {
        val dialog = WxLoginDialog(this, object : LoginDialogListener {
            override fun onUserAgreementClick() {
                YoyoVipSDK.listener?.openUserAgreement(this@OpenVipActivity)
            }

            override fun onAlipayLoginClick() {
                // Codes 1 and 2 here are the codes that onLoginResult dispatches on.
                onLoginResult(1)
            }

            override fun onWechatLoginClick() {
                onLoginResult(2)
            }

            override fun onPrivacyPolicyClick() {
                YoyoVipSDK.listener?.openPrivacyPolicy(this@OpenVipActivity)
            }

            override fun onLogin(accountName: String, accountPwd: String) {
                // Like the other login paths, the result is expected on loginStatus, which then
                // triggers openVip.
                viewModel.passwordLogin(accountName, accountPwd)
            }
        })
        dialog.show()
    }

    private fun onLoginResult(type: Int) {
        when (type) {
            1 -> viewModel.alipayLogin(this)
            2 -> WeChatPayUtils.loginWithWeChat(this)
        }
    }

    private fun registerWxReceiver() {
        val filter = IntentFilter().apply {
            addAction("action.uu.vip.wx_login_success")
            addAction("action.uu.vip.wx_pay_result_action")
        }
        // Not exported, so broadcasts from other apps are not delivered to this receiver.
        ContextCompat.registerReceiver(this, wxReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun unregisterWxReceiver() {
        unregisterReceiver(wxReceiver)
    }

    // ==================== 支付相关 ====================

    private fun showPaySuccess() {
        // Marking the user as a member makes interceptFinish skip the new-user offer and makes
        // onExit report membership.
        viewModel.vip = true
        payParam?.let { YoyoVipSDK.listener?.onPaySuccess(this, it) }
        YoyoVipSDK.listener?.onVipOpened()
        OpenVipSuccessDialog(this).apply {
            setOnDismissListener { YoyoVipSDK.listener?.onSuccessDialogDismiss(this@OpenVipActivity) }
            show()
        }
    }

    override fun onBackPressed() {
        // Back follows the same rule as the close button: offer the new-user dialog if it applies,
        // otherwise exit with the callback.
        if (!interceptFinish()) exitWithCallback()
    }

    // ==================== 静态入口 ====================

    companion object {
        /**
         * Starts the page with a plain intent that has no extras; all content is loaded by the
         * view model in onCreate.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, OpenVipActivity::class.java))
        }
    }
}
