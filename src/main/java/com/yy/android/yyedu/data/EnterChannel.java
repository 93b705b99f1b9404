/*
 * Holds what is needed to enter a live channel: sid and subsid, the live start and end times, and
 * the course name. Each is set separately with no checks.
 */
package com.yy.android.yyedu.data;

public class EnterChannel {
	private long sid; //频道号
	private long subsid; //子频道号
	private long startTime; //直播开始时间
    /**
     * Nothing here checks that endTime comes after startTime; both are 0 until set.
     */
    private long endTime; // 直播结束时间
	private String courseName; //直播名称
	
	public long getSubsid() {
		return subsid;
	}
	public void setSubsid(long subsid) {
		this.subsid = subsid;
	}
	public long getSid() {
		return sid;
	}
	public void setSid(long sid) {
		this.sid = sid;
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
	public String getCourseName() {
		return courseName;
	}
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	
	@Override
	public String toString() {
		// Only courseName is wrapped in quotes, so a null name prints as 'null'.
		final StringBuffer sb = new StringBuffer("EnterChannel{");
		sb.append("sid=").append(sid);
		sb.append(", subsid=").append(subsid);
		sb.append(", startTime=").append(startTime);
		sb.append(", endTime=").append(endTime);
		sb.append(", courseName='").append(courseName).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
