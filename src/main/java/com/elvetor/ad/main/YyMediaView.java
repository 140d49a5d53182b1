/*
 * Frame layout that calls an optional ICallback's onResume when the view is attached to a window,
 * when a temporary detach ends, and when its window gains focus. The detach hooks only call
 * through to the superclass. Because these events can overlap, onResume may arrive more than once
 * for one appearance of the view.
 */
package com.elvetor.ad.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elvetor.ad.utils.XLog;

public class YyMediaView extends FrameLayout {

    private static final String TAG = "YyMediaView";

    public YyMediaView(Context context) {
        super(context);
    }

    public YyMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YyMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null until setICallback is called; every hook checks for null, so events before then are
     * dropped.
     */
    private ICallback mICallback = null;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        XLog.d(TAG,"onAttachedToWindow");
        if (mICallback != null) {
            mICallback.onResume();
        }
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        XLog.d(TAG,"onFinishTemporaryDetach");
        if (mICallback != null) {
            mICallback.onResume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing focus is ignored; only gaining it counts as a resume.
        if (hasWindowFocus) {
            XLog.d(TAG,"onWindowFocusChanged");
            if (mICallback != null) {
                mICallback.onResume();
            }
        }
    }

    public void setICallback(ICallback mICallback) {
        this.mICallback = mICallback;
    }

    public interface ICallback {
        void onResume();
    }
}
