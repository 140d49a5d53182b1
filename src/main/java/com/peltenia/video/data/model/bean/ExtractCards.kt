/*
 * Serializable data holder for one extract card.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * received and selected are mutable, so equals and hashCode change when they are toggled.
 */
data class ExtractCards(
    val money: Double,
    val type: Int,
    val sort: Int,
    val subscript: String?,
    val id: Int,
    val haveReceiveNumber: Int,
    var received: Boolean,
    var selected: Boolean
) : Serializable
