/*
 * A ViewPager that ignores swipe paging unless isScrollEnabled is set to true. It starts disabled.
 * Both touch overrides short-circuit on the flag, while setCurrentItem is not overridden and still
 * changes pages.
 */
package com.zalsarel.deepspeekznai.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    // 滑动开关标志（关键），设置是否允许滑动
    var isScrollEnabled: Boolean = false

    // 拦截滑动事件 → 返回 false 时不拦截 → ViewPager 无法滑动
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When the flag is false, && never calls super, so ViewPager never sees the gesture and
        // cannot start a drag.
        return isScrollEnabled && super.onInterceptTouchEvent(ev)
    }

    // 处理滑动事件
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return isScrollEnabled && super.onTouchEvent(ev)
    }
}
