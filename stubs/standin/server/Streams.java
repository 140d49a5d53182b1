// Stand-in for the app's backend (which can't be had): the SSE streams of the stand-in server: the AI chat/writing stream (8819/8820 thinking, 8809 deltas, 8810 full text, 8811 end, 9005 no free use left) and the lobster stream.
package standin.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class Streams {

    static final String REPLY_DELTA = "8809";
    static final String REPLY_COMPLETE = "8810";
    static final String STREAM_END = "8811";
    static final String THINKING_DELTA = "8819";
    static final String THINKING_COMPLETE = "8820";
    static final String FREE_LIMIT = "9005";

    private static final Object[] CLOSE = {};

    private final State state;
    private final Map<String, List<BlockingQueue<Object[]>>> lobsterListeners = new ConcurrentHashMap<>();
    private final ExecutorService replies = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "standin-lobster-replies");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean closed;

    Streams(State state) {
        this.state = state;
    }

    private int intSetting(String key) {
        return state.data.get(key).getAsInt();
    }

    private static Map<String, Object> sse(String status, String data, String info) {
        return Json.map("respStatus", status, "respData", data, "respInfo", info, "appendInfo", null,
                "timeStamp", System.currentTimeMillis());
    }

    /** GET yoyo-earn/ai/chat: functionType 1 answers the question in the session, 2 writes from the writing fields. */
    void aiChat(Exchange ex) throws IOException {
        State.User user = ex.user();
        int functionType = ex.intParam("functionType", 1);
        boolean thinking = "1".equals(ex.param("thinking"));
        ex.openSse();
        if (functionType == 2) {
            String theme = ex.param("themeDesc", "");
            String desc = ex.param("contentDesc", "");
            String audience = ex.param("targetAudience", "");
            int wordCount = ex.intParam("wordCount", 0);
            if (theme.isEmpty() || desc.isEmpty() || audience.isEmpty() || wordCount <= 0) {
                ex.event(null, sse(Json.FAIL, null, "写作参数不完整"));
                return;
            }
            if (!state.useFree(user, 2)) {
                ex.event(null, sse(FREE_LIMIT, null, "免费写作次数已用完，开通会员后可继续使用"));
                return;
            }
            String text = AiReply.writing(theme, desc, wordCount, audience);
            state.addWriting(user, theme, desc, text);
            stream(ex, thinking ? AiReply.thinking(theme + "：" + desc) : null, text);
            return;
        }
        String question = ex.param("question", "").trim();
        if (question.isEmpty()) {
            ex.event(null, sse(Json.FAIL, null, "问题不能为空"));
            return;
        }
        State.Session session = state.session(ex.param("sessionId"));
        if (ex.param("sessionId") != null && !ex.param("sessionId").isEmpty() && session == null) {
            ex.event(null, sse(Json.FAIL, null, "会话不存在"));
            return;
        }
        if (!state.useFree(user, functionType)) {
            ex.event(null, sse(FREE_LIMIT, null, "免费问答次数已用完，开通会员后可继续使用"));
            return;
        }
        String imgUrl = ex.param("imgUrl");
        String thinkingText = thinking ? AiReply.thinking(question) : null;
        String answer = AiReply.answer(question, imgUrl == null || imgUrl.isEmpty() ? null : imageNote(imgUrl));
        if (session != null) {
            State.AiLog log = new State.AiLog();
            log.question = question;
            log.thinkingContent = thinkingText == null ? "" : thinkingText;
            log.answer = answer;
            log.inputImgUrl = imgUrl;
            log.taskType = String.valueOf(functionType);
            log.createTime = Json.time(System.currentTimeMillis());
            state.addLog(session, log);
        }
        stream(ex, thinkingText, answer);
    }

    private String imageNote(String url) {
        int eq = url.lastIndexOf("name=");
        Exchange.Part part;
        synchronized (state) {
            part = eq < 0 ? null : state.uploads.get(url.substring(eq + 5));
        }
        return part == null ? url : part.fileName + "（" + part.bytes.length + " 字节，" + part.contentType + "）";
    }

    private void stream(Exchange ex, String thinking, String answer) throws IOException {
        if (thinking != null) {
            for (String chunk : chunks(thinking)) {
                ex.event(null, sse(THINKING_DELTA, chunk, null));
                pause();
            }
            ex.event(null, sse(THINKING_COMPLETE, thinking, null));
        }
        for (String chunk : chunks(answer)) {
            ex.event(null, sse(REPLY_DELTA, chunk, null));
            pause();
        }
        ex.event(null, sse(REPLY_COMPLETE, answer, null));
        ex.event(null, sse(STREAM_END, "", null));
    }

    private List<String> chunks(String text) {
        int size = Math.max(1, intSetting("streamChunkChars"));
        List<String> list = new ArrayList<>();
        int[] cps = text.codePoints().toArray();
        for (int i = 0; i < cps.length; i += size) {
            list.add(new String(cps, i, Math.min(size, cps.length - i)));
        }
        return list;
    }

    private void pause() {
        try {
            Thread.sleep(intSetting("streamDelayMs"));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- lobster ----

    private static Map<String, Object> lobsterEvent(String type, State.LobsterMessage m, String content, String replyToId) {
        return Json.map("type", type, "data", m == null ? null : Json.map(
                "id", m.id, "role", m.role, "content", content,
                "createdAt", Json.timeMillis(m.time), "replyToId", replyToId));
    }

    /**
     * GET yoyo-earn/lobster/sse?userId=..&instanceId=..: stays open; sends "connected", a "ping" every
     * lobsterHeartbeatMs, and for each reply its "message" chunks then "done".
     */
    void lobster(Exchange ex) throws IOException {
        String instanceId = ex.param("instanceId");
        if (instanceId == null || instanceId.isEmpty()) {
            ex.sendJson(400, Json.fail(Json.FAIL, "instanceId is missing"));
            return;
        }
        BlockingQueue<Object[]> queue = new LinkedBlockingQueue<>();
        List<BlockingQueue<Object[]>> listeners = lobsterListeners.computeIfAbsent(instanceId, k -> new CopyOnWriteArrayList<>());
        listeners.add(queue);
        try {
            ex.openSse();
            ex.event("connected", Json.map("type", "connected", "data", null));
            while (!closed) {
                Object[] next = queue.poll(intSetting("lobsterHeartbeatMs"), TimeUnit.MILLISECONDS);
                if (next == CLOSE) {
                    break;
                }
                if (next == null) {
                    ex.event("ping", Json.map("type", "ping", "data", null));
                } else {
                    ex.event((String) next[0], next[1]);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            listeners.remove(queue);
        }
    }

    /** Builds the lobster's reply to a user message, stores it and pushes it to the instance's open streams. */
    void lobsterReply(String instanceId, int userId, State.LobsterMessage question) {
        replies.execute(() -> {
            String text = AiReply.lobster(question.content);
            State.LobsterMessage reply = state.addLobsterMessage(instanceId, userId, "assistant", text);
            List<BlockingQueue<Object[]>> listeners = lobsterListeners.getOrDefault(instanceId, List.of());
            for (String chunk : chunks(text)) {
                for (BlockingQueue<Object[]> q : listeners) {
                    q.add(new Object[]{"message", lobsterEvent("message", reply, chunk, question.id)});
                }
                pause();
            }
            for (BlockingQueue<Object[]> q : listeners) {
                q.add(new Object[]{"done", lobsterEvent("done", reply, text, question.id)});
            }
        });
    }

    void closeAll() {
        closed = true;
        replies.shutdownNow();
        for (List<BlockingQueue<Object[]>> listeners : lobsterListeners.values()) {
            for (BlockingQueue<Object[]> q : listeners) {
                q.add(CLOSE);
            }
        }
    }
}
