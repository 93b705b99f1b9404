/*
 * Streams the updater's URL into savePath/fileName in 1 KB chunks. It posts message 1 after each
 * read, 2 at end of stream, 4 if cancelled and 3 on a bad URL or an I/O error. The stream, file
 * and connection are closed in finally.
 */
package com.yy.android.yyedu.update;

import com.yy.android.yyedu.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadRunnable implements Runnable {
    final ApkUpdater owner;

    /**
     * Constructor
     */
    DownloadRunnable(ApkUpdater owner) {
        this.owner = owner;
    }

    
    @Override
    public void run() {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(owner.downloadUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // The length is -1 when the server omits it; the percentage is then never updated.
            int length = conn.getContentLength();
            is = conn.getInputStream();

            File file = new File(owner.savePath);
            // mkdir creates only the last path level. If the folder is still missing, opening the
            // output stream throws and message 3 follows.
            if (!file.exists()) {
                file.mkdir();
            }
            String apkFile = owner.savePath + "/" + owner.fileName;
            File ApkFile = new File(apkFile);
            fos = new FileOutputStream(ApkFile);

            int count = 0, numread = 0;
            byte buf[] = new byte[1024];
            do {
                numread = is.read(buf);
                count += numread;
                if (length > 0) {
                    // Example: 512,000 of 1,024,000 bytes gives 50.
                    ApkUpdater.downloadProgress = (int) (((float) count / length) * 100);
                }
                // 下载进度
                owner.handler.sendEmptyMessage(1);
                // A read of -1 ends the loop with message 2, after which the handler opens the
                // installer. Progress is posted before this check, so a final update arrives just
                // before completion.
                if (numread <= 0) {
                    // 下载完成
                    owner.handler.sendEmptyMessage(2);
                    break;
                }
                fos.write(buf, 0, numread);
            } while (!owner.cancelled);// 点击取消就停止下载.
            if (owner.cancelled) {
                owner.handler.sendEmptyMessage(4);
            }
            fos.close();
            is.close();
        } catch (MalformedURLException e) {
            LogUtils.error("ApkUpdater", "download apk fail:" + e);
            owner.handler.sendEmptyMessage(3);
        } catch (IOException e) {
            LogUtils.error("ApkUpdater", "download apk fail:" + e);
            owner.handler.sendEmptyMessage(3);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignored) {
            }
            // Disconnecting runs whatever the outcome, including the error paths.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
