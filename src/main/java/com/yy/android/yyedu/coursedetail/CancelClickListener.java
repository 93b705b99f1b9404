/*
 * Click handler for the share dialog's cancel button: it passes the view to the dialog listener's
 * onCancel, and does nothing while no listener is set.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    CancelClickListener(final ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onCancel(v);
        }

    }

}
