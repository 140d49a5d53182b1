/*
 * Finds the device's IP address and stores it in AppConfig.ip, working on a background executor.
 * initIpAddress first tries a value cached through SpUtil. Failing that, it calls
 * fetchIpFromSource, which tries each lookup URL in order and ends with the local Wi-Fi address. A
 * fetched address is cached again through SpUtil. The first two lookup sources also fill in
 * AppConfig.cityName and cityId.
 */
package app.network;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.elvetor.yyplat.util.SpUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import config.AppConfig;

public class IpAddressFetcher {
    /**
     * The order matters to fetchIpFromSource. Indices 0 and 1 return text with an embedded JSON
     * object holding "cip", while index 2 returns plain JSON holding "ip".
     */
    private static String[] fallbackIpUrls = new String[]{
            "http://pv.sohu.com/cityjson",
            "http://pv.sohu.com/cityjson?ie=utf-8",
            "http://ip.chinaz.com/getip.aspx"
    };

    private static String intToIp(int ip) {
        return new StringBuilder(String.valueOf(ip & 255)).append(".").append((ip >> 8) & 255).append(".").append((ip >> 16) & 255).append(".").append((ip >> 24) & 255).toString();
    }

    public static String getWifiIp(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
            return intToIp(wifiManager.getConnectionInfo().getIpAddress());
        } catch (Throwable th) {
            return "";
        }
    }

    public static void initIpAddress(final Context context) {
        // AppConfig.ip is checked only before the task is submitted, so two quick calls can both
        // queue a lookup.
        if (TextUtils.isEmpty(AppConfig.ip)) {
            ExecutorHolder.getExecutor().submit(new Runnable() {
                public void run() {
                    String cachedIp = SpUtil.getCachedIp(context);
                    if (!TextUtils.isEmpty(cachedIp)) {
                        AppConfig.ip = cachedIp;
                        return;
                    }
                    String fetchIpFromSource = IpAddressFetcher.fetchIpFromSource(context, 0);
                    if (!TextUtils.isEmpty(fetchIpFromSource)) {
                        AppConfig.ip = fetchIpFromSource;
                        SpUtil.saveCachedIp(context, fetchIpFromSource, 120);
                    }
                }
            });
        }
    }

    /**
     * index is the position in fallbackIpUrls, and callers start at 0. Each failure recurses with
     * index + 1; past the last URL, the Wi-Fi address is returned.
     */
    public static String fetchIpFromSource(Context context, int index) {
        if (index < fallbackIpUrls.length) {
            String str;
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(fallbackIpUrls[index]).openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setReadTimeout(5000);
                httpURLConnection.setConnectTimeout(5000);
                httpURLConnection.setDoInput(true);
                httpURLConnection.setUseCaches(false);
                if (httpURLConnection.getResponseCode() == 200) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
                    StringBuilder stringBuilder = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        stringBuilder.append(readLine);
                    }
                    bufferedReader.close();
                    httpURLConnection.disconnect();
                    LogUtil2.error(stringBuilder.toString());
                    if (index == 0 || index == 1) {
                        str = stringBuilder.substring(stringBuilder.indexOf("{"), stringBuilder.indexOf("}") + 1);
                        JSONObject jSONObject = new JSONObject(str);
                        // optString gives "" when "cip" is missing. That empty result is returned
                        // without trying another source, and initIpAddress then stores nothing.
                        String optString = jSONObject.optString("cip");
                        str = jSONObject.optString("cname");
                        if (!TextUtils.isEmpty(str)) {
                            AppConfig.cityName = str;
                        }
                        str = jSONObject.optString("cid");
                        if (!TextUtils.isEmpty(str)) {
                            AppConfig.cityId = str;
                        }
                        return optString;
                    } else if (index == 2) {
                        return new JSONObject(stringBuilder.toString()).getString("ip");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after a non-200 status or any exception.
            return fetchIpFromSource(context, index + 1);
        }
        return getWifiIp(context);
    }
}
