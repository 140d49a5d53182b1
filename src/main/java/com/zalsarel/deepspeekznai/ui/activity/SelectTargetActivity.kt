/*
 * Lets the user pick one target from a list, add a custom target, and save the choice. initView
 * sets up the status bar, click handlers and an ad, then creates a TargetAdapter and fills it from
 * ZnAiHelper's target options. Tapping an item of type 1 opens AddTargetDialog, and a non-empty
 * name is saved as a new target before the list is reloaded. Tapping a locked VIP item opens the
 * VIP purchase page when the stored flag is not set. Save stores the first selected item's name
 * under "TARGET_SP", raises targetChangeEvent and closes the screen.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.bean.TargetBean
import com.zalsarel.deepspeekznai.helper.ZnAiHelper
import com.zalsarel.deepspeekznai.ui.adapter.TargetAdapter
import com.zalsarel.deepspeekznai.ui.dialog.AddTargetDialog
import com.zalsarel.deepspeekznai.ui.holder.TargetHolder
import com.vallaria.common.utils.YLog
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.OpenVipPageParam
import com.zennoro.android.module.vip.bean.PayCallbackParam
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.databinding.ActivitySelectTargetBinding
import com.peltenia.video.helper.EventReportHelper
import com.peltenia.video.ui.activity.WebActivity
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AdHelper
import com.peltenia.video.utils.UserSettings
import com.peltenia.video.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import callback.OpenVipListener

class SelectTargetActivity : BaseActivity1<MainViewModel, ActivitySelectTargetBinding>(){

    /**
     * Null until initView creates it. The save handler reads its dataList only when tapped, so
     * intClick can wire the buttons before the adapter exists.
     */
    var mTargetAdapter:TargetAdapter? = null;


    /**
     * Opens WebActivity with a fixed title and URL. It is also reached from the VIP page's
     * openPrivacyPolicy callback.
     */
    private fun openPrivacyPolicy(){
        val intent = Intent(this@SelectTargetActivity, WebActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra("url", "http://privacy.example/app_h5/TVRreFlUaz0=.html+?app=YOUR_APP_ID&template=Privacy")
        startActivity(intent)
    }

    /**
     * Works like openPrivacyPolicy but for the user agreement, and is reused by the VIP page's
     * callback.
     */
    private fun openUserAgreement(){
        val intent = Intent(this@SelectTargetActivity, WebActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", "http://privacy.example/app_h5/TVRreFlXRT0=.html+?app=YOUR_APP_ID&template=AI_User_Agreement")
        startActivity(intent)
    }

    /**
     * All steps share one try block, so an exception stops every later step. For example, a throw
     * inside showAd leaves the adapter unattached and the list empty.
     */
    override fun initView(savedInstanceState: Bundle?) {
        try {
            BarUtils.transparentStatusBar(this)
            intClick()
            showAd()
            mTargetAdapter = TargetAdapter(this);
            mTargetAdapter?.setClickListener(object : TargetAdapter.OnTargetClickListener{
                override fun onItemClick(
                    position: Int,
                    data: TargetBean,
                    holder: TargetHolder
                ) {
                    // Only items of type 1 open the add dialog. A tap on any other unlocked item
                    // does nothing here.
                    if(data.type ==1){
                        var dialog = AddTargetDialog(this@SelectTargetActivity,success = {
                            if(it.length > 0){
                                // An empty name skips this block. New entries are always type 0
                                // and not VIP, unlike the type 1 item that opens the dialog.
                                var bean  = TargetBean();
                                bean.type = 0;
                                bean.name = it;
                                bean.isVip = false;
                                // When saveTarget returns false the list is left unchanged and a
                                // toast reports the failure, which it says may come from a
                                // duplicate.
                                var isSave = ZnAiHelper.getInstance().saveTarget(bean);
                                if(isSave){
                                    // The whole list is reloaded from the helper rather than
                                    // appended to, so it shows the new entry in whatever order the
                                    // helper returns.
                                    mTargetAdapter?.setData(ZnAiHelper.getInstance().getTargetOptions());
                                }else{
                                    ToastUtils.showShort("添加失败，可能存在重复")
                                }
                            }

                        });
                        dialog.show();
                    }

                }

                override fun onLockedItemClick(
                    position: Int,
                    data: TargetBean,
                    holder: TargetHolder
                ) {

                    // Only VIP-marked locked items react. If the stored flag is already set
                    // nothing happens; otherwise the VIP page opens.
                    if(data.isVip){
                        val isVip = UserSettings.isStoredFlagSet()
                        if(isVip){
                            //已经是vip

                        }else{
                            //未开通
                            openVipPage()
                        }
                    }

                }
            })
            // The adapter is attached first and then filled from the same getTargetOptions source
            // used after a target is added.
            mViewBind.recyclerView.adapter = mTargetAdapter;
            mTargetAdapter?.setData(ZnAiHelper.getInstance().getTargetOptions())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Both buttons go through setOnclickNoRepeat, and the handler decides which view was tapped.
     * Back finishes the screen; save scans the adapter's list.
     */
    fun intClick() {
        try {
            setOnclickNoRepeat(mViewBind.imgBack,mViewBind.saveText){
                if(it == mViewBind.imgBack){
                    finish()
                }else if(it == mViewBind.saveText){
                    val list = mTargetAdapter?.dataList;

                    // If the list is missing or empty, or no item is selected, save does nothing:
                    // no toast is shown and the screen stays open.
                    if(list != null && list.size > 0){
                        for (item in list) {
                            // Only the first selected item in list order is stored. The labelled
                            // return ends the loop, so any later selected item is ignored.
                            if(item.isSelect){
                                KvStore.putString("TARGET_SP",item.name);
                                //刷新默认平台
                                getEventViewModel().targetChangeEvent.value = true;
                                ToastUtils.showShort("保存成功")
                                finish()
                                return@setOnclickNoRepeat;
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the VIP SDK page with a listener. The listener sends agreement links to WebActivity,
     * reports VIP opening, pay start and pay success through EventReportHelper, and does nothing
     * on failure.
     */
    fun openVipPage() {
        try {
            YoyoVipSDK.openVipPage(
                this, OpenVipPageParam(object : OpenVipListener {
                    override fun onExit(context: Activity, isVip: Boolean) {
                        // Finishes the Activity the SDK passes in, whatever the isVip value.
                        context.finish()
                    }

                    override fun openRenewalAgreement(context: Context, url: String) {
                        // An empty URL opens nothing. The vip-agreement callback below follows the
                        // same rule and differs only in its title.
                        if (url.length > 0) {
                            val intent = Intent(this@SelectTargetActivity, WebActivity::class.java)
                            intent.putExtra("title", "退款协议")
                            intent.putExtra("url", url)
                            startActivity(intent)
                        }
                    }

                    override fun openVipAgreement(context: Context, url: String) {
                        if (url.length > 0) {
                            val intent = Intent(this@SelectTargetActivity, WebActivity::class.java)
                            intent.putExtra("title", "会员协议")
                            intent.putExtra("url", url)
                            startActivity(intent)
                        }
                    }

                    // Forwards to this activity's private opener. The context argument is not
                    // used.
                    override fun openUserAgreement(context: Context) {
                        openUserAgreement()
                    }

                    override fun openPrivacyPolicy(context: Context) {
                        openPrivacyPolicy()
                    }

                    override fun onVipOpened() {
                        EventReportHelper.instance.reportEmptyEvent()
                    }

                    override fun onPaySuccess(context: Context, payCallbackParam: PayCallbackParam) {
                        EventReportHelper.instance.reportPayResult(payCallbackParam)
                    }

                    override fun onPayStart(context: Context, payCallbackParam: PayCallbackParam) {
                        EventReportHelper.instance.reportPayCallback(payCallbackParam)
                    }

                    override fun onFailed(code: Int, msg: String?) {}
                })
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    fun showAd() {
        try {
            // Shows an ad only when a config exists for location 284 and its adId is positive. In
            // every other case it only logs, and an adId of 0 also takes the logging branch.
            val adConfigBean = AdConfigManager.getInstance().getAdConfigByLocation(284)
            if (adConfigBean != null) {
                if (adConfigBean!!.adId > 0) {
                    AdHelper.showAdByPlace(this@SelectTargetActivity, adConfigBean!!.adPlace,
                        AdEventListener()
                    )
                } else {
                    YLog.i(TAG, "插屏_基础功能_展示 adConfigBean.adId < 0")
                }
            } else {
                YLog.i(TAG, "插屏_基础功能_展示 adConfigBean == null")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every callback only writes a log line under TAG. The class is not marked inner, so it holds
     * no reference to the activity and cannot change this screen.
     */
    internal class AdEventListener : AdHelper.AdCallback {
        override fun onShow() {
            YLog.i(TAG, "插屏_基础功能_展示 adShow")
        }

        override fun onClose(ecpmBean: EcpmBean, flag: Boolean) {
            YLog.i(TAG, "插屏_基础功能_展示 adClose ecpmBean:$ecpmBean")
        }

        override fun onClick() {
            YLog.i(TAG, "插屏_基础功能_展示 adClick")
        }

        override fun onReward(ecpmBean: EcpmBean) {
            YLog.i(TAG, "插屏_基础功能_展示 adRewardVerify")
        }

        override fun onFailed2(err: String?) {
            YLog.i(TAG, "插屏_基础功能_展示 adShowFailed,err:$err")
        }
    }
    companion object {

        const val TAG:String = "SelectTargetActivity";

        /**
         * Launches the screen with an empty bundle, since nothing reads extras from it.
         */
        fun start(context: Context) {

            val intent: Intent = Intent(context, SelectTargetActivity::class.java);
            val bundle: Bundle = Bundle();
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }


}
