/*
 * Serializable base carrying a result code and an optional message.
 */
package com.zennoro.ad.bean

import java.io.Serializable

/**
 * Open for subclassing; by default, code is 0 and message is empty.
 */
open class YyhlAdBaseBean(
    val code:Int = 0,
    val message:String? = ""
): Serializable
