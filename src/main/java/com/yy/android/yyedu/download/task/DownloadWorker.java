/*
 * Runs one task's startDownload on its own thread. Any exception is logged and turned into
 * pause(), which stops the task with status 4.
 */
package com.yy.android.yyedu.download.task;

import android.util.Log;

public class DownloadWorker extends  Thread{
    private  DownloadTask task;

    DownloadWorker(DownloadTask downloadTask) {
       this.task = downloadTask;
    }

    public void run() {
        try {
            task.startDownload();
        } catch (Exception ex) {
            Log.i("555","thread : "+ex.toString());
            ex.printStackTrace();

            task.pause();
        }    
    }    
}
