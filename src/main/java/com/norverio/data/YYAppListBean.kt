/*
 * Wraps a nullable list of AppListBean entries that is null until assigned.
 */
package com.norverio.data

import java.io.Serializable

data class YYAppListBean(
    var productList: ArrayList<AppListBean>? = null
): Serializable
