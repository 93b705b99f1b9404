/*
 * Background task that subscribes to one channel through the data cache and yields the server's
 * result code, or null when the call throws or returns nothing; it defines no onPostExecute of its
 * own.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.res.SubsChannelRes;
import com.yy.android.yyedu.exception.ApiException;

class SubsSubscribeTask extends AsyncTask<Long, Void, Integer> {

    final SubsActivity activity;

    SubsSubscribeTask(SubsActivity activity) {
        this.activity = activity;
    }

    protected Integer subscribeChannel(Long... params) {
        // Only the first argument is read, so execute must be given at least one channel id.
        long channelId = params[0];
        SubsChannelRes result = null;
        try {
            result = YYEduApplication.dataCache.subscribe(channelId);
            if (result != null) {
                Logger2.info(this, "Subs result code: %d msg: %s ", result.getRc(),
                        result.getErrmsg());
            }
        } catch (ApiException e) {
            Logger2.error(this, e);
        }
        return result == null ? null : result.getRc();
    }

    @Override
    protected Integer doInBackground(Long... params) {
        return subscribeChannel(params);
    }

}
