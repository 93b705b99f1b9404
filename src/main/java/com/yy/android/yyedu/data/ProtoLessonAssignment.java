/*
 * Serializable wrapper holding a list of ProtoAssignment entries. The list is stored and returned
 * by reference, and toString prints it through the list's own toString.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;
import java.util.List;

public class ProtoLessonAssignment implements Serializable {

	private static final long serialVersionUID = -7407690771009441117L;
	
	private List<ProtoAssignment> assignments;

	public List<ProtoAssignment> getAssignments() {
		return assignments;
	}

	public void setAssignments(List<ProtoAssignment> assignments) {
		this.assignments = assignments;
	}

	@Override
	public String toString() {
		return "ProtoLessonAssignment [assignments=" + assignments + "]";
	}
	
}
