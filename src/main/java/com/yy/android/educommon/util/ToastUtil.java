package com.yy.android.educommon.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts, one at a time: a new one replaces the one still showing.
 */
public class ToastUtil {

    private static Toast toast;

    public static void show(Context context, CharSequence text) {
        cancel();
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
