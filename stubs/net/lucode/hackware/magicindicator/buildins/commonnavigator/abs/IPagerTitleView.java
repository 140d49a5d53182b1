// Stand-in for the MagicIndicator library's IPagerTitleView (not served by Maven Central), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title (a View) that the navigator tells when it becomes selected or is being scrolled to/from. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager is scrolling away from this tab; {@code leavePercent} goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The pager is scrolling towards this tab; {@code enterPercent} goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
