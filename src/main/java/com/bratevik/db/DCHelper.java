/*
 * Keeps a process-wide, in-memory store in three levels: databases by id, tables by id and rows by
 * key. Each level is a SparseArray that makes a missing entry on first lookup, so every later
 * lookup with the same key returns the same object. Each level synchronizes on its own object, so
 * concurrent callers asking for one key still share a single instance. Nothing is ever removed, so
 * values last as long as the process.
 */
package com.bratevik.db;

import android.util.SparseArray;

/**
 * The SDK's data store, kept in memory: the SDK side writes the login and session rows before it
 * sends the matching event, and the app reads them after.
 */
public class DCHelper {
    /**
     * A static map, so every caller in the process shares the same databases.
     */
    private static final SparseArray<IDatabase> sDatabases = new SparseArray<IDatabase>();

    /**
     * Same as opening: a second call with the same id returns the existing database, not an empty
     * one.
     */
    public static synchronized IDatabase createDatabase(int id) {
        return openOrCreateDatabase(id);
    }

    public static synchronized IDatabase openOrCreateDatabase(int id) {
        IDatabase db = sDatabases.get(id);
        if (db == null) {
            db = new Database();
            sDatabases.put(id, db);
        }
        return db;
    }

    private static class Database implements IDatabase {
        private final SparseArray<ITable> mTables = new SparseArray<ITable>();

        @Override
        public synchronized ITable getTable(int tableId) {
            ITable table = mTables.get(tableId);
            if (table == null) {
                table = new Table();
                mTables.put(tableId, table);
            }
            return table;
        }
    }

    private static class Table implements ITable {
        private final SparseArray<IRow> mRows = new SparseArray<IRow>();

        @Override
        public synchronized IRow getRow(int key) {
            IRow row = mRows.get(key);
            if (row == null) {
                row = new Row();
                mRows.put(key, row);
            }
            return row;
        }
    }

    private static class Row implements IRow {
        private final SparseArray<Object> mValues = new SparseArray<Object>();

        @Override
        public synchronized int getInt32(int col) {
            Object v = mValues.get(col);
            // A column holding a value of another type reads as the default too; after
            // setString(2, "x"), getInt32(2) returns 0.
            return v instanceof Integer ? (Integer) v : 0;
        }

        @Override
        public synchronized String getString(int col) {
            Object v = mValues.get(col);
            return v instanceof String ? (String) v : "";
        }

        @Override
        public synchronized byte[] getBlob(int col) {
            Object v = mValues.get(col);
            // A missing blob gets a new empty array on each call.
            return v instanceof byte[] ? (byte[]) v : new byte[0];
        }

        @Override
        public synchronized void setInt32(int col, int value) {
            // The int is boxed to Integer, which is the type getInt32 checks for.
            mValues.put(col, value);
        }

        @Override
        public synchronized void setString(int col, String value) {
            mValues.put(col, value);
        }

        @Override
        public synchronized void setBlob(int col, byte[] value) {
            // The array is stored by reference, so later changes the caller makes to it show up in
            // the row.
            mValues.put(col, value);
        }
    }
}
