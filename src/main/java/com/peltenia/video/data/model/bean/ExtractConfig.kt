/*
 * Serializable data holder for one extract option's amount, thresholds, random range and display
 * fields.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * Only subscript is nullable, and received and selected are the only mutable fields, so equality
 * follows their changes.
 */
data class ExtractConfig(
    val answerCondition: Int,
    val continuityLoginDayCondition: Int,
    val extractCondition: Int,
    val money: Double,
    val type: Int,
    val randomMax: Double,
    val randomMin: Double,
    val showProgress: Int,
    val sort: Int,
    val subscript: String?,
    val title: String,
    val userLevelCondition: Int,
    val id: Int,
    var received: Boolean,
    var selected: Boolean
) : Serializable
