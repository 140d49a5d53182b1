package strings;

/**
 * The one resolver behind the code's hidden strings. It decodes nothing: each member hands back
 * the text it is given, so a hidden key, text or address reads as that text.
 */
public final class StringResolver {

    /**
     * No instances; only the static members are used.
     */
    private StringResolver() {
    }

    /**
     * Every member ignores key and returns text unchanged.
     */
    public static String resolve(String text, String key) {
        return text;
    }

    public static String decode(String text, String key) {
        return text;
    }

    public static String a(String text, String key) {
        return text;
    }

    public static String mk(String text, String key) {
        return text;
    }
}
