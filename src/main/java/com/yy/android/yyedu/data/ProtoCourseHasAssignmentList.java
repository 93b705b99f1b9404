/*
 * Serializable container pairing a list of ProtoCourseHasAssignment entries with a noJsonData
 * flag. Both are set only through the setters, which store the given values without copying or
 * checks, and toString prints the flag before the list.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;
import java.util.List;

public class ProtoCourseHasAssignmentList implements Serializable {

	private static final long serialVersionUID = 5824583845189988657L;

	private boolean noJsonData = false;

	private List<ProtoCourseHasAssignment> courseList;

	public List<ProtoCourseHasAssignment> getCourseList() {
		return courseList;
	}

	public void setCourseList(List<ProtoCourseHasAssignment> courseList) {
		this.courseList = courseList;
	}

	public boolean isNoJsonData() {
		return noJsonData;
	}

	public void setNoJsonData(boolean noJsonData) {
		this.noJsonData = noJsonData;
	}

	@Override
	public String toString() {
		return "ProtoCourseHasAssignmentList [noJsonData=" + noJsonData + ", courseList=" + courseList + "]";
	}

}
