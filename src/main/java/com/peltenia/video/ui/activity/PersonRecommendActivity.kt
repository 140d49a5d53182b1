/*
 * Recommendation setting screen. A checkbox is loaded from KvStore, and it is on when no value is
 * stored. Each accepted toggle saves the new state, posts it to recommendEnabled on the event view
 * model and logs action 4. The back image closes the screen and logs the same action.
 */
package com.peltenia.video.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.yy.common.safe.InitModeUtil
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.util.ActionLogger
import com.peltenia.video.app.util.ClickThrottle
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.databinding.FragmentPersonalRecommendBinding
import strings.StringResolver
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

class PersonRecommendActivity : BaseActivity1<BaseViewModel, FragmentPersonalRecommendBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mViewBind.checkboxBtn.isChecked = KvStore.getBooleanOrDefault(StringResolver.resolve("", ""), true)
        mViewBind.checkboxBtn.setOnCheckedChangeListener { view, isChecked ->
            if(ClickThrottle.isThrottled(100)){
                view.isChecked = !isChecked
                return@setOnCheckedChangeListener
            }
            // Here view.isChecked equals isChecked, so the new state is what gets stored.
            KvStore.putBoolean(StringResolver.resolve("", ""), view.isChecked)
            if (isChecked) {
                getEventViewModel().recommendEnabled().value=true

            } else {
                getEventViewModel().recommendEnabled().value=false
                mViewBind?.checkboxBtn?.isChecked = false
            }
            ActionLogger.logAction(4)
        }
        setOnclick(mViewBind.imgBack) {
            finish()
            ActionLogger.logAction(4)
        }

        InitModeUtil.instance.onTriggerEvent(1005);


    }
}
