/*
 * Collects analytics events, adds device, install and grouping attributes to each, and turns their
 * parameters into a JSON object with some keys renamed and long values cut down. Events sent
 * before markInitialized has run, or while DeviceStateHelper is not ready, are held in
 * pendingReports. The next sendReport call with retry false drains that queue by resending each
 * entry with retry true, then handles its own event. Install and start timestamps are loaded
 * lazily from KvStore and written on first use, and a missing stored value for either marks the
 * user as new. All state is static and shared by every caller.
 */
package com.peltenia.video.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elvetor.ad.utils.XSystemUtil;
import com.yy.common.safe.XiaobaiSaveSpUtils;
import com.peltenia.video.app.YoYoApplication;
import com.peltenia.video.app.util.AppState;
import com.peltenia.video.app.util.KvStore;
import com.peltenia.video.data.model.bean.ReportBean;

import app.network.TimeWindowUtils;

import strings.StringResolver;

import app.config2.DeviceStateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ReportManager {
    private static final String logTag = StringResolver.resolve("", "");

    /**
     * Read once when the class loads; when true, sendReport only logs the event and returns before
     * any queuing, enrichment or conversion.
     */
    private static final boolean debugMode = PropertyUtils.isSecureMode();

    /**
     * Set to true by ensureInstallTime or ensureStartTime when their stored timestamp is missing;
     * nothing in this class sets it back to false.
     */
    private static boolean newUser;

    private static long startTime; //启动时间
    private static long installTime; //安装时间

    /**
     * Gates sendReport: while false, every event that passes the debug check goes to the pending
     * queue instead of being processed.
     */
    private static boolean initialized = false; //初始化完成后设为true

    /**
     * Zero means the group has not been computed yet; getUserGroup caches a value from 1 to 12
     * here once DeviceStateHelper is ready.
     */
    private static int userGroup = 0;
    /**
     * Built lazily on the first event that reaches JSON conversion; any parameter key in this set
     * is wrapped with a resolved prefix and suffix.
     */
    private static Set<String> specialKeys;

    /**
     * 防重复上报缓存，记录最近100条上报事件的唯一标识
     */
    private static List<String> recentKeys = new ArrayList<>();

    private static boolean firstReport = true; //启动时间是否仍在当天，一旦为false不再恢复

    /**
     * Events held while uninitialized or not ready, drained in insertion order by flushPending.
     */
    private static List<ReportBean> pendingReports = new ArrayList<>();
    private static Object pendingLock = new Object();
    /**
     * Checked and set while holding pendingLock, so a second caller that arrives during a drain
     * returns at once instead of draining too.
     */
    private static boolean flushing = false;

    /**
     * Called only from sendReport's two queuing branches; it appends without taking pendingLock.
     */
    private static void enqueuePending(String primaryReport, Map<String, String> reports) {
        ReportBean rb = new ReportBean(primaryReport, reports);
        pendingReports.add(rb);
    }

    /**
     * Once it has claimed the flushing flag, it removes each queued bean and resends it with retry
     * set to true, so the resend does not call flushPending again.
     */
    private static void flushPending() {
        synchronized (pendingLock) {
            if (flushing) {
                return;
            }
            flushing = true;
        }
        int size = pendingReports.size();
        if (size > 0) {
            Iterator<ReportBean> it = pendingReports.iterator();
            while (it.hasNext()) {
                ReportBean rb = it.next();
                // Each entry is removed before it is sent, so this loop sends it at most once;
                // null beans are dropped.
                it.remove();
                if (rb != null) {
                    sendReport(rb.getReportEvent(), rb.getReports(), true);
                }
            }
        }
    }

    public static boolean isNewUser() {
        return newUser;
    }

    public static long getInstallTime() {
        ensureInstallTime();
        return installTime;
    }

    public static void init(Context context) {}

    /**
     * ensure the install time
     */
    public static void ensureInstallTime() {
        // A stored 0 means the value was never written, so the first call stores the current time
        // and marks the user as new; later calls return the cached field without reading KvStore.
        if (installTime == 0) {
            KvStore kvStore = KvStore.INSTANCE;
            installTime = kvStore.getLongOrDefault(StringResolver.resolve("", ""), 0);
            if (installTime == 0) {
                newUser = true;
                installTime = System.currentTimeMillis();
                kvStore.putLong(StringResolver.resolve("", ""), installTime);
            }
        }
    }

    /**
     * Counts launch days, not launches. It returns 1 on the very first call and 0 on any later
     * call on the same calendar day as the last recorded launch. Otherwise it returns the stored
     * count plus one and stores that count and the current time. Example: stored count 3 and last
     * launch yesterday gives 4, with 4 and now written back.
     */
    public static long incrementLaunchCount() {
        long launchTime = 0;
        KvStore kvStore = KvStore.INSTANCE;
        long lastLaunchTime = kvStore.getLongOrDefault(StringResolver.resolve("", ""), 0);

        if (lastLaunchTime == 0) {
            kvStore.putLong(StringResolver.resolve("", ""), System.currentTimeMillis());
            launchTime = (long) 1;
            kvStore.putInt(StringResolver.resolve("", ""), 1);
        } else {
            // 同一天内多次启动只计一次
            if (TimeWindowUtils.isToday(lastLaunchTime)) {
                launchTime = 0;
            } else {
                launchTime = (long) (1 + kvStore.getIntOrDefault(StringResolver.resolve("", ""), 0));
                kvStore.putLong(StringResolver.resolve("", ""), System.currentTimeMillis());
                // The count is stored as an int, so the long result is narrowed before it is
                // written.
                kvStore.putInt(StringResolver.resolve("", ""), (int) launchTime);
            }
        }

        // A return of 0 means this launch falls on a day that was already counted.
        return launchTime != 0 ? launchTime : 0;
    }

    /**
     * Maps attribution types -1 through 8 to resolved labels; any other value falls through to its
     * decimal string, for example 12 becomes "12".
     */
    public static String getLevelLabel() {
        int level = AdConfigManager.getInstance().getAttributionType();
        String _level = String.valueOf(level);
        switch (level) {
            case -1:
                _level = StringResolver.resolve("", "");
                break;
            case 0:
                _level = StringResolver.resolve("", "");
                break;
            case 1:
                _level = StringResolver.resolve("", "");
                break;
            case 2:
                _level = StringResolver.resolve("", "");
                break;
            case 3:
                _level = StringResolver.resolve("", "");
                break;
            case 4:
                _level = StringResolver.resolve("", "");
                break;
            case 5:
                _level = StringResolver.resolve("", "");
                break;
            case 6:
                _level = StringResolver.resolve("", "");
                break;
            case 7:
                _level = StringResolver.resolve("", "");
                break;
            case 8:
                _level = StringResolver.resolve("", "");
                break;
        }
        return _level;
    }

    /**
     * ensure the startTime
     */
    public static void ensureStartTime() {
        // Follows the same load-or-write pattern as ensureInstallTime but uses its own field; a
        // missing stored value also sets newUser.
        if (startTime == 0) {
            KvStore kvStore = KvStore.INSTANCE;
            startTime = kvStore.getLongOrDefault(StringResolver.resolve("", ""), 0);
            if (startTime == 0) {
                newUser = true;
                startTime = System.currentTimeMillis();
                kvStore.putLong(StringResolver.resolve("", ""), startTime);
            }
        }
    }

    public static long getStartTime() {
        ensureStartTime();
        return startTime;
    }

    /**
     * Audit modes 1, 2 and 3 each get their own label; any other value, 0 included, gets the
     * fallback label.
     */
    public static String getSourceLabel() {
        XiaobaiSaveSpUtils ins = XiaobaiSaveSpUtils.Companion.getInstanceLazy();
        int mode = ins.getAuditMode();
        if (mode == 1) {
            return StringResolver.resolve("", "");
        } else if (mode == 2) {
            return StringResolver.resolve("", "");
        } else if (mode == 3) {
            return StringResolver.resolve("", "");
        } else {
            return StringResolver.resolve("", "");
        }
    }

    /**
     * mark the ReportManager initialized
     */
    public static void markInitialized(Context context) {
        // Repeat calls only log and return, so the flag moves from false to true just once.
        if (initialized) {
            com.blankj.utilcode.util.LogUtils.d(logTag,
                    StringResolver.resolve("", ""));
            return;
        }
        com.blankj.utilcode.util.LogUtils.d(logTag,
                StringResolver.resolve("", ""));
        initialized = true;
    }

    public static long getDaysSinceInstall() {
        // The result is in whole days, truncated: 36 hours is 129,600,000 ms divided by
        // 86,400,000, which gives 1. Math.abs keeps it non-negative if the clock is earlier than
        // the install time.
        return Math.abs(System.currentTimeMillis() - getInstallTime()) / (24 * 60 * 60 * 1000);
    }

    public static void reportEvent(String event) {
        // Null params are allowed; sendReport replaces them with a fresh map.
        reportEventWithParams(event, null);
    }

    public static void reportEventWithParams(String event, Map<String, String> params) {
        // The public entry point always passes retry false, so each direct report first drains any
        // queued events.
        sendReport(event, params, false);
    }

    // The device's user group (1-12), as an analytics label
    public static String getDeviceLabel() {
        return String.valueOf(getUserGroup());
    }

    // How long since the user first started the app, as an analytics label
    public static String getSessionLabel() {
        return describeElapsedTime();
    }

    public static String describeElapsedTime() {
        // The time since start is shown in the largest unit it has reached, as an integer followed
        // by a resolved suffix. For example, 90,000 ms gives 1 with the minute suffix, and
        // 7,200,000 ms gives 2 with the hour suffix. A negative span gets a fixed label.
        long elapsed = System.currentTimeMillis() - getStartTime();

        if (elapsed < 0) {
            return StringResolver.resolve("", "");
        } else if (elapsed < 60000L) {
            //秒
            return elapsed / 1000L + StringResolver.resolve("", "");
        } else if (elapsed < 3600000L) {
            //分钟
            return elapsed / 60000L + StringResolver.resolve("", "");
        } else if (elapsed < 86400000L) {
            //小时
            return elapsed / 3600000L + StringResolver.resolve("", "");
        } else {
            //天
            return elapsed / 86400000L + StringResolver.resolve("", "");
        }
    }

    public static int getUserGroup() {
        // Returns 0 without caching while the device state is not ready, so a later call computes
        // the group again.
        if (!DeviceStateHelper.INSTANCE.isReady()) {
            com.blankj.utilcode.util.LogUtils.e(logTag,
                    StringResolver.resolve("", ""));
            return 0;
        }

        if (userGroup > 0) {
            return userGroup;
        }

        Context context = YoYoApplication.instance.getApplicationContext();
        String src = XSystemUtil.getAndroidId(context) + StringResolver.resolve("", "");
        com.blankj.utilcode.util.LogUtils.d(logTag,
                StringResolver.resolve("", "") + src);
        // Gives a stable bucket per device: the hash of the Android ID plus a resolved suffix,
        // taken mod 12, plus 1. Example: a hashCode of 25 gives 25 % 12 = 1, so the group is 2.
        userGroup = (Math.abs(src.hashCode()) % 12) + 1;//1-12
        com.blankj.utilcode.util.LogUtils.d(logTag,
                StringResolver.resolve("", "") + userGroup);
        return userGroup;
    }

    public static boolean checkFirstReport() {
        // Latches: once a call finds the start time is no longer today, every later call returns
        // false without checking the date again.
        if (!firstReport) {
            return false;
        }
        firstReport = TimeWindowUtils.isToday(getStartTime());
        return firstReport;
    }

    /**
     * 防重复上报检测，缓存最近100个key
     *
     * @return true表示已存在（重复），false表示新事件（未重复）
     */
    public static synchronized boolean isDuplicate(String uniqueKey) {
        // Empty keys never count as duplicates and are not stored.
        if (TextUtils.isEmpty(uniqueKey)) {
            return false;
        }
        if (recentKeys.contains(uniqueKey)) {
            return true;
        }
        // When the list is full, the oldest key is evicted first, so a key can pass again once 100
        // newer distinct keys have been recorded.
        if (recentKeys.size() >= 100) {
            recentKeys.remove(0);
        }
        recentKeys.add(uniqueKey);
        return false;
    }

    /**
     * The gates run in this order: debug logging, queuing while uninitialized, queuing while not
     * ready, dropping an empty event name (these are not queued), draining when not a retry, then
     * enrichment and JSON conversion.
     */
    public static void sendReport(String primaryEvent, Map<String, String> reports, boolean retry) {
        if (debugMode) {
            com.blankj.utilcode.util.LogUtils.d(logTag,
                    StringResolver.resolve("", "") + debugMode
                            + StringResolver.resolve("", "") + primaryEvent
                            + StringResolver.resolve("", "") + reports);
            return;
        }

        if (!initialized) {
            enqueuePending(primaryEvent, reports);
            com.blankj.utilcode.util.LogUtils.d(logTag,
                    StringResolver.resolve("", "") + primaryEvent
                            + StringResolver.resolve("", "") + reports);
            return;
        } else {
            if (!DeviceStateHelper.INSTANCE.isReady()) {
                com.blankj.utilcode.util.LogUtils.d(logTag,
                        StringResolver.resolve("", ""));
                enqueuePending(primaryEvent, reports);
                return;
            }

            if (TextUtils.isEmpty(primaryEvent)) {
                com.blankj.utilcode.util.LogUtils.d(logTag,
                        StringResolver.resolve("", ""));
                return;
            }

            // Resends from flushPending pass true here, which stops them from re-entering the
            // drain.
            if (!retry) {
                flushPending();
            }

            // A non-null caller map is changed in place, so the caller's map gains the added
            // attributes.
            if (reports == null) {
                reports = new HashMap<>();
            }

            int group = getUserGroup();
            // Called on every report, so the first-day flag latches to false on the first event
            // after the start day has passed.
            boolean firstReport = checkFirstReport();

            // The attributes are added after the caller's parameters, so a caller entry with the
            // same key is replaced.
            reports.put(StringResolver.resolve("", ""), "" + group);
            reports.put(StringResolver.resolve("", ""), "" + Build.VERSION.SDK_INT);
            reports.put(StringResolver.resolve("", ""), Build.MODEL);
            reports.put(StringResolver.resolve("", ""), Build.BRAND);
            reports.put(StringResolver.resolve("", ""), String.valueOf(firstReport));
            reports.put(StringResolver.resolve("", ""), String.valueOf(isNewUser()));
            reports.put(StringResolver.resolve("", ""),
                    String.valueOf(KvStore.INSTANCE.getBoolean(
                            StringResolver.resolve("", ""))));
            reports.put(StringResolver.resolve("", ""), describeElapsedTime());

            reports.put(StringResolver.resolve("", ""), getLevelLabel());

            AppState appState = AppState.INSTANCE;
            reports.put(StringResolver.resolve("", ""), String.valueOf(appState.getPrimaryValue()));
            reports.put(StringResolver.resolve("", ""), String.valueOf(appState.getSecondaryValue()));

            com.blankj.utilcode.util.LogUtils.d(logTag,
                    StringResolver.resolve("", "") + primaryEvent
                            + StringResolver.resolve("", "") + retry
                            + StringResolver.resolve("", "") + reports);

            JSONObject obReports = new JSONObject();
            try {
                //需要改写名称的key
                if (null == specialKeys) {
                    specialKeys = new HashSet<>();
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                    specialKeys.add(StringResolver.resolve("", ""));
                }

                // Iterates over a copy because the loop puts renamed keys back into reports, which
                // would otherwise change the map while it is being iterated.
                Iterator entries = new HashMap<>(reports).entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    String processed = (String) entry.getValue();
                    String pname = (String) entry.getKey();

                    // The renamed key is added next to the original, and the original entry stays
                    // in reports.
                    if (specialKeys.contains(pname)) {
                        pname = StringResolver.resolve("", "") + pname
                                + StringResolver.resolve("", "");
                    }

                    // Null, empty, or a value equal to a resolved marker is replaced by a resolved
                    // placeholder.
                    if (TextUtils.isEmpty(processed)
                            || StringResolver.resolve("", "").equals(processed)) {
                        processed = StringResolver.resolve("", "");
                    } else {
                        // 超过252字节时截断
                        try {
                            // The value is encoded with a resolved charset name; if it exceeds 252
                            // bytes, only the first 252 are kept, so a 300-byte value drops its
                            // last 48 bytes.
                            byte[] data = processed.getBytes(StringResolver.resolve("", ""));
                            if (data.length > 252) {
                                byte[] new_arr = new byte[252];
                                System.arraycopy(data, 0, new_arr, 0, 252);
                                processed = new String(new_arr);
                            }
                        } catch (Exception e) {
                            // If encoding fails, the value is kept untruncated.
                            e.printStackTrace();
                        }
                    }
                    reports.put(pname, processed);
                    obReports.put(pname, processed);
                }
            } catch (Exception e) {
                // An exception here stops processing of the entries that remain, and it is only
                // logged.
                com.blankj.utilcode.util.LogUtils.d(logTag, StringResolver.resolve("", "") + e);
            }
        }
    }
}
