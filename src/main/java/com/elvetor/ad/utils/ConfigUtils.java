/*
 * Holds the ad configuration in one static cache, filled on first use from shared preferences or,
 * if nothing is saved there, from a bundled asset file. The list getters call getLocalConfig while
 * the cache is empty, so the first read triggers loading. updateConfig replaces the cache when a
 * new config reports a change; for remote configs it also persists it with saveConfig and sets
 * LocalConfigStore flags. It then reports media stats and may reinitialize ad sources through
 * AdSdkManager.
 */
package com.elvetor.ad.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.AdSourceConfigListBean;
import com.elvetor.ad.bean.MediaBean;
import com.elvetor.ad.bean.RespAdConfig;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.LocalConfigStore;

import java.util.List;

public class ConfigUtils {
    public static final String TAG = "UUConfigUtils";

    /**
     * Once set, getLocalConfig returns it without rereading storage; only updateConfig replaces
     * it.
     */
    private static RespAdConfig.AdConfig mAdConfig;

    public static List<AdConfigListBean> getAdConfigList(Context context) {
        if (mAdConfig == null) {
            getLocalConfig(context);
        }
        if (mAdConfig != null) {
            return mAdConfig.getAdConfigList();
        }
        return null;
    }

    public static AdConfigListBean getAdConfigListBean(Context context, int adPositionId) {
        List<AdConfigListBean> listBeans = getAdConfigList(context);
        if (listBeans != null) {
            for (AdConfigListBean listBean : listBeans) {
                // Returns the first entry with a matching position id, or null when none matches
                // or no config could be loaded.
                if (listBean.getAdPositionId() == adPositionId) {
                    return listBean;
                }
            }
        }
        return null;
    }

    public static List<AdSourceConfigListBean> getAdSourceConfigList(Context context) {
        if (mAdConfig == null) {
            getLocalConfig(context);
        }
        if (mAdConfig != null) {
            return mAdConfig.getAdSourceConfigList();
        }
        return null;
    }

    public static RespAdConfig.AdConfig getLocalConfig(Context context) {
        if (mAdConfig != null) {
            return mAdConfig;
        }
        SPUtils spUtils = SPUtils.getInstance("uu_ad_config");
        String configJsonSp = spUtils.getString("ad_config", "");
        // A non-empty saved string is the only source tried, even if it fails to parse; the asset
        // is read only when nothing is saved. A parse failure leaves the cache null, so the next
        // call tries loading again.
        if (!TextUtils.isEmpty(configJsonSp)) {
            try {
                // The saved form is a bare AdConfig, matching what saveConfig writes, whereas the
                // asset holds the wrapping RespAdConfig that is unwrapped below.
                mAdConfig = GsonUtils.fromJson(configJsonSp, RespAdConfig.AdConfig.class);
                XLog.d(TAG, "getLocalConfig from sp:" + mAdConfig);
            } catch (Exception e) {
                XLog.d(TAG, "getLocalConfig from sp Exception " + e);
            }
        } else {
            String configJsonAsset = XAssentUtils.getJsonFromAssent(context, "uu_ad_config.json");
            if (!TextUtils.isEmpty(configJsonAsset)) {
                try {
                    RespAdConfig respAdConfig = GsonUtils.fromJson(configJsonAsset, RespAdConfig.class);
                    if (respAdConfig != null) {
                        mAdConfig = respAdConfig.getAdConfig(true);
                        XLog.d(TAG, "getLocalConfig from assent:" + mAdConfig);
                    } else {
                        XLog.d(TAG, "getLocalConfig from assent, respAdConfig is null");
                    }
                } catch (Exception e) {
                    XLog.d(TAG, "getLocalConfig from assent Exception " + e);
                }
            } else {
                XLog.d(TAG, "getLocalConfig is not exist");
            }
        }
        return mAdConfig;
    }

    public static void saveConfig(RespAdConfig.AdConfig adConfig) {
        XLog.d(TAG, "saveConfig");
        SPUtils spUtils = SPUtils.getInstance("uu_ad_config");
        spUtils.put("ad_config", GsonUtils.toJson(adConfig));
    }

    public static void updateConfig(Context context, RespAdConfig adConfig, boolean isLocal) {
        RespAdConfig.AdConfig adConfig1 = adConfig.getAdConfig(isLocal);
        // A null result or a config without a change flag is ignored: the cache, storage and ad
        // sources stay as they were.
        if (adConfig1 != null && adConfig1.isHasChange()) {
            XLog.d(TAG, "updateConfig isLocal = " + isLocal + ", isHasChange = true");
            mAdConfig = adConfig1;
            // Only remote configs are persisted and marked as updated; a local one replaces the
            // in-memory cache alone.
            if (!isLocal) {
                LocalConfigStore.markConfigUpdated(context);
                LocalConfigStore.setHasAdConfig(context, !ListUtils.isEmpty(mAdConfig.getAdConfigList()));
                saveConfig(mAdConfig);
            }

            MediaBean mediaBean = adConfig1.getMedia();
            if (mediaBean != null) {
                LocalConfigStore.setLastConfigTime(context, mediaBean.getLastConfigTime());
                AdSdkManager.getInstance().reportMediaStats(mediaBean);
            }

            // Ad sources are reinitialized when either AdSdkManager check reports false; only a
            // ready state that also has ads skips this step.
            if (!AdSdkManager.getInstance().isTouTiaoReady() || !AdSdkManager.getInstance().isHasAd()) {
                AdSdkManager.getInstance().initAdSourcesDefault(AdSdkManager.application);
            }
        } else {
            XLog.d(TAG, "updateConfig isLocal = " + isLocal + ", isHasChange = false");
        }
    }
}
