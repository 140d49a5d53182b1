/*
 * An invisible, zero-height probe view that is placed inside an ad container and polls whether
 * that container is really on screen, so that it can report one show to its callback. Window
 * attach, temporary-detach and focus callbacks start or stop the polling, and all polling runs as
 * messages on a main-thread Handler. setNeedCheckingShow(true) arms the check. The first poll
 * comes after 200 ms and each retry after 1000 ms, until every ancestor is shown with alpha above
 * 0.8 and more than 30% of the measured area is visible. After a show is reported the need flag is
 * cleared, so the show fires once per arming, and mAtomicBoolean lets attach and detach be
 * forwarded only on a real change of state.
 */
package com.vallaria.ad.ads.adapter.yoyo;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description: 广告自定义渲染View检测
 */
public class NativeEmptyView extends View {
    /**
     * The watched ad view passed to the constructor; every visibility check runs against it and
     * never against this probe itself.
     */
    private final View iAdListener;
    private boolean mIsWindowFocus = true;  //当前window是否有焦点

    /**
     * True means the probe is in the detached state. getAndSet makes the forwarded attach and
     * detach callbacks alternate, so two attaches in a row are reported only once.
     */
    private final AtomicBoolean mAtomicBoolean = new AtomicBoolean(true);

    private EmptyViewCalback mCallback;
    private final Context mContext;

    private boolean mIsNeedCheckingShow;    //等待检测是否真曝光
    private boolean mIsCheckAdShow;         //正在检测是否真曝光
    private long mAttachedTime;             //添加进window的时间
    private boolean mIsDetachedFromWindow;  //是从window上移除view了，还是广告view变为不在显示

    private int DP_40 = 0;  //广告曝光时，广告区域的宽高需要大于40dp
    private final float MIN_SHOW_AREA = 0.3f;  //曝光时，广告内容至少要几成显示出来
    private final String TAG = "NativeEmptyView";
    private final long MIN_SHOW_TIME = 200;  //曝光间隔时间

    private final int MSG_CHECK_AD_SHOW = 1;  //开始检测广告曝光
    private final int MSG_CHECK_DETACHED = 2;  //检测广告真正消失的定时消息

    /**
     * Runs on the main looper so the view queries in isAdShow happen on the UI thread;
     * stopCheckAdShow clears both message types from it at once.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {  //主线程
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHECK_AD_SHOW: {
                    // A message still queued after a detach lands here and only clears the polling
                    // flag, without checking the view.
                    if (mIsCheckAdShow && !mIsDetachedFromWindow) {
                        if (isAdShow(iAdListener)) {
                            stopCheckAdShow();  //停止广告曝光检测
                            // Clearing the need flag makes the show one-shot: later attach or
                            // focus calls reach checkAdShow and return early until
                            // setNeedCheckingShow(true) is called again.
                            mIsNeedCheckingShow = false;
                            if (mCallback != null) {
                                mCallback.onAdShow(iAdListener);
                            }
                        } else {
                            // The ad is not visible yet, so retry after MIN_SHOW_TIME * 5 = 1000
                            // ms; mIsCheckAdShow stays true so that checkAdShow cannot queue a
                            // second chain.
                            mHandler.sendEmptyMessageDelayed(MSG_CHECK_AD_SHOW, MIN_SHOW_TIME * 5);
                        }
                    } else {
                        mIsCheckAdShow = false;
                    }
                    break;
                }
                case MSG_CHECK_DETACHED: {
                    // Keep re-polling every 1000 ms while the ad is shown or AppUtils.isAppForeground() is false.
                    // Otherwise re-arm the show check, but only while this view is still attached.
                    if (isAdShow(iAdListener) || !AppUtils.isAppForeground()) {
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_DETACHED, MIN_SHOW_TIME * 5);
                    } else {
                        if (!mIsDetachedFromWindow) {//当前view在别的window上，检测该广告是否还存在 or 是否还在显示
                            // This sets the need flag and restarts show polling, so the ad can be
                            // reported as shown again.
                            setNeedCheckingShow(true);
                        }
                    }
                    break;
                }
            }
        }
    };

    public NativeEmptyView(Context context, View adView) {
        super(context);
        mContext = context;
        iAdListener = adView;
        // A height of 0 keeps the probe from taking any space in the container it is added to.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0));
    }

    /**
     * The ad counts as shown when it is non-null, every ancestor passes isVisibility, and more
     * than 30% of its area is on screen.
     */
    private boolean isAdShow(View adView) {
        return adView != null && isVisibility(adView) && !isViewCovered(adView);
    }

    /**
     * 判断父布局是否都显示出来
     */
    private boolean isVisibility(View adView) {
        if (adView == null || !adView.isShown()) {
            return false;
        }
        // The alpha check applies to each level; a parent faded to 0.5 makes the ad count as
        // hidden even though isShown() is true.
        boolean isVisibility = adView.getVisibility() == VISIBLE && adView.getAlpha() > 0.8f;
        if (!isVisibility) {
            return false;
        }
        // Recurses up the parent chain. A parent that is not a View (the window root) ends the
        // walk with true.
        ViewParent parent = adView.getParent();
        if (parent != null && parent instanceof View) {
            return isVisibility((View) parent);
        }
        return true;
    }

    private boolean isShowSpaceEnough(View adView) {
        boolean isShowSpaceEnough = false;
        if (adView != null) {
            // dp2px is computed lazily the first time and cached in DP_40.
            if (DP_40 <= 0) {
                DP_40 = ConvertUtils.dp2px(40.0F);
            }
            int width = adView.getWidth();
            int height = adView.getHeight();
            if (width >= DP_40 && height >= DP_40) {
                isShowSpaceEnough = true;
            }
        }
        return isShowSpaceEnough;
    }

    /**
     * 判断广告实际显示的部分是否大于给定阈值
     */
    private boolean isViewCovered(View view) {
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            // getGlobalVisibleRect returns false when no part of the view is on screen, which
            // counts as covered.
            return true;
        }
        long visibleSize = (long) rect.height() * rect.width();
        long adTotalSize = (long) view.getMeasuredHeight() * view.getMeasuredWidth();
        // Longs keep the products from overflowing. Example: measured 1000x500 gives 500000, and
        // the threshold is 500000/100*30 = 150000; a visible rect of 1000x150 equals it and still
        // counts as covered, so strictly more than 30% is needed. A total below 100 px gives a
        // threshold of 0.
        return visibleSize <= (adTotalSize / 100 * 30);
    }

    /**
     * 加入到window中会回调
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recorded for the 50 ms guard in onDetachedFromWindow.
        mAttachedTime = System.currentTimeMillis();
        mIsDetachedFromWindow = false;
        // checkAdShow does nothing unless the need flag is set and no poll is running, so
        // attaching alone never starts polling.
        checkAdShow();
        attachedToWindow();
    }

    private void attachedToWindow() {
        if (mAtomicBoolean.getAndSet(false)) { //之前为true，表示从window上移除了
            if (mCallback != null) {
                mCallback.onAttachedToWindow();
            }
        }
    }

    /**
     * 从 window 中移除的时候回调
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detach within 50 ms of the attach, while the ad is still shown, is ignored, so the
        // probe stays in the attached state and any polling continues.
        if (iAdListener != null && iAdListener.isShown() && Math.abs(mAttachedTime - System.currentTimeMillis()) < 50) {
            //刚添加且广告仍在显示，忽略本次移除
            return;
        }
        // The flag is set before stopping so the handler treats any message that slips through as
        // stale.
        mIsDetachedFromWindow = true;
        stopCheckAdShow();
        detachedFromWindow();
    }

    private void detachedFromWindow() {
        if (!mAtomicBoolean.getAndSet(true)) { //之前为flase，表示添加到了window上
            if (mCallback != null) {
                mCallback.onDetachedFromWindow();
            }
        }
    }

    /**
     * 临时分离结束时回调
     */
    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        // Mirrors onAttachedToWindow but does not refresh mAttachedTime.
        mIsDetachedFromWindow = false;
        checkAdShow();
        attachedToWindow();
    }

    /**
     * 开始临时分离时回调
     */
    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        mIsDetachedFromWindow = true;
        stopCheckAdShow();
        detachedFromWindow();
    }

    /**
     * 窗口焦点获取或丢失时回调
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mIsWindowFocus = hasFocus;
        // Only gaining focus restarts polling; losing focus is recorded and forwarded but does not
        // stop a running check.
        if (hasFocus) {
            checkAdShow();
        }
        if (mCallback != null) {
            mCallback.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Public switch for polling: true starts it if it is idle, and false stops it if it is
     * running. Repeated calls with the same value change nothing.
     */
    public void setNeedCheckingShow(boolean isNeedCheckingShow) {
        mIsNeedCheckingShow = isNeedCheckingShow;
        if (!isNeedCheckingShow && mIsCheckAdShow) {
            stopCheckAdShow();
        } else if (isNeedCheckingShow && !mIsCheckAdShow) {
            checkAdShow();
        }
    }

    /**
     * 检测是否显示
     */
    private void checkAdShow() {
        // This guard keeps at most one polling chain alive.
        if (!mIsNeedCheckingShow || mIsCheckAdShow) {
            return;
        }
        mIsCheckAdShow = true;
        // Any pending show message is dropped before the first check is scheduled after
        // MIN_SHOW_TIME = 200 ms.
        mHandler.removeMessages(MSG_CHECK_AD_SHOW);
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_AD_SHOW, MIN_SHOW_TIME);
    }

    private void stopCheckAdShow() {
        if (mIsCheckAdShow) {
            // This removes every queued message, including MSG_CHECK_DETACHED.
            mHandler.removeCallbacksAndMessages(null);
            mIsCheckAdShow = false;
        }
    }

    public void setCallback(EmptyViewCalback callback) {
        mCallback = callback;
    }

    public void addCallback(EmptyViewCalback callback) {
        mCallback = callback;
    }

    /**
     * onAdShow receives the watched ad view and fires once per arming; the other methods forward
     * window events, with attach and detach already filtered to real changes.
     */
    public interface EmptyViewCalback {

        void onAdShow(View adView);

        void onAttachedToWindow();

        void onDetachedFromWindow();

        void onWindowFocusChanged(boolean hasFocus);
    }
}
