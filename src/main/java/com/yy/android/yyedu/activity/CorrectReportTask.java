/*
 * Loads the correction report for the activity's current assignment off the UI thread and reacts
 * to it on the UI thread. doInBackground passes control to loadReport, which fetches the report
 * from the shared data cache and reduces each outcome to a status string. onPostExecute hands that
 * string to showResult. On "success", showResult saves the report to the file-backed cache and
 * passes it to the activity's fragments; for other keys it shows a toast. Every outcome ends with
 * the activity's answerTask set to null.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;
import com.yy.android.yyedu.cache.LruFileCacheKey;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.data.ProtoEvaluate;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.NetworkUtils2;

public class CorrectReportTask extends AsyncTask<Integer, Integer, String> {
	
	/**
	 * loadReport writes this field on the worker thread and showResult reads it on the UI thread.
	 * AsyncTask runs onPostExecute only after doInBackground returns, so showResult sees the value
	 * set there.
	 */
	private ProtoEvaluate evaluate = null;
	final CorrectActivity activity;

  public CorrectReportTask(CorrectActivity activity) {
     this.activity = activity;

  }
  
	@Override
	protected String doInBackground(Integer... params) {
    return loadReport(params);
	}

	@Override
	protected void onPostExecute(String result) {
	  showResult(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
			updateProgress(values);
	}
	
	/**
	 * Returns a status key that showResult matches by string equality, so each key returned here
	 * needs a matching branch there. The params are passed in but never read.
	 */
	protected String loadReport(Integer... params){
		String result;
		
		// Checked before any fetch, so an offline device gets "network_fail" without the data
		// cache being called.
		if(!NetworkUtils2.isNetworkConnected()){
      result = "network_fail";
      return result;
    }
		try {
  		evaluate = YYEduApplication.dataCache.getEvaluate(activity.assignmentId);
    }catch(ApiException e){
      // code 4 means no data was returned and is not logged
      if (e.getCode() == 4){
      } else {
        Logger2.error("CorrectActivity", e);
      }
      
      // Maps error codes to keys. For example, code 8 becomes "TicketNoPerm", and an unlisted code
      // such as 5 falls through to "fail".
      switch (e.getCode()) {
      case 4:
        result = "NoJsonData";
        break;
      case 7:
        result = "TicketExpected";
        break;
      case 8:
        result = "TicketNoPerm";
        break;
      case 10:
        result = "TicketVerifyFail";
        break;
      case 11:
        result = "TicketUnknownError";
        break;
      default:
        result = "fail";
        break;
      }
      return result;
    }
		
		// A fetch that returns null without throwing is reported as "fail", which shows the retry
		// toast.
		if (evaluate == null){
			result = "fail";
		}else{
			result = "success";
		}
		
		return result;
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
	
	protected void showResult(String result){
	if ("success".equals(result)) {
	    LruFileCacheKey cacheKey = YYEduLruCache.getLruFileCacheKey(activity.assignmentId,
	        AppPathHelper.getJsonPath("ProtoEvaluate", activity.assignmentId));
      // The report is stored under a key built from the assignment id and its JSON path before any
      // fragment is given it.
      YYEduLruCache.instance().getEvaluateCache().putAndSaveToFile(cacheKey, evaluate);
			
			// Fragments are updated only when CorrectActivity.state is 2, 3 or the overtime code.
			// In any other state the report is cached but not shown.
			if ((CorrectActivity.state == 2)
					|| (CorrectActivity.state == 3)
					|| (CorrectActivity.state == AssignmentStateEnum.OVER_TIME.getCode())){
			    
			    if (activity.checkedAnswerFragment != null) {
			      activity.checkedAnswerFragment.showEvaluate(evaluate);
			    }
			    
			    if (activity.explainFragment != null) {
            activity.explainFragment.setEvaluate(evaluate);
          }
			}
	} else if ("NoJsonData".equals(result)) {
	}else if ("network_fail".equals(result)) {
		Toast.makeText(YYEduApplication.context, "网络不可用,获取批改报告失败", Toast.LENGTH_SHORT).show();
	}else if("fail".equals(result)) {
		Toast.makeText(YYEduApplication.context, "获取批改报告失败,请重试", Toast.LENGTH_SHORT).show();
	}else if ("TicketVerifyFail".equals(result)) {
		Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录", Toast.LENGTH_SHORT).show();
		} else if ("TicketExpected".equals(result)) {
		Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录", Toast.LENGTH_SHORT).show();
		} else if ("TicketNoPerm".equals(result)) {
		Toast.makeText(YYEduApplication.context, "该帐号无登录权限,请更换帐号", Toast.LENGTH_SHORT).show();
		} else if ("TicketUnknownError".equals(result)) {
		Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录", Toast.LENGTH_SHORT).show();
		}

	// Cleared on every result, including keys that match no branch, so the activity no longer
	// holds this finished task.
	activity.answerTask = null;
	
	super.onPostExecute(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	protected void updateProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

}
