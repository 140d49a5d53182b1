package app.network;

import com.google.gson.Gson;

/**
 * JSON helpers of the ad stack: request bodies and cache entries to and from JSON, and an ad report
 * as one log line.
 */
public class AdReportFormatter {
    /**
     * One shared Gson instance; Gson is thread-safe, so concurrent callers reuse it.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String format(Object report) {
        // Same output as toJson: compact JSON on a single line.
        return GSON.toJson(report);
    }
}
