package com.yy.android.yyedu.data;

import java.util.Date;
import java.util.List;

/**
 * The items of an assignment with its type and deadline; loaDate is when the list was loaded.
 */
public class ProtoItemsInfo {

	private int type;
	private String endTime;
	private List<ProtoItem> items;
	private Date loaDate;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public List<ProtoItem> getItems() {
		return items;
	}

	public void setItems(List<ProtoItem> items) {
		this.items = items;
	}

	public Date getLoaDate() {
		return loaDate;
	}

	public void setLoaDate(Date loaDate) {
		this.loaDate = loaDate;
	}
}
