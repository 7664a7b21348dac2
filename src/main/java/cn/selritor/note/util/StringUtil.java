package cn.selritor.note.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * String checks and clean-up.
 */
public class StringUtil {

    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * Removes every blank (spaces, tabs, line breaks); null gives "".
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return BLANK.matcher(str).replaceAll("");
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isWebUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
