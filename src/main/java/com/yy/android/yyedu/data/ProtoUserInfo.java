package com.yy.android.yyedu.data;

/**
 * The signed-in user's profile as the server keeps it: name, avatar URL, role and YY number.
 */
public class ProtoUserInfo {

	private String name;
	private String avatar;
	private int role;
	private long yy;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public long getYy() {
		return yy;
	}

	public void setYy(long yy) {
		this.yy = yy;
	}

	@Override
	public String toString() {
		return "ProtoUserInfo{name=" + name + ", avatar=" + avatar + ", role=" + role + ", yy=" + yy + "}";
	}
}
