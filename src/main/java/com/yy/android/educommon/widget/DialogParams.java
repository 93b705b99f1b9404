/*
 * Holds the values that CommonDialogBuilder collects and copies them onto a CommonDialog2 in
 * apply. Only non-null values are passed, so anything unset keeps the dialog's own default. The
 * cancel flags are not applied here; the builder's create reads them itself.
 */
package com.yy.android.educommon.widget;

import android.content.Context;
import android.view.View;

public class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public OnDialogButtonClickListener positiveListener;
    public OnDialogButtonClickListener negativeListener;
    public View customView;

    public DialogParams(Context context) {
        this.context = context;
    }

    /**
     * Applies the set parameters to the given dialog.
     *
     * @param dialog the dialog that will be given the attributes in these params
     */
    public void apply(CommonDialog2 dialog) {
        if (title != null) {
            dialog.setTitle(title);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        if (customView != null) {
            dialog.setCustomView(customView);
        }

        // The positive text maps to the left button and the negative text to the right. A listener
        // is passed only together with non-null text, so a listener without text is dropped.
        if(positiveText !=null){
            dialog.setLeftButtonText(positiveText);
            dialog.setOnLeftClickListener(positiveListener);
        }
        if(negativeText!=null){
            dialog.setRightButtonText(negativeText);
            dialog.setOnRightClickListener(negativeListener);
        }

    }
}
