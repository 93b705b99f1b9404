/*
 * Submits one assignment item on a background thread. prepare stores the answer and identifiers,
 * then run calls doCommit. doCommit validates and uploads file materials, adds their server URLs
 * and the answers to the shared params list, posts that list to the answer endpoint, and on
 * success moves local files and updates caches. Uploaded file URLs are kept in a .upr cache file
 * for each paper and item, so a repeated commit skips files already sent; that file is removed
 * only after success. Cancellation through setCancelled is checked between steps and before each
 * material, and success and failure each end in a commitItemState broadcast.
 */
package com.yy.android.yyedu.service;

import android.text.TextUtils;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.JsonResult;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.codec.MapCodec;
import com.yy.android.yyedu.data.Answer;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.listener.ProgressListener;
import com.yy.android.yyedu.protocol.ServerProtocol;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.HttpResult;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.StringUtils2;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

public class CommitItemTask extends Thread {

	private QuestionAnswer questionAnswer = null;
	String sessionKey = null;
	private long itemId = 0L;
	private long paperId = 0L;
	private long userId = 0L;
	private List<String> cacheFilePaths = null;
	private int itemType = 0;
	/**
	 * Volatile so that a value written by another thread through setCancelled is seen by the
	 * polling in doCommit and uploadMaterials.
	 */
	private volatile boolean cancelled = false;

	public void setCancelled(boolean stopFlag) {
		cancelled = stopFlag;
	}

	/**
	 * Accepts the inputs only when questionWithAnswer is non-null and has an answer list or a
	 * material list; otherwise it returns false and leaves every field at its previous value.
	 * deleteFilePaths are local files that finishCommit removes after a successful commit, and tag
	 * becomes the sessionKey used for progress broadcasts.
	 */
	public boolean prepare(long usrId, long addressedItemId,
			long relatedPaperId, int addressedItemType,
			QuestionAnswer questionWithAnswer, List<String> deleteFilePaths,
			String tag) {
		boolean res = false;
		if (questionWithAnswer != null
				&& (questionWithAnswer.getAnswerList() != null || questionWithAnswer
						.getMaterial() != null)) {
			res = true;
			userId = usrId;
			itemId = addressedItemId;
			paperId = relatedPaperId;
			itemType = addressedItemType;
			questionAnswer = questionWithAnswer;
			sessionKey = tag;
			cacheFilePaths = deleteFilePaths;
		}
		return res;
	}

	@Override
	public void run() {
		super.run();

		// Failures inside doCommit's own try block are broadcast there; only an ApiException that
		// escapes it is shown here as a toast.
		try {
			doCommit();
		} catch (ApiException e) {
			Toast.makeText(YYEduApplication.context, e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void doCommit() throws ApiException {
		// id and type always lead the form, ahead of the attachments[i] and answers[i] entries
		// added by the steps below.
		params.add(new BasicNameValuePair("id", String.valueOf(itemId)));
		params.add(new BasicNameValuePair("type", String.valueOf(itemType)));
		try {
			// All materials are validated before any upload, so a missing file or null text stops
			// the commit before the network is used; the ApiException ends up in the catch below.
			if (questionAnswer != null && questionAnswer.getMaterial() != null) {
				if (!validateMaterials()) {
					throw new ApiException("作业数据错误，如果一再出现该问题，请试试清理缓存后重试");
				}
				uploadMaterials();
			}
			// Cancellation is checked after the uploads and again after the answers are added;
			// each time it reports stat reason 1 and fails with code -100.
			if (cancelled) {
				StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 1);
				throw new ApiException(-100, "提交已取消");
			}
			if (questionAnswer != null && questionAnswer.getAnswerList() != null) {
				addAnswers();
			}
			if (cancelled) {
				StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 1);
				throw new ApiException(-100, "提交已取消");
			}

			// fetchDetail either returns true or throws, so its result needs no check; its
			// ApiException is rebuilt from its code and detail before it reaches the catch below.
			try {
				fetchDetail();
			} catch (ApiException e) {
				throw new ApiException(e.getCode(), e.getDetail());
			}
			// A false result means a null material entry or a null questionAnswer; it is reported
			// with stat reason 6.
			if (!finishCommit()) {
				StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 6);
				throw new ApiException("同步本地文件失败");
			}

			StatReporter.reportCommitAssignmentItem(1, paperId, itemId, 6);

			YYEduApplication.serviceHub.sendCommitItemState(userId, itemId,
					questionAnswer,
					"com.yy.android.yyedu.commitItemState.broadcastaction", false,
					true, 0, "提交作业成功");
			
			// The upload cache is deleted only here, so any failed attempt keeps the uploaded URLs
			// for the next try.
			deleteCache();

		} catch (Exception e) {
			// Every failure marks the item with upload state 103 (success sets 104 in
			// finishCommit) and broadcasts the error; an ApiException keeps its code, and any
			// other exception uses -101.
			SessionCache.instance().setItemUploadState(itemId, 103);
			if (e instanceof ApiException) {
			    ApiException ae = (ApiException)e;
				YYEduApplication.serviceHub
						.sendCommitItemState(
								userId,
								itemId,
								questionAnswer,
								"com.yy.android.yyedu.commitItemState.broadcastaction",
								true, true, ae.getCode(),
								e.getMessage());
			} else {
				YYEduApplication.serviceHub
				.sendCommitItemState(
						userId,
						itemId,
						questionAnswer,
						"com.yy.android.yyedu.commitItemState.broadcastaction",
						true, true, -101,
						e.getMessage());
			}
		}
	}

	/**
	 * Form fields built up across doCommit. Together with the two counters this is per-commit
	 * state, and because a Thread can be started only once, each task instance serves one commit.
	 */
	LinkedList<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();

	int attachmentCount = 0;
	int answerCount = 0;

	/**
	 * Adds a pair of indexed keys and advances the index. For example, the first call adds
	 * attachments[0].type and attachments[0].content and leaves attachmentCount at 1.
	 */
	void addAttachment(TypeContent data) {
		String keyType = "attachments[" + attachmentCount + "].type";
		String keyContent = "attachments[" + attachmentCount + "].content";
		params.add(new BasicNameValuePair(keyType, String.valueOf(data
				.getType())));
		params.add(new BasicNameValuePair(keyContent, data.getContent()));
		++attachmentCount;
	}

	/**
	 * Same scheme for answers: answers[n].subItemId and answers[n].content, where the content
	 * comes from getMyContent.
	 */
	void addAnswer(Answer answer) {
		String keyId = "answers[" + answerCount + "].subItemId";
		String keyContent = "answers[" + answerCount + "].content";
		params.add(new BasicNameValuePair(keyId, String.valueOf(answer
				.getSubItemId())));
		params.add(new BasicNameValuePair(keyContent, answer.getMyContent()));
		++answerCount;
	}

	/**
	 * Returns false at the first null entry, the first text entry (type 1) with null content, or
	 * the first file entry (type 2 or 3) whose path is null or missing on disk. Other types pass,
	 * and a null or empty list yields true.
	 */
	boolean validateMaterials() {
		boolean res = true;
		List<TypeContent> material = questionAnswer.getMaterial();
		if (material != null) {
			for (TypeContent data : material) {
				if (data != null) {
					switch (data.getType()) {
					case 1:
						if (data.getContent() == null) {
							res = false;
							Logger2.warn(this, "data is empty");
						}
						break;
					case 2:
					case 3:
						String path = data.get_path();
						if (path == null) {
							res = false;
							Logger2.warn(this, "path is null");
						}
						if (!FileUtils2.isFileExists(path)) {
							res = false;
							Logger2.warn(this, "file not exist: " + path);
						}
						break;
					default:
						break;
					}
				} else {
					res = false;
					Logger2.warn(this, "data is null");
				}
				if (!res) {
					break;
				}
			}
		}
		return res;
	}

	/**
	 * Answers are added in list order, so the answers[n] indices follow the list; a null or empty
	 * list adds nothing.
	 */
	private void addAnswers() {
		if (questionAnswer != null) {
			List<Answer> list = questionAnswer.getAnswerList();
			if (list != null && list.size() != 0) {
				for (Answer answer : list) {
					addAnswer(answer);
				}
			}
		}
	}

	// Reads the map of local file paths to already uploaded contents
	private Map<String, String> loadCache() {
		// Reads the whole file into a buffer sized from file.length() and decodes it with
		// MapCodec. It returns null when the file is absent or reading fails, and uploadMaterials
		// treats null as an empty cache.
		Map<String, String> res = null;

		String path = getCachePath();
		File file = new File(path);
		if (file.exists()) {
			ByteBuffer buffer = ByteBuffer.allocate((int) file.length());
			FileInputStream fin = null;
			try {
				fin = new FileInputStream(file);
				byte[] buff = new byte[1024];
				int rd;
				while ((rd = fin.read(buff)) > 0) {
					buffer.put(buff, 0, rd);
				}
				fin.close();
				res  = new MapCodec().decode(buffer.array());
			} catch (FileNotFoundException e) {
				Logger2.error(this, e);
			} catch (IOException e) {
				Logger2.error(this, e);
			} finally {
				closeQuietly(fin);
			}
		}
		return res;
	}

	/**
	 * Replaces the file with the encoded map. A null or empty map writes nothing, and I/O errors
	 * are only logged, so a failed cache write never stops the upload.
	 */
	private void saveCache(Map<String, String> data) {
		if (data != null && !data.isEmpty()) {
			String path = getCachePath();
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
			FileOutputStream fout = null;
			try {
				file.createNewFile();
				fout = new FileOutputStream(file);
				MapCodec codec = new MapCodec();
				fout.write(codec.encode(data));
				fout.close();
			} catch (FileNotFoundException e) {
				Logger2.error(this, e);
			} catch (IOException e) {
				Logger2.error(this, e);
			} finally {
				closeQuietly(fout);
			}
		}
	}

	private void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				Logger2.error(this, e);
			}
		}
	}

	private void deleteCache() {
		File file = new File(getCachePath());
		file.delete();
	}

	/**
	 * One cache file per paper and item; for example, paperId 12 and itemId 34 give <user
	 * dir>/12-34.upr.
	 */
	private String getCachePath() {
		return AppPathHelper.getUserDir() + File.separator + paperId + "-"
				+ itemId + ".upr";
	}

	/**
	 * Walks the material list in order and re-checks cancellation before each entry. Text entries
	 * (type 1) go straight into params. File entries (type 2 or 3) reuse a cached URL and report
	 * progress 100, or else are uploaded and cached; their content is then replaced by the URL. A
	 * null entry, null text or a failed upload throws. A missing file sets error and ends the loop
	 * without throwing, while a null path or an unknown type is only logged.
	 */
	private void uploadMaterials() throws ApiException {
		List<TypeContent> material = questionAnswer.getMaterial();
		if (material != null) {
			String error = null;
			Map<String, String> cache = loadCache();
			if (cache == null) {
				cache = new HashMap<String, String>(0);
			}

			for (TypeContent data : material) {
				if (cancelled) {
					StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 1);
					throw new ApiException(-100, "stop");
				}

				if (data != null) {
					switch (data.getType()) {
					case 2:
					case 3:
						String path = data.get_path();
						if (path != null) {
							if (FileUtils2.isFileExists(path)) {
								String url = cache.get(path);
								if (TextUtils.isEmpty(url)) {
									int retry = 0;
									boolean online = true;
									// Up to three attempts, given up early once the network is unreachable
									do {
										++retry;
										if (retry > 3) {
											break;
										}
										Logger2.debug(this, "Try count: %d ", retry);
										String httpUrl = null;
										try {
											httpUrl = ServerProtocol.buildAuthUrl(
													"v2",
													"assignment/item/attach",
													null);
											if (httpUrl == null) {
												Logger2.warn(this, "gen url with ticket fail");
												throw new ApiException(-3, "网络错误");
											}
											// listener forwards upload progress as broadcasts
											// tagged with sessionKey.
											url = ServerProtocol.httpClient.uploadFile(path,
											        httpUrl, data.getType(),
											        listener);
										} catch (Exception e) {
											Logger2.error(this, e);
										}
										// An empty URL triggers a connectivity check, and the loop
										// repeats only while that check succeeds. For example,
										// three failures while online end at retry 4 with online
										// still true, which throws -3. An offline result ends the
										// loop at once and throws -99. Both become -100 if the
										// task was cancelled in the meantime.
										if (TextUtils.isEmpty(url)) {
											online = NetworkUtils2
													.checkBaiduConnectivity();
										} else {
											online = true;
											break;
										}
									} while (online);
									if (TextUtils.isEmpty(url)) {
										if (online) {
											error = "upload file fail";
											Logger2.warn(this, error + ": " + path);
											throw new ApiException(
													cancelled ? -100 : -3,
													"同学,你的网络好像不太给力噢,请重新提交");
										} else {
											throw new ApiException(
													cancelled ? -100 : -99,
													"网络不通");
										}
									}
									// Saved after each upload, so a commit interrupted later
									// restarts without re-sending this file.
									cache.put(path, url);
									saveCache(cache);
								} else {
									YYEduApplication.serviceHub
											.sendUploadFileProgress(
													100,
													path, sessionKey, false,
													false, null);
								}
								// The server URL becomes the entry's content; finishCommit later
								// passes it to moveToYyuidPath.
								data.setContent(url);
								addAttachment(data);
							} else {
								error = "文件不存在";
								Logger2.warn(this, "file not exist: " + path);
							}
						} else {
							Logger2.warn(this, "path is null");
						}
						break;
					case 1:
						if (data.getContent() != null) {
							addAttachment(data);
						} else {
							Logger2.warn(this, "data is empty");
							throw new ApiException(-98, "文本为空");
						}
						break;
					default:
						Logger2.warn(this, "type unknown");
						break;
					}
				} else {
					Logger2.warn(this, "data is null");
					throw new ApiException(-98, "数据为空");
				}
				// error is set only for a missing file; it ends the walk and leaves the remaining
				// materials out of params.
				if (error != null) {
					break;
				}
			}
		} else {
			throw new ApiException(-98, "数据为空");
		}
	}

	/**
	 * Posts params to the answer endpoint using the same scheme of up to three attempts as the
	 * uploads, then maps the JSON status: code 0 returns true, and every other outcome throws.
	 * requestTime is taken before the first attempt and passed along when the server reports a
	 * ticket error (codes 7 to 11).
	 */
	private boolean fetchDetail() throws ApiException {
		boolean res = false;
		boolean online = true;
		HttpResult result = null;
		Date requestTime = new Date();

		int retry = 0;
		do {
			++retry;
			if (retry > 3) {
				break;
			}
			Logger2.debug(this, "Try count: %d ", retry);
			String httpUrl = null;
			try {
				httpUrl = ServerProtocol.buildAuthUrl(
						"v2",
						"assignment/item/answer", null);
				if (httpUrl == null) {
					Logger2.warn(this, "gen url with ticket fail");
					throw new ApiException("获取票据失败");
				} else {
					// The ticket travels in the query, keep it out of the log
					int queryStart = httpUrl.indexOf('?');
					Logger2.debug(this, "url is :%s", queryStart < 0 ? httpUrl
							: httpUrl.substring(0, queryStart));
				}
				result = ServerProtocol.httpClient.post(httpUrl, params);
			} catch (Exception e) {
				Logger2.error(this, e);
			}

			// A null result or an empty body counts as a failed attempt and triggers the
			// connectivity check that decides whether to retry.
			if (result == null || StringUtils2.isEmpty(result.body)) {
				online = NetworkUtils2.checkBaiduConnectivity();
			} else {
				online = true;
				break;
			}
		} while (online);

		// Any parse failure is reported with stat reason 7 and thrown as a data error.
		if (result != null && !StringUtils2.isEmpty(result.body)) {
			JsonResult<ProtoItemDetail> rst;
			try {
				rst = JsonUtils.fromJsonParametric(result.body,
						JsonResult.class, ProtoItemDetail.class);
			} catch (JsonParseException e) {
				StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 7);
				Logger2.error(this, "http get fail", e);
				throw new ApiException("数据错误");
			} catch (JsonMappingException e) {
				StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 7);
				Logger2.error(this, "http get fail", e);
				throw new ApiException("数据错误");
			} catch (IOException e) {
				StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 7);
				Logger2.error(this, "http get fail", e);
				throw new ApiException("数据错误");
			}
			int rescode = rst.getStatus().getCode();
			if (rescode == 0) {
				res = true;
			} else {
				Logger2.warn(this, "server respone fail, rescode is : " + rescode);
				// Each status has its own stat reason: ticket errors use 4, code 2 uses 8, 5 uses
				// 3, 4 uses 9, and 6 uses 10 with code -97. Anything else uses reason 6 with code
				// -101.
				switch (rescode) {
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
					YYEduApplication.serviceHub.sendLoginTicketError(requestTime);
					StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 4);
					throw new ApiException("票据失败");
				case 2:
					StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 8);
					throw new ApiException("不在白名单中");
				case 5:
					StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 3);
					throw new ApiException("数据已经过了截止期，不能提交了");
				case 4:
					StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 9);
					throw new ApiException("数据不存在");
				case 6:
					StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 10);
					throw new ApiException(-97,
							"数据已经提交过了，不能再提交了");
				default:
					StatReporter.reportCommitAssignmentItem(0, paperId, itemId, 6);
					throw new ApiException(-101, "未知错误");
				}
			}
		} else if (!online) {
			Logger2.warn(this, "http get fail ping error");
			throw new ApiException(-99,
			        "网络不通");
		} else {
			Logger2.warn(this, "http get fail server error");
			throw new ApiException(-3,
			        "网络不可用,获取数据失败");
		}
		return res;
	}

	/**
	 * For each uploaded file entry, moves the local file using the server content set by
	 * uploadMaterials and clears its path. It then deletes the caller's cacheFilePaths, stores the
	 * material list in YYEduLruCache and sets upload state 104. A null entry returns false at
	 * once, before any deletion or cache update; a null material list is treated as empty.
	 */
	boolean finishCommit() {
		boolean res = false;
		if (questionAnswer != null) {
			List<TypeContent> data = questionAnswer.getMaterial();
			if (data == null) {
				data = new ArrayList<TypeContent>();
			}
			for (TypeContent o : data) {
				if (o != null) {
					switch (o.getType()) {
					case 2:
					case 3:
						String path = o.get_path();
						if (path != null) {
							String yyuid = o.getContent();
							FileUtils2.moveToYyuidPath(path, yyuid, o.getType());
							o.set_path(null);
						} else {
							Logger2.warn(this, "path is null");
						}
						break;
					case 1:
						break;
					default:
						Logger2.warn(this, "type unknown");
						break;
					}
				} else {
					Logger2.warn(this, "data is null");
					return res;
				}
			}
			if (cacheFilePaths == null) {
				Logger2.info(this,
						"deleteFileListAfterCommit is null, no cache file deleted");
			} else {
				for (String path : cacheFilePaths) {
					if (StringUtils2.isEmpty(path)) {
						Logger2.warn(this,
								"deleteFileListAfterCommit has null path");
					} else {
						FileUtils2.deleteFile(path);
					}
				}
			}
			res = true;
			Logger2.debug(this, "item commit done(id=" + itemId + ")");

			YYEduLruCache.instance().updateAnswer(itemId, data);
			SessionCache.instance().setItemUploadState(itemId, 104);
		} else {
			Logger2.warn(this, "data is null");
		}
		return res;
	}

	/**
	 * Created with this during construction; CommitItemListener reads task.sessionKey at each
	 * callback, so it sees the key that prepare sets later.
	 */
	private final ProgressListener listener = new CommitItemListener(this);
}
