/*
 * Wraps ServerProtocol calls and turns each ApiException into a ServiceException with the same
 * code and detail. checkUpgrade instead posts straight through ServerProtocol's shared httpClient
 * and checks each step itself. A transport failure gives code -1 and a non-200 reply gives its
 * HTTP status. Unreadable JSON or a missing status gives -2, and a non-zero status gives its own
 * code and message. Only status 0 returns the data.
 */
package com.yy.android.yyedu.app;

import com.yy.android.yyedu.bean.JsonResult;
import com.yy.android.yyedu.bean.JsonStatus;
import com.yy.android.yyedu.data.req.UpgradeReq;
import com.yy.android.yyedu.data.res.MyCourseByMonth;
import com.yy.android.yyedu.data.res.UpgradeRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.exception.ServiceException;
import com.yy.android.yyedu.protocol.ServerProtocol;
import com.yy.android.yyedu.util.HttpResult;
import com.yy.android.yyedu.util.JsonUtils;

import org.apache.http.message.BasicNameValuePair;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;

/**
 * Server calls of the month timetable, course applying and the upgrade check; failures come as
 * ServiceException with the server's code.
 */
public class DataManager {

	private final ServerProtocol protocol = new ServerProtocol();

	public MyCourseByMonth loadMonthCourses(Date date, int page) throws ServiceException {
		try {
			return protocol.queryMyCourseByMonth(date, page);
		} catch (ApiException e) {
			// Code and detail are copied, so the ApiException's code reaches the caller unchanged.
			throw new ServiceException(e.getCode(), e.getDetail());
		}
	}

	public void applyCourse(long courseId) throws ServiceException {
		try {
			// The reply is dropped; only a failure reaches the caller.
			protocol.applyCourse(courseId);
		} catch (ApiException e) {
			throw new ServiceException(e.getCode(), e.getDetail());
		}
	}

	public UpgradeRes checkUpgrade(UpgradeReq req) throws ServiceException {
		HttpResult result;
		try {
			// Posts one form field, req, holding the UpgradeReq as JSON, to the configured server
			// url plus /upgrade/check.
			result = ServerProtocol.httpClient.post(AppConfig.getServerUrl() + "/upgrade/check",
					Collections.singletonList(new BasicNameValuePair("req", JsonUtils.toJson(req))));
		} catch (IOException e) {
			throw new ServiceException(-1, e.getMessage());
		}
		if (result.code != 200) {
			throw new ServiceException(result.code, "http " + result.code);
		}
		JsonResult<?> jr;
		try {
			jr = JsonUtils.fromJsonParametric(result.body, JsonResult.class, UpgradeRes.class);
		} catch (IOException e) {
			throw new ServiceException(-2, e.getMessage());
		}
		if (jr == null || jr.getStatus() == null) {
			throw new ServiceException(-2, "no status");
		}
		JsonStatus status = jr.getStatus();
		if (status.getCode() != 0) {
			throw new ServiceException(status.getCode(), status.getMsg());
		}
		return (UpgradeRes) jr.getData();
	}
}
