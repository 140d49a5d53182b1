// Stand-in for JetpackMvvm's BaseVmVbFragment (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.inflateBinding
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** BaseVmFragment whose view is the ViewBinding named by the VB argument; the binding is dropped with the view. */
abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>() {

    private var binding: VB? = null

    val mViewBind: VB
        @JvmName("mViewBind") get() = checkNotNull(binding) { "mViewBind exists between onCreateView and onDestroyView" }

    /** The callers also call the getter by its Java name. */
    fun getMViewBind(): VB = mViewBind

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        val vb = inflateBinding(typeArgument(this, ViewBinding::class.java), inflater, container, true) as VB
        binding = vb
        return vb.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
