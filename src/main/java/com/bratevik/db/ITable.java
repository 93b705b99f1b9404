package com.bratevik.db;

/**
 * One table of the store; rows are keyed by an int and made on first use.
 */
public interface ITable {
    IRow getRow(int key);
}
