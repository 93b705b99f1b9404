/*
 * Button listener for a CommonDialog that dismisses the dialog for any value of which, so every
 * button closes it.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.widget.CommonDialog;

/**
 * 隐藏dialog
 */
class DialogDismissListener  implements CommonDialog.OnButtonClickListener {


    final CourseDetailActivity activity;

    DialogDismissListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog dialog, int which) {
        dialog.dismiss();
    }
}
