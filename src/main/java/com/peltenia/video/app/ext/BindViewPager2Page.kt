/*
 * Links a ViewPager2 to a MagicIndicator through one registered callback and returns the pager for
 * chaining.
 */
package com.peltenia.video.app.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * ViewPager2与MagicIndicator联动，页面选中时回调page
 */
fun ViewPager2.bindViewPager2(
    magicIndicator: MagicIndicator,
    page: (Int) -> Unit = {}
) = apply {
    registerOnPageChangeCallback(BindViewPager2Listener(magicIndicator, page))
}
