/*
 * Immutable value object bundling a stop mode, whether to keep the file, the target file and an
 * arbitrary caller tag; it only stores and returns what the constructor receives.
 */
package com.yy.android.yyedu.recorder;

import java.io.File;

public class EncodeRequest {

    private final StopAction mode;
    private final boolean keepFile;
    private final File file;
    private final Object tag;

    public EncodeRequest(StopAction mode, boolean keepFile, File file, Object tag) {
        this.mode = mode;
        this.keepFile = keepFile;
        this.file = file;
        this.tag = tag;
    }

    public StopAction getMode() {
        return mode;
    }

    public boolean getKeepFile() {
        return keepFile;
    }

    public File getFile() {
        return file;
    }

    public Object getTag() {
        return tag;
    }

}
