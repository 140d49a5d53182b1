/*
 * A LinearLayoutManager with a PagerSnapHelper attached, so the RecyclerView settles one item at a
 * time. When scrolling stops it reports the snapped position to an OnPageSelectedListener. Both
 * scroll overrides record the last scroll delta, and the idle callback turns that delta's sign
 * into a direction flag. The constructor passes a null context to the superclass and so keeps the
 * default orientation.
 */
package com.peltenia.video.home.play.viewpager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringResolver;

/**
 * 竖直滚动的LayoutManager
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private static final String TAG = StringResolver.resolve("", "");

    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Last delta passed to either scroll method; only its sign is used, positive meaning the
     * scroll moved toward higher item positions.
     */
    private int lastScrollDelta;
    private OnPageSelectedListener pageListener;

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching here ties snapping to the RecyclerView this manager is placed in, so no
        // separate setup call is needed.
        snapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        if (childAttachListener != null) {
            this.recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
        }
    }

    private RecyclerView recyclerView;
    private RecyclerView.OnChildAttachStateChangeListener childAttachListener;

    // 滑动时回调
    @Override
    public void onScrollStateChanged(int state) {
        // Only the idle state reports, so a fling produces one callback after it settles rather
        // than one per frame.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            try {
                if (snapHelper == null) return;
                View view = snapHelper.findSnapView(this);
                int position = getPosition(view);
                if (pageListener != null) {
                    int count = getChildCount();

                    // Reports only when exactly one child is laid out, so nothing fires while two
                    // items share the screen.
                    if (count == 1) {

                        // True for the final index. With 10 items, for example, position 9 gives
                        // true.
                        boolean lastestOne = (position == getItemCount() - 1 );

                        pageListener.onPageSelected(position, lastestOne, lastScrollDelta > 0);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    protected ViewPagerLayoutManager() {
        super(null);
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.pageListener = listener;
    }

    public interface OnPageSelectedListener {
        // position是index，lastOne是否最底部，scrollingUp是否向上滑动
        void onPageSelected(int position, boolean lastOne, boolean scrollingUp);
    }

}
