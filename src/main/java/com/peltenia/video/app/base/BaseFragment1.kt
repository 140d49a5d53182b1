/*
 * Base for ViewBinding fragments that sends loading calls to the app's helpers with this fragment.
 * It gives empty defaults for initData, lazyLoadData and createObserver, so subclasses override
 * only what they use.
 */
package com.peltenia.video.app.base

import androidx.viewbinding.ViewBinding

import com.peltenia.video.app.ext.dismissDialog
import com.peltenia.video.app.ext.hideKeyboard
import com.peltenia.video.app.ext.showLoading

import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment1<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {

    override fun onPause() {
        super.onPause()
        // Hides the keyboard on every pause, so it does not stay open over the next screen.
        activity.hideKeyboard()
    }

    override fun initData() {

    }

    override fun lazyLoadData() {

    }

    override fun lazyLoadTime(): Long {
        return 300L
    }

    override fun showLoading(message: String) {
        showLoading(this, tips = message)
    }

    override fun dismissLoading() {
        dismissDialog(this)
    }

    /**
     * 创建liveData观察者
     */
    override fun createObserver() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
