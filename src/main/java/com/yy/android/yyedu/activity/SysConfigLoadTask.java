/*
 * Fetches the system config in the background, sending the screen size and platform 0. From the
 * response it saves the share and course URL templates, class entry times, the pay and open-app
 * flags, and the splash picture's file name into AppPrefs, then queues that picture for download.
 * Nothing is done on the UI thread; results reach the app only through AppPrefs and the download
 * manager. An ApiException is logged and leaves AppPrefs unchanged, as does a null response.
 */
package com.yy.android.yyedu.activity;

import android.graphics.Point;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Display;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.req.SysConfigReq;
import com.yy.android.yyedu.data.res.SysConfigRes;
import com.yy.android.yyedu.download.model.DownloadFile2;
import com.yy.android.yyedu.download.task.DownloadManager;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.FileUtils2;

import java.io.File;

class SysConfigLoadTask extends AsyncTask<Void, Void, Void> {

    final YYClassCenterActivity activity;

    SysConfigLoadTask(YYClassCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            SysConfigReq req = new SysConfigReq();
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            // The resolution is sent as width*height in pixels, for example "1080*1920".
            req.setResolution("" + point.x + "*" + point.y);
            req.setPlatform(0);
            SysConfigRes res = YYEduApplication.dataCache.getSysConfig(req);
            if (res != null) {
                AppPrefs.setShareUrlTemplate(res.getShareUrlTemplet());
                AppPrefs.setCourseUrlTemplate(res.getCourseUrlTemplet());
                AppPrefs.setClassBefore(res.getClassEntry().getBefore());
                AppPrefs.setClassAfter(res.getClassEntry().getAfter());
                AppPrefs.setDirectlyPay(res.getDirectlyPay());
                AppPrefs.setEnterChannelExpired(res.getClassEntry().getExpired());
                // The base name of the picture URL is stored as the index image and also used as
                // the local file name, so the saved pref names the downloaded file.
                String fileName = FileUtils2.getBaseName(res.getFlashPicture());
                AppPrefs.setIndexImg(fileName);
                AppPrefs.setOpenAppBtn(res.getOpenAppBtn());

                // queue the splash picture for download
                if (!TextUtils.isEmpty(res.getFlashPicture())) {

                    // The key and the source are both the picture URL. The target path is the app
                    // image directory plus that base name.
                    DownloadFile2 df = new DownloadFile2();
                    df.setKey(res.getFlashPicture());
                    df.setResUrl(res.getFlashPicture());
                    df.setFileName(fileName);
                    df.setFileType(2);
                    df.setFilePath(AppPathHelper.getImageDir() + File.separator + fileName);

                    DownloadManager.getInstance().addTask(df);
                }
            }
        } catch (ApiException e) {
            Logger2.error(this, e);
        }

        return null;
    }

}
