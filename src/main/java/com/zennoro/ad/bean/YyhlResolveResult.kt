/*
 * Pairs an intent with the component it resolved to.
 */
package com.zennoro.ad.bean

import android.content.ComponentName
import android.content.Intent

data class YyhlResolveResult(
    var intent: Intent? = null,
    var componentName: ComponentName? = null
)
