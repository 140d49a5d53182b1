// Stand-in for the ad stack's own config backend (IAdApi.qryAdConfigList): it reads the AES request key the app sends and answers RespAdConfig {code, message, data}, where data is the AES cipher text (URL-safe Base64) of the URL-encoded AdConfig JSON, placing each ad position on GroMore (network 15), whose SDK stand-in is in stubs/.
package standin.server;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class AdApi {

    /** When this config was last changed (the app sends back the time of the config it holds). */
    private static final long CONFIG_TIME = 1_700_000_000_000L;
    /** Ad positions served: the splash ids the app names, its platform codes, and general ones. */
    private static final int[] POSITIONS = {13734, 13738, 17251, 17772, 17994, 20001, 20002, 20003, 20004, 20005, 20006};
    /** GroMore's network id in the config (mapped to the app's source 12). */
    private static final int GROMORE = 15;

    static void register(StandInServer server) {
        server.route("/ad/config/qryAdConfigList", AdApi::qryAdConfigList);
    }

    /** The AES the app's AesLib uses: ECB/PKCS5, the (hidden, so empty) key zero-padded to 16 bytes, URL-safe Base64. */
    private static byte[] aes(int mode, byte[] in) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(new byte[16], "AES"));
        return cipher.doFinal(in);
    }

    private static void qryAdConfigList(Exchange ex) throws IOException {
        String key = ex.param("key");
        Map<String, String> request = new HashMap<>();
        try {
            String plain = new String(aes(Cipher.DECRYPT_MODE, Base64.getUrlDecoder().decode(key.replace('+', '-').replace('/', '_'))), StandardCharsets.UTF_8);
            for (String pair : plain.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    request.put(pair.substring(0, i), pair.substring(i + 1));
                }
            }
        } catch (Exception e) {
            ex.sendJson(200, Json.map("code", 400, "message", "bad key", "data", null));
            return;
        }
        String pkgName = request.getOrDefault("pkgName", "");
        long lastUpdateTime;
        try {
            lastUpdateTime = Long.parseLong(request.getOrDefault("lastUpdateTime", "0"));
        } catch (NumberFormatException e) {
            lastUpdateTime = 0;
        }
        List<Object> positions = new ArrayList<>();
        for (int id : POSITIONS) {
            List<Object> codes = new ArrayList<>();
            codes.add(Json.map("adCode", String.valueOf(900000 + id), "adSourceId", GROMORE, "positionType", 2,
                    "weight", 1, "priority", 1, "codePositionTimeout", 5));
            positions.add(Json.map("adPositionId", id, "adPositionCacheNum", 0, "useCommonCache", 0,
                    "adPositionTimeout", 15, "adCodeList", codes));
        }
        List<Object> sources = new ArrayList<>();
        sources.add(Json.map("platformId", 1, "adSourceId", GROMORE, "appId", "5000001", "appKey", ""));
        Map<String, Object> config = Json.map(
                "haschange", lastUpdateTime != CONFIG_TIME,
                "media", Json.map("mediaId", 1, "mediaName", pkgName, "lastConfigTime", CONFIG_TIME, "pkgName", pkgName,
                        "adReportCondition", 0, "backstageStayTime", 0, "reportType", 3),
                "adConfigList", positions,
                "adSourceConfigList", sources);
        String data;
        try {
            String encoded = URLEncoder.encode(Json.GSON.toJson(config), "UTF-8");
            data = Base64.getUrlEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, encoded.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            ex.sendJson(200, Json.map("code", 500, "message", String.valueOf(e), "data", null));
            return;
        }
        ex.sendJson(200, Json.map("code", 200, "message", "success", "data", data));
    }
}
