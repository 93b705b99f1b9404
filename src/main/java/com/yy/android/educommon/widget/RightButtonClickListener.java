/*
 * Click handler for the dialog's right button: it always dismisses the dialog, then calls the
 * right listener with 2 if one is set.
 */
package com.yy.android.educommon.widget;

import android.view.View;

class RightButtonClickListener implements View.OnClickListener {

    final CommonDialog2 dialog;

    RightButtonClickListener(CommonDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.rightListener != null) {
            // 2 表示右边按钮
            dialog.rightListener.onClick(dialog, 2);
        }
    }
}
