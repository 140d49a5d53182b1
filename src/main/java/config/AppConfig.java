package config;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the yy_plat ad source: its app id and key (set by AdSdkManager.init), test mode, and
 * the device's public IP and city (filled by IpAddressFetcher).
 */
public class AppConfig {

    public static boolean testMode = false;
    public static String appId = "";
    public static String appKey = "";
    public static String ip = "";
    public static String cityName = "";
    public static String cityId = "";

    /** The device's city as the IP lookup found it ("" until then), for the device info reports. */
    public static String getConfigValue() {
        return cityName;
    }

    /** Query parameters that identify the app on a yy_plat request: appId, timestamp and their signature with the app key. */
    public static Map<String, String> getToken() {
        // The same timestamp string goes into both the parameter and the signed text, so the
        // receiver can recompute the sign from the query alone.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> token = new HashMap<>();
        token.put("appId", appId);
        token.put("timestamp", timestamp);
        // The sign is the MD5 of appId, timestamp and appKey joined with no separator, in exactly
        // that order.
        token.put("sign", md5(appId + timestamp + appKey));
        return token;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0..255 and %02x pads it, so the 16-byte digest
                // always gives 32 lowercase hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure yields an empty sign instead of an exception.
            return "";
        }
    }
}
