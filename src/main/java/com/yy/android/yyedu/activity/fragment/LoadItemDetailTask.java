/*
 * Loads an item's detail from the application data cache in the background and reacts on the main
 * thread. doInBackground expects two Long params, an item id and a mode where 0 means silent, and
 * maps the outcome or ApiException code to a status string. showResult turns that string into
 * toasts or, on success, caches the detail and opens it through the fragment. The task marks the
 * item in the fragment's itemFlags while fetching, and clears the fragment's detailLoadTask when
 * done.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.ItemState;
import com.yy.android.yyedu.cache.LruFileCacheKey;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class LoadItemDetailTask extends AsyncTask {
	private boolean silent = false;
	private Long itemId;
	private ProtoItemDetail detail;

	final ExminationQuestionFragment fragment;

	public LoadItemDetailTask(ExminationQuestionFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground(final Object... params) {
		return loadDetail((Long) params[0], (Long) params[1]);
	}

	@Override
	protected void onPostExecute(final Object result) {
		String msg;
		msg = (String) result;
		showResult(msg);
	}

	protected String loadDetail(Long... params) {
		String msg;
		itemId = params[0];
		if (params[1] != null) {
			// Only 0 sets silent, and any other non-null value clears it. A null second param
			// keeps the default of false. For example, params (42L, 0L) load item 42 with no
			// failure toast and no navigation.
			silent = (params[1] == 0 ? true : false);
		}
		if (itemId == null) {
			msg = "parameterError";
		} else {
			// The item is flagged true before the fetch, and set back to false once the cache call
			// returns a value.
			fragment.itemFlags.put(itemId, true);
			try {
				detail = YYEduApplication.dataCache.getItemDetail(itemId);
			} catch (ApiException e) {
				// 4: 无数据, 不记录日志
				if (e.getCode() != 4) {
					Logger2.logException("ExminationQuestionFragment", e);
				}
				// Each code maps to a status string that showResult reads. Any code not listed
				// becomes fail.
				switch (e.getCode()) {
				case 4:
					msg = "NoJsonData";
					break;
				case 7: {
					msg = "TicketExpected";
				}
					break;
				case 8:
					msg = "TicketNoPerm";
					break;
				case 10: {
					msg = "TicketVerifyFail";
				}
					break;
				case 11: {
					msg = "TicketUnknownError";
				}
					break;
				default:
					msg = "fail";
					break;
				}
				return msg;
			}
			// A null detail without an exception counts as fail.
			if (detail == null) {
				fragment.itemFlags.put(itemId, false);
				msg = "fail";
			} else {
				fragment.itemFlags.put(itemId, false);
				msg = "success";
			}
		}
		return msg;
	}

	// Silent mode suppresses only the fail and parameter toasts and the navigation. The
	// login-related toasts and the caching still run.
	protected void showResult(String msg) {
		if ("fail".equals(msg)) {
			if (!silent) {
				Toast.makeText(YYEduApplication.context, "获取作业详情失败,请重试",
						Toast.LENGTH_SHORT).show();
			}
		} else if ("parameterError".equals(msg)) {
			if (!silent) {
				Toast.makeText(YYEduApplication.context, "参数错误!",
						Toast.LENGTH_SHORT).show();
			}
		} else if ("success".equals(msg)) {

			// 保存大文件
			LruFileCacheKey key = YYEduLruCache.getLruFileCacheKey(itemId,
					AppPathHelper.getJsonPath(
							ProtoItemDetail.class.getSimpleName(), itemId));

			// 保存作业和答案到内存和文件系统, 第二次进入此页面,可以通过内存cache快速读出
			YYEduLruCache.instance().getItemDetialCache()
					.putAndSaveToFile(key, detail);

			// 更新SessionCache中存放作业状态的列表
			if (SessionCache.instance().getItemStateMap() != null
					&& (SessionCache.instance().getItemStateMap())
							.get(detail.getItemId()) != null) {
				((SessionCache.instance().getItemStateMap())).put(
						detail.getItemId(), new ItemState());
			}

			// By this point the detail has been saved to memory and to file. The item's
			// SessionCache state is replaced with a fresh ItemState only if an entry already
			// existed.
			if (!silent) {
				// 如果附件都已缓存到本地, 则直接可以浏览
				List<TypeContent> list = new ArrayList<TypeContent>();
				if (detail.getAttachments() != null) {
					list.addAll(detail.getAttachments());
				}
				if (detail.getAnswer() != null
						&& detail.getAnswer().getMaterial() != null) {
					list.addAll(detail.getAnswer().getMaterial());
				}
				if (detail.getAnswer() != null
						&& detail.getAnswer().getStandardMaterial() != null) {
					list.addAll(detail.getAnswer().getStandardMaterial());
				}
				// The item counts as fully downloaded only if every non-type-1 attachment, answer
				// material and standard material exists as a local file. One missing file sends it
				// to openItem instead of openItemActivity.
				boolean bFIsActive = true;
				if (list != null) {
					for (TypeContent typeContent : list) {
						if (typeContent.getType() != 1) {
							if (!FileUtils2.isFileExists(AppPathHelper
									.getPathForName(typeContent.getType(),
											typeContent.getContent()))) {
								bFIsActive = false;
							}
						}
					}
				}
				if (bFIsActive == false) {
					// 没有下载完整
					fragment.openItem(detail);
				} else {
					// 已经下载完整
					fragment.openItemActivity(detail);
				}

			}
		} else if ("NoJsonData".equals(msg)) {
			// 无数据时不提示

		} else if ("TicketVerifyFail".equals(msg)) {
			Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录",
					Toast.LENGTH_SHORT).show();
		} else if ("TicketExpected".equals(msg)) {
			Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录",
					Toast.LENGTH_SHORT).show();
		} else if ("TicketNoPerm".equals(msg)) {
			Toast.makeText(YYEduApplication.context, "该帐号无登录权限,请更换帐号",
					Toast.LENGTH_SHORT).show();
		} else if ("TicketUnknownError".equals(msg)) {
			Toast.makeText(YYEduApplication.context, "登录状态验证异常,请重新登录",
					Toast.LENGTH_SHORT).show();
		}
		// Clears the fragment's reference to this task after every outcome.
		fragment.detailLoadTask = null;
		super.onPostExecute(msg);
	}
}
