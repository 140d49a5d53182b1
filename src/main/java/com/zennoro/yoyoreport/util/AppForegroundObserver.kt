/*
 * Counts activities between start and stop to tell whether the app is in the foreground,
 * publishing false through background when the count leaves zero and true when it returns to zero;
 * the other callbacks do nothing.
 */
package com.zennoro.yoyoreport.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AppForegroundObserver : Application.ActivityLifecycleCallbacks {
    private val backgroundState = MutableLiveData<Boolean>()
    val background: LiveData<Boolean> = backgroundState

    /**
     * Starts at zero; moving from activity A to B starts B (1 to 2) before stopping A (2 to 1), so
     * the background state does not flip.
     */
    private var startedActivityCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        if (startedActivityCount == 0) {
            backgroundState.value = false // 应用重新进入前台
        }
        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0) {
            backgroundState.value = true // 应用进入后台
        }
    }
}
