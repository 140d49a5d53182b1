/*
 * Builds the about screen: app name, version and an about text, a back button, an underlined link
 * that opens a web page, and a hidden settings dialog reached by tapping the logo five times. In
 * debug builds, or after the dialog reports its switch on, a mode label reflecting the stored
 * audit mode appears with a button that re-reads device identifiers and requests safe info again.
 * The dialog callback also shows a long toast of device, channel and version details and reveals
 * asset file names found by two asset lookups. The logo tap counter lives in two fields shared by
 * successive click events.
 */
package com.peltenia.video.ui.fragment.me

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.zalsarel.lxyzs.R
import com.vallaria.common.constant.BaseConstant
import com.yy.common.safe.InitModeUtil
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.base.BaseFragment1
import com.peltenia.video.app.util.ActionLogger
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.databinding.FragmentAboutUsBinding
import com.peltenia.video.ui.activity.AboutActivity2
import com.peltenia.video.ui.activity.WebActivity
import com.peltenia.video.ui.widget.dialog.OpenAboutMySettingDialog
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.AppUtils2
import com.peltenia.video.utils.ReportManager

import strings.StringResolver

import app.net.DeviceInfoUtil

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

import app.network.DeviceInfoUtils

import kotlin.math.abs

/**
 * 关于我们界面
 */
class AboutUsFragment : BaseFragment1<BaseViewModel, FragmentAboutUsBinding>() {
    // 设置弹窗
    private var settingDialog: OpenAboutMySettingDialog? = null

    /**
     * Everything runs inside one try block, so an exception in any step is printed and every later
     * step, such as the click listeners set further down, is skipped.
     */
    override fun initView(savedInstanceState: Bundle?) {
        try {
            val appName = context?.resources?.getString(com.qq.e.R.string.app_name)
            mViewBind?.tvAppName?.text = appName
            mViewBind?.tvVersionName?.text =
                    StringResolver.decode("", "") + context?.resources?.getString(R.string.version_name)
            mViewBind?.tvContent?.text =
                    context?.resources?.getString(R.string.about_us_content, appName, appName)
            // Closes the host activity when it is AboutActivity2, otherwise pops the navigation
            // stack; action 4 is logged in both cases.
            setOnclick(mViewBind?.imgBack) {
                if (mActivity is AboutActivity2) {
                    mActivity?.finish()
                } else {
                    nav().navigateUp()
                }
                ActionLogger.logAction(4)
            }
            // Five taps within 5000 ms of the first tap in a burst open the dialog. Example: taps
            // at 0, 1, 2, 3 and 4 s reach count 5 at 4 s, reset it to 0 and show the dialog; a tap
            // at 6 s after a first tap at 0 s starts a new burst at 1. abs keeps a clock that
            // moved backwards from blocking the reset.
            setOnclick(mViewBind?.imgLogo) {
                val currentTime = System.currentTimeMillis()
                if (abs(currentTime - lastClickTime) > 5000) {
                    clickCount = 1
                    lastClickTime = currentTime
                } else {
                    clickCount++
                }
                if (clickCount >= 5) {
                    clickCount = 0
                    showSettingDialog()
                }
            }

            // Only debug builds see the mode label and the clean button; audit modes 3, 4 and 5
            // each get their own label and every other value falls to the else branch.
            if (BaseConstant.isDebugMode()) {
                when {
                    XiaobaiSaveSpUtils.instance.getAuditMode() == 3 -> {
                        mViewBind?.tvMode?.text = StringResolver.decode("", "")
                    }

                    XiaobaiSaveSpUtils.instance.getAuditMode() == 4 -> {
                        mViewBind?.tvMode?.text = StringResolver.decode("", "")
                    }

                    XiaobaiSaveSpUtils.instance.getAuditMode() == 5 -> {
                        mViewBind?.tvMode?.text = StringResolver.decode("", "")
                    }

                    else -> {
                        mViewBind?.tvMode?.text = StringResolver.decode("", "")
                    }
                }
                mViewBind?.tvCleanMode?.setOnClickListener { onRefreshClick(it) }
                mViewBind?.tvMode?.visibility = View.VISIBLE
                mViewBind?.tvCleanMode?.visibility = View.VISIBLE
            } else {
                mViewBind?.tvMode?.visibility = View.GONE
                mViewBind?.tvCleanMode?.visibility = View.GONE
            }

            // 让SDK列表显示下划线，表示可点击
            val content = mViewBind?.tvThirdSdk?.text.toString().trim()
            val span = SpannableString(content)
            span.setSpan(UnderlineSpan(), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mViewBind?.tvThirdSdk?.setText(span)
            mViewBind?.tvThirdSdk?.setOnClickListener {
                openWebActivity(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 点击后查看合作第三方SDK名称
    private fun openWebActivity(view: View) {
        // Two string extras go to WebActivity; FLAG_ACTIVITY_NEW_TASK lets the start also work
        // from a non-activity context.
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra(StringResolver.decode("", ""), StringResolver.decode("", ""))
        intent.putExtra(StringResolver.decode("", ""), StringResolver.decode("", ""))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    // 点击后重新获取设备信息
    private fun onRefreshClick(view: View) {
        refreshDeviceInfo()
    }

    // 重新获取设备信息并请求安全配置
    private fun refreshDeviceInfo() {
        // Device id, OAID and device label are fetched first, then the cache is cleared and
        // reloaded, and the safe-info request comes last, after that reload.
        DeviceInfoUtils.getDeviceId(YoYoApplication.instance)
        YoYoApplication.instance.getOAID()
        DeviceInfoUtils.getDeviceLabel(YoYoApplication.instance)
        AppUtils2.clearCache()
        AppUtils2.reloadCache()
        InitModeUtil.instance.requestSafeInfo()
    }

    // 显示设置弹窗
    private fun showSettingDialog() {
        // The dialog is built once and reused on later five-tap bursts, so its callback keeps a
        // reference to this fragment.
        if (settingDialog == null) {
            settingDialog =
                OpenAboutMySettingDialog(requireContext(), object : OpenAboutMySettingDialog.ResultCallback {
                    // Each result shows the details toast first; the mode label and clean button
                    // appear only when the switch is on, and showAssetInfo runs whatever the
                    // switch state.
                    override fun onResult(isOpenSwitch: Boolean) {
                        val yo = YoYoApplication.instance
                        var siteName = DeviceInfoUtils.getSiteName(yo)
                        if ("" == siteName) {
                            siteName = ""
                        }
                        resources.getString(R.string.client_build_time)
                        ToastUtils.showLong(StringResolver.decode("", "") + yo.getChannelType() + StringResolver.decode("", "") + (if (BaseConstant.isDebugMode()) StringResolver.decode("", "") else StringResolver.decode("", "")) + StringResolver.decode("", "") + ReportManager.getUserGroup() + StringResolver.decode("", "") + AdConfigManager.instance.attributionType + StringResolver.decode("", "") + Build.MODEL + StringResolver.decode("", "") + siteName + StringResolver.decode("", "") + DeviceInfoUtils.getDeviceLabel(
                            yo
                        ) + StringResolver.decode("", "") + KvStore.getString(StringResolver.decode("", "")) + StringResolver.decode("", "") + yo.getOAID() + StringResolver.decode("", "") + DeviceInfoUtil.getVersionCode() + StringResolver.decode("", "") + AppUtils.getAppVersionName() + StringResolver.decode("", "") + XiaobaiSaveSpUtils.instance.getAuditMode() + StringResolver.decode("", ""))

                        // Same label choice as in initView, but here the clean button calls
                        // refreshDeviceInfo directly instead of going through onRefreshClick.
                        if (isOpenSwitch) {
                            if(XiaobaiSaveSpUtils.instance.getAuditMode() == 3) {
                                mViewBind?.tvMode?.setText(StringResolver.decode("", ""))
                            } else if(XiaobaiSaveSpUtils.instance.getAuditMode() == 4) {
                                mViewBind?.tvMode?.setText(StringResolver.decode("", ""))
                            } else if(XiaobaiSaveSpUtils.instance.getAuditMode() == 5) {
                                mViewBind?.tvMode?.setText(StringResolver.decode("", ""))
                            }else{
                                mViewBind?.tvMode?.setText(StringResolver.decode("", ""))
                            }
                            mViewBind?.tvCleanMode?.setOnClickListener { refreshDeviceInfo() }
                            mViewBind?.tvMode?.visibility = View.VISIBLE
                            mViewBind?.tvCleanMode?.visibility = View.VISIBLE
                        }

                        showAssetInfo()
                    }
                })
        }
        settingDialog?.show()
    }

    // 查找assets根目录下文件名符合规则的文件
    fun findMatchingAsset(context: Context): String? {
        // Returns the first root asset name that matches the regex in full (matches needs the
        // whole name to fit), or null when none matches or listing throws.
        try {
            val assetManager = context.assets
            val assetFiles = assetManager.list("")
            val pattern = Regex(StringResolver.decode("", ""))
            assetFiles?.forEach { fileName ->
                if (fileName.matches(pattern)) {
                    return fileName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 查找assets指定目录下带指定前缀的文件，找到与否都返回null
    fun findAssetWithPrefix(context: Context): String? {
        // The listing of the given folder may be null, in which case the loop is skipped;
        // otherwise the scan stops at the first name with the prefix.
        try {
            val path = StringResolver.decode("", "")
            val assetManager = context.assets
            assetManager.list(path)?.forEach { fileName ->
                if (fileName.startsWith(StringResolver.decode("", ""))) {
                    return null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 显示assets中找到的配置文件名
    fun showAssetInfo() {
        try {
            // Both views become visible before any lookup, so they stay shown with their existing
            // text when no file is found.
            mViewBind?.tvSiteConfig?.visibility = View.VISIBLE
            mViewBind?.tvTopon?.visibility = View.VISIBLE

            val matchingFile = findMatchingAsset(mActivity)
            if (!matchingFile.isNullOrEmpty()) {
                mViewBind?.tvSiteConfig?.text = StringResolver.decode("", "") + matchingFile
            }
            // The label is updated only for a non-empty result; a null result leaves the earlier
            // text in place.
            val dtsMatchingFile = findAssetWithPrefix(mActivity)
            if (!dtsMatchingFile.isNullOrEmpty()) {
                mViewBind?.tvTopon?.text = StringResolver.decode("", "") + dtsMatchingFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tap counter state for the logo; it persists across clicks for the life of this fragment
     * instance and is reset by the tap handler.
     */
    private var lastClickTime = 0L
    private var clickCount = 0
}
