/*
 * Response that, after the common header, decodes one length-prefixed list of Behavior2UserList
 * entries into a public field that has no getter.
 */
package com.yy.android.yyedu.course.protocol.edusuit.resp;

import com.yy.android.yyedu.course.models.speak.Behavior2UserList;
import com.yy.android.yyedu.course.protocol.edusuit.base.ResponsePacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.util.ArrayList;

public class ClassroomBehaviorUserListResp extends ResponsePacketBase {
	public static final int URI = 0x4963;
	public ArrayList<Behavior2UserList> behavior_2_userlist_list;

	/**
	 * The header must be popped first; the list uses the same 16-bit length width and UTF-8 string
	 * decoding as the other response lists.
	 */
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		behavior_2_userlist_list = (ArrayList<Behavior2UserList>)(Object)popCollection(ArrayList.class, Behavior2UserList.class, BitType.BIT_16, "UTF-8");
	}

	@Override
	public String toString() {
		return "ClassroomBehaviorUserListResp{" +
				"behavior_2_userlist_list=" + behavior_2_userlist_list + "}" +
				super.toString();
	}
}
