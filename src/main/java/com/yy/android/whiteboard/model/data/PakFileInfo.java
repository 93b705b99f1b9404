/*
 * Plain mutable holder for one file's name length, size, a compress flag with a compressed length,
 * its name and path, and its raw bytes. Nothing here checks nameLength against fileName, or
 * fileSize and compressLength against fileData; each value is stored as given, and the ints and
 * flag start at 0 and false.
 */
package com.yy.android.whiteboard.model.data;

public class PakFileInfo {
    private int nameLength;
    private int fileSize;
    private boolean needCompress;
    private int compressLength;
    private String fileName;
    private String filePathName;
    private byte[] fileData;

    public PakFileInfo() {
    }

    public int getNameLength() {
        return nameLength;
    }

    public void setNameLength(int nameLength) {
        this.nameLength = nameLength;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isNeedCompress() {
        return needCompress;
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }

    public int getCompressLength() {
        return compressLength;
    }

    public void setCompressLength(int compressLength) {
        this.compressLength = compressLength;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePathName() {
        return filePathName;
    }

    public void setFilePathName(String filePathName) {
        this.filePathName = filePathName;
    }

    /**
     * Returns the stored array itself, so changes made through it show up in this object.
     */
    public byte[] getFileData() {
        return fileData;
    }

    public void setFileData(byte[] fileData) {
        this.fileData = fileData;
    }

    /**
     * Leaves fileData out, so printing never includes the file's bytes.
     */
    @Override
    public String toString() {
        return "PakFileInfo{" +
                "nameLength=" + nameLength +
                ", fileSize=" + fileSize +
                ", needCompress=" + needCompress +
                ", compressLength=" + compressLength +
                ", fileName='" + fileName + '\'' +
                ", filePathName='" + filePathName +
                '}';
    }
}
