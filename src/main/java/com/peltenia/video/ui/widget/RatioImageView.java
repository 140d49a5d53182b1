/*
 * Sizes an image view so that its measured height follows its measured width and its drawable's
 * intrinsic width-to-height ratio.
 */
package com.peltenia.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that keeps its drawable's width-to-height ratio: its height follows its width.
 */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a drawable, or when the drawable reports a non-positive intrinsic size, the size
        // from super stays.
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
            int width = getMeasuredWidth();
            // For example, width 1080 with a 400x300 drawable gives 1080*300/400 = 810; the
            // multiplication comes before the integer division.
            setMeasuredDimension(width, width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth());
        }
    }
}
