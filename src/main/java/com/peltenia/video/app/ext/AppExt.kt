/*
 * Shows a two-button message dialog from an Activity or a Fragment, running the matching callback
 * when OK or Cancel is pressed; both callbacks default to doing nothing.
 */
package com.peltenia.video.app.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 弹出提示对话框
 */
fun AppCompatActivity.showMessage(
    message: String,
    positiveAction: () -> Unit = {},
    negativeAction: () -> Unit = {}
) {
    MaterialDialog(this).show {
        message(text = message)
        positiveButton(android.R.string.ok) {
            positiveAction.invoke()
        }
        negativeButton(android.R.string.cancel) {
            negativeAction.invoke()
        }
    }
}

/**
 * 弹出提示对话框，Fragment未关联Activity时不弹出
 */
fun Fragment.showMessage(
    message: String,
    positiveAction: () -> Unit = {},
    negativeAction: () -> Unit = {}
) {
    // A fragment with no activity makes this return silently, and neither callback runs.
    activity?.let {
        MaterialDialog(it).show {
            message(text = message)
            positiveButton(android.R.string.ok) {
                positiveAction.invoke()
            }
            negativeButton(android.R.string.cancel) {
                negativeAction.invoke()
            }
        }
    }
}
