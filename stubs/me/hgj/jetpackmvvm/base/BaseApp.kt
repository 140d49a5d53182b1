// Stand-in for JetpackMvvm's BaseApp and appContext (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** The application, set when BaseApp is created. */
lateinit var appContext: Application
    private set

/** Application that is also a ViewModelStoreOwner, so view models can live as long as the app. */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    /** Provider of application-scoped view models. */
    fun getAppViewModelProvider(): ViewModelProvider =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
}
