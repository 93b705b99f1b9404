package com.yy.android.yyedu.data.push;

/**
 * Push of a topic a teacher published; received but not handled, so no field is read.
 */
public class TeacherPubTopic {
}
