/*
 * Click handler for the dialog's left button: it always dismisses the dialog, then calls the left
 * listener with 1 if one is set.
 */
package com.yy.android.educommon.widget;

import android.view.View;

class LeftButtonClickListener implements View.OnClickListener {
    final  CommonDialog2 dialog;

    LeftButtonClickListener(CommonDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.leftListener != null) {
            // 1 表示左边按钮
            dialog.leftListener.onClick(dialog, 1);
        }
    }
}
