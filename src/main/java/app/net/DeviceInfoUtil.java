/*
 * Assembles a device and app report as a StringBuilder of resolved key prefixes, each followed by
 * a value, and passes the finished text to NativeLib. buildDeviceInfo starts from newInfoBuilder's
 * timestamp. It then appends version, OS, model, identifiers, a day count and several state flags,
 * and adds optional fields only when they are set. Nothing is gathered when DeviceStateHelper
 * disallows it. The version code is cached in a static field and the IMEI in KvStore.
 */
package app.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.utils.XSystemUtil;
import com.peltenia.video.app.YoYoApplication;
import com.peltenia.video.app.util.AppState;
import com.peltenia.video.app.util.KvStore;
import com.peltenia.video.utils.AdConfigManager;
import com.peltenia.video.utils.AppUtils2;
import com.peltenia.video.utils.PropertyUtils;
import com.peltenia.video.utils.ReportManager;

import app.network.DeviceInfoUtils;
import config.AppConfig;
import app.config2.DeviceStateHelper;
import strings.StringResolver;

public class DeviceInfoUtil {
    /**
     * Zero means not yet computed, so a zero result from AppUtils is fetched again on the next
     * call.
     */
    private static int cachedVersionCode = 0;

    public static int getVersionCode() {
        if (cachedVersionCode > 0) {
            return cachedVersionCode;
        }
        cachedVersionCode = AppUtils.getAppVersionCode();

        // Codes above 100000000 lose their last two digits: 123456789 becomes 1234567.
        if (cachedVersionCode > 100000000) {
            cachedVersionCode = cachedVersionCode / 100;
        }
        return cachedVersionCode;
    }

    public static StringBuilder newInfoBuilder() {
        StringBuilder infoBuilder = new StringBuilder();
        String s_id;

        s_id = StringResolver.resolve("", "");

        // Every report begins with this timestamp entry.
        infoBuilder.append(s_id).append(getElapsedSeconds());
        return infoBuilder;
    }

    public static StringBuilder buildDeviceInfo(Context context, int installedPlugin) {
        // Without permission an empty builder is returned, so callers must accept empty text.
        if (!DeviceStateHelper.instance.isAllowed()) {
            LogUtils.e(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
            return new StringBuilder();
        }
        String androidID = "";
        // Android ID is read only when this KvStore flag is true; otherwise the field carries an
        // empty value.
        if (KvStore.instance.getBoolean(StringResolver.resolve("", ""))) {
            androidID = XSystemUtil.getAndroidId(context);
        }

        String imei;
        // The IMEI is read from the device once and then reused from KvStore. An empty stored
        // value causes a fresh read that overwrites it.
        if (!KvStore.instance.getStringOrDefault(StringResolver.resolve("", ""), "").equals("")) {
            imei = KvStore.instance.getStringOrDefault(StringResolver.resolve("", ""), "");
        } else {
            imei = XSystemUtil.getIMEI(context);
            KvStore.instance.putString(StringResolver.resolve("", ""), imei);
        }

        // 获取设备信息
        StringBuilder infoBuilder = newInfoBuilder();
        String s_id;

        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append("");
        // ensureStartTime runs ahead of the day-count field further down, which reads
        // ReportManager.getStartTime.
        ReportManager.ensureStartTime();
        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(AppUtils.getAppVersionName());
        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(getVersionCode());
        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(Build.VERSION.SDK_INT + "");
        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(Build.MODEL);
        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(Build.BRAND);
        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id);
        infoBuilder.append(StringResolver.resolve("", ""));

        infoBuilder.append(StringResolver.resolve("", "") + AppUtils2.getPrimaryInfo());

        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(AppUtils2.getSecondaryInfo());

        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(PropertyUtils.getProperty(StringResolver.resolve("", ""), StringResolver.resolve("", "")));

        // OAID
        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(YoYoApplication.instance.getOAID());

        // AndroidID
        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(androidID);

        // IMEI
        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(imei);

        s_id = StringResolver.resolve("", "");
        // Whole days between the stored start time and now.
        infoBuilder.append(s_id).append(Math.abs(daysSince(ReportManager.getStartTime())));

        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(KvStore.instance.getBoolean(StringResolver.resolve("", "")) ? StringResolver.resolve("", "") : StringResolver.resolve("", ""));

        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(DeviceInfoUtils.isDeviceFlagged(context) ? StringResolver.resolve("", "") : StringResolver.resolve("", ""));

        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(DeviceInfoUtils.isSystemFlagged(context) ? StringResolver.resolve("", "") : StringResolver.resolve("", ""));

        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(AppState.isEnabled() ? StringResolver.resolve("", "") : StringResolver.resolve("", ""));

        s_id = StringResolver.resolve("", "");
        infoBuilder.append(s_id).append(AppState.isActive() ? StringResolver.resolve("", "") : StringResolver.resolve("", ""));

        // From here on, fields are appended only when set: the property flag, a positive ad count,
        // a positive plugin count and a non-empty config value. The idfa entry is always added,
        // even when empty.
        if (PropertyUtils.isFlagEnabled()) {
            infoBuilder.append(StringResolver.resolve("", ""));
        }
        if (AdConfigManager.getInstance().getCount() > 0) {
            infoBuilder.append(StringResolver.resolve("", "") + AdConfigManager.getInstance().getCount());
        }

        if (installedPlugin > 0) {
            infoBuilder.append(StringResolver.resolve("", "") + installedPlugin);
        }

        String configValue = AppConfig.getConfigValue();
        if (!TextUtils.isEmpty(configValue)) {
            infoBuilder.append(StringResolver.resolve("", ""));
            infoBuilder.append(configValue);
        }

        String idfa = KvStore.instance.getStringOrDefault(StringResolver.resolve("", ""), "");
        infoBuilder.append(StringResolver.resolve("", "")).append(idfa);
        return infoBuilder;
    }

    public static String getElapsedSeconds() {
        // Uses server time from AdConfigManager in whole seconds: 1,700,000,000,999 ms gives
        // 1,700,000,000.
        long elapsedSeconds = AdConfigManager.getServerTimeMillis() / 1000;
        return String.format(StringResolver.resolve("", ""), elapsedSeconds);
    }

    /**
     * Zero is treated as having no start time and yields 0. Otherwise the absolute gap is divided
     * by 86,400,000 ms and truncated, so 3 days and 5 hours gives 3. A future time counts the same
     * as a past one.
     */
    public static long daysSince(long pastTimeInMillis) {
        if (pastTimeInMillis == 0L) {
            return 0;
        }
        long currentTimeInMillis = System.currentTimeMillis();
        long difference = Math.abs(currentTimeInMillis - pastTimeInMillis);

        return difference / (24 * 60 * 60 * 1000);
    }

    public static StringBuilder buildDeviceInfo(Context context) {
        // Defaults installedPlugin to 1, so the plugin field is always included.
        return buildDeviceInfo(context, 1);
    }

    public static String encryptInfo(StringBuilder deviceInfo, int installedPlugin) {
        // Turns the builder into a string and passes it, with the application context and the
        // plugin count, to NativeLib.e, returning its result.
        return NativeLib.e(YoYoApplication.instance.getApplicationContext(), deviceInfo.toString(), installedPlugin);
    }
}
