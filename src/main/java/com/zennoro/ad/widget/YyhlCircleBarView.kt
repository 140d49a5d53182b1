package com.zennoro.ad.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation

/**
 * Skip ring of the splash ad: draws an arc that runs from the start angle through the sweep angle
 * over the given duration; [anim] is the running animation, so its end marks the countdown's end.
 */
class YyhlCircleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.WHITE
    }
    private val rect = RectF()
    /**
     * Angles are in degrees. 270 is the top, and drawArc sweeps clockwise.
     */
    private var startAngle = 270f
    private var sweepAngle = 360f
    private var progressSweep = 0f

    val anim: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // Linear: with 360° over 3000 ms, the arc is 180° at 1500 ms.
            progressSweep = sweepAngle * interpolatedTime
            invalidate()
        }
    }.apply { interpolator = LinearInterpolator() }

    /**
     * Takes effect from the next frame. A running animation keeps its current progress.
     */
    fun setStartAngleAndSweepAngle(startAngle: Float, sweepAngle: Float) {
        this.startAngle = startAngle
        this.sweepAngle = sweepAngle
    }

    /**
     * startAnimation restarts the arc from zero.
     */
    fun start(duration: Long) {
        anim.duration = duration
        startAnimation(anim)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = paint.strokeWidth / 2
        val size = minOf(width, height).toFloat()
        // Inset by half the stroke so the stroke is not clipped. The square uses the smaller side
        // and is anchored top-left.
        rect.set(half, half, size - half, size - half)
        canvas.drawArc(rect, startAngle, progressSweep, false, paint)
    }
}
