package com.zennoro.ad.utils

import android.content.res.Resources
import android.view.View
import android.widget.TextView

/** dp to px with the system density. */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * True for any string of at least one character. A blank " " counts as text.
 */
fun String?.isNotNullAndEmpty(): Boolean = !isNullOrEmpty()

/** Puts the text into the view when there is text and a view. */
fun String?.setIfNotNullAndEmpty(textView: TextView?) {
    // Null or empty text leaves the view's current text in place; it is not cleared.
    if (isNotNullAndEmpty()) {
        textView?.text = this
    }
}
