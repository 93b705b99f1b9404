package com.yy.android.educommon.widget;

import android.content.Context;

/**
 * Collects settings in DialogParams; each create() builds a new dialog from the same params.
 */
public class CommonDialogBuilder {
    private final DialogParams params;

    /**
     * Constructor using a context for this builder and the {@link CommonDialog2} it creates.
     */
    public CommonDialogBuilder(Context context) {
        params = new DialogParams(context);
    }

    /**
     * Set the title using the given resource id.
     *
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public CommonDialogBuilder setTitle(int titleId) {
        // Resource text is resolved at once with the builder's context, not when the dialog is
        // created.
        params.title = params.context.getText(titleId);
        return this;
    }

    /**
     * Set the title displayed in the {@link CommonDialog2}.
     *
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public CommonDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }


    /**
     * Set the message to display using the given resource id.
     *
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public CommonDialogBuilder setMessage(int messageId) {
        params.message = params.context.getText(messageId);
        return this;
    }

    /**
     * Set the message to display.
     *
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public CommonDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    /**
     * Set a listener to be invoked when the positive (left) button of the dialog is pressed.
     *
     * @param textId   The resource id of the text to display in the positive button
     * @param listener The {@link OnDialogButtonClickListener} to use.
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public CommonDialogBuilder setPositiveButton(int textId, final OnDialogButtonClickListener listener) {
        // Positive maps to the left button, which reports 1. A null listener still shows the
        // button; clicking it only dismisses.
        params.positiveText = params.context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    /**
     * Set a listener to be invoked when the positive (left) button of the dialog is pressed.
     *
     * @param text     The text to display in the positive button
     * @param listener The {@link OnDialogButtonClickListener} to use.
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public CommonDialogBuilder setPositiveButton(CharSequence text, final OnDialogButtonClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    /**
     * Set a listener to be invoked when the negative (right) button of the dialog is pressed.
     *
     * @param textId   The resource id of the text to display in the negative button
     * @param listener The {@link OnDialogButtonClickListener} to use.
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public CommonDialogBuilder setNegativeButton(int textId, final OnDialogButtonClickListener listener) {
        // Negative maps to the right button, which reports 2.
        params.negativeText = params.context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    /**
     * Set a listener to be invoked when the negative (right) button of the dialog is pressed.
     *
     * @param text     The text to display in the negative button
     * @param listener The {@link OnDialogButtonClickListener} to use.
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public CommonDialogBuilder setNegativeButton(CharSequence text, final OnDialogButtonClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }


    /**
     * Creates a {@link CommonDialog2} with the arguments supplied to this builder. <p> Calling this
     * method does not display the dialog. To do that, use {@link #show()} instead.
     */
    public CommonDialog2 create() {
        // Params are applied before onCreate, so CommonDialog2 only stores them until the first
        // show.
        final CommonDialog2 dialog = new CommonDialog2(params.context);
        params.apply(dialog);
        dialog.setCancelable(params.cancelable);
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        return dialog;
    }

    /**
     * Creates a {@link CommonDialog2} with the arguments supplied to this builder and
     * immediately displays the dialog.
     */
    public CommonDialog2 show() {
        // Each call creates and shows a separate dialog.
        final CommonDialog2 dialog = create();
        dialog.show();
        return dialog;
    }
}
