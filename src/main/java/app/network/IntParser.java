/*
 * Converts any value to an int through its trimmed toString, trying an integer parse first and
 * then a double parse. Null, blank or unparsable input returns defaultValue.
 */
package app.network;

public class IntParser {
    public static int parseIntOrDefault(Object value, int defaultValue) {
        if (value == null || "".equals(value)) {
            return defaultValue;
        }
        String trim = value.toString().trim();
        if (!"".equals(trim)) {
            try {
                return Integer.valueOf(trim).intValue();
            } catch (Exception e) {
                try {
                    // The double fallback truncates toward zero, so "3.9" gives 3 and "-2.5" gives
                    // -2.
                    return Double.valueOf(trim).intValue();
                } catch (Exception e2) {
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }
}
