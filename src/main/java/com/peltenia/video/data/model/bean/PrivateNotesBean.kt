/*
 * Mutable note with title and content; isShow defaults to true when omitted.
 */
package com.peltenia.video.data.model.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class PrivateNotesBean(
    var title: String,
    var content: String,
    var isShow: Boolean = true
)
