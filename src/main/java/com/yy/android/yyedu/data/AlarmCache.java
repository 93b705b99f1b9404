/*
 * Holds a list of ProtoLessonInfo records for the alarm cache as one Serializable object. Writing
 * it with Java serialization works only if the list and every element in it are serializable too.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;
import java.util.List;

/**
 * 缓存闹钟记录
 *
 */
public class AlarmCache implements Serializable {
	//类唯一版本号，便于升级兼容
	private static final long serialVersionUID = -103829868148841633L;
	
	/**
	 * Null until setProtoLessonInfos is called. The list is kept by reference and not copied, so
	 * toString prints whatever the list holds at that moment.
	 */
	private List<ProtoLessonInfo> protoLessonInfos;

	public List<ProtoLessonInfo> getProtoLessonInfos() {
		return protoLessonInfos;
	}

	public void setProtoLessonInfos(List<ProtoLessonInfo> protoLessonInfos) {
		this.protoLessonInfos = protoLessonInfos;
	}

	@Override
	public String toString() {
		return "AlarmCache [protoLessonInfos=" + protoLessonInfos + "]";
	}
}
