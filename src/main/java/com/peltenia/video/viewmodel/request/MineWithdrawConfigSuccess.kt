/*
 * Success callback for the withdraw configuration request. It logs and persists the money values,
 * then marks configs and cards as received and selects one card. These flags are set on the bean's
 * own objects, so each later step sees them. Finally it publishes everything to
 * RequestMineViewModel and saves the marked lists.
 */
package com.peltenia.video.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.data.model.bean.ExtractCards
import com.peltenia.video.data.model.bean.ExtractConfig
import com.peltenia.video.data.model.bean.MineWithdrawBean
import strings.StringResolver

class MineWithdrawConfigSuccess(private val viewModel: RequestMineViewModel) :
    (MineWithdrawBean) -> Unit {
    override fun invoke(p1: MineWithdrawBean) {
        LogUtils.i(StringResolver.resolve("", ""), StringResolver.resolve("", "") + p1)
        // Mapping each config to a one-element list keeps one money value per config, in order; a
        // null extractConfig stores null.
        val extractConfigs = p1.extractConfig?.flatMap { listOf(it.money) }
        KvStore.putObject(StringResolver.resolve("", ""), extractConfigs)

        // Each used id is converted with toInt and marks the first config with the same id as
        // received; an id with no match is ignored.
        p1.newUserUsedExtract.forEach { alreadyExtractId ->
            p1.extractConfig?.firstOrNull { extractConfig ->
                extractConfig.id == alreadyExtractId.toInt()
            }?.also {
                it.received = true
            }
        }
        // Cards with no receives left count as received
        try {
            p1.extractCards
                ?.filter { it.haveReceiveNumber == 0 }
                ?.forEach { it.received = true }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after the received flags are set, so only the last unreceived card is selected:
        // with A received and B, C not, C is selected, and none if all are received.
        p1.extractCards
            .filter { !it.received }
            .also {
                it.lastOrNull()?.selected = true
            }

        val latestExtractConfigs = mutableListOf<ExtractConfig>()
        val latestExtractCards = mutableListOf<ExtractCards>()
        latestExtractConfigs.addAll(p1.extractConfig)
        latestExtractCards.addAll(p1.extractCards)

        viewModel.extractConfigs.value = latestExtractConfigs
        viewModel.extractCards.value = latestExtractCards
        viewModel.extractExplainText.value = p1.extractExplainText
        viewModel.mineWithdraw.value = p1
        // Saved after marking, so the stored lists keep the received and selected flags.
        KvStore.putObject(StringResolver.resolve("", ""), p1.extractConfig)
        KvStore.putObject(StringResolver.resolve("", ""), p1.extractCards)
    }
}
