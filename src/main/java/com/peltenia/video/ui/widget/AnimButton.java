/*
 * A button layout combining a text label, an icon and a WaveView that can loop an attention
 * animation. The constructor reads styleable attributes by index and starts looping when both the
 * animation type and repeat count are nonzero. In beginAnimation, type 1 runs the WaveView
 * diffusion. Other types apply a scale (2) or rotate (3) animation at once and re-apply it on each
 * nonzero tick of a 3-second TimerUtils countdown. stopAnimation ends the wave and disposes the
 * timer, and beginAnimation calls it first so only one timer subscription is held at a time.
 */
package com.peltenia.video.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsarel.lxyzs.R;
import com.peltenia.video.utils.TimerUtils;

import strings.StringResolver;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AnimButton extends BaseFrameLayout {

    private WaveView waveView;
    private TextView textView;
    private ImageView iconView;
    private String text;
    private int textColor;
    private int textSize;
    private int animType;
    private int repeatCount;
    private boolean animating;
    /**
     * Held so stopAnimation can cancel the countdown; it is null whenever no timer subscription is
     * active.
     */
    private Disposable timerDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_anim_button;
    }

    @Override
    protected void a(View rootView) {
        // A hardware layer lets the repeated scale and rotate animations redraw from a cached
        // layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        waveView = rootView.findViewById(R.id.wave_view);
        textView = rootView.findViewById(R.id.text);
        iconView = rootView.findViewById(R.id.icon);

    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(String text) {
        if (textView != null)
            textView.setText(text);
    }

    public void setText(int resId) {
        if (textView != null)
            textView.setText(resId);
    }

    public void setTextColor(int color) {
        if (textView != null)
            textView.setTextColor(color);
    }

    public AnimButton(Context context) {
        this(context, null);
    }

    public AnimButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        try {
            // Attributes are read by index: 0 repeat count, 1 animation type, 2 text, 3 text
            // color, 4 text size. Any exception is swallowed, leaving the defaults.
            TypedArray array = context.obtainStyledAttributes(attrs, com.peltenia.video.R.styleable.AnimButton);
            text = array.getString(2);
            // Color and size are applied only when the text attribute is non-empty and textView is
            // already bound. Color defaults to white and size to 12 px.
            if (!TextUtils.isEmpty(text) && textView != null) {
                textView.setText(text);
                textColor = array.getColor(3, getResources().getColor(R.color.white));
                textView.setTextColor(textColor);
                textSize = array.getDimensionPixelSize(4, 12);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            animType = array.getInteger(1, 0);
            repeatCount = array.getInteger(0, 0);
            if (animType != 0 && repeatCount != 0) {
                startLooping(animType, repeatCount);
            }
            array.recycle();
        } catch (Exception e) {
        }
    }

    public void startLooping(int anim, int look) {
        // Passes a fixed 6 as the third argument, which only the wave branch uses, as its diffuse
        // speed.
        beginAnimation(anim, look, 6);
    }

    public void beginAnimation(int animType, int look, int params) {
        stopAnimation();
        animating = true;
        if (waveView != null && animType == 1) {
            waveView.setVisibility(VISIBLE);
            waveView.setDiffuseSpeed(params);
            waveView.start();
            waveView.setRepeatCount(look);
        } else {
            // The animation is applied once here before the timer exists, which is why the timer's
            // count is reduced by one.
            applyAnimation(animType);
            AnimButton ab = this;
            // The count is look - 1, so 5 becomes 4. Zero or a negative look passes
            // Integer.MAX_VALUE, which keeps the loop running until stopAnimation.
            timerDisposable = TimerUtils.countdown(3L, look > 0 ? (look - 1) : Integer.MAX_VALUE, TimeUnit.SECONDS).subscribe(aLong -> {
                ab.onTimerTick(animType, aLong);
            }, e -> {
                onTimerError(e);
            });
        }
    }

    public void stopAnimation() {
        if (waveView != null)
            waveView.stop();
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        animating = false;
    }

    public void applyAnimation(int animType) {
        // Each branch clears the previous animation and attaches the new one with setAnimation.
        // Scale grows to 105% about the center with 4 cycles in 2000 ms, and rotate swings to 10
        // degrees with 2 cycles in 500 ms. Any other type applies nothing.
        if (animType == 2) {
            clearAnimation();
            ScaleAnimation animation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(2000);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setInterpolator(new CycleInterpolator(4.0f));
            setAnimation(animation);
        } else if (animType == 3) {
            clearAnimation();
            RotateAnimation animation = new RotateAnimation(0, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setInterpolator(new CycleInterpolator(2.0f));
            setAnimation(animation);

        }
    }

    public void setLoading(int image) {
        if (iconView != null) {
            // An image value of 0 picks the first loading icon and any other value picks the
            // second. The icon spins a full turn each 1000 ms at constant speed, indefinitely.
            iconView.setImageResource(image == 0 ? R.mipmap.ic_reward_video_loading : R.mipmap.ic_reward_video_loading2);
            RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setRepeatCount(Animation.INFINITE);
            rotateAnim.scaleCurrentDuration(1);
            rotateAnim.setDuration(1000);
            rotateAnim.setInterpolator(new LinearInterpolator());
            iconView.setVisibility(View.VISIBLE);
            iconView.startAnimation(rotateAnim);
        }
    }

    private void onTimerTick(int animType, Long aLong) throws Exception {
        // Ticks carrying 0 are skipped, so the first re-application waits for a nonzero tick.
        if (aLong != 0) {
            applyAnimation(animType);
        }
    }

    private static void onTimerError(Throwable e) throws Exception {
        com.blankj.utilcode.util.LogUtils.e(StringResolver.resolve("", ""));
    }
}
