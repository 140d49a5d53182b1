package com.peltenia.video.app.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/**
 * A breathing (scale up and down) animation that draws the eye to a button, until stopped.
 */
object ButtonAnimUtil {
    // Callers (Kotlin and Java) reach it as ButtonAnimUtil.instance
    @JvmField
    val instance: ButtonAnimUtil = this

    /**
     * Holds each animated view until stopAnim removes it.
     */
    private val animators = HashMap<View, ObjectAnimator>()

    @JvmStatic
    fun startAnim(view: View) {
        // Cancels any running animator first, so repeated calls never stack two on one view.
        stopAnim(view)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        )
        // Each 1000 ms cycle scales 1 → 1.1 → 1, repeating until stopped.
        animator.duration = 1000L
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
        animators[view] = animator
    }

    @JvmStatic
    fun stopAnim(view: View) {
        animators.remove(view)?.cancel()
        // Reset, because cancel() leaves the view at whatever scale it had reached.
        view.scaleX = 1f
        view.scaleY = 1f
    }

    @JvmStatic
    fun animate(view: View) {
        startAnim(view)
    }
}
