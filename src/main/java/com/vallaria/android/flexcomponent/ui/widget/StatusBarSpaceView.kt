/*
 * A view that keeps the width its parent measured but takes the status bar's pixel height as its
 * own. The height comes from the platform's status_bar_height dimension, and every failed lookup
 * leaves it at 0.
 */
package com.vallaria.android.flexcomponent.ui.widget

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.AttributeSet
import android.view.View
import java.lang.reflect.Field

class StatusBarSpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private fun getStatusBarHeightCompact(context: Context): Int {
        var result = 0
        // On API 30 and later the dimension id is looked up by name, and a missing id leaves the
        // result at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val resources: Resources = context.resources
            val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId)
            }
        } else {
            // Older releases read the id by reflection from the internal dimen class; any
            // exception is printed and the height stays 0.
            try {
                val c = Class.forName("com.android.internal.R\$dimen")
                val `object`: Any = c.newInstance()
                val field: Field = c.getField("status_bar_height")
                val x: Int = field.get(`object`).toString().toInt()
                result = context.resources.getDimensionPixelSize(x)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // The height is recomputed on every measure pass, so the height spec passed in is ignored.
        setMeasuredDimension(width, getStatusBarHeightCompact(context))
    }
}
