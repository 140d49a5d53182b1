/*
 * Gson response body with the same shape as ExperimentDataWrapper, mapping "data" to experiments.
 */
package com.zennoro.yoyoreport.bean

import com.google.gson.annotations.SerializedName

data class ExperimentResponse(
    @SerializedName("data")
    val experiments: List<ExperimentItem> = emptyList()
)
