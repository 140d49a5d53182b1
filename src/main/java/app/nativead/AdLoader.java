/*
 * Loads native ads from a server and follows the clicked ad through download and install. The
 * constructor registers a package-install broadcast receiver and two HRxBus subscriptions. One is
 * keyed by requestId for download and install messages, the other is for trial countdown events.
 * It then builds the request bean from device info, the installed apps from a stored list, and the
 * impression spec. requestAds posts that bean, turns the response into NativeAdImpl objects
 * through parseAds, and can cache the raw response before reporting to the listener. Each ad binds
 * itself back here when clicked, so messages, broadcasts and trial events reach the last clicked
 * ad, and destroy must be called to undo every registration.
 */
package app.nativead;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.evteto.hdownload.util.HRxBus;
import com.elvetor.yyplat.bean.ARequestBean;
import com.elvetor.yyplat.bean.AdInfoBean;
import com.elvetor.yyplat.bean.DRequestBean;
import com.elvetor.yyplat.bean.DeviceDTO;
import com.elvetor.yyplat.bean.ImpDTO;
import com.elvetor.yyplat.bean.TrialEvent;
import com.elvetor.yyplat.serv.CountdownService;
import com.elvetor.yyplat.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import app.network.AdReportFormatter;
import app.network.CacheManager;
import app.network.CollectionUtil;
import app.network.HttpUtil;
import app.network.LogUtil2;
import app.network.PackageUtil;
import provider.DeviceIdProvider;

public class AdLoader {
    /**
     * Obtained in the constructor and used only to store the raw response when requestAds is asked
     * to cache it.
     */
    private CacheManager cacheStore;
    private DRequestBean loadRequest;//广告请求信息
    private ARequestBean adRequestBean;//上报事件请求信息
    private Context context;
    /**
     * Kept, together with messageObservable, so destroy can dispose the subscription and
     * unregister the same observable under the same key.
     */
    private final Disposable messageSubscription;//安装消息的订阅
    private final Observable<String> messageObservable;
    private Observable<TrialEvent> trialObservable;
    private final Disposable trialSubscription;
    private PackageReceiver receiver;
    /**
     * Suffix of the HRxBus key for download and install messages, so only messages posted under
     * the key built from this id reach onMessage.
     */
    private long requestId;
    private AdLoadListener listener;
    /**
     * Null until an ad is clicked; onMessage, onTrialEvent and the receiver all do nothing while
     * it is null, so events that arrive before any click are dropped.
     */
    private NativeAdImpl nativeAd;


    /**
     * Delegates with type 3 as the impression type.
     */
    public AdLoader(Context context, int placementId, int count, long requestId) {
        this(context, 3, placementId, count, requestId);
    }

    //处理下载安装过程中发来的消息
    private void onMessage(String msg) throws Exception {
        LogUtil2.error("=YYNative= subscribe msg = " + msg + ", mNativeResponse = " + nativeAd);
        if (nativeAd == null) {
            return;
        }
        switch (msg) {
            case "com.evteto.hdownload.DownLoadNormalService.action.ACTION_DLE_START"://下载前
                nativeAd.reportEvent(10002);
                break;
            case "com.evteto.hdownload.DownLoadNormalService.action.ACTION_DLE_SUCCESS"://下载后
                nativeAd.reportEvent(10003);
                break;
            case "com.evteto.hdownload.DownLoadNormalService.action.ACTION_INSTALL_START"://安装前
                nativeAd.reportEvent(10004);
                // Starts the trial countdown at install start; its later events come back through
                // the TrialCountdownService subscription to onTrialEvent.
                CountdownService.start(context, new TrialEvent(2500, 1,
                        600000L));
                break;
            // Both system package broadcasts and the custom action share the install-complete
            // code, and reportEvent drops that code unless install start was seen first and no
            // success has been reported yet.
            case Intent.ACTION_PACKAGE_ADDED://安装完成
            case Intent.ACTION_PACKAGE_REPLACED://安装完成
            case "com.evteto.hdownload.DownLoadNormalService.action.ACTION_INSTALL_SUCCESS"://自定义的安装完成事件
                nativeAd.reportEvent(10005);
                break;
        }

    }

    /**
     * 试玩倒计时事件，检查广告应用是否已经安装
     */
    private void onTrialEvent(Context context, TrialEvent trialEvent) throws Exception {
        if (nativeAd != null && trialEvent != null) {
            nativeAd.checkInstallAfterResume(context);
        }
    }

    /**
     * 释放
     * 取消rxbus的订阅、注销广播并清除监听
     */
    public void destroy() {
        LogUtil2.error("=YYNative= destroy");
        // Unregisters each observable from the bus before disposing its subscription, and uses the
        // same keys as the constructor so the matching entries are removed.
        if (messageObservable != null) {
            HRxBus.getInstance().unregister("HRxBus.action.DownLoadService_Install_" + requestId, messageObservable);
        }
        if (messageSubscription != null && !messageSubscription.isDisposed()) {
            messageSubscription.dispose();
        }
        if (trialObservable != null) {
            HRxBus.getInstance().unregister("TrialCountdownService", trialObservable);
        }
        if (trialSubscription != null && !trialSubscription.isDisposed()) {
            trialSubscription.dispose();
        }

        if (receiver != null) {
            // unregisterReceiver throws for a receiver that is not registered, which happens if
            // registration failed silently in the constructor or destroy runs twice, so the
            // exception is swallowed.
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
            }
        }
        if (listener != null) {
            // Dropping the listener means HTTP callbacks that arrive after destroy skip every
            // notification.
            listener = null;
        }
    }

    /**
     * Registration happens before the request is built, so a loader receives install and countdown
     * events from the moment it exists.
     */
    public AdLoader(Context context, int type, int placementId, int count, long requestId) {
        this.context = context;
        this.requestId = requestId;
        cacheStore = CacheManager.getInstance(context);
        //注册广播事件 当前的ｐａｃｋａｇｅ改变了才监听安装
        receiver = new PackageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: data URI, and a filter without this scheme would not
        // match them.
        intentFilter.addDataScheme("package");
        try {
            context.registerReceiver(receiver, intentFilter);
        } catch (Exception ignored) {
        }
        LogUtil2.debug("YYNative requestId = " + requestId);
        //利用RxBus，注册监听安装情况
        messageObservable = HRxBus.getInstance().register("HRxBus.action.DownLoadService_Install_" + requestId);
        LogUtil2.error("=YYNative= mRegister requestId = " + requestId + ", mNativeResponse = " + nativeAd);
        // Subscribes while nativeAd is still null, which is why onMessage starts with a null
        // check.
        messageSubscription = messageObservable.subscribe(this::onMessage);
        trialObservable = HRxBus.getInstance().register("TrialCountdownService");
        // The lambda captures the constructor's context, which is the one passed on to
        // checkInstallAfterResume.
        trialSubscription = trialObservable.subscribe(v -> AdLoader.this.onTrialEvent(context, v));
        //当前的设备信息
        DeviceDTO deviceDTO = new DeviceDTO(context);

        //广告请求bean信息 主要包含设备信息+请求信息
        loadRequest = new DRequestBean();
        loadRequest.setDevice(deviceDTO);
        //应用安装信息
        List<String> packages = new ArrayList<>();
        // Reads a stored JSON list of package names and keeps only the installed ones; for example
        // a stored list of a and b with only b installed yields [b]. An empty string, a parse
        // failure or an empty list leaves packages empty.
        String adAppListStr = SpUtil.getAdAppList(context);
        LogUtil2.debug("adAppListStr = " + adAppListStr);
        if (!TextUtils.isEmpty(adAppListStr)) {
            try {
                List<String> apps = AdReportFormatter.fromJson(adAppListStr, List.class);
                if (apps != null && apps.size() > 0) {
                    for (String app : apps) {
                        if (PackageUtil.isAppInstalled(context, app)) {
                            packages.add(app);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        //请求信息
        int adType = AppConfig.testMode ? 70045 : placementId;
        ImpDTO impDTO = new ImpDTO(type, adType, count, packages);
        loadRequest.setImp(impDTO);

        //当前的上报事件的信息
        adRequestBean = new ARequestBean();
        adRequestBean.setDevice(deviceDTO);
    }


    /**
     * Returns null when the bean, its data or its ad list is missing or empty; otherwise it
     * returns one NativeAdImpl per entry, in list order, each holding a callback that binds it
     * here when clicked.
     */
    public List<NativeAd2> parseAds(AdInfoBean adInfoBean) {
        List<NativeAd2> nativeAdses;
        if (adInfoBean != null && adInfoBean.getData() != null &&
                !CollectionUtil.isEmpty(adInfoBean.getData().getAdList())) {
            nativeAdses = new ArrayList<>(adInfoBean.getData().getAdList().size());
            for (AdInfoBean.DO ad : adInfoBean.getData().getAdList()) {
                nativeAdses.add(new NativeAdImpl(ad, adRequestBean, nativeAd -> AdLoader.this.bindNativeAd(nativeAd)));
            }
            return nativeAdses;
        }
        return null;
    }

    /**
     * NativeAd与关联的NativeAdImpl进行绑定
     */
    private void bindNativeAd(NativeAdImpl nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setYyNativeListener(AdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Notifies the listener and skips the cache.
     */
    public void loadAds() {
        requestAds(true, false);
    }

    /**
     * isNotify decides whether the listener hears the outcome, and ifSaveCache decides whether a
     * non-empty result is stored as JSON under the key cache_base_ad.
     */
    public void requestAds(final boolean isNotify, final boolean ifSaveCache) {
        HttpUtil.postMap("POST", DeviceIdProvider.baseUrl() + "router/V100/getData", AppConfig.getToken(), loadRequest,
                AdInfoBean.class, new HttpUtil.SuccessCallback2<AdInfoBean>() {
                    @Override
                    public void onSuccess(AdInfoBean model) {
                        // Success needs code "0" and a non-empty ad list; code "0" with no ads
                        // reports an error with code "0" and the text ad is null.
                        if (model != null && model.getCode() != null &&
                                model.getCode().equals("0")) {
                            if (model.getData() == null || CollectionUtil.isEmpty(model.getData().getAdList())) {
                                if (listener != null && isNotify) {
                                    listener.onError(model.getCode(), "ad is null");
                                }
                            } else {
                                List<NativeAd2> nativeAd2s = parseAds(model);
                                // Caches only when parsing produced at least one ad.
                                if (ifSaveCache && !CollectionUtil.isEmpty(nativeAd2s)) {
                                    cacheStore.put("cache_base_ad", AdReportFormatter.toJson(model),
                                            3000);
                                }

                                if (listener != null && isNotify) {
                                    listener.onAdsLoaded(nativeAd2s);
                                }
                            }
                        } else {
                            if (listener != null && isNotify) {
                                // A null model is reported as code "-1" with an empty description.
                                listener.onError(model != null ? model.getCode() : "-1", model != null ? model.getError() : "");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        if (listener != null && isNotify) {
                            // Passes on the message of the exception's cause rather than its own
                            // message, or an empty string when there is no cause.
                            Throwable th = e.getCause();
                            listener.onError(String.valueOf(code), th == null ? "" : th.getMessage());
                        }
                    }
                });
    }

    /**
     * Both added and replaced broadcasts are registered, but only ACTION_PACKAGE_ADDED is
     * forwarded here; others reach the default branch.
     */
    private class PackageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtil2.error("=YYNative= onReceive action =  " + action);
            if (action == null) {
                return;
            }
            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED: {//安装成功调用
                    //data形如 package:包名，只取包名部分
                    String packageName = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
                    LogUtil2.error("=YYNative= onReceive ACTION_PACKAGE_ADDED packageName =  " + packageName + ", mNativeResponse = "
                            + AdLoader.this.nativeAd);
                    if (nativeAd != null) {
                        // onPackageInstalled compares the package name with the ad's app before
                        // reporting.
                        nativeAd.onPackageInstalled(packageName);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * onError receives the result or HTTP code as a string plus a description that may be empty.
     */
    public interface AdLoadListener {
        void onAdsLoaded(List<NativeAd2> ads);

        void onError(String err, String desc);
    }
}
