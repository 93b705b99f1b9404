package com.yy.android.whiteboard.model.data;

import java.util.List;

/**
 * An unpacked pak: rc 0 when every entry was read whole, the entries (now files on disk) and the
 * slide layout its rst.json entry holds (null when it has none).
 */
public class PakInfo {
    private int rc;
    private List<PakFileInfo> fileInfos;
    private PakRstJson pakRstJson;

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public List<PakFileInfo> getFileInfos() {
        return fileInfos;
    }

    public void setFileInfos(List<PakFileInfo> fileInfos) {
        this.fileInfos = fileInfos;
    }

    public PakRstJson getPakRstJson() {
        return pakRstJson;
    }

    public void setPakRstJson(PakRstJson pakRstJson) {
        this.pakRstJson = pakRstJson;
    }

    @Override
    public String toString() {
        return "PakInfo{" +
                "rc=" + rc +
                ", fileInfos=" + fileInfos +
                ", pakRstJson=" + pakRstJson +
                '}';
    }
}
