// Stand-in for the ShapeView library's ShapeDrawableBuilder (not served by Maven Central), written from this app's callers.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Holds one view's shape settings and turns them into a {@link GradientDrawable} background.
 * The app calls it under both its readable and its shrunk member names:
 * m = setSolidColor, n = setStrokeColor, o = setStrokeWidth, k = corner radius, e = intoBackground.
 */
public final class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private float radius;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder m(int color) {
        return setSolidColor(color);
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder n(int color) {
        return setStrokeColor(color);
    }

    /** Stroke width in pixels. */
    public ShapeDrawableBuilder setStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public ShapeDrawableBuilder o(int width) {
        return setStrokeWidth(width);
    }

    /** Corner radius in pixels, the same for all four corners. */
    public ShapeDrawableBuilder k(float radius) {
        this.radius = radius;
        return this;
    }

    /** Builds the drawable from the current settings and sets it as the view's background. */
    public void intoBackground() {
        // One solid colour, one radius for all corners and an optional stroke; the library's
        // builder also covers gradients, shadows and pressed states.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }

    public void e() {
        intoBackground();
    }

    public void into() {
        intoBackground();
    }
}
