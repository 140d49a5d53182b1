/*
 * Reads the current network's transport and the wlan0 MAC address, turning every failure into 0 or
 * "" so callers never see an exception.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network facts for the yy_plat device info.
 */
public class NetworkUtils2 {

    /** 0 no network or unknown, 1 Wi-Fi or ethernet, 2 mobile. */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only the active network is inspected; no active network gives null capabilities and
            // so 0.
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null) {
                return 0;
            }
            // Wi-Fi and ethernet are tested before cellular, so a network with both kinds of
            // transport reports 1; any other transport falls through to 0.
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return 1;
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return 2;
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /** MAC address of wlan0 as "aa:bb:..", or "" when it can't be read. */
    public static String getMacAddress() {
        try {
            // Only the first interface named wlan0, in any letter case, is used; if none exists
            // the loop ends and "" is returned.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Masking to 0–255 prints each byte as two hex digits, e.g. byte -86 becomes
                    // "aa".
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
