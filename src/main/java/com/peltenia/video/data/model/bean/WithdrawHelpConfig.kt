/*
 * Serializable title-and-content entry with a mutable isChecked flag; toString joins the three
 * fields with StringResolver text.
 */
package com.peltenia.video.data.model.bean

import strings.StringResolver
import java.io.Serializable

data class WithdrawHelpConfig(
    val title: String,
    val content: String,
    var isChecked: Boolean
):Serializable {
    override fun toString(): String {
        return StringResolver.resolve("", "") + title + StringResolver.resolve("", "") + content + StringResolver.resolve("", "") + isChecked + ""
    }
}
