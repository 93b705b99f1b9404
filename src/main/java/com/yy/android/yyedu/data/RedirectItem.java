/*
 * Serializable description of one banner or redirect entry: display text and image, a redirect
 * kind and target, start and end timestamps in milliseconds, an on/off status, a carousel
 * duration, sharing data, and subject and course ids. The redirect kind is an int matching the
 * REDIRECT_TYPE constants, and the redirect string carries the target for that kind; no method
 * here interprets either. toString renders startTime and endTime as formatted dates but prints the
 * other timestamps raw.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RedirectItem implements Serializable {

	private int itemType;
	private int itemIndex;
	private long sId;
	private long ssId;
	private long courseId;
	private long createTime; //创建时间戳
	private long offShelfTime; //下架时间戳
	private String thumb; //旧版本中代表大图 但没有用
	private String text; //banner中的广告语

	// banner
	private int itemId; // 返回类型为int了……
	private String itemName; // 名称
	private String image; // 大图url
	/** redirectType 0:app内部需要打开相应activity; 1:打开系统浏览器跳转redirect的url; 2:进入课程详情; 3:进入课程分类; 4:直播回看; 5:进入频道页 6:进入IM*/
	private int redirectType; 
	private String redirect;    // 跳转页面。如2:199
	private long startTime;	// 起始时间戳 ms
	private long endTime; // 终止时间戳 ms
	/** 通过时间和该字段判断有效期 0为开启，1为关闭 */
	private int status;
	private int amt; // 广告轮播播放时长
	private String summary; // 简要介绍
	private String shareUrl; // 分享url
	public int getItemType() {
		return itemType;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	public int getItemIndex() {
		return itemIndex;
	}
	public void setItemIndex(int itemIndex) {
		this.itemIndex = itemIndex;
	}
	public long getsId() {
		return  sId;
	}
	public void setsId(long sId) {
		this.sId = sId;
	}
	public long getSsId() {
		return ssId;
	}
	public void setSsId(long ssId) {
		this.ssId = ssId;
	}
	public long getCourseId() {
		return courseId;
	}
	public void setCourseId(long courseId) {
		this.courseId = courseId;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public long getOffShelfTime() {
		return offShelfTime;
	}
	public void setOffShelfTime(long offShelfTime) {
		this.offShelfTime = offShelfTime;
	}

	/**
	 * Only the getter is marked deprecated; setThumb still stores the value and toString still
	 * prints it.
	 */
	@Deprecated
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public int getItemId() {
		return itemId;
	}
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	
	public int getRedirectType() {
		return redirectType;
	}
	public void setRedirectType(int redirectType) {
		this.redirectType = redirectType;
	}
	public String getRedirect() {
		return redirect;
	}
	public void setRedirect(String redirect) {
		this.redirect = redirect;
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
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getAmt() {
		return amt;
	}
	public void setAmt(int amt) {
		this.amt = amt;
	}

	
	/**
	 * Named values for redirectType, 0 to 6, in the order of the field's doc comment; nothing in
	 * this class checks redirectType against them.
	 */
	public static final int REDIRECT_TYPE_APP_BROWSER = 0;
	public static final int REDIRECT_TYPE_OUTNER_BROWSER = 1;
	public static final int REDIRECT_TYPE_COURSE_DETAIL = 2;
	public static final int REDIRECT_TYPE_CATEGORY_DETAIL = 3;
	public static final int REDIRECT_TYPE_COURSE_RECORD = 4;
	public static final int REDIRECT_TYPE_ENTRY_CHANNEL = 5;
	public static final int REDIRECT_TYPE_IM = 6;
	
	
	
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	
	public String getShareUrl() {
		return shareUrl;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	@Override
	public String toString() {
		// Creating a new formatter on each call keeps toString free of shared SimpleDateFormat
		// state, since that class is not thread-safe. It uses the default time zone and locale.
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		StringBuffer sb = new StringBuffer("RedirectItem{");
		sb.append("itemId=").append(itemId);
		sb.append(", itemName='").append(itemName).append('\'');
		sb.append(", image='").append(image).append('\'');
		sb.append(", thumb='").append(thumb).append('\'');
		sb.append(", redirectType=").append(redirectType);
		sb.append(", redirect='").append(redirect).append('\'');
		// startTime and endTime are treated as epoch milliseconds; for example, 1000 becomes one
		// second past the epoch in local time. createTime and offShelfTime below are appended as
		// raw numbers.
		sb.append(", startTime=").append(format.format(new Date(startTime)));
		sb.append(", endTime=").append(format.format(new Date(endTime)));
		sb.append(", amt=").append(amt);
		sb.append(", summary='").append(summary).append('\'');
		sb.append(", status=").append(status);
		sb.append(", text='").append(text).append('\'');
		sb.append(", sId=").append(sId);
		sb.append(", ssId=").append(ssId);
		sb.append(", shareUrl='").append(shareUrl).append('\'');
		sb.append(", courseId=").append(courseId);
		sb.append(", createTime=").append(createTime);
		sb.append(", offShelfTime=").append(offShelfTime);
		// itemType and itemIndex are not included in this output.
		sb.append('}');
		return sb.toString();
	}

	
	
	
	
	
	
}
