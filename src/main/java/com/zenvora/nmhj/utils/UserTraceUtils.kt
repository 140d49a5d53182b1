/*
 * Keeps the user trace in memory. It is loaded first from UserTraceStore and, when that is empty,
 * from InitModeUtil's remote fetch, whose callback caches the trace, persists it and sets
 * userTraceLoaded on the event view model. getFirstTraceId and getFirstMarkText keep their own
 * copies of the bean's lists, filled lazily on the first read that finds them empty.
 */
package com.zenvora.nmhj.utils

import com.blankj.utilcode.util.LogUtils
import com.yy.common.safe.InitModeUtil
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.data.model.bean.UserTraceBean
import com.peltenia.video.utils.UserTraceStore

object UserTraceUtils {
    private var userTraceBean: UserTraceBean? = null

    // Set when the remote trace carries a positive user id
    private var fromRemote: Boolean = false
    /**
     * These lists are copied from the bean only while they are empty. Once filled,
     * setUserTraceBean does not refresh them, so a later change to the bean is not seen here.
     */
    private var traceIds: MutableList<String> = mutableListOf()
    private var markTexts: MutableList<String> = mutableListOf()

    // Falls back to the locally stored trace when nothing is cached in memory
    fun getUserTraceBean(): UserTraceBean? {
        if (userTraceBean == null) {
            val bean = UserTraceStore.getUserTrace()
            if (bean != null) {
                LogUtils.d("UserTraceUtils", "getUserTraceData: SP userTraceBean = $bean")
                userTraceBean = bean
            }
        }
        return userTraceBean
    }

    /**
     * When a bean is cached or stored, data runs synchronously. Otherwise data runs inside the
     * fetch callback, before fromRemote is set and before the bean is saved.
     */
    fun getUserTraceData(data: (UserTraceBean?) -> Unit = {}, onError: (msg: String) -> Unit = {}) {

        if (getUserTraceBean() != null) {
            LogUtils.d(
                "UserTraceUtils", "getUserTraceData:  userTraceBean = $userTraceBean"
            )
            data(getUserTraceBean())
        } else {
            InitModeUtil.instance.fetchUserTrace {
                LogUtils.d("UserTraceUtils", "getUserTraceData Remote:  userTraceBean = $it")
                // A null remote result still produces a bean whose three fields are all null.
                // Later calls therefore take the cached path and do not fetch again.
                setUserTraceBean(
                    UserTraceBean(
                        it?.traceIds, it?.markTexts, it?.userId
                    )
                )
                data(getUserTraceBean())
                // A missing user id counts as 0. For example, a null or 0 id gives fromRemote
                // false, while 12 gives true.
                val userId = it?.userId ?: 0
                setFromRemote(userId > 0)
                UserTraceStore.saveUserTrace(getUserTraceBean())
                getEventViewModel().userTraceLoaded.value = true
            }
        }
    }

    fun getFirstTraceId(): String? {
        return if (traceIds.isNotEmpty()) {
            traceIds.first()
        } else {
            // A null bean or null list yields an empty list and a null result, and the next call
            // retries the copy.
            traceIds = getUserTraceBean()?.traceIds?.toMutableList() ?: mutableListOf()
            if (traceIds.isNotEmpty()) traceIds.first() else null
        }

    }

    fun getFirstMarkText(): String? {
        return if (markTexts.isNotEmpty()) {
            markTexts.first()
        } else {
            markTexts = getUserTraceBean()?.markTexts?.toMutableList() ?: mutableListOf()
            if (markTexts.isNotEmpty()) markTexts.first() else null
        }
    }

    fun setFromRemote(b: Boolean) {
        fromRemote = b
    }

    fun setUserTraceBean(traceBean: UserTraceBean?) {
        userTraceBean = traceBean
    }

}
