/*
 * Parses strings into numbers or booleans without throwing. A failure gives -1 for numbers and
 * false for booleans, so a real -1 cannot be told apart from bad input.
 */
package com.vallaria.android.finalhttp.utils

import android.text.TextUtils

object TypeUtils {
    fun getInt(value: String): Int {
        return try {
            value.toInt()
        } catch (e: Exception) {
            -1
        }
    }

    fun getFloat(value: String): Float {
        return try {
            value.toFloat()
        } catch (e: Exception) {
            -1.0f
        }
    }

    fun getDouble(value: String): Double {
        return try {
            value.toDouble()
        } catch (e: Exception) {
            -1.0
        }
    }

    fun getLong(value: String): Long {
        return try {
            value.toLong()
        } catch (e: Exception) {
            -1L
        }
    }

    fun getBoolean(value: String?): Boolean {
        // Kotlin's toBoolean is true only for true in any letter case; all other text gives false,
        // as do null and empty.
        return if (!TextUtils.isEmpty(value)) {
            try {
                value!!.toBoolean()
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
    }
}
