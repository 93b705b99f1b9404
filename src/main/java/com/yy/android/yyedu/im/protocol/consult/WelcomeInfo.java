package com.yy.android.yyedu.im.protocol.consult;

import com.yy.android.yyedu.common.base.EmptyHolder;

/**
 * The course adviser's greeting: avatar URL, introduction and welcome text.
 */
public class WelcomeInfo extends EmptyHolder {

	private String avator;
	private String introduction;
	private String welcome;

	public String getAvator() {
		return avator;
	}

	public void setAvator(String avator) {
		this.avator = avator;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getWelcome() {
		return welcome;
	}

	public void setWelcome(String welcome) {
		this.welcome = welcome;
	}
}
