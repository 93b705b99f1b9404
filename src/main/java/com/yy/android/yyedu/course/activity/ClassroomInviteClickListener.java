/*
 * Dialog button listener that joins the course for the activity's sid and subSid, whichever button
 * index is passed. It builds a new list of four ids on each click and hands it to
 * courseApp.joinCourse with null as the third argument. 10051 and 10039 are the same values that
 * the play listeners compare with getCurrentAppId.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.widget.CommonDialog2;
import com.yy.android.educommon.widget.OnDialogButtonClickListener;
import com.yy.android.yyedu.course.constants.ProtoConstants;

import java.util.ArrayList;
import java.util.List;

class ClassroomInviteClickListener implements OnDialogButtonClickListener {
    final ChannelActivity activity;

    ClassroomInviteClickListener(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void onClick(CommonDialog2 commonDialog, int i) {
        ArrayList<Integer> arraylist = new ArrayList<Integer>();
        arraylist.add(Integer.valueOf(10051));
        arraylist.add(Integer.valueOf(10085));
        arraylist.add(Integer.valueOf(ProtoConstants.SERVICE_ID));
        arraylist.add(Integer.valueOf(10039));
        activity.courseApp.joinCourse(activity.sid, activity.subSid, null, arraylist);
    }
}
