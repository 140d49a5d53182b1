package com.peltenia.video.utils;

/**
 * The time between two millisecond stamps given as text (a request's start and end), in ms; "" when
 * either is not a number.
 */
public class RangeText {
    public static String format(String start, String end) {
        try {
            // Either value is trimmed first; start "1000" and end " 1250" give "250", and end
            // before start gives a negative number.
            return String.valueOf(Long.parseLong(end.trim()) - Long.parseLong(start.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
