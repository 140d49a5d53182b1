// Stand-in for JetpackMvvm's BaseViewModel (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

/** Common parent of the app's view models; `request { }` (me.hgj.jetpackmvvm.ext) runs on it. */
open class BaseViewModel : ViewModel()
