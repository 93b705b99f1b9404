/*
 * Empty Activity subclass that adds no behavior of its own to android.app.Activity.
 */
package com.yy.android.yyedu.course.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
	
}
