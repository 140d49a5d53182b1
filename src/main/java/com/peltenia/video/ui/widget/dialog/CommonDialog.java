/*
 * Wraps an AlertDialog whose content is a layout chosen by the caller, and looks up the title,
 * content, OK and cancel views by fixed ids. The setters chain, and each does nothing when its
 * view is missing from the layout, so the class works with layouts that carry only some of those
 * ids. show installs the layout, stretches the window to screen width and starts the OK button
 * animation; dismiss closes the dialog and stops that animation. Back-key handling is opt-in: call
 * enableBackInterception together with setBackListener.
 */
package com.peltenia.video.ui.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;
import com.peltenia.video.app.util.ButtonAnimUtil;

/** 常规提示
 */
public class CommonDialog {

    /**
     * Null when the constructor got a null activity; every view field then stays null too, and
     * show, dismiss and the view setters do nothing.
     */
    AlertDialog dialog;
    TextView titleView;
    TextView subtitleView;
    TextView contentView;
    TextView cancelButton;
    ShapeTextView okButton;
    Activity activity;
    View contentLayout;
    ShapeTextView topBackground;
    private View horizontalLine;
    private View verticalLine;

    private OnBackPressedCallback2 backListener;

    public CommonDialog(Activity activity, int layoutId) {
        if(activity != null) {
            dialog = new AlertDialog.Builder(activity).create();
            //为了显示圆角 and 调整大小
            Window window = dialog.getWindow();
            if(window != null) {
                // A transparent window background lets the layout's own rounded shape show instead
                // of the dialog's default frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            // Touches outside don't close the dialog; the back key still cancels it unless
            // interception is enabled.
            dialog.setCanceledOnTouchOutside(false);
            initViews(activity, layoutId);
        }
    }

    private void initViews(Activity activity, int layoutId) {
        this.activity = activity;
        // Inflated with no parent so show can hand it to setContentView later.
        contentLayout = activity.getLayoutInflater().inflate(layoutId, null);
        titleView = contentLayout.findViewById(R.id.tv_title);
        subtitleView = contentLayout.findViewById(R.id.tv_subtitle);
        contentView = contentLayout.findViewById(R.id.tv_content);
        cancelButton = contentLayout.findViewById(R.id.btn_cancel);
        okButton = contentLayout.findViewById(R.id.btn_ok);
        horizontalLine = contentLayout.findViewById(R.id.middle_horizontal_line);
        verticalLine = contentLayout.findViewById(R.id.middle_vertical_line);
        topBackground = contentLayout.findViewById(R.id.sl_top_bg);
    }

    public CommonDialog setTitle(int resId) {
        if(titleView != null) {
            titleView.setText(resId);
        }
        return this;
    }

    public CommonDialog setCancelText(int resId) {
        if(cancelButton != null) {
            cancelButton.setText(resId);
        }
        return this;
    }

    public CommonDialog setOkText(int resId) {
        if(okButton != null) {
            okButton.setText(resId);
        }
        return this;
    }

    public CommonDialog setContent(CharSequence content) {
        if(contentView != null) {
            // LinkMovementMethod makes clickable spans in the content respond to taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(content);
        }
        return this;
    }

    public void show() {
        // Refuses to show twice, or on a finishing activity whose window can no longer host a
        // dialog.
        if(dialog != null && activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            // Set after show() so the layout replaces the content the AlertDialog builds while it
            // is being shown.
            dialog.setContentView(contentLayout);
            ButtonAnimUtil.INSTANCE.startAnim(okButton);
            Window window = dialog.getWindow();
            Display d = window.getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高用
            WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
            // The window spans the display and its background is transparent, so any side margin
            // has to come from the layout itself.
            p.width = d.getWidth(); // 宽度与屏幕同宽
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
        }
    }

    public void dismiss() {
        if(dialog != null) {
            dialog.dismiss();
        }
        // Stops the animation started in show; this runs even when the dialog is null.
        if (okButton != null){
            ButtonAnimUtil.INSTANCE.stopAnim(okButton);
        }
    }

    public CommonDialog setOkListener(View.OnClickListener l) {
        if(okButton != null) {
            okButton.setOnClickListener(l);
        }
        return this;
    }

    public CommonDialog setCancelListener(View.OnClickListener l) {
        if(cancelButton != null) {
            cancelButton.setOnClickListener(l);
        }
        return this;
    }

    public CommonDialog setBackListener(OnBackPressedCallback2 backListener) {
        // Read only when a back key arrives, so it can be set before or after
        // enableBackInterception; without that call it is never used.
        this.backListener = backListener;
        return this;
    }

    public CommonDialog enableBackInterception() {
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // One press sends a down and an up event; the listener runs on the up.
                            if (backListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                                backListener.onBackPressed();
                            }
                            // Consumes both down and up back events even with no listener, so once
                            // interception is on, back never cancels the dialog.
                            return true;
                        default:
                            // Other keys fall through to the dialog's default handling.
                            return false;
                    }
                }
            });
        }
        return CommonDialog.this;
    }

    public interface OnBackPressedCallback2 {

        void onBackPressed();
    }

}
