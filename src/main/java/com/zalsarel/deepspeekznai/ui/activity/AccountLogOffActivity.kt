/*
 * Gates account deletion behind an agreement checkbox. The back and continue-using buttons close
 * the screen, while the logout button opens AccountLogOffDialog only when the box is checked and
 * otherwise shows a toast.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.zalsarel.deepspeekznai.ui.dialog.AccountLogOffDialog
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.app.util.ActionLogger
import com.peltenia.video.databinding.FragmentAccountLogoutBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

class AccountLogOffActivity : BaseActivity1<BaseViewModel, FragmentAccountLogoutBinding>() {

    /**
     * Held so that a repeat tap dismisses the earlier dialog before creating a new one, leaving at
     * most one on screen.
     */
    private var logOffDialog: AccountLogOffDialog? = null

    companion object {
        const val TAG = "AccountLogOffActivity----"


        /**
         * The bundle is empty, so the screen takes no arguments.
         */
        fun start(context: Context) {
            val intent = Intent(context, AccountLogOffActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initView(savedState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(this)
        setOnclick(mViewBind.imgBack, mViewBind.tvUseContinue) {
            finish()
            // finish only schedules the close, so this log call still runs.
            ActionLogger.logAction(4)
        }
        setOnclick(mViewBind.tvLogoutContinue) {
            LogUtils.d("AppLog", "class = AccountLogoutFragment,method = initView 继续注销")
            if (mViewBind.checkboxAgree.isChecked) {
                logOffDialog?.dismiss()
                logOffDialog = AccountLogOffDialog(this)
                logOffDialog?.show()
            } else {
                Toast.makeText(this, "需勾选阅读提示才可注销", Toast.LENGTH_SHORT).show()
            }
            // Logged on every tap, whether or not the box is checked.
            ActionLogger.logAction(4)
        }

    }

}
