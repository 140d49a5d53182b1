/*
 * Treats null, "" and the literal text "null" alike as empty.
 */
package app.network;

public class StringUtil2 {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty() || value.equals("null") || value.length() == 0;
    }
}
