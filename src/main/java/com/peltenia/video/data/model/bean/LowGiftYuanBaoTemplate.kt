/*
 * Serializable turntable text lines and two Int switches, with all four values compared by equals.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class LowGiftYuanBaoTemplate(
    val turntableFirstLineText: String,
    val suggestionSwitch: Int,
    val turntableSecondLineText: String,
    val activitySwitch: Int,
) : Serializable
