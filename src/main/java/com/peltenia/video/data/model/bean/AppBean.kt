/*
 * Holds an app's display name and package name, with equality and hashing taken from both fields,
 * so two entries with the same pair match.
 */
package com.peltenia.video.data.model.bean

data class AppBean(
    val appName: String,
    val packageName: String
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AppBean) return false

        if (appName != other.appName) return false
        if (packageName != other.packageName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appName.hashCode()
        result = 31 * result + packageName.hashCode()
        return result
    }

    override fun toString(): String {
        return super.toString()
    }

}
