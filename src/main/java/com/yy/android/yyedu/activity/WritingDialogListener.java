/*
 * Handles the writing screen's dialog choice. Only option 2 acts: it opens the input screen in
 * mode 1 with the current text answer, sets answer mode, turns off sound resuming, clears the
 * cached and listed answer pictures and reapplies editability. Every other value does nothing.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.ICheckBoxListener;

class WritingDialogListener implements ICheckBoxListener {

    final WritingActivity activity;

    WritingDialogListener(WritingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogSelect(int which) {
        switch (which) {
            case 2:
                WritingInputActivity.start(activity, 1, activity.textAnswer);
                activity.setAnswerMode(true);
                activity.shouldResumeSound = false;
                activity.answerCache.removeImages();
                activity.answerPics.clear();
                activity.setEditable(activity.editable);
                break;

            default:
                break;
        }
    }

}
