/*
 * Builds a privacy-settings screen whose rows each open another screen when tapped. initView
 * attaches click listeners to the inherited view binding. The back button finishes the host
 * activity. The privacy policy, user agreement and third-party SDK rows each launch WebActivity
 * with a "title" and a "url" extra, and the recommendation row launches PersonRecommendActivity.
 * Every listener is set through a safe call, so a null binding or a missing view leaves that row
 * without a listener.
 */
package com.zalsarel.deepspeekznai.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.peltenia.video.app.base.BaseFragment1
import com.peltenia.video.databinding.FragmentPrivateSettingBinding
import com.peltenia.video.ui.activity.PersonRecommendActivity
import com.peltenia.video.ui.activity.WebActivity
import com.peltenia.video.utils.AppUtils2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PrivateSettingFragment : BaseFragment1<BaseViewModel, FragmentPrivateSettingBinding>() {

    override fun createObserver() {
        super.createObserver()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置点击事件
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // 返回按钮 - 调用Activity的finish
        mViewBind?.ivBack?.setOnClickListener {
            finishActivity(it)
        }

        // 隐私政策
        mViewBind?.clPrivacy?.setOnClickListener {
            openPrivacyPolicy(it)
        }

        // 用户协议
        mViewBind?.clAgreement?.setOnClickListener {
            openUserAgreement(it)
        }

        // 三方SDK
        mViewBind?.clThirdSdk?.setOnClickListener {
            openSdkList(it)
        }

        // 个性化推荐
        mViewBind?.clRecommend?.setOnClickListener {
            openPersonRecommend(it)
        }

    }


    private fun openPrivacyPolicy(view: View) {
        // If building or starting the intent throws, the exception is printed and swallowed, so
        // the user stays on this screen with no message.
        try {
            // 在新页面打开隐私政策
            val intent = Intent(requireContext(), WebActivity::class.java)
            // When AppUtils2.usePrivacyAgreementTitle() returns true the title reads "privacy
            // agreement", otherwise "privacy policy"; the URL is the same either way.
            intent.putExtra("title", if(AppUtils2.usePrivacyAgreementTitle()) "隐私协议" else  "隐私政策")
            intent.putExtra("url", "http://privacy.example/app_h5/TVRreFlUaz0=.html+?app=lxyzs&template=Privacy")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mActivity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openUserAgreement(view: View) {
        try {
            // 在新页面打开用户协议
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", "http://privacy.example/app_h5/TVRreFlXRT0=.html+?app=lxyzs&template=AI_User_Agreement")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mActivity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openSdkList(view: View) {
        try {
            // 在新页面打开第三方SDK清单
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("title", "第三方SDK清单")
            // This page's query passes a different app parameter from the privacy and agreement
            // pages.
            intent.putExtra("url", "http://privacy.example/app_h5/TVRreE5UYz0=.html+?app=jj&template=SDK_PrivacyPolicy")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mActivity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun finishActivity(view: View) {
        // 关闭所在的Activity
        mActivity.finish()
    }

    private fun openPersonRecommend(view: View) {
        // Unlike the web-page handlers, this launch has no try/catch and no new-task flag, so an
        // exception from startActivity propagates to the caller.
        mActivity.startActivity(Intent(requireContext(), PersonRecommendActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
