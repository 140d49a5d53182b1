/*
 * Gson wrapper that maps a JSON "data" array to a list of ExperimentItem.
 */
package com.zennoro.yoyoreport.bean

import com.google.gson.annotations.SerializedName

data class ExperimentDataWrapper(
    @SerializedName("data")
    val experiments: List<ExperimentItem> = emptyList()
)
