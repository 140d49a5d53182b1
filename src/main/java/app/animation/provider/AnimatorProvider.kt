package app.animation.provider

import android.animation.Animator
import android.view.View

/**
 * AnimatorProvider - 响应动画提供者接口
 */
interface AnimatorProvider {

    /**
     * 创建动画实例
     */
    fun createAnimators(view: View): Array<Animator>
}
