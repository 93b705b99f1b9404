/*
 * Holds the signed-in user's account fields in one mutable object. clear resets every field to the
 * same values a fresh instance starts with. toString prints only a subset of the fields.
 */
package com.yy.android.yyedu.data;

/**
 * The signed-in user as UserSession keeps it and saves it in the "yy.edu.userinfo" preferences.
 */
public class UserInfo {
	private String username;
	/**
	 * The session key lives only in this field. clear drops it to null along with the other
	 * strings.
	 */
	private String session_key;
	/**
	 * yyuid and yyid are separate longs, both 0 until set and both reset to 0 by clear.
	 */
	private long yyuid;
	private long yyid;
	private String passport;
	private String email;
	/**
	 * role starts at -1 rather than 0, so an unset role can be told apart from a stored role of 0.
	 */
	private int role = -1;
	private String nick;
	private String portraitUrl;
	private String photo_name;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSession_key() {
		return session_key;
	}

	public void setSession_key(String session_key) {
		this.session_key = session_key;
	}

	public long getYyuid() {
		return yyuid;
	}

	public void setYyuid(long yyuid) {
		this.yyuid = yyuid;
	}

	public long getYyid() {
		return yyid;
	}

	public void setYyid(long yyid) {
		this.yyid = yyid;
	}

	public String getPassport() {
		return passport;
	}

	public void setPassport(String passport) {
		this.passport = passport;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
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

	public String getPhoto_name() {
		return photo_name;
	}

	public void setPhoto_name(String photo_name) {
		this.photo_name = photo_name;
	}

	/**
	 * Empties every field in place, so every holder of this object sees the logged-out user.
	 */
	public void clear() {
		// These resets must match the field initializers: strings go to null, ids go to 0, and
		// role goes back to -1, not 0. A field added to the class must also be reset here, or its
		// value is kept after clear.
		username = null;
		session_key = null;
		yyuid = 0;
		yyid = 0;
		passport = null;
		email = null;
		role = -1;
		nick = null;
		portraitUrl = null;
		photo_name = null;
	}

	@Override
	public String toString() {
		// session_key, passport, email, portraitUrl and photo_name are left out, so the string
		// shows only the name, the ids, the role and the nick.
		return "UserInfo{username=" + username + ", yyuid=" + yyuid + ", yyid=" + yyid + ", role=" + role
				+ ", nick=" + nick + "}";
	}
}
