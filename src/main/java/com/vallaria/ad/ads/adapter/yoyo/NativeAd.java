/*
 * Wraps one bid from the ad server as a mediation native ad. The constructor copies the creative's
 * text and image fields, and registerView hooks a show-detecting view and click listeners onto the
 * host layout; those hooks drive the show and click callbacks and the tracking reports. Depending
 * on the bid's target type, a click opens a WeChat mini program, a deep link or a landing page.
 * Impression, click and win reports each fire their tracking URLs at most once per ad, recorded in
 * a shared set of reported types. Tracking requests are asynchronous and their outcome is only
 * logged. onDestroy drops the bid, after which clicks and reports only log.
 */
package com.vallaria.ad.ads.adapter.yoyo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.DeepLinkUtils;
import com.elvetor.ad.utils.XLog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallaria.ad.ads.adapter.yoyo.bean.BidResponseBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NativeAd extends MediationCustomNativeAd {
    private BidResponseBean.BidBaseBean mBidBaseBean = null;

    /**
     * The bid must not be null, because its content is read directly. With content, image mode is
     * 4 when there is a non-empty image list or a single image URL, and 2 otherwise; for example,
     * no list and an empty image gives 2. Without content, no fields are set.
     */
    public NativeAd(BidResponseBean.BidBaseBean bidBaseBean) {
        this.mBidBaseBean = bidBaseBean;
        BidResponseBean.BidAdContent bidAdContent = mBidBaseBean.getBidAdContent();
        if (bidAdContent != null) {
            setTitle(bidAdContent.getTitle());
            setDescription(bidAdContent.getDescription());
            setActionText(bidAdContent.getActionText());
            setIconUrl(bidAdContent.getIcon());
            setImageUrl(bidAdContent.getImage());
            setImageList(bidAdContent.getImgUrlList());
            setSource(bidAdContent.getSource());

            if (bidAdContent.getImgUrlList() != null && bidAdContent.getImgUrlList().size() > 0) {
                // 三大块
                setAdImageMode(4);
            } else {
                // 有图片
                if (!TextUtils.isEmpty(bidAdContent.getImage())) {
                    setAdImageMode(4);
                } else {
                    // 无图片
                    setAdImageMode(2);
                }
            }
            setInteractionType(3);
        }
    }


    /**
     * Builds a mini program launch request from the bid's origin id, path and extra data, and
     * sends it through the WeChat open SDK using the stored WeChat app id. Any Throwable, such as
     * a missing SDK class, is caught and logged.
     */
    private void jumpWx() {
        if (mBidBaseBean != null) {
            try {
                String wxAppId = YyAdManager.getWxAppId();
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(AdSdkManager.application, wxAppId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = mBidBaseBean.getOriginId();
                req.path = mBidBaseBean.getPath();
                req.miniprogramType = 0;
                req.extData = mBidBaseBean.getExtData();
                iwxapi.sendReq(req);
                XLog.e(AdapterConfig.TAG, "jumpWx");
            } catch (Throwable e) {
                XLog.e(AdapterConfig.TAG, "jumpWx Exception " + e);
            }
        }
    }

    /**
     * Opens the URL in a browsable viewer. FLAG_ACTIVITY_NEW_TASK is required because callers pass
     * the application context, not an activity. Returns false only if building or starting the
     * intent throws, for example when no app can handle it.
     */
    public static boolean openWebUrlNormal(Context context, String url) {
        boolean launchSuccess = true;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            launchSuccess = false;
            e.printStackTrace();
        }
        return launchSuccess;
    }

    /**
     * Fills the bid price into the "{price}" placeholder: "w?p={price}" with price 150 becomes
     * "w?p=150". An empty or null URL yields "", and once the bid has been dropped the URL is
     * returned unchanged.
     */
    private String replaceUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            if (mBidBaseBean != null) {
                if (url.contains("{price}")) {
                    url = url.replace("{price}", String.valueOf(mBidBaseBean.getPrice()));
                }
            }
        }
        return url;
    }

    /**
     * Sends a GET to the price-filled URL on OkHttp's own thread, using a new client for each
     * call; the response code and message are only logged.
     */
    private void track(String url) {
        XLog.d(AdapterConfig.TAG, "track  url = " + url);
        if (TextUtils.isEmpty(url)) {
            XLog.d(AdapterConfig.TAG, "track url is null");
            return;
        }
        url = replaceUrl(url);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XLog.d(AdapterConfig.TAG, "track onFailure " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    XLog.d(AdapterConfig.TAG, "track code = " + response.code() + ", message =" + response.message());
                } else {
                    XLog.d(AdapterConfig.TAG, "track onResponse response is null");
                }
            }
        });
    }

    /**
     * Types already reported for this ad, so each of the three reports below fires at most once.
     */
    private HashSet<Integer> trackMap = new HashSet<>();
    private final int TRACK_TYPE_IMP = 1;
    private final int TRACK_TYPE_CLICK = 2;
    private final int TRACK_TYPE_WIN = 3;

    /**
     * Fires every click URL of the bid. The click type is recorded only when the bid is present,
     * so a call after onDestroy logs and leaves the click both unreported and unrecorded.
     */
    private void trackClick() {
        if (!trackMap.contains(TRACK_TYPE_CLICK)) {
            if (mBidBaseBean != null) {
                trackMap.add(TRACK_TYPE_CLICK);
                BidResponseBean.TrackBean trackBean = mBidBaseBean.getTrack();
                if (trackBean != null) {
                    ArrayList<String> clkList = trackBean.getClk();
                    if (clkList != null && clkList.size() > 0) {
                        for (String clk : clkList) {
                            track(clk);
                        }
                    }
                }
            } else {
                XLog.d(AdapterConfig.TAG, "trackClick mBidBaseBean is null");
            }

        } else {
            XLog.d(AdapterConfig.TAG, "trackClick 已经上报过");
        }
    }

    // 展示上报
    private void trackImp() {
        // Works like trackClick but for impression URLs. It is reached from onShow and from the
        // show check in registerView, and the set makes whichever call comes second a no-op.
        if (!trackMap.contains(TRACK_TYPE_IMP)) {
            if (mBidBaseBean != null) {
                trackMap.add(TRACK_TYPE_IMP);
                BidResponseBean.TrackBean trackBean = mBidBaseBean.getTrack();
                if (trackBean != null) {
                    ArrayList<String> impList = trackBean.getImp();
                    if (impList != null && impList.size() > 0) {
                        for (String imp : impList) {
                            track(imp);
                        }
                    }
                }
            } else {
                XLog.d(AdapterConfig.TAG, "trackImp mBidBaseBean is null");
            }
        } else {
            XLog.d(AdapterConfig.TAG, "trackImp 已经上报过");
        }
    }

    // 竞价获胜上报
    private void trackWin() {
        // Unlike the other two reports, the win type is recorded before the bid is checked, so one
        // call after onDestroy uses up the win report.
        if (!trackMap.contains(TRACK_TYPE_WIN)) {
            trackMap.add(TRACK_TYPE_WIN);
            if (mBidBaseBean != null) {
                BidResponseBean.TrackBean trackBean = mBidBaseBean.getTrack();
                if (trackBean != null) {
                    String winUrl = trackBean.getWinUrl();
                    if (!TextUtils.isEmpty(winUrl)) {
                        track(winUrl);
                    }
                }
            } else {
                XLog.d(AdapterConfig.TAG, "trackWin mBidBaseBean is null");
            }
        } else {
            XLog.d(AdapterConfig.TAG, "trackWin 已经上报过");
        }
    }

    /**
     * Target types 5 and 6 open the mini program. Other types try the deep link first and fall
     * back to the landing page when the link is empty or fails to start. Every path ends in
     * trackClick, so the early return after a deep link only skips the landing page.
     */
    public void onClick() {
        if (mBidBaseBean != null) {
            int targetType = mBidBaseBean.getTargetType();
            XLog.d(AdapterConfig.TAG, "onClick targetType = " + targetType);
            if ((targetType == 5) || (targetType == 6)) {
                // 跳转微信小程序
                jumpWx();
            } else {
                BidResponseBean.BidAdContent bidAdContent = mBidBaseBean.getBidAdContent();
                if (bidAdContent != null) {
                    String deepLink = bidAdContent.getDeeplink();
                    XLog.d(AdapterConfig.TAG, "onClick deeplink = " + deepLink);
                    if (!TextUtils.isEmpty(deepLink)) {
                        boolean jump = DeepLinkUtils.startAction(AdSdkManager.application, deepLink);
                        if (jump) {
                            XLog.d(AdapterConfig.TAG, "onClick open by deeplink");
                            // 点击上报
                            trackClick();
                            return;
                        }
                    }
                    String url = bidAdContent.getLandingUrl();
                    XLog.d(AdapterConfig.TAG, "onClick url = " + url);
                    if (!TextUtils.isEmpty(url)) {
                        openWebUrlNormal(AdSdkManager.application, url);
                    } else {
                        XLog.d(AdapterConfig.TAG, "onClick url is empty");
                    }
                } else {
                    XLog.d(AdapterConfig.TAG, "onClick BidAdContent is empty");
                }
            }
        } else {
            XLog.d(AdapterConfig.TAG, "onClick mBidBaseBean is null");
        }
        // 点击上报
        trackClick();
    }

    /**
     * Sends the impression report without the mediation show callback; the show check in
     * registerView does both.
     */
    public void onShow() {
        // 展示上报
        trackImp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the bid turns later clicks and reports into logged no-ops.
        this.mBidBaseBean = null;
    }

    /**
     * The price argument is ignored; the win URL carries the price through its placeholder
     * instead.
     */
    public void notifyRankWin(int i) {
        // 竞价获胜上报
        trackWin();
    }

    public void notifyRankLoss(int i, String s, int i1) {

    }

    /**
     * Clicks on the container and on each view in clickViewList all run onClick and then
     * callAdClick.
     */
    @Override
    public void registerView(Activity activity
            , ViewGroup container, List<View> clickViewList, List<View> creativeViewList
            , List<View> privacyViewList, MediationViewBinder mediationViewBinder) {
        // 用于检测展示的空view
        if (container != null) {
            // An empty child view detects when the ad is displayed. Its onAdShow sends the
            // mediation show callback and the impression report; its other callbacks do nothing.
            NativeEmptyView nativeEmptyView = new NativeEmptyView(AdSdkManager.application, container);
            nativeEmptyView.setCallback(new NativeEmptyView.EmptyViewCalback() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {

                }

                @Override
                public void onAdShow(View v) {
                    // 展示回调
                    callAdShow();
                    // 展示上报
                    trackImp();
                }

                @Override
                public void onAttachedToWindow() {

                }

                @Override
                public void onDetachedFromWindow() {

                }
            });
            container.addView(nativeEmptyView);
            nativeEmptyView.setNeedCheckingShow(true);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeAd.this.onClick();
                    callAdClick();
                }
            });
        }
        if (clickViewList != null && clickViewList.size() > 0) {
            for (View v : clickViewList) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NativeAd.this.onClick();
                        callAdClick();
                    }
                });
            }
        }
    }
}
