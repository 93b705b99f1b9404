package com.yy.android.yyedu.data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * What the registration page hands to sendCommand once an account is made.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegistResult {

	private String username;
	private long yyuid;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public long getYyuid() {
		return yyuid;
	}

	public void setYyuid(long yyuid) {
		this.yyuid = yyuid;
	}
}
