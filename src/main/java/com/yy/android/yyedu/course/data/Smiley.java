/*
 * Mutable bean holding an int resource id and two strings, a tag and a resource file name, with
 * plain getters, setters and a toString that prints all three.
 */
package com.yy.android.yyedu.course.data;

public class Smiley {
    /**
     * Stays zero until setResId is called; the two strings stay null until set.
     */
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

    @Override
    public String toString() {
        return "Smiley{" +
                "resId=" + resId +
                ", smilTag='" + smilTag + '\'' +
                ", resFileName='" + resFileName + '\'' +
                '}';
    }
}
