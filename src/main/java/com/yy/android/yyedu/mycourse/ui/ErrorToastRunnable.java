/*
 * Runs on the calendar fragment's handler after a month fetch fails and acts on the error code.
 * Code 4 redraws the title and calendar; codes 7, 8, 10 and 11 each show a short toast; any other
 * code does nothing.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.exception.ApiException;

class ErrorToastRunnable implements Runnable {

    final MonthDataCallback callback;
    final ApiException response;

    ErrorToastRunnable(MonthDataCallback callback, ApiException response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        switch (response.getCode()) {
        case 4: {
            callback.owner.refreshTitleAndCalendar();
            break;
        }
        case 7: {
            // Toasts use the application context, so they do not rely on the fragment still being
            // attached.
            Toast.makeText(YYEduApplication.context,
                    "", Toast.LENGTH_SHORT)
                    .show();
            break;
        }
        case 8: {
            Toast.makeText(YYEduApplication.context,
                    "",
                    Toast.LENGTH_SHORT).show();
            break;
        }
        case 10: {
            Toast.makeText(YYEduApplication.context,
                    "",
                    Toast.LENGTH_SHORT).show();
            break;
        }
        case 11: {
            Toast.makeText(YYEduApplication.context,
                    "",
                    Toast.LENGTH_SHORT).show();
            break;
        }
        }
    }

}
