/*
 * Lets the user pick a content number: options from ZnAiHelper fill a ContentNumAdapter, and the
 * add entry opens AddContentNumDialog to store a custom value. Save writes the selected value to
 * KvStore and signals contentNumChangeEvent. VIP options open the YoyoVipSDK page unless
 * UserSettings' stored flag is set. An ad for location 284 is requested when the screen opens.
 * Each entry point wraps its work in a try/catch that only prints the stack trace.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import callback.OpenVipListener
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.bean.ContentNumBean
import com.zalsarel.deepspeekznai.helper.ZnAiHelper
import com.zalsarel.deepspeekznai.ui.adapter.ContentNumAdapter
import com.zalsarel.deepspeekznai.ui.dialog.AddContentNumDialog
import com.zalsarel.deepspeekznai.ui.holder.ContentNumHolder
import com.vallaria.common.utils.YLog
import com.zennoro.android.module.vip.YoyoVipSDK
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.databinding.ActivitySelectNumBinding
import com.peltenia.video.ui.activity.WebActivity
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AdHelper
import com.peltenia.video.utils.UserSettings
import com.peltenia.video.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class SelectNumActivity : BaseActivity1<MainViewModel, ActivitySelectNumBinding>(){

    companion object {
        const val TAG =  "SelectNumActivity"

        fun start(context: Context) {
            val intent = Intent(context, SelectNumActivity::class.java)
            intent.putExtras(Bundle())
            context.startActivity(intent)
        }
    }

    /**
     * Null until initView() builds it; the dialog callback and the Save handler reach it through
     * safe calls, so they do nothing if setup failed.
     */
    var mContentNumAdapter: ContentNumAdapter? = null

    /**
     * Opens the privacy page in WebActivity, which takes the "title" and "url" extras; reached
     * through the VIP SDK's privacy callback.
     */
    private fun showPrivacyPolicy() {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra("url", "http://privacy.example/app_h5/TVRreFlUaz0=.html+?app=YOUR_APP_ID&template=Privacy")
        startActivity(intent)
    }

    private fun showUserAgreement() {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", "http://privacy.example/app_h5/TVRreFlXRT0=.html+?app=YOUR_APP_ID&template=AI_User_Agreement")
        startActivity(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        try {
            BarUtils.transparentStatusBar(this)
            intClick()
            // showAd catches its own exceptions, so an ad problem does not stop the list below
            // from being built.
            showAd()
            mContentNumAdapter = ContentNumAdapter(this).apply {
                setClickListener(object : com.zalsarel.deepspeekznai.ui.adapter.ContentNumAdapter.ContentNumClickListener {
                    override fun onItemClick(position: Int, data: ContentNumBean, viewHolder: ContentNumHolder) {
                        // Items with type 1 act as the add entry. The dialog returns a value, and
                        // only a positive one becomes a new type 0, non-VIP option; for example,
                        // entering 5 saves num 5, while entering 0 does nothing.
                        if(data.type == 1){
                            AddContentNumDialog(this@SelectNumActivity,{
                                if(it > 0){
                                    val contentNumBean = ContentNumBean()
                                    contentNumBean.type = 0
                                    contentNumBean.num = it
                                    contentNumBean.isVip = false
                                    val flag = ZnAiHelper.getInstance().saveContentNum(contentNumBean)
                                    // saveContentNum returns false when the save is rejected,
                                    // which the toast reports as a possible duplicate. On success
                                    // the list is reloaded from ZnAiHelper so the new option
                                    // shows.
                                    if(flag){
                                        mContentNumAdapter?.setData(ZnAiHelper.getInstance().getContentNumOptions())
                                    }else{
                                        ToastUtils.showShort("添加失败，可能存在重复")
                                    }
                                }
                            }).show()
                        }
                    }

                    override fun onVipItemClick(position: Int, data: ContentNumBean, viewHolder: ContentNumHolder) {
                        // Only VIP items react here, and only when UserSettings.isStoredFlagSet()
                        // is false; otherwise this listener ignores the tap.
                        if(data.isVip){
                            if(!UserSettings.isStoredFlagSet()){
                                openVipPage()
                            }
                        }
                    }

                })
            }
            mViewBind.recyclerView.adapter = mContentNumAdapter
            // Initial fill of the list; the same call refreshes it after a successful add.
            mContentNumAdapter?.setData(ZnAiHelper.getInstance().getContentNumOptions())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

   fun intClick(){
       try{
           // setOnclickNoRepeat filters rapid repeat clicks on both views and dispatches on the
           // view that was clicked.
           setOnclickNoRepeat(mViewBind.imgBack, mViewBind.tvSave) {
               when (it) {

                   mViewBind.imgBack -> {
                      finish()
                   }

                   mViewBind.tvSave -> {
                       // Save takes the first item with isSelect set. Its num goes to KvStore
                       // under CONTENT_CONTENT_NUM_SP, contentNumChangeEvent is set to true so
                       // observers can react, and the activity closes. With a null or empty list,
                       // or no selected item, nothing happens and the screen stays open.
                       val dataList = mContentNumAdapter?.getDataList()
                       if (dataList != null) {
                           if(dataList.size > 0){
                               for(contentNumBean in dataList){
                                   if(contentNumBean.isSelect){
                                       KvStore.putInt("CONTENT_CONTENT_NUM_SP",  contentNumBean.num)
                                       getEventViewModel().contentNumChangeEvent.value = true
                                       ToastUtils.showShort("保存成功")
                                       finish()
                                       break
                                   }
                               }
                           }

                       }
                   }
               }
           }
       }catch (e:Exception){
           e.printStackTrace()
       }
   }

    /**
     * Opens the VIP page. The listener sends the SDK's privacy and agreement links to WebActivity,
     * and its failure and payment callbacks have empty bodies.
     */
    fun openVipPage() {
        try {
            YoyoVipSDK.openVipPage(this, com.zennoro.android.module.vip.bean.OpenVipPageParam(object : OpenVipListener {
                override fun onFailed(code: Int, message: String) {}
                override fun openPrivacyPolicy(context: Context) {
                    showPrivacyPolicy()
                }
                override fun openUserAgreement(context: Context) {
                    showUserAgreement()
                }
                override fun openRenewalAgreement(context: Context, url: String) {
                    // Agreement pages open only when the SDK supplies a non-empty URL; an empty
                    // one is skipped without notice.
                    if(url.length > 0){
                        val intent = Intent(this@SelectNumActivity, com.peltenia.video.ui.activity.WebActivity::class.java)
                        intent.putExtra("title", "退款协议")
                        intent.putExtra("url", url)
                        startActivity(intent)
                    }
                }
                override fun openVipAgreement(context: Context, url: String) {
                    if(url.length > 0){
                        val intent = Intent(this@SelectNumActivity, com.peltenia.video.ui.activity.WebActivity::class.java)
                        intent.putExtra("title", "会员协议")
                        intent.putExtra("url", url)
                        startActivity(intent)
                    }
                }
                // Finishes the Activity that the SDK passes in, not this@SelectNumActivity.
                override fun onExit(context: Activity, isVip: Boolean) {
                    context.finish()
                }
                override fun onPaySuccess(context: Context, payCallbackParam: com.zennoro.android.module.vip.bean.PayCallbackParam) {}
                override fun onPayFail(context: Context, payCallbackParam: com.zennoro.android.module.vip.bean.PayCallbackParam) {}
            }))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the ad config for location 284 and shows its adPlace through AdHelper with an
     * AdLogListener. A missing config, or an adId of zero or below, only writes a log line, so the
     * screen opens without an ad.
     */
    fun showAd() {
        try {
            val adConfigBean = AdConfigManager.instance.getAdConfigByLocation(284)
            if (adConfigBean != null) {
                if (adConfigBean.adId > 0) {
                    AdHelper.showAdByPlace(this, adConfigBean.adPlace, AdLogListener())
                } else {
                    YLog.i(TAG, "插屏_基础功能_展示 adConfigBean.adId < 0")
                }
            } else {
                YLog.i(TAG, "插屏_基础功能_展示 adConfigBean == null")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
