package com.peltenia.video.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Registers receivers on the base context as not exported (the form Android 14 requires of
 * receivers registered at run time), for the application before the user's consent.
 */
class ReceiverRegistrar(base: Context) : ContextWrapper(base) {
    /**
     * Only this two-argument form is redirected; the other registerReceiver overloads reach the
     * base context unchanged.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        // A null receiver or filter registers nothing and returns null.
        if (receiver == null || filter == null) return null
        return ContextCompat.registerReceiver(baseContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
