/*
 * ORMLite-mapped record of one download, stored in the "download" table: source URL, key, target
 * path, size, bytes already read, a numeric state and seven spare text columns. DownloadTask and
 * its worker threads share one instance, so haveRead changes only through synchronized methods
 * while workers add progress. Records are identified by key compared without regard to case, and
 * equals and hashCode both follow that rule, so one file under different key casing is a single
 * entry in hashed collections.
 */
package com.yy.android.yyedu.download.model;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.yy.android.yyedu.download.task.DownloadListener;

import java.io.Serializable;

@DatabaseTable(tableName = "download")
public class DownloadFile2 implements Serializable {

    /**
     * Generated by the database on insert and exposed through getDownloadId and setDownloadId.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    private long id;
    @DatabaseField(columnName = "res_url")
    private String resUrl;
    @DatabaseField(columnName = "file_key")
    private String key;//原url
    @DatabaseField(columnName = "file_name")
    private String fileName;
    @DatabaseField(columnName = "file_path")
    private String filePath;

    /**
     * ext1 to ext7 have no column names, so ORMLite names their columns after the fields.
     */
    @DatabaseField
    private String ext1;
    @DatabaseField
    private String ext2;
    @DatabaseField
    private String ext3;
    @DatabaseField
    private String ext4;
    @DatabaseField
    private String ext5;
    @DatabaseField
    private String ext6;
    @DatabaseField
    private String ext7;

    /**
     * Starts at 0 for a new record; DownloadTask then moves it through the numbered states it sets
     * and checks.
     */
    @DatabaseField
    protected int state = 0;

    /**
     * Has no DatabaseField annotation, so it is never stored and every loaded record starts with
     * no listener.
     */
    private DownloadListener listener;

    @DatabaseField(columnName = "file_type")
    private int fileType = 1;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * A value of 0 means the size is unknown, and getFileSize reports it as -1.
     */
    @DatabaseField(columnName = "file_size")
    protected long fileSize;
    /**
     * Bytes already written to the file; worker threads add to it through addHaveRead, which is
     * why its accessors are synchronized.
     */
    @DatabaseField(columnName = "have_read")
    protected long haveRead;

    public DownloadFile2(){

    }


    /**
     * Never returns null, so equals and hashCode can call string methods on the result.
     */
    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        // Maps the unknown size 0 to -1, so callers test for <= 0; any other value, even a
        // negative one, is returned as stored.
        return fileSize != 0 ? fileSize : -1;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }



    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Falls back to the key when no URL was set and stores it in resUrl, so a later save writes
     * the key into res_url.
     */
    public String getResUrl() {
        if(TextUtils.isEmpty(resUrl) && !TextUtils.isEmpty(key)) {
            resUrl = key;
        }

        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public synchronized long getHaveRead() {
        return haveRead;
    }

    /**
     * Adds without checking the sign; ProgressListenerImpl passes the length of each chunk that
     * was written.
     */
    public synchronized void addHaveRead(long bytes) {
        haveRead += bytes;
    }

    public synchronized void resetHaveRead() {
        this.haveRead = 0;
    }

    public synchronized void setHaveRead(long haveRead) {
        this.haveRead = haveRead;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }


    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public String getExt6() {
        return ext6;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public String getExt7() {
        return ext7;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    public long getDownloadId() {
        return id;
    }

    public void setDownloadId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Compares keys ignoring case, and a null key on this side never matches because
        // equalsIgnoreCase(null) is false; any argument that is not a DownloadFile2 falls back to
        // identity.
        if(o instanceof DownloadFile2) {
            return ((DownloadFile2) o).getKey().equalsIgnoreCase(key);
        }

        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Case-folded per character, the same way equalsIgnoreCase compares keys.
        String k = getKey();
        // For example, "ABC" and "abc" both fold to a, b, c and give 97*961 + 98*31 + 99 = 96354;
        // a null key hashes like the empty string, to 0.
        int h = 0;
        for (int i = 0; i < k.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(k.charAt(i)));
        }
        return h;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public String toString() {
        // Prints the raw resUrl field, so the key fallback from getResUrl does not appear here.
        final StringBuffer sb = new StringBuffer("DownloadFile{");
        sb.append("fileType=").append(fileType);
        sb.append(", id=").append(id);
        sb.append(", resUrl='").append(resUrl).append('\'');
        sb.append(", state=").append(state);
        sb.append(", key='").append(key).append('\'');
        sb.append(", fileName='").append(fileName).append('\'');
        sb.append(", filePath='").append(filePath).append('\'');
        sb.append(", fileSize=").append(fileSize);
        sb.append(", haveRead=").append(haveRead);
        sb.append(", ext1='").append(ext1).append('\'');
        sb.append(", ext2='").append(ext2).append('\'');
        sb.append(", ext3='").append(ext3).append('\'');
        sb.append(", ext4='").append(ext4).append('\'');
        sb.append(", ext5='").append(ext5).append('\'');
        sb.append(", ext6='").append(ext6).append('\'');
        sb.append(", ext7='").append(ext7).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
