package app.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes an id (a request id, a device id) for a report field: URL-safe Base64 without padding.
 */
public class RequestIdEncoder {
    public static String encode(String id) {
        if (id == null) {
            return "";
        }
        // Example: "ab?" encodes to "YWI_". NO_WRAP keeps long ids on one line.
        return Base64.encodeToString(id.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
