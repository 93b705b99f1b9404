/*
 * Returns two lists of user info, teacher and other, plus a remaining teacher count and a result
 * code. The getters and setters do no validation.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.BbsGetAtUserInfo;

import java.util.List;

public class GetAtUserRes {
	private List<BbsGetAtUserInfo> teacher;
	private List<BbsGetAtUserInfo> other;
	// 剩余的教师@数
	private int atTeacherLeft;
	private int rc;

	public List<BbsGetAtUserInfo> getTeacher() {
		return teacher;
	}

	public void setTeacher(List<BbsGetAtUserInfo> teacher) {
		this.teacher = teacher;
	}

	public List<BbsGetAtUserInfo> getOther() {
		return other;
	}

	public void setOther(List<BbsGetAtUserInfo> other) {
		this.other = other;
	}

	public int getAtTeacherLeft() {
		return atTeacherLeft;
	}

	public void setAtTeacherLeft(int atTeacherLeft) {
		this.atTeacherLeft = atTeacherLeft;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	/**
	 * Prints rc and atTeacherLeft first, then the two lists; a null list prints as null.
	 */
	@Override
	public String toString() {
		return "GetAtUserRes [rc=" + rc + ", atTeacherLeft=" + atTeacherLeft
				+ ", teacher=" + teacher + ", other=" + other + "]";
	}

}
