/*
 * Holds one chat session's id, title, pin flag, log items and optional update time.
 */
package com.zalsarel.deepspeekznai.data.model

data class SessionInfo(
    val sessionId: String,
    val sessionTitle: String,
    val isPin: Boolean,
    val aiLogList: List<AiLogItem>,
    val updateTime: String?
)
