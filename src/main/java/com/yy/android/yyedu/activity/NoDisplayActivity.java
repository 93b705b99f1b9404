/*
 * Activity that only hosts a dialog and is started from any context with FLAG_ACTIVITY_NEW_TASK.
 * action_type 1, also the default, shows the kicked-off notice. Type 2 shows a course reminder
 * built from the course_record extra, with a later button and a go-to-class button. Any other
 * value shows nothing.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.data.push.CourseRemind;
import com.yy.android.yyedu.widget.CommonDialog;

/**
 * 用于弹出被踢下线提示或上课提醒对话框的界面<br>
 */
public class NoDisplayActivity extends Activity {
    
    /**
     * Sets action_type 2 and attaches the reminder record that onCreate reads back.
     */
    public static void startCourseReminder(Context context, CourseRemind cr) {
		Intent intent = new Intent(context, NoDisplayActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("course_record", cr);
		intent.putExtra("action_type", 2);
		context.startActivity(intent);
    }

    public static void startWithAction(Context context, int action) {
        Intent intent = new Intent(context, NoDisplayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("action_type", action);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1, so an intent without action_type shows the kicked-off dialog.
        int action = getIntent().getIntExtra("action_type", 1);
        if (action == 1) {
            new CommonDialog.Builder(this).setMessage(StringRes.login_kick_off)
                    .setRightButton(StringRes.i_know, new NoDisplayCloseListener(this)).show();
        } else if (action == 2) {
            // Action 2 expects the course_record extra set by startCourseReminder; the record's
            // info text becomes the dialog message.
            CourseRemind cr = (CourseRemind) getIntent()
                    .getSerializableExtra("course_record");
            CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage(cr.getInfo());
            dialog.setLeftBtnText("一会儿再去");
            dialog.setLeftButtonClickListener(new NoDisplayConfirmListener(this));
            dialog.setRighBtnText("去上课");
            dialog.setRightButtonClickListener(new CourseRemindBackListener(this, cr));
            // Dismissal by any route, not only through the buttons, reaches
            // NoDisplayOnDismissListener.
            dialog.setOnDismissListener(new NoDisplayOnDismissListener(this));
            dialog.show();
        }
    }
}
