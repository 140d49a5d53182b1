/*
 * Animates a filled circle growing from the view's centre, clipped to a rounded rectangle, and
 * restarts it at radius 0 each time it crosses a threshold. Each onDraw draws the current radius,
 * advances it by diffuseSpeed and, while running, requests the next frame. The animation is
 * therefore a self-repeating draw loop that start begins and that stop or the repeat limit ends.
 * Redraws are dropped while the window lacks focus and resume when focus returns. radii and alphas
 * are parallel lists kept the same length.
 */
package com.peltenia.video.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalsarel.lxyzs.R;

import java.util.ArrayList;
import java.util.List;

/** Expanding ripple view clipped to a rounded rectangle.
 */
public class WaveView extends View {

    private Paint paint;
    private int color = getResources().getColor(R.color.colorAccent);
    /**
     * Divisor of maxWidth: a new ring starts once the newest radius reaches maxWidth /
     * diffuseWidth.
     */
    private int diffuseWidth = 3;
    /**
     * Zero means onDraw derives the value from the view size on the next frame.
     */
    private Integer maxWidth = 0;
    /**
     * Pixels added to every radius per frame.
     */
    private int diffuseSpeed = 5;
    private boolean running = false;
    /**
     * The limit applies only when this is above zero, per the check in onDraw; zero or negative
     * means no limit.
     */
    private int repeatCount = -1;
    /**
     * Count of rings started, including the one seeded at construction; onDraw compares it with
     * repeatCount to end the animation.
     */
    private int waveCount;

    private List<Integer> alphas = new ArrayList<>();
    private List<Integer> radii = new ArrayList<>();
    private Path clipPath;

    /**
     * Eight values, an x and a y radius for each of the four corners, all 100 px, used to build
     * the clip shape.
     */
    float[] cornerRadii;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attr) {
        this(context, attr, -1);
    }

    /**
     * initState runs before the attributes are read, so the seeded ring exists whatever the
     * attributes say; each attribute falls back to the field's current value.
     */
    public WaveView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initState();
        TypedArray a = context.obtainStyledAttributes(attr, com.peltenia.video.R.styleable.DiffuseView,
                defStyleAttr, 0);
        color = a.getColor(0, color);
        diffuseWidth = a.getInt(4, diffuseWidth);
        maxWidth = a.getInt(1, maxWidth);
        diffuseSpeed = a.getInt(3, diffuseSpeed);
        repeatCount = a.getInt(2, repeatCount);
        a.recycle();

    }

    private void initState() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Seeds one ring at radius 0 so that radii.get(size - 1) in onDraw always has an element.
        alphas.add(255);
        radii.add(0);
        waveCount++;
        cornerRadii = new float[]{100.0f,100.0f,100.0f,100.0f,100.0f,100.0f,100.0f,100.0f};

    }

    /** start anim */
    public void start(){
        running = true;
        invalidate();
    }

    /** stop anim */
    public void stop(){
        running = false;
        // Resets to the single ring and count of 1 that initState leaves, so a later start begins
        // again from a fresh ring.
        radii.clear();
        alphas.clear();
        alphas.add(255);
        radii.add(0);
        waveCount = 1;
        invalidate();
    }

    /**
     * Skipping invalidation without window focus pauses the draw loop in onDraw;
     * onWindowFocusChanged restarts it.
     */
    @Override
    public void invalidate() {
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        //圆角矩形矩形
        if(clipPath == null) {
            // Built once from the size at the first draw and reused after that.
            clipPath = new Path();
            RectF rectF = new RectF(0,0,getWidth(),getHeight());
            clipPath.addRoundRect(rectF,cornerRadii, Path.Direction.CW);
        }
        //裁剪画布
        canvas.clipPath(clipPath);

        paint.setColor(color);

        // For example, a 400 × 300 view gives 400 / 2 + 20 = 220; with diffuseWidth 3 the restart
        // threshold is then 220 / 3 = 73.
        if(maxWidth == 0){
            //根据宽高中的较大值设置最大水波宽度
            maxWidth = Math.max(getMeasuredWidth(),getMeasuredHeight()) / 2 + 20;
        }


        // Draws each ring at the centre and then grows its stored radius; all rings use the same
        // paint colour.
        for(int i = 0; i < alphas.size(); i++) {
            Integer alpha = alphas.get(i);
            Integer radius = radii.get(i);
            canvas.drawCircle(getMeasuredWidth() >> 1, getMeasuredHeight() >> 1, radius, paint);
            //increase radii
            radii.set(i, radius + diffuseSpeed);
        }

        // With speed 5 and threshold 73, the newest ring reaches 75 after 15 frames, so a new ring
        // at 0 is appended.
        if(radii.get(radii.size() - 1) >= maxWidth / diffuseWidth) {//新建水波
            alphas.add(255);
            radii.add(0);
            waveCount++;
        }
        //计算重复次数
        if(repeatCount > 0 && waveCount > repeatCount) {
            //结束动画
            stop();
        } else {
            // Drops the oldest ring whenever two exist, so after each frame only the newest
            // remains: the 75 px ring gives way to the new one at 0.
            if(radii.size() >= 2) {
                radii.remove(0);
                alphas.remove(0);
            }
            // The loop continues only while running; stop clears the flag so the following frame
            // doesn't reschedule.
            if(running) {
                invalidate();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining focus resumes the loop, because invalidate calls made without focus were
        // dropped.
        if(hasWindowFocus) {
            invalidate();
        }
    }

    /**
     *
     * @param color The color for the diffuse ring.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setDiffuseSpeed(int diffuseSpeed) {
        this.diffuseSpeed = diffuseSpeed;
    }

    public void setDiffuseWidth(int diffuseWidth) {
        this.diffuseWidth = diffuseWidth;
    }

    public void setMaxWidth(int maxWidth) {
        // Setting 0 makes onDraw recompute the value from the view size.
        this.maxWidth = maxWidth;
    }

    /**
     *
     * @param repeatCount number of waves; zero or negative repeats forever.
     */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
}
