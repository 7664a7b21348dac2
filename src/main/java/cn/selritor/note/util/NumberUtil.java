package cn.selritor.note.util;

/**
 * Lenient number parsing: text that is empty or not a number gives 0.
 */
public class NumberUtil {

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static float parseFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * True for a whole or decimal number, optionally signed.
     */
    public static boolean isNumeric(String value) {
        return value != null && value.matches("[-+]?\\d+(\\.\\d+)?");
    }
}
