package com.yy.android.yyedu.protocol;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.JsonResult;
import com.yy.android.yyedu.bean.JsonStatus;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.data.req.GetAtUserReq;
import com.yy.android.yyedu.data.req.GetMsgBoxReq;
import com.yy.android.yyedu.data.req.GetPostListReq;
import com.yy.android.yyedu.data.req.GetTopicByUidReq;
import com.yy.android.yyedu.data.req.GetTopicListReq;
import com.yy.android.yyedu.data.req.ModifyBbsItemReq;
import com.yy.android.yyedu.data.req.PostTopicReq;
import com.yy.android.yyedu.data.req.PubTopicReq;
import com.yy.android.yyedu.data.req.UpdateMsgStateReq;
import com.yy.android.yyedu.data.res.BbsRes;
import com.yy.android.yyedu.data.res.GetAtUserRes;
import com.yy.android.yyedu.data.res.GetMsgBoxRes;
import com.yy.android.yyedu.data.res.GetPostListRes;
import com.yy.android.yyedu.data.res.GetTopicListRes;
import com.yy.android.yyedu.data.res.PostTopicRes;
import com.yy.android.yyedu.data.res.PubTopicRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.HttpClientHelper;
import com.yy.android.yyedu.util.HttpResult;
import com.yy.android.yyedu.util.JsonUtils;

import org.apache.http.message.BasicNameValuePair;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.LinkedList;

/**
 * The class circle's calls (topics, posts, comments, @-users, message box): each request object
 * goes as one JSON string in the bbsReq parameter of "&lt;server&gt;/mobile/v1/&lt;name&gt;" with the
 * ticket, and the reply's data is read as the given class. A status of 7, 8, 10 or 11 reports an
 * auth failure; every status other than 0 throws ApiException with its code.
 */
public class ClassCircleProtocol {

	private static final HttpClientHelper httpClient = new HttpClientHelper();

	private <T> T call(String name, Object req, Class<T> resType) throws ApiException {
		Date started = new Date();
		String ticket = YYSdkController.getToken();
		if (ticket == null) {
			YYEduApplication.serviceHub.onAuthFailed(started);
			return null;
		}
		try {
			LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("bbsReq", JsonUtils.toJson(req)));
			params.add(new BasicNameValuePair("ticket", URLDecoder.decode(ticket)));
			HttpResult rHttp = httpClient.post(AppConfig.getServerUrl() + "/mobile/v1/" + name, params);
			if (rHttp == null) {
				return null;
			}
			JsonResult jr = JsonUtils.fromJsonParametric(rHttp.body, JsonResult.class, resType);
			if (jr == null || jr.getStatus() == null) {
				return null;
			}
			JsonStatus status = jr.getStatus();
			switch (status.getCode()) {
			case 0:
				return resType.cast(jr.getData());
			case 7:
			case 8:
			case 10:
			case 11:
				YYEduApplication.serviceHub.onAuthFailed(started);
				throw new ApiException(status.getCode());
			default:
				throw new ApiException(status.getCode());
			}
		} catch (IOException e) {
			Logger2.error(this, e);
			return null;
		}
	}

	public GetTopicListRes getTopicList(GetTopicListReq req) throws ApiException {
		return call("getTopicList", req, GetTopicListRes.class);
	}

	public GetTopicListRes getTopicByUid(GetTopicByUidReq req) throws ApiException {
		return call("getTopicByUid", req, GetTopicListRes.class);
	}

	public GetPostListRes getPostList(GetPostListReq req) throws ApiException {
		return call("getPostList", req, GetPostListRes.class);
	}

	public PubTopicRes pubTopic(PubTopicReq req) throws ApiException {
		return call("pubTopic", req, PubTopicRes.class);
	}

	public PostTopicRes postTopic(PostTopicReq req) throws ApiException {
		return call("postTopic", req, PostTopicRes.class);
	}

	public BbsRes modifyBbsItem(ModifyBbsItemReq req) throws ApiException {
		return call("modifyBbsItem", req, BbsRes.class);
	}

	public GetAtUserRes getAtUser(GetAtUserReq req) throws ApiException {
		return call("getAtUser", req, GetAtUserRes.class);
	}

	public GetMsgBoxRes getMsgBox(GetMsgBoxReq req) throws ApiException {
		return call("getMsgBox", req, GetMsgBoxRes.class);
	}

	public BbsRes updateMsgState(UpdateMsgStateReq req) throws ApiException {
		return call("updateMsgState", req, BbsRes.class);
	}
}
