package com.duowan.mobile.media;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Voice file helpers.
 */
public class MediaFileUtil {
	/**
	 * Writes the recorded duration (ms) beside the voice file, as "<file>.len".
	 */
	public static boolean writeLength(String filename, int durationMs) {
		if (filename == null) {
			return false;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(filename + ".len"));
			out.write(String.valueOf(durationMs).getBytes());
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
