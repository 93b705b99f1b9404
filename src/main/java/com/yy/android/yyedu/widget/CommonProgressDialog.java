/*
 * Builds the same dialog as CommonDialog, adding no behaviour.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;

public class CommonProgressDialog extends CommonDialog {

	public CommonProgressDialog(Context context) {
		super(context);
	}
}
