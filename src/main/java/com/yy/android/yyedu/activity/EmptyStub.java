/*
 * Empty package-private class: it declares no fields and no methods.
 */
package com.yy.android.yyedu.activity;

class EmptyStub {
}
