package com.yy.android.yyedu.activity;

/**
 * The author shown on an avatar: what UserTopicActivity needs to list that user's topics.
 */
class UserTag {

	final TopicDetailActivity activity;
	final long uid;
	final int cid;
	final String nick;
	final String portraitUrl;
	final int role;

	UserTag(TopicDetailActivity activity, long uid, int cid, String nick, String portraitUrl, int role) {
		this.activity = activity;
		this.uid = uid;
		this.cid = cid;
		this.nick = nick;
		this.portraitUrl = portraitUrl;
		this.role = role;
	}
}
