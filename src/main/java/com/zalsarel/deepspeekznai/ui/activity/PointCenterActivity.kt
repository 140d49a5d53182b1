/*
 * Lists point-center functions fetched by PointCenterModel.getPointsCenter, with the same flow as
 * FreeActivity: the back click and adapter are set up first, then the success callback filters
 * functionList and gives it to the adapter, while the failure callback is empty.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.model.PointCenterModel
import com.zalsarel.deepspeekznai.ui.adapter.PointCenterAdapter
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.databinding.ActivityPointCenterBinding
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class PointCenterActivity : BaseActivity1<PointCenterModel, ActivityPointCenterBinding>() {

    var mPointCenterAdapter: PointCenterAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        try {
            BarUtils.transparentStatusBar(this)
            intClick()
            initEvnent()

            mPointCenterAdapter = PointCenterAdapter(this)
            // The adapter is attached before the request so the callback can fill it.
            mViewBind.rv.adapter = mPointCenterAdapter

            /**获取积分中心的页面*/
            mViewModel.getPointsCenter({
                // When functionList is null or empty nothing is set.
                if ((it.functionList?.size ?: 0) > 0) {
                    // Breaking right after removeAt keeps the indices valid and removes only the
                    // first functionType 3 entry, e.g. [3, 1, 3] becomes [1, 3].
                    for (i in 0 until it.functionList!!.size) {
                        if (it.functionList!![i].functionType == 3) {/**移除第一个类型为3的项*/
                            it.functionList!!.removeAt(i)
                            break
                        }

                    }
                    mPointCenterAdapter?.setItems(it.functionList!!)
                }
            }, {

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun intClick() {
        try {
            // tvCancel shares the handler but only imgBack finishes the activity.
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
         * Starts the activity with an empty extras bundle.
         */
        fun start(context: Context) {
            val intent = Intent(context, PointCenterActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
