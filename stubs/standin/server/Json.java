// Stand-in for the app's backend (which can't be had): the JSON side of the stand-in server: Gson, the answer envelopes (app API, attribution, VIP API) and the settings file server-data.json.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import strings.StringResolver;

final class Json {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** The success status the app's ApiResponse.isSuccess compares with (its own resolver call, as the app makes it). */
    static final String OK = StringResolver.resolve("dHloIUU1TnAqfw==", "HSVxPy0WIH4=");

    /** The success status the attribution code compares resp_status with. */
    static final String ATTRIBUTION_OK = StringResolver.resolve("", "");

    /** Status of a failed call (anything but {@link #OK}). */
    static final String FAIL = "5000";

    static final String DATA_RESOURCE = "/standin/server/server-data.json";

    private Json() {
    }

    /** The app's envelope {respStatus, respInfo, respData, appendInfo, timeStamp}. */
    static Map<String, Object> envelope(String status, String info, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("respStatus", status);
        m.put("respInfo", info);
        m.put("respData", data);
        m.put("appendInfo", null);
        m.put("timeStamp", System.currentTimeMillis());
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return envelope(OK, "success", data);
    }

    static Map<String, Object> fail(String status, String info) {
        return envelope(status, info, null);
    }

    /** The VIP API's envelope {code, data, message}; 200 is success. */
    static Map<String, Object> vip(int code, Object data, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("data", data);
        m.put("message", message);
        return m;
    }

    /** The attribution host's envelope {resp_status, resp_data}. */
    static Map<String, Object> attribution(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resp_status", ATTRIBUTION_OK);
        m.put("resp_data", data);
        return m;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static JsonObject loadData() throws IOException {
        try (InputStream in = Json.class.getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) {
                throw new IOException(DATA_RESOURCE + " is not on the classpath");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String timeMillis(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(millis));
    }
}
