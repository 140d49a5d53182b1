// Stand-in for the AI model behind the app's backend (which can't be had): builds a chat, writing or lobster reply from the question by a few plain rules (restate it, then compute, tell the time, or lay out steps, reasons or points taken from it).
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a question into canned Markdown replies by fixed rules rather than a language model.
 * kind() sorts a question into one of seven kinds by regex, checking for an arithmetic expression
 * first. answer(), thinking(), writing() and lobster() then fill templates from that kind, from
 * topic() and from clauses() or keywords(). Arithmetic goes through sum() over product() over
 * factor(), which share a one-element position array. The same input always gives the same text,
 * except the time reply, which reads the server clock.
 */
final class AiReply {

    private static final Pattern EXPRESSION = Pattern.compile("[-+]?\\(*\\s*\\d+(\\.\\d+)?(\\s*[-+*/×÷xX]\\s*\\(*\\s*\\d+(\\.\\d+)?\\s*\\)*)+");

    private AiReply() {
    }

    /** What kind of question it is, as the rules below tell it. */
    static String kind(String q) {
        String lower = q.toLowerCase(Locale.ROOT);
        // An expression anywhere in the question wins over every later rule, so a greeting that
        // contains 3+4 is answered as a sum.
        if (expression(q) != null) {
            return "计算";
        }
        if (lower.matches("^(你好|您好|嗨|哈喽|hi|hello|hey)[!！,，.。\\s]*.*") && q.length() <= 12) {
            return "问候";
        }
        if (lower.matches(".*(几点|时间|几号|日期|星期几|今天|what time|date).*")) {
            return "时间";
        }
        if (lower.matches(".*(怎么|如何|怎样|how to|how do).*")) {
            return "方法";
        }
        if (lower.matches(".*(为什么|为何|why).*")) {
            return "原因";
        }
        if (lower.matches(".*(什么是|是什么|是啥|what is|what's).*")) {
            return "概念";
        }
        return "陈述";
    }

    /** The deep-thinking text for a question. */
    static String thinking(String q) {
        String kind = kind(q);
        return "用户的问题是「" + q + "」，共" + q.codePointCount(0, q.length()) + "个字。"
                + "判断问题类型：" + kind + "。"
                + "关键词：" + String.join("、", keywords(q)) + "。"
                + "回答思路：先复述问题，再按" + kind + "类问题的方式作答。";
    }

    /** The chat answer (Markdown) for a question, and the picture sent with it if any. */
    static String answer(String question, String imageNote) {
        String q = question.trim();
        String topic = topic(q);
        StringBuilder sb = new StringBuilder();
        sb.append("你的问题是：「").append(q).append("」\n\n");
        switch (kind(q)) {
            case "计算": {
                String expr = expression(q);
                sb.append("**计算结果：** ").append(expr.trim()).append(" = ").append(format(evaluate(expr))).append('\n');
                break;
            }
            case "问候":
                sb.append("你好！我是本地的替身助手。你可以问我计算、时间，或者\"怎么做\"\"为什么\"一类的问题。\n");
                break;
            case "时间":
                sb.append("现在是 **").append(new SimpleDateFormat("yyyy年M月d日 EEEE HH:mm", Locale.CHINA).format(new Date()))
                        .append("**（服务器时间）。\n");
                break;
            case "方法":
                sb.append("关于「").append(topic).append("」，可以按这几步来：\n\n")
                        .append("1. 弄清楚「").append(topic).append("」要达到的目标；\n")
                        .append("2. 把它拆成几个小步骤，先做最容易的一步；\n")
                        .append("3. 每天固定时间练习或执行，并记录进展；\n")
                        .append("4. 一段时间后回顾，调整做法。\n");
                break;
            case "原因":
                sb.append("「").append(topic).append("」通常可以从这几方面找原因：\n\n")
                        .append("- 内在的机制或规律；\n")
                        .append("- 外部的条件和环境；\n")
                        .append("- 人的选择和习惯。\n\n")
                        .append("把「").append(topic).append("」放到具体情境里，逐项对照，就能找到主要原因。\n");
                break;
            case "概念":
                sb.append("「").append(topic).append("」可以从三个方面来理解：\n\n")
                        .append("1. **定义**：它指的是什么；\n")
                        .append("2. **特点**：它和相近的东西有什么不同；\n")
                        .append("3. **用途**：它在什么场景下会用到。\n");
                break;
            default: {
                List<String> points = clauses(q);
                sb.append("收到你的内容（").append(q.codePointCount(0, q.length())).append("个字）。要点如下：\n\n");
                for (String p : points) {
                    sb.append("- ").append(p).append('\n');
                }
            }
        }
        if (imageNote != null) {
            sb.append("\n你还附上了一张图片：").append(imageNote).append('\n');
        }
        return sb.toString();
    }

    /** A piece of writing on the theme, built from the description, for the audience, of about wordCount characters. */
    static String writing(String theme, String desc, int wordCount, String audience) {
        List<String> points = clauses(desc);
        StringBuilder sb = new StringBuilder();
        sb.append("# ").append(theme).append("\n\n");
        sb.append("这篇文章写给").append(audience).append("，主题是「").append(theme).append("」，内容围绕：")
                .append(desc).append("。\n\n");
        String[] forms = {
                "先说「%s」。对%s来说，这一点和「%s」关系最直接，值得放在前面讲清楚。",
                "再看「%s」。%s在日常里常会碰到它，把它和「%s」联系起来，就更容易理解。",
                "还有「%s」。它让%s从另一个角度看「%s」，也让前面的内容更完整。",
                "进一步说「%s」。%s可以结合自己的经历，再想一想它和「%s」的关系。",
        };
        // The target is clamped to 50..5000. Sections are added until the text comes within 40 of
        // it, with at most 200 sections. length() skips whitespace and '#', so headings count only
        // by their text.
        int target = Math.min(Math.max(wordCount, 50), 5000);
        int i = 0;
        while (length(sb) < target - 40 && i < 200) {
            String point = points.get(i % points.size());
            sb.append("## ").append(i + 1).append(". ").append(point).append("\n\n");
            sb.append(String.format(forms[i == 0 ? 0 : 1 + (i - 1) % (forms.length - 1)], point, audience, theme)).append("\n\n");
            i++;
        }
        sb.append("总之，「").append(theme).append("」的要点在于").append(String.join("、", points))
                .append("。希望这些内容对").append(audience).append("有所帮助。\n");
        return sb.toString();
    }

    /** The lobster's reply to one message. */
    static String lobster(String text) {
        return answer(text, null);
    }

    // ---- helpers ----

    private static int length(CharSequence s) {
        return s.toString().replaceAll("[\\s#]", "").length();
    }

    /** The question without its question words and punctuation. */
    static String topic(String q) {
        String t = q.replaceAll("(?i)(请问|请|帮我|告诉我|怎么样|怎么|如何|怎样|为什么|为何|什么是|是什么|是啥|how to|how do|why|what is|what's|吗|呢|呀|啊)", "")
                .replaceAll("[?？!！。.,，\\s]+$", "")
                .replaceAll("^[?？!！。.,，\\s]+", "")
                .trim();
        return t.isEmpty() ? q : t;
    }

    static List<String> keywords(String q) {
        List<String> words = new ArrayList<>();
        for (String part : topic(q).split("[\\s,，。.!！?？、;；:：的了和与及]+")) {
            if (!part.isEmpty() && !words.contains(part)) {
                words.add(part);
            }
        }
        if (words.isEmpty()) {
            words.add(q);
        }
        return words;
    }

    static List<String> clauses(String text) {
        List<String> list = new ArrayList<>();
        for (String part : text.split("[,，。.!！?？;；\\n]+")) {
            String p = part.trim();
            if (!p.isEmpty()) {
                list.add(p);
            }
        }
        if (list.isEmpty()) {
            list.add(text.trim().isEmpty() ? "（空）" : text.trim());
        }
        return list;
    }

    static String expression(String q) {
        Matcher m = EXPRESSION.matcher(q);
        return m.find() ? m.group() : null;
    }

    private static String format(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return "无法计算（除数为零）";
        }
        // Whole values below 1e15 print without a decimal point, so 6/3 gives 2 rather than 2.0.
        return v == Math.rint(v) && Math.abs(v) < 1e15 ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** Evaluates + - * / with parentheses, left to right within each precedence level. */
    static double evaluate(String expr) {
        String s = expr.replace('×', '*').replace('÷', '/').replace('x', '*').replace('X', '*').replaceAll("\\s+", "");
        int[] pos = {0};
        return sum(s, pos);
    }

    private static double sum(String s, int[] pos) {
        double v = product(s, pos);
        while (pos[0] < s.length() && (s.charAt(pos[0]) == '+' || s.charAt(pos[0]) == '-')) {
            char op = s.charAt(pos[0]++);
            double r = product(s, pos);
            v = op == '+' ? v + r : v - r;
        }
        return v;
    }

    private static double product(String s, int[] pos) {
        double v = factor(s, pos);
        while (pos[0] < s.length() && (s.charAt(pos[0]) == '*' || s.charAt(pos[0]) == '/')) {
            char op = s.charAt(pos[0]++);
            double r = factor(s, pos);
            v = op == '*' ? v * r : v / r;
        }
        return v;
    }

    private static double factor(String s, int[] pos) {
        if (pos[0] < s.length() && (s.charAt(pos[0]) == '-' || s.charAt(pos[0]) == '+')) {
            char sign = s.charAt(pos[0]++);
            double v = factor(s, pos);
            return sign == '-' ? -v : v;
        }
        if (pos[0] < s.length() && s.charAt(pos[0]) == '(') {
            pos[0]++;
            double v = sum(s, pos);
            if (pos[0] < s.length() && s.charAt(pos[0]) == ')') {
                pos[0]++;
            }
            return v;
        }
        int start = pos[0];
        while (pos[0] < s.length() && (Character.isDigit(s.charAt(pos[0])) || s.charAt(pos[0]) == '.')) {
            pos[0]++;
        }
        return start == pos[0] ? 0 : Double.parseDouble(s.substring(start, pos[0]));
    }
}
