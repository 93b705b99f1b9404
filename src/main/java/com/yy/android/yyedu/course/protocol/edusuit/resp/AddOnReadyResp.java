/*
 * Decodes a response whose body, after the common header, holds four ints (selfRole,
 * heartBeatInterval, teacherUid, useAppid), four lists, the recordRight byte, classDuration and a
 * final list of ConfigInfoList. unmarshall is the main path, and each decoded value lands in a
 * field exposed through a getter and setter, with the lists kept as popCollection returns them.
 */
package com.yy.android.yyedu.course.protocol.edusuit.resp;

import com.yy.android.yyedu.course.models.ConfigInfoList;
import com.yy.android.yyedu.course.models.EduNotice;
import com.yy.android.yyedu.course.data.KeyValueString;
import com.yy.android.yyedu.course.protocol.edusuit.base.ResponsePacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

public class AddOnReadyResp extends ResponsePacketBase {
	
   public static final int URI = 0x1663;
   private int selfRole;
   private int heartBeatInterval;
   private int teacherUid;
   private int useAppid;
   private ArrayList<KeyValueString> appData;
   private ArrayList<KeyValueString> transparentData;
   private ArrayList<EduNotice> notices;
   private ArrayList<KeyValueString> config;
   private byte recordRight;
   private int classDuration;
   private ArrayList<ConfigInfoList> configInfoLists;

	/**
	 * Writes the header, then the six scalar fields as ints through mBuffer in this order, before
	 * super.marshall.
	 */
	@Override
	public byte[] marshall() {
		super.putBaseData();
		mBuffer.putInt(selfRole);
		mBuffer.putInt(heartBeatInterval);
		mBuffer.putInt(teacherUid);
		mBuffer.putInt(useAppid);
		mBuffer.putInt(recordRight);
		mBuffer.putInt(classDuration);
		return super.marshall();
	}

	/**
	 * Field order must match the wire exactly: each popCollection consumes a counted block, so
	 * swapping two lists or moving recordRight would shift every later read and misdecode
	 * classDuration and configInfoLists.
	 */
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);

		selfRole = popInt();
		heartBeatInterval = popInt();
		teacherUid = popInt();
		useAppid = popInt();
		// popCollection gets the container class, the element class, a 16-bit length width and
		// UTF-8 for strings inside elements; the cast through Object lets the result be assigned
		// as a parameterized ArrayList, but it is unchecked, so a wrong element type only shows up
		// where an element is read.
		appData = (ArrayList<KeyValueString>)(Object)popCollection(ArrayList.class, KeyValueString.class, BitType.BIT_16, "UTF-8");
		transparentData = (ArrayList<KeyValueString>)(Object)popCollection(ArrayList.class, KeyValueString.class, BitType.BIT_16, "UTF-8");
		notices = (ArrayList<EduNotice>)(Object)popCollection(ArrayList.class, EduNotice.class, BitType.BIT_16, "UTF-8");
		config = (ArrayList<KeyValueString>)(Object)popCollection(ArrayList.class, KeyValueString.class, BitType.BIT_16, "UTF-8");
		// recordRight is a single byte here, followed by classDuration as an int and then the last
		// list.
		recordRight = popByte();
		classDuration = popInt();
		configInfoLists = (ArrayList<ConfigInfoList>)(Object)popCollection(ArrayList.class, ConfigInfoList.class,BitType.BIT_16, "UTF-8");
	}

	public int getSelfRole() {
		return selfRole;
	}

	public void setSelfRole(int selfRole) {
		this.selfRole = selfRole;
	}

	public int getHeartBeatInterval() {
		return heartBeatInterval;
	}

	public void setHeartBeatInterval(int heartBeatInterval) {
		this.heartBeatInterval = heartBeatInterval;
	}

	public int getTeacherUid() {
		return teacherUid;
	}

	public void setTeacherUid(int teacherUid) {
		this.teacherUid = teacherUid;
	}

	public int getUseAppid() {
		return useAppid;
	}

	public void setUseAppid(int useAppid) {
		this.useAppid = useAppid;
	}

	public byte getRecordRight() {
		return recordRight;
	}

	public void setRecordRight(byte recordRight) {
		this.recordRight = recordRight;
	}

	public int getClassDuration() {
		return classDuration;
	}

	public void setClassDuration(int classDuration) {
		this.classDuration = classDuration;
	}

	public ArrayList<ConfigInfoList> getConfigInfoLists() {
		return configInfoLists;
	}

	public void setConfigInfoLists(ArrayList<ConfigInfoList> configInfoLists) {
		this.configInfoLists = configInfoLists;
	}

	public ArrayList<KeyValueString> getAppData() {
		return appData;
	}

	public void setAppData(ArrayList<KeyValueString> appData) {
		this.appData = appData;
	}

	public ArrayList<KeyValueString> getTransparentData() {
		return transparentData;
	}

	public void setTransparentData(ArrayList<KeyValueString> transparentData) {
		this.transparentData = transparentData;
	}

	public ArrayList<EduNotice> getNotices() {
		return notices;
	}

	public void setNotices(ArrayList<EduNotice> notices) {
		this.notices = notices;
	}

	public ArrayList<KeyValueString> getConfig() {
		return config;
	}

	public void setConfig(ArrayList<KeyValueString> config) {
		this.config = config;
	}

	/**
	 * Lists other than configInfoLists are left out of the text.
	 */
	@Override
	public String toString() {
		return "AddOnReadyResp{" +
				"selfRole=" + selfRole +
				", heartBeatInterval=" + heartBeatInterval +
				", teacherUid=" + teacherUid +
				", useAppid=" + useAppid +
				", recordRight=" + recordRight +
				", classDuration=" + classDuration +
				", configInfoLists=" + configInfoLists +
				"}"+super.toString();
	}
}
