/*
 * Pairs a serializable value with its default, which Gson reads from the JSON key default.
 */
package com.vallaria.android.flexcomponent.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PropertyData<T>(
    val value: T,
    @SerializedName(value = "default")
    val defaultValue: T
) : Serializable
