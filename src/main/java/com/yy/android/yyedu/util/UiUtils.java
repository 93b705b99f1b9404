/*
 * Toast and dialog helpers. showToast keeps the latest toast in a static field so cancelToast can
 * hide it. The two dialogs take their texts from StringRes and are shown only while the activity
 * is not finishing.
 */
package com.yy.android.yyedu.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.yy.android.yyedu.StringRes;

public class UiUtils {

	private static Toast toast;

	@SuppressLint("ShowToast")
	public static void showToast(Context context, String msg) {
		// A null or empty message shows nothing and leaves the stored toast as it was.
		if (!TextUtils.isEmpty(msg)) {
			// Each call replaces the stored reference, so cancelToast reaches only the newest
			// toast; earlier ones run until they time out.
			toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			toast.show();
		}		 
	}
	public static void showToastResource(Context context, int res) {
		showToast(context, context.getString(res));
	}

	/** Hides the last toast shown, if it still shows. */
	public static void cancelToast() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}

	public static void showNetworkErrorDialog(Activity context, DialogInterface.OnClickListener retry,
			DialogInterface.OnClickListener cancelListener) {
		AlertDialog dialog = new AlertDialog.Builder(context).setMessage(StringRes.error_network)
				.setTitle(StringRes.title_tips)
				.setPositiveButton(StringRes.retry, retry)
				.setNegativeButton(StringRes.cancel, cancelListener).create();
		// Back and outside taps don't dismiss the dialog, so the user must pick retry or cancel.
		dialog.setCancelable(false);
		// Showing a dialog on a finishing activity's window can fail, so it is skipped then.
		if (!context.isFinishing()) {
			dialog.show();
		}

	}

	public static void showNetworkSettingsDialog(Activity context) {
		// The negative button has no listener and only closes the dialog.
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(StringRes.title_tips)
				.setMessage(StringRes.network_invalid)
				.setPositiveButton(StringRes.network_setting, new OpenNetworkSettingsListener(context))
				.setNegativeButton(StringRes.cancel, null).create();
		if (!context.isFinishing()) {
			dialog.show();
		}
	}
}
