/*
 * Decides when to send one-time attribution events and sends them through ReportManager, keeping
 * each event's last report time both in a static in-memory map and in SPUtils preferences so that
 * an event goes out only once. handleEvent reports an event the first time it is seen. On later
 * calls it triggers follow-up events through sendEventIfDue, which sends an event only inside a
 * time window measured from a reference timestamp. Both entry points first pass
 * isAttributionValid, which needs the device online, the public attributionActive flag set, and a
 * stored base time no more than three days away.
 */
package com.peltenia.video.commonfunction.attribution;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.peltenia.video.utils.ReportManager;

import app.net.DeviceInfoUtil;
import app.network.TimeWindowUtils;
import strings.StringResolver;
import app.config2.DeviceStateHelper;

import java.util.HashMap;
import java.util.Map;

public class AttributionReporter {

    private static final String TAG = StringResolver.resolve("", "");


    private static Long lastCheckTime = null;

    /**
     * Cache of each event's last report time, keyed by event id and loaded on demand from
     * preferences under a per-event key; 0 means never reported. The 100104 entry also serves as
     * the reference time for 100201 and 100204.
     */
    private static Map<Integer,Long> reportTimes = new HashMap<>();

    /**
     * Base time read once from preferences and kept for the process; it is 0 when nothing is
     * stored. In that case isAttributionValid never expires, and getLastTimestamp returns 0, so
     * sendEventIfDue skips every event other than 100201 and 100204.
     */
    private static Long cachedTime = null;

    private static Long lastSyncTime = null;
    /**
     * Must be set to true from outside before any event is handled; isAttributionValid only ever
     * clears it, once the base time is more than three days away.
     */
    public static boolean attributionActive = false;

    // Reference time for an event: the watch events 100201/100204 count from event 100104, all others from the stored base time.
    private static long getLastTimestamp(int event) {
        if (event == 100201 || event == 100204) {
            // Reads the 100104 entry that handleEvent writes when that event is first reported,
            // falling back to preferences and caching the result, possibly 0, under 100104.
            Long value = reportTimes.get(100104);
            if (value == null) {
                value = SPUtils.getInstance(StringResolver.resolve("", "")).getLong(StringResolver.resolve("", ""), 0L);
                reportTimes.put(100104, value);
            }
            return value;
        }

        if (cachedTime == null) {
            cachedTime = SPUtils.getInstance(StringResolver.resolve("", "")).getLong(StringResolver.resolve("", ""), 0L);
        }
        return cachedTime;
    }

    /**
     * Maps an event id to its log and report label; an id without a case, such as 100207, falls
     * back to its decimal text, here "100207".
     */
    private static String getEventName(int eventId) {
        String nature = String.valueOf(eventId);

        // 100128 and 100134 have no switch case, so the name set here survives the switch below.
        if (eventId == 100128) {
            nature = StringResolver.resolve("", "");
        } else if (eventId == 100134) {
            nature = StringResolver.resolve("", "");
        }
        switch (eventId) {
            case 1001:
                nature = StringResolver.resolve("", "");
                break;
            case 1002:
                nature = StringResolver.resolve("", "");
                break;
            case 1003:
                nature = StringResolver.resolve("", "");
                break;
            case 100101:
                nature = StringResolver.resolve("", "");
                break;
            case 100102:
                nature = StringResolver.resolve("", "");
                break;
            case 100103:
                nature = StringResolver.resolve("", "");
                break;
            case 100104:
                nature = StringResolver.resolve("", "");
                break;
            case 100105:
                nature = StringResolver.resolve("", "");
                break;
            case 100106:
                nature = StringResolver.resolve("", "");
                break;
            case 100107:
                nature = StringResolver.resolve("", "");
                break;
            case 100108:
                nature = StringResolver.resolve("", "");
                break;
            case 100109:
                nature = StringResolver.resolve("", "");
                break;
            case 100110:
                nature = StringResolver.resolve("", "");
                break;
            case 100111:
                nature = StringResolver.resolve("", "");
                break;
            case 100112:
                nature = StringResolver.resolve("", "");
                break;
            case 100113:
                nature = StringResolver.resolve("", "");
                break;
            case 100114:
                nature = StringResolver.resolve("", "");
                break;
            case 100115:
                nature = StringResolver.resolve("", "");
                break;
            case 100116:
                nature = StringResolver.resolve("", "");
                break;
            case 100117:
                nature = StringResolver.resolve("", "");
                break;
            case 100118:
                nature = StringResolver.resolve("", "");
                break;
            case 100119:
                nature = StringResolver.resolve("", "");
                break;
            case 100121:
                nature = StringResolver.resolve("", "");
                break;
            case 100122:
                nature = StringResolver.resolve("", "");
                break;
            case 100123:
                nature = StringResolver.resolve("", "");
                break;
            case 100124:
                nature = StringResolver.resolve("", "");
                break;
            case 100201:
                nature = StringResolver.resolve("", "");
                break;
            case 100202:
                nature = StringResolver.resolve("", "");
                break;
            case 100203:
                nature = StringResolver.resolve("", "");
                break;
            case 100204:
                nature = StringResolver.resolve("", "");
                break;
            case 100205:
                nature = StringResolver.resolve("", "");
                break;
            case 100206:
                nature = StringResolver.resolve("", "");
                break;
            case 100210:
                nature = StringResolver.resolve("", "");
                break;
            case 100211:
                nature = StringResolver.resolve("", "");
                break;
        }
        return nature;
    }

    public static boolean isAttributionValid() {
        // The online check comes first and leaves the flag untouched, so being offline only blocks
        // reporting for the moment.
        if (!DeviceStateHelper.instance.isOnline()) {
            LogUtils.e(TAG, StringResolver.resolve("", ""));
            return false;
        }
        if (!attributionActive) {
            return false;
        }
        if (cachedTime == null) {
            cachedTime = SPUtils.getInstance(StringResolver.resolve("", "")).getLong(StringResolver.resolve("", ""), 0L);
        }
        // Attribution expires three days after the stored base time.
        if (cachedTime > 0) {
            long deltaMs = System.currentTimeMillis() - cachedTime;
            // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms; the absolute value also expires a base
            // time more than three days in the future. Clearing attributionActive makes the expiry
            // stick for the rest of the process.
            if (Math.abs(deltaMs) > 3 * 24 * 60 * 60 * 1000L) {
                attributionActive = false;
                return false;
            }
        }
        return true;
    }

    /**
     * Logs the event name, then assembles and logs a device-info string with the event id, the
     * package name and each extras key and value; the report passed to ReportManager carries a
     * single entry, the event name.
     */
    public static void reportEventWithExtras(Context context, int eventId, boolean extra, Map<String, String> extras) {
        LogUtils.d(TAG, StringResolver.resolve("", "") + getEventName(eventId));

        StringBuilder sb = DeviceInfoUtil.buildDeviceInfo(context);
        sb.append(StringResolver.resolve("", "") + eventId);
        sb.append(StringResolver.resolve("", "") + context.getPackageName());
        sb.append(StringResolver.resolve("", ""));

        // A null map adds nothing; an exception while appending one pair is swallowed so the
        // remaining pairs are still added.
        if (extras != null) {
            for (String key : extras.keySet()) {
                try {
                    sb.append(StringResolver.resolve("", ""));
                    sb.append(key);
                    sb.append(StringResolver.resolve("", ""));
                    sb.append(extras.get(key));
                } catch (Exception ignored) {
                }
            }
        }

        LogUtils.d(TAG, StringResolver.resolve("", "") + sb.toString());
        Map<String, String> map = new HashMap<>();
        map.put(StringResolver.resolve("", ""), getEventName(eventId));
        ReportManager.reportEventWithParams(StringResolver.resolve("", ""), map);
    }

    /**
     * Reports an event the first time it occurs and, on each later occurrence, fans out to its
     * follow-up events. For 100109, 100111, 100113 and 100116 it recurses into handleEvent for a
     * paired event (100110, 100112, 100114, 100117); none of those is itself a fan-out trigger, so
     * recursion stops after one level.
     */
    public static void handleEvent(Context context, int eventId) {
        if (!isAttributionValid()) {
            LogUtils.d(TAG, StringResolver.resolve("", "") + getEventName(eventId));
            return;
        }

        Long last = reportTimes.get(eventId);
        if (last == null) {
            // SPUtils.getLong returns a primitive, so last is never null here; a 0 marks an event
            // not yet reported and is cached to avoid re-reading preferences.
            last = SPUtils.getInstance(StringResolver.resolve("", ""))
                    .getLong(StringResolver.resolve("", "") + eventId, 0L);
            reportTimes.put(eventId, last);
        }
        // Already reported: the event itself is not sent again, only its follow-ups, each of which
        // sendEventIfDue sends at most once and only within its window.
        if (last != null && last > 0) {
            LogUtils.d(TAG, StringResolver.resolve("", "") + getEventName(eventId));

            if (eventId == 100101) {
                sendEventIfDue(context, 100202);
                sendEventIfDue(context, 100205);
            } else if (eventId == 100104) {
                sendEventIfDue(context, 100201);
                sendEventIfDue(context, 100204);
            } else if (eventId == 100109) {
                handleEvent(context, 100110);
                sendEventIfDue(context, 100207);
            } else if (eventId == 100111) {
                handleEvent(context, 100112);
                sendEventIfDue(context, 100208);
            } else if (eventId == 100113) {
                handleEvent(context, 100114);
                sendEventIfDue(context, 100208);
            } else if (eventId == 100116) {
                handleEvent(context, 100117);
                sendEventIfDue(context, 100209);
            } else if (eventId == 100119) {
                sendEventIfDue(context, 100210);
            } else if (eventId == 100121) {
                sendEventIfDue(context, 100211);
            }
            return;
        }

        // On the first 100101, also try all four of its delayed follow-ups, including 100203 and
        // 100206, which later 100101 calls do not try.
        if (eventId == 100101) {
            if (cachedTime == null) {
                cachedTime = SPUtils.getInstance(StringResolver.resolve("", ""))
                        .getLong(StringResolver.resolve("", ""), 0L);
            }
            if (cachedTime != null && cachedTime > 0) {
                sendEventIfDue(context, 100202);
                sendEventIfDue(context, 100205);
                sendEventIfDue(context, 100203);
                sendEventIfDue(context, 100206);
            }
        }

        // The time is recorded only when connected; offline, nothing is stored, so the next call
        // counts as a first occurrence again and retries.
        if (NetworkUtils.isConnected()) {
            long now = System.currentTimeMillis();
            SPUtils.getInstance(StringResolver.resolve("", "")).put(StringResolver.resolve("", "") + eventId, now);
            reportEventNoExtras(context, eventId, true);
            reportTimes.put(eventId, now);
        } else {
            LogUtils.d(TAG, StringResolver.resolve("", "") + getEventName(eventId));
        }
    }

    /**
     * Sends a delayed follow-up event once, when the time elapsed since its reference timestamp
     * falls inside its window. Returning early without recording lets a later call retry;
     * recording the current time without sending retires the event permanently.
     */
    public static void sendEventIfDue(Context context, int eventId) {
        if (!isAttributionValid()) {
            LogUtils.d(TAG, StringResolver.resolve("", "") + getEventName(eventId));
            return;
        }

        Long last = reportTimes.get(eventId);
        if (last == null) {
            last = SPUtils.getInstance(StringResolver.resolve("", ""))
                    .getLong(StringResolver.resolve("", "") + eventId, 0L);
        }
        // A positive stored time means the event was already sent or retired.
        if (last != null && last > 0) {
            LogUtils.d(TAG, StringResolver.resolve("", "") + getEventName(eventId));
            return;
        }
        // Caches the 0 so later calls skip the preferences read.
        reportTimes.put(eventId, last);

        long lastTs = getLastTimestamp(eventId);
        // No reference time yet, so nothing can be measured; the event stays open for a later
        // call.
        if (lastTs == 0) {
            LogUtils.d(TAG, StringResolver.resolve("", "") + getEventName(eventId));
            return;
        }

        long now = System.currentTimeMillis();
        LogUtils.d(TAG, StringResolver.resolve("", "") + lastTs + StringResolver.resolve("", "") + now);

        // These eight ids use the TimeWindowUtils checks instead of the fixed one-to-two-day
        // window; 100204, 100205 and 100206 take the fixed one.
        boolean specialEvent = eventId == 100201 || eventId == 100202 || eventId == 100203
                || eventId == 100207 || eventId == 100209 || eventId == 100208
                || eventId == 100210 || eventId == 100211;

        if (specialEvent) {
            // A blocked event returns without recording, so it can be tried again; a not-allowed
            // event records the current time, which closes it for good.
            if (TimeWindowUtils.isBlocked(lastTs)) {
                LogUtils.d(TAG, StringResolver.resolve("", "") + getEventName(eventId));
                return;
            }
            if (!TimeWindowUtils.isAllowed(lastTs)) {
                LogUtils.d(TAG, StringResolver.resolve("", "") + getEventName(eventId));
                SPUtils.getInstance(StringResolver.resolve("", "")).put(StringResolver.resolve("", "") + eventId, now);
                reportTimes.put(eventId, now);
                return;
            }
        } else {
            // Other events are only reported between one and two days after the reference time.
            long diff = now - lastTs;
            // With lastTs 36 hours ago, diff is 129,600,000 ms, above 86,400,000 and below
            // 172,800,000, so the event is sent; at 12 hours it waits, and at 50 hours it is
            // retired unsent.
            if (Math.abs(diff) < 24 * 60 * 60 * 1000L) {
                LogUtils.d(TAG, StringResolver.resolve("", "") + getEventName(eventId));
                return;
            }
            if (Math.abs(diff) > 2 * 24 * 60 * 60 * 1000L) {
                LogUtils.d(TAG, StringResolver.resolve("", "") + getEventName(eventId));
                SPUtils.getInstance(StringResolver.resolve("", "")).put(StringResolver.resolve("", "") + eventId, now);
                reportTimes.put(eventId, now);
                return;
            }
        }

        // Stores the time before reporting so a repeat call cannot send the event twice; offline,
        // it stays unrecorded and can be retried.
        if (NetworkUtils.isConnected()) {
            SPUtils.getInstance(StringResolver.resolve("", "")).put(StringResolver.resolve("", "") + eventId, now);
            reportTimes.put(eventId, now);
            reportEventNoExtras(context, eventId, true);
        } else {
            LogUtils.d(TAG, StringResolver.resolve("", "") + getEventName(eventId));
        }
    }

    /**
     * 上报事件（不带附加参数）。
     */
    public static void reportEventNoExtras(Context context, int eventId, boolean extra) {
        // Passes null extras, so only the device-info fields, event id and package name go into
        // the logged string.
        reportEventWithExtras(context, eventId, extra, null);
    }
}
