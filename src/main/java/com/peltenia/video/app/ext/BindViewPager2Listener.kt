/*
 * Forwards ViewPager2 page callbacks to a MagicIndicator, passing on scrolling, selection and
 * scroll-state changes, and reports each selected page index to the caller's listener.
 */
package com.peltenia.video.app.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class BindViewPager2Listener(
    private val magicIndicator: MagicIndicator,
    private val pageSelectListener: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float, positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        magicIndicator.c(position)
        // Runs after the indicator call, once for each selected position.
        pageSelectListener(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        magicIndicator.a(state)
    }
}
