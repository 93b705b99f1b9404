/*
 * Prepares the teacher's correction content for ExplainFragment. On a worker thread it copies the
 * explain list from the fragment's evaluation into fragment.contents and starts a download for
 * each qualifying entry. Back on the UI thread it shows a toast for the failure codes and frees
 * the fragment's loadTask slot. The downloads finish later and are reported by broadcast, so
 * success here only means they were started.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.service.TaskDispatcher;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.StringUtils2;

public class LoadTeacherCommentTask extends AsyncTask<Long, Integer, String> {
    final ExplainFragment fragment;

    public LoadTeacherCommentTask(ExplainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected String doInBackground(Long... params) {
        return loadComments(params);
    }

    @Override
    protected void onPostExecute(String s) {
        handleCommentResult(s);
    }

    /**
     * Writes fragment.contents from the background thread. A null list still reports success.
     */
    protected String loadComments(Long... params) {
        String result;
        // With no network, nothing is read and no download is started.
        if (!NetworkUtils2.isNetworkConnected()) {
            result = "network_fail";
        } else {
            fragment.contents = fragment.evaluate.getExplain();

            if (fragment.contents != null) {

                for (TypeContent cont : fragment.contents) {
                    // Each non-type-1 entry with content starts a download tagged with assignmentId
                    // and its type. Completion is announced by a broadcast with this action.
                    if (cont.getType() != 1 && !StringUtils2.isEmpty(cont.getContent())) {
                        TaskDispatcher.startDownloadTask(cont.getContent(),fragment.assignmentId,cont.getType(),"com.yy.android.yyedu.download.teacher.comment.broadcastaction");
                    }
                }
            }
            result = "success";
        }
        return result;
    }

    protected void handleCommentResult(String result) {

        if ("success".equals(result)) {

        } else if ("network_fail".equals(result)) {
            Toast.makeText(YYEduApplication.context, "网络不可用,获取批改报告失败", Toast.LENGTH_SHORT).show();
        } else if ("fail".equals(result)) {
            Toast.makeText(YYEduApplication.context, "获取批改报告失败,请重试", Toast.LENGTH_SHORT).show();
        }

        // Cleared for every result, so the fragment can start another load.
        fragment.loadTask = null;

        super.onPostExecute(result);
    }
}
