package com.yy.android.yyedu.bean.enums;

/**
 * Transfer states of a file (download or upload) and of an item as a whole.
 */
public enum FileStateEnum {
    DOWNLOADING, DOWNLOADSUCCESS, DOWNLOADFAIL, UPLOADING, UPLOADSUCCESS, UPLOADFAIL
}
