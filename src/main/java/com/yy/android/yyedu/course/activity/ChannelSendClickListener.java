/*
 * Dialog button handler that joins the course channel with the byte payload captured when it was
 * built.
 */
package com.yy.android.yyedu.course.activity;

import android.util.SparseArray;

import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;

import java.util.ArrayList;

class ChannelSendClickListener implements OnDialogButtonClickListener {

    final ChannelActivity activity;
    final byte[] bytes;

    ChannelSendClickListener(final ChannelActivity activity, final byte[] bytes) {
        this.activity = activity;
        this.bytes = bytes;
    }

    @Override
    public void onClick(CommonDialog2 dialog, int which) {
        // Key 1 holds the captured bytes and key 2 the bytes of the string "1". The app id list
        // stays empty, unlike the join in EditTextDialogListener, which names four ids.
        SparseArray<byte[]> extraInfo = new SparseArray<byte[]>();
        extraInfo.put(1, bytes);
        extraInfo.put(2, "1".getBytes());
        ArrayList<Integer> appIds = new ArrayList<Integer>();
        activity.courseApp.joinCourse(activity.sid, activity.subSid, extraInfo, appIds);
    }

}
