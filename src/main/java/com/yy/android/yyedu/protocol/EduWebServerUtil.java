package com.yy.android.yyedu.protocol;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.bean.Result;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.data.OrderInfo;
import com.yy.android.yyedu.data.QueryPayRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.HttpClientHelper;
import com.yy.android.yyedu.util.HttpResult;

import org.apache.http.message.BasicNameValuePair;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedList;

/**
 * Calls of the order server: create a pay order for a course, query the state of an order.
 */
public class EduWebServerUtil {

	/**
	 * Creates an order; code 0 with the order, 2002 already bought, 2003 free course.
	 */
	public static Result<OrderInfo> createOrder(long courseId, long lessonId, int payType)
			throws ApiException {
		LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("ticket", ticket()));
		params.add(new BasicNameValuePair("courseId", String.valueOf(courseId)));
		params.add(new BasicNameValuePair("lessonId", String.valueOf(lessonId)));
		params.add(new BasicNameValuePair("payType", String.valueOf(payType)));
		return post("/order/create", params, new TypeToken<Result<OrderInfo>>() {
		}.getType());
	}

	/**
	 * Queries an order; code 0 paid, 2001 not paid yet.
	 */
	public static Result<QueryPayRes> queryOrder(String orderId) throws ApiException {
		LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("ticket", ticket()));
		params.add(new BasicNameValuePair("orderId", orderId));
		return post("/order/query", params, new TypeToken<Result<QueryPayRes>>() {
		}.getType());
	}

	private static String ticket() {
		String ticket = YYSdkController.getToken();
		return ticket == null ? "" : ticket;
	}

	private static <T> Result<T> post(String path, LinkedList<BasicNameValuePair> params, Type type)
			throws ApiException {
		String url = AppConfig.getServerUrl() + path;
		HttpResult res = new HttpClientHelper().post(url, params);
		if (res == null) {
			Logger2.error("EduWebServerUtil", "request failed: %s no response", path);
			throw new ApiException(new IOException("no response: " + path));
		}
		if (res.code != 200 || res.body == null) {
			Logger2.error("EduWebServerUtil", "request failed: %s %d", path, res.code);
			throw new ApiException(res.code, "http " + res.code);
		}
		try {
			return new Gson().fromJson(res.body, type);
		} catch (JsonSyntaxException e) {
			throw new ApiException(e);
		}
	}
}
