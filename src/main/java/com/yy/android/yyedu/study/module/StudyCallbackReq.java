package com.yy.android.yyedu.study.module;

/**
 * Report of an uploaded study recording: the file, where it was uploaded, when the study began,
 * the class, question, teacher and task it belongs to, and the user's ticket.
 */
public class StudyCallbackReq {
	public String fileName;
	public String url;
	public long size;
	public long startTime;
	public long clsId;
	public long qId;
	public long tId;
	public long taskId;
	public String clsName;
	public String appId;
	public String ticket;

	@Override
	public String toString() {
		return "StudyCallbackReq{fileName=" + fileName + ", url=" + url + ", size=" + size + ", startTime=" + startTime
				+ ", clsId=" + clsId + ", qId=" + qId + ", tId=" + tId + ", taskId=" + taskId + ", clsName=" + clsName
				+ ", appId=" + appId + "}";
	}
}
