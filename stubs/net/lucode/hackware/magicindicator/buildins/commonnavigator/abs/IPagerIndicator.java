// Stand-in for the MagicIndicator library's IPagerIndicator (not served by Maven Central), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark (a View) drawn over the tab strip under the current tab. */
public interface IPagerIndicator {

    /** The tabs' bounds, in the navigator's coordinates, one per tab in order. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
