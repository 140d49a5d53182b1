/*
 * Pairs a cached value with the timestamp stored alongside it.
 */
package com.zennoro.yoyoreport.util

data class CachedData<T>(
    val data: T,
    val timestamp: Long
)
