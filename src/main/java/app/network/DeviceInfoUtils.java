/*
 * Static look-ups that read device facts from Build, system services, the package manager and
 * InitModeUtil, and turn them into plain strings, numbers or flags. The methods share no state and
 * may be called in any order. Several string getters (installer, IMEI, OAID, user agent) return ""
 * instead of null when a value is missing or the look-up throws.
 */
package app.network;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.elvetor.ad.utils.XSystemUtil;
import com.yy.common.safe.InitModeUtil;

import java.io.File;

/**
 * Facts about the device that requests and reports carry: ids, model, carrier, user agent, network,
 * and whether the device looks like an emulator or has root.
 */
public class DeviceInfoUtils {

    public static String getAndroidId(Context context) {
        return XSystemUtil.getAndroidId(context);
    }

    // The install's device id: the Android id
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getDeviceLabel(Context context) {
        // Manufacturer and model joined by one space; the context is not used.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    // Where the app was installed from (the installer's package), "" when unknown
    public static String getSiteName(Context context) {
        try {
            // getInstallerPackageName can return null when no installer is recorded, so null
            // becomes ""; any exception also gives "".
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImei(Context context) {
        // IMEI and OAID both come from InitModeUtil's singleton, with null mapped to "".
        String imei = InitModeUtil.Companion.getInstance().getImei();
        return imei == null ? "" : imei;
    }

    public static String getOaid() {
        String oaid = InitModeUtil.Companion.getInstance().getOaid();
        return oaid == null ? "" : oaid;
    }

    @SuppressLint("HardwareIds")
    public static String getSerialNo(Context context) {
        // Returns the Build.UNKNOWN constant without reading the device or the context.
        return Build.UNKNOWN;
    }

    public static String getUserAgent(Context context) {
        // WebSettings.getDefaultUserAgent can throw, for instance when no WebView provider is
        // available; the JVM's http.agent property is the fallback, and "" if that is unset too.
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        }
    }

    /** Carrier code from the network operator (MCC+MNC): 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other or unknown. */
    public static Integer getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service or a null operator code gives 0 before the switch is
        // reached; e.g. "46001" falls in the second group and gives 2.
        String operator = tm == null ? null : tm.getNetworkOperator();
        if (operator == null) {
            return 0;
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 1;
            case "46001": case "46006": case "46009":
                return 2;
            case "46003": case "46005": case "46011":
                return 3;
            default:
                return 0;
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getVendor() {
        return Build.MANUFACTURER;
    }

    public static String getOs() {
        return "Android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    // Looks like an emulator
    public static boolean isDeviceFlagged(Context context) {
        // Any one of six case-sensitive build-property matches flags the device; e.g. a
        // fingerprint starting with "generic" is enough on its own.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    // Rooted: an su binary on the usual paths
    public static boolean isSystemFlagged(Context context) {
        // Checks the four paths in order and stops at the first one that exists; a file the app
        // cannot see counts as absent.
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPermissionGranted(Context context) {
        // Checks READ_PHONE_STATE for the calling process or the app itself.
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network counts; no connectivity service or no active network gives
        // false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
