package com.yy.android.yyedu.course.model;

/**
 * One chat line as the chat list shows it: the sender's nick, an alias shown instead when set,
 * and the text.
 */
public class ChatMessage {
    private String nick;
    private String alias;
    private String content;

    public String getNick() {
        return nick;
    }

    public String getAlias() {
        return alias;
    }

    public String getContent() {
        return content;
    }
}
