/*
 * Draws the splash screen's horizontal progress bar: a rounded light track with a darker fill
 * whose width is the view's width times progress / max.
 */
package com.peltenia.video.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The splash screen's horizontal progress bar: a rounded track filled up to progress / max.
 */
public class SplashHorizontalProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public SplashHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public SplashHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.rgb(0xE6, 0xE0, 0xF8));
        progressPaint.setColor(Color.rgb(0x73, 0x4E, 0xDC));
    }

    public void setMax(int max) {
        // Clamped to at least 1, so the division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped into 0..max, so the fill never runs past the track.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as the corner radius gives both ends of the bar semicircular caps.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // For example, width 600 with progress 25 and max 100 gives right = 150; the float cast
        // keeps the fraction from truncating to 0.
        rect.right = getWidth() * (float) progress / max;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
