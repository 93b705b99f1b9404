package com.yy.android.educommon.upload;

/**
 * What an upload is for; sent as the "type" form field.
 */
public enum UploadType {
	FEEDBACK("feedback");

	private final String value;

	UploadType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
