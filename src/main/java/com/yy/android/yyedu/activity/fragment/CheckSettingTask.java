/*
 * Syncs the user's info for SettingFragment on a worker thread and, on success, asks the
 * fragment's presenter to redraw that info and the avatar on the UI thread.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;

import com.yy.android.educommon.log.Logger2;

public class CheckSettingTask extends AsyncTask<Integer, Integer, Boolean> {
    final SettingFragment fragment;

    public CheckSettingTask(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        return checkInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        handleResult(success);
    }

    protected Boolean checkInBackground(Integer... params) {
        boolean isSuccess = fragment.settingPresenter.syncUserInfo();
        return isSuccess;
    }

    protected void handleResult(Boolean result) {
        // Clearing loadTask first lets SettingFragment.setupViews start another sync later, since
        // it only starts one while loadTask is null.
        fragment.loadTask = null;
        if (result) {
            //对更新数据进行UI界面的更新
            try {
                fragment.settingPresenter.refreshUserInfo();
                fragment.settingPresenter.loadAvatar();

            } catch (Exception e) {
                Logger2.logError("MySettingFragment", e);
            }
        }
    }
}
