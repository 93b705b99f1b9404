package com.yy.android.yyedu.data.res;

/**
 * Result of applying for a course: the course's new apply count (-1001 when already applied).
 */
public class CourseApplyResp {

	private int applyCount;

	public int getApplyCount() {
		return applyCount;
	}

	public void setApplyCount(int applyCount) {
		this.applyCount = applyCount;
	}
}
