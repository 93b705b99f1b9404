/*
 * Loads the question data for the owning CorrectActivity's assignment off the main thread and
 * reports the outcome as a string code. The background phase checks connectivity, fetches a
 * ProtoItemsInfo from the application data cache and maps ApiException codes to named results. The
 * UI-thread phase then picks a reaction for each code; on success it caches the info under the
 * assignment id and hands it to the activity's question fragment. The fetched object passes
 * between the two phases through the questionInfo field.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.data.ProtoItemsInfo;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.NetworkUtils2;

import java.util.Date;
import java.util.HashMap;

public class QuestionListLoadTask extends AsyncTask<Integer, Integer, String> {

    /**
     * Owning screen: its assignmentId selects what to load, and its questionFragment, which may be
     * null, receives the result.
     */
    final CorrectActivity activity;

    /**
     * Written in the background phase and read on the UI thread; it is only meaningful when the
     * result code is success.
     */
    private ProtoItemsInfo questionInfo;

    public QuestionListLoadTask(CorrectActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Integer... param) {
        return loadQuestions(param);

    }

    /**
     * 方法功能描述：执行操作
     * 
     * @param param
     * @return 返回类型：String
     */
    protected String loadQuestions(Integer... param) {
        // 第一步进行加载
        // 判断网络是否可用
        if (!NetworkUtils2.isNetworkConnected()) {
            // Returned before any cache call, so nothing is loaded offline; showResult turns this
            // code into a toast and hides the fragment's loading state.
            return "network_fail";
        }
        //加载题目信息
        try {
            questionInfo =  YYEduApplication.dataCache.loadProtoItemsInfo(activity.assignmentId);
            if (questionInfo == null) {
                // A null result without an exception is reported as a plain failure.
                return "fail";
            } else {
                if (EnduringCache.instance().getProtoItemsInfoMap() == null) {
                    new HashMap<Long, ProtoItemsInfo>();
                }
                // Records the load time on the fetched object before it reaches the UI thread.
                questionInfo.setLoaDate(new Date());
            }
        } catch (ApiException e) {
            Logger2.error("CorrectActivity", e);
            // Maps API error codes to result strings; for example, code 8 yields TicketNoPerm, and
            // an unlisted code such as 3 falls through to fail.
            switch (e.getCode()) {
                case 7 :
                    return "TicketExpected";
                case 8 :
                    return "TicketNoPerm";
                case 11 :
                    return "TicketUnknownError";
                case 10 :
                    return "TicketVerifyFail";
                case 4 :
                    return "NoJsonData";
                default :
                    return "fail";
            }
        }

        return "success";
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(String resultStr) {
        showResult(resultStr);
    }

    /**
     * 方法功能描述：获取结果
     * 
     * @param resultStr 返回类型：void
     */
    protected void showResult(String resultStr) {
        // 第二步进行结果数据的提取
        if ("success".equals(resultStr)) {
            // Requires getProtoItemsInfoMap to return a map; the info is cached under the
            // assignment id before an attached fragment is given it.
            EnduringCache.instance().getProtoItemsInfoMap().put(activity.assignmentId, questionInfo);
            if (activity.questionFragment != null) {
                activity.questionFragment.setAssignmentInfo(questionInfo);
            }
        } else if ("network_fail".equals(resultStr)) {
            if (activity.questionFragment != null) {
                activity.questionFragment.showLoading(false);
            }
            Toast.makeText(YYEduApplication.context, "网络不可用,获取题目列表失败", Toast.LENGTH_SHORT).show();

        } else if ("fail".equals(resultStr)) {
            if (activity.questionFragment != null) {
                activity.questionFragment.showLoading(false);
            }
            Toast.makeText(YYEduApplication.context, "", Toast.LENGTH_SHORT).show();
        } else if ("NoJsonData".equals(resultStr)) {
        } else if ("TicketVerifyFail".equals(resultStr)) {
            Toast.makeText(YYEduApplication.context, "", Toast.LENGTH_SHORT).show();
        } else if ("TicketExpected".equals(resultStr)) {
            Toast.makeText(YYEduApplication.context, "", Toast.LENGTH_SHORT).show();
        } else if ("TicketNoPerm".equals(resultStr)) {
            Toast.makeText(YYEduApplication.context, "", Toast.LENGTH_SHORT).show();
        } else if ("TicketUnknownError".equals(resultStr)) {
            Toast.makeText(YYEduApplication.context, "", Toast.LENGTH_SHORT).show();
        }

        super.onPostExecute(resultStr);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected void onProgressUpdate(Integer... progress) {
        handleProgress(progress);
    }

   
    /**
     * Called from onProgressUpdate and passes the values straight to the superclass, so progress
     * has no visible effect in this class.
     */
    protected void handleProgress(Integer... progress) {        
        super.onProgressUpdate(progress);
    }
}
