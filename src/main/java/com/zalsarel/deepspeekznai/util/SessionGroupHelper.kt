/*
 * Turns a flat session list into a mixed list for a sectioned view, made of String headers, each
 * followed by ChatHistory items. Pinned sessions go to the pinned section whatever their time; the
 * rest fall into rolling age buckets measured from one captured instant. Each bucket is sorted
 * newest first, sections follow the enum's declaration order, and empty buckets get no header.
 */
package com.zalsarel.deepspeekznai.util

import com.zalsarel.deepspeekznai.data.model.ChatHistory
import com.zalsarel.deepspeekznai.data.model.SessionInfo

/**
 * 会话列表分组工具类。
 *
 * 将会话列表按置顶、时间段分组，生成带分组标题的列表。
 */
object SessionGroupHelper {

    /** 时间分组枚举 */
    private enum class TimeGroup(val label: String) {
        /**
         * Declaration order decides the order of sections in the output, because groupSessions
         * walks values() in this order.
         */
        PINNED("置顶"),
        TODAY("今天"),
        YESTERDAY("昨天"),
        PAST_7_DAYS("过去7天"),
        PAST_30_DAYS("过去30天"),
        OLDER("更早")
    }

    /**
     * 将会话列表按时间和置顶状态分组。
     *
     * @param sessionList 原始会话列表
     * @param currentSessionId 当前选中的会话 ID
     * @return 分组后的列表，包含标题字符串和 [ChatHistory] 对象的混合列表
     */
    fun groupSessions(
        sessionList: List<SessionInfo>,
        currentSessionId: String?
    ): List<Any> {
        // One snapshot keeps every session measured against the same instant, so bucket edges
        // cannot move during the loop.
        val now = System.currentTimeMillis()
        val result = mutableListOf<Any>()

        // 初始化各分组容器
        val groups = TimeGroup.values().associateWith { mutableListOf<SessionInfo>() }

        // 将会话分到对应分组
        sessionList.forEach { session ->
            val group = if (session.isPin) {
                TimeGroup.PINNED
            } else {
                getGroupForTime(session.updateTime, now)
            }
            groups[group]?.add(session)
        }

        // 每个分组内按更新时间降序排列
        groups.values.forEach { list ->
            if (list.size > 1) {
                // sortWith is stable, so sessions with equal parsed times keep their input order.
                list.sortWith { a, b ->
                    val tsB = TimeUtils.parseTimestamp(b.updateTime)
                    val tsA = TimeUtils.parseTimestamp(a.updateTime)
                    tsB.compareTo(tsA)
                }
            }
        }

        // 构建结果：标题 + 分组内条目
        TimeGroup.values().forEach { group ->
            val sessions = groups[group]
            // Skipping empty buckets keeps a header from appearing with no items under it.
            if (sessions.isNullOrEmpty()) return@forEach

            // 添加分组标题
            result.add(group.label)

            // 添加会话条目
            sessions.forEach { session ->
                val item = ChatHistory(
                    session.sessionId ?: "",
                    session.sessionTitle,
                    TimeUtils.parseTimestamp(session.updateTime),
                    session.sessionId == currentSessionId,
                    session.isPin
                )
                result.add(item)
            }
        }

        return result
    }

    /**
     * 根据会话更新时间判断所属分组。
     */
    private fun getGroupForTime(updateTime: String?, now: Long): TimeGroup {
        val timestamp = TimeUtils.parseTimestamp(updateTime)
        // A parsed value of 0 sends the session straight to the oldest bucket, before any age is
        // computed.
        if (timestamp == 0L) return TimeGroup.OLDER

        // The buckets are rolling 24-hour windows, not calendar days. For example, a session from
        // 30 hours ago gives 108,000,000 ms, which is at least 86,400,000 and below 172,800,000,
        // so it lands in YESTERDAY. The trailing L makes each product a Long; 30 days is
        // 2,592,000,000 ms, above Int's maximum.
        val diff = now - timestamp

        return when {
            // 未来时间按今天处理
            diff < 0 -> TimeGroup.TODAY

            // 24小时内
            diff < 24 * 60 * 60 * 1000L -> TimeGroup.TODAY

            // 48小时内为昨天
            diff < 2 * 24 * 60 * 60 * 1000L -> TimeGroup.YESTERDAY

            // 7天内
            diff < 7 * 24 * 60 * 60 * 1000L -> TimeGroup.PAST_7_DAYS

            // 30天内
            diff < 30 * 24 * 60 * 60 * 1000L -> TimeGroup.PAST_30_DAYS

            // 超过30天
            else -> TimeGroup.OLDER
        }
    }
}
