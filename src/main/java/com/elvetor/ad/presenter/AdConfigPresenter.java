/*
 * Loads the app's ad configuration and tells the view once whether ads can proceed. If a cached
 * config exists, the view is told success at once and the server config is refreshed on a
 * background pool. Otherwise the request runs with isCallBackAd set, and whichever comes first of
 * the response, an error or a 4-second timeout clears that flag and notifies the view. Each
 * request sends an encoded query of package, channel, version and last update time to a debug host
 * or the default base URL through an RxJava-based API client.
 */
package com.elvetor.ad.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvetor.ad.api.ApiClientFactory;
import com.elvetor.ad.api.IAdApi;
import com.elvetor.ad.bean.RespAdConfig;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.LocalConfigStore;
import com.elvetor.ad.contract.AdContract;
import com.elvetor.ad.utils.AesLib;
import com.elvetor.ad.utils.BasePresenter;
import com.elvetor.ad.utils.ConfigUtils;
import com.elvetor.ad.utils.SafeHandler;
import com.elvetor.ad.utils.StringUtil;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XPropertyUtils;

import io.reactivex.schedulers.Schedulers;

@SuppressLint("CheckResult")
public class AdConfigPresenter extends BasePresenter<AdContract.View> implements AdContract.Presenter {
    private final String tipText = "网络繁忙";
    private final int timeoutMessageId = 273;
    private long appVersionCode;
    /**
     * True while the view still awaits its single onAdSuccess or onAdFail call; each path that
     * notifies the view sets it false first, so later responses or timeouts stay silent.
     */
    public boolean isCallBackAd;
    /**
     * Created by requestAdConfig the first time it has to wait and reused afterwards; carries only
     * the timeout message.
     */
    private SafeHandler handler;

    public AdConfigPresenter(Context pContext, AdContract.View pView) {
        super(pContext, pView);
        appVersionCode = getAppVersionCode(pContext);
    }

    @Override
    public void qryAdConfigList() {
        loadAdConfigOffline();
    }

    /**
     * 没有本地缓存配置的话
     * 同步请求
     * 如果有离线配置，
     * 先回调广告配置，然后异步请求配置
     * 如果请求成功，则更新广告配置
     */
    private void loadAdConfigOffline() {
        XLog.e("AdPresenter", "getAdConfigOffline");
        // With a cache the view is notified before any network call, and the flag is cleared so
        // the background refresh only stores the new config.
        if (LocalConfigStore.hasCachedConfig(mContext)) {
            if (mView != null) {
                XLog.e("AdPresenter", "getAdConfigOffline==缓存");
                mView.onAdSuccess();
            }
            isCallBackAd = false;
            ThreadUtils.getCachedPool().submit(new Runnable() {
                @Override
                public void run() {
                    // Runs on the cached thread pool, so building the query and starting the
                    // request happen off the caller's thread.
                    requestAdConfig();
                }
            });
        } else {
            XLog.e("AdPresenter", "getAdConfigOffline==在线");
            isCallBackAd = true;//标识回掉广告
            // Runs on the calling thread; the network call itself is still subscribed on the IO
            // scheduler.
            requestAdConfig();
        }
    }

    /**
     * 获取应用的版本号
     */
    public static long getAppVersionCode(Context pContext) {
        long code = 0;
        try {
            PackageManager manager = pContext.getApplicationContext().getPackageManager();
            PackageInfo info = manager.
                    getPackageInfo(pContext.getPackageName(), 0);
            // From API 28 the long version code is read, which also includes versionCodeMajor;
            // older devices read the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                code = PackageInfoCompat.getLongVersionCode(info);
            } else {
                code = info.versionCode;
            }//当版本号大于8位数时
            // Codes above 100000000 lose their last two digits, e.g. 123456789 becomes 1234567,
            // while exactly 100000000 is kept; any exception leaves the result at 0.
            if (code > 100000000) {
                code /= 100;
            }
        } catch (Exception e) {
            XLog.e("", e.getMessage());
        }
        return code;
    }

    private void handleConfigResponse(boolean hasConfig, RespAdConfig resp) throws Exception {
        XLog.i("openPushAuthority==", "responseBody = " + resp);
        // A null response unblocks the view only when it is still waiting and a local config
        // existed; the timeout message stays pending in that case.
        if (resp == null) {
            XLog.e("AdPresenter", "openPushAuthority== 请求失败, responseBody is null");
            if (mView != null && isCallBackAd && hasConfig) {
                isCallBackAd = false;
                mView.onAdSuccess();
            }
            return;
        }
        // A real response cancels the pending 4-second timeout so it cannot report success
        // afterwards.
        if (handler != null) {
            handler.removeMessages(timeoutMessageId);
        }
        if (resp.getCode() == 200) {
            XLog.e("AdPresenter", "openPushAuthority==请求成功");
            // applyConfig stores the config and, if the view is still waiting, reports success;
            // false is passed as its hasConfig argument whatever the local state.
            applyConfig(resp, false);
        } else {
            XLog.e("AdPresenter", "openPushAuthority==请求失败");
            // On a non-200 code a waiting view gets success if a local config exists, otherwise
            // onAdFail with an empty message.
            if (mView != null && isCallBackAd && hasConfig) {
                isCallBackAd = false;
                mView.onAdSuccess();
            } else if (mView != null && isCallBackAd) {
                isCallBackAd = false;
                mView.onAdFail("");
            }
        }
    }

    private void handleConfigError(boolean hasConfig, Throwable t) throws Exception {
        XLog.e("AdPresenter", "openPushAuthority==" + t);
        // Errors change nothing unless the view is waiting; then the timeout is cancelled and the
        // outcome depends on whether a local config existed when the request began.
        if (mView != null && isCallBackAd) {
            if (handler != null) {
                handler.removeMessages(timeoutMessageId);
            }
            if (hasConfig) {
                isCallBackAd = false;
                mView.onAdSuccess();
            } else {
                isCallBackAd = false;
                mView.onAdFail("");
            }
        }
    }

    private void applyConfig(RespAdConfig resp, boolean hasConfig) {
        // Checks the code again, so only a 200 response is written through ConfigUtils.
        if (resp != null && resp.getCode() == 200) {
            ConfigUtils.updateConfig(mContext, resp, hasConfig);
            XLog.e("AdPresenter", "getAdConfigOffline5请求成功");
            if (mView != null && isCallBackAd) {
                isCallBackAd = false;
                mView.onAdSuccess();
            }
        } else {
            if (mView != null && isCallBackAd) {
                isCallBackAd = false;
                mView.onAdFail("");
            }
        }
    }

    public void requestAdConfig() {
        // Read once per request and shared by the response handlers and the timeout, so a config
        // written mid-request does not change their decision.
        boolean hasConfig = ConfigUtils.getLocalConfig(mContext) != null;
        StringBuilder sb = new StringBuilder();
        // The channel is added only if it is set and ad logging is enabled, e.g. package
        // com.example.app and channel c1 give "pkgName=com.example.app.c1&channelCode=c1";
        // otherwise only the package name is sent.
        if (StringUtil.isNull(AdSdkManager.getInstance().getChannel()) || !AdSdkManager.getInstance().isAdLogEnabled()) {
            sb.append("pkgName=").append(mContext.getPackageName());
        } else {
            sb.append("pkgName=").append(mContext.getPackageName()).append(".").append(AdSdkManager.getInstance().getChannel())
                    .append("&channelCode=").append(AdSdkManager.getInstance().getChannel());
        }
        // Full query without a cache:
        // "pkgName=com.example.app&versionCode=2&appVersionCode=1234567&lastUpdateTime=0"; with a
        // cache lastUpdateTime comes from LocalConfigStore.
        sb.append("&versionCode=").append(2)
                .append("&appVersionCode=").append(appVersionCode)
                .append("&lastUpdateTime=").append(!hasConfig ? 0L : LocalConfigStore.getLastUpdateTime(mContext));
        // The timeout is armed only while the view waits; when it fires after 4000 ms it reports
        // success only if a local config existed, and does nothing without one.
        if (isCallBackAd) {
            if (handler == null) {
                handler = new SafeHandler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        if (msg.what == timeoutMessageId) {
                            XLog.d("openPushAuthority==", "MSG_GET_AD_CONFIG_TIME_OUT mIsCallBackAd = " + isCallBackAd + ", mIsCallBackAd = " + isCallBackAd);
                            if (isCallBackAd && hasConfig) {
                                isCallBackAd = false;
                                mView.onAdSuccess();
                            }
                        }
                        return false;
                    }
                });
            }
            // Removing the message first leaves a single pending timeout when requests repeat.
            handler.removeMessages(timeoutMessageId);
            handler.sendEmptyMessageDelayed(timeoutMessageId, 4000);
        }
        XLog.i("openPushAuthority==", "builder = " + sb.toString());
        // The query is encoded by AesLib with argument 4 and sent as the single key parameter.
        String key = AesLib.e(sb.toString(), 4);
        XLog.i("openPushAuthority==", "key = " + key);
        // A non-empty debug host overrides the default base URL.
        String host = XPropertyUtils.getDebugHost();
        if (TextUtils.isEmpty(host)) {
            host = provider.DeviceIdProvider.baseUrl();
        }
        XLog.i("openPushAuthority==", "host = " + host);
        // No observeOn is set, so both handlers run on the thread that emits the result rather
        // than being switched to the main thread here.
        ApiClientFactory.getInstance().createApi(host, IAdApi.class).qryAdConfigList(key)
                .subscribeOn(Schedulers.io()).subscribe(resp ->
                        handleConfigResponse(hasConfig, resp),
                t -> handleConfigError(hasConfig, t));
        XLog.i("openPushAuthority==", "qryAdConfigList ");
    }
}
