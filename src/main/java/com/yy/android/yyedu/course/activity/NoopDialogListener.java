/*
 * Dialog button handler whose onClick takes no action for any button index, so a click does only
 * what the dialog itself does.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

class NoopDialogListener implements OnDialogButtonClickListener {

    final ChannelActivity activity;

    NoopDialogListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialog2 dialog, int which) {

    }

}
