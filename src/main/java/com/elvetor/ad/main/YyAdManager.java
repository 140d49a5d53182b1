/*
 * Static entry point for the ad module. init configures AdSdkManager's channels and logging, then
 * initialises the requested ad sources and passes the callback along. Other helpers create an
 * AdFactory, check whether a config list exists for a position, and start an AdConfigPresenter
 * that either requests config online or calls qryAdConfigList.
 */
package com.elvetor.ad.main;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.ad.confusion.AdLoadManager;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.contract.AdContract;
import com.elvetor.ad.presenter.AdConfigPresenter;
import com.elvetor.ad.utils.ConfigUtils;
import com.elvetor.ad.utils.XLog;

import java.util.Map;
import java.util.Set;

public class YyAdManager {
    private static final String TAG = "YyAdManager";
    /**
     * Starts empty and changes only through setWxAppId; init does not touch it.
     */
    private static String wxAppId = "";

    public static void init(Application app, String wxAppId, boolean isDebug, Set<Integer> adSources, String umengChannel, IAdInitCallBack callBack) {
        // The wxAppId parameter only becomes the sub-channel. Channel and logging are set before
        // initAdSources runs.
        AdSdkManager.getInstance().setSubChannel(wxAppId);
        AdSdkManager.getInstance().setChannel(umengChannel);
        AdSdkManager.getInstance().setAdLogEnabled(isDebug);
        AdSdkManager.getInstance().initAdSources(app, adSources, callBack);
    }

    private static void checkPermissionIfNecessary(Context context) {
        if (AdSdkManager.getInstance().isTouTiaoReady()) {
            try {
                TtSdkInitializer.getAdManager().requestPermissionIfNecessary(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    public static AdFactory getAdFactory(Context context) {
        // Returns null when AdLoadManager.create yields null or throws; any Throwable is logged
        // rather than rethrown, so callers must null-check the result.
        AdFactory mAdFactory = null;
        try {
            mAdFactory = AdLoadManager.create(context);
            XLog.e(TAG, "yy getAdFactory");
            if (mAdFactory == null) {
                XLog.e(TAG, "yy getAdFactory null");
            }
        } catch (Throwable e) {
            XLog.e(TAG, "yy getAdFactory err" + e);
        }
        return mAdFactory;
    }

    public static boolean hasAdByPosition(Context mContext, int position) {
        return ConfigUtils.getAdConfigListBean(mContext, position) != null;
    }

    public static void getConfigOnline(Context activity, AdContract.View View) {
        AdConfigPresenter adConfigPresenter = new AdConfigPresenter(activity, View);
        // The flag is set before requestAdConfig, so the presenter starts with it on; getConfig
        // does not set it and calls qryAdConfigList instead.
        adConfigPresenter.isCallBackAd = true;
        adConfigPresenter.requestAdConfig();
    }

    public static void getConfig(Context activity, AdContract.View View) {
        AdConfigPresenter adConfigPresenter = new AdConfigPresenter(activity, View);
        adConfigPresenter.qryAdConfigList();
    }


    public interface IAdInitCallBack {
        void initEnd(Map<String, Long> adInitSpentMap);//初始化结束回调
    }

    public static String getWxAppId() {
        return wxAppId;
    }

    public static void setWxAppId(String wxAppId) {
        YyAdManager.wxAppId = wxAppId;
    }
}
