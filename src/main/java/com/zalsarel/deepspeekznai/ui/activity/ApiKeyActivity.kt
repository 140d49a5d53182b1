/*
 * Shows the API key and secret key held by LobsterHelper's singleton on a read-only screen with a
 * back button that closes it.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.lxyzs.helper.LobsterHelper
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.databinding.ActivityApiKeyDetailBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ApiKeyActivity : BaseActivity1<BaseViewModel, ActivityApiKeyDetailBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ApiKeyActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        setOnclickNoRepeat(mViewBind.ivBack) {
            finish()
        }

        // Both values are read once, in initView, so a key that changes while the screen is open
        // is shown only after the screen is reopened.
        mViewBind.tvApiKeyValue.text = LobsterHelper.getInstance().getApiKey()
        mViewBind.tvSecretKeyValue.text = LobsterHelper.getInstance().getSecretKey()
    }
}
