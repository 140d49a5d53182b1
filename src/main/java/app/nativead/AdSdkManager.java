/*
 * Process-wide singleton that initializes stored settings and the IP address lookup, then splits a
 * combined app id into AppConfig's id and key.
 */
package app.nativead;

import android.content.Context;

import com.elvetor.yyplat.util.SpUtil;

import config.AppConfig;
import app.network.IpAddressFetcher;
import app.network.StringUtil2;

public class AdSdkManager {
    private static AdSdkManager instance;

    public static AdSdkManager getInstance(){
        if (null == instance) {
            synchronized (AdSdkManager.class) {
                if (null == instance) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }
    public void init(Context context, String appId) {
        SpUtil.init(context);
        IpAddressFetcher.initIpAddress(context);
        //appId中带有"_"时拆分为两段分别保存
        if (!AppConfig.testMode && !StringUtil2.isNullOrEmpty(appId) && appId.contains("_")) {
            // For example "abc_xyz" gives appId abc and appKey xyz; with "a_b_c" the third part is
            // ignored, and in test mode or without an underscore AppConfig keeps its values.
            String[] idSplit = appId.split("_");
            AppConfig.appId = idSplit[0];
            AppConfig.appKey = idSplit[1];
        }
    }
}
