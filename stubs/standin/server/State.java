// Stand-in for the app's backend (which can't be had): the stand-in server's state, kept in memory only: users and tokens, chat sessions and their messages, writing history, lobster messages, complaints, uploads, points and free-trial use, VIP accounts and orders.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class State {

    static final class User {
        final int id;
        final String createTime;
        final List<String> tokens = new ArrayList<>();
        String nickName;
        String wxOpenId;
        String aliUserId;
        String aliAccount;
        String phone;
        String password;
        boolean isNew = true;
        double cash;
        int totalAnswer;
        int rightAnswer;
        final Map<Integer, Integer> freeUsed = new HashMap<>();
        int lobsterUsed;
        String lobsterInstanceId;

        User(int id) {
            this.id = id;
            this.createTime = Json.time(System.currentTimeMillis());
            this.nickName = "游客" + id;
        }

        String token() {
            return tokens.isEmpty() ? "" : tokens.get(tokens.size() - 1);
        }
    }

    static final class AiLog {
        String question;
        String thinkingContent;
        String answer;
        String inputImgUrl;
        String taskType;
        String createTime;
    }

    static final class Session {
        final String sessionId;
        final int userId;
        String title;
        boolean pinned;
        long updated;
        final List<AiLog> logs = new ArrayList<>();

        Session(String sessionId, int userId, String title) {
            this.sessionId = sessionId;
            this.userId = userId;
            this.title = title;
            this.updated = System.currentTimeMillis();
        }
    }

    static final class Writing {
        final int id;
        final int userId;
        final String title;
        final String content;
        final String answer;
        final String createTime;

        Writing(int id, int userId, String title, String content, String answer) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.content = content;
            this.answer = answer;
            this.createTime = Json.time(System.currentTimeMillis());
        }
    }

    static final class LobsterMessage {
        final String id;
        final String instanceId;
        final int userId;
        final String role;
        final String content;
        final long time;

        LobsterMessage(String id, String instanceId, int userId, String role, String content, long time) {
            this.id = id;
            this.instanceId = instanceId;
            this.userId = userId;
            this.role = role;
            this.content = content;
            this.time = time;
        }
    }

    static final class VipUser {
        final long userId;
        final String createTime = Json.time(System.currentTimeMillis());
        String clientId;
        String account;
        String nickName;
        boolean visitor;
        String wxOpenId;
        String aliUserId;

        VipUser(long userId) {
            this.userId = userId;
            this.nickName = "用户" + userId;
        }
    }

    static final class Order {
        final String outTradeNo;
        final long uid;
        final long cardId;
        final double amount;
        final int payType;
        final String status = "UNPAID";

        Order(String outTradeNo, long uid, long cardId, double amount, int payType) {
            this.outTradeNo = outTradeNo;
            this.uid = uid;
            this.cardId = cardId;
            this.amount = amount;
            this.payType = payType;
        }
    }

    final JsonObject data;
    private int nextUserId = 10001;
    private int nextWritingId = 1;
    private long nextVipUserId = 50001;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final User anonymous;
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final List<Writing> writings = new ArrayList<>();
    final List<LobsterMessage> lobsterMessages = new ArrayList<>();
    final List<Map<String, String>> complaints = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    final Map<String, Exchange.Part> uploads = new LinkedHashMap<>();
    final Map<String, VipUser> vipByToken = new HashMap<>();
    final Map<String, VipUser> vipByKey = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();

    State(JsonObject data) {
        this.data = data;
        this.anonymous = new User(0);
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The user an issued token names; the app may also send the user's id in the token's place. */
    synchronized User userForToken(String token) {
        User u = token == null ? null : byToken.get(token);
        if (u == null && token != null && token.matches("\\d{1,9}")) {
            u = users.get(Integer.parseInt(token));
        }
        return u != null ? u : anonymous;
    }

    /** Visitor login: a new user with a new token. */
    synchronized User visitorLogin() {
        User user = new User(nextUserId++);
        users.put(user.id, user);
        issueToken(user);
        return user;
    }

    synchronized void issueToken(User user) {
        String token = newId();
        user.isNew = user.tokens.isEmpty();
        user.tokens.add(token);
        byToken.put(token, user);
    }

    synchronized User findUser(java.util.function.Predicate<User> test) {
        for (User u : users.values()) {
            if (test.test(u)) {
                return u;
            }
        }
        return null;
    }

    // ---- free trial and points ----

    private int configured(String key, int functionType) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("functionType").getAsInt() == functionType) {
                return o.get("num").getAsInt();
            }
        }
        return 0;
    }

    synchronized int freeLeft(User user, int functionType) {
        return Math.max(0, configured("freeTrial", functionType) - user.freeUsed.getOrDefault(functionType, 0));
    }

    /** Takes one free use of the function; false when none is left. */
    synchronized boolean useFree(User user, int functionType) {
        if (freeLeft(user, functionType) <= 0) {
            return false;
        }
        user.freeUsed.merge(functionType, 1, Integer::sum);
        return true;
    }

    /** The free-trial or points-centre list with each count as this user has it left. */
    synchronized List<Map<String, Object>> functionList(User user, String key, boolean free) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            int type = o.get("functionType").getAsInt();
            int num = free ? freeLeft(user, type) : o.get("num").getAsInt();
            list.add(Json.map("functionType", type, "functionName", o.get("functionName").getAsString(), "num", num));
        }
        return list;
    }

    synchronized int lobsterFreeCount() {
        return data.get("lobsterFreeCount").getAsInt();
    }

    // ---- chat sessions ----

    synchronized Session createSession(User user) {
        Session s = new Session(newId(), user.id, "新对话");
        sessions.put(s.sessionId, s);
        return s;
    }

    synchronized Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    synchronized List<Session> sessionsOf(User user) {
        List<Session> list = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.userId == user.id) {
                list.add(s);
            }
        }
        list.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.updated, a.updated));
        return list;
    }

    synchronized void addLog(Session s, AiLog log) {
        s.logs.add(log);
        s.updated = System.currentTimeMillis();
        if ("新对话".equals(s.title) && log.question != null && !log.question.isEmpty()) {
            s.title = log.question.length() > 20 ? log.question.substring(0, 20) : log.question;
        }
    }

    // ---- writing history ----

    synchronized Writing addWriting(User user, String title, String content, String answer) {
        Writing w = new Writing(nextWritingId++, user.id, title, content, answer);
        writings.add(w);
        return w;
    }

    synchronized List<Writing> writingsOf(User user) {
        List<Writing> list = new ArrayList<>();
        for (int i = writings.size() - 1; i >= 0; i--) {
            if (writings.get(i).userId == user.id) {
                list.add(writings.get(i));
            }
        }
        return list;
    }

    // ---- lobster ----

    synchronized String lobsterInstance(User user) {
        if (user.lobsterInstanceId == null) {
            user.lobsterInstanceId = newId();
        }
        return user.lobsterInstanceId;
    }

    synchronized LobsterMessage addLobsterMessage(String instanceId, int userId, String role, String content) {
        long now = System.currentTimeMillis();
        if (!lobsterMessages.isEmpty()) {
            now = Math.max(now, lobsterMessages.get(lobsterMessages.size() - 1).time + 1);
        }
        LobsterMessage m = new LobsterMessage(newId(), instanceId, userId, role, content, now);
        lobsterMessages.add(m);
        return m;
    }

    // ---- VIP ----

    synchronized VipUser vipUser(String key, boolean visitor) {
        VipUser u = key == null ? null : vipByKey.get(key);
        if (u == null) {
            u = new VipUser(nextVipUserId++);
            u.visitor = visitor;
            if (key != null) {
                vipByKey.put(key, u);
            }
        }
        return u;
    }

    synchronized String vipToken(VipUser u) {
        String token = newId();
        vipByToken.put(token, u);
        return token;
    }
}
