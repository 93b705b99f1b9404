/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.yy.android.yyedu.course.adapter;

class EmptyChatItem {
}
