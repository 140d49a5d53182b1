/*
 * Feeds groupSessions eight sessions whose update times are formatted relative to now, and checks
 * the flat list it returns. A header string comes before each group, in this order: pinned, today,
 * yesterday, past 7 days, past 30 days and earlier. Within a group the newest comes first. It also
 * checks that only the session whose id was passed is marked selected, and that the first history
 * item carries the pin flag.
 */
package com.zalsarel.deepspeekznai.util

import com.zalsarel.deepspeekznai.data.model.ChatHistory
import com.zalsarel.deepspeekznai.data.model.SessionInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Locale

class SessionGroupHelperTest {

    private val hour = 60 * 60 * 1000L

    private fun ago(ms: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis() - ms)

    private fun session(id: String, updated: String?, pinned: Boolean = false) =
        SessionInfo(id, "title $id", pinned, emptyList(), updated)

    @Test
    fun sessionsArePinnedFirstThenGroupedByAgeNewestFirst() {
        val list = listOf(
            session("old", ago(40 * 24 * hour)),
            session("today-earlier", ago(5 * hour)),
            session("pinned-old", ago(90 * 24 * hour), pinned = true),
            session("yesterday", ago(30 * hour)),
            session("today-latest", ago(1 * hour)),
            session("week", ago(3 * 24 * hour)),
            session("month", ago(10 * 24 * hour)),
            session("no-time", null),
        )

        // The id passed here is the one expected to come back selected.
        val grouped = SessionGroupHelper.groupSessions(list, "yesterday")

        // Headers become "# text" and items become their ids, so the whole order is compared in
        // one assertion.
        val shape = grouped.map { if (it is ChatHistory) it.id else "# $it" }
        // no-time, whose update time is null, is expected last in the earliest group, after old.
        assertEquals(
            listOf(
                "# 置顶", "pinned-old",
                "# 今天", "today-latest", "today-earlier",
                "# 昨天", "yesterday",
                "# 过去7天", "week",
                "# 过去30天", "month",
                "# 更早", "old", "no-time",
            ),
            shape
        )
        val selected = grouped.filterIsInstance<ChatHistory>().filter { it.isSelected }.map { it.id }
        assertEquals(listOf("yesterday"), selected)
        assertEquals(true, grouped.filterIsInstance<ChatHistory>().first().isPin)
    }
}
