package com.yy.android.yyedu.course.utils;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CourseUtilsTest {

    @Test
    public void sdkIdsAreUnsignedAndUserGroupSplitsHighThenLow() {
        assertEquals(4294967295L, NumberUtils.intToLong(-1));
        // High word 123, low word 0xFFFFFFFE. The first four bytes give 123, and the last four
        // read as a signed int give -2, so the layout is big-endian.
        byte[] group = NumberUtils.longToBytes((123L << 32) | 0xFFFFFFFEL);
        assertEquals(123, NumberUtils.byteToInt(Arrays.copyOfRange(group, 0, 4)));
        assertEquals(-2, NumberUtils.byteToInt(Arrays.copyOfRange(group, 4, 8)));
    }

    @Test
    public void unicodeEscapesAreUndoneAndTheRestKept() {
        assertEquals("MQ==", UnicodeUtils.decode("MQ\\u003d\\u003d"));
        // An escape with non-hex digits is left as written.
        assertEquals("\\u00zz", UnicodeUtils.decode("\\u00zz"));
    }

    @Test
    public void chatRulesFindAddressesAndCountLines() {
        assertTrue(StringUtils.containURL("see www.example.com now"));
        assertTrue(StringUtils.containURL("http://127.0.0.1:8080/x"));
        assertFalse(StringUtils.containURL("hello teacher 1.5"));
        // Three lines hold two separators, so the count is 2.
        assertEquals(2, StringUtils.countStr("a\nb\nc", "\n"));
        assertEquals("00ff10", StringUtils.bytesToHexString(new byte[]{0, -1, 16}));
    }
}
