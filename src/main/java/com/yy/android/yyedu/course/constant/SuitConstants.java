/*
 * Holds SUIT_ID, the id placed third in the channel join command lists.
 */
package com.yy.android.yyedu.course.constant;

public class SuitConstants {
    public static int SUIT_ID = 10097;
    
}
