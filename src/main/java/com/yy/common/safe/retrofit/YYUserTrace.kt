/*
 * Keeps one shared tracker that produces a user trace bean and pushes it to a single registered
 * listener. A bean already stored through InitModeUtil is delivered as it is. Otherwise
 * loadUserTrace builds a local id pair, persists it in SPUtils and schedules a report to the
 * server, while requestUserTrace posts the common parameters and saves the returned bean. The
 * requesting and reporting flags refuse overlapping calls, and server results are handled on
 * RxJava IO threads.
 */
package com.yy.common.safe.retrofit

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.norverio.data.YYUserTraceBean
import com.yy.common.safe.InitModeUtil
import com.yy.common.safe.SafeLog
import com.yy.common.safe.bean.YYBaseBean
import com.yy.common.safe.bean.YYUserTraceResp
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random

/**
 * Listener callbacks come on an IO thread when they carry a server response, and on the calling
 * thread for locally stored or generated beans.
 */
class YYUserTrace {

    /**
     * Only assigned from the stored "local_trace_network" value; while it is non-empty and still
     * equal to that value, requestUserTrace returns at once.
     */
    var traceNetwork = ""

    /**
     * Set before a trace request goes out and cleared by its handlers, so a second request is
     * refused in the meantime.
     */
    var requesting = false

    /**
     * Set before a report goes out and cleared by its handlers, so reportLocalTraceId refuses a
     * second report in the meantime.
     */
    var reporting = false

    /**
     * Only one listener is held, and notifications sent before registerListener are dropped.
     */
    private var listener: UserTraceListener? = null

    companion object {
        private var logTag = "=yysafe==="

        /**
         * The synchronized lazy block builds the shared instance once, on the first getInstance5
         * call, even when threads race to that first call.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { YYUserTrace() }

        fun getInstance5(): YYUserTrace = instanceLazy.value
    }


    /**
     * Persists the response bean as JSON through InitModeUtil before notifying the listener.
     */
    private fun handleTraceResponse(trace: YYUserTrace, data: YYUserTraceResp?) {
        data?.let {
            val bean = it.getRespBean()
            val jsonString = GsonUtils.toJson(bean)
            InitModeUtil.instance.saveDataJson(jsonString)
            trace.notifyUserTraceChange(bean)
            SafeLog.log(logTag, "用户追踪==成功===" + bean)
            trace.requesting = false
        }
    }

    private fun handleTraceError(trace: YYUserTrace, error: Throwable) {
        SafeLog.log(logTag, "用户追踪==失败===$error")
        trace.requesting = false
    }

    /**
     * Clearing reporting lets a later reportLocalTraceId call try again.
     */
    private fun handleReportError(trace: YYUserTrace, error: Throwable) {
        SafeLog.log(RequestUtils.instance.getLogTag(), "本地用户标识上报==失败===")
        trace.reporting = false
    }

    private fun handleReportResponse(trace: YYUserTrace, data: YYBaseBean?) {
        data?.let {
            SafeLog.log("请求结果， url:----reportAdTrace-----", it.resp_status)
            // Only status "1000" stores the success flag that makes every later reportLocalTraceId
            // call return early; any other status leaves the flag unset so the report can be
            // retried.
            if (it.resp_status == "1000") {
                SPUtils.getInstance().put("user_local_traceIds_status", true)
                SafeLog.log(RequestUtils.instance.getLogTag(), "本地用户标识上报==成功===")
            } else {
                SafeLog.log(RequestUtils.instance.getLogTag(), "本地用户标识上报==失败===")
            }
            trace.reporting = false
        }
    }

    /**
     * Walks the digit string greedily in pairs: every value from 0 to 99 is a key of the table, so
     * each full pair becomes one symbol and only a trailing odd digit takes the single-digit path.
     * Example: "1234" gives 12→"c" and 34→"y", so "cy"; "105" gives 10→"a" and then 5→"5", so
     * "a5". A pair with a leading zero such as "05" parses to 5 and yields "5" for both digits. A
     * letter anywhere in the input ends in toInt throwing NumberFormatException.
     */
    fun encodeNumber(number: String): String {
        val mapping = mapOf(
            0 to "0", 1 to "1", 2 to "2", 3 to "3", 4 to "4",
            5 to "5", 6 to "6", 7 to "7", 8 to "8", 9 to "9",
            10 to "a", 11 to "b", 12 to "c", 13 to "d", 14 to "e",
            15 to "f", 16 to "g", 17 to "h", 18 to "i", 19 to "j",
            20 to "k", 21 to "l", 22 to "m", 23 to "n", 24 to "o",
            25 to "p", 26 to "q", 27 to "r", 28 to "s", 29 to "t",
            30 to "u", 31 to "v", 32 to "w", 33 to "x", 34 to "y",
            35 to "z", 36 to "A", 37 to "B", 38 to "C", 39 to "D",
            40 to "E", 41 to "F", 42 to "G", 43 to "H", 44 to "I",
            45 to "J", 46 to "K", 47 to "L", 48 to "M", 49 to "N",
            50 to "O", 51 to "P", 52 to "Q", 53 to "R", 54 to "S",
            55 to "T", 56 to "U", 57 to "V", 58 to "W", 59 to "X",
            60 to "Y", 61 to "Z", 62 to "a.", 63 to "b.", 64 to "c.",
            65 to "d.", 66 to "e.", 67 to "f.", 68 to "g.", 69 to "h.",
            70 to "i.", 71 to "j.", 72 to "k.", 73 to "l.", 74 to "m.",
            75 to "n.", 76 to "o.", 77 to "p.", 78 to "q.", 79 to "r.",
            80 to "s.", 81 to "t.", 82 to "u.", 83 to "v.", 84 to "w.",
            85 to "x.", 86 to "y.", 87 to "z.", 88 to "A.", 89 to "B.",
            90 to "C.", 91 to "D.", 92 to "E.", 93 to "F.", 94 to "G.",
            95 to "H.", 96 to "I.", 97 to "J.", 98 to "K.", 99 to "L."
        )

        val result = StringBuilder()
        var i = 0
        while (i < number.length) {
            val twoDigit =
                if (i + 1 < number.length) number.substring(i, i + 2).toIntOrNull() else null
            if (twoDigit != null && twoDigit in mapping) {
                result.append(mapping[twoDigit])
                i += 2
            } else {
                val singleDigit = number[i].toString().toInt()
                result.append(mapping[singleDigit])
                i += 1
            }
        }
        return result.toString()
    }

    /**
     * Delivers a bean synchronously: the stored bean if InitModeUtil has one, else a local bean
     * built from the persisted userId and traceIds. Both are generated and saved when either one
     * is missing. Example: userId 1000000000 with channel "x" gives traceIds "vx.a0000".
     */
    fun loadUserTrace() {
        val userTraceBean = InitModeUtil.instance.getLocalTraceBean()
        if (userTraceBean == null) {
            var userId: Int = SPUtils.getInstance().getInt("user_local_userId", 0)
            var traceIds: String = SPUtils.getInstance().getString("user_local_traceIds")
            // The two values are regenerated together, so a missing one also replaces the other.
            if (userId == 0 || TextUtils.isEmpty(traceIds)) {
                userId = randomUserId()
                SPUtils.getInstance().put("user_local_userId", userId)
                traceIds = "v" + SPUtils.getInstance()
                    .getString("init_mode_channel") + "." + encodeNumber(userId.toString())
                SPUtils.getInstance().put("user_local_traceIds", traceIds)

                val trace = this
                // The report runs 1000 ms later on the UI thread, and only for a newly generated
                // pair. reportLocalTraceId still skips it if the success flag is already stored.
                ThreadUtils.runOnUiThreadDelayed({
                    reportTraceIdDelayed(trace, userId, traceIds)

                }, 1000)

            }
            SafeLog.log(logTag, "用户追踪==本地===traceIds==$traceIds==userId==$userId")
            notifyUserTraceChange(
                YYUserTraceBean(
                    arrayListOf(traceIds),
                    null,
                    userId,
                    0L,
                    true
                )
            )
        } else {
            SafeLog.log(logTag, "用户追踪==sp保存===$userTraceBean")
            notifyUserTraceChange(userTraceBean)
        }
    }

    /**
     * Loading right after the swap means the new listener gets a bean at once.
     */
    fun registerListener(listener: UserTraceListener) {
        this.listener = listener
        loadUserTrace()
    }

    /**
     * With a stored bean it copies the stored network value into traceNetwork and re-delivers the
     * bean, so repeated calls stop at the first check until that value changes. Without a stored
     * bean it posts the encrypted common parameters, one request at a time.
     */
    fun requestUserTrace() {

        if (!TextUtils.isEmpty(traceNetwork) && traceNetwork == SPUtils.getInstance().getString("local_trace_network")
        ) {
            SafeLog.log(logTag, "用户追踪==数据相同===$traceNetwork")
            return
        }


        val userTraceBean = InitModeUtil.instance.getLocalTraceBean()

        if (userTraceBean == null) {
            if (requesting) {
                SafeLog.log(logTag, "用户追踪==正在请求===$traceNetwork")
                return
            }
            requesting = true
            val commonParams: StringBuilder = CommonParams.buildCommonParams()
            SafeLog.log(logTag, "用户追踪==参数===" + commonParams)
            val trace = this
            RetrofitClient.getRetrofit().create(RouterApi::class.java)
                .postUserTrace(CommonParams.encryptParams(commonParams), "1")
                .subscribeOn(Schedulers.io()) // 指定上游在 IO 线程中执行
                .observeOn(Schedulers.io()) // 指定下游在 IO 线程中执行
                .subscribe(
                    { data -> handleTraceResponse(trace, data) },
                    { error -> handleTraceError(trace, error) }
                )
        } else {
            val network = SPUtils.getInstance().getString("local_trace_network")
            traceNetwork = network
            SafeLog.log(logTag, "用户追踪==sp保存===$userTraceBean")
            notifyUserTraceChange(userTraceBean)
        }
    }

    fun notifyUserTraceChange(userBean: YYUserTraceBean) {
        SafeLog.log(logTag, "用户追踪==onUserTraceChange==$userBean")
        listener?.onUserTraceChange(userBean)
    }

    /**
     * Guards run in this order: no Android id and no OAID, then userId 0 together with empty
     * traceIds, then the stored success flag, then a report already in flight. Any guard that
     * matches logs and returns before reporting is set.
     */
    fun reportLocalTraceId(userId: Int, traceIds: String) {
        if (TextUtils.isEmpty(InitModeUtil.instance.getAndroidId2()) && TextUtils.isEmpty(
                InitModeUtil.instance.getOaid()
            )
        ) {
            SafeLog.log(
                RequestUtils.instance.getLogTag(),
                "本地用户标识上报==androidid 并且 oaid===  null"
            )
            return
        }

        if (userId == 0 && TextUtils.isEmpty(traceIds)) {
            SafeLog.log(
                RequestUtils.instance.getLogTag(),
                "本地用户标识上报== userId 并且 traceIds===  null"
            )
            return
        }

        if (SPUtils.getInstance().getBoolean("user_local_traceIds_status")) {
            SafeLog.log(RequestUtils.instance.getLogTag(), "本地用户标识上报==已上报成功过===")
            return
        }

        if (reporting) {
            SafeLog.log(logTag, "本地用户标识上报==正在请求===$traceNetwork")
            return
        }
        reporting = true
        val commonParams: StringBuilder =
            CommonParams.buildCommonParams()
        // The ids are appended to the plain parameter string before the whole string is encrypted.
        commonParams.append("&userId=")
        commonParams.append(userId)
        commonParams.append("&traceId=")
        commonParams.append(traceIds)
        SafeLog.log(RequestUtils.instance.getLogTag(), "本地标识上报==参数===$commonParams")
        val trace = this
        RetrofitClient.getRetrofit().create(RouterApi::class.java)
            .postReportAdTrace(CommonParams.encryptParams(commonParams), "1")
            .subscribeOn(Schedulers.io()) // 指定上游在 IO 线程中执行
            .observeOn(Schedulers.io()) // 指定下游在 IO 线程中执行
            .subscribe(
                { data -> handleReportResponse(trace, data) },
                { error -> handleReportError(trace, error) }
            )
    }

    /**
     * Called by the delayed UI-thread task in loadUserTrace, using the instance captured there.
     */
    private fun reportTraceIdDelayed(
        trace: YYUserTrace,
        userId: Int,
        traceIds: String
    ) {
        trace.reportLocalTraceId(userId, traceIds)
    }

    /**
     * nextInt(500000001) yields 0 to 500000000, so ids range from 1000000000 to 1500000000. Every
     * id has ten digits and fits in Int, and encodeNumber turns it into five pair symbols.
     */
    fun randomUserId(): Int {
        return Random.nextInt(500000001) + 1000000000
    }


    /**
     * Receives every bean that passes through notifyUserTraceChange, whether stored, generated
     * locally or returned by the server.
     */
    interface UserTraceListener {
        fun onUserTraceChange(userTraceBean: YYUserTraceBean)
    }
}
