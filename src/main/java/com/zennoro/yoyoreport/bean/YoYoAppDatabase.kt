/*
 * Room database at schema version 2 that holds only the tracking_events table, reached through
 * trackingEventDao.
 */
package com.zennoro.yoyoreport.bean

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [YoYoTrackingEvent::class], exportSchema = false, version = 2)
internal abstract class YoYoAppDatabase : RoomDatabase() {
    abstract fun trackingEventDao(): YoYoTrackingEventDao
}
