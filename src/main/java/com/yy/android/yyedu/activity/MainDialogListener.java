/*
 * Logs the choice made in the main activity's dialog: 2 is logged as ok, 1 and 3 both as canceled,
 * and any other value is ignored.
 */
package com.yy.android.yyedu.activity;

import android.util.Log;

import com.yy.android.yyedu.widget.ICheckBoxListener;

class MainDialogListener implements ICheckBoxListener {
	final MainActivity activity;
	
	MainDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogSelect(int which) {
		switch (which) {
		case 1:
			Log.i("MainActivity", "dialog select : canceled");
			break;
		case 2:
			Log.i("MainActivity", "dialog select : ok");
			break;
		case 3:
			Log.i("MainActivity", "dialog select : canceled");
			break;
		}
		
	}
}
