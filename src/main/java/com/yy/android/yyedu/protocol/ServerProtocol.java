/*
 * Builds request URLs for the education server and runs the calls to it. Most request methods
 * assemble name-value parameters, pick a URL builder, send a GET or POST through the shared
 * httpClient, parse the body into a JsonResult envelope, report the outcome through reportEvent,
 * and then map the envelope's status code to a returned object, a null or an ApiException. The URL
 * builders share one set of rules: getMobileUrl and getInterfaceUrl give the two bases,
 * buildAuthUrl appends the SDK token as a ticket parameter, buildPlainUrl leaves it out, and
 * buildRequestUrl chooses between them by whether a token exists. Status 0 yields the envelope's
 * data. In most methods, codes 7, 8, 10 and 11 call serviceHub.onAuthFailed with the time the call
 * began and then throw. In the envelope-based methods, JSON parse failures are logged and
 * swallowed, so callers get null.
 */
package com.yy.android.yyedu.protocol;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.android.educommon.log.Logger;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.JsonResult;
import com.yy.android.yyedu.bean.JsonStatus;
import com.yy.android.yyedu.cache.CacheController;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.data.ClassifyCourseData;
import com.yy.android.yyedu.data.CourseComments;
import com.yy.android.yyedu.data.CourseDetail;
import com.yy.android.yyedu.data.CourseTypeList;
import com.yy.android.yyedu.data.HotCourseData;
import com.yy.android.yyedu.data.LiveOrRecordCourseData;
import com.yy.android.yyedu.data.ProtoCourseHasAssignmentList;
import com.yy.android.yyedu.data.ProtoCourseInfo;
import com.yy.android.yyedu.data.ProtoEvaluate;
import com.yy.android.yyedu.data.ProtoFeedBack;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.ProtoItemsInfo;
import com.yy.android.yyedu.data.ProtoLessonAssignment;
import com.yy.android.yyedu.data.ProtoUserInfo;
import com.yy.android.yyedu.data.Status;
import com.yy.android.yyedu.data.UnFinishCourseData;
import com.yy.android.yyedu.data.req.CategoryDetailReq;
import com.yy.android.yyedu.data.req.CourseMarketReq;
import com.yy.android.yyedu.data.req.GetChannelReq;
import com.yy.android.yyedu.data.req.GetSubsChannelReq;
import com.yy.android.yyedu.data.req.MyCourseByCalendarReq;
import com.yy.android.yyedu.data.req.SubsChannelReq;
import com.yy.android.yyedu.data.req.SysConfigReq;
import com.yy.android.yyedu.data.res.CategoryDetailRes;
import com.yy.android.yyedu.data.res.CategoryListRes;
import com.yy.android.yyedu.data.res.CourseApplyResp;
import com.yy.android.yyedu.data.res.CourseMarketRes;
import com.yy.android.yyedu.data.res.GetChannelRes;
import com.yy.android.yyedu.data.res.GetSubsChannelRes;
import com.yy.android.yyedu.data.res.MyCourseByMonth;
import com.yy.android.yyedu.data.res.SubsChannelRes;
import com.yy.android.yyedu.data.res.SysConfigRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.im.protocol.consult.ConsultQuestions;
import com.yy.android.yyedu.im.protocol.consult.WelcomeInfo;
import com.yy.android.yyedu.mycourse.cache.MyCourseDateCache;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.study.module.StudyCallbackReq;
import com.yy.android.yyedu.util.Base64Utils;
import com.yy.android.yyedu.util.HttpClientHelper;
import com.yy.android.yyedu.util.HttpResult;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.StringUtils2;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

/**
 * 与YYEdu Server通信的协议
 * <p/>
 * 统计时，对于业务性接口，需要在httpclient请求返回时（无论成功失败都报），调用reportEvent来进行http 请求统计。
 */
public class ServerProtocol {

    /**
     * Captured once when the class is loaded, not per request; each method records its own start
     * time in a local variable for onAuthFailed.
     */
    private static Date startedAt = new Date();

    /**
     * One HTTP helper shared by every request method in this class, and reachable from other
     * classes because it is public and static; every GET and POST here goes through it.
     */
    public static final HttpClientHelper httpClient = new HttpClientHelper();

    // 对于非接口调用的请求URL
    public static String getMobileUrl(String urlPath) {
        // The mobile base is the server URL plus "/mobile/" plus urlPath, with no separator added
        // after urlPath. Callers pass only a version such as "v3" and append "/" and the endpoint
        // themselves, giving for example server + "/mobile/v3/courses/query".
        String url = AppConfig.getServerUrl() + "/mobile/" + urlPath;
        return url;
    }

    /**
     * The interface base joins the ff server URL, "/interface/" and version with no separator, so
     * urlPath must carry its own leading slash: ("v1.0", "/system/getconfig.php") gives ff server
     * + "/interface/v1.0/system/getconfig.php".
     */
    public static String getInterfaceUrl(String version, String urlPath) {
        String url = AppConfig.getFfServerUrl() + "/interface/" + version;
        url += urlPath;
        return url;
    }

    /**
     * This builder never adds a ticket, so its URLs reach the interface endpoints without any
     * authentication data.
     */
    public static String buildUrl(String version, String urlPath, LinkedList<BasicNameValuePair> params) {
        // version 多为v+数字或者空,urlPath以/开头
        String url = getInterfaceUrl(version, urlPath);
        // A null list means no query string at all. An empty list still passes this check and
        // produces a trailing "?" followed by nothing.
        if (params == null) {
            return url;
        }
        // URLEncodedUtils.format percent-encodes names and values as UTF-8 and joins the pairs
        // with "&", so raw JSON or spaces in values arrive encoded.
        url += "?" + URLEncodedUtils.format(params, "utf-8");
        return url;
    }

    /**
     * Every token lookup goes through YYSdkController, so a token that changes between calls is
     * picked up by the next request.
     */
    private static String getToken() {
        return YYSdkController.getToken();
    }

    // 日志中隐藏 ticket 参数的值
    private static String hideTicket(String url) {
        // Redaction for logs only: every run of characters after "ticket=" up to the next "&" or
        // the end becomes "***". For example, "a?page=1&ticket=xyz&id=2" turns into
        // "a?page=1&ticket=***&id=2". The URL that is actually sent is unchanged.
        return url == null ? null : url.replaceAll("ticket=[^&]*", "ticket=***");
    }

    /**
     * Returns null, after logging an error, when urlPath is null or empty; otherwise it returns a
     * mobile URL of the form base/version/urlPath.
     */
    public static String buildAuthUrl(String version, String urlPath, LinkedList<BasicNameValuePair> params) {
        // version 多为v+数字或者空,urlPath不以/开头
        Date startTime = new Date();
        String url = null;
        if (urlPath != null && urlPath.length() > 0) {
            String ticket = getToken();
            // With a token, the caller's list is modified in place: it gains the ticket pair as
            // its last element, after any parameters the caller added.
            if (ticket != null) {
                url = getMobileUrl(version) + "/" + urlPath;
                if (params == null) {
                    // A null list is replaced so the ticket still gets a query string of its own,
                    // for example "…/mobile/v3/courseList?ticket=…".
                    params = new LinkedList<BasicNameValuePair>();
                }
                // The token is URL-decoded first because format below encodes every value; a token
                // that already held percent escapes would otherwise be escaped a second time.
                params.add(new BasicNameValuePair("ticket", URLDecoder.decode(ticket)));
                url += "?" + URLEncodedUtils.format(params, "UTF-8");
            } else {
                // Without a token the URL is still built, but with no query string at all: the
                // caller's parameters are dropped, and the auth-failure hook is told right away
                // using the start time.
                Logger.warn("YYEduServerProtocol", "ticket is null");
                YYEduApplication.serviceHub.onAuthFailed(startTime);
                url = getMobileUrl(version) + "/" + urlPath;
            }
        } else {
            // Only a null or empty urlPath reaches here; the result stays null.
            Logger.error("YYEduServerProtocol", "invalid param");
        }
        return url;
    }

    /**
     * Counterpart to buildAuthUrl that never adds a ticket and never calls the auth-failure hook.
     */
    public static String buildPlainUrl(String version, String urlPath, LinkedList<BasicNameValuePair> params) {
        // version 多为v+数字或者空,urlPath不以/开头
        String url = null;
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields a null URL.
        if (!TextUtils.isEmpty(urlPath)) {
            if (params == null) {
                // An empty list is substituted so the "?" below is always appended; with no
                // parameters the URL ends in a bare "?".
                params = new LinkedList<BasicNameValuePair>();
            }
            url = getMobileUrl(version) + "/" + urlPath;
            url += "?" + URLEncodedUtils.format(params, "UTF-8");
        } else {
            Logger.error("YYEduServerProtocol", "invalid param");
        }
        return url;
    }

    public static String buildRequestUrl(String version, String urlPath, LinkedList<BasicNameValuePair> params) {
        // When StringUtils2 reports the token as empty, the plain builder runs, so buildAuthUrl's
        // missing-token branch and its onAuthFailed call are not reached from here.
        if (StringUtils2.isEmpty(getToken())) {
            return buildPlainUrl(version, urlPath, params);
        } else {
            return buildAuthUrl(version, urlPath, params);
        }

    }

    /**
     * 课表查询，获取当前月份全部课表
     *
     * @param date 请求日期，月份固定为该日期所在月份
     */
    public ProtoCourseInfo queryCourseInfo(Date date) throws ApiException {
        // Recorded before any work so that onAuthFailed gets the request's start time.
        Date start = new Date();
        // A null date, or a null token below, returns null before any network call, and no event
        // is reported in either case.
        if (date == null) {
            return null;
        }

        String ticket = getToken();
        if (ticket == null) {
            return null;
        }
        ProtoCourseInfo respCourseList = null;
        // The pattern keeps only four year digits and two month digits, so any day within a month
        // selects the same month parameter; the formatter uses the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        String month = sdf.format(date);
        // Built by hand rather than through buildAuthUrl: the ticket is concatenated exactly as
        // the SDK returns it, with no decoding or encoding step.
        String url = getMobileUrl("v3") + "/courses/query";
        url += "?month=" + month;
        url += "&ticket=" + ticket;
        // A null HttpResult ends the call with null and, unlike a parsed response, reports no
        // event.
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            return respCourseList;
        }
        // Logged at debug level with the ticket masked; the full response body is included.
        Logger.debug(this, "rcode : " + rHttp.code + ", rstr: " + rHttp.body + ", url:" + hideTicket(url));
        String courseListStr = rHttp.body;
        JsonResult jr = null;
        try {
            // fromJsonParametric parses the body as a JsonResult whose data field is typed
            // ProtoCourseInfo, so the cast in the success branch matches the parsed type.
            jr = JsonUtils.fromJsonParametric(courseListStr, JsonResult.class, ProtoCourseInfo.class);
            // Only an envelope that has a status drives the switch. reportEvent runs before the
            // switch, so a request that ends in a thrown ApiException is still counted.
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 15);
                // Status 0 yields the data and 4 throws without the auth hook. Codes 7, 8, 10 and
                // 11 notify serviceHub with the start time and then throw. Any other code falls
                // out of the switch and leaves the result null.
                switch (status.getCode()) {
                    case 0:
                        respCourseList = (ProtoCourseInfo) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(11);
                }
            } else {
                // A body with no envelope or no status is reported as code 11 with an empty
                // message, but it neither calls the auth hook nor throws.
                reportEvent(url, rHttp.code, 11, "", 15);
            }
        } catch (JsonParseException e) {
            // In Jackson 1.x both JsonParseException and JsonMappingException extend IOException,
            // so these clauses must come before the IOException one; all three log and fall
            // through to return null. ApiException is not an IOException, so the throws above
            // escape these clauses.
            Logger.exception("YYEduServerProtocol", e);
        } catch (JsonMappingException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return respCourseList;
    }

    /**
     * 作业信息查询，获取当前课程全部课程作业信息
     */
    public ProtoLessonAssignment queryLessonAssignment(int page, long courseId) throws ApiException {
        // Same pipeline as queryCourseInfo, but the URL comes from buildAuthUrl, which adds and
        // encodes the ticket after page and courseId.
        Date startTime = new Date();
        ProtoLessonAssignment lessons = null;
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        // Numbers become strings by concatenation with "", so page 2 and courseId 15 give
        // page=2&courseId=15 ahead of the ticket.
        params.add(new BasicNameValuePair("page", "" + page));
        params.add(new BasicNameValuePair("courseId", "" + courseId));

        // If no token is present, buildAuthUrl drops these parameters and notifies the auth hook,
        // and the request still goes out without a query string.
        String url = buildAuthUrl("v3", "assignment/query", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            return lessons;
        }
        // Info-level log of the HTTP code and the full body, with the ticket masked.
        Logger.info(this, "rcode : " + rHttp.code + ", rstr: " + rHttp.body + ", url:" + hideTicket(url));
        String str = rHttp.body;
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, ProtoLessonAssignment.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                // Reported under key 2, with the server's status code and message passed along
                // unchanged.
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 2);
                switch (status.getCode()) {
                    case 0:
                        lessons = (ProtoLessonAssignment) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(11);
                }
            } else {
                // Unlike in queryCourseInfo, the message reported for a missing status is null
                // rather than an empty string.
                reportEvent(url, rHttp.code, 11, null, 2);
            }
        } catch (JsonParseException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (JsonMappingException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return lessons;
    }

    /**
     * 作业题目详情查询，根据作业id获取题目请求
     *
     * @param id
     *            作业id
     */
    public ProtoItemDetail queryItemDetail(long id) throws ApiException {
        // Looks up one assignment item's detail by id on the v2 path; the flow and status mapping
        // match queryLessonAssignment, with report key 4.
        Date startTime = new Date();
        ProtoItemDetail protoItemDetail = null;
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("id", "" + id));

        String url = buildAuthUrl("v2", "assignment/item/query", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            return protoItemDetail;
        }
        // No log line is written for this response, so a failure shows only as a reported event or
        // a logged exception.
        String str = rHttp.body;
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, ProtoItemDetail.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 4);
                // Codes other than 0, 4, 7, 8, 10 and 11 leave protoItemDetail null, so a null
                // return can mean an unlisted status, a missing status, a failed parse or a null
                // HttpResult.
                switch (status.getCode()) {
                    case 0:
                        protoItemDetail = (ProtoItemDetail) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(11);
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 4);
            }
        } catch (JsonParseException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (JsonMappingException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return protoItemDetail;
    }

    /**
     * 作业评价查询，根据作业id获取作业评价信息
     *
     * @param id
     *            作业id
     */
    public ProtoEvaluate queryItemEvaluate(long id) throws ApiException {
        // Fetches the evaluation for one assignment item. It matches queryItemDetail except for
        // the endpoint, report key 5 and the data type ProtoEvaluate.
        Date startTime = new Date();
        ProtoEvaluate protoEvaluate = null;
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("id", "" + id));

        String url = buildAuthUrl("v2", "assignment/item/evaluate", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            return protoEvaluate;
        }
        String str = rHttp.body;
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, ProtoEvaluate.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 5);
                switch (status.getCode()) {
                    case 0:
                        protoEvaluate = (ProtoEvaluate) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(11);
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 5);
            }
        } catch (JsonParseException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (JsonMappingException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return protoEvaluate;
    }

    /**
     * 用户信息查询，获取当前登录信息
     */
    public ProtoUserInfo queryUserInfo() throws ApiException {
        // Unlike most methods here, this one returns from inside the switch, including a null from
        // the default branch for codes it does not list.
        Date startTime = new Date();
        String ticket = getToken();
        // A null token returns null before any request is built or reported.
        if (ticket == null) {
            return null;
        }
        String url = getMobileUrl("v2") + "/userinfo";
        // The ticket is concatenated raw, as in queryCourseInfo, rather than going through
        // buildAuthUrl.
        url += "?ticket=" + ticket;
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            return null;
        }
        String str = rHttp.body;
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, ProtoUserInfo.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                // Reported under key 7, the same key that getSelfUserInfo uses.
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 7);
                switch (status.getCode()) {
                    case 0:
                        return (ProtoUserInfo) jr.getData();
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(11);
                    // Any status not listed returns null immediately, before the log line at the
                    // end.
                    default:
                        return null;
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 7);
                return null;
            }
        } catch (JsonParseException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (JsonMappingException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        // Every branch of the try block returns or throws, so this log line runs only after one of
        // the three parse exceptions has been caught.
        Logger.info(this, "rcode : " + rHttp.code + ", rstr: " + rHttp.body + ", url:" + hideTicket(url));
        return null;
    }

    /**
     * 新的用户信息接口
     */
    public ProtoUserInfo getSelfUserInfo() throws ApiException {
        // Works with or without a token because buildRequestUrl picks the URL form. With null
        // params, the authenticated URL carries only the ticket, while the plain one ends in a
        // bare "?".
        Date start = new Date();
        String url = buildRequestUrl("v3", "getSetUserInfo", null);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            return null;
        }
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", rstr: " + rHttp.body + ", url:" + hideTicket(url));
        String str = rHttp.body;
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, ProtoUserInfo.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 7);
                switch (status.getCode()) {
                    case 0:
                        // On status 0 the name is Base64-decoded in place on the data object, so
                        // the returned ProtoUserInfo already holds the decoded name; null data is
                        // returned as is.
                        if(jr.getData() != null) {
                            String name = ((ProtoUserInfo) jr.getData()).getName();

                            // Null or empty names are left unchanged, and decoding is skipped for
                            // them.
                            if (!StringUtils2.isEmpty(name)) {
                                ((ProtoUserInfo) jr.getData()).setName(Base64Utils.decodeBase64(name));
                            }
                        }
                        return (ProtoUserInfo) jr.getData();
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(11);
                    default:
                        return null;
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 7);
                return null;
            }
        } catch (JsonParseException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (JsonMappingException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        // As in queryUserInfo, this line is reached only when parsing threw.
        Logger.info(this, "rcode : " + rHttp.code + ", rstr: " + rHttp.body + ", url:" + hideTicket(url));
        return null;
    }

    /**
     * 作业选项信息查询，根据作业id获取作业选项
     *
     * @param id
     *            作业id
     */
    public ProtoItemsInfo queryItemsInfo(long id) throws ApiException {
        // Same shape as queryItemDetail, for the assignment/items endpoint, reported under key 3.
        Date startTime = new Date();
        ProtoItemsInfo itemsInfo = null;
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("id", "" + id));
        // The id is the only caller parameter, and the ticket follows it in the query string.
        String url = buildAuthUrl("v2", "assignment/items", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            return itemsInfo;
        }
        String str = rHttp.body;
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, ProtoItemsInfo.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 3);
                switch (status.getCode()) {
                    case 0:
                        itemsInfo = (ProtoItemsInfo) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(11);
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 3);
            }
        } catch (JsonParseException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (JsonMappingException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return itemsInfo;
    }

    /**
     * 提交意见反馈内容
     */
    public JsonStatus sendFeedback(String content, String type) throws ApiException {
        // Posts feedback as a form body. The content, channel, OS release, device model, app
        // version name and code, and type go in the body, while the URL carries only the ticket.
        Date started = new Date();
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("content", content));
        // The channel is fixed at "1" for every call.
        params.add(new BasicNameValuePair("channel", "1"));
        params.add(new BasicNameValuePair("osVersion", android.os.Build.VERSION.RELEASE));
        params.add(new BasicNameValuePair("model", android.os.Build.MODEL));
        params.add(new BasicNameValuePair("version", YYEduApplication.getVersionName()));
        // The version code is an int, turned into text by concatenation.
        params.add(new BasicNameValuePair("versionId", "" + YYEduApplication.getVersionCode()));

        params.add(new BasicNameValuePair("type", type));
        // Passing null here keeps the form fields out of the query string; buildAuthUrl then
        // creates a list holding just the ticket.
        String url = buildAuthUrl("v2", "feedback", null);
        // A POST rather than a GET; the helper receives the parameter list for the request body.
        HttpResult rHttp = httpClient.post(url, params);

        if (rHttp == null) {
            return null;
        }

        String str = rHttp.body;
        JsonStatus status = null;
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, ProtoFeedBack.class);
            if (jr != null && jr.getStatus() != null) {
                // status is kept as the return value, so a successful call returns the envelope's
                // status rather than its data.
                status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 13);
                switch (status.getCode()) {
                    case 0:
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(11);
                    // Any unlisted code clears status, so callers receive a non-null value only
                    // for status 0.
                    default:
                        status = null;
                        break;
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 13);
            }
        } catch (JsonParseException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (JsonMappingException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return status;
    }

    /**
     * 带有作业信息的课程查询，获取所有带有作业信息的课程
     */
    public ProtoCourseHasAssignmentList queryCourseHasAssignment() throws ApiException {
        // Lists the courses that have assignments through the v3 courseList endpoint, reported
        // under key 1.
        Date start = new Date();
        String url = buildAuthUrl("v3", "courseList", null);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            return null;
        }
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", rstr: " + rHttp.body + ", url:" + hideTicket(url));
        String str = rHttp.body;
        JsonResult jr = null;
        ProtoCourseHasAssignmentList protoCourseHasAssignmentList = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, ProtoCourseHasAssignmentList.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 1);
                switch (status.getCode()) {
                    case 0:
                        // On success the whole parsed envelope is logged as well, in addition to
                        // the raw body logged above.
                        Logger.info("YYEduServerProtocol", "getCourseHasAssignment:" + jr.toString());
                        protoCourseHasAssignmentList = (ProtoCourseHasAssignmentList) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(11);
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 1);
            }
        } catch (IOException e) {
            // One IOException clause covers the Jackson parse and mapping exceptions too, since
            // they are its subclasses, so failures end the same way as in the three-clause
            // methods.
            Logger.exception("YYEduServerProtocol", e);
        }
        return protoCourseHasAssignmentList;
    }

    /**
     * 获取平台配置信息
     */
    public SysConfigRes getSysConfig(SysConfigReq req) throws ApiException {
        // Platform configuration is fetched through buildUrl on the interface host, so no ticket
        // is attached.
        SysConfigRes res = null;
        Date started = new Date();

        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        // push inserts at the head of the list, so the query string lists the pairs in reverse
        // order: appver, platform, appid.
        params.push(new BasicNameValuePair("appid", req.getAppid()));
        params.push(new BasicNameValuePair("platform", "" + req.getPlatform()));
        params.push(new BasicNameValuePair("appver", req.getAppver()));

        // The path "/system/getconfig.php" starts with a slash, as getInterfaceUrl requires,
        // giving …/interface/v1.0/system/getconfig.php?… as the URL.
        String url = buildUrl("v1.0", "/system/getconfig.php", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            return res;
        }
        // The URL is logged unmasked because this builder never adds a ticket; the body is not
        // logged.
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + url);
        String systemJsonStr = rHttp.body;
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(systemJsonStr, JsonResult.class, SysConfigRes.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                // Reported under key 24.
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 24);
                switch (status.getCode()) {
                    case 0:
                        res = (SysConfigRes) jr.getData();
                        break;
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(11);
                    // Unlike the course queries, every nonzero status throws here. Codes 7, 8, 10
                    // and 11 throw after the auth hook, and all other codes, 4 included, throw
                    // with their own code.
                    default:
                        throw new ApiException(status.getCode());
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 24);
            }
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return res;
    }

    /**
     * 请求 subsChannel 接口
     */
    public SubsChannelRes querySubsChannel(long aid) throws ApiException {
        // Serializes a SubsChannelReq built from aid to JSON and sends it as the single bbsReq
        // query parameter on an authenticated GET.
        SubsChannelRes res = null;
        Date started = new Date();

        SubsChannelReq req = new SubsChannelReq(aid);
        String jsonReq = null;
        try {
            jsonReq = JsonUtils.toJson(req);
        } catch (IOException e) {
            // If serialization fails, the method returns null before any request or report.
            Logger.exception(this, e);
            return res;
        }

        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.push(new BasicNameValuePair("bbsReq", jsonReq));

        // The query string holds bbsReq first, with its JSON percent-encoded, and the ticket
        // second.
        String url = buildAuthUrl("v1", "subsChannel", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            return res;
        }
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + hideTicket(url));
        String jsonStr = rHttp.body;
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(jsonStr, JsonResult.class, SubsChannelRes.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                // Reported under key 39; as in getSysConfig, every nonzero status throws.
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 39);
                switch (status.getCode()) {
                    case 0:
                        res = (SubsChannelRes) jr.getData();
                        break;
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(11);
                    default:
                        throw new ApiException(status.getCode());
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 39);
            }
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return res;
    }

    /**
     * 分页获取频道列表
     */
    public GetSubsChannelRes getSubsChannels(int pageNo, int pageSize) throws ApiException {
        // Pages through channels: pageNo and pageSize go into a GetSubsChannelReq, whose JSON
        // becomes the bbsReq parameter.
        GetSubsChannelRes res = null;
        Date started = new Date();

        GetSubsChannelReq req = new GetSubsChannelReq(pageNo, pageSize);
        String jsonReq = null;
        try {
            jsonReq = JsonUtils.toJson(req);
        } catch (IOException e) {
            Logger.exception(this, e);
            return res;
        }

        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.push(new BasicNameValuePair("bbsReq", jsonReq));

        // Authenticated like querySubsChannel. The two differ only in request type, endpoint,
        // result type and report key, which is 40 here.
        String url = buildAuthUrl("v1", "getSubsChannels", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            return res;
        }
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + hideTicket(url));
        String jsonStr = rHttp.body;
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(jsonStr, JsonResult.class, GetSubsChannelRes.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 40);
                switch (status.getCode()) {
                    case 0:
                        res = (GetSubsChannelRes) jr.getData();
                        break;
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(11);
                    default:
                        throw new ApiException(status.getCode());
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 40);
            }
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return res;
    }

    /**
     * 获取频道信息
     */
    public GetChannelRes getChannelInfo(long aid, int page, int type) throws ApiException {
        // Fetches channel information for aid, page and type through the same bbsReq JSON
        // parameter, but without a ticket.
        GetChannelRes res = null;
        Date started = new Date();

        GetChannelReq req = new GetChannelReq(aid, page, type);
        String jsonReq = null;
        try {
            jsonReq = JsonUtils.toJson(req);
        } catch (IOException e) {
            Logger.exception(this, e);
            return res;
        }

        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.push(new BasicNameValuePair("bbsReq", jsonReq));

        // buildPlainUrl is used here, so the request carries no ticket and URL building never
        // calls the auth hook; status codes 7, 8, 10 and 11 still call it below.
        String url = buildPlainUrl("v1", "getChannelInfo", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            return res;
        }
        // Logged unmasked, since the plain URL has no ticket.
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + url);
        String jsonStr = rHttp.body;
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(jsonStr, JsonResult.class, GetChannelRes.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                // Reported under key 41.
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 41);
                switch (status.getCode()) {
                    case 0:
                        res = (GetChannelRes) jr.getData();
                        break;
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(11);
                    default:
                        throw new ApiException(status.getCode());
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 41);
            }
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return res;
    }

    /**
     * 课程评价信息查询，获取对应课程的评价信息
     */
    public CourseComments queryCourseComments(long courseId, int pageNum) throws ApiException {
        // Loads one page of comments for a course. It works for users without a token too, because
        // buildRequestUrl chooses the URL.
        Date startTime = new Date();
        CourseComments result = null;
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        // The course id is sent as "id" and the page number as "page".
        params.add(new BasicNameValuePair("id", "" + courseId));
        params.add(new BasicNameValuePair("page", "" + pageNum));
        String url = buildRequestUrl("v3", "courseComment/query", params);
        // The masked request URL is logged before the call as well as after it.
        Logger.info("YYEduServerProtocol", "getCourseComment: url=" + hideTicket(url));
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            // A null HttpResult is logged as an error and returns null without a report.
            Logger.error("YYEduServerProtocol", "getCourseComment: rHttp == null");
            return result;
        }
        String str = rHttp.body;
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + hideTicket(url));
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, CourseComments.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                // Reported under key 6.
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 6);
                switch (status.getCode()) {
                    case 0:
                        result = (CourseComments) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(11);
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 6);
            }
        } catch (JsonParseException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (JsonMappingException e) {
            Logger.exception("YYEduServerProtocol", e);
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return result;
    }

    /**
     * 热门课程查询
     *
     * @param page
     *            页号
     */
    public HotCourseData queryHotCourses(int courseType, int page, int type) throws ApiException {
        Date start = new Date();
        HotCourseData hotCourseData = null;
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        // The courseType argument is sent under the name "type" and the type argument under
        // "courseType", so arguments (1, 2, 3) give type=1&page=2&courseType=3.
        params.add(new BasicNameValuePair("type", "" + courseType));
        params.add(new BasicNameValuePair("page", "" + page));
        params.add(new BasicNameValuePair("courseType", "" + type));
        // The token is optional here; the response is reported under key 30.
        String url = buildRequestUrl("v3", "hotCourseList", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "getHotCourse: rHttp == null");
            return hotCourseData;
        }
        String str = rHttp.body;
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + hideTicket(url));
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, HotCourseData.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 30);
                switch (status.getCode()) {
                    case 0:
                        hotCourseData = (HotCourseData) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(11);
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 30);
            }
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return hotCourseData;
    }

    /**
     * 分类课程查询
     *
     * @param page
     *            页号
     */
    public ClassifyCourseData queryClassifyCourses(int first, int second, int page, int type) throws ApiException {
        Date start = new Date();
        ClassifyCourseData classifyCourseData = null;
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        // Argument first is sent as "type", second as "property", then page, then type as
        // "courseType"; for example (3, 5, 1, 2) gives type=3&property=5&page=1&courseType=2.
        params.add(new BasicNameValuePair("type", "" + first));
        params.add(new BasicNameValuePair("property", "" + second));
        params.add(new BasicNameValuePair("page", "" + page));
        params.add(new BasicNameValuePair("courseType", "" + type));
        String url = buildRequestUrl("v3", "classifyCourseList", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "getClassifyCourse: rHttp == null");
            return classifyCourseData;
        }
        String str = rHttp.body;
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + hideTicket(url));
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, ClassifyCourseData.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                // Reported under key 31.
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 31);
                switch (status.getCode()) {
                    case 0:
                        classifyCourseData = (ClassifyCourseData) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(11);
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 31);
            }
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return classifyCourseData;
    }

    /**
     * 课程详情查询，获取课程详情信息
     */
    public CourseDetail queryCourseDetail(long courseId) throws ApiException {
        // Fetches one course's detail by courseId. The token is optional, and the response is
        // reported under key 32.
        Date start = new Date();
        CourseDetail courseDetail = null;
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("courseId", "" + courseId));
        String url = buildRequestUrl("v3", "courseDetail", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "getCourseDetail: rHttp == null");
            return courseDetail;
        }
        String str = rHttp.body;
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + hideTicket(url));
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, CourseDetail.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 32);
                switch (status.getCode()) {
                    case 0:
                        courseDetail = (CourseDetail) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(11);
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 32);
            }
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return courseDetail;
    }

    /**
     * 未完成课程查询，获取所有未完成课表
     */
    private UnFinishCourseData fetchUnFinishCourses() throws ApiException {
        // Private helper behind getUnFinishCourses that asks the myCourse endpoint for unfinished
        // courses.
        Date start = new Date();
        UnFinishCourseData unFinishCourseData = null;
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        String isEnd = "2";// 代表查询未结束的课程，即未完成课程
        params.add(new BasicNameValuePair("isEnd", isEnd));
        // Only page 1 is requested, so courses beyond the first page are not returned by this
        // call.
        String page = "1";
        params.add(new BasicNameValuePair("page", page));
        String url = buildAuthUrl("v3", "myCourse", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "NoEndCourseData: rHttp == null");
            return unFinishCourseData;
        }
        String str = rHttp.body;
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + hideTicket(url));
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, UnFinishCourseData.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                // Reported under key 48, the same key queryLiveOrRecordCourses uses whenever isEnd
                // is not 1.
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 48);
                switch (status.getCode()) {
                    case 0:
                        unFinishCourseData = (UnFinishCourseData) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(11);
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 48);
            }
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return unFinishCourseData;
    }

    /**
     * 首页上直播或点播课程的查询，
     *
     * @param page
     *            获取的页数
     */
    public LiveOrRecordCourseData queryLiveOrRecordCourses(int page, int isEnd) throws ApiException {
        // Calls the same myCourse endpoint as fetchUnFinishCourses, but with isEnd and page chosen
        // by the caller and a LiveOrRecordCourseData result.
        Date start = new Date();

        LiveOrRecordCourseData liveOrRecordCourse = null;
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("isEnd", "" + isEnd));
        params.add(new BasicNameValuePair("page", "" + page));
        String url = buildAuthUrl("v3", "myCourse", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "getLiveOrRecordCourse: rHttp == null");
            return liveOrRecordCourse;
        }
        String str = rHttp.body;
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + hideTicket(url));
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, LiveOrRecordCourseData.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                // The report key depends on isEnd: 1 is reported as 49 and every other value as
                // 48, both for a parsed status and for a missing one below.
                if (isEnd == 1) {
                    reportEvent(url, rHttp.code, status.getCode(), status.getMsg(),
                            49);
                } else {
                    reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 48);
                }
                switch (status.getCode()) {
                    case 0:
                        liveOrRecordCourse = (LiveOrRecordCourseData) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(11);
                }
            } else {
                if (isEnd == 1) {
                    reportEvent(url, rHttp.code, 11, null,
                            49);
                } else {
                    reportEvent(url, rHttp.code, 11, null, 48);
                }
            }
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return liveOrRecordCourse;
    }

    /**
     * 首页上的未完成课程的数据
     */
    public UnFinishCourseData getUnFinishCourses() throws ApiException {
        // Thin public wrapper; all of its behaviour, including the fixed page 1, comes from
        // fetchUnFinishCourses.
        return fetchUnFinishCourses();
    }

    /**
     * 申请加入到该课程
     */
    public CourseApplyResp applyCourse(long courseId) throws ApiException {
        // Applies for a course by POSTing its id in the body, with the ticket only in the URL.
        Date startTime = new Date();
        CourseApplyResp applyResp = null;
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("id", "" + courseId));
        String url = buildAuthUrl("v3", "courseApply", null);
        HttpResult rHttp = httpClient.post(url, params);
        // Unlike the query methods, a null HttpResult throws an ApiException carrying a message
        // instead of returning null.
        if (rHttp == null) {
            throw new ApiException("rHttp == null");
        }
        String str = rHttp.body;
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + hideTicket(url));
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, CourseApplyResp.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 35);
                switch (status.getCode()) {
                    case 0:
                        applyResp = (CourseApplyResp) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(11);
                    // Status 13 becomes a result rather than an error: a new CourseApplyResp with
                    // applyCount set to -1001, which callers can test for.
                    case 13:
                        applyResp = new CourseApplyResp();
                        applyResp.setApplyCount(-1001);
                        break;
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 35);
            }
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        // Null when the body had no status, when parsing failed, or when the code was not listed.
        return applyResp;
    }

    /**
     * 上报已查看该课时
     */
    public JsonStatus hasSeenLesson(long lessonId) throws ApiException {

        // Tells the server that a lesson was viewed; the lessonId goes in the POST body.
        Date startTime = new Date();
        JsonStatus dataBackStatus = null;

        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("lessonId", "" + lessonId));
        String url = buildAuthUrl("v3", "hasSeen", null);
        HttpResult rHttp = httpClient.post(url, params);
        // As in applyCourse, a null HttpResult throws.
        if (rHttp == null) {
            throw new ApiException("rHttp == null");
        }
        String str = rHttp.body;
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + hideTicket(url));
        JsonResult jr = null;
        try {
            // The data field is parsed as a plain String and then ignored; only the status matters
            // here.
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, String.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 37);
                switch (status.getCode()) {
                    case 0:
                        // Returns the status object itself on success, so a non-null result means
                        // status 0.
                        dataBackStatus = jr.getStatus();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(startTime);
                        throw new ApiException(11);
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 37);
            }
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return dataBackStatus;
    }

    /**
     * 课程类别查询
     *
     * @return {@link CourseTypeList}
     */
    public CourseTypeList queryCourseTypes() throws ApiException {
        // Fetches course categories with no caller parameters. The token is optional, and the
        // response is reported under key 38.
        Date start = new Date();
        CourseTypeList courseTypeList = null;
        // With a token the URL is …/mobile/v3/courseTypeList?ticket=…; without one it ends in a
        // bare "?".
        String url = buildRequestUrl("v3", "courseTypeList", null);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "courseTypeList: rHttp == null");
            return courseTypeList;
        }
        String str = rHttp.body;
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + hideTicket(url));
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, CourseTypeList.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 38);
                switch (status.getCode()) {
                    case 0:
                        courseTypeList = (CourseTypeList) jr.getData();
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(start);
                        throw new ApiException(11);
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 38);
            }
        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }
        return courseTypeList;
    }

    /**
     * 通过日历方式查询所有课程
     */
    public MyCourseByMonth queryMyCourseByMonth(Date date, int page) throws ApiException {
        // Taken before the null checks, although only the onAuthFailed calls read it.
        Date started = new Date();

        MyCourseByMonth res = null;
        // A null date, or a null token just below, returns null before any request.
        if (date == null) {
            return res;
        }
        String ticket = getToken();
        if (ticket == null) {
            return res;
        }

        // Gives the six-digit year-month string for the month parameter, with the default locale
        // passed explicitly.
        SimpleDateFormat mf = new SimpleDateFormat(
                "yyyyMM"
                , Locale.getDefault()
        );
        String month = mf.format(date);
        Logger.info("YYEduServerProtocol", "want to getMyCourseByCalendar : " + month);

        // The request object only carries month and page into the parameter list; it is not
        // serialized.
        MyCourseByCalendarReq req = new MyCourseByCalendarReq();
        req.setMonth(month);
        req.setPage(page);

        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("month", req.getMonth()));
        params.add(new BasicNameValuePair("page", "" + req.getPage()));

        // The resulting parameter order is month, then page, then ticket.
        String url = buildAuthUrl("v3", "myCourseByCalendar", params);
        HttpResult rHttp = httpClient.get(url);
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "getMyCourseByCalendar: rHttp == null");
            return res;
        }
        String str = rHttp.body;
        // The full body is logged at debug level, before the masked URL at info level.
        Logger.debug("YYEduServerProtocol", "getMyCourseByCalendar resultJson: " + str);
        Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + hideTicket(url));
        JsonResult jr = null;
        try {
            jr = JsonUtils.fromJsonParametric(str, JsonResult.class, MyCourseByMonth.class);
            if (jr != null && jr.getStatus() != null) {
                JsonStatus status = jr.getStatus();
                // Reported under key 38, which queryCourseTypes and the consult queries also use.
                reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 38);
                switch (status.getCode()) {
                    case 0:
                        res = (MyCourseByMonth) jr.getData();
                        // 增加用户请求的month字段
                        res.setMonth(MyCourseDateCache.monthFormat.format(date));
                        break;
                    case 4:
                        throw new ApiException(4);
                    case 7:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(7);
                    case 8:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(8);
                    case 10:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(10);
                    case 11:
                        YYEduApplication.serviceHub.onAuthFailed(started);
                        throw new ApiException(11);
                }
            } else {
                reportEvent(url, rHttp.code, 11, null, 38);
            }

        } catch (IOException e) {
            Logger.exception("YYEduServerProtocol", e);
        }

        return res;
    }

    /**
     * Sends a CategoryDetailReq to the interface host as JSON in a single "req" form field by
     * POST, with no ticket attached.
     */
    public CategoryDetailRes queryCategoryDetail(CategoryDetailReq categoryDetailReq) throws ApiException {
        CategoryDetailRes result = null;
        Date startDate = new Date();
        // The URL is built before the argument check; it is used later for logging and reporting.
        String url = getInterfaceUrl("v1.0", "/category/info.php");
        // A null request throws IllegalArgumentException, which is unchecked and so is not part of
        // the throws clause.
        if (categoryDetailReq == null) {
            throw new IllegalArgumentException("categoryDetailReq is null");
        }
        String categoryDetailReqJson = null;
        try {
            // On a serialization IOException the stack trace is printed and categoryDetailReqJson
            // stays null, and the request still goes out with that value.
            categoryDetailReqJson = JsonUtils.toJson(categoryDetailReq);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.push(new BasicNameValuePair("req", categoryDetailReqJson));
        HttpResult rHttp = httpClient.post(url, params);
        // A null HttpResult is logged and falls through to return null; the else branch holds the
        // whole parse step.
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "getCategoryDetail: rHttp == null");
        } else {
            String str = rHttp.body;
            Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + url);
            JsonResult jr = null;
            try {
                jr = JsonUtils.fromJsonParametric(str, JsonResult.class, CategoryDetailRes.class);
                if (jr != null && jr.getStatus() != null) {
                    JsonStatus status = jr.getStatus();
                    // Reported under key 45.
                    reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 45);
                    switch (status.getCode()) {
                        case 0:
                            result = (CategoryDetailRes) jr.getData();
                            break;
                        case 4:
                            throw new ApiException(4);
                        case 7:
                            YYEduApplication.serviceHub.onAuthFailed(startDate);
                            throw new ApiException(7);
                        case 8:
                            YYEduApplication.serviceHub.onAuthFailed(startDate);
                            throw new ApiException(8);
                        case 10:
                            YYEduApplication.serviceHub.onAuthFailed(startDate);
                            throw new ApiException(10);
                        case 11:
                            YYEduApplication.serviceHub.onAuthFailed(startDate);
                            throw new ApiException(11);
                    }
                } else {
                    reportEvent(url, rHttp.code, 11, null, 45);
                }
            } catch (IOException e) {
                Logger.exception("YYEduServerProtocol", e);
            }
        }
        return result;
    }

    /**
     * Lists categories with a POST that has no parameters to the interface host; no ticket is
     * attached, and the response is reported under key 46.
     */
    public CategoryListRes queryCategoryList() throws ApiException {
        CategoryListRes result = null;
        Date startDate = new Date();
        String url = getInterfaceUrl("v1.0", "/category/list.php");
        // null is passed as the form parameters; what is sent for it is decided inside
        // HttpClientHelper.
        HttpResult rHttp = httpClient.post(url, null);
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "getCategoryList: rHttp == null");
        } else {
            String str = rHttp.body;
            Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + url);
            JsonResult jr = null;
            try {
                jr = JsonUtils.fromJsonParametric(str, JsonResult.class, CategoryListRes.class);
                if (jr != null && jr.getStatus() != null) {
                    JsonStatus status = jr.getStatus();
                    reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 46);
                    switch (status.getCode()) {
                        case 0:
                            result = (CategoryListRes) jr.getData();
                            break;
                        case 4:
                            throw new ApiException(4);
                        case 7:
                            YYEduApplication.serviceHub.onAuthFailed(startDate);
                            throw new ApiException(7);
                        case 8:
                            YYEduApplication.serviceHub.onAuthFailed(startDate);
                            throw new ApiException(8);
                        case 10:
                            YYEduApplication.serviceHub.onAuthFailed(startDate);
                            throw new ApiException(10);
                        case 11:
                            YYEduApplication.serviceHub.onAuthFailed(startDate);
                            throw new ApiException(11);
                    }
                } else {
                    reportEvent(url, rHttp.code, 11, null, 46);
                }
            } catch (IOException e) {
                Logger.exception("YYEduServerProtocol", e);
            }
        }
        return result;
    }

    /**
     * Fetches customer-service welcome info by POST, with no parameters or ticket.
     */
    public WelcomeInfo queryConsultWelcomeInfo() throws ApiException {
        WelcomeInfo result = null;
        String url = getInterfaceUrl("v2.0", "/im/getCustServiceInfo.php");
        HttpResult rHttp = httpClient.post(url, null);
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "getConsultWelcomeInfo: rHttp == null");
        } else {
            String str = rHttp.body;
            Logger.debug("YYEduServerProtocol", "getConsultWelcomeInfo resultJson: " + str);
            Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + url);
            JsonResult jr = null;
            try {
                jr = JsonUtils.fromJsonParametric(str, JsonResult.class, WelcomeInfo.class);
                if (jr != null && jr.getStatus() != null) {
                    JsonStatus status = jr.getStatus();
                    // Reported under key 38.
                    reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 38);
                    switch (status.getCode()) {
                        case 0:
                            result = (WelcomeInfo) jr.getData();
                            break;
                        case 4:
                            throw new ApiException(4);
                        // Codes 7, 8, 10 and 11 throw here without calling onAuthFailed, and this
                        // method records no start time.
                        case 7:
                            throw new ApiException(7);
                        case 8:
                            throw new ApiException(8);
                        case 10:
                            throw new ApiException(10);
                        case 11:
                            throw new ApiException(11);
                    }
                } else {
                    reportEvent(url, rHttp.code, 11, null, 38);
                }
            } catch (IOException e) {
                Logger.exception("YYEduServerProtocol", e);
            }
        }
        return result;
    }

    /**
     * Same flow as queryConsultWelcomeInfo, for the consult question list; the auth-failure codes
     * also throw without the hook.
     */
    public ConsultQuestions queryConsultQuestions() throws ApiException {
        ConsultQuestions result = null;
        String url = getInterfaceUrl("v2.0", "/im/getQuestions.php");
        // Uses the logger's format overload, with the URL filling the %s placeholder.
        Logger.debug(this, "getConsultQuestions url: %s", url);
        HttpResult rHttp = httpClient.post(url, null);
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "getConsultQuestions: rHttp == null");
        } else {
            String str = rHttp.body;
            Logger.debug("YYEduServerProtocol", "getConsultQuestions resultJson: " + str);
            Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + url);
            JsonResult jr = null;
            try {
                jr = JsonUtils.fromJsonParametric(str, JsonResult.class, ConsultQuestions.class);
                if (jr != null && jr.getStatus() != null) {
                    JsonStatus status = jr.getStatus();
                    reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 38);
                    switch (status.getCode()) {
                        case 0:
                            result = (ConsultQuestions) jr.getData();
                            break;
                        case 4:
                            throw new ApiException(4);
                        case 7:
                            throw new ApiException(7);
                        case 8:
                            throw new ApiException(8);
                        case 10:
                            throw new ApiException(10);
                        case 11:
                            throw new ApiException(11);
                    }
                } else {
                    reportEvent(url, rHttp.code, 11, null, 38);
                }
            } catch (IOException e) {
                Logger.exception("YYEduServerProtocol", e);
            }
        }
        return result;
    }

    /**
     * Parses with Gson instead of JsonUtils and caches the raw body on success. It rethrows
     * ApiException past a catch-all that swallows every other exception.
     */
    public CourseMarketRes queryCourseMarket(CourseMarketReq courseMarketReq) throws ApiException {
        CourseMarketRes result = null;
        Gson gson = new Gson();
        Date startDate = new Date();
        String url = getInterfaceUrl("v2.0", "/index/list.php");
        // The whole request object becomes one JSON string in a single "req" form field.
        String param = gson.toJson(courseMarketReq);
        LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.push(new BasicNameValuePair("req", param));
        HttpResult rHttp = httpClient.post(url, params);
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "getCourseMarket: rHttp == null");
        } else {
            String str = rHttp.body;
            Logger.info("YYEduServerProtocol", "rcode : " + rHttp.code + ", url:" + url);
            JsonResult jr = null;
            try {
                // An anonymous TypeToken subclass keeps the generic argument, so Gson builds the
                // data field as CourseMarketRes and the cast below holds.
                jr = gson.fromJson(str,
                        new TypeToken<JsonResult<CourseMarketRes>>() {
                        }.getType());
                if (jr != null && jr.getStatus() != null) {
                    JsonStatus status = jr.getStatus();
                    reportEvent(url, rHttp.code, status.getCode(), status.getMsg(), 47);
                    switch (status.getCode()) {
                        case 0:
                            // The unparsed body, envelope included, is cached under
                            // "course_market_cache_key_" plus the category id; category 12, for
                            // example, gives "course_market_cache_key_12". It is written only for
                            // status 0, before the result is taken.
                            CacheController.getInstance().set("course_market_cache_key_" + courseMarketReq.categoryId, str);
                            result = (CourseMarketRes) jr.getData();
                            break;
                        case 4:
                            throw new ApiException(4);
                        case 7:
                            YYEduApplication.serviceHub.onAuthFailed(startDate);
                            throw new ApiException(7);
                        case 8:
                            YYEduApplication.serviceHub.onAuthFailed(startDate);
                            throw new ApiException(8);
                        case 10:
                            YYEduApplication.serviceHub.onAuthFailed(startDate);
                            throw new ApiException(10);
                        case 11:
                            YYEduApplication.serviceHub.onAuthFailed(startDate);
                            throw new ApiException(11);
                    }
                } else {
                    reportEvent(url, rHttp.code, 11, null, 47);
                }
            } catch (ApiException e) {
                // ApiException is caught first and rethrown; otherwise the Exception clause below
                // would swallow the errors thrown for status codes.
                throw e;
            } catch (Exception e) {
                // Catches everything else, including Gson's runtime parse errors and exceptions
                // from the cache, and leaves the result null.
                Logger.exception("YYEduServerProtocol", e);
            }
        }
        return result;
    }

    /**
     * 上报学习回放文件的信息，返回服务端是否处理成功
     */
    public boolean reportStudyRecord(
            StudyCallbackReq req) throws ApiException {
        // Reports a study recording by POSTing its fields as a form to the URL from AppConfig. The
        // result is true only when the server answers HTTP 200 with a body whose status code is 0.
        boolean flag = false;
        String url = AppConfig.getStudyUpCallbackUrl();
        LinkedList<BasicNameValuePair> reqParams = new LinkedList<BasicNameValuePair>();
        // push reverses the order, so the form fields go out as ticket, appid, cls_name and so on,
        // back to filename.
        reqParams.push(new BasicNameValuePair("filename", req.fileName));
        reqParams.push(new BasicNameValuePair("url", req.url));
        reqParams.push(new BasicNameValuePair("size", String.valueOf(req.size)));
        reqParams.push(new BasicNameValuePair("start_time", String.valueOf(req.startTime)));
        reqParams.push(new BasicNameValuePair("cls_id", String.valueOf(req.clsId)));
        reqParams.push(new BasicNameValuePair("q_id", String.valueOf(req.qId)));
        reqParams.push(new BasicNameValuePair("t_id", String.valueOf(req.tId)));
        reqParams.push(new BasicNameValuePair("task_id", String.valueOf(req.taskId)));
        reqParams.push(new BasicNameValuePair("cls_name", req.clsName));
        reqParams.push(new BasicNameValuePair("appid", req.appId));
        // The ticket comes from the request object, not from getToken, so this call does not read
        // the SDK's current token.
        reqParams.push(new BasicNameValuePair("ticket", req.ticket));

        HttpResult rHttp = httpClient.post(url, reqParams);
        if (rHttp == null) {
            Logger.error("YYEduServerProtocol", "studyCallback: rHttp == null");
        } else {
            Logger.debug(this, "studyCallback json: %s ", rHttp.body);
            // An empty body, or any HTTP code other than 200, leaves the result false without
            // parsing.
            if (rHttp.code == 200 && !TextUtils.isEmpty(rHttp.body)) {
                Gson gsonInstance = new Gson();
                // Parsed straight into Status rather than into a JsonResult envelope, so the code
                // is taken from the body's top level.
                Status status = gsonInstance.fromJson(rHttp.body, Status.class);
                if (status != null && 0 == status.getCode()) {
                    flag = true;
                }
            }
        }


        // This call reports no event, unlike the envelope-based request methods.
        return flag;
    }

    /**
     * 上报调用真实的接口的一些接口状态的统计例如http code等
     *
     * @param url
     * @param rcode
     * @param code
     * @param msg
     */
    private void reportEvent(String url, int rcode, int code, String msg, int key) {
        // Reorders the arguments for StatReporter.reportInterfaceFail: the key moves to second
        // place, followed by the HTTP code, the server status code and the message. It is called
        // for successful responses as well.
        StatReporter.reportInterfaceFail(url, key, rcode, code, msg);
    }

}
