package com.yy.android.yyedu.data;

/**
 * One item of an assignment: id, name, type and state (1 answered, 2 not yet).
 */
public class ProtoItem {

	private long itemId;
	private String name;
	private int type;
	private int state;

	public long getItemId() {
		return itemId;
	}

	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
