/*
 * Extends the platform Dialog so that each show or dismiss, after the superclass call, also writes
 * true or false to the shared event view model's dialogState.
 */
package com.peltenia.video.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import com.peltenia.video.app.getEventViewModel

open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    override fun show() {
        super.show()
        getEventViewModel().dialogState.value = true
    }

    override fun dismiss() {
        super.dismiss()
        getEventViewModel().dialogState.value = false
    }
}
