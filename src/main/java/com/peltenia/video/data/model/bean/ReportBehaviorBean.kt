/*
 * Mutable serializable record holding an integer type and three strings.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class ReportBehaviorBean(
    var type: Int,
    var values: String,
    var valuesTwo: String,
    var valuesThree: String,
) : Serializable
