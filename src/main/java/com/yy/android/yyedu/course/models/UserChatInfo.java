/*
 * Plain holder for one chat line: the sender's two nicknames, the message text, uid, a role string
 * and an optional ChatEXTUserMedalInfo with medal counters. It only stores what callers set and
 * neither parses nor validates anything.
 */
package com.yy.android.yyedu.course.models;

import com.yy.android.yyedu.course.protocol.ChatEXTUserMedalInfo;

public class UserChatInfo {

    private String yyNick;
    private String eduNick;
    private String text;
    private long uid;
    private String role;
    /**
     * Stays null unless a caller sets it, and toString then prints null for it.
     */
    private ChatEXTUserMedalInfo chatEXTUserMedalInfo;

    public String getYyNick() {
        return yyNick;
    }

    public void setYyNick(String yyNick) {
        this.yyNick = yyNick;
    }

    public String getEduNick() {
        return eduNick;
    }

    public void setEduNick(String eduNick) {
        this.eduNick = eduNick;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public ChatEXTUserMedalInfo getChatEXTUserMedalInfo() {
        return chatEXTUserMedalInfo;
    }

    public void setChatEXTUserMedalInfo(ChatEXTUserMedalInfo chatEXTUserMedalInfo) {
        this.chatEXTUserMedalInfo = chatEXTUserMedalInfo;
    }

    @Override
    public String toString() {
        // StringBuilder.append writes null strings as the word null, so an unset nickname prints
        // as 'null' inside the quotes rather than failing.
        final StringBuilder sb = new StringBuilder("UserChatInfo{");
        sb.append("yyNick='").append(yyNick).append('\'');
        sb.append(", eduNick='").append(eduNick).append('\'');
        sb.append(", text='").append(text).append('\'');
        sb.append(", uid=").append(uid);
        sb.append(", role='").append(role).append('\'');
        sb.append(", chatEXTUserMedalInfo=").append(chatEXTUserMedalInfo);
        sb.append('}');
        return sb.toString();
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
