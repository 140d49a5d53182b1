/*
 * Immutable holder of one integer, rtaStatus, with no serialization interface.
 */
package com.peltenia.video.data.model.bean

data class RtaBean(val rtaStatus: Int)
