/*
 * Fade-in strategy that animates a view's alpha from a start value to fully opaque over 300 ms.
 */
package app.animation

import android.animation.ObjectAnimator
import android.view.View

/**
 * Animation: 渐入 (Fade In)
 */
class FadeAnimation(private val startAlpha: Float = DEFAULT_ALPHA) : ViewAnimation {

    companion object {
        // 起始透明度
        private const val DEFAULT_ALPHA = 0f
    }

    override fun animate(view: View) {
        // Starts from startAlpha rather than the current alpha, so a visible view first jumps to
        // that value.
        ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            duration = 300  // 300ms 渐入
            start()
        }
    }
}
