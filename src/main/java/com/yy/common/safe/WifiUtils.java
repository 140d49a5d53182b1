/*
 * Finds the name of the current Wi-Fi network for display, gated by the privacy agreement, and
 * caches the first name found. getCurrentSsid asks NetworkUtils first. When the platform reports
 * an unknown SSID, it falls back to getSsidFromConnectivity, which parses the Wi-Fi network's
 * extra info. Both return a generic label when no name can be read.
 */
package com.yy.common.safe;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.RomUtils;

public class WifiUtils {
    /**
     * Cached SSID. Once non-empty, getCurrentSsid returns it as soon as the privacy
     * gate passes; the lookup below runs only while it is empty.
     */
    private static String strSSID = "";
    public static String getCurrentSsid() {
        String strRet = "";
        try {
            // 未同意隐私协议且没有权限时返回未知
            if (InitModeUtil.Companion.getInstance().isAgreed() == false) {
                if (!hasWifiStatePermission(Utils.getApp())) {
                    return "未知";
                }
            }

            if (!TextUtils.isEmpty(strSSID)){
                return strSSID;
            }

            String strSsid = NetworkUtils.getSSID();
            // A null value, one containing "null", or "0x" when RomUtils.isOppo() holds gives the generic
            // label, which is not cached.
            if (strSsid == null || strSsid.contains("null")
                    || (RomUtils.isOppo() && "0x".equals(strSsid.replace("\"", "")))){
                strRet = "WiFi网络";
            }else if(strSsid.replace("\"", "").contains("unknown ssid")){
                // The fallback's result is cached even when it is the generic label, so later
                // calls keep returning that label.
                strSSID = getSsidFromConnectivity();
                strRet = strSSID;
            }else {
                strSSID = strSsid.replace("\"", "");
                strRet = strSSID;
            }
        } catch (Exception e) {
        }
        // An exception anywhere above returns the empty string rather than a label.
        return strRet;
    }

    // 使用连接管理器的extra info获取wifi的ssid
    public static String getSsidFromConnectivity() {
        ConnectivityManager connectivityManager = (ConnectivityManager)Utils.getApp().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        String strExtraInfo = networkInfo.getExtraInfo(); // 可能为null或“null”
        String strSsid = "WiFi网络";
        // extraInfo 为空或无效时丢弃；带引号时去掉引号
        if (strExtraInfo == null || strExtraInfo.contains("null") || strExtraInfo.contains("unknown ssid")) {
            // 这些情况就丢弃
        }else {
            // One leading and one trailing quote are stripped, so Home in quotes gives Home. A
            // bare pair of quotes leaves an empty string, so the generic label stays.
            if (strExtraInfo.startsWith("\"")) {
                strExtraInfo = strExtraInfo.substring(1, strExtraInfo.length());
            }
            if (strExtraInfo.endsWith("\"")) {
                strExtraInfo = strExtraInfo.substring(0, strExtraInfo.length() - 1);
            }
            if (!TextUtils.isEmpty(strExtraInfo)) {
                strSsid = strExtraInfo;
            }
        }
        return strSsid;
    }

    public static boolean hasWifiStatePermission(Context context) {
        int perm = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE);
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
