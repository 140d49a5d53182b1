package app.network;

import java.util.Calendar;

/**
 * Calendar-day windows of the report code: whether a time is today, and the next-day window of the
 * attribution events (not due while the reference time is still today, due on the day after it, past after that).
 */
public class TimeWindowUtils {

    private static long startOfDay(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A negative daysAgo moves forward, so startOfDay(-1) is the coming midnight.
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return calendar.getTimeInMillis();
    }

    public static boolean isToday(long time) {
        return time >= startOfDay(0) && time < startOfDay(-1);
    }

    /** Not due yet: the reference time is still today. */
    public static boolean isBlocked(long time) {
        return isToday(time);
    }

    /** Due: the reference time was yesterday. */
    public static boolean isAllowed(long time) {
        // Yesterday only: from yesterday's midnight up to, but not including, today's.
        return time >= startOfDay(1) && time < startOfDay(0);
    }
}
