/*
 * Pairs an app name with its package name, both defaulting to empty strings.
 */
package com.norverio.data

import java.io.Serializable

data class AppNameBean(
    var appName: String = "",
    var packageName: String = ""
) : Serializable
