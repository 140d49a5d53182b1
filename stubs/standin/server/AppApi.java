// Stand-in for the app's backend (which can't be had): the paths of the app's Retrofit interfaces ApiService, AttributionApi and the safe SDK's RouterApi, each answer computed from the request and the in-memory state.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AppApi {

    /** ApiService method → path, as ApiService declares them (relative to the base URL; getSessionInfo is served beside them). */
    static final Map<String, String> PATHS = new LinkedHashMap<>();

    static {
        PATHS.put("getTabConfig", "/getTabConfig");
        PATHS.put("getCommonConfig", "/getCommonConfig");
        PATHS.put("getRiskConfig", "/getRiskConfig");
        PATHS.put("getRtaInfo", "/getRtaInfo");
        PATHS.put("visitorLogin", "/visitorLogin");
        PATHS.put("login", "/login");
        PATHS.put("register", "/register");
        PATHS.put("bindWx", "/bindWx");
        PATHS.put("bindAlipay", "/bindAlipay");
        PATHS.put("addAliAccount", "/addAliAccount");
        PATHS.put("getMineWithdrawConfig", "/getMineWithdrawConfig");
        PATHS.put("getWithdrawHelpConfig", "/getWithdrawHelpConfig");
        PATHS.put("getExtractRecord", "/getExtractRecord");
        PATHS.put("reportRisk", "/reportRisk");
        PATHS.put("reportTask", "/reportTask");
        PATHS.put("reportKeyBehavior", "/reportKeyBehavior");
        PATHS.put("submitUserAppInfo", "/submitUserAppInfo");
        PATHS.put("adShowReport", "/adShowReport");
        PATHS.put("adCloseReport", "/adCloseReport");
        PATHS.put("submitSuggestion", "/submitSuggestion");
        PATHS.put("uploadImage", "/uploadImage");
        PATHS.put("getWrittingHistory", "/getWrittingHistory");
        PATHS.put("deleteWatchHistory", "/deleteWatchHistory");
        PATHS.put("getWrittingExample", "/getWrittingExample");
        PATHS.put("getPointsCenter", "/getPointsCenter");
        PATHS.put("getClawPointsCenter", "/getClawPointsCenter");
        PATHS.put("getActivityRule", "/getActivityRule");
        PATHS.put("getFreeTrialConfig", "/getFreeTrialConfig");
        PATHS.put("getLobsterInstance", "/getLobsterInstance");
        PATHS.put("getLobsterFreeTrial", "/getLobsterFreeTrial");
        PATHS.put("getLobsterChatHistory", "/getLobsterChatHistory");
        PATHS.put("sendLobsterMessage", "/sendLobsterMessage");
        PATHS.put("getSessionList", "/getSessionList");
        PATHS.put("createSession", "/createSession");
        PATHS.put("deleteSession", "/deleteSession");
        PATHS.put("pinSession", "/pinSession");
        PATHS.put("renameSession", "/renameSession");
        PATHS.put("getSessionInfo", "/getSessionInfo");
        PATHS.put("getQuestionExample", "/getQuestionExample");
    }

    /** Request headers, then parameters, that may carry the app's token. */
    private static final String[] TOKEN_HEADERS = {"token", "Authorization", "X-Token"};

    private final State state;
    private final StandInServer server;

    private AppApi(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    static void register(StandInServer server) {
        AppApi api = new AppApi(server);
        Map<String, StandInServer.Handler> handlers = new LinkedHashMap<>();
        handlers.put("getTabConfig", ex -> ex.sendJson(200, Json.ok(Json.map("tabConfig", api.state.data.get("tabConfig")))));
        handlers.put("getCommonConfig", ex -> ex.sendJson(200, Json.ok(api.state.data.get("commonConfig"))));
        handlers.put("getRiskConfig", ex -> ex.sendJson(200, Json.ok(api.state.data.get("riskConfig"))));
        handlers.put("getRtaInfo", ex -> ex.sendJson(200, Json.ok(Json.map("rtaStatus", api.state.data.get("rtaStatus")))));
        handlers.put("visitorLogin", api::visitorLogin);
        handlers.put("login", api::login);
        handlers.put("register", api::register);
        handlers.put("bindWx", api::bindWx);
        handlers.put("bindAlipay", api::bindAlipay);
        handlers.put("addAliAccount", api::addAliAccount);
        handlers.put("getMineWithdrawConfig", api::mineWithdrawConfig);
        handlers.put("getWithdrawHelpConfig", ex -> ex.sendJson(200, Json.ok(api.state.data.get("withdrawHelp"))));
        handlers.put("getExtractRecord", ex -> ex.sendJson(200, Json.ok(Json.map("extractRecord", List.of()))));
        handlers.put("reportRisk", ex -> api.store(ex, "reportRisk"));
        handlers.put("reportKeyBehavior", ex -> api.store(ex, "reportKeyBehavior"));
        handlers.put("submitUserAppInfo", ex -> api.store(ex, "submitUserAppInfo"));
        handlers.put("reportTask", api::reportTask);
        handlers.put("adShowReport", ex -> api.adReport(ex, "adShowReport"));
        handlers.put("adCloseReport", ex -> api.adReport(ex, "adCloseReport"));
        handlers.put("submitSuggestion", api::submitSuggestion);
        handlers.put("uploadImage", api::uploadImage);
        handlers.put("getWrittingHistory", api::writingHistory);
        handlers.put("deleteWatchHistory", api::deleteWritingHistory);
        handlers.put("getWrittingExample", ex -> ex.sendJson(200, Json.ok(api.state.data.get("writingExamples"))));
        handlers.put("getPointsCenter", ex -> ex.sendJson(200, Json.ok(Json.map("functionList",
                api.state.functionList(ex.user(), "pointsCenter", false)))));
        handlers.put("getFreeTrialConfig", ex -> ex.sendJson(200, Json.ok(Json.map("functionList",
                api.state.functionList(ex.user(), "freeTrial", true)))));
        handlers.put("getClawPointsCenter", api::clawPoints);
        handlers.put("getActivityRule", api::activityRule);
        handlers.put("getLobsterInstance", api::lobsterInstance);
        handlers.put("getLobsterFreeTrial", api::lobsterFreeTrial);
        handlers.put("getLobsterChatHistory", api::lobsterHistory);
        handlers.put("sendLobsterMessage", api::sendLobsterMessage);
        handlers.put("getSessionList", api::sessionList);
        handlers.put("createSession", api::createSession);
        handlers.put("deleteSession", api::deleteSession);
        handlers.put("pinSession", api::pinSession);
        handlers.put("renameSession", api::renameSession);
        handlers.put("getSessionInfo", api::sessionInfo);
        handlers.put("getQuestionExample", ex -> ex.sendJson(200, Json.ok(api.state.data.get("questionExamples"))));
        // Routes are registered in PATHS order, so a path added to PATHS needs a handlers entry
        // under the same name.
        for (Map.Entry<String, String> e : PATHS.entrySet()) {
            server.route(e.getValue(), handlers.get(e.getKey()));
        }
        server.route("/yoyo-earn/ai/chat", server.streams::aiChat);
        server.route("/yoyo-earn/lobster/sse", server.streams::lobster);
        server.route("/yoyo-earn/file/get", api::file);
        // AttributionApi
        server.route("/yy-monitor/router/userAttributeSource", ex -> ex.sendJson(200, Json.attribution(Json.map(
                "source", api.state.data.getAsJsonObject("attribution").get("source"),
                "systemTime", System.currentTimeMillis(),
                "areaType", api.state.data.getAsJsonObject("attribution").get("areaType")))));
        server.route("/datacenter/thinkingData/checkSwitch", ex -> ex.sendJson(200,
                Json.attribution(api.state.data.get("thinkingDataSwitch"))));
        // the safe SDK's RouterApi on the same host: "1000" is the status its code compares with
        server.route("/yy-monitor/router/userTrace", ex -> ex.sendJson(200, Json.map("resp_status", "1000",
                "resp_data", Json.map("traceIds", List.of(), "markTexts", List.of(), "userId", ex.user().id,
                        "systemTime", System.currentTimeMillis(), "isLocal", false))));
        // the report SDK's event upload (ReportService): the events are kept as one report
        server.route("/datacenter/event/putDataAccess", ex -> ex.sendJson(200,
                Json.map("code", 200, "message", "ok", "data", api.record(ex, "putDataAccess"))));
        server.route("/yy-monitor/router/reportAdTrace", ex -> {
            api.record(ex, "reportAdTrace");
            ex.sendJson(200, Json.map("resp_status", "1000"));
        });
        // the component pages (ComponentApiService through FinalHttpManager): "1000" is the status CommonResult
        // compares with; the tabs are the app's tab config, a page's components come from componentPages
        server.route("/componentized/getComponentTabConfig", ex -> ex.sendJson(200, Json.map("respStatus", "1000",
                "respInfo", "", "respData", Json.map("tabConfig", api.state.data.get("tabConfig")),
                "timeStamp", System.currentTimeMillis())));
        server.route("/componentized/getComponentPageConfig", ex -> {
            com.google.gson.JsonObject pages = api.state.data.getAsJsonObject("componentPages");
            String pageId = ex.param("pageId", "");
            Object page = pages != null && pages.has(pageId) ? pages.get(pageId) : List.of();
            ex.sendJson(200, Json.map("respStatus", "1000", "respInfo", "",
                    "respData", Json.map("componentizedPageConfigVOList", page), "timeStamp", System.currentTimeMillis()));
        });
    }

    /** The token the app sends with each request (a header, else a parameter). */
    static String token(Exchange ex) {
        // Headers are tried in TOKEN_HEADERS order and the first non-empty one wins, with a
        // leading "Bearer " removed. The token parameter is used only when no header is set, and
        // it may be null.
        for (String name : TOKEN_HEADERS) {
            String v = ex.header(name);
            if (v != null && !v.isEmpty()) {
                return v.startsWith("Bearer ") ? v.substring(7) : v;
            }
        }
        return ex.param("token");
    }

    private static void ok(Exchange ex, Object data) throws IOException {
        ex.sendJson(200, Json.ok(data));
    }

    private static void fail(Exchange ex, String info) throws IOException {
        ex.sendJson(200, Json.fail(Json.FAIL, info));
    }

    // ---- users ----

    /** UserLoginInfo {userInfoVo{...}, userLevel, userTotalAnswer, userRightAnswer, ...}. */
    private Map<String, Object> loginInfo(State.User u) {
        synchronized (state) {
            Map<String, Object> vo = Json.map(
                    "account", u.phone == null ? "" : u.phone, "createTime", u.createTime,
                    "currentAppVersion", "", "currentChannel", "", "currentImei", "", "currentIp", "127.0.0.1",
                    "email", "", "headImageUrl", "", "id", u.id, "nickName", u.nickName, "password", "",
                    "phone", u.phone == null ? "" : u.phone, "phoneCode", "", "registerAppVersion", "",
                    "registerChannel", "", "registerImei", "", "registerIp", "127.0.0.1", "salt", "",
                    "state", "1", "token", u.token(), "updateTime", Json.time(System.currentTimeMillis()),
                    "isNewUser", u.isNew);
            return Json.map("userContinuationLoginDay", 1, "userHaveCashNum", (int) u.cash, "userHaveYuanBaoNum", 0,
                    "userInfoVo", vo, "userLevel", 0, "userTotalAnswer", u.totalAnswer,
                    "userRightAnswer", u.rightAnswer, "userRightAnswerDay", 0, "cutOffTime", 0);
        }
    }

    private void visitorLogin(Exchange ex) throws IOException {
        ok(ex, loginInfo(state.visitorLogin()));
    }

    /** login(code) answers UserLoginInfo; login(phone, password) answers the user's UserInfoVo22. */
    private void login(Exchange ex) throws IOException {
        if (ex.param("code") != null) {
            loginByCode(ex);
        } else {
            loginByPhone(ex);
        }
    }

    /** Login with a WeChat code: the user the code is bound to, else a new one bound to it. */
    private void loginByCode(Exchange ex) throws IOException {
        String code = ex.param("code");
        if (code == null || code.isEmpty()) {
            fail(ex, "code 不能为空");
            return;
        }
        // The code is matched against wxOpenId as it stands, so the same code logs into the same
        // user each time. An unknown code creates a visitor and binds the code to it.
        State.User u = state.findUser(x -> code.equals(x.wxOpenId));
        if (u == null) {
            u = state.visitorLogin();
            synchronized (state) {
                u.wxOpenId = code;
            }
        } else {
            state.issueToken(u);
        }
        ok(ex, loginInfo(u));
    }

    private void loginByPhone(Exchange ex) throws IOException {
        String phone = ex.param("phone");
        String pwd = ex.param("password");
        State.User u = phone == null ? null : state.findUser(x -> phone.equals(x.phone));
        if (u == null) {
            fail(ex, "账号未注册");
        } else if (!u.password.equals(pwd)) {
            fail(ex, "密码错误");
        } else {
            state.issueToken(u);
            ok(ex, loginInfo(u).get("userInfoVo"));
        }
    }

    private void register(Exchange ex) throws IOException {
        String phone = ex.param("phone");
        String pwd = ex.param("password");
        String again = ex.param("confirmPassword");
        if (phone == null || phone.isEmpty() || pwd == null || pwd.isEmpty()) {
            fail(ex, "手机号和密码不能为空");
        } else if (again != null && !again.equals(pwd)) {
            fail(ex, "两次密码不一致");
        } else if (state.findUser(x -> phone.equals(x.phone)) != null) {
            fail(ex, "手机号已注册");
        } else {
            // A request without a known token gets the shared anonymous user, so a fresh visitor
            // is made rather than writing the phone onto that shared user.
            State.User u = ex.user();
            if (u == state.anonymous) {
                u = state.visitorLogin();
            }
            synchronized (state) {
                u.phone = phone;
                u.password = pwd;
            }
            ok(ex, true);
        }
    }

    private void bindWx(Exchange ex) throws IOException {
        String code = ex.param("code");
        State.User u = ex.user();
        synchronized (state) {
            u.wxOpenId = code;
        }
        ok(ex, loginInfo(u));
    }

    private void bindAlipay(Exchange ex) throws IOException {
        String code = ex.param("code");
        State.User u = ex.user();
        synchronized (state) {
            u.aliUserId = code;
        }
        ok(ex, loginInfo(u));
    }

    private void addAliAccount(Exchange ex) throws IOException {
        String account = ex.param("aliUserId");
        if (account == null || account.isEmpty()) {
            fail(ex, "支付宝账号不能为空");
            return;
        }
        State.User u = ex.user();
        synchronized (state) {
            u.aliAccount = account;
        }
        ok(ex, true);
    }

    // ---- reports, tasks, complaints, uploads ----

    /** Keeps a report with its parameters; answers its number. */
    private int record(Exchange ex, String kind) {
        // Each report copies the request parameters and adds kind and userId, then goes onto one
        // shared list. The answer is the list size after the add, so the first report gets 1.
        Map<String, String> entry = new LinkedHashMap<>(ex.params());
        entry.put("kind", kind);
        entry.put("userId", String.valueOf(ex.user().id));
        synchronized (state) {
            state.reports.add(entry);
            return state.reports.size();
        }
    }

    private void store(Exchange ex, String kind) throws IOException {
        record(ex, kind);
        ok(ex, true);
    }

    private void adReport(Exchange ex, String kind) throws IOException {
        ok(ex, Json.map("id", record(ex, kind), "riskPunishRecord", List.of()));
    }

    /** reportTask(taskId, cash): adds the cash to the user and answers the user's totals (UserCashInfo). */
    private void reportTask(Exchange ex) throws IOException {
        State.User u = ex.user();
        double cash;
        // A missing or malformed cashReward counts as 0, yet the call still raises totalAnswer by
        // one.
        try {
            cash = Double.parseDouble(ex.param("cashReward", "0"));
        } catch (NumberFormatException e) {
            cash = 0;
        }
        Map<String, Object> info;
        synchronized (state) {
            u.cash += cash;
            u.totalAnswer++;
            info = Json.map("userHaveCashNum", u.cash, "rightAnswer", u.rightAnswer, "totalAnswer", u.totalAnswer,
                    "dayAnswer", u.totalAnswer, "dayRightAnswer", u.rightAnswer, "awardType", 0,
                    "answerLogId", u.totalAnswer, "todayAnswer", u.totalAnswer, "answerProgress", 0,
                    "riskPunishRecord", List.of(), "attributeSource",
                    state.data.getAsJsonObject("commonConfig").get("attributeSource"), "answerTaskProgress", 0);
        }
        ok(ex, info);
    }

    private void submitSuggestion(Exchange ex) throws IOException {
        String desc = ex.param("problemDescription", "");
        if (desc.trim().isEmpty()) {
            fail(ex, "问题描述不能为空");
            return;
        }
        Map<String, String> complaint = new LinkedHashMap<>();
        complaint.put("userId", String.valueOf(ex.user().id));
        complaint.put("experienceEvaluation", ex.param("experienceEvaluation", ""));
        complaint.put("problemType", ex.param("problemType", ""));
        complaint.put("problemDescription", desc);
        complaint.put("contact", ex.param("contact", ""));
        complaint.put("createTime", Json.time(System.currentTimeMillis()));
        synchronized (state) {
            state.complaints.add(complaint);
        }
        ok(ex, true);
    }

    /** uploadImage(part): keeps the file and answers the address it is served from. */
    private void uploadImage(Exchange ex) throws IOException {
        if (ex.files.isEmpty()) {
            fail(ex, "没有收到图片");
            return;
        }
        Exchange.Part part = ex.files.values().iterator().next();
        String name = State.newId();
        synchronized (state) {
            state.uploads.put(name, part);
        }
        ok(ex, ex.server.baseUrl() + "yoyo-earn/file/get?name=" + name);
    }

    private void file(Exchange ex) throws IOException {
        Exchange.Part part;
        synchronized (state) {
            part = state.uploads.get(ex.param("name", ""));
        }
        if (part == null) {
            ex.send(404, "text/plain", "no such file".getBytes());
        } else {
            ex.send(200, part.contentType, part.bytes);
        }
    }

    // ---- settings per user ----

    private void mineWithdrawConfig(Exchange ex) throws IOException {
        // deepCopy leaves the shared config unchanged when the empty extractRecord list is added.
        JsonObject bean = state.data.getAsJsonObject("mineWithdraw").deepCopy();
        bean.add("extractRecord", new com.google.gson.JsonArray());
        ok(ex, bean);
    }

    private void clawPoints(Exchange ex) throws IOException {
        State.User u = ex.user();
        synchronized (state) {
            ok(ex, Json.map("num", Math.max(0, state.lobsterFreeCount() - u.lobsterUsed)));
        }
    }

    private void activityRule(Exchange ex) throws IOException {
        String type = ex.param("ruleType", "");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : state.data.getAsJsonArray("activityRules")) {
            if (type.isEmpty() || type.equals(e.getAsJsonObject().get("ruleType").getAsString())) {
                list.add(e);
            }
        }
        ok(ex, Json.map("activityRuleConfigVOList", list));
    }

    // ---- writing history ----

    private static Map<String, Object> writing(State.Writing w) {
        return Json.map("id", w.id, "title", w.title, "content", w.content, "answer", w.answer, "createTime", w.createTime);
    }

    private void writingHistory(Exchange ex) throws IOException {
        // Pages start at 1. pageNo 2 with pageSize 20 returns entries 20 to 39, and a page past
        // the end returns an empty list with the full total.
        int page = Math.max(1, ex.intParam("pageNo", 1));
        int size = Math.max(1, ex.intParam("pageSize", 20));
        List<State.Writing> all = state.writingsOf(ex.user());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(writing(all.get(i)));
        }
        ok(ex, Json.map("list", list, "total", all.size()));
    }

    /** deleteWatchHistory("3,7,9"): deletes those of the user's entries; true when any was deleted. */
    private void deleteWritingHistory(Exchange ex) throws IOException {
        Set<Integer> ids = new HashSet<>();
        for (String s : ex.param("ids", "").split(",")) {
            try {
                ids.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        int userId = ex.user().id;
        boolean removed;
        synchronized (state) {
            removed = state.writings.removeIf(w -> w.userId == userId && ids.contains(w.id));
        }
        ok(ex, removed);
    }

    // ---- chat sessions ----

    private Map<String, Object> sessionInfo(State.Session s) {
        synchronized (state) {
            List<Map<String, Object>> logs = new ArrayList<>();
            for (State.AiLog l : s.logs) {
                logs.add(Json.map("question", l.question, "thinkingContent", l.thinkingContent, "answer", l.answer,
                        "inputImgUrl", l.inputImgUrl, "outputImgUrl", null, "outputImgUrlOss", null,
                        "taskType", l.taskType, "createTime", l.createTime));
            }
            return Json.map("sessionId", s.sessionId, "sessionTitle", s.title, "isPin", s.pinned,
                    "aiLogList", logs, "updateTime", Json.time(s.updated));
        }
    }

    /** The user's session the request names, or null after answering that there is none. */
    private State.Session ownSession(Exchange ex) throws IOException {
        State.Session s = state.session(ex.param("sessionId"));
        if (s == null || s.userId != ex.user().id) {
            fail(ex, "会话不存在");
            return null;
        }
        return s;
    }

    private void sessionList(Exchange ex) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Session s : state.sessionsOf(ex.user())) {
            list.add(sessionInfo(s));
        }
        ok(ex, list);
    }

    private void createSession(Exchange ex) throws IOException {
        State.Session s = state.createSession(ex.user());
        ok(ex, Json.map("sessionId", s.sessionId, "timeStamp", s.updated));
    }

    private void sessionInfo(Exchange ex) throws IOException {
        State.Session s = ownSession(ex);
        if (s != null) {
            ok(ex, sessionInfo(s));
        }
    }

    private void deleteSession(Exchange ex) throws IOException {
        State.Session s = ownSession(ex);
        if (s != null) {
            synchronized (state) {
                state.sessions.remove(s.sessionId);
            }
            ok(ex, true);
        }
    }

    /** pinSession(id, 1 pin / 2 unpin). */
    private void pinSession(Exchange ex) throws IOException {
        State.Session s = ownSession(ex);
        if (s == null) {
            return;
        }
        int v = ex.intParam("isPinned", 0);
        if (v != 1 && v != 2) {
            fail(ex, "isPinned 只能是 1 或 2");
            return;
        }
        synchronized (state) {
            s.pinned = v == 1;
        }
        ok(ex, true);
    }

    private void renameSession(Exchange ex) throws IOException {
        State.Session s = ownSession(ex);
        if (s == null) {
            return;
        }
        String name = ex.param("sessionName");
        if (name == null || name.trim().isEmpty()) {
            fail(ex, "名称不能为空");
            return;
        }
        synchronized (state) {
            s.title = name.trim();
        }
        ok(ex, true);
    }

    // ---- lobster ----

    private void lobsterInstance(Exchange ex) throws IOException {
        ok(ex, Json.map("instanceId", state.lobsterInstance(ex.user()), "timeStamp", System.currentTimeMillis()));
    }

    private void lobsterFreeTrial(Exchange ex) throws IOException {
        State.User u = ex.user();
        synchronized (state) {
            ok(ex, Json.map("alreadyUseCount", u.lobsterUsed,
                    "freeCount", Math.max(0, state.lobsterFreeCount() - u.lobsterUsed)));
        }
    }

    /** Up to limit messages of the instance up to beforeTime, oldest first. */
    private void lobsterHistory(Exchange ex) throws IOException {
        String instanceId = ex.param("instanceId");
        int limit = Math.max(1, ex.intParam("limit", 20));
        long before = Long.MAX_VALUE;
        String beforeTime = ex.param("beforeTime");
        if (beforeTime != null && !beforeTime.isEmpty()) {
            try {
                // One millisecond is added so that a message stamped exactly at beforeTime is
                // still included, since the filter below keeps only times strictly less than
                // before.
                before = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(beforeTime).getTime() + 1;
            } catch (ParseException e) {
                fail(ex, "beforeTime 格式应为 yyyy-MM-dd HH:mm:ss.SSS");
                return;
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (state) {
            List<State.LobsterMessage> mine = new ArrayList<>();
            for (State.LobsterMessage m : state.lobsterMessages) {
                if (m.instanceId.equals(instanceId)) {
                    if (m.time < before) {
                        mine.add(m);
                    }
                }
            }
            // Only the last limit matches are kept, in stored order. With 30 matches and limit 20,
            // these are the 11th to the 30th.
            for (State.LobsterMessage m : mine.subList(Math.max(0, mine.size() - limit), mine.size())) {
                list.add(Json.map("id", m.id, "instanceId", m.instanceId, "userId", String.valueOf(m.userId),
                        "role", m.role, "content", m.content, "urlList", List.of(), "createTime", Json.timeMillis(m.time)));
            }
        }
        ok(ex, list);
    }

    /** sendLobsterMessage(instanceId, text): "9005" when no free use is left; the reply follows on the lobster stream. */
    private void sendLobsterMessage(Exchange ex) throws IOException {
        String instanceId = ex.param("instanceId");
        String text = ex.param("text");
        State.User u = ex.user();
        if (text == null || text.trim().isEmpty()) {
            fail(ex, "消息不能为空");
            return;
        }
        State.LobsterMessage m;
        synchronized (state) {
            // The instance check, the free-count check and the increment all run under one lock,
            // so two sends cannot both take the last free use. The reply stream starts only after
            // the lock is released.
            if (instanceId == null || !instanceId.equals(u.lobsterInstanceId)) {
                fail(ex, "实例不存在");
                return;
            }
            if (u.lobsterUsed >= state.lobsterFreeCount()) {
                ex.sendJson(200, Json.fail(Streams.FREE_LIMIT, "免费次数已用完"));
                return;
            }
            u.lobsterUsed++;
            m = state.addLobsterMessage(instanceId, u.id, "user", text.trim());
        }
        server.streams.lobsterReply(instanceId, u.id, m);
        ok(ex, true);
    }
}
