/*
 * Button listener for the network-error dialog that OralUploadReceiver shows after a failed
 * commit. It reaches OralActivity through the receiver's activity field.
 */
package com.yy.android.yyedu.activity;

import android.content.DialogInterface;

class OralExitConfirmListener implements DialogInterface.OnClickListener {

    final OralUploadReceiver receiver;

    OralExitConfirmListener(OralUploadReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Marks the item as committed, then leaves through exitPage(false).
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // editable is set before exitPage runs, so exitPage sees the new value.
        receiver.activity.editable = true;
        receiver.activity.exitPage(false);
    }
}
