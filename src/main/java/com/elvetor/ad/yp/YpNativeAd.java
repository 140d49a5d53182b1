/*
 * Adapts one NativeAd2 to the YyAd interface. The text and image getters read directly from the
 * wrapped ad, and exposure reports an impression. The touch listeners installed by onAdClicked
 * turn each down/up pair into a click report. A click or a show is sent first to NativeAd2 and
 * then to the IAdClick given at construction. After release, the getters return null and clicks
 * and exposures are no longer forwarded.
 */
package com.elvetor.ad.yp;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.main.IAdClick;
import com.elvetor.ad.main.YyAd;
import com.elvetor.yyplat.bean.TrackBean;

import app.nativead.NativeAd2;

import app.network.LogUtil2;

public class YpNativeAd extends YyAd {

    private NativeAd2 nativeAd;
    private IAdClick clickListener;
    YpNativeAd(NativeAd2 ad, String mAdPlaceId, IAdClick clickListener) {
        super();
        this.nativeAd = ad;
        this.clickListener = clickListener;
        // Marks the ad as self-rendered, and isNativeExpress returns this field.
        isNativeExpress = false;
        setAdPlaceId(mAdPlaceId);
    }

    @Override
    public int getSource() {
        return 6;
    }

    @Override
    public String getSdkVersion() {
        return "1.1";
    }

    @Override
    public boolean isNativeExpress() {
        return isNativeExpress;
    }

    @Override
    public String getSourceName() {
        // Looks up the display name for the fixed source number through AdSdkManager.
        return AdSdkManager.getAdSourceName(getSource());
    }

    @Override
    public boolean isValid() {
        // Returns true in every state, including after release.
        return true;
    }

    @Override
    public String getTitle() {
        return null == nativeAd ? null : nativeAd.getTitle();
    }

    @Override
    public String getDescription() {
        return null == nativeAd ? null : nativeAd.getSubTitle();
    }

    @Override
    public String getIconUrl() {
        return null == nativeAd ? null : nativeAd.getIconUrl();
    }

    @Override
    public String getImgUrl1() {
        // The three image getters check the list size before indexing. For a list of two images,
        // getImgUrl1 and getImgUrl2 return URLs and getImgUrl3 returns null, because 2 <= 2. A
        // null ad or a null list also gives null.
        return null == nativeAd || nativeAd.getImgList() == null || nativeAd.getImgList().isEmpty() ? null : nativeAd.getImgList().get(0).getUrl();
    }

    @Override
    public String getImgUrl2() {
        return null == nativeAd || nativeAd.getImgList() == null || nativeAd.getImgList().size() <= 1 ? null : nativeAd.getImgList().get(1).getUrl();
    }

    @Override
    public String getImgUrl3() {
        return null == nativeAd || nativeAd.getImgList() == null || nativeAd.getImgList().size() <= 2 ? null : nativeAd.getImgList().get(2).getUrl();
    }

    @Override
    public String getBrandName() {
        return "网盟";
    }

    @Override
    public int getModel() {
        return 2;
    }

    @Override
    public boolean show(Activity mActivity) {
        // native请求的广告对象，不用特殊实现
        return false;
    }

    @Override
    public void release() {
        // Clearing both references makes reportClick and exposure skip their SDK calls and
        // callbacks from then on.
        if (null != nativeAd) {
            nativeAd = null;
        }

        if (null != clickListener) {
            clickListener = null;
        }
    }

    /**
     * Raw screen coordinates and wall-clock times of the last touch down and up. Both touch
     * handlers write them, so a DOWN on any wired view is paired with the next UP on any of them.
     */
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public long downTime;
    public long upTime;
    @Override
    public void onAdClicked(ViewGroup dropView, View... view) {
        // 定义触摸监听器
        if (null != dropView) {
            // The container and each listed child get their own touch listener. Because the
            // handlers return true, they consume the touch stream, so the view's own onTouchEvent
            // and any OnClickListener on it do not run for touches.
            dropView.setOnTouchListener((view1, event) -> onGroupTouch(dropView, view1, event));
        }

        // view is a varargs array, so a call with no children installs only the container
        // listener.
        for (View v : view) {
            v.setOnTouchListener((view1, event) -> onViewTouch(dropView, view1, event));
        }

    }

    /**
     * Stores the down position and time, and on ACTION_UP reports a click using the stored down
     * values. Other actions such as MOVE or CANCEL are ignored but still consumed. Example: a down
     * at (100,200) followed by an up at (104,203) sends those four numbers plus both timestamps.
     */
    private boolean onGroupTouch(ViewGroup dropView, View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                LogUtil2.error("ACTION_DOWN =1= downX = " + downX + ", downY = " + downY);
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                upX = (int) event.getRawX();
                upY = (int) event.getRawY();
                LogUtil2.error("ACTION_UP =1= upX = " + upX + ", upY = " + upY);
                reportClick(dropView, downX, downY, upX, upY, downTime, upTime);
                break;
        }
        return true;
    }

    /**
     * Same as onGroupTouch apart from the log text. The click is reported against dropView, which
     * may be null, and not against the touched child.
     */
    private boolean onViewTouch(ViewGroup dropView, View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                LogUtil2.error("ACTION_DOWN =2= downX = " + downX + ", downY = " + downY);
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                upX = (int) event.getRawX();
                upY = (int) event.getRawY();
                LogUtil2.error("ACTION_UP =2= upX = " + upX + ", upY = " + upY);
                reportClick(dropView, downX, downY, upX, upY, downTime, upTime);
                break;
        }
        return true;
    }

    /**
     * Packs the gesture into a TrackBean for NativeAd2.onClick and then notifies the IAdClick.
     * Each step is skipped on its own when its reference has been released.
     */
    private void reportClick(View view, int downX, int downY, int upX, int upY, long downTime, long upTime) {
        if (nativeAd != null) {
            TrackBean trackBean = new TrackBean();
            trackBean.setDownX(downX);
            trackBean.setDownY(downY);
            trackBean.setUpX(upX);
            trackBean.setUpY(upY);
            trackBean.setDownTime(downTime);
            trackBean.setUpTime(upTime);
            nativeAd.onClick(view, trackBean);
        }
        if (clickListener != null) {
            clickListener.onAdClick(view);
        }
    }

    @Override
    public void exposure(View view) {
        // Nothing is reported for a null view or after release. Otherwise the impression goes to
        // the SDK before onAdShow reaches the listener, and every call reports again.
        if (null == nativeAd || view == null) {
            return;
        }
        nativeAd.reportImpression(view);
        if (null != clickListener) {
            clickListener.onAdShow();
        }
    }
}
