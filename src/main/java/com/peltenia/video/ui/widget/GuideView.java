/*
 * A full-screen overlay that dims everything except a rounded cut-out over targetRect, and reports
 * a finger release through OnDismissListener. onMeasure ignores its specs and takes the screen
 * size. onDraw paints into an offscreen layer, first a translucent dark mask and then a DST_OUT
 * rounded rectangle that erases the mask inside the target. Every touch is consumed, and only
 * ACTION_UP with a target set notifies the listener.
 */
package com.peltenia.video.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.elvetor.ad.utils.DensityUtil;

public class GuideView extends View {

    private Rect targetRect; //控件区域
    Rect screenRect = new Rect();//全屏
    private Paint paint;
    /**
     * ARGB with alpha 0xCC, which is 204 of 255 or about 80 percent opaque black.
     */
    private int maskColor = 0xCC000000;//半透明颜色值
    private Context context;
    private OnDismissListener dismissListener;
    /**
     * In dp, converted to pixels at draw time by DensityUtil.
     */
    private int radius = 17;

    public GuideView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    private void drawMask(Canvas canvas) { //背景遮罩
        // The shared paint still carries DST_OUT from drawHole on earlier frames, and without
        // clearing it the mask would erase instead of paint.
        paint.setXfermode(null);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    private void drawHole(Canvas canvas) {//绘制要凸显的部分
        paint.setColor(Color.WHITE);
        //该区域截取后透明,形成一个空洞
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawRoundRect(new RectF(targetRect), DensityUtil.dp2px(context, radius), DensityUtil.dp2px(context, radius), paint);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        screenRect.left = 0;
        screenRect.top = 0;
        screenRect.right = ScreenUtils.getScreenWidth();
        screenRect.bottom = ScreenUtils.getScreenHeight();
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount;
        // The separate layer makes DST_OUT clear only this view's mask rather than whatever is
        // drawn beneath it, and restoreToCount composites the result back.
        saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        drawMask(canvas);
        drawHole(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch ( event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Touches before a target is set are still consumed but never dismiss.
                if (targetRect == null) break;
                if (dismissListener != null)
                    dismissListener.onDismiss();
                break;
        }
        // Always true, so touches never pass through to the views under the overlay.
        return true;
    }

    public void setRadius(int radius) {
        // Does not invalidate; the new radius shows on the next redraw.
        this.radius = radius;
    }

    public void setTargetRect(Rect targetRect) {
        this.targetRect = targetRect;
        // Invalidates so the hole is redrawn over the new area at once.
        invalidate();
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
