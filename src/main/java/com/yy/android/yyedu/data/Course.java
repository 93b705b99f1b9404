/*
 * Serializable course record that flattens two levels into one object. It holds course-level data
 * (ids, name, picture, channel ids, dates, counts, price) and the data of one lesson (lessonId,
 * index, start and end times, duration), plus a local isAlarmed flag. Every field is set on its
 * own through a setter with no checks or links, so for example startLessons is not derived from
 * lessonCount. toString lists every field.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;

/**
 * 课程对象
 *
 */
public class Course implements Serializable {

	private long courseId; // 课程ID
	private String courseName; // 课程名称
	private String pic; // 课程配图URL
	/**
	 * Int code accepted as given; no values are defined in this class.
	 */
	private int courseType;
	private long topid; //频道号
	private long sid; //子频道号
	private long startTime; // 开班时间
	private long endTime; // 结束时间
	private int applyCount; // 课程报名人数
	private int price; // 课程价格
	private int period; // 课程期数
	private int startLessons; // 开课数量，用于显示
	/**
	 * Kept as an int rather than a boolean, so any value passes through unchanged.
	 */
	private int isLive; // 是否直播
	
	/**
	 * The one boolean field; its accessors are isAlarmed and setAlarmed, so JavaBeans tools see
	 * the property as "alarmed".
	 */
	private boolean isAlarmed; // 是否已设置闹钟
	
	/**
	 * An int, while courseId is a long. They are separate fields, and neither is filled from the
	 * other.
	 */
	private int classesId; //课程ID
	private String clsName; //课程名称

	/**
	 * Set independently of lessonStartTime and lessonEndTime; nothing recomputes it from their
	 * difference.
	 */
	private int duration; // 课时时长
    private int lessonCount;    // 课时数量
    private long lessonId; // 课时ID
    private long lessonStartTime;     // 课时开始时间
    private long lessonEndTime;       // 课时结束时间
    /**
     * Separate from lessonCount; nothing checks that the index falls within the count.
     */
    private int lessonIndex;    // 课时序号

	public int getDuration() {
        return duration;
    }


    public void setDuration(int duration) {
        this.duration = duration;
    }


    public int getLessonCount() {
        return lessonCount;
    }


    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }


    public long getLessonId() {
        return lessonId;
    }


    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }


    public long getLessonStartTime() {
        return lessonStartTime;
    }


    public void setLessonStartTime(long lessonStartTime) {
        this.lessonStartTime = lessonStartTime;
    }


    public long getLessonEndTime() {
        return lessonEndTime;
    }


    public void setLessonEndTime(long lessonEndTime) {
        this.lessonEndTime = lessonEndTime;
    }


    public int getLessonIndex() {
        return lessonIndex;
    }


    public void setLessonIndex(int lessonIndex) {
        this.lessonIndex = lessonIndex;
    }


    public String getClsName() {
		return clsName;
	}


	public void setClsName(String clsName) {
		this.clsName = clsName;
	}


	public int getClassesId() {
		return classesId;
	}


	public void setClassesId(int classesId) {
		this.classesId = classesId;
	}


	public boolean isAlarmed() {
		return isAlarmed;
	}


	public void setAlarmed(boolean isAlarmed) {
		this.isAlarmed = isAlarmed;
	}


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


	public String getPic() {
		return pic;
	}


	public void setPic(String pic) {
		this.pic = pic;
	}


	public int getCourseType() {
		return courseType;
	}


	public void setCourseType(int courseType) {
		this.courseType = courseType;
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


	public int getApplyCount() {
		return applyCount;
	}


	public void setApplyCount(int applyCount) {
		this.applyCount = applyCount;
	}


	public int getPrice() {
		return price;
	}


	public void setPrice(int price) {
		this.price = price;
	}


	public int getPeriod() {
		return period;
	}


	public void setPeriod(int period) {
		this.period = period;
	}


	public int getStartLessons() {
		return startLessons;
	}


	public void setStartLessons(int startLessons) {
		this.startLessons = startLessons;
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


	public int getIsLive() {
		return isLive;
	}


	public void setIsLive(int isLive) {
		this.isLive = isLive;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("Course{");
		sb.append("courseId=").append(courseId);
		sb.append(", courseName='").append(courseName).append('\'');
		sb.append(", pic='").append(pic).append('\'');
		sb.append(", courseType=").append(courseType);
		sb.append(", topid=").append(topid);
		sb.append(", sid=").append(sid);
		sb.append(", startTime=").append(startTime);
		sb.append(", endTime=").append(endTime);
		sb.append(", applyCount=").append(applyCount);
		sb.append(", price=").append(price);
		sb.append(", period=").append(period);
		sb.append(", startLessons=").append(startLessons);
		sb.append(", isLive=").append(isLive);
		sb.append(", isAlarmed=").append(isAlarmed);
		sb.append(", classesId=").append(classesId);
		sb.append(", clsName=").append(clsName);
		sb.append(",lessonIndex=").append(lessonIndex);
		sb.append(",lessonId=").append(lessonId);
		sb.append(",lessonCount=").append(lessonCount);
		sb.append(",duration=").append(duration);
		sb.append('}');
		return sb.toString();
	}
}
