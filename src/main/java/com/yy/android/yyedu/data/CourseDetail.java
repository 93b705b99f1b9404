/*
 * Bundles a course's summary data with its list of classes as a data-only bean. Each getter
 * returns what its setter stored, and no field is derived from another.
 */
package com.yy.android.yyedu.data;

import java.util.List;

/**
 * A course with its classes (v3/courseDetail); state is the state of the class the user can act on.
 */
public class CourseDetail {

	/**
	 * The course id is a long here, while category ids are ints, so don't narrow it when passing
	 * it between these types.
	 */
	private long courseId;
	private String courseName;
	private int courseType;
	private String pic;
	/**
	 * price is an int with no unit recorded here. Since 0 is both the default and a value that can
	 * be stored, 0 alone does not show whether a price was set.
	 */
	private int price;
	private int applyCount;
	private String summary;
	private String teacher;
	/**
	 * The caller's list is stored by reference, not copied. It stays null until set.
	 */
	private List<ClassList> classesList;
	/**
	 * state is one int for the whole course, kept apart from the entries in classesList. Nothing
	 * updates it when that list changes.
	 */
	private int state;

	public long getCourseId() {
		return courseId;
	}

	public void setCourseId(long courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public int getCourseType() {
		return courseType;
	}

	public void setCourseType(int courseType) {
		this.courseType = courseType;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getApplyCount() {
		return applyCount;
	}

	public void setApplyCount(int applyCount) {
		this.applyCount = applyCount;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public List<ClassList> getClassesList() {
		return classesList;
	}

	public void setClassesList(List<ClassList> classesList) {
		this.classesList = classesList;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
