/*
 * Shows a course page in the inherited web view and adds course-specific behavior on top of
 * BrowserActivity. Static helpers fill the [$courseid] and [$source] placeholders of URL templates
 * kept in AppPrefs, and startWithClassId packs title, URL, picture, share data and ids into Intent
 * extras. When YYSdkController has a token, buildUrl appends classid and ticket query parameters.
 * The activity stays registered on the default EventBus from onCreate to onDestroy, so onEvent can
 * turn WXPayResultEvent codes into a showPayResult call that runs PayResultCallbackTask on the UI
 * thread.
 */
package com.yy.android.yyedu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.activity.BrowserActivity;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.data.event.WXPayResultEvent;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * 打开课程详情
 */
public class WebCourseDetailActivity extends BrowserActivity {

	/**
	 * Sent as the classid query parameter; it is 0 when the intent has no extra_class_id, which is
	 * also what start() passes.
	 */
	private long classId = 0;

	Handler handler = new ActivityMessageHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so that classId is already set while the parent's onCreate
		// runs.
		classId = getIntent().getLongExtra("extra_class_id", 0L);
                
		super.onCreate(savedInstanceState);
		 
		getTitleBar().setTitle(null);
		if (TextUtils.isEmpty(title)) {
			title = getString(StringRes.title_course_detail);
		}
		
		// Pairs with the unregister in onDestroy; without it the bus would keep a reference to
		// this activity and could deliver onEvent to it after destruction.
		de.greenrobot.event.EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	

	@Override
    protected int getLayoutId() {
        return LayoutIds.activity_web_course_detail;
    }
	
	@Override
	protected void onPageFinished(WebView view, String url) {
	}

    /**
     * For example, buildDetailUrl(42) formats the id as "42" and replaces every [$courseid] in the
     * share template with 42 and every [$source] with 1, because String.replace handles all
     * matches.
     */
    public static String buildDetailUrl(long courseId) {
    	return buildDetailUrl(courseId+"");
    }
    
    public static String buildDetailUrl(String courseId) {
    	return AppPrefs.getShareUrlTemplate().replace("[$courseid]", courseId).replace("[$source]", "1");
    }

    public static String buildCourseUrl(long courseId) {
        return buildCourseUrl(String.valueOf(courseId));
    }

    /**
     * Only [$courseid] is filled here; a [$source] placeholder in the course template would stay
     * as it is.
     */
    public static String buildCourseUrl(String courseId) {
        return AppPrefs.getCourseUrlTemplate().replace("[$courseid]", courseId);
    }

    /**
     * Passes classId 0, so a page loaded with a token gets classid=0.
     */
    public static void start(Activity context, String title, String url, String imgUrl, String shareUrl, long courseId, int itemId) {
    	startWithClassId(context, title, url, imgUrl, shareUrl, courseId, 0L, itemId);
    }

    public static void startWithClassId(Activity context, String title, String url, String imgUrl, String shareUrl, long courseId, long classId, int itemId) {

        // Without an explicit url, fall back to the course page url
        if (TextUtils.isEmpty(url)) {
            url = buildCourseUrl(courseId);
        }
    	Intent intent = new Intent(context, WebCourseDetailActivity.class);
                intent.putExtra("extra_title", title);
                intent.putExtra("extra_url", url);
                intent.putExtra("extra_pic", imgUrl);
                intent.putExtra("extra_share_url", shareUrl);
                intent.putExtra("extra_share_description", "分享给你一个涨知识大礼包，点我查收");
                intent.putExtra("extra_course_id", courseId);
                intent.putExtra("extra_class_id", classId);
                intent.putExtra("extra_item_id", itemId);
                context.startActivity(intent);
    }
    
    @Override
    public void onContentChanged() {
    	super.onContentChanged();
    	// Exposes WebJsBridge to page scripts under the JavaScript name cd each time the content
    	// view changes.
    	getWebView().addJavascriptInterface(new WebJsBridge(this), "cd");
    }
    
	@Override
	protected String buildUrl() {
	    // Without a token the plain inherited url is loaded unchanged; with one, buildTicketUrl
	    // may return null if url is empty.
	    String token = YYSdkController.getToken();
	    if (TextUtils.isEmpty(token)) {
	        return url;
	    } else {
	        return buildTicketUrl(url, token);
	    }
	}
	
	private String buildTicketUrl(String url, String token) {
	    if (TextUtils.isEmpty(url)) {
	        return null;
	    }
	    Logger2.log(this, "classId: %d", classId);
	    // For classId 7 and token "ab c" the result is url + "?classid=7&ticket=ab+c", because
	    // URLEncodedUtils.format form-encodes each value as UTF-8 and joins the pairs with &.
	    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
	    nameValuePairs.add(new BasicNameValuePair("classid", String.valueOf(classId)));
	    nameValuePairs.add(new BasicNameValuePair("ticket", token));
	    return url + "?" + URLEncodedUtils.format(nameValuePairs, "utf-8");
	}

	final void showPayResult(int type, int code) {
		// PayResultCallbackTask always runs on the UI thread, so this may be called from the pay
		// thread or an event thread.
		runOnUiThread(new PayResultCallbackTask(this, type, code));
	}
	
	final void startPayThread(String orderInfo, String orderId) {
		// Each call starts a new thread, so AlipayResultTask does its work off the UI thread.
		Thread payThread = new Thread(new AlipayResultTask(this, orderId, orderInfo), "payThread");
		payThread.start();
	}
	
	/**
	 * Reads the number between the first "{" and the following "}", or -1.
	 */
	final int parsePayCode(String result) {
		int code = -1;
		if (!StringUtils2.isEmpty(result)) {
			// For "a={42};b" the text between the braces is "42", which gives 42. With no "{" the
			// start index becomes 0, so "42}" also gives 42. Text such as "{x}" fails parseInt, is
			// logged, and leaves the result at -1.
			String pattern = result.substring(result.indexOf("{")+1, result.indexOf("}"));
			
			try {
				code = Integer.parseInt(pattern);
			} catch (Exception e) {
				Logger2.logException(this, e);
			}
		}
		return code;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 999 :
				if (resultCode == Activity.RESULT_OK) {
					// Unlike buildUrl, this path always adds the ticket parameter, even when the
					// token is empty.
					getWebView().loadUrl(buildTicketUrl(url, YYSdkController.getToken()));
				}
				break;
			case 1: // 多人模式自动踢出
				if (resultCode == Activity.RESULT_OK && data != null
            		&& data.getBooleanExtra("extra_multi_kick", false)) {
					showAutoKickDlg();
            }
            break;
			default :
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}
	
	private void showAutoKickDlg() {
        new CommonDialog.Builder(this)
            .setMessage(StringRes.multi_kick_ntf)
            .setRightButton(StringRes.common_ok,null)
            .show();
	}

	
	/**
	 * EventBus finds and calls this by its onEvent name, so no code here calls it directly.
	 */
	@SuppressWarnings("unused")
	public void onEvent(WXPayResultEvent event) {
		// Maps event.code to the pay-result code: 0 gives 1, -2 gives 0, and any other value, such
		// as -1, gives 2. type is always 1 on this path.
		int type = 1;
		int code = 2;
		switch (event.code) {
		case 0:
			code = 1;		
			break;
		case -2:
			code = 0;
			break;
		default:
			code = 2;
			break;
		}
		Logger2.log(this, "WXPay code: %d ", code);
		showPayResult(type, code);
	}
}
