// Stand-in for JetpackMvvm's BaseVmVbActivity (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.base.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.inflateBinding
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** BaseVmActivity whose content is the ViewBinding named by the VB argument. */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {

    private var binding: VB? = null

    val mViewBind: VB
        @JvmName("mViewBind") get() = checkNotNull(binding) { "mViewBind is set in onCreate" }

    /** The callers also call the getter by its Java name. */
    fun getMViewBind(): VB = mViewBind

    @Suppress("UNCHECKED_CAST")
    override fun createContentView(): View {
        val vb = inflateBinding(typeArgument(this, ViewBinding::class.java), layoutInflater) as VB
        binding = vb
        return vb.root
    }
}
