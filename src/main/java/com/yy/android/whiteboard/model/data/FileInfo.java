package com.yy.android.whiteboard.model.data;

/**
 * A picture named in a pak's layout; fileName matches the name of a pak entry.
 */
public class FileInfo {
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    @Override
    public String toString() {
        return "FileInfo{" + "fileName='" + fileName + '\'' + '}';
    }
}
