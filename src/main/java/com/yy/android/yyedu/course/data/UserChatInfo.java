/*
 * Mutable bean holding two nickname strings, a text, a role string and a ChatEXTUserMedalInfo,
 * filled through setters and printed by toString.
 */
package com.yy.android.yyedu.course.data;

import com.yy.android.yyedu.course.protocol.ChatEXTUserMedalInfo;

public class UserChatInfo {
    private String yyNick;
    private String eduNick;
    private String text;
    /**
     * Free-form string; no check limits which roles can be stored.
     */
    private String role;
    /**
     * Has a setter but no getter, so within this class it is read only by toString.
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

    public void setChatEXTUserMedalInfo(ChatEXTUserMedalInfo chatEXTUserMedalInfo) {
        this.chatEXTUserMedalInfo = chatEXTUserMedalInfo;
    }

    /**
     * Unset strings print as null, and the medal info is printed through its own toString.
     */
    @Override
    public String toString() {
        return "UserChatInfo{" +
                "yyNick='" + yyNick + '\'' +
                ", eduNick='" + eduNick + '\'' +
                ", text='" + text + '\'' +
                ", role='" + role + '\'' +
                ", chatEXTUserMedalInfo=" + chatEXTUserMedalInfo +
                '}';
    }
}
