/*
 * Draws one white filled circle centred in the view. Its radius grows linearly from 0 to half the
 * larger side while its alpha falls from 120 to 0, driven by a ValueAnimator from 0 to 1. start
 * builds a fresh animator from diffuseSpeed and repeatCount, and stop cancels it and clears the
 * drawing. Nothing is drawn while no animator exists.
 */
package com.zennoro.ad.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Wave behind the ad button: a ring that spreads out from the centre and fades, repeated.
 */
public class YyhlWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Duration in ms of one spread, used the next time start runs.
     */
    private int diffuseSpeed = 1000;
    private int repeatCount = ValueAnimator.INFINITE;
    private float fraction;

    public YyhlWaveView(Context context) {
        this(context, null);
    }

    public YyhlWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    /** Duration of one spread, in ms; 0 or less keeps the current one. */
    public void setDiffuseSpeed(int speed) {
        if (speed > 0) {
            diffuseSpeed = speed;
        }
    }

    /** Number of spreads after the first; negative means without end. */
    public void setRepeatCount(int count) {
        // Also applied to a running animator, so a change takes effect without calling start
        // again.
        repeatCount = count < 0 ? ValueAnimator.INFINITE : count;
        if (animator != null) {
            animator.setRepeatCount(repeatCount);
        }
    }

    public void start() {
        // Cancels any previous animator first, so two animators never write fraction at once.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(diffuseSpeed);
        animator.setRepeatCount(repeatCount);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resetting fraction and invalidating clears the circle; onDraw returns early anyway once
        // animator is null.
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        // e.g. a 200 x 100 view at fraction 0.5 gives radius 200 / 2 * 0.5 = 50 and alpha 120 *
        // 0.5 = 60.
        float radius = Math.max(getWidth(), getHeight()) / 2f * fraction;
        paint.setAlpha((int) (120 * (1f - fraction)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
