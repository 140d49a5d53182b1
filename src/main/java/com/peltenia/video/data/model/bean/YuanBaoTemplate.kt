/*
 * Serializable data class holding maximum and minimum extract amounts, an id and a yuan bao
 * exchange rate; toString joins the four fields with StringResolver text.
 */
package com.peltenia.video.data.model.bean

import strings.StringResolver
import java.io.Serializable

data class YuanBaoTemplate(
    val extractMaxAmount: Double,
    val extractMinAmount: Double,
    val id: Int,
    val yuanBaoExchangeRate: Int
):Serializable {
    override fun toString(): String {
        return StringResolver.resolve("", "") + extractMaxAmount + StringResolver.resolve("", "") + extractMinAmount + StringResolver.resolve("", "") + id + StringResolver.resolve("", "") + yuanBaoExchangeRate + ""
    }
}
