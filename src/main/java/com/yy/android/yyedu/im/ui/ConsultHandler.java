/*
 * Background worker for the consult page, running on the looper it is given: message 1 loads
 * consult info and posts InitRunnable, 4 does the same with ReloadRunnable, 2 fetches and caches
 * the welcome info and may download its avatar, and 3 fetches and caches the hot question list.
 * View work is handed to the activity's UI thread through runOnUiThread, and skipped when the
 * fragment has no activity.
 */
package com.yy.android.yyedu.im.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.common.file.JsonCache;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.im.protocol.consult.ConsultQuestions;
import com.yy.android.yyedu.im.protocol.consult.WelcomeInfo;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;

class ConsultHandler extends Handler{
    final ConsultFragment owner;
    public ConsultHandler(ConsultFragment owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message msg) {
        ConsultQuestions questions = null;
        WelcomeInfo info = null;
        switch (msg.what) {
            case 1:
            	owner.loadConsultInfo();
            	// With no activity there is nothing to post to, so the view refresh is skipped
            	// while the loaded data stays.
            	if(owner.activity != null){
            		owner.activity.runOnUiThread(new InitRunnable(this));
            	}
            	break;
            case 2:
                try {
                    info = YYEduApplication.dataCache.getWelcomeInfo();
                } catch (ApiException e) {
                    Logger2.error("Consult", e);
                }
                // Only info with a non-empty avatar address is cached or considered for download.
                if (info != null && !TextUtils.isEmpty(info.getAvator())) { 
                    JsonCache.saveCache(info);
                    // 为了判断是否需要下载头像，这里判断标识状态有两个参数，
                    // 一个是服务器返回的地址是否存在，另一个是本地是否存在该图片，
                    // 只要其中一个参数为不存在就需要下载我们手机中缓存的头像图片。
                    // 普通头像图片状态
                    // Named after the cached avatar, which downloadAvatarTo fetches; with none
                    // cached, nothing is downloaded below.
                    String avatorPath = AppPathHelper.getAppDir() + "/cache/avator/"
                            + FileUtils2.getShortFileName((owner.welcomeInfo != null ? owner.welcomeInfo : info).getAvator());
                    String localPngPath = AppPathHelper.getAppDir()
                            + "/cache/avator/service_avator_normal.png";
                    String localJpgPath = AppPathHelper.getAppDir()
                            + "/cache/avator/service_avator_normal.jpg";
                    // && binds tighter than ||, so this reads: the fragment holds welcomeInfo and
                    // (neither the png nor the jpg default exists, or the named avatar file is
                    // missing). For example, png present but avatorPath absent triggers a
                    // download.
                    if (owner.welcomeInfo != null 
                    		&& (!FileUtils2.isFileExists(localPngPath) 
                    			&& !FileUtils2.isFileExists(localJpgPath) 
                    			|| !FileUtils2.isFileExists(avatorPath))) {
                    	owner.downloadAvatarTo(avatorPath);
                    }

                }
                break;
            case 3:
                try {
                    questions = YYEduApplication.dataCache.getConsultQuestions();
                } catch (ApiException e) {
                    Logger2.error("Consult", e);
                }
                if (questions != null) {
                    JsonCache.saveCache(questions);

                }
                break;
            case 4:
                owner.loadConsultInfo();
                if(owner.activity != null){
                	owner.activity.runOnUiThread(new ReloadRunnable(this));
                }
                break;
            default:
                break;
        }
    }
    
}
