// Stand-in for JetpackMvvm's BaseVmActivity (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.base.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.NetworkUtil
import me.hgj.jetpackmvvm.network.manager.NetState

/**
 * Activity that sets the content view from its binding, creates the view model named by its
 * generic argument, then calls initView and createObserver.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    private var viewModel: VM? = null

    val mViewModel: VM
        @JvmName("mViewModel") get() = checkNotNull(viewModel) { "mViewModel is set in onCreate" }

    private var lastNetAvailable: Boolean? = null

    private val netReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val available = NetworkUtil.isNetworkAvailable(context)
            val last = lastNetAvailable
            lastNetAvailable = available
            if (last != null && last != available) onNetworkStateChanged(NetState(available))
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    /** Called when the network goes from available to unavailable or back. */
    open fun onNetworkStateChanged(netState: NetState) {}

    /** Inflates the binding and returns its root (BaseVmVbActivity / BaseVmDbActivity). */
    internal abstract fun createContentView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[typeArgument(this, BaseViewModel::class.java)] as VM
        initView(savedInstanceState)
        createObserver()
        @Suppress("DEPRECATION")
        registerReceiver(netReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onDestroy() {
        unregisterReceiver(netReceiver)
        super.onDestroy()
    }
}
