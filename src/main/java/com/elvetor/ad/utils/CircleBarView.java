/*
 * Draws a stroked ring centred in the view and sized to its shorter side.
 */
package com.elvetor.ad.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round skip control over a splash ad: a ring around the view's centre.
 */
public class CircleBarView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4f);
        ringPaint.setColor(Color.rgb(0x73, 0x4E, 0xDC));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting the stroke width keeps the stroke inside the bounds: a 100x80 view gives
        // radius 40 - 4 = 36, centred at (50, 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ringPaint);
    }
}
