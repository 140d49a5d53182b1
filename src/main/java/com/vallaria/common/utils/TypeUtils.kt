/*
 * Parses strings into Boolean, Double, Float, Int or Long without throwing, returning a fallback
 * value when parsing fails.
 */
package com.vallaria.common.utils

import android.text.TextUtils

object TypeUtils {
    fun getBoolean(booleaString: String?): Boolean {
        // Null or empty gives false; parseBoolean accepts only "true", ignoring case, so "yes"
        // also gives false.
        return if (!TextUtils.isEmpty(booleaString)) {
            try {
                java.lang.Boolean.parseBoolean(booleaString)
            } catch (e: Exception) {
                false
            }
        } else false
    }

    fun getDouble(value: String): Double {
        return try {
            // Unparseable input returns -1.0, the same as a literal "-1", so callers cannot tell
            // the two apart.
            java.lang.Double.parseDouble(value)
        } catch (e: Exception) {
            -1.0
        }
    }

    fun getFloat(value: String): Float {
        return try {
            java.lang.Float.parseFloat(value)
        } catch (e: Exception) {
            -1f
        }
    }

    fun getInt(value: String): Int {
        return try {
            Integer.parseInt(value)
        } catch (e: Exception) {
            -1
        }
    }

    fun getLong(value: String): Long {
        return try {
            java.lang.Long.parseLong(value)
        } catch (e: Exception) {
            -1L
        }
    }
}
