/*
 * Passes each screen request to one ServerProtocol and, for most methods, returns its reply
 * unchanged while letting ApiException through; several pairs of methods send the same request.
 * getCourseDetail alone keeps state: it copies every lesson of the fetched detail into a map keyed
 * by lesson id. getLessonDetail answers from that map without a server call, so a lesson is found
 * only after its course's detail was fetched. Both sides lock the map itself. uploadFeedback and
 * writeLog skip the protocol and use the Uploader singleton and Logger2.
 */
package com.yy.android.yyedu.app;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.report.LogLevel;
import com.yy.android.educommon.upload.UploadType;
import com.yy.android.educommon.upload.Uploader;
import com.yy.android.yyedu.bean.JsonStatus;
import com.yy.android.yyedu.data.ClassList;
import com.yy.android.yyedu.data.ClassifyCourseData;
import com.yy.android.yyedu.data.CourseComments;
import com.yy.android.yyedu.data.CourseDetail;
import com.yy.android.yyedu.data.CourseTypeList;
import com.yy.android.yyedu.data.HotCourseData;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.data.LiveOrRecordCourseData;
import com.yy.android.yyedu.data.ProtoCourseHasAssignmentList;
import com.yy.android.yyedu.data.ProtoCourseInfo;
import com.yy.android.yyedu.data.ProtoEvaluate;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.ProtoItemsInfo;
import com.yy.android.yyedu.data.ProtoLessonAssignment;
import com.yy.android.yyedu.data.ProtoUserInfo;
import com.yy.android.yyedu.data.UnFinishCourseData;
import com.yy.android.yyedu.data.req.CategoryDetailReq;
import com.yy.android.yyedu.data.req.SysConfigReq;
import com.yy.android.yyedu.data.res.CategoryDetailRes;
import com.yy.android.yyedu.data.res.CategoryListRes;
import com.yy.android.yyedu.data.res.CourseApplyResp;
import com.yy.android.yyedu.data.res.GetChannelRes;
import com.yy.android.yyedu.data.res.GetSubsChannelRes;
import com.yy.android.yyedu.data.res.MyCourseByMonth;
import com.yy.android.yyedu.data.res.SubsChannelRes;
import com.yy.android.yyedu.data.res.SysConfigRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.im.protocol.consult.ConsultQuestions;
import com.yy.android.yyedu.im.protocol.consult.WelcomeInfo;
import com.yy.android.yyedu.protocol.ServerProtocol;
import com.yy.android.yyedu.study.module.StudyCallbackReq;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The screens' way to the app's web servers: each call goes through ServerProtocol and throws
 * its ApiException. The lessons of the course details fetched are kept, so that a lesson can be
 * looked up by id later.
 */
public class DataCache {

	/**
	 * Every server call of this class goes through this one instance.
	 */
	private final ServerProtocol protocol = new ServerProtocol();
	/**
	 * Lessons by id, written by getCourseDetail and read by getLessonDetail, possibly from
	 * different threads. It is a plain HashMap, so every access synchronizes on the map. This
	 * class only adds entries and never removes them.
	 */
	private final Map<Long, Lesson> lessons = new HashMap<Long, Lesson>();

	public UnFinishCourseData getUnFinishCourseData() throws ApiException {
		return protocol.getUnFinishCourses();
	}

	public MyCourseByMonth fetchMyCourseByMonth(Date date, int page) throws ApiException {
		return protocol.queryMyCourseByMonth(date, page);
	}

	public LiveOrRecordCourseData getCourseData(int page, int isEnd) throws ApiException {
		return protocol.queryLiveOrRecordCourses(page, isEnd);
	}

	public GetChannelRes getChannel(long channelId, int pageRec, int pageNo) throws ApiException {
		return protocol.getChannelInfo(channelId, pageRec, pageNo);
	}

	public GetSubsChannelRes getSubsChannels(int pageRec, int pageNo) throws ApiException {
		return protocol.getSubsChannels(pageRec, pageNo);
	}

	public SubsChannelRes subscribe(long channelId) throws ApiException {
		return protocol.querySubsChannel(channelId);
	}

	/**
	 * Sends the same querySubsChannel request as subscribe.
	 */
	public SubsChannelRes subscribeChannel(long channelId) throws ApiException {
		return protocol.querySubsChannel(channelId);
	}

	public ProtoItemsInfo loadProtoItemsInfo(long assignmentId) throws ApiException {
		return protocol.queryItemsInfo(assignmentId);
	}

	public CategoryDetailRes getCategoryDetail(CategoryDetailReq req) throws ApiException {
		return protocol.queryCategoryDetail(req);
	}

	public CategoryListRes getCategoryList() throws ApiException {
		return protocol.queryCategoryList();
	}

	public ProtoCourseInfo loadCourseInfo(Date date) throws ApiException {
		return protocol.queryCourseInfo(date);
	}

	public ProtoLessonAssignment getLessonAssignment(int page, long courseId) throws ApiException {
		return protocol.queryLessonAssignment(page, courseId);
	}

	/**
	 * Same queryLessonAssignment request as getLessonAssignment.
	 */
	public ProtoLessonAssignment loadLessonAssignment(int page, long courseId) throws ApiException {
		return protocol.queryLessonAssignment(page, courseId);
	}

	public ProtoItemDetail getItemDetail(long itemId) throws ApiException {
		return protocol.queryItemDetail(itemId);
	}

	/**
	 * Same queryItemDetail request as getItemDetail.
	 */
	public ProtoItemDetail fetchItemDetail(long itemId) throws ApiException {
		return protocol.queryItemDetail(itemId);
	}

	public ProtoEvaluate getEvaluate(long assignmentId) throws ApiException {
		return protocol.queryItemEvaluate(assignmentId);
	}

	public ProtoCourseHasAssignmentList fetchCourseHasAssignmentList() throws ApiException {
		return protocol.queryCourseHasAssignment();
	}

	public HotCourseData getHotCourseData(int category, int page, int courseType) throws ApiException {
		return protocol.queryHotCourses(category, page, courseType);
	}

	public ClassifyCourseData getClassifyCourseData(int category, int property, int page, int courseType)
			throws ApiException {
		return protocol.queryClassifyCourses(category, property, page, courseType);
	}

	public SysConfigRes getSysConfig(SysConfigReq req) throws ApiException {
		return protocol.getSysConfig(req);
	}

	public ProtoUserInfo getUserInfo() throws ApiException {
		// Calls getSelfUserInfo, whereas getProtoUserInfo below calls queryUserInfo; the two are
		// different requests.
		return protocol.getSelfUserInfo();
	}

	public ProtoUserInfo getProtoUserInfo() throws ApiException {
		return protocol.queryUserInfo();
	}

	public JsonStatus postFeedback(String content, String type) throws ApiException {
		return protocol.sendFeedback(content, type);
	}

	public CourseTypeList getCourseTypeList() throws ApiException {
		return protocol.queryCourseTypes();
	}

	public WelcomeInfo getWelcomeInfo() throws ApiException {
		return protocol.queryConsultWelcomeInfo();
	}

	public ConsultQuestions getConsultQuestions() throws ApiException {
		return protocol.queryConsultQuestions();
	}

	public CourseDetail getCourseDetail(long courseId) throws ApiException {
		CourseDetail detail = protocol.queryCourseDetail(courseId);
		// A null detail or a null class list stores nothing, and the detail, null or not, is still
		// returned.
		if (detail != null && detail.getClassesList() != null) {
			// The lock is held for the whole walk, so a concurrent getLessonDetail waits until all
			// lessons of this detail are in.
			synchronized (lessons) {
				for (ClassList classList : detail.getClassesList()) {
					// Classes without a lesson list are skipped; the others still add their
					// lessons.
					if (classList.getLessonList() != null) {
						for (Lesson lesson : classList.getLessonList()) {
							// A repeated lesson id replaces the earlier entry: if lesson 7 appears
							// in two classes, or in a later fetch, the last Lesson object read is
							// the one kept.
							lessons.put(lesson.getLessonId(), lesson);
						}
					}
				}
			}
		}
		return detail;
	}

	/**
	 * A lesson of a course whose detail was fetched in this run, or null.
	 */
	public Lesson getLessonDetail(long lessonId) throws ApiException {
		// Reads only the map and makes no request, so getCourseDetail must have run for the
		// lesson's course first.
		synchronized (lessons) {
			return lessons.get(lessonId);
		}
	}

	public CourseApplyResp applyCourse(long classesId) throws ApiException {
		return protocol.applyCourse(classesId);
	}

	/**
	 * Entering a free class: applying for it puts it among the user's courses.
	 */
	public CourseApplyResp queryCourse(long classesId) throws ApiException {
		// Sends the same applyCourse request as applyCourse above, with the class id.
		return protocol.applyCourse(classesId);
	}

	public CourseComments getCourseComments(long courseId, int page) throws ApiException {
		return protocol.queryCourseComments(courseId, page);
	}

	public JsonStatus updateLessonProgress(long lessonId) throws ApiException {
		return protocol.hasSeenLesson(lessonId);
	}

	public boolean submitStudyCallback(StudyCallbackReq req) throws ApiException {
		return protocol.reportStudyRecord(req);
	}

	/**
	 * Loads the lists every start needs (course types, categories), so that the first screens
	 * find the server warm.
	 */
	public void warmUp() throws ApiException {
		// Both replies are discarded; if the first request throws, the second is never sent.
		protocol.queryCourseTypes();
		protocol.queryCategoryList();
	}

	/**
	 * Uploads feedback text with an optional file (filePath may be null).
	 */
	public boolean uploadFeedback(String filePath, String username, long uid, String content, UploadType type) {
		// Uploader takes content before filePath, the reverse of this method's order; its boolean
		// result is returned as is.
		return Uploader.getInstance().uploadFile(content, filePath, username, uid, type);
	}

	/**
	 * Writes a line for the server-side log into the app log, which the feedback upload sends.
	 */
	public void writeLog(String tag, String username, long uid, String content, LogLevel level) {
		// For username u1, uid 42 and content done, the line is user=u1 uid=42 done; a null
		// username prints as null.
		String line = "user=" + username + " uid=" + uid + " " + content;
		// A null tag falls back to the class name string.
		Object logTag = tag == null ? "DataCache" : tag;
		// level must not be null: a switch on a null enum throws NullPointerException.
		switch (level) {
		case DEBUG:
			Logger2.debug(logTag, "%s", line);
			break;
		case INFO:
			Logger2.info(logTag, "%s", line);
			break;
		case WARN:
			Logger2.warn(logTag, "%s", line);
			break;
		// Any level other than DEBUG, INFO and WARN is logged as an error.
		default:
			Logger2.error(logTag, "%s", line);
			break;
		}
	}
}
