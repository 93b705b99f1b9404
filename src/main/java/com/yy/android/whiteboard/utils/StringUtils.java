package com.yy.android.whiteboard.utils;

/**
 * String helpers of the whiteboard: emptiness, digit strings and hex dumps.
 */
public class StringUtils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Whether s is one or more decimal digits. */
    public static boolean isNumeric(String s) {
        if (isNullOrEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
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
}
