// Stand-in for JetpackMvvm's NetState (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.network.manager

/** Network state handed to BaseVmActivity.onNetworkStateChanged. */
data class NetState(val isSuccess: Boolean)
