/*
 * Serializable holder of a file's url, progress and state with plain getters and setters. Nothing
 * checks the values, so progress keeps whatever is set, and toString prints all three fields.
 */
package com.yy.android.yyedu.bean;

import com.yy.android.yyedu.bean.enums.FileStateEnum;

import java.io.Serializable;

/**
 * The transfer state of one file of an item: its url, progress (0-100) and state.
 */
public class FileState implements Serializable {
    /**
     * A fixed version id keeps saved or passed instances readable across compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    private String url;
    private int progress;
    private FileStateEnum state;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public FileStateEnum getState() {
        return state;
    }

    public void setState(FileStateEnum state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "FileState [url=" + url + ", progress=" + progress + ", state=" + state + "]";
    }
}
