/*
 * Handles the buttons of a dialog that has a text field. Button 1 closes the channel screen,
 * button 2 joins the course with the typed text, and any other index does nothing.
 */
package com.yy.android.yyedu.course.activity;

import android.util.SparseArray;

import com.yy.android.yyedu.course.constants.ProtoConstants;
import com.yy.android.yyedu.course.utils.StringUtils;
import com.yy.android.yyedu.widget.CommonDialogWithEditText;
import com.yy.android.yyedu.widget.CommonDialogWithEditText.OnButtonClickListener;

import java.util.ArrayList;

class EditTextDialogListener implements OnButtonClickListener {

    final ChannelActivity activity;

    EditTextDialogListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommonDialogWithEditText dialog, int which, String popupText) {
        switch (which) {
        case 1:
            activity.finish();
            break;
        case 2:
            // A null or empty text on button 2 closes the screen instead of joining, the same
            // result as button 1.
            if (StringUtils.isNullOrEmpty(popupText)) {
                activity.finish();
                return;
            }

            // The typed text goes under key 0 as bytes in the platform default charset. Four app
            // ids are requested, one of them ProtoConstants.SERVICE_ID.
            SparseArray<byte[]> extraInfo = new SparseArray<byte[]>();
            extraInfo.put(0, popupText.getBytes());
            ArrayList<Integer> appIds = new ArrayList<Integer>();
            appIds.add(10051);
            appIds.add(10085);
            appIds.add(ProtoConstants.SERVICE_ID);
            appIds.add(10039);

            activity.courseApp.joinCourse(activity.sid, activity.subSid, extraInfo, appIds);
            break;
        default:
            break;
        }
    }
}
