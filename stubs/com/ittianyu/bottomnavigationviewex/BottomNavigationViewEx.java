// Stand-in for the BottomNavigationViewEx library's BottomNavigationViewEx (not served by Maven Central), written from this app's callers.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Material's BottomNavigationView with the few extra switches the app calls, under the shrunk
 * names its callers use:
 * b = enable the label scale animation, c = item shifting, d = menu shifting,
 * i = select the item at a position, k = selected label size (sp), l = unselected label size (sp),
 * m = both label sizes (sp).
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    private boolean animationEnabled = true;
    private float largeTextSizeSp = -1f;
    private float smallTextSizeSp = -1f;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the selected label's grow animation on or off; off keeps both labels one size. */
    public BottomNavigationViewEx b(boolean enable) {
        animationEnabled = enable;
        applyTextSizes();
        return this;
    }

    /** Item shifting: the selected item moves sideways to make room for its label. */
    public BottomNavigationViewEx c(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** Menu shifting: only the selected item shows its label when on; every item does when off. */
    public BottomNavigationViewEx d(boolean enable) {
        setLabelVisibilityMode(enable
                ? NavigationBarView.LABEL_VISIBILITY_SELECTED
                : NavigationBarView.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Selects the menu item at {@code index}, notifying the item-selected listener like a tap. */
    public void i(int index) {
        if (index >= 0 && index < getMenu().size()) {
            setSelectedItemId(getMenu().getItem(index).getItemId());
        }
    }

    /** Text size in sp of the selected item's label. */
    public void k(float sp) {
        largeTextSizeSp = sp;
        applyTextSizes();
    }

    /** Text size in sp of the other items' labels. */
    public void l(float sp) {
        smallTextSizeSp = sp;
        applyTextSizes();
    }

    /** Text size in sp of every label, selected or not. */
    public void m(float sp) {
        largeTextSizeSp = sp;
        smallTextSizeSp = sp;
        applyTextSizes();
    }

    private void applyTextSizes() {
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        if (menuView == null) {
            return;
        }
        float large = animationEnabled ? largeTextSizeSp : smallTextSizeSp;
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View item = menuView.getChildAt(i);
            setLabelSize(item.findViewById(com.google.android.material.R.id.navigation_bar_item_small_label_view), smallTextSizeSp);
            setLabelSize(item.findViewById(com.google.android.material.R.id.navigation_bar_item_large_label_view), large);
        }
    }

    private static void setLabelSize(View label, float sp) {
        if (label instanceof TextView && sp > 0) {
            ((TextView) label).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }
}
