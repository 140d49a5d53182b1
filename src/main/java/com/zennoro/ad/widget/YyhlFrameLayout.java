package com.zennoro.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the ad views: inflates getLayoutId() into itself and hands the inflated view to initView.
 */
public abstract class YyhlFrameLayout extends FrameLayout {

    public YyhlFrameLayout(Context context) {
        this(context, null);
    }

    public YyhlFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YyhlFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the constructor, before subclass field initializers. initView must not rely
        // on those fields, and any initializer overwrites what initView stored in them.
        View view = inflate(context, getLayoutId(), this);
        initView(view);
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);
}
