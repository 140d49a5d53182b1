/*
 * Builds five equal-width star TextViews in a horizontal row, and tapping a star calls setStar
 * with its 1-based number. setStar clamps the count to 1..5, recolours the stars and tells the
 * listener the count as a float and the zero-based index of the last lit star. The row starts with
 * three stars lit, without notifying.
 */
package com.peltenia.video.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars; tapping a star selects it and those before it and tells the listener.
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.rgb(0xF5, 0xA6, 0x23);
    private static final int COLOR_OFF = Color.rgb(0xCC, 0xCC, 0xCC);

    private OnStarChangeListener listener;
    /**
     * Number of lit stars. It starts at 3 and, after any setStar, lies in 1..5.
     */
    private int starCount = 3;

    public interface OnStarChangeListener {
        void onStarChange(float star, int position);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // A final copy of i for the lambda, so a tap on the third star (i = 2) calls
            // setStar(3).
            final int position = i;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(28);
            star.setGravity(Gravity.CENTER);
            star.setOnClickListener(v -> setStar(position + 1));
            // Width 0 with weight 1 gives each of the five stars a fifth of the row.
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showStars();
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    public void setStar(int count) {
        // setStar(0) lights one star and setStar(9) lights five; the listener gets the clamped
        // value.
        starCount = Math.max(1, Math.min(STAR_COUNT, count));
        showStars();
        if (listener != null) {
            // For starCount 4 this passes star 4.0 and position 3.
            listener.onStarChange(starCount, starCount - 1);
        }
    }

    private void showStars() {
        // Indexes below starCount get COLOR_ON: with starCount 2, stars 0 and 1 are on and 2 to 4
        // are off.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < starCount ? COLOR_ON : COLOR_OFF);
        }
    }
}
