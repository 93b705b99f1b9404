package com.yy.android.educommon.upload;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Uploads a text (such as feedback) with an optional attached file, naming the user it comes from.
 */
public class Uploader {

	private static Uploader instance;

	public static synchronized Uploader getInstance() {
		if (instance == null) {
			instance = new Uploader();
		}
		return instance;
	}

	/**
	 * Returns true when the server took the upload. filePath may be null (text only).
	 */
	public boolean uploadFile(String content, String filePath, String username, long uid,
			UploadType type) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("content", content);
		fields.put("username", username);
		fields.put("uid", String.valueOf(uid));
		fields.put("type", type == null ? null : type.getValue());
		String fileName = filePath == null ? null : new File(filePath).getName();
		return FileUploader.getInstance().upload("application/octet-stream", fileName, filePath,
				fields) != null;
	}
}
