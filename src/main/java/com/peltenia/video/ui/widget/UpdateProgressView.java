/*
 * Draws a horizontal progress bar with three layers: a full-width rounded track, then a
 * gradient-filled rounded bar whose width is the view width times a 0..1 fraction, then, while the
 * bar isn't marked finished, a slanted block at the bar's leading edge and a percentage label just
 * to its right. Callers drive it only through setPercent and setFinish. Each of these stores state
 * and schedules a redraw, and onDraw rebuilds every shape from that state and the measured size.
 * The paints are created once in the constructor and reused.
 */
package com.peltenia.video.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.elvetor.ad.utils.DensityUtil;
import com.peltenia.video.R;

import strings.StringResolver;

public class UpdateProgressView extends View {

    private Paint textPaint;
    private Paint progressPaint;
    private Paint arrowPaint;
    private Paint backgroundPaint;

    private float progressStart;
    private float maxProgress;
    /**
     * Fraction of the width to fill. It is 0 to 1 when setPercent gets 0 to 100, and onDraw
     * multiplies it by the measured width on every draw.
     */
    private float percent;
    private String percentText;
    private Rect textBounds;

    /**
     * When true, onDraw skips the edge block and the label but still draws the track and the bar.
     */
    private boolean finished;

    private RectF backgroundRect;
    private RectF progressRect;

    private Context context;
    private Path arrowPath;

    private float strokeWidth;

    public UpdateProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UpdateProgressView);
        // Index 0 of the UpdateProgressView styleable; when the attribute is absent the default is
        // 15 pixels, which is set as stroke width on the progress and track paints.
        strokeWidth = typedArray.getDimension(0, 15);
        typedArray.recycle();
        initPaints();
    }

    private void initPaints() {
        progressStart = 0;
        maxProgress = 100;
        percent = 0;
        finished = false;
        // Gives percentText an initial value so onDraw has a label to measure before the first
        // setPercent call.
        percentText = StringResolver.resolve("", "");
        textBounds = new Rect();

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);


        arrowPaint = new Paint();
        // The paints' colours were hidden texts, which read as "" (no colour): placeholder colours stand in.
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setStrokeCap(Paint.Cap.ROUND);
        arrowPaint.setColor(context.getColor(com.zalsarel.lxyzs.R.color.white));

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(context.getColor(com.zalsarel.lxyzs.R.color.update_progress_track));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(context.getColor(com.zalsarel.lxyzs.R.color.white));
        textPaint.setTextSize(DensityUtil.sp2px(context, 12));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Corner radius of both rounded rectangles, in pixels. It is also the width of the edge
        // block and the minimum fill width at which that block is drawn.
        int radius = 20;
            //背景
        backgroundRect = new RectF(0,0, getMeasuredWidth(), getMeasuredHeight());

        //进度
        progressRect = new RectF(0,0,getMeasuredWidth() * percent, getMeasuredHeight());

        // The gradient runs from x=0 to the current fill edge with CLAMP, so the whole colour
        // range always spans just the filled part: at 30% of a 400 px view it ends at 120 px, at
        // 90% at 360 px.
        LinearGradient linearGradient = new LinearGradient(0,0,getMeasuredWidth() * percent,0,
                getContext().getColor(com.zalsarel.lxyzs.R.color.update_progress_start), getContext().getColor(com.zalsarel.lxyzs.R.color.color_734EDC), Shader.TileMode.CLAMP);
        progressPaint.setShader(linearGradient);

        // Drawing order matters: track first, then the edge block, then the bar, so the bar covers
        // the block's left part and mainly its slanted tip past the fill edge stays visible.
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);
        if(!finished) {
            // Only drawn once the fill is wider than the radius; on a 400 px view that means from
            // 6% (24 px) up, so the block's left side never starts left of x=0.
            if(getMeasuredWidth() * percent > radius){
                //进度右边缘的斜角块
                arrowPath = new Path();
                // With the fill edge at 180 and radius 20, the path runs (160,0), (160,h),
                // (180,h), (200,0), whose right side slants from the edge at the bottom to 20 px
                // beyond it at the top.
                arrowPath.moveTo(getMeasuredWidth() * percent - radius,0);
                arrowPath.lineTo(getMeasuredWidth() * percent - radius,getMeasuredHeight());
                arrowPath.lineTo(getMeasuredWidth() * percent,getMeasuredHeight());
                arrowPath.lineTo(getMeasuredWidth() * percent + radius,0);
                arrowPath.close();
                canvas.drawPath(arrowPath, arrowPaint);
            }

        }

        canvas.drawRoundRect(progressRect, radius, radius, progressPaint);

        if(!finished) {
            textPaint.getTextBounds(percentText, 0, percentText.length(), textBounds);
            int textWidth = textBounds.width();
            int textHeight = textBounds.height();
            // The label starts half its own width past the fill edge: with the edge at 180 and a
            // 30 px wide label, x is 195.
            float x = getMeasuredWidth() * percent + textWidth / 2;
            // Integer arithmetic: with height 60 and text height 16 this is (60 + 8 + 4) / 2 = 36,
            // a baseline slightly below the vertical middle so the glyphs look centred.
            float y = ((getMeasuredHeight() + textHeight / 2) + textHeight / 4) / 2 ;
            canvas.drawText(percentText, x, y, textPaint);
        }
    }



    /**
     * 设置是否完成
     */
    public void setFinish(boolean complete) {
        // Uses postInvalidate rather than invalidate, so both setters can be called off the UI
        // thread.
        finished = complete;
        postInvalidate();
    }

    /**
     * 设置当前进度百分比
     */
    public void setPercent(int percent) {
        // The cast comes before the division, so 45 becomes 0.45 rather than integer 0.
        this.percent = (float) percent / 100;
        this.percentText = String.valueOf(percent)+ StringResolver.resolve("", "");
        postInvalidate();
    }
}
