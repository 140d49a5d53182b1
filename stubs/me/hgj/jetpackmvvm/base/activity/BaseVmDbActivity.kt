// Stand-in for JetpackMvvm's BaseVmDbActivity (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.base.activity

import android.view.View
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.inflateBinding
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** BaseVmActivity whose content is the DataBinding named by the DB argument, bound to this lifecycle. */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mDatabind: DB

    override fun createContentView(): View {
        @Suppress("UNCHECKED_CAST")
        mDatabind = inflateBinding(typeArgument(this, ViewDataBinding::class.java), layoutInflater) as DB
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }
}
