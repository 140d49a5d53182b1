/*
 * Uploads tracking events through ReportService in batches of up to 20, Base64-encoding each
 * field. init builds the single instance once. start resets events left in sending state, runs
 * PollingLoopTask and flushes both queues, while enqueue stores each event and, given consent,
 * flushes the normal queue. handleBatchFailure moves failed events to the retry queue until their
 * retry count passes MAX_RETRY_COUNT. ExperimentManager keeps experiment data in memory and
 * preferences for packaging with events.
 */
package com.zennoro.yoyoreport.util

import android.app.Application
import android.content.Context
import androidx.room.Room
import api.ReportService
import app.network.LogUtil2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennoro.yoyoreport.bean.ExperimentItem
import com.zennoro.yoyoreport.bean.ExperimentResponse
import com.zennoro.yoyoreport.bean.YoYoAppDatabase
import com.zennoro.yoyoreport.bean.YoYoTrackingEvent
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import network.RetrofitClient
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import provider.DeviceIdProvider

/**
 * 埋点上报：事件先存入 Room 表 tracking_events，再按队列分批上报；上报失败的事件进入重试队列。
 * 用户同意（setReportEnabled(true)）之前只存不报。
 */
class YReporter private constructor(
    private val context: Context,
    @Volatile private var productId: String,
    @Volatile private var trackingParams: TrackingParams
) {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others in this scope; database
     * and network work runs on IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * fallbackToDestructiveMigration drops the stored events when the schema version changes
     * without a migration.
     */
    private val database: YoYoAppDatabase = Room.databaseBuilder(
        context, YoYoAppDatabase::class.java, DATABASE_NAME
    ).fallbackToDestructiveMigration().build()

    private val dao = database.trackingEventDao()

    private val experimentManager = ExperimentManager()

    // 普通队列：新事件；重试队列：上报失败的事件
    private val realtimeReporter = QueueReporter(YoYoTrackingEvent.QUEUE_NORMAL)
    private val batchReporter = QueueReporter(YoYoTrackingEvent.QUEUE_RETRY)

    private val foregroundObserver = AppForegroundObserver()

    fun getTag(): String = TAG

    fun getRealtimeReporter(): QueueReporter = realtimeReporter

    fun getBatchReporter(): QueueReporter = batchReporter

    /**
     * Both are required: the host's isEnabled and the report_enabled flag in CONFIG_SP_NAME, which
     * reads false when never written.
     */
    fun isUserAgreedOf(): Boolean {
        return trackingParams.isEnabled &&
            PreferenceHelper.getBooleanValue(context, CONFIG_SP_NAME, KEY_REPORT_ENABLED, false)
    }

    private fun start() {
        scope.launch {
            // 上次进程结束时正在上报的事件重新置为待上报
            dao.getEventsForCleanup(STATUS_SENDING, System.currentTimeMillis()).forEach {
                dao.updateStatus(it.id, STATUS_PENDING, System.currentTimeMillis())
            }
            PollingLoopTask(this@YReporter, experimentManager).run(this)
            realtimeReporter.flush()
            batchReporter.flush()
        }
        (context as? Application)?.registerActivityLifecycleCallbacks(foregroundObserver)
        // LiveData.observeForever must be called on the main thread, hence Dispatchers.Main.
        scope.launch(Dispatchers.Main) {
            foregroundObserver.background.observeForever { background ->
                // 进入后台时把两个队列都发出去
                if (background == true) {
                    // The flush runs in its own IO coroutine so the main-thread observer returns
                    // at once.
                    scope.launch { FlushDelayTask(this@YReporter).run() }
                }
            }
        }
    }

    private fun enqueue(eventCode: String, params: Map<String, Any>?) {
        // params become a JSON object string at call time, e.g. mapOf("a" to 1) gives {"a":1} and
        // null gives {}.
        val eventData = JSONObject(params ?: emptyMap<String, Any>()).toString()
        scope.launch {
            // The event is stored even without consent, so events from before consent wait in the
            // table and go out with the first flush after it.
            dao.insert(YoYoTrackingEvent(eventCode = eventCode, eventData = eventData))
            if (isUserAgreedOf()) {
                realtimeReporter.flush()
            }
        }
    }

    /**
     * Disabling leaves stored events in place and runs ClearExperimentsTask; enabling flushes both
     * queues.
     */
    private fun setEnabled(enabled: Boolean) {
        PreferenceHelper.putConfigValue(context, KEY_REPORT_ENABLED, enabled)
        scope.launch {
            if (enabled) {
                realtimeReporter.flush()
                batchReporter.flush()
            } else {
                ClearExperimentsTask(experimentManager, this@YReporter).run()
            }
        }
    }

    /**
     * 一个队列（普通或重试）的上报器：取出待上报事件，打包后上报。
     */
    inner class QueueReporter(private val queueType: Int) {
        private val inFlightCount = AtomicInteger(0)
        private val failedCount = AtomicInteger(0)
        /**
         * Serialises flushes of one queue, so two callers never pick the same pending events.
         */
        private val flushMutex = Mutex()

        fun getInFlightCount(): AtomicInteger = inFlightCount

        /**
         * Sends the queue's pending events batch by batch until none is left or a batch fails.
         */
        suspend fun flush() {
            // Checked before the lock, so without consent nothing is read from the table.
            if (!isUserAgreedOf()) return
            flushMutex.withLock {
                while (true) {
                    // Takes both pending and failed events of this queue only, at most BATCH_SIZE
                    // per round.
                    val batch = dao.getEventsForReport(queueType, listOf(STATUS_PENDING, STATUS_FAILED), BATCH_SIZE)
                    if (batch.isEmpty()) break
                    val now = System.currentTimeMillis()
                    // Marked as sending before the upload, so the next query of this loop does not
                    // return them again; start resets leftovers of a process that ended
                    // mid-upload.
                    batch.forEach { dao.updateStatus(it.id, STATUS_SENDING, now) }
                    inFlightCount.addAndGet(batch.size)
                    // handleBatchFailure is what raises failedCount, so a changed count after the
                    // task means a batch of this queue failed; the loop then stops instead of
                    // trying the remaining batches.
                    val failedBefore = failedCount.get()
                    ReportBatchTask(this, batch).run()
                    if (failedCount.get() != failedBefore) break
                }
            }
        }

        suspend fun flushWithTimeout(timeoutMs: Long) {
            // withTimeoutOrNull cancels the flush when time runs out and returns normally, so the
            // caller cannot tell a timeout from a finished flush.
            withTimeoutOrNull(timeoutMs) { flush() }
        }

        suspend fun uploadBatch(batch: List<YoYoTrackingEvent>) {
            val events = PackagingDataUtil.packageEvents(context, batch, trackingParams, experimentManager)
            val encoder = Base64.getEncoder()
            // eventCode, eventContent and eventProjectId are each Base64 of their UTF-8 bytes,
            // e.g. "ab" becomes "YWI=".
            val eventInfoList = events.map {
                hashMapOf(
                    "eventCode" to encoder.encodeToString(it.eventCode.toByteArray()),
                    "eventContent" to encoder.encodeToString(it.eventData.toByteArray()),
                    "eventProjectId" to encoder.encodeToString(productId.toByteArray())
                )
            }
            val body = RequestBodyBuilder.toRequestBody(hashMapOf("eventInfoList" to eventInfoList))
            val response = RetrofitClient.getRetrofit().create(ReportService::class.java).putDataAccess(body)
            // Only a body code of 200 counts as success. A missing body gives null and also
            // throws.
            val code = response.body()?.code
            if (code != 200) {
                throw IllegalStateException("上报失败 http=${response.code()} code=$code")
            }
            // Deleted only after success, so a thrown error leaves the batch in the table for
            // handleBatchFailure.
            dao.deleteEvents(batch.map { it.id })
            LogUtil2.infoWithTag(TAG, "上报成功 ${batch.size} 条")
        }

        fun handleBatchFailure(batch: List<YoYoTrackingEvent>) {
            failedCount.incrementAndGet()
            val retryIds = mutableListOf<Long>()
            batch.forEach {
                // With MAX_RETRY_COUNT 3, an event whose retryCount is 2 becomes 3 and is kept,
                // while one with 3 becomes 4 > 3 and is deleted.
                val retryCount = it.retryCount + 1
                if (retryCount > MAX_RETRY_COUNT) {
                    // 超过重试次数的事件丢弃
                    dao.deleteEvents(listOf(it.id))
                } else {
                    dao.updateRetryCount(it.id, retryCount)
                    retryIds.add(it.id)
                }
            }
            // Kept events move to the retry queue with failed status, which batchReporter's query
            // then picks up.
            dao.moveToQueue(retryIds, YoYoTrackingEvent.QUEUE_RETRY, STATUS_FAILED, System.currentTimeMillis())
        }
    }

    /**
     * 实验（A/B 测试）数据：从服务端拉取，存在 SP 中，随事件一起上报。
     */
    inner class ExperimentManager {
        /**
         * Guards experiments and cachedData; during a fetch, saveToSP runs while it is held.
         */
        val mutex = Mutex()
        val experiments = mutableListOf<ExperimentItem>()
        var cachedData: CachedData<List<ExperimentItem>>? = null
        private val gson = Gson()

        fun saveToSP() {
            PreferenceHelper.putConfigValue(context, KEY_EXPERIMENTS, gson.toJson(experiments))
        }

        suspend fun loadFromSP() {
            val json = PreferenceHelper.getSpValue(context, KEY_EXPERIMENTS, "", CONFIG_SP_NAME) as String?
            if (json.isNullOrEmpty()) return
            // Unreadable JSON yields null, which leaves experiments cleared below.
            val list: List<ExperimentItem>? = try {
                gson.fromJson(json, object : TypeToken<List<ExperimentItem>>() {}.type)
            } catch (e: Exception) {
                null
            }
            mutex.withLock {
                experiments.clear()
                list?.let { experiments.addAll(it) }
                // cachedData holds a copy, so later changes to experiments do not alter it.
                cachedData = CachedData(experiments.toList(), System.currentTimeMillis())
            }
        }

        /**
         * Makes up to MAX_RETRY_COUNT attempts and waits RETRY_DELAY_MS times the attempt number
         * after each failure: 2 s, 4 s, then 6 s after the last attempt before returning without
         * data.
         */
        suspend fun fetchWithRetry() {
            repeat(MAX_RETRY_COUNT) { attempt ->
                try {
                    val response = fetch()
                    mutex.withLock {
                        experiments.clear()
                        experiments.addAll(response.experiments)
                        cachedData = CachedData(experiments.toList(), System.currentTimeMillis())
                        saveToSP()
                    }
                    LogUtil2.infoWithTag(TAG, "实验数据 ${response.experiments.size} 条")
                    return
                } catch (e: Exception) {
                    LogUtil2.errorWithArgs(TAG, "拉取实验数据失败", attempt, e)
                    delay(RETRY_DELAY_MS * (attempt + 1))
                }
            }
        }

        /**
         * execute blocks the calling thread until the whole response arrives.
         */
        private fun fetch(): ExperimentResponse {
            val params = PackagingDataUtil.buildParams(context, trackingParams)
            val request = Request.Builder()
                .url(DeviceIdProvider.baseUrl() + "testing/getTestingListData")
                .post(RequestBodyBuilder.toRequestBody(params))
                .build()
            httpClient.newCall(request).execute().use { response ->
                val body = response.body?.string()
                // An unsuccessful status or an empty body throws, which fetchWithRetry counts as a
                // failed attempt.
                if (!response.isSuccessful || body.isNullOrEmpty()) {
                    throw IllegalStateException("http ${response.code}")
                }
                return gson.fromJson(body, ExperimentResponse::class.java)
            }
        }

        /**
         * 每个实验上报 id 和分组。
         */
        fun getReportData2(): List<Map<String, Any?>> {
            // Maps each item to its id and group, e.g. id 7, group "B" gives {id=7, group=B}.
            return experiments.toList().map { mapOf("id" to it.id, "group" to it.group) }
        }

        fun getReportJson(): String = gson.toJson(getReportData2())
    }

    /**
     * A plain OkHttp client used only by fetch, separate from the Retrofit client used for
     * uploads.
     */
    private val httpClient = OkHttpClient()

    companion object {
        private const val TAG = "YReporter"
        private const val DATABASE_NAME = "yoyo_tracking_events.db"
        private const val CONFIG_SP_NAME = "yoyo_reporter_config"
        private const val KEY_REPORT_ENABLED = "report_enabled"
        private const val KEY_EXPERIMENTS = "experiments"
        // Upper bound of events per upload request and per database query in flush.
        private const val BATCH_SIZE = 20
        private const val MAX_RETRY_COUNT = 3
        private const val RETRY_DELAY_MS = 2000L

        // 事件状态
        const val STATUS_PENDING = 0
        // These numbers are written into the table, so changing them would misread events already
        // stored.
        const val STATUS_FAILED = 1
        const val STATUS_SENDING = 2

        @Volatile
        private var instance: YReporter? = null

        /**
         * 初始化；再次调用时只更新参数，数据库和队列不变。
         */
        @Synchronized
        fun init(context: Context, productId: String, trackingParams: TrackingParams) {
            // A second init replaces productId and trackingParams on the running instance; its
            // context argument is ignored.
            val current = instance
            if (current != null) {
                current.productId = productId
                current.trackingParams = trackingParams
                return
            }
            // applicationContext keeps an Activity from being held for the lifetime of the
            // instance.
            val reporter = YReporter(context.applicationContext, productId, trackingParams)
            instance = reporter
            reporter.start()
        }

        // reportEvent, onEvent and report all do the same; before init they drop the event without
        // storing it.
        fun reportEvent(eventCode: String, params: Map<String, Any>) {
            instance?.enqueue(eventCode, params)
        }

        fun onEvent(eventCode: String, params: Map<String, Any>) {
            instance?.enqueue(eventCode, params)
        }

        fun report(eventCode: String, params: Map<String, Any>) {
            instance?.enqueue(eventCode, params)
        }

        // Before init the setting is dropped, since no instance exists to store it.
        fun setReportEnabled(enabled: Boolean) {
            instance?.setEnabled(enabled)
        }
    }
}
