/*
 * Listens to the oral page's dialog choices and acts only on id 2, which deletes the record file
 * and closes the page.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.ICheckBoxListener;

class OralDialogSelectListener implements ICheckBoxListener {

    final OralActivity activity;

    OralDialogSelectListener(OralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogSelect(int dialog_id) {
        if (dialog_id == 2) {
            // 放弃作业，退出录制界面
            activity.deleteRecordFile();
            // The page closes through the finish call on the activity's own activity field.
            activity.activity.finish();
        }
    }
}
