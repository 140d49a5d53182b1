// Stand-in for the MagicIndicator library's CommonNavigatorAdapter (not served by Maven Central), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies the tab strip's tab count, one title view per tab and the indicator. */
public abstract class CommonNavigatorAdapter {

    /**
     * Unlike the library's adapter, this stub has no notifyDataSetChanged, data set observers or
     * getTitleWeight.
     */
    public abstract int getCount();

    /** Must return a View that implements {@link IPagerTitleView}. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Must return a View that implements {@link IPagerIndicator}, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
