/*
 * Keeps courses in five separate lists, one per field: writing, speaking, reading, listening and
 * other. Each pair of accessors reads or replaces only its own list. The lists are not linked, so
 * nothing here stops the same Course from appearing in more than one. Any list left unset stays
 * null, and toString then prints it as null.
 */
package com.yy.android.yyedu.data;

import java.util.List;

public class HomeCourseList {

    private List<Course> writingList;
    private List<Course> speakingList;
    private List<Course> readingList;
    private List<Course> listeningList;
    private List<Course> otherList;

    public List<Course> getWritingList() {
        return writingList;
    }

    public void setWritingList(List<Course> writingList) {
        this.writingList = writingList;
    }

    public List<Course> getSpeakingList() {
        return speakingList;
    }

    public void setSpeakingList(List<Course> speakingList) {
        this.speakingList = speakingList;
    }

    public List<Course> getReadingList() {
        return readingList;
    }

    public void setReadingList(List<Course> readingList) {
        this.readingList = readingList;
    }

    public List<Course> getListeningList() {
        return listeningList;
    }

    public void setListeningList(List<Course> listeningList) {
        this.listeningList = listeningList;
    }

    public List<Course> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<Course> otherList) {
        this.otherList = otherList;
    }

    @Override
    public String toString() {
        // The lists print in the same order as the fields are declared, each through its own
        // toString.
        return "HomeCourseList{" +
                "writingList=" + writingList +
                ", speakingList=" + speakingList +
                ", readingList=" + readingList +
                ", listeningList=" + listeningList +
                ", otherList=" + otherList +
                '}';
    }
}
