package com.bratevik.db;

/**
 * One database of the SDK's store, holding tables by id.
 */
public interface IDatabase {
    ITable getTable(int tableId);
}
