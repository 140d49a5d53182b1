/*
 * Serializable withdrawal page data: extraction configs, cards, records, explanation text, and the
 * Alipay and low-gift activity switches; every field is a read-only val.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class MineWithdrawBean(
    val extractConfig: List<ExtractConfig>,
    val extractExplainText: String,
    val newUserUsedExtract: List<Int>,
    val extractCards: List<ExtractCards>,
    val extractRecord: List<ExtractBean.RecordBean>,
    val todayAliPayStatus: Boolean,
    val aliPayExtractSwitch: Boolean, //支付宝提现开关
    val lowGiftYuanBaoActivitySwitch: Int, //低额度赠送活动开关
) : Serializable
