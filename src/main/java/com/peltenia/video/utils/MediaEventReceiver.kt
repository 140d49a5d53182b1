/*
 * Wraps one BroadcastReceiver for the close-system-dialogs broadcast and maps its reason extra to
 * the two listener calls; other reasons and other actions are ignored. The registered flag guards
 * register and unregister, so repeated calls do nothing and unregister before register does not
 * throw. Events that arrive while no listener is set are dropped.
 */
package com.peltenia.video.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Watches the system-dialog close broadcast: the home key is the first event, the recent-apps key
 * the second.
 */
class MediaEventReceiver(private val context: Context) {

    interface Listener {
        fun onFirstEvent()
        fun onSecondEvent()
    }

    private var listener: Listener? = null
    /**
     * Tracked because unregisterReceiver throws for a receiver that is not registered.
     */
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != Intent.ACTION_CLOSE_SYSTEM_DIALOGS) return
            // A missing reason extra (null) matches neither constant and is ignored.
            when (intent.getStringExtra(KEY_REASON)) {
                REASON_HOME_KEY -> listener?.onFirstEvent()
                REASON_RECENT_APPS -> listener?.onSecondEvent()
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun register() {
        if (registered) return
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), ContextCompat.RECEIVER_EXPORTED
        )
        registered = true
    }

    fun unregister() {
        if (!registered) return
        context.unregisterReceiver(receiver)
        registered = false
    }

    companion object {
        private const val KEY_REASON = "reason"
        private const val REASON_HOME_KEY = "homekey"
        private const val REASON_RECENT_APPS = "recentapps"
    }
}
