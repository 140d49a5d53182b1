/*
 * Shows and hides one shared loading dialog for activities and fragments. A single top-level
 * variable holds the current MaterialDialog. showLoading builds that dialog only when the variable
 * is empty, sets its tips text and progress-bar tint, and then shows it. If a dialog already
 * exists, the new tips text is not applied and the existing dialog is simply shown again. Both
 * dismissDialog and the dialog's own onDismiss callback clear the variable, so the next
 * showLoading builds a fresh dialog.
 */
package com.peltenia.video.app.ext

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalsarel.lxyzs.R
import com.peltenia.video.app.util.ThemeColors

/**
 * Shared by every caller in the process, so at most one loading dialog is tracked at a time,
 * whichever activity or fragment created it.
 */
private var currentDialog : MaterialDialog? = null

fun dismissDialog(activity: Activity){
    currentDialog?.dismiss()
    currentDialog = null
}
fun dismissDialog(fragment: Fragment){
    currentDialog?.dismiss()
    currentDialog = null
}

fun showLoading(activity: AppCompatActivity, tips:String) {
    // A finishing activity returns early, so no dialog is created or shown.
    if (activity.isFinishing)
        return
    if (currentDialog == null){
        // The identity check in onDismiss clears the variable only while it still points at this
        // dialog, so dismissing an older dialog cannot drop a newer one.
        currentDialog = MaterialDialog(activity)
            .cancelable(true)
            .cancelOnTouchOutside(false)
            .cornerRadius(res = null, literalDp = 12f)
            .customView(R.layout.layout_custom_progress_dialog_view)
            .lifecycleOwner(activity)
            .onDismiss { if (currentDialog === it) currentDialog = null }
        currentDialog?.getCustomView()?.apply {
            //显示加载提示-语
            findViewById<TextView>(R.id.loading_tips).text = tips
            findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList =
                ThemeColors.createPrimaryColorStateList(activity)

        }
    }
    currentDialog?.show()
}

fun showLoading(fragment: Fragment,tips:String) {
    // Returns silently when the fragment is not attached to an activity.
    val activity:Activity = fragment.activity?:return
    if (activity.isFinishing)
        return
    if (currentDialog == null){
        // The lifecycle owner here is the fragment rather than the activity, so the dialog follows
        // the fragment's lifecycle.
        currentDialog = MaterialDialog(activity)
            .cancelable(true)
            .cancelOnTouchOutside(false)
            .cornerRadius(res = null, literalDp = 12f)
            .customView(R.layout.layout_custom_progress_dialog_view)
            .lifecycleOwner(fragment)
            .onDismiss { if (currentDialog === it) currentDialog = null }
        currentDialog?.getCustomView()?.apply {
            //显示加载提示-语
            findViewById<TextView>(R.id.loading_tips).text = tips
            findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList =
                ThemeColors.createPrimaryColorStateList(activity)
        }
    }
    currentDialog?.show()
}
