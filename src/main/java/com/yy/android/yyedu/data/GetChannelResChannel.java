/*
 * Holds one channel record as twelve plain fields, each with a getter and a setter, and renders
 * them all in toString for logging. Nothing is checked or derived: every setter stores its
 * argument as given, and every getter returns the stored value. The fields are declared after the
 * accessors, but their defaults still apply until a setter runs: zero for the numbers and null for
 * the three strings.
 */
package com.yy.android.yyedu.data;

public class GetChannelResChannel {

    public long getSubChannel() {
        return subChannel;
    }

    public void setSubChannel(long subChannel) {
        this.subChannel = subChannel;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getTeacherUid() {
        return teacherUid;
    }

    public void setTeacherUid(long teacherUid) {
        this.teacherUid = teacherUid;
    }

    public String getTeacherNick() {
        return teacherNick;
    }

    public void setTeacherNick(String teacherNick) {
        this.teacherNick = teacherNick;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public String getClassPicture() {
        return classPicture;
    }

    public void setClassPicture(String classPicture) {
        this.classPicture = classPicture;
    }

    /**
     * isCharge and isEncrypt are ints, not booleans, so their setters keep any int value,
     * including values other than 0 and 1.
     */
    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getCurrentAppid() {
        return currentAppid;
    }

    public void setCurrentAppid(int currentAppid) {
        this.currentAppid = currentAppid;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * subChannel, the uid and the two times are longs, so values beyond the int range are kept
     * without truncation.
     */
    private long         subChannel;

    private String       className;

    private long         teacherUid;

    private String       teacherNick;

    private long         createTime;

    private int          studentCount;

    private String       classPicture;

    private int          isCharge;

    private int          isEncrypt;

    private int          flag;

    private int          currentAppid;

    private long         currentTime;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. A null className prints
        // as className='null', because string concatenation turns null into the text null.
        return "GetChannelResChannel{" +
                "subChannel=" + subChannel +
                ", className='" + className + '\'' +
                ", teacherUid=" + teacherUid +
                ", teacherNick='" + teacherNick + '\'' +
                ", createTime=" + createTime +
                ", studentCount=" + studentCount +
                ", classPicture='" + classPicture + '\'' +
                ", isCharge=" + isCharge +
                ", isEncrypt=" + isEncrypt +
                ", flag=" + flag +
                ", currentAppid=" + currentAppid +
                ", currentTime=" + currentTime +
                '}';
    }
}
