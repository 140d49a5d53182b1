/*
 * Same role as the data-binding base but built on ViewBinding: loading calls go to the app's
 * showLoading and dismissDialog helpers with this activity, createObserver is empty, and initView
 * stays abstract.
 */
package com.peltenia.video.app.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.peltenia.video.app.ext.dismissDialog
import com.peltenia.video.app.ext.showLoading

import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity1<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {


    /**
     * 创建liveData观察者
     */
    override fun createObserver() {
    }

    override fun showLoading(message: String) {
        showLoading(this, message)
    }

    override fun dismissLoading() {
        dismissDialog(this)
    }

    abstract override fun initView(savedInstanceState: Bundle?)

}
