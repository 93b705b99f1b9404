package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.util.ProgressTask;
import com.yy.android.yyedu.widget.ICheckBoxListener;

class OralPlayItemDialogListener implements ICheckBoxListener {

    final OralActivity activity;
    final ProgressTask item;

    OralPlayItemDialogListener(OralActivity activity, ProgressTask item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onDialogSelect(int dialog_id) {
        // Only dialog id 2 passes the task given at construction to startUpload; other choices are
        // ignored.
        if (dialog_id == 2) {
            activity.startUpload(item);
        }
    }

};
