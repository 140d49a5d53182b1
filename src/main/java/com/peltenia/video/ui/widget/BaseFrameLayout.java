package com.peltenia.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the app's compound views: inflates getLayoutId() into itself and hands the inflated view
 * to a(), where the subclass finds its children.
 */
public abstract class BaseFrameLayout extends FrameLayout {

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the super constructor chain, before subclass fields are initialised.
        // getLayoutId() and a() must not rely on those fields.
        a(inflate(context, getLayoutId(), this));
    }

    protected abstract int getLayoutId();

    protected abstract void a(View rootView);
}
