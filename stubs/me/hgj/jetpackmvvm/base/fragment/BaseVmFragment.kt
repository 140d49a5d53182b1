// Stand-in for JetpackMvvm's BaseVmFragment (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Fragment that creates the view model named by its generic argument, then calls initView,
 * createObserver and initData once its view exists, and lazyLoadData on the first resume of each view.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    private var attachedActivity: AppCompatActivity? = null

    val mActivity: AppCompatActivity
        @JvmName("mActivity") get() = checkNotNull(attachedActivity) { "mActivity is set in onAttach" }

    /** The callers also call the getter by its Java name. */
    fun getMActivity(): AppCompatActivity = mActivity

    private var viewModel: VM? = null

    val mViewModel: VM
        @JvmName("mViewModel") get() = checkNotNull(viewModel) { "mViewModel is set in onViewCreated" }

    /** The callers also call the getter by its Java name. */
    fun getMViewModel(): VM = mViewModel

    private var isFirst = true

    private val handler = Handler(Looper.getMainLooper())

    private val lazyLoad = Runnable {
        if (isFirst && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            isFirst = false
            lazyLoadData()
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun lazyLoadData()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    open fun initData() {}

    /** Delay, in ms, between the first resume and lazyLoadData. */
    open fun lazyLoadTime(): Long = 300L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedActivity = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[typeArgument(this, BaseViewModel::class.java)] as VM
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            handler.removeCallbacks(lazyLoad)
            handler.postDelayed(lazyLoad, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacks(lazyLoad)
        super.onDestroyView()
    }
}
