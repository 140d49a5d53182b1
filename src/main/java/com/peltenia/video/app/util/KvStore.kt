/*
 * Wraps the default MMKV instance in typed get and put calls, plus Gson-backed object storage and
 * one stored counter. Most calls first run AppHelper.initialize with the application context.
 * clearAll skips that step, and the counter reaches it only through getIntOrDefault and putInt.
 * Objects are stored as JSON strings, so getObject and putObject use the same key space as
 * getString and putString.
 */
package com.peltenia.video.app.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.mmkv.MMKV
import com.peltenia.video.app.YoYoApplication
import strings.StringResolver
import java.lang.reflect.Type

object KvStore {
    // Callers (Kotlin and Java) reach the store as KvStore.instance
    @JvmField
    val instance: KvStore = this

    /**
     * Fetched once when the object is first touched, before any ensureInitialized call has run.
     */
    private val kv: MMKV = MMKV.defaultMMKV()
    private val gson = Gson()

    private fun ensureInitialized() {
        AppHelper.initialize(YoYoApplication.getContext())
    }

    // --- 基本类型 ---

    fun getBoolean(key: String): Boolean {
        ensureInitialized()
        return kv.decodeBool(key, false)
    }

    fun getBooleanOrDefault(key: String, default: Boolean): Boolean {
        ensureInitialized()
        return kv.decodeBool(key, default)
    }

    fun getInt(key: String): Int {
        ensureInitialized()
        return kv.decodeInt(key, 0)
    }

    fun getIntOrDefault(key: String, default: Int): Int {
        ensureInitialized()
        return kv.decodeInt(key, default)
    }

    fun getLongOrDefault(key: String, default: Long): Long {
        ensureInitialized()
        return kv.decodeLong(key, default)
    }

    fun getDoubleOrDefault(key: String, default: Double): Double {
        ensureInitialized()
        return kv.decodeDouble(key, default)
    }

    fun getString(key: String): String {
        ensureInitialized()
        return kv.decodeString(key, "")
    }

    fun getStringOrDefault(key: String, default: String): String {
        ensureInitialized()
        return kv.decodeString(key, default)
    }

    fun putBoolean(key: String, value: Boolean) {
        ensureInitialized()
        kv.encode(key, value)
    }

    fun putInt(key: String, value: Int) {
        ensureInitialized()
        kv.encode(key, value)
    }

    fun putLong(key: String, value: Long) {
        ensureInitialized()
        kv.encode(key, value)
    }

    fun putString(key: String, value: String?) {
        ensureInitialized()
        kv.encode(key, value)
    }

    /**
     * With sync true the removal is committed at once; otherwise apply is used.
     */
    fun remove(key: String, sync: Boolean = false) {
        ensureInitialized()
        if (sync) {
            kv.remove(key).commit()
        } else {
            kv.remove(key).apply()
        }
    }

    fun clearAll() {
        kv.clearAll()
    }

    // --- 复杂类型 ---

    fun <T> getObject(key: String, type: Type): T? {
        return try {
            ensureInitialized()
            val json = getString(key)
            // An empty or absent string returns null without parsing. Any Throwable during the
            // read or the parse is printed and also gives null.
            if ("" != json) gson.fromJson<T>(json, type) else null
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun <T> getObjectOfClass(key: String, clazz: Class<T>): T? {
        return try {
            ensureInitialized()
            val json = getString(key)
            if ("" != json) gson.fromJson(json, clazz) else null
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    fun <T> putObject(key: String, o: T) {
        try {
            ensureInitialized()
            kv.encode(key, gson.toJson(o))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Reads and then writes back the value plus one. For example, a stored 4 becomes 5, and an
     * absent key starts from 0 and becomes 1.
     */
    fun incrementCounter() {
        val count = getCounter()
        putInt(StringResolver.resolve("", ""), count + 1)
    }

    fun getCounter(): Int {
        return getIntOrDefault(StringResolver.resolve("", ""), 0)
    }
}
