/*
 * Each method trims the text and parses it with the matching boxed-type parser. On any exception
 * it returns the caller's default, so null input (whose trim throws) and malformed or out-of-range
 * text both yield def.
 */
package util;

/**
 * Number parsing with a fallback for null or malformed text.
 */
public class ParseUtils {
    public static int parseInt(String s, int def) {
        try {
            // For example, " 7 " parses as 7 after trimming, while "7.5" throws
            // NumberFormatException and returns def.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static float parseFloat(String s, float def) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static long toLong(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static double toDouble(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }
}
