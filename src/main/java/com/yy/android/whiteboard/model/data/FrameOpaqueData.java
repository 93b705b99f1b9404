/*
 * Plain mutable holder for a frame's jpg and pak URLs, two CRC values, a page type, frame
 * dimensions and a msec value; every field starts at null or 0, and only its setter changes it.
 */
package com.yy.android.whiteboard.model.data;

public class FrameOpaqueData {
    private String jpgUrl;
    private String pakUrl;
    private String backgroundPakUrl;
    /**
     * Capitalized unlike its neighbours; setPakCrc assigns it without this because the parameter
     * pakCrc differs by case, and toString prints it under the same capitalized label.
     */
    private int PakCrc;
    private int backgroundPakCrc;
    private int pageType;
    /**
     * frameWidth and frameHeight are plain ints with no range check; any value, including 0 or a
     * negative, is stored as given.
     */
    private int frameWidth;
    private int frameHeight;
    private long msec;

    public FrameOpaqueData() {
    }

    public String getJpgUrl() {
        return jpgUrl;
    }

    public void setJpgUrl(String jpgUrl) {
        this.jpgUrl = jpgUrl;
    }

    public String getPakUrl() {
        return pakUrl;
    }

    public void setPakUrl(String pakUrl) {
        this.pakUrl = pakUrl;
    }

    public String getBackgroundPakUrl() {
        return backgroundPakUrl;
    }

    public void setBackgroundPakUrl(String backgroundPakUrl) {
        this.backgroundPakUrl = backgroundPakUrl;
    }

    public int getPakCrc() {
        return PakCrc;
    }

    public void setPakCrc(int pakCrc) {
        PakCrc = pakCrc;
    }

    public int getBackgroundPakCrc() {
        return backgroundPakCrc;
    }

    public void setBackgroundPakCrc(int backgroundPakCrc) {
        this.backgroundPakCrc = backgroundPakCrc;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    /**
     * Lists every field, so the URLs appear in full wherever this object is printed.
     */
    @Override
    public String toString() {
        return "FrameOpaqueData{" +
                "jpgUrl='" + jpgUrl + '\'' +
                ", pakUrl='" + pakUrl + '\'' +
                ", backgroundPakUrl='" + backgroundPakUrl + '\'' +
                ", PakCrc=" + PakCrc +
                ", backgroundPakCrc=" + backgroundPakCrc +
                ", pageType=" + pageType +
                ", frameWidth=" + frameWidth +
                ", frameHeight=" + frameHeight +
                ", msec=" + msec +
                '}';
    }
}
