/*
 * Read-only Serializable holder pairing numeric balances with a YuanBaoTemplate, which must itself
 * be Serializable for serialization to succeed.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class IngotsWithdrawBean(
    val userHaveCashNum: Double,
    val userHaveYuanBaoNum: Int,
    val canExtractYuanBaoNum: Double,
    val yuanBaoTemplate: YuanBaoTemplate
) : Serializable
