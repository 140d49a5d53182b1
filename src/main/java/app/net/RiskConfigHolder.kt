package app.net

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvetor.ad.confusion.AdFactory
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.commonfunction.antifraud.bean.RiskAdClickConfigBean
import com.peltenia.video.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.video.data.model.bean.RiskPunishRecordBean
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import com.peltenia.video.utils.AdConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import risk.RiskState
import strings.StringResolver

/**
 * The anti-fraud rules from the server (ad click limits) and the punishments it hands back: each
 * record's strategy is carried out (1 warn, 2 exit, 7 stop requesting ads) and, when asked, the
 * records are kept in KvStore, from where the application restores them at the next start.
 */
class RiskConfigHolder private constructor() {

    /**
     * Main dispatcher, so the config write and the callback run on the UI thread; SupervisorJob
     * keeps one failed refresh from cancelling the later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var config: RiskConfigBean? = null
    private val records = ArrayList<RiskPunishRecordBean>()

    fun refresh(context: Context, callback: (() -> Unit)?) {
        scope.launch {
            try {
                val response = httpRequestCoroutine.getRiskConfig()
                // An unsuccessful answer keeps the previous config, which may still be null.
                if (response.isSuccess) {
                    config = response.respData
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after a success, a failed answer or an exception alike.
            callback?.invoke()
        }
    }

    fun getClickConfigList(): List<RiskAdClickConfigBean>? = config?.riskAdClickConfig

    // The server's tip for a strategy type (from the common config), "" when it has none
    fun getTip(type: Int): String =
        AdConfigManager.getInstance().riskTips?.firstOrNull { it.type == type }?.tips ?: ""

    /**
     * RiskState is updated for every strategy, including those with no action below.
     */
    fun executeStrategy(strategy: Int, source: String) {
        RiskState.update(strategy)
        when (strategy) {
            // The warning shows only when the server has a tip; an empty tip shows nothing.
            1 -> getTip(1).takeIf { it.isNotEmpty() }?.let { ToastUtils.showShort(it) }
            2 -> getEventViewModel().exitLiveData.postValue(true)
            7 -> AdFactory.adRequestBlocked = true
        }
    }

    fun applyRecord(list: List<RiskPunishRecordBean>?, save: Boolean) {
        if (list.isNullOrEmpty()) return
        // Records pile up across calls, so a save writes every record applied so far, not just
        // this list.
        records.addAll(list)
        for (record in list) {
            executeStrategy(record.executionStrategy, record.type.toString())
        }
        if (save) {
            KvStore.putString(StringResolver.decode("", ""), GsonUtils.toJson(records))
        }
    }

    /**
     * Same as applyRecord, so each restored record's strategy runs again.
     */
    fun restoreRecords(list: List<RiskPunishRecordBean>?, save: Boolean) {
        applyRecord(list, save)
    }

    companion object {
        @JvmStatic
        val instance: RiskConfigHolder by lazy { RiskConfigHolder() }
    }
}
