/*
 * One experiment entry parsed by Gson: an integer id plus free-form group and param JSON objects,
 * either of which may be null.
 */
package com.zennoro.yoyoreport.bean

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ExperimentItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("group")
    val group: JsonObject?,
    @SerializedName("param")
    val param: JsonObject?
)
