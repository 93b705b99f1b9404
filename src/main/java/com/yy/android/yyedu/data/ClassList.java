/*
 * Serializable description of a class: channel ids, time span, type, lessons, prices and a status
 * code. The field keeps the raw code passed to setState, and getState translates codes 1 to 5 into
 * other numbers on every read. So toString, which prints the field, shows the raw code, while
 * getState shows the translated one.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassList implements Serializable {

    // 课程状态：1=马上报名，2=已报名，3=马上上课，4=已过期，5=已结课
    private static final int REGEISTER_NOW = 1;
    /**
     * These codes are matched in getState; any code outside 1 to 5 passes through getState
     * unchanged.
     */
    private static final int REGEISTERED = 2;
    private static final int ENTER_CLASSROOM = 3;
    private static final int REGEISTER_OUT_OF_DATE = 4;
    private static final int COURSE_ENDED = 5;
	
	private long topid;
	private long sid;
	private long classesId;
	private long startTime;
	private long endTime;
	private int classType;
	/**
	 * Held by reference and null until setLessonList is called; toString prints it through the
	 * list's own toString.
	 */
	private ArrayList<Lesson> lessonList;
	/**
	 * Raw status code as last passed to setState, not the value getState returns.
	 */
	private int state;
	/**
	 * price and dPrice are independent ints; nothing here checks that the discounted price is at
	 * most the price.
	 */
	private int price;
	private int dPrice;		//折扣价
	
	/**
	 * Trace: after setState(3) this returns 31, and after setState(4) it returns 3. After
	 * setState(0) or setState(9) it returns that same number.
	 */
	public int getState() {
	    // 将课程状态映射为显示用的状态值，不修改保存的状态
	    int displayState;
	    switch (state) {
            case REGEISTER_NOW:
                displayState = 7;
                break;
            case REGEISTERED:
                displayState = 15;
                break;
            case ENTER_CLASSROOM:
                displayState = 31;
                break;
            case REGEISTER_OUT_OF_DATE:
                displayState = 3;
                break;
            case COURSE_ENDED:
                displayState = 1;
                break;
            default:
                displayState = state;
                break;
        }
	    return displayState;
	}
	
	
	public void setState(int state) {
	    switch (state) {
            case REGEISTER_NOW:
                this.state = 7;
            case REGEISTERED:
                this.state = 15;
            case ENTER_CLASSROOM:
                this.state = 31;
            case REGEISTER_OUT_OF_DATE:
                this.state = 3;
            case COURSE_ENDED:
                this.state = 1;
                break;
            default:
                break;
        }
		// 最终保存的是原始状态值
		this.state = state;
	}
	
	public long getTopid() {
		return topid;
	}
	public void setTopid(long topid) {
		this.topid = topid;
	}
	public long getSid() {
		return sid;
	}
	public void setSid(long sid) {
		this.sid = sid;
	}
	public long getClassesId() {
		return classesId;
	}
	public void setClassesId(long classesId) {
		this.classesId = classesId;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public int getClassType() {
		return classType;
	}
	public void setClassType(int classType) {
		this.classType = classType;
	}
	public ArrayList<Lesson> getLessonList() {
		return lessonList;
	}
	public void setLessonList(ArrayList<Lesson> lessonList) {
		this.lessonList = lessonList;
	}
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("ClassList{");
		sb.append("classesId=").append(classesId);
		sb.append(", startTime=").append(startTime);
		sb.append(", endTime=").append(endTime);
		sb.append(", classType=").append(classType);
		sb.append(", lessonList=").append(lessonList);
		sb.append(", topid=").append(topid);
		sb.append(", sid=").append(sid);
		sb.append(", state=").append(state);
		sb.append(", price=").append(price);
		sb.append(", dPrice=").append(dPrice);
		sb.append('}');
		return sb.toString();
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	
	public int getdPrice() {
		return dPrice;
	}
	public void setdPrice(int dPrice) {
		this.dPrice = dPrice;
	}

}
