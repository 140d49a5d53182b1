/*
 * Serializable holder grouping a config, a template, a reward list and an Int status.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * The rewards are typed as the concrete ArrayList, so callers must pass that class rather than any
 * List.
 */
data class LowGiftYuanBaoBean(
    val lowGiftYuanBaoConfig: LowGiftYuanBaoConfig,
    val lowGiftYuanBaoTemplate: LowGiftYuanBaoTemplate,
    val lowGiftYuanBaoRewardList: ArrayList<LowGiftYuanBaoRewardBean>,
    val rewardStatus: Int

) : Serializable
