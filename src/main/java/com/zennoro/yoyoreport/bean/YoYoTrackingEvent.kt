/*
 * Room entity for one queued tracking event, stored in tracking_events with its code, content
 * string, timestamps, status, priority, retry count and queue type.
 */
package com.zennoro.yoyoreport.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 数据埋点 事件表
 *
 * indices 索引注解
 */
@Entity(
    tableName = "tracking_events",
    indices = [Index(value = ["status", "timestamp"]), Index(value = ["queue_type"])]
)
/**
 * Rows are indexed on (status, timestamp) and on queue_type, and createTime is stored in the
 * timestamp column. Both time fields default to the moment the object is built.
 */
data class YoYoTrackingEvent(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,

    @ColumnInfo(name = "eventCode")
    val eventCode: String,
    @ColumnInfo(name = "eventContent")
    val eventData: String,
    @ColumnInfo(name = "timestamp")
    val createTime: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "update_time")
    val updateTime: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "status")
    val status: Int = 0,

    @ColumnInfo(name = "priority", defaultValue = "1")
    val priority: Int = 11,

    @ColumnInfo(name = "retry_count")
    val retryCount: Int = 0,

    @ColumnInfo(name = "queue_type")
    val queueType: Int = 0,
) {
    /**
     * Higher numbers mean higher priority. The Kotlin default priority of 11 equals PRIORITY_LOW,
     * and the default queueType of 0 equals QUEUE_NORMAL.
     */
    companion object {
        // 优先级常量（数值越高，优先级越高）
        const val PRIORITY_HIGH = 13 // 高优先级
        const val PRIORITY_MEDIUM = 12 // 中优先级
        const val PRIORITY_LOW = 11 // 低优先级


        // 队列类型常量
        const val QUEUE_NORMAL = 0 // 普通队列
        const val QUEUE_RETRY = 1  // 重试队列
    }
}
