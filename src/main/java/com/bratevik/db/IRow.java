package com.bratevik.db;

/**
 * One row: values by column id. A column never set reads as 0, "" or an empty array.
 */
public interface IRow {
    int getInt32(int col);

    String getString(int col);

    byte[] getBlob(int col);

    void setInt32(int col, int value);

    void setString(int col, String value);

    void setBlob(int col, byte[] value);
}
