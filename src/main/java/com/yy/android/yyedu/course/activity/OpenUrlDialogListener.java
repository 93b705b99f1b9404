package com.yy.android.yyedu.course.activity;

import com.yy.android.yyedu.util.IntentUtils;
import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

/**
 * Opens the captured URL through IntentUtils, using the outer listener's activity as the context.
 */
class OpenUrlDialogListener implements OnDialogButtonClickListener {

    final ChatUrlClickListener outer;

    final String url;

    OpenUrlDialogListener(ChatUrlClickListener outer, final String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void onClick(CommonDialog2 dialog, int which) {
        IntentUtils.openUrl(outer.activity, url);
    }

}
