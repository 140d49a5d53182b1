/*
 * Holds a product line paired with a package name, both defaulting to empty strings.
 */
package com.norverio.data

import java.io.Serializable

data class AppListBean(
    var productLine: String = "",
    var packageName: String = ""
) : Serializable
