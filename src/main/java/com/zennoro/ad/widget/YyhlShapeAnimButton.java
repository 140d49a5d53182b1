/*
 * Builds a frame-layout button that inflates a fixed layout holding a wave view, a text label and
 * an icon, styles the label from XML attributes, and can run repeating attention animations. The
 * constructor inflates the layout and looks up the children first, so the attribute code can style
 * the label. If both the anim style and anim count attributes are non-zero, it starts animating at
 * once. start() calls stop() first, then either hands the count to the wave view or runs shake()
 * once and re-runs it each second through an Rx countdown whose Disposable sits in
 * mAnimDisposable. stop() and onDestroy() cancel that subscription, stop the wave and clear
 * isPlaying.
 */
package com.zennoro.ad.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.zennoro.android.module.vip.R;
import com.zennoro.ad.utils.YyhlColorUtils;
import com.zennoro.ad.utils.YyhlRxUtils;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class YyhlShapeAnimButton extends ShapeFrameLayout {
    private TextView mTextView;
    private YyhlWaveView mWaveView;
    private ImageView mImageView;
    private String mButtonText;
    private int mButtonTextColor;
    private int mButtonTextSize;
    /**
     * One of the ANIM_STYLE_* values; 0, the attribute default, matches none of them and means no
     * animation at construction.
     */
    private int mAnimStyle;
    private int mAnimCount;
    /**
     * Subscription for the one-second re-shake timer; it is null while no shake loop runs, and
     * stop() disposes it and sets it back to null.
     */
    private Disposable mAnimDisposable;
    /**
     * Set to true by start() and back to false by stop().
     */
    private boolean isPlaying;

    public YyhlShapeAnimButton(Context context) {
        this(context, null);
    }

    public YyhlShapeAnimButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YyhlShapeAnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 填充按钮布局
        initialize(context);
        //属性持有对象获取
        try {
            // Any exception while reading attributes lands in the empty catch below, which skips
            // the remaining attributes and the recycle() call.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.YyhlAnimButton);
            mButtonText = obtainStyledAttributes.getString(R.styleable.YyhlAnimButton_yyhl_button_text);
            // mTextView stays null when the layout has no view with the text id, and then the
            // colour and size attributes are not read.
            if (null != mTextView) {
                if (!TextUtils.isEmpty(mButtonText)) {
                    mTextView.setText(mButtonText);
                }
                mButtonTextColor = obtainStyledAttributes.getColor(R.styleable.YyhlAnimButton_yyhl_button_text_color, getResources().getColor(R.color.color_white));
                mTextView.setTextColor(mButtonTextColor);
                //px是TextView设置字体的单位
                mButtonTextSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.YyhlAnimButton_yyhl_button_text_size, 12);
                // getDimensionPixelSize already returns pixels, so the size is applied as
                // COMPLEX_UNIT_PX, and the fallback of 12 means 12 px rather than 12 sp.
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mButtonTextSize);
            }
            mAnimStyle = obtainStyledAttributes.getInteger(R.styleable.YyhlAnimButton_yyhl_anim_style, 0);
            mAnimCount = obtainStyledAttributes.getInteger(R.styleable.YyhlAnimButton_yyhl_anim_count, 0);
            // Auto-start needs both values; for example, style 2 with count 0 stays idle.
            if (mAnimStyle != 0 && mAnimCount != 0) {
                start(mAnimStyle, mAnimCount);
            }
            obtainStyledAttributes.recycle();
        } catch (Exception exception) {

        }
    }

    /**
     * Must run before the attribute block, because that block writes to mTextView.
     */
    private void initialize(Context context) {
        //将getLayoutId()对应的布局填充到当前控件
        View view = FrameLayout.inflate(getContext(), getLayoutId(), this);
        // 宽度填满父布局，高度包裹内容
        view.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Because inflate() was given this as its root, view is the button itself, so the layout
        // params above are set on the button and the lookups search the inflated children.
        initView(view);

    }

    /**
     * A subclass can override this to inflate a different layout; any of the wave_view, text or
     * icon ids missing from it leaves the matching field null, and the guarded methods then do
     * nothing.
     */
    public int getLayoutId() {
        return R.layout.layout_ad_anim_button;
    }

    /**
     * Returns an empty string rather than null when there is no label.
     */
    public CharSequence getText() {
        if (null != mTextView) {
            return mTextView.getText();
        } else {
            return "";
        }
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void initView(View view) {
        //设置硬件加速
        setLayerType(LAYER_TYPE_HARDWARE, null);
        mWaveView = view.findViewById(R.id.wave_view);
        mTextView = view.findViewById(R.id.text);
        mImageView = view.findViewById(R.id.icon);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Stops the countdown before dropping the children, so no timer keeps calling shake() after
     * the views are removed.
     */
    public void onDestroy() {
        stop();
        removeAllViews();
    }

    public void setButtonTextColor(int color) {
        if (null != mTextView) {
            mTextView.setTextColor(color);
        }
    }

    public void setButtonTextColor(String color) {
        if (null != mTextView) {
            // The accepted colour string formats are those YyhlColorUtils.parseColor handles.
            mTextView.setTextColor(YyhlColorUtils.INSTANCE.parseColor(color));
        }
    }

    public void setLoading(int style) {
        if (null != mImageView) {
            // Style 0 picks the first loading drawable and any other value picks the second.
            mImageView.setImageResource(style == 0 ? R.drawable.ic_reward_video_loading : R.drawable.ic_reward_video_loading2);

            // 创建一个绕中心旋转的动画
            RotateAnimation fallAnimation = new RotateAnimation(
                    0f,
                    360.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );

            // scaleCurrentDuration(1) multiplies by one and setDuration follows it, so each full
            // turn takes 1000 ms at a steady linear speed, repeating until another call clears the
            // icon animation.
            fallAnimation.setRepeatCount(Animation.INFINITE);
            fallAnimation.scaleCurrentDuration(1);
            fallAnimation.setDuration(1000);
            fallAnimation.setInterpolator(new LinearInterpolator());
            mImageView.setVisibility(VISIBLE);
            mImageView.startAnimation(fallAnimation);
        }
    }

    public void setText(int textId) {
        if (null != mTextView) {
            mTextView.setText(textId);
        }
    }

    public void setText(String text) {
        if (null != mTextView) {
            mTextView.setText(text);
        }
    }

    public void setTextColor(int colorId) {
        if (null != mTextView) {
            // The argument goes to setTextColor as a packed colour value.
            mTextView.setTextColor(colorId);
        }
    }

    public void setTextSize(int size) {
        if (null != mTextView) {
            // This size is in dip, unlike the attribute size read in the constructor, which is in
            // pixels.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }

    public void setTextType(int typeface) {
        if (null != mTextView) {
            // typeface is a Typeface style such as Typeface.BOLD, applied to the default font
            // family.
            mTextView.setTypeface(
                    Typeface.defaultFromStyle(typeface));
        }
    }

    /**
     * 震动
     */
    public void shake(int style) {
        // Puts one animation on the whole button for the given style; any other style returns
        // without touching the current animation.
        Animation cycleInterpolator;
        switch (style) {
            case ANIM_STYLE_SCALE:
                this.clearAnimation();
                // Scales around the centre, and CycleInterpolator(4) runs four sine cycles in 2000
                // ms, 500 ms each, so the scale swings between 1.05 and 0.95.
                cycleInterpolator = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f
                        , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                cycleInterpolator.setDuration(2000);
                cycleInterpolator.setRepeatMode(Animation.REVERSE);
                cycleInterpolator.setInterpolator(new CycleInterpolator(4));
                break;
            case ANIM_STYLE_SHAKE:
                this.clearAnimation();
                // Rotates about the centre, and CycleInterpolator(2) over 500 ms swings the button
                // to +10 and -10 degrees twice, 250 ms per cycle.
                cycleInterpolator = new RotateAnimation(0, 10,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

                // 设置动画的持续时间0.5s
                cycleInterpolator.setDuration(500);
                cycleInterpolator.setRepeatMode(Animation.REVERSE);
                //表示正弦曲线比例。1 代表一个周期，0.5代表半个周期
                cycleInterpolator.setInterpolator(new CycleInterpolator(2));
                break;
            default:
                // do nothing
                return;
        }
        this.setAnimation(cycleInterpolator);
    }

    /**
     * 展示激励视频标识
     */
    public void showRewardVideoTag(){
        // Clearing the animation before swapping the image ends the endless spin started by
        // setLoading().
        if (null != mImageView) {
            mImageView.setVisibility(VISIBLE);
            mImageView.clearAnimation();
            mImageView.setImageResource(R.drawable.img_ad_reward_video_play);
        }
    }

    public void start(int animStyle, int count) {
        // Uses a default wave diffuse speed of 4.
        start(animStyle, count, 4);
    }

    public void start(int style, int count, int waveDiffuseSpeed) {
        // Stopping first keeps at most one countdown subscription and one wave run alive, so a
        // second start() replaces the first.
        stop();
        isPlaying = true;
        // Only ANIM_STYLE_WAVE with an inflated wave view uses the wave. Every other case,
        // including WAVE when the wave view is missing, goes to shake(), which ignores unknown
        // styles.
        if (mWaveView != null && style == ANIM_STYLE_WAVE) {
            mWaveView.setVisibility(VISIBLE);
            mWaveView.setDiffuseSpeed(waveDiffuseSpeed);
            mWaveView.start();
            // count is passed on unchanged, so how 0 or negative counts behave is decided by
            // YyhlWaveView.
            mWaveView.setRepeatCount(count);
        } else {
            // The first shake runs at once, and the countdown repeats it each second. For example,
            // count 5 passes 4 to countDown, while count 0 or INFINITE (-1) passes
            // Integer.MAX_VALUE, which at one tick per second lasts about 68 years.
            shake(style);
            // 每秒重复一次动画，count不大于0时一直重复
            mAnimDisposable = YyhlRxUtils.countDown(1, count > 0 ? count - 1 : Integer.MAX_VALUE, TimeUnit.SECONDS)
                    .subscribe(aLong -> {
                        if (aLong != 0) {
                            shake(style);
                        }
                    }, throwable -> LogUtils.e("countDown error"));
        }
    }

    public void startTask(int animStyle, int count) {
        // Same as start(animStyle, count).
        start(animStyle, count);
    }

    /**
     * Calling this twice does no more than stop the wave again, because the disposable is set to
     * null after the first dispose.
     */
    public void stop() {
        if (null != mWaveView) {
            mWaveView.stop();
        }
        if (mAnimDisposable != null) {
            mAnimDisposable.dispose();
            mAnimDisposable = null;
        }
        isPlaying = false;
    }

    /**
     * start() treats this, like any count of 0 or below, as a shake loop with no set end.
     */
    public static final int INFINITE = -1;

    /**
     * Values for the style argument and the yyhl_anim_style attribute.
     */
    public static final int ANIM_STYLE_WAVE = 0x01;
    public static final int ANIM_STYLE_SCALE = 0x02;
    public static final int ANIM_STYLE_SHAKE = 0x03;

}
