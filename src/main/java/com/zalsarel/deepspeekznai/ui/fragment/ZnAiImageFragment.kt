/*
 * A fragment bound to FragmentZnaiImageBinding with a plain BaseViewModel, whose setup runs
 * through initView: click wiring first, then data loading, then observer registration.
 */
package com.zalsarel.deepspeekznai.ui.fragment

import android.os.Bundle
import android.view.View
import com.peltenia.video.app.base.BaseFragment1
import com.peltenia.video.databinding.FragmentZnaiImageBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class ZnAiImageFragment : BaseFragment1<BaseViewModel, FragmentZnaiImageBinding>() {

    companion object {

    }

    fun initClick() {

        try {

            setOnclickNoRepeat( arrayOf<View>(

            ))
            {

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // One try block wraps all three steps, so an exception in initClick is printed and
        // initData and initObserver are then skipped for this view.
        try {
            initClick()
            initData()
            initObserver()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun initData() {

    }

    fun initObserver() {

    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

}
