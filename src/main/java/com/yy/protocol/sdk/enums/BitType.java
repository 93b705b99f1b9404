package com.yy.protocol.sdk.enums;

/**
 * Width of the length prefix written before a string, a byte array or a collection element.
 */
public enum BitType {
    BIT_16,
    BIT_32
}
