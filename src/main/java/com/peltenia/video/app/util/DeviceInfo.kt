package com.peltenia.video.app.util

import android.os.Build
import com.blankj.utilcode.util.Utils
import com.elvetor.ad.utils.XSystemUtil
import java.util.UUID

/**
 * Identity of this install: a UUID made once and kept in KvStore (the visitor identity shown as
 * "UUID" and sent as device id), the Android id and the model name. clear() drops the stored
 * identity so the next visitor login starts a new one.
 */
object DeviceInfo {
    // Callers (Kotlin and Java) reach it as DeviceInfo.instance
    @JvmField
    val instance: DeviceInfo = this

    private const val KEY_UUID = "device_info_uuid"

    @JvmStatic
    fun getUuid(): String {
        var uuid = KvStore.getString(KEY_UUID)
        // Empty means nothing is stored yet, or clear() ran. The new UUID is saved so later calls
        // return the same value.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            KvStore.putString(KEY_UUID, uuid)
        }
        return uuid
    }

    @JvmStatic
    fun getDeviceId(): String = getUuid()

    @JvmStatic
    fun getDeviceCode(): String = XSystemUtil.getAndroidId(Utils.getApp())

    /**
     * Falls back to an empty string if MODEL is null.
     */
    @JvmStatic
    fun getDeviceName(): String = Build.MODEL ?: ""

    @JvmStatic
    fun clear() {
        KvStore.remove(KEY_UUID)
    }
}
