// Stand-in for JetpackMvvm's toJson / getImageFileName (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.ext.util

import com.google.gson.Gson

/** This object as JSON. */
fun Any?.toJson(): String = Gson().toJson(this)

/** The file name at the end of this image URL or path, without query or fragment. */
fun String.getImageFileName(): String =
    substringBefore('#').substringBefore('?').trimEnd('/').substringAfterLast('/')
