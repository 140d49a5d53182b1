/*
 * Builds, without starting, a fade-in animator raising a view's alpha from startAlpha to 1; the
 * caller must start it.
 */
package app.animation.provider

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * AlphaAnimator - 渐入动画提供者
 */
class AlphaAnimator(private val startAlpha: Float = DEFAULT_ALPHA) : AnimatorProvider {

    override fun createAnimators(view: View): Array<Animator> {
        val alphaAnimator =
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
                duration = 300
                // Linear timing makes alpha rise evenly: from the default 0, alpha is 0.5 at 150
                // ms.
                interpolator = LinearInterpolator()
            }

        return arrayOf(alphaAnimator)
    }

    companion object {
        private const val DEFAULT_ALPHA = 0f
    }
}
