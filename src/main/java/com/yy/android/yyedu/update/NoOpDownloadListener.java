/*
 * Download listener that ignores the cancel notice; the updater still closes the dialog and stops
 * the transfer itself.
 */
package com.yy.android.yyedu.update;

class NoOpDownloadListener implements DownloadListener {
    final UpdateDialogListener owner;

    /**
     * Constructor
     */
    NoOpDownloadListener(UpdateDialogListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCancelled() {
    }

}
