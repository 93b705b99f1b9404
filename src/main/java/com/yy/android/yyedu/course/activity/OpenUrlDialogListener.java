package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.util.WebUtils;
import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

/**
 * Opens the captured URL through UrlUtils, using the outer listener's activity as the context.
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
        WebUtils.openBrowser(outer.activity, url);
    }

}
