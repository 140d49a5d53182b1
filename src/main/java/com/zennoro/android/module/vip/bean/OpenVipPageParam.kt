/*
 * Wraps an OpenVipListener so it travels as one Serializable parameter.
 */
package com.zennoro.android.module.vip.bean

import java.io.Serializable
import callback.OpenVipListener

data class OpenVipPageParam(
    val listener: OpenVipListener,
):Serializable
