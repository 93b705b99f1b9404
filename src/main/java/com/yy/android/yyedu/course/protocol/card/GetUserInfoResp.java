package com.yy.android.yyedu.course.protocol.card;

/**
 * Response to a user-info query, with fields named as they arrive.
 */
public class GetUserInfoResp {

    private long yyuid;
    private String uname;
    private String avator;
    private String avator2;
    private int user_identity;

    public long getYyuid() {
        return yyuid;
    }

    public void setYyuid(long yyuid) {
        this.yyuid = yyuid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getAvator2() {
        return avator2;
    }

    public void setAvator2(String avator2) {
        this.avator2 = avator2;
    }

    public int getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(int user_identity) {
        this.user_identity = user_identity;
    }

    @Override
    public String toString() {
        // This output is not JSON. yyuid and user_identity are numbers but are wrapped in single
        // quotes, while avator and avator2 are not quoted.
        return "GetUserInfoResp{" +
                "yyuid='" + yyuid + '\'' +
                ", uname='" + uname + '\'' +
                ", avator=" + avator +
                ", avator2=" + avator2 +
                ", user_identity='" + user_identity + '\'' +
                '}';
    }
}
