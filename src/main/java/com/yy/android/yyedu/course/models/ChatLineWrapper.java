package com.yy.android.yyedu.course.models;

/**
 * One line of the chat area as shown: the styled nick (null for a system line) and the styled
 * text.
 */
public class ChatLineWrapper {
    public CharSequence nickName;
    public CharSequence text;

    public ChatLineWrapper() {
    }

    public ChatLineWrapper(CharSequence nickName, CharSequence text) {
        this.nickName = nickName;
        this.text = text;
    }

    @Override
    public String toString() {
        return "ChatLineWrapper{" + "nickName=" + nickName + ", text=" + text + '}';
    }
}
