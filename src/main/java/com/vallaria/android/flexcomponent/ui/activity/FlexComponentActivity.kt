package com.vallaria.android.flexcomponent.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.app.base.BaseActivity1
import com.vallaria.android.flexcomponent.base.vm.BaseViewModel
import com.vallaria.android.flexcomponent.entity.ComponentPageEntity
import com.vallaria.android.flexcomponent.ui.fragment.FlexComponentFragment

import me.yoyo.android.flexcomponent.R
import me.yoyo.android.flexcomponent.databinding.ActivityFlexComponentBinding

/**
 * Hosts one FlexComponentFragment in fl_container, built from a ComponentPageEntity passed in the
 * intent, or fetched by the page id passed instead.
 */
class FlexComponentActivity : BaseActivity1<BaseViewModel, ActivityFlexComponentBinding>() {

    companion object {
        /**
         * Puts only "pageId" in the intent; initView then hosts a fragment that fetches that page.
         */
        fun start(context: Context, pageId: String) {
            val intent = Intent(context, FlexComponentActivity::class.java)
            intent.putExtra("pageId", pageId)
            context.startActivity(intent)
        }

        fun start(context: Context, componentPageEntity: ComponentPageEntity) {
            val intent = Intent(context, FlexComponentActivity::class.java)
            intent.putExtra("componentPageEntity", componentPageEntity)
            context.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // The cast is nullable, so a missing extra yields null instead of throwing; with no
        // "pageId" either, nothing is shown.
        val componentPageEntity =
            intent?.getSerializableExtra("componentPageEntity") as ComponentPageEntity?
        val fragment = componentPageEntity?.let { FlexComponentFragment.start(it) }
            ?: intent?.getStringExtra("pageId")?.let { FlexComponentFragment.start(it) }
        if (fragment != null) {
            // commitAllowingStateLoss avoids an exception if state was already saved, at the cost
            // of losing this transaction on restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Enter animation 0 with a slide-out-right exit for the closing screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // 禁用默认动画，使用自定义动画
        overridePendingTransition(0, R.anim.flex_component_slide_out_right)
    }
}
