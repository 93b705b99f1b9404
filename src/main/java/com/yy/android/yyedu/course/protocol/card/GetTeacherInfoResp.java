/*
 * Reply body of the teacher-info card command; with no setters the fields are filled only by
 * whatever builds the object, and the getters hand out the teacher's name and avatar URL.
 */
package com.yy.android.yyedu.course.protocol.card;

/**
 * 老师信息 (card cmd 201).
 */
public class GetTeacherInfoResp {
    private String name;
    private String avatarUrl;

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String toString() {
        return "GetTeacherInfoResp{" +
                "name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
