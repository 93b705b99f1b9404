package com.yy.android.yyedu.data;

/**
 * A channel the user subscribed to: its id, name and logo URL.
 */
public class SubChannelRespChannel {

	private long channel;
	private String channelName;
	private String logo;

	public long getChannel() {
		return channel;
	}

	public void setChannel(long channel) {
		this.channel = channel;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
}
