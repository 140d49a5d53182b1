/*
 * Base shape whose draw leaves the canvas untouched and whose buildPath returns a fresh, empty
 * Path.
 */
package com.quarotra.highlightpro.shape

import android.graphics.Canvas
import android.graphics.Path

open class HighlightShape {

    fun draw(canvas: Canvas) {

    }

    fun buildPath(): Path {

        return Path()
    }

}
