/*
 * Wraps one bid from a bid response as a native ad. Getters expose creative fields and fall back
 * to "" when the bid or its content is null. onAdClicked binds a container: a NativeEmptyView
 * probe reports the show, which sends impression tracking, and a click opens a mini program
 * through the WeChat open SDK and sends click tracking. Tracking URLs get {price}, __posCard__ and
 * __posInCard__ filled in and are fired asynchronously with OkHttp, and the results are only
 * logged. trackMap makes impression, click and win each report at most once per instance, while
 * registered Callbacks are notified on every show or click event.
 */
package com.vallaria.ad.ads.adapter.yoyo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.XLog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallaria.ad.ads.adapter.yoyo.bean.BidResponseBean;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description: 运营代码自动竞价广告
 */
public class YyNativeAd implements Serializable {

    public static String TAG = "YyNativeAd";
    private BidResponseBean.BidBaseBean mBidBaseBean = null;
    /**
     * Epoch milliseconds of the last onClick, which sets it even when there is no bid.
     */
    private long clickTime;

    /**
     * Notified in registration order after the internal tracking; addCallback never adds null.
     */
    private List<Callback> mCallbacks = new ArrayList<>();

    public YyNativeAd(BidResponseBean.BidBaseBean bidBaseBean) {
        mBidBaseBean = bidBaseBean;
    }

    private final int TRACK_TYPE_IMP = 1; //曝光上报类型
    private final int TRACK_TYPE_CLICK = 2; //点击上报类型
    private final int TRACK_TYPE_WIN = 3; //竞胜上报类型

    /**
     * Holds the TRACK_TYPE_* values already reported. Nothing is ever removed, so each type goes
     * out at most once for the life of this object.
     */
    private HashSet<Integer> trackMap = new HashSet<>();

    public String getOriginId() {
        return mBidBaseBean != null ? mBidBaseBean.getOriginId() : "";
    }

    /**
     * Every occurrence of each placeholder is replaced. Example: "a?p={price}&c=__posCard__" with
     * price 12 and posCard 3 becomes "a?p=12&c=3". A position of 0 or less leaves its placeholder
     * unchanged, and an empty url gives "".
     */
    private String replaceUrl(String url, int posCard, int posInCard) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (mBidBaseBean != null && url.contains("{price}")) {
            url = url.replace("{price}", String.valueOf(mBidBaseBean.getPrice()));
        }
        if (posCard > 0 && url.contains("__posCard__")) {
            url = url.replace("__posCard__", String.valueOf(posCard));
        }
        if (posInCard > 0 && url.contains("__posInCard__")) {
            url = url.replace("__posInCard__", String.valueOf(posInCard));
        }
        return url;
    }

    /**
     * 上报
     */
    private void track(String url, int posCard, int posInCard) {
        XLog.d(TAG, "track  url = " + url);
        if (TextUtils.isEmpty(url)) {
            XLog.d(TAG, "track url is null");
            return;
        }
        String curUrl = replaceUrl(url, posCard, posInCard);
        // A new client is made for each request. enqueue returns at once, and OkHttp calls back on
        // its own thread, where the result is only logged and failures are not retried.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(curUrl)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XLog.d(TAG, "track onFailure " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    XLog.d(TAG, "track code = " + response.code() + ", message =" + response.message());
                } else {
                    XLog.d(TAG, "track onResponse response is null");
                }
            }
        });
    }

    private void trackClick(int posCard, int posInCard) {
        if (trackMap.contains(TRACK_TYPE_CLICK)) {
            XLog.d(TAG, "trackClick 已经上报过");
            return;
        }
        if (mBidBaseBean != null) {
            // The click is marked as reported before any URL is sent, so an empty clk list or a
            // failed request still uses up the click report. A null bid is not marked, so a later
            // call tries again.
            trackMap.add(TRACK_TYPE_CLICK);
            BidResponseBean.TrackBean trackBean = mBidBaseBean.getTrack();
            if (trackBean != null) {
                ArrayList<String> clk = trackBean.getClk();
                if (clk != null && clk.size() > 0) {
                    for (String s : clk) {
                        track(s, posCard, posInCard);
                    }
                }
            }
        } else {
            XLog.d(TAG, "trackClick mBidBaseBean is null");
        }
    }

    private void trackImp(int posCard, int posInCard) {
        if (trackMap.contains(TRACK_TYPE_IMP)) {
            XLog.d(TAG, "trackImp 已经上报过");
            return;
        }
        if (mBidBaseBean != null) {
            // Same rule as for clicks: the impression is marked before sending, and a null bid
            // leaves it unmarked.
            trackMap.add(TRACK_TYPE_IMP);
            BidResponseBean.TrackBean trackBean = mBidBaseBean.getTrack();
            if (trackBean != null) {
                ArrayList<String> imp = trackBean.getImp();
                if (imp != null && imp.size() > 0) {
                    for (String s : imp) {
                        track(s, posCard, posInCard);
                    }
                }
            }
        } else {
            XLog.d(TAG, "trackImp mBidBaseBean is null");
        }
    }

    private void trackWin(int posCard, int posInCard) {
        if (trackMap.contains(TRACK_TYPE_WIN)) {
            XLog.d(TAG, "trackWin 已经上报过");
            return;
        }
        // Unlike click and impression, win is marked before the null check, so a null bid also
        // uses up the win report.
        trackMap.add(TRACK_TYPE_WIN);
        if (mBidBaseBean != null) {
            BidResponseBean.TrackBean trackBean = mBidBaseBean.getTrack();
            if (trackBean != null) {
                String winUrl = trackBean.getWinUrl();
                if (!TextUtils.isEmpty(winUrl)) {
                    track(winUrl, posCard, posInCard);
                }
            }
        } else {
            XLog.d(TAG, "trackWin mBidBaseBean is null");
        }
    }

    /**
     * Adds the probe as a child first and only then arms it: if the container is already attached,
     * the attach callback runs while the need flag is still false and returns early, and
     * setNeedCheckingShow(true) then starts the poll. Each call adds another probe and replaces
     * the container's click listener. A null container does nothing.
     */
    public void onAdClicked(ViewGroup container, final int posCard, final int posInCard) {
        if (container != null) {
            NativeEmptyView nativeEmptyViewWXMP = new NativeEmptyView(AdSdkManager.application, container);
            nativeEmptyViewWXMP.setCallback(new NativeEmptyView.EmptyViewCalback() {
                @Override
                public void onAdShow(View adView) {
                    // The impression is tracked first and deduped; the listeners below are
                    // notified each time a probe reports a show.
                    callAdShow(posCard, posInCard);
                    if (mCallbacks != null && mCallbacks.size() > 0) {
                        for (Callback cb : mCallbacks) {
                            if (cb != null) {
                                cb.onAdShow();
                            }
                        }
                    }
                }

                @Override
                public void onAttachedToWindow() {

                }

                @Override
                public void onDetachedFromWindow() {

                }

                @Override
                public void onWindowFocusChanged(boolean hasFocus) {

                }
            });
            container.addView(nativeEmptyViewWXMP);
            nativeEmptyViewWXMP.setNeedCheckingShow(true);
            //点击区域设置
            container.setOnClickListener(view -> {
                // Each click opens the mini program and notifies every listener, while click
                // tracking is sent only on the first click.
                callAdClick(posCard, posInCard);
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    for (Callback cb : mCallbacks) {
                        if (cb != null) {
                            cb.onAdClick();
                        }
                    }
                }
            });
        }
    }

    public void addCallback(Callback callback) {
        if (callback != null) {
            mCallbacks.add(callback);
        }
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    /**
     * 手动点击
     */
    public void callAdClick(int posCard, int posInCard) {
        // onClick runs first, so click tracking is still sent when the mini program cannot be
        // opened, for example when there is no app id.
        onClick();
        trackClick(posCard, posInCard);
    }

    /**
     * Needs a non-empty app id from YyAdManager. The mini program ID, path and extData are all
     * taken from the bid, and any Throwable from the SDK is caught and logged, so a click never
     * throws.
     */
    public void onClick() {
        clickTime = System.currentTimeMillis();
        if (mBidBaseBean != null) {
            try {
                String wxAppId = YyAdManager.getWxAppId();
                if (TextUtils.isEmpty(wxAppId)) {
                    XLog.e(TAG, "wxAppId is null");
                    return;
                }
                IWXAPI wxapi = WXAPIFactory.createWXAPI(AdSdkManager.application, wxAppId);
                WXLaunchMiniProgram.Req wxMiniProgramReq = new WXLaunchMiniProgram.Req();
                wxMiniProgramReq.userName = mBidBaseBean.getOriginId(); // 填小程序原始id
                wxMiniProgramReq.path = mBidBaseBean.getPath(); //拉起小程序页面的路径
                wxMiniProgramReq.miniprogramType = 0;
                wxMiniProgramReq.extData = mBidBaseBean.getExtData();
                wxapi.sendReq(wxMiniProgramReq);
                XLog.e(TAG, "jumpWx");
            } catch (Throwable throwable) {
                XLog.e(TAG, "jumpWx Exception " + throwable);
            }
        }
    }

    public void callAdShow(int posCard, int posInCard) {
        // Deduped through trackMap, so repeated shows send the impression URLs only once.
        trackImp(posCard, posInCard);
    }

    public int getSource() {
        return 6;
    }

    public String getSourceName() {
        // The name is looked up from the fixed source number returned by getSource.
        return AdSdkManager.getAdSourceName(getSource());
    }

    public String getTitle() {
        return mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null ? mBidBaseBean.getBidAdContent().getTitle() : "";
    }

    public String getAdPlaceId() {
        return mBidBaseBean != null ? mBidBaseBean.getTagId() : "";
    }

    public String getDescription() {
        return mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null ? mBidBaseBean.getBidAdContent().getDescription() : "";
    }

    public String getEcpm() {
        return mBidBaseBean != null ? String.valueOf(mBidBaseBean.getPrice()) : "";
    }

    public String getAppName() {
        return mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null ? mBidBaseBean.getBidAdContent().getAppName() : "";
    }

    public String getAppIcon() {
        return mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null ? mBidBaseBean.getBidAdContent().getAppIcon() : "";
    }

    public String getButtonText() {
        return mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null ? mBidBaseBean.getBidAdContent().getActionText() : "";
    }

    public String getIconUrl() {
        return mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null ? mBidBaseBean.getBidAdContent().getIcon() : "";
    }

    /**
     * Fallback order: the single image, then the first entry of the image list, then the icon URL.
     * Example: an empty image with the list ["x","y"] returns "x". A null bid or content returns
     * "".
     */
    public String getImgUrl1() {
        String image = "";
        if (mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null) {
            image = mBidBaseBean.getBidAdContent().getImage();
            if (!TextUtils.isEmpty(image)) {
                return image;
            }
            if (mBidBaseBean.getBidAdContent().getImgUrlList() != null && mBidBaseBean.getBidAdContent().getImgUrlList().size() >= 1) {
                image = mBidBaseBean.getBidAdContent().getImgUrlList().get(0);
            } else {
                image = getIconUrl();
            }
        }
        return image;
    }

    public String getImgUrl2() {
        // Returns index 1 only when the list has at least two entries, and "" otherwise;
        // getImgUrl3 does the same with index 2.
        if (mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null) {
            if (mBidBaseBean.getBidAdContent().getImgUrlList() != null && mBidBaseBean.getBidAdContent().getImgUrlList().size() >= 2) {
                return mBidBaseBean.getBidAdContent().getImgUrlList().get(1);
            }
        }
        return "";
    }

    public String getImgUrl3() {
        if (mBidBaseBean != null && mBidBaseBean.getBidAdContent() != null) {
            if (mBidBaseBean.getBidAdContent().getImgUrlList() != null && mBidBaseBean.getBidAdContent().getImgUrlList().size() >= 3) {
                return mBidBaseBean.getBidAdContent().getImgUrlList().get(2);
            }
        }
        return "";
    }

    public interface Callback {
        void onAdClick();

        void onAdShow();
    }
}
