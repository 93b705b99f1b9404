/*
 * Serializable wrapper around one list of ProtoCourseItem. The setter keeps the caller's list
 * reference and the getter hands that same reference back, so changes made through either side are
 * shared.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;
import java.util.List;

public class ProtoCourseInfo implements Serializable {

	private static final long serialVersionUID = 1998442676634993076L;

	private List<ProtoCourseItem> courseList;

	public List<ProtoCourseItem> getCourseList() {
		return courseList;
	}

	public void setCourseList(List<ProtoCourseItem> courseList) {
		this.courseList = courseList;
	}
	
	@Override
	public String toString() {
		return "ProtoCourseInfo [courseList=" + courseList + "]";
	}

}
