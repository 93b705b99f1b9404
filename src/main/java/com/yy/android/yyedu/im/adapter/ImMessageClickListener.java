/*
 * Handles taps on a chat row's content: it reads the position tag set by ImListAdapter and acts on
 * the message's first meta entry. A course link opens the course detail screen and a common link
 * opens its URL in a browser; messages without meta do nothing.
 */
package com.yy.android.yyedu.im.adapter;

import android.app.Activity;
import android.view.View;

import com.yy.android.yyedu.WebCourseDetailActivity;
import com.yy.android.yyedu.im.protocol.im.common.IMInfo;
import com.yy.android.yyedu.im.protocol.im.common.IMMessageMeta;
import com.yy.android.yyedu.util.DeviceUtils;

class ImMessageClickListener implements View.OnClickListener {
    final ImListAdapter adapter;

    ImMessageClickListener(ImListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //传入的是position，点击item的时候
        int position = (Integer) v.getTag();
        IMInfo info = adapter.getItem(position);

        if(info.ext != null && info.ext.msg_meta != null && info.ext.msg_meta.size() > 0) {
            IMMessageMeta msgMeta = info.ext.msg_meta.get(0);

            if(msgMeta.type.equals("course_link")) {
                String pageUrl = WebCourseDetailActivity.buildDetailUrl(msgMeta.meta.course_id);
                String jsonUrl = WebCourseDetailActivity.buildCourseUrl(msgMeta.meta.course_id);

                // The adapter's context must be an Activity for these casts, and course_id must
                // parse as a long, or Long.valueOf throws NumberFormatException.
                WebCourseDetailActivity.start((Activity) adapter.context, msgMeta.meta.title,
                        jsonUrl, msgMeta.meta.slogo, pageUrl, Long.valueOf(msgMeta.meta.course_id).longValue(), 0);
            } else if(msgMeta.type.equals("common_link")) {
                DeviceUtils.openInBrowser((Activity) adapter.context, msgMeta.meta.link);
            }
        }
    }
}
