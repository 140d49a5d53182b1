/*
 * Shows a points-center list whose single row comes from one value fetched by PointCenterModel.
 * initView wires the back click, creates the adapter and attaches it to rv, then starts a
 * coroutine whose result is handed to that adapter, so the adapter must exist before the launch.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.bean.pointCenterItem
import com.zalsarel.deepspeekznai.model.PointCenterModel
import com.zalsarel.deepspeekznai.ui.adapter.PointCenterAdapter
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.databinding.ActivityPointCenterBinding
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class ClawPointCenterActivity : BaseActivity1<PointCenterModel, ActivityPointCenterBinding>() {

    var mPointCenterAdapter: PointCenterAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        try {
            BarUtils.transparentStatusBar(this)
            intClick()
            initEvnent()

            mPointCenterAdapter = PointCenterAdapter(this)
            mViewBind.rv.adapter = mPointCenterAdapter

            // lifecycleScope cancels the fetch if the activity is destroyed first.
            lifecycleScope.launch {
                val points = mViewModel.fetchClawPointsCenter()
                // A null result leaves the list untouched; otherwise a fetched 25 becomes the one
                // row pointCenterItem(1, "对话", 25).
                points?.let {
                    val item = pointCenterItem(1, "对话", it.toInt())
                    val items = arrayListOf(item)
                    mPointCenterAdapter?.setItems(items)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun intClick() {
        try {
            // Both views share one handler, which finishes the activity only for imgBack.
            setOnclickNoRepeat(mViewBind.imgBack, mViewBind.tvCancel) {
                if (it == mViewBind.imgBack) {
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initEvnent() {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    companion object {
        const val TAG: String = "PointCenterActivity"

        /**
         * The extras bundle is empty; this screen reads nothing from it.
         */
        fun start(context: Context) {
            val intent = Intent(context, ClawPointCenterActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
