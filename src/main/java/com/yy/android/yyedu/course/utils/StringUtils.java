package com.yy.android.yyedu.course.utils;

/**
 * String helpers of the live class: emptiness, hex dumps, URL detection and substring counts.
 */
public class StringUtils {

    private static final java.util.regex.Pattern URL_PATTERN = java.util.regex.Pattern.compile(
            "((https?|ftp)://|www\\.)[\\w\\-]+(\\.[\\w\\-]+)*|[\\w\\-]+(\\.[\\w\\-]+)*\\.(com|cn|net|org|edu|gov|cc|me|info|tv)\\b",
            java.util.regex.Pattern.CASE_INSENSITIVE);

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Two lower-case hex digits per byte, no separator; "" for null. */
    public static String bytesToHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data == null) {
            return sb.toString();
        }
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /** Whether the text holds something that reads as a web address. */
    public static boolean containURL(String text) {
        return !isNullOrEmpty(text) && URL_PATTERN.matcher(text).find();
    }

    /** How many times sub occurs in text, without overlaps. */
    public static int countStr(String text, String sub) {
        if (isNullOrEmpty(text) || isNullOrEmpty(sub)) {
            return 0;
        }
        int count = 0;
        int index = text.indexOf(sub);
        while (index != -1) {
            count++;
            index = text.indexOf(sub, index + sub.length());
        }
        return count;
    }
}
