package com.yy.android.yyedu.util;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

public class Base64Utils {

	/**
	 * decode base64
	 * 
	 * @param pValue
	 * @return null if the value is empty, the value unchanged if it can't be decoded.
	 */
	public static String decodeBase64(String pValue) {
		// Empty input gives null. Decoded bytes are read as UTF-8. Input that decodes to nothing
		// or throws comes back unchanged, so the result may be the original text.
		String result;
		if (TextUtils.isEmpty(pValue)) {
			result = null;
		} else {
			try {
				byte[] data = Base64.decode(pValue, Base64.DEFAULT);
				if (data != null && data.length > 0) {
					result = new String(data, "UTF-8");
				} else {
					result = pValue;
				}
			} catch (Exception e) {
				Log.e("Base64Utils", "decode error,value: " + pValue, e);
				result = pValue;
			}
		}
		return result;
	}
}
