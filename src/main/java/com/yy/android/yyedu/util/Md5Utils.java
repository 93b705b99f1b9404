/*
 * Hashes a string with MD5 and renders the digest, or any byte array, as lowercase hex text.
 */
package com.yy.android.yyedu.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5Hex(String originalString) {
        String md5HexString = "";
        try {            
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so digests of non-ASCII text depend on
            // it; without MD5, "" is returned.
            byte[] digestByte = md5.digest(originalString.getBytes());
            md5HexString = toHexString(digestByte);
        } catch (NoSuchAlgorithmException e) {            
            // ignore
        }
        return md5HexString;
    }
    
    /**
     * 把Byte数组转成16进制形式字符串。
     * 
     * @param buffer
     *            byte数组。
     * @return 16进制形式字符串。
     */
    public static String toHexString(byte[] buffer) {
        StringBuffer hex = new StringBuffer();
        for (byte b : buffer) {
            // Masking turns the signed byte into 0 to 255, so byte -1 becomes 255, printed "ff";
            // values below 0x10 get a leading zero, so 10 gives "0a".
            int temp = b & 0xFF;
            if (temp < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(temp));
        }
        return hex.toString();
    }
}
