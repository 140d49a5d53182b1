/*
 * Lists free-trial functions fetched by FreeViewModel.requestFreeTrial. initView wires the back
 * click and attaches a FreeAdapter to rv before the request, so the success callback can hand its
 * list straight to the adapter; the failure callback does nothing.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.model.FreeViewModel
import com.zalsarel.deepspeekznai.ui.adapter.FreeAdapter
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.databinding.ActivityFreeBinding
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class FreeActivity : BaseActivity1<FreeViewModel, ActivityFreeBinding>() {

    var mFreeAdapter: FreeAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        try {
            BarUtils.transparentStatusBar(this)
            intClick()
            initEvnent()

            mFreeAdapter = FreeAdapter(this)
            mViewBind.rv.adapter = mFreeAdapter

            /**免费试用页面*/
            mViewModel.requestFreeTrial({
                // A null or empty functionList leaves the adapter untouched.
                if ((it.functionList?.size ?: 0) > 0) {
                    // The loop stops at the first functionType 3 entry, so removeAt never shifts
                    // an index still to be visited; types [1, 3, 2, 3] become [1, 2, 3]. The list
                    // is changed in place and then passed to the adapter.
                    for (i in 0 until it.functionList!!.size) {
                        if (it.functionList!![i].functionType == 3) {/**移除第一个类型为3的项*/
                            it.functionList!!.removeAt(i)
                            break
                        }

                    }
                    mFreeAdapter?.setItems(it.functionList!!)
                }
            }, {

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun intClick() {
        try {
            // Only a click on imgBack finishes the activity.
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
        const val TAG: String = "FreeActivity"

        /**
         * Opens the screen with an empty extras bundle.
         */
        fun start(context: Context) {
            val intent = Intent(context, FreeActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
