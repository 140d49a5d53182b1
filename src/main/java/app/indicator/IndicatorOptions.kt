/*
 * Holds the mutable drawing settings for a page indicator. Colors and an 8 dp slider width, height
 * and spacing are set at construction, setters change size or colors as pairs, and radius follows
 * slider width until it is set explicitly.
 */
package app.indicator

import android.graphics.Color
import app.util.DensityUtil

class IndicatorOptions {
    var pageCount = 0
    var minSize = 0
    // Falls back to half the slider width when no radius has been set
    var radius = 0f
        get() = if (field > 0) field else sliderWidth / 2
    var lineHeight = 0f
    var gravity = 0
    var checkedColor: Int
    var normalColor: Int
    var currentPosition = 0
    var sliderWidth: Float
    var sliderHeight: Float
    var sliderSpacing: Float
    var style = 0
    var autoPlay = false

    init {
        checkedColor = Color.parseColor("")
        normalColor = Color.parseColor("")
        val size = DensityUtil.dpToPx(8f).toFloat()
        sliderSpacing = size
        sliderHeight = size
        sliderWidth = sliderHeight
    }


    fun setSliderSize(sliderWidth: Float, sliderHeight: Float) {
        this.sliderWidth = sliderWidth
        this.sliderHeight = sliderHeight
    }

    fun setColors(checkedColor: Int, normalColor: Int) {
        this.checkedColor = checkedColor
        this.normalColor = normalColor
    }

    fun updateNormalColor(normalColor: Int) {
        this.normalColor = normalColor
    }
}
