/*
 * Shows a full-width loading dialog that plays a PAG animation from the app's assets inside a
 * layout chosen by the caller. The constructor picks the asset path by style. show installs the
 * layout, then loads and plays the animation, and dismiss stops playback before closing the
 * dialog. Both show and dismiss do nothing when the dialog was built with a null activity.
 */
package com.peltenia.video.ui.widget.dialog;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.zalsarel.lxyzs.R;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import strings.StringResolver;

/** pag loading dialog
 */
public class PagLoadingDialog {

    private PAGView pagView;

    private AlertDialog dialog;
    private Activity activity;
    private View contentLayout;
    /**
     * Replaced in the constructor whenever an activity is given; the style argument decides which
     * path is used.
     */
    private String pagPath = StringResolver.resolve("", "");

    private ImageView imageView;


    public PagLoadingDialog(Activity activity, int layoutId, int style) {
        if(activity != null) {
            dialog = new AlertDialog.Builder(activity).create();
            //为了显示圆角 and 调整大小
            Window window = dialog.getWindow();
            if(window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }

            // Style 0 picks one asset; any other value picks the other.
            if(style == 0) {
                pagPath = StringResolver.resolve("", "");
            }else {
                pagPath = StringResolver.resolve("", "");
            }

            dialog.setCanceledOnTouchOutside(false);

            initViews(activity, layoutId);
        }
    }

    private void initViews(Activity activity, int layoutId) {
        this.activity = activity;
        contentLayout = activity.getLayoutInflater().inflate(layoutId, null);

        // Null if the layout has no pag_view; show then skips the animation but still shows the
        // dialog.
        pagView = contentLayout.findViewById(R.id.pag_view);

    }



    public void show() {
        // Refuses to show on a finishing activity or when already showing, so repeated calls don't
        // stack dialogs.
        if(dialog != null && activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.setContentView(contentLayout);
            if(pagView != null) {
                // The file is loaded from assets on every show, so each showing starts from a
                // freshly loaded composition.
                PAGFile pagFile = org.libpag.PAGFile.Load(activity.getAssets(), pagPath);
                pagView.setComposition(pagFile);
                pagView.setRepeatCount(-1);
                pagView.play();
            }
            Window window = dialog.getWindow();
            Display d = window.getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高用
            WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
            p.width = d.getWidth(); // 宽度与屏幕同宽
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
        }
    }

    public void dismiss() {
        if(imageView != null) {
            imageView.clearAnimation();
        }
        // Playback stops before the dialog closes.
        if(pagView != null) {
            pagView.stop();
        }
        if(dialog != null) {
            dialog.dismiss();

        }
    }
}
