/*
 * Stores a forum user's identity as a plain serializable bean. Each getter returns what its setter
 * last stored, with no checks, so unset numbers read 0 and unset strings read null.
 */
package com.yy.android.yyedu.data;

import java.io.Serializable;

/**
 * A user named in a class-circle topic or post (author, @-mentioned user, teacher).
 */
public class BbsUserInfo implements Serializable {

	/**
	 * Keep this value fixed while the fields stay compatible, because changing it makes Java
	 * reject instances that were serialized before the change.
	 */
	private static final long serialVersionUID = 1L;

	private long uid;
	private String nick;
	private String portraitUrl;
	private int role;

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getPortraitUrl() {
		return portraitUrl;
	}

	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}
}
