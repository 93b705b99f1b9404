package com.yy.android.yyedu.util;

public class StringUtils2 {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Formats a byte count as megabytes with one decimal place.
	 */
	public static String formatSize(long fileS) {
		String fileSizeString = "";
		// 1 to 102399 bytes show as 0.1M. Larger sizes are divided by 1048576, so 1572864 bytes
		// gives 1.5M.
		if (fileS <= 0) {
			fileSizeString = "0.0M";
		} else if (fileS > 0 && fileS < 1024 * 100) {// anything below 100K is shown as 0.1M
			fileSizeString = "0.1M";
		} else {
			float fileSizeF = 0;
			fileSizeF = (float) fileS / (1024 * 1024);
			fileSizeString = String.format("%.1f", fileSizeF) + "M";
		}
		return fileSizeString;
	}

}
