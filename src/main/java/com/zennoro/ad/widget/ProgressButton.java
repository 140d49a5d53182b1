/*
 * A download button made of a horizontal ProgressBar (0 to 100) stacked under a transparent Button
 * inside a FrameLayout. Clicks flip isDownloading, refresh the view and tell the listener the new
 * state. Callers drive it through setProgress, startDownload, stopDownload, stopAndReset and
 * downloadComplete. updateProgressUI derives bar visibility, text and background from the two
 * fields progress and isDownloading. Most public methods set the fields at once and post the UI
 * refresh, so they can be called off the main thread. startDownload refreshes directly and must
 * run on the main thread.
 */
package com.zennoro.ad.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressButton extends FrameLayout {
    private ProgressBar progressBar;
    private Button button;
    private OnProgressButtonClickListener listener;
    /**
     * Volatile because worker threads write these fields before posting the refresh that reads
     * them on the main thread.
     */
    private volatile boolean isDownloading = false;
    private volatile int progress = 0;

    // 定义颜色常量
    private final int startColor = Color.parseColor("#0C89FF");
    private final int pausedBgColor = Color.parseColor("#9ED0FF");
    private final int progressColor = Color.parseColor("#0C89FF");

    // 圆角半径
    private final int cornerRadius = dpToPx(20);

    public ProgressButton(Context context) {
        super(context);
        init();
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int dpToPx(int dp) {
        // The cast truncates: 3 dp at density 1.5 is 4.5, which becomes 4 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private void init() {

        // 初始化进度条
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        LayoutParams progressBarParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        progressBar.setLayoutParams(progressBarParams);
        
        // 设置进度条样式
        setupProgressBarStyle();
        
        progressBar.setIndeterminate(false);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        // Hidden until there is progress or a download starts. INVISIBLE keeps its layout space.
        progressBar.setVisibility(View.INVISIBLE);

        // 初始化按钮
        button = new Button(getContext());
        LayoutParams buttonParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        button.setLayoutParams(buttonParams);
        button.setText("开始下载");
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(Color.WHITE);
        // State flips and the view refreshes before the listener runs, so the listener gets the
        // new state: true means downloading has just started or resumed.
        button.setOnClickListener(v -> {
            isDownloading = !isDownloading;
            updateProgressUI();
            if (listener != null) {
                listener.onClick(isDownloading);
            }
        });

        // 设置初始背景
        setInitialBackground();

        // 添加视图
        addView(progressBar);
        // Added after the bar, so the button draws on top and receives the touches.
        addView(button);
    }

    private void setInitialBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(cornerRadius);
        background.setColor(startColor);
        setBackground(background);
    }

    private void setupProgressBarStyle() {
        // 创建背景drawable
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(cornerRadius);
        background.setColor(pausedBgColor);

        // 创建进度drawable
        GradientDrawable progressDrawable = new GradientDrawable();
        progressDrawable.setShape(GradientDrawable.RECTANGLE);
        progressDrawable.setCornerRadius(cornerRadius);
        progressDrawable.setColor(progressColor);

        // 创建裁剪的进度drawable
        ClipDrawable clipProgress = new ClipDrawable(
                progressDrawable,
                Gravity.START,
                ClipDrawable.HORIZONTAL
        );
        // ProgressBar later sets this layer's level from the progress: 40 of 100 gives level 4000,
        // clipping the fill to the left 40%.
        clipProgress.setLevel(10000); // 设置为最大值

        // 使用圆角背景
        LayerDrawable progressDrawableLayer = new LayerDrawable(
                new Drawable[]{background, clipProgress}
        );
        // These ids let ProgressBar find the track layer and the layer whose level follows
        // progress.
        progressDrawableLayer.setId(0, android.R.id.background);
        progressDrawableLayer.setId(1, android.R.id.progress);

        // 设置进度条样式
        progressBar.setProgressDrawable(progressDrawableLayer);
        progressBar.setProgress(0);
    }

    private void updateProgressUI() {
        progressBar.setProgress(progress);

        if (isDownloading) {
            progressBar.setVisibility(View.VISIBLE);
            // Removes the rounded solid background so only the bar's track and fill show behind
            // the text.
            setBackgroundColor(Color.TRANSPARENT);
            button.setText(progress >= 100 ? "下载完成" : "正在下载");
        } else {
            // Paused cases: 0 returns to the start look; 100 shows the finished text; anything
            // between, such as 45, shows the resume text with the bar visible.
            if (progress <= 0) {
                progressBar.setVisibility(View.INVISIBLE);
                button.setText("开始下载");
                setInitialBackground();
            } else if (progress >= 100) {
                progressBar.setVisibility(View.VISIBLE);
                button.setText("下载完成");
            } else {
                progressBar.setVisibility(View.VISIBLE);
                button.setText("继续下载");
            }
        }
    }

    public void downloadComplete(){
        // Fields change at once, and the refresh is posted so this can be called from any thread.
        isDownloading = false;
        progress = 100;
        this.post(() -> {
            // 更新UI
            updateProgressUI();
        });
    }

    public void setOnProgressButtonClickListener(OnProgressButtonClickListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        Log.i("111111111222", "当前进度2："+progress);
        // Off the main thread the call reposts itself with the same argument, so the clamp and
        // refresh always run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 不在主线程，通过handler发送到主线程执行
            this.post(() -> setProgress(progress));
            return;
        }
        // Clamps to 0..100: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, 100));
        this.progressBar.setProgress(this.progress);
        updateProgressUI();
        // Tests the unclamped argument, so 130 also completes. Completion clears isDownloading and
        // posts another refresh that shows the finished text.
        if(progress >= 100) {
            downloadComplete();
        }
    }

    public void startDownload() {
        // Refreshes directly instead of posting, so this must be called on the main thread.
        this.isDownloading = true;
        updateProgressUI();
    }

    public void stopAndReset() {
        this.isDownloading = false;
        // Progress goes back to 0, so the posted refresh restores the start text, hides the bar
        // and redraws the initial background.
        this.progress = 0;
        this.post(() -> {
            // 更新UI
            updateProgressUI();
        });
    }

    public void stopDownload() {
        // Keeps the current progress, so the refresh shows the resume or finished text.
        this.isDownloading = false;
        this.post(() -> {
            // 更新UI
            updateProgressUI();
        });
    }

    public void updateButtonText(String text) {
        // The text lasts only until the next updateProgressUI, which overwrites it.
        button.post(() -> button.setText(text));
    }

    public interface OnProgressButtonClickListener {
        /**
         * isStart is the state after the click has toggled it.
         */
        void onClick(boolean isStart);
    }
}
