/*
 * Download listener for the avatar pack: when a download reports status 5 the fragment unzips the
 * downloaded file; other statuses and errors are ignored.
 */
package com.yy.android.yyedu.im.ui;

import com.yy.android.yyedu.download.model.DownloadFile2;
import com.yy.android.yyedu.download.task.DownloadListener;

class MessageEventListener implements DownloadListener {
	final ConsultFragment owner;
    
    MessageEventListener(ConsultFragment owner){
    	this.owner = owner;
    }

    @Override
    public void onStatusChanged(DownloadFile2 file, int status) {
        switch (status) {
            case 5:
                owner.unzipAvatarPack(file.getFilePath());
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(DownloadFile2 file, int error) {
    }

}
