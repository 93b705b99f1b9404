/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.yy.android.yyedu.im.adapter;

class ImAdapterPlaceholder {
}
