/*
 * Collects a course evaluation (course, class and lesson ids, a charge flag, four double scores, a
 * remark and a user name), and toString turns it into a JSON string literal whose content is a
 * JSON object. Because that text is nested as a string inside an outer JSON document, the two
 * string fields pass through escapeJson twice: once for the inner object and once for the
 * enclosing literal.
 */
package com.yy.android.yyedu.course.protocol.card;

public class CourseEvaluationReq {

    private long courseId;
    private long classId;
    private long lessonId;
    private int isCharge;

    private double score_jxsp;
    private double score_kczl;
    private double score_tfxg;
    private double score_tjzs;

    private String remark;
    private String uname;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public double getScore_jxsp() {
        return score_jxsp;
    }

    public void setScore_jxsp(double score_jxsp) {
        this.score_jxsp = score_jxsp;
    }

    public double getScore_kczl() {
        return score_kczl;
    }

    public void setScore_kczl(double score_kczl) {
        this.score_kczl = score_kczl;
    }

    public double getScore_tfxg() {
        return score_tfxg;
    }

    public void setScore_tfxg(double score_tfxg) {
        this.score_tfxg = score_tfxg;
    }

    public double getScore_tjzs() {
        return score_tjzs;
    }

    public void setScore_tjzs(double score_tjzs) {
        this.score_tjzs = score_tjzs;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    @Override
    public String toString() {
        // Example: remark a"b becomes a\"b after the first escape and a\\\"b after the second,
        // which the outer literal decodes back to a\"b inside the object. A null remark or uname
        // prints the text null between the quotes.
        return "\"{" +
                "\\\"courseId\\\":" + courseId +
                ",\\\"classId\\\":" + classId +
                ",\\\"lessonId\\\":" + lessonId +
                ",\\\"isCharge\\\":" + isCharge +
                ",\\\"score_jxsp\\\":" + score_jxsp +
                ",\\\"score_kczl\\\":" + score_kczl +
                ",\\\"score_tfxg\\\":" + score_tfxg +
                ",\\\"score_tjzs\\\":" + score_tjzs +
                ",\\\"remark\\\":\\\"" + escapeJson(escapeJson(remark)) + "\\\"" +
                ",\\\"uname\\\":\\\"" + escapeJson(escapeJson(uname)) + "\\\"" +
                "}" +
                "\"";
    }

    /**
     * Puts a backslash before each quote and backslash, and writes every char below 0x20 as a
     * backslash, the letter u and four lowercase hex digits, so a newline (0x0A) becomes
     * backslash-u-000a. All other chars, including non-ASCII ones, pass unchanged, and null input
     * returns null.
     */
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
