/*
 * An empty class with no fields or methods.
 */
package com.yy.android.yyedu.coursedetail.adapter;

class PlaceholderHolder {
}
