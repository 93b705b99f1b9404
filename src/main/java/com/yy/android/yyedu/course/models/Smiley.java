/*
 * Plain holder that links a smiley tag string to a resource id and a resource file name. It has no
 * behavior beyond its accessors and toString.
 */
package com.yy.android.yyedu.course.models;

public class Smiley {
    
    private int resId;
    private String smilTag;
    private String resFileName;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getSmilTag() {
        return smilTag;
    }

    public void setSmilTag(String smilTag) {
        this.smilTag = smilTag;
    }

    public String getResFileName() {
        return resFileName;
    }

    public void setResFileName(String resFileName) {
        this.resFileName = resFileName;
    }

    /**
     * Prints the fields in declaration order, and a null field appears as the text null.
     */
    @Override
    public String toString() {
        return "Smiley{resId=" + resId + ", smilTag='" + smilTag + "', resFileName='" + resFileName + "'}";
    }

}
