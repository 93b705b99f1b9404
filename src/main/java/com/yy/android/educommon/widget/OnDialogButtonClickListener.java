package com.yy.android.educommon.widget;

/**
 * Called on the UI thread after the dialog has been dismissed; which is 1 for left, 2 for right.
 */
public interface OnDialogButtonClickListener {

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which The button that was clicked: 1 for the left button, 2 for the right button.
     */
   void onClick(CommonDialog2 dialog, int which);
}
