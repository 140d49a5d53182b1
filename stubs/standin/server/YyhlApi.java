// Stand-in for the self-served ad backends (which can't be had): the YYHL ad request (ad.sdk.net.api.AdService.getAd), the yy_plat ad request (app.nativead.AdLoader) with its tracking addresses, and the images and landing pages those ads point at.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

final class YyhlApi {

    /** Tracking events received, by "adId/event" (yy_plat: 10000 impression, 10001 click, 10002.. download/install). */
    static final Map<String, AtomicInteger> TRACKED = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    static void register(StandInServer server) {
        server.route("/yyhl/ad/getAd", ex -> getAd(server, ex));
        server.route("/router/V100/getData", ex -> getData(server, ex));
        server.route("/yyplat/track", YyhlApi::track);
        server.route("/yyhl/img", YyhlApi::image);
        server.route("/yyhl/landing", YyhlApi::landing);
    }

    /** "http://host:port/" the app used to reach this server. */
    private static String base(Exchange ex, StandInServer server) {
        String host = ex.header("Host");
        return host == null ? server.baseUrl() : "http://" + host + "/";
    }

    /**
     * YYHL request {adId, requestId}: the material of that adId from server-data.json "yyhlAds" with
     * its image, icon and landing page on this server; code 200 with no data (no fill) for an unknown adId.
     */
    private static void getAd(StandInServer server, Exchange ex) throws IOException {
        int adId = ex.intParam("adId", 0);
        String requestId = ex.param("requestId", UUID.randomUUID().toString());
        JsonObject material = null;
        for (JsonElement e : server.state.data.getAsJsonArray("yyhlAds")) {
            if (e.getAsJsonObject().get("adId").getAsInt() == adId) {
                material = e.getAsJsonObject().deepCopy();
                break;
            }
        }
        if (material == null) {
            ex.sendJson(200, Json.map("code", 200, "message", "no ad for adId " + adId, "data", null));
            return;
        }
        String base = base(ex, server);
        long id = NEXT_ID.getAndIncrement();
        material.remove("adId");
        material.addProperty("id", id);
        material.addProperty("imageUrl", base + "yyhl/img?name=ad" + adId);
        material.addProperty("appIconUrl", base + "yyhl/img?name=icon" + adId);
        material.addProperty("landingUrl", base + "yyhl/landing?adId=" + adId);
        ex.sendJson(200, Json.map("code", 200, "message", "success",
                "data", Json.map("id", id, "adId", adId, "downloadTips", 0, "requestId", requestId, "adMaterial", material)));
    }

    /**
     * yy_plat request {device, imp{type, placementId, count, installedPkgs}}: imp.count web ads
     * (cType 0) built from server-data.json "yyPlatAd" and the placement, each with tracking
     * addresses on this server carrying the size/time macros the app fills in.
     */
    private static void getData(StandInServer server, Exchange ex) throws IOException {
        String impText = ex.param("imp");
        if (impText == null) {
            ex.sendJson(200, Json.map("code", "400", "error", "no imp", "data", null));
            return;
        }
        JsonObject imp = JsonParser.parseString(impText).getAsJsonObject();
        int placementId = imp.has("placementId") ? imp.get("placementId").getAsInt() : 0;
        int count = Math.max(1, imp.has("count") ? imp.get("count").getAsInt() : 1);
        JsonObject template = server.state.data.getAsJsonObject("yyPlatAd");
        String base = base(ex, server);
        List<Object> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String id = placementId + "-" + NEXT_ID.getAndIncrement();
            String track = base + "yyplat/track?id=" + id + "&event=";
            String macros = "&w=__WIDTH__&h=__HEIGHT__&ts=__TS__&density=__DENSITY__";
            List<Object> imgs = new ArrayList<>();
            imgs.add(Json.map("url", base + "yyhl/img?name=yp" + placementId + "_" + i));
            ads.add(Json.map(
                    "id", id,
                    "key", UUID.randomUUID().toString(),
                    "title", template.get("title").getAsString() + " " + (i + 1),
                    "subTitle", template.get("subTitle").getAsString(),
                    "cType", 0,
                    "creativeType", template.get("creativeType").getAsInt(),
                    "adIcon", base + "yyhl/img?name=ypicon" + placementId,
                    "imgs", imgs,
                    "landingPage", Json.map("targetUrl", base + "yyhl/landing?adId=" + placementId),
                    "track", Json.map(
                            "tk_imp", List.of(track + "10000" + macros),
                            "tk_clk", List.of(track + "10001" + macros),
                            "tk_dle_start", List.of(track + "10002"),
                            "tk_dle_success", List.of(track + "10003"),
                            "tk_install_start", List.of(track + "10004"),
                            "tk_install_success", List.of(track + "10005"),
                            "deeplink_nouse_success", List.of(track + "10020"))));
        }
        ex.sendJson(200, Json.map("code", "0", "error", "", "data", Json.map("adList", ads)));
    }

    /** A tracking call: counted under "id/event", answered {code:"0"}. */
    private static void track(Exchange ex) throws IOException {
        String key = ex.param("id", "") + "/" + ex.param("event", "");
        int n = TRACKED.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet();
        ex.sendJson(200, Json.map("code", "0", "msg", "ok", "count", n));
    }

    /** A 320x180 PNG whose colour comes from the name. */
    private static void image(Exchange ex) throws IOException {
        String name = ex.param("name", "ad");
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.send(200, "image/png", out.toByteArray());
    }

    /** The landing page of an ad. */
    private static void landing(Exchange ex) throws IOException {
        String adId = ex.param("adId", "");
        String html = "<html><head><meta charset=\"utf-8\"><title>Ad " + adId + "</title></head>"
                + "<body><h1>Ad " + adId + "</h1><p>Landing page of ad " + adId + ".</p></body></html>";
        ex.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
