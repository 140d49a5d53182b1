/*
 * Wraps one ad record from the server: it exposes the record's display fields, reports impressions
 * and clicks, and on click opens a landing page, launches or downloads the app, or follows a
 * deeplink with a fallback. Every report picks a list of tracking URLs from the record by event
 * code, replaces macros with view size, density, touch data and a timestamp, and sends each URL as
 * a GET whose result is only logged. Install events go through reportEvent, which keeps two flags
 * so install success is reported at most once and only after install start. reportImpression
 * should run before onClick, because onClick reuses the size and density it recorded.
 */
package app.nativead;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.evteto.hdownload.activity.AdWebViewActivity;
import com.evteto.hdownload.serv.DownLoadNormalService;
import com.elvetor.yyplat.bean.ARequestBean;
import com.elvetor.yyplat.bean.AdInfoBean;
import com.elvetor.yyplat.bean.AppBean;
import com.elvetor.yyplat.bean.Fallback;
import com.elvetor.yyplat.bean.ImgsBean;
import com.elvetor.yyplat.bean.ResponseBean;
import com.elvetor.yyplat.bean.TrackBean;
import com.elvetor.yyplat.serv.CountdownService;

import java.util.ArrayList;
import java.util.List;

import app.network.CollectionUtil;
import app.network.DeviceUtil;
import app.network.HttpUtil;
import app.network.LogUtil2;
import app.network.PackageUtil;
import app.network.StringUtil2;

public class NativeAdImpl implements NativeAd2 {
    /**
     * When non-null, download requests are handed to it instead of starting DownLoadNormalService.
     */
    private NativeAd2.DownloadCallback downloadCallback;
    //当前的上报事件信息以及上报request的所需参数信息
    private ARequestBean requestBean;
    /**
     * Created by reportImpression or replaced by the one passed to onClick; replaceMacros reads
     * it, so one of those must have run before any event with tracking URLs is reported.
     */
    private TrackBean trackBean;
    private AdInfoBean.DO adData;
    /**
     * Set through setRequestId and passed with every download request.
     */
    private volatile long requestId;
    /**
     * Measured size recorded at impression; zero if reportImpression never ran or the view was not
     * yet measured.
     */
    private int viewWidth, viewHeight;
    private float density;
    private ClickCallback clickCallback;

    //是否开始安装的标志 true 开始安装了，安装未开始 false
    private boolean installStarted;
    /**
     * Set by the first reported install success and never reset, so every later success event for
     * this ad is dropped.
     */
    private boolean installReported;

    NativeAdImpl(AdInfoBean.DO adData, ARequestBean requestBean, ClickCallback clickCallback) {
        this.adData = adData;
        this.requestBean = requestBean;
        this.clickCallback = clickCallback;
    }

    /**
     * 判断当前的intent是否可以用
     */
    private boolean canResolveIntent(Context context, Intent intent) {
        try {
            List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, 0);
            return !(resolveInfo == null || resolveInfo.isEmpty());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Lists all launcher activities and takes the first whose package matches; returns null when
     * the package has none, and the new-task flag lets it start from a non-activity context.
     */
    public static Intent getLaunchIntent(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        String className = null;
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo info = list.get(i);
            //获取到主acitivity
            if (info.activityInfo.packageName.equals(packageName)) {
                className = info.activityInfo.name;
                break;
            }
        }
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        intent.setComponent(new ComponentName(packageName, className));

        return intent;
    }

    /**
     * 检测某个应用是否安装
     */
    public static synchronized boolean isPackageInstalled(Context context, String pckName) {
        boolean installedStatus = false;
        if (pckName == null || pckName.isEmpty()) {
            return false;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(pckName, PackageManager.GET_CONFIGURATIONS);
            installedStatus = packageInfo != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installedStatus;
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void reportImpression(View view) {
        this.viewWidth = view.getMeasuredWidth();
        this.viewHeight = view.getMeasuredHeight();
        this.density = DeviceUtil.getDensity(view.getContext());
        if (trackBean == null) {
            trackBean = new TrackBean();
        }
        trackBean.setWidth(viewWidth);
        trackBean.setHeigh(viewHeight);
        trackBean.setDensity(density);
        //曝光
        reportTrackEvent(adData.getId(), adData.getKey(),
                10000, trackBean);
        // Creative type 8 reports a second event with the same track data.
        if (adData.getCreativeType() == 8) {
            reportTrackEvent(adData.getId(), adData.getKey(),
                    10006, trackBean);
        }
    }

    @Override
    public void onClick(View view, TrackBean trackBean) {
        Context context = view.getContext();
        String downloadUrl;
        String pkgName;
        String appName;
        if (trackBean == null) {
            trackBean = new TrackBean();
        }
        trackBean.setDensity(DeviceUtil.getDensity(context));
        trackBean.setWidth(viewWidth);
        trackBean.setHeigh(viewHeight);
        // The density stored at impression overrides the one just read, so it is 0 if no
        // impression was reported, and width and height come from the impression too.
        trackBean.setDensity(density);
        LogUtil2.error("handleClick trackBean = " + trackBean);
        // Kept so later download and install events reuse the click's touch data for their macros.
        this.trackBean = trackBean;
        //点击事件上报
        reportTrack(adData.getId(), adData.getKey(),
                10001, trackBean);
        LogUtil2.error("handleClick mDownloadCallBack = " + downloadCallback);
        // Runs before the cType branch, so the ad is bound even when the branches below return
        // early.
        clickCallback.onClickHandled(this);
        if (adData.getCType() == 0) {
            AdWebViewActivity.newInstance(context, adData.getLandingPage().getTargetUrl(), false);
        } else {
            AppBean app = adData.getApp();
            if (app != null) {
                // For every non-zero cType this URL is both the download URL for type 1 and the
                // deeplink for types 2 and 3; a null app or an empty URL ends the click after the
                // report.
                downloadUrl = app.getDeeplinkUrl();
                if (TextUtils.isEmpty(downloadUrl)) {
                    return;
                }
                appName = app.getAppname();
                pkgName = app.getPackageName();
                int cType = adData.getCType();
                // A cType other than 1, 2 or 3 does nothing beyond the report and the binding.
                switch (cType) {
                    case 1:
                        LogUtil2.error("打开类型：dotType:  下载");
                        LogUtil2.debug("TYPE_DOWNLOAD requestId = " + requestId);
                        // An installed app with a launcher activity is opened; otherwise the
                        // download goes to the callback or to DownLoadNormalService.
                        if (isPackageInstalled(context, pkgName)) {
                            Intent launchIntent = getLaunchIntent(context, pkgName);
                            if (launchIntent == null) {//如果安装，但是没有主acitivity,走下载的逻辑
                                if (downloadCallback != null) {
                                    downloadCallback.onDownloadRequested(downloadUrl, pkgName, appName, requestId);
                                } else {
                                    Intent serviceIntent = new Intent(context, DownLoadNormalService.class)
                                            .putExtra("apk", downloadUrl)
                                            .putExtra("title", appName)
                                            .putExtra("packname", pkgName)
                                            .putExtra("requestId", requestId);
                                    context.startService(serviceIntent);
                                }
                            } else {
                                context.startActivity(launchIntent);
                            }
                        } else {
                            if (downloadCallback != null) {
                                downloadCallback.onDownloadRequested(downloadUrl, pkgName, appName, requestId);
                            } else {
                                Intent serviceIntent = new Intent(context, DownLoadNormalService.class)
                                        .putExtra("apk", downloadUrl)
                                        .putExtra("title", appName)
                                        .putExtra("packname", pkgName)
                                        .putExtra("requestId", requestId);
                                context.startService(serviceIntent);
                            }
                        }
                        break;
                    case 2:
                    case 3:
                        LogUtil2.error("打开类型：dotType:  deeplink");
                        Uri uri = Uri.parse(downloadUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // A deeplink that resolves is opened and reported as event 10020, which
                        // selects the deeplink_nouse_success URL list.
                        if (canResolveIntent(context, intent)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            //deeplink拉起信息上传
                            reportTrack(adData.getId(), adData.getKey(),
                                    10020, trackBean);
                            return;
                        }
                        Fallback fallback = app.getFallback();
                        // A missing fallback or an empty fallback URL ends the click with event
                        // 10021.
                        if (fallback == null || TextUtils.isEmpty(fallback.getUrl())) {
                            reportEvent(10021);
                            return;
                        }
                        String realDownloadUrl = fallback.getUrl();
                        //deeplink无法打开时按退化类型处理
                        switch (fallback.getType()) {
                            case 0:
                                LogUtil2.error("打开类型：退化 dotType:  H5");
                                AdWebViewActivity.newInstance(context, realDownloadUrl, false);
                                break;
                            case 1:
                                LogUtil2.error("打开类型：退化 dotType:  下载");
                                // Here the callback is checked before the install state, so a
                                // present callback gets the request even when the app is
                                // installed.
                                if (downloadCallback != null) {
                                    downloadCallback.onDownloadRequested(realDownloadUrl, pkgName, appName, requestId);
                                } else if (isPackageInstalled(context, pkgName)) {
                                    Intent launchIntent = getLaunchIntent(context, pkgName);
                                    if (launchIntent == null) {//如果安装，但是没有主acitivity,走下载的逻辑
                                        Intent serviceIntent = new Intent(context, DownLoadNormalService.class)
                                                .putExtra("apk", realDownloadUrl)
                                                .putExtra("title", appName)
                                                .putExtra("packname", pkgName)
                                                .putExtra("requestId", requestId);
                                        context.startService(serviceIntent);
                                    } else {
                                        // A failed launch is swallowed, so the click ends quietly.
                                        try {
                                            context.startActivity(launchIntent);
                                        } catch (Exception e) {

                                        }
                                    }
                                } else {
                                    Intent serviceIntent = new Intent(context, DownLoadNormalService.class)
                                            .putExtra("apk", realDownloadUrl)
                                            .putExtra("title", appName)
                                            .putExtra("packname", pkgName)
                                            .putExtra("requestId", requestId);
                                    context.startService(serviceIntent);
                                }
                                break;
                            default:
                                reportEvent(10021);
                                break;
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void setRequestId(long requestId) {
        LogUtil2.debug("setRequestId requestId = " + requestId + ", this = " + this);
        this.requestId = requestId;
    }

    /**
     * Install start sets installStarted; install success passes only once and only after start.
     * For example success, start, success, success reports start and the first success after it,
     * and the two others are dropped. Every event is reported with the shared ARequestBean's id
     * and key.
     */
    void reportEvent(int eventType) {
        if (eventType == 10004) {
            installStarted = true;
        } else if (eventType == 10005) {
            if (!installReported && installStarted) {
                //只能上报一次安装成功
                installReported = true;
            } else {
                LogUtil2.error("not start install or installed, not report install success");
                return;
            }
        }
        reportTrackEvent(requestBean.getId(), requestBean.getKey(), eventType, trackBean);
    }

    /**
     * 下载安装完成信息上传
     *
     * @param pkg packageName
     */
    void onPackageInstalled(String pkg) {
        LogUtil2.error("dotInstalled pkg = " + pkg);
        if (!TextUtils.isEmpty(pkg) && adData != null && adData.getApp() != null &&
                !StringUtil2.isNullOrEmpty(adData.getApp().getPackageName())) {//如果获取的包名不一致，就不上报
            LogUtil2.error("dotInstalled pkg = " + pkg + ", " + adData.getApp().getPackageName());
            if (adData.getApp().getPackageName().equals(pkg)) {
                reportEvent(10005);
            }
        } else {
            reportEvent(10005);
        }
    }

    /**
     * Stops the countdown only once the ad's package is found installed.
     */
    public void checkInstallAfterResume(Context context) {
        if (requestBean != null && adData != null && adData.getApp() != null &&
                !StringUtil2.isNullOrEmpty(adData.getApp().getPackageName())
                && PackageUtil.isAppInstalled(context, adData.getApp().getPackageName())) {
            CountdownService.stop(context);
            reportEvent(10005);
        }
    }

    /**
     * Clears touch coordinates on the shared ARequestBean before each report.
     */
    private void clearTouchData() {
        if (requestBean != null) {
            requestBean.setDownX(null);
            requestBean.setDownY(null);
            requestBean.setUpX(null);
            requestBean.setUpX(null);
        }
    }

    /**
     * 上传事件
     * 1、清除保存的按压过程中的触屏幕信息
     * 2、按事件类型取出上报地址逐个上报
     *
     * @param requestId 请求id
     * @param key       key
     * @param dotType   事件类型
     */
    private void reportTrack(String requestId, String key, int dotType, TrackBean trackBean) {

        clearTouchData();
        //具体的事件的数组集合
        List<String> tkList = new ArrayList<>();
        if (adData != null && adData.getTrack() != null) {
            if (dotType == 10000) {
                if (!CollectionUtil.isEmpty(adData.getTrack().getTk_imp())) {
                    tkList = adData.getTrack().getTk_imp();
                }
            } else if (dotType == 10001) {
                if (!CollectionUtil.isEmpty(adData.getTrack().getTk_clk())) {
                    tkList = adData.getTrack().getTk_clk();
                }
            } else if (dotType == 10002) {
                if (!CollectionUtil.isEmpty(adData.getTrack().getTk_dle_start())) {
                    tkList = adData.getTrack().getTk_dle_start();
                }
            } else if (dotType == 10003) {
                if (!CollectionUtil.isEmpty(adData.getTrack().getTk_dle_success())) {
                    tkList = adData.getTrack().getTk_dle_success();
                }
            } else if (dotType == 10004) {
                if (!CollectionUtil.isEmpty(adData.getTrack().getTk_install_start())) {
                    tkList = adData.getTrack().getTk_install_start();
                }
            } else if (dotType == 10005) {
                if (!CollectionUtil.isEmpty(adData.getTrack().getTk_install_success())) {
                    tkList = adData.getTrack().getTk_install_success();
                }
            } else if (dotType == 10020) {
                if (!CollectionUtil.isEmpty(adData.getTrack().getDeeplink_nouse_success())) {
                    tkList = adData.getTrack().getDeeplink_nouse_success();
                }
            }
        }

        for (String addr : tkList) {
            sendTrackRequest(addr, requestId, key, dotType, trackBean);
        }
    }

    /**
     * 替换宏后发起上报请求
     */
    private void sendTrackRequest(String url, String requestId, String key, final int dotType, TrackBean trackBean) {
        //这里存在宏变量的替换问题
        final String finalUrl = replaceMacros(url, requestId, key, dotType, trackBean);
        LogUtil2.error("上报：" + "dotType: " + dotType + "  url  " + finalUrl);

        HttpUtil.getRequest("GET", finalUrl, "", "", true,
                ResponseBean.class, new HttpUtil.SuccessCallback2<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean model) {
                        if (model != null) {
                            LogUtil2.errorWithTag("NativeResponseImpl", "onSuccess  url  " + finalUrl + ", " +
                                    model.toString());
                        } else {
                            LogUtil2.errorWithTag("NativeResponseImpl", "onSuccess  url  " + finalUrl);
                        }
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        LogUtil2.errorWithTag("NativeResponseImpl", "onFailure  url  " + finalUrl + ", " +
                                ((e != null && !TextUtils.isEmpty(e.getMessage())) ? e.getMessage() : ""));
                    }
                });
    }

    /**
     * Width, height and timestamp macros are always replaced; touch, time and density macros only
     * when their value is above zero, otherwise they stay literal. For example
     * ?w=__WIDTH__&dx=__DOWNX__ with width 300 and downX 0 becomes ?w=300&dx=__DOWNX__. An empty
     * URL returns an empty string.
     */
    private String replaceMacros(String url, String requestId, String key, int dotType, TrackBean trackBean) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("__WIDTH__")) {
            url = url.replace("__WIDTH__", String.valueOf(trackBean.getWidth()));
        }
        if (url.contains("__HEIGHT__")) {
            url = url.replace("__HEIGHT__", String.valueOf(trackBean.getHeigh()));
        }
        if (url.contains("__TS__")) {
            url = url.replace("__TS__", String.valueOf(System.currentTimeMillis()));
        }
        if (url.contains("__DOWNX__") && trackBean.getDownX() > 0) {
            url = url.replace("__DOWNX__", String.valueOf(trackBean.getDownX()));
        }
        if (url.contains("__DOWNY__") && trackBean.getDownY() > 0) {
            url = url.replace("__DOWNY__", String.valueOf(trackBean.getDownY()));
        }
        if (url.contains("__UPX__") && trackBean.getUpX() > 0) {
            url = url.replace("__UPX__", String.valueOf(trackBean.getUpX()));
        }
        if (url.contains("__UPY__") && trackBean.getUpY() > 0) {
            url = url.replace("__UPY__", String.valueOf(trackBean.getUpY()));
        }
        if (url.contains("__AZCTS__") && trackBean.getUpTime() > 0) {
            url = url.replace("__AZCTS__", String.valueOf(trackBean.getUpTime()));
        }
        if (url.contains("__AZMTS__") && trackBean.getDownTime() > 0) {
            url = url.replace("__AZMTS__", String.valueOf(trackBean.getDownTime()));
        }
        if (url.contains("__DENSITY__") && trackBean.getDensity() > 0) {
            url = url.replace("__DENSITY__", String.valueOf(trackBean.getDensity()));
        }
        return url;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getSubTitle() {
        return adData.getSubTitle();
    }

    @Override
    public String getIconUrl() {
        return adData.getAdIcon();
    }

    @Override
    public List<ImgsBean> getImgList() {
        return adData.getImgs();
    }

    /**
     * Passes through to reportTrack with the same arguments.
     */
    private void reportTrackEvent(String requestId, String key, int eventType, TrackBean trackBean) {
        reportTrack(requestId, key, eventType, trackBean);
    }


    /**
     * AdLoader implements this to bind the clicked ad, so its install and download events reach
     * that ad.
     */
    public interface ClickCallback {
        void onClickHandled(NativeAdImpl nativeAd);
    }


}
