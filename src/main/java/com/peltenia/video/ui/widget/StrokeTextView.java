/*
 * Draws outlined text using a second, hidden TextView built with the same attributes. Each draw
 * styles that copy with a 3 px fill-and-stroke paint in white and paints it first, then this
 * view's own text is drawn on top. onMeasure copies the current text into the copy. onLayout and
 * setLayoutParams pass the same geometry to it, so the outline sits under the real glyphs.
 */
package com.peltenia.video.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import strings.StringResolver;

/**
 * 带描边效果的包装
 */
@SuppressLint("AppCompatCustomView")
public class StrokeTextView extends TextView {

    private TextView strokeView = null;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The copy is never added to a parent; this view measures, lays out and draws it by hand.
        strokeView = new TextView(context, attrs, defStyle);
    }

    public void applyStroke() {
        // Stroking with FILL_AND_STROKE widens each glyph by the stroke width, so the copy shows
        // as a border around the normal text.
        TextPaint paint2 = strokeView.getPaint();
        paint2.setStrokeWidth(3f);// 描边宽度
        paint2.setStyle(Paint.Style.FILL_AND_STROKE); // 描边种类
        strokeView.setTextColor(getContext().getColor(com.zalsarel.lxyzs.R.color.white)); // 外层text的颜色（隐藏的颜色文字读作 ""，用占位颜色）
        strokeView.setGravity(getGravity());  // 设置居中方式
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Styling is re-applied on every draw so the copy also follows later changes to this
        // view's gravity.
        applyStroke();
        // The stroke copy is drawn first, so the normal text covers its center and only the border
        // stays visible.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        strokeView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = strokeView.getText();
        // Text is synced only when it differs, and a redraw is requested so the outline matches
        // the new text.
        if (text == null || !text.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        strokeView.setLayoutParams(params);
        super.setLayoutParams(params);
    }
}
