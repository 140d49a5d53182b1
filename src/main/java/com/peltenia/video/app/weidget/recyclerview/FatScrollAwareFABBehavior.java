/*
 * Lets a FloatingActionButton inside a CoordinatorLayout react to nested scrolling. The layout
 * calls onStartNestedScroll first, and only when it returns true does it send onNestedScroll
 * events for that scroll. In those events the sign of the consumed vertical distance decides
 * whether the button is hidden or shown again.
 */
package com.peltenia.video.app.weidget.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FatScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    /**
     * This two-argument constructor is the form CoordinatorLayout uses when it inflates a behavior
     * named in a layout's layout_behavior attribute.
     */
    public FatScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        // Every purely vertical scroll is accepted, so onNestedScroll will follow. The test is
        // equality, so an axes value with more than one flag set falls back to the base class
        // decision.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Positive dy hides the button with setVisibility(INVISIBLE), which has no animation and
        // keeps its layout space. Negative dy calls show(). For example, dy 12 on a visible button
        // hides it, dy -8 on a hidden one shows it, and dy 0 changes nothing.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE)
            child.setVisibility(View.INVISIBLE);
        else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE)
            child.show();
    }
}
