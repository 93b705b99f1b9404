package com.yy.android.yyedu.data;

/**
 * A course type (live, recorded) the course lists filter by.
 */
public class CourseTypeData {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
