/*
 * Shows the questions of one assignment as a list, checks whether each question's detail and files
 * are ready, and launches the matching answer screen. onCreate and onResume load the assignment
 * from EnduringCache by the id in the fragment arguments. refreshItemStates then rewrites each
 * ProtoItem's numeric state from the cached detail and the files on disk, and
 * QuestionListViewAdapter draws rows from those states. loadDetail runs at most one
 * LoadItemDetailTask at a time. openItem may ask before using a non-wifi connection, then calls
 * startDownload, which starts the downloads or goes straight to openItemActivity.
 * onItemStateChanged takes download updates and rolls back items whose download failed.
 */
package com.yy.android.yyedu.activity.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.CorrectActivity;
import com.yy.android.yyedu.activity.ObjectivelyItemActivity;
import com.yy.android.yyedu.activity.OralActivity;
import com.yy.android.yyedu.activity.WritingActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.FileState;
import com.yy.android.yyedu.bean.ItemState;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;
import com.yy.android.yyedu.bean.enums.FileStateEnum;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.cache.LruFileCacheKey;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.data.Answer;
import com.yy.android.yyedu.data.ProtoItem;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.ProtoItemsInfo;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.service.TaskDispatcher;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.StringUtils2;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ExminationQuestionFragment extends Fragment {

	private ListView listView;

	/**
	 * Created in onActivityCreated and null before that, which is why setAssignmentInfo and
	 * onItemStateChanged check it before notifying.
	 */
	private QuestionListViewAdapter adapter;

	/**
	 * Key into EnduringCache's assignment map, read from the "assignmentId" argument in onCreate
	 * and used again on every onResume.
	 */
	private long assignmentId;

	/**
	 * Starts as an empty object so getItems and getEndTime can be called before any cache lookup
	 * succeeds; onCreate, onResume and setAssignmentInfo replace it.
	 */
	private ProtoItemsInfo assignmentInfo = new ProtoItemsInfo();

	/**
	 * Assigned by QuestionListViewAdapter's constructor and used by that adapter to inflate its
	 * rows.
	 */
	LayoutInflater inflater;

	/**
	 * True between onStart and onStop; openItemActivity only starts an answer screen while it is
	 * true.
	 */
	private boolean isStarted = false;

	/**
	 * Shared with the adapter, which reads its size and elements directly; refreshItemStates,
	 * startDownload and onItemStateChanged change its elements' states in place.
	 */
	List<ProtoItem> items;

	/**
	 * Read from the "type" argument; in the shown code only the adapter's getView reads it, to
	 * choose the row label.
	 */
	int assignmentType;

	/**
	 * Assignment-level state code compared against AssignmentStateEnum codes; separate from each
	 * ProtoItem's own state.
	 */
	int state;

	private TextView endTimeText;

	private View endTimeLayout;

	private ProgressBar loadingBar;

	HashMap<Long, Boolean> itemFlags = new HashMap<Long, Boolean>();

	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm",
			Locale.getDefault());

	/**
	 * Static entry that runs isDetailComplete on the given fragment instance.
	 */
	static boolean checkDetailComplete(ExminationQuestionFragment fragment,
			ProtoItemDetail detail) {
		return fragment.isDetailComplete(detail);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(
				LayoutIds.layout_exmination_question_fragment, container,
				false);
	}

	@Override
	public void onDestroy() {
		// Cancels any pending detail load and clears the field that loadDetail uses as its
		// one-at-a-time guard.
		if (detailLoadTask != null) {
			detailLoadTask.cancel(false);
			detailLoadTask = null;
		}

		super.onDestroy();

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		View view = getView();
		// Creating the adapter also sets this fragment's inflater, which getView needs.
		adapter = new QuestionListViewAdapter(this, view.getContext());
		listView = (ListView) view.findViewById(ViewIds.question_list_view);
		listView.setAdapter(adapter);
		endTimeText = (TextView) view.findViewById(ViewIds.end_time);
		endTimeLayout = view.findViewById(ViewIds.linear_layout1);
		loadingBar = (ProgressBar) view.findViewById(ViewIds.loading);

		// Uses items already delivered by setAssignmentInfo or the cache; otherwise it shows the
		// spinner and starts from an empty list until setAssignmentInfo arrives.
		if (assignmentInfo.getItems() != null
				&& assignmentInfo.getItems().size() != 0) {
			items = assignmentInfo.getItems();
		} else {
			showLoading(true);
			items = new ArrayList<ProtoItem>();
		}

		refreshItemStates();
		// The deadline banner appears only while the assignment is in WRITE state and has an end
		// time.
		if (assignmentInfo != null
				&& state == AssignmentStateEnum.WRITE.getCode()) {
			endTimeLayout.setVisibility(View.VISIBLE);
			String endTime = assignmentInfo.getEndTime();
			if (endTime != null) {
				// endTime is parsed as a count of milliseconds since the epoch.
				Date endTimeDate = new Date(Long.parseLong(endTime));
				String endTimeDateString = dateFormat.format(endTimeDate);
				String text = "需要在" + endTimeDateString + "前提交才能获得老师批改哦!";
				endTimeText.setText(text);
			} else {
				endTimeLayout.setVisibility(View.GONE);
			}
		} else {
			endTimeLayout.setVisibility(View.GONE);
		}

		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Takes newly loaded assignment data and hides the spinner even when null is passed; the
	 * banner is only touched once onActivityCreated has bound its views.
	 */
	public void setAssignmentInfo(ProtoItemsInfo assignmentInfo) {
		showLoading(false);
		if (assignmentInfo != null) {
			this.assignmentInfo = assignmentInfo;
			items = assignmentInfo.getItems();
			refreshItemStates();
			if (endTimeLayout != null && endTimeText != null) {
				if (state == AssignmentStateEnum.WRITE.getCode()) {
					endTimeLayout.setVisibility(View.VISIBLE);
					String endTime = assignmentInfo.getEndTime();
					if (endTime != null) {
						Date endTimeDate = new Date(Long.parseLong(endTime));
						String endTimeDateString = dateFormat
								.format(endTimeDate);
						String text = "需要在" + endTimeDateString + "前提交才能获得老师批改哦!";
						endTimeText.setText(text);
					} else {
						endTimeLayout.setVisibility(View.GONE);
					}
				}
			}
		}
		// Before onActivityCreated there is no adapter, so the rows are built later from the
		// stored items.
		if (adapter != null) {
			refreshItemStates();
			adapter.notifyDataSetChanged();
		}
	}

	public void showLoading(boolean isShow) {
		if (loadingBar != null) {
			if (isShow) {
				loadingBar.setVisibility(View.VISIBLE);
			} else {
				loadingBar.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle args = getArguments();
		if (args != null) {
			assignmentId = args.getLong("assignmentId");
			assignmentType = args.getInt("type");
			state = args.getInt("state");

			// Looks the assignment up in the long-lived cache; a miss falls back to an empty info
			// object and list, so later code can iterate items without a null check.
			HashMap<Long, ProtoItemsInfo> assignmentInfos = EnduringCache
					.instance().getProtoItemsInfoMap();
			if (assignmentInfos != null) {
				assignmentInfo = assignmentInfos.get(assignmentId);
			}
			if (assignmentInfo == null) {
				assignmentInfo = new ProtoItemsInfo();
			}
			items = assignmentInfo.getItems();
			if (items == null) {
				items = new ArrayList<ProtoItem>();
			}
			refreshItemStates();
		} else {
			super.onCreate(savedInstanceState);
			return;
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		isStarted = true;
		super.onStart();
	}

	@Override
	public void onStop() {
		isStarted = false;
		super.onStop();
	}

	/**
	 * Static, so one flag covers every instance. It is set when openItemActivity gets past its
	 * checks and cleared in onResume; until then further launches return early.
	 */
	private static boolean jumpInProgress = false;

	/**
	 * While this is non-null, loadDetail refuses to start another load; onDestroy cancels and
	 * clears it.
	 */
	LoadItemDetailTask detailLoadTask;

	/**
	 * True only when no file is pending, a matching item exists and, if answers are expected, they
	 * are present. Answers are expected when the assignment is CHECKED or WAIT_CORRECT or the item
	 * state is 1; types 3 and 4 also need myContent and correctContent on every answer. Example:
	 * type 3, item state 1, one answer with empty correctContent gives false.
	 */
	final boolean isDetailComplete(ProtoItemDetail computeTemp) {
		if (computeTemp != null) {
			if (countPendingFiles(computeTemp) > 0) {
				return false;
			}

			ProtoItem target = null;
			if (items != null) {
				// No break, so if ids repeat the last match wins.
				for (ProtoItem protoItem : items) {
					if (protoItem.getItemId() == computeTemp.getItemId()) {
						target = protoItem;
					}
				}
			}

			if (target != null) {
				boolean isFinished = target.getState() == 1;
				if (state == AssignmentStateEnum.CHECKED.getCode()
						|| state == AssignmentStateEnum.WAIT_CORRECT.getCode()
						|| isFinished) {
					if (computeTemp.getAnswer() == null
							|| computeTemp.getAnswer().getAnswerList() == null
							|| computeTemp.getAnswer().getAnswerList().size() == 0) {
						return false;
					}
					List<Answer> answerList = computeTemp.getAnswer()
							.getAnswerList();
					ProtoItemsInfo itemsInfo = EnduringCache.instance()
							.getProtoItemsInfoMap()
							.get(computeTemp.getAssignmentId());
					// If the assignment is not cached, type stays 0 and the per-answer content
					// check is skipped.
					int type = 0;
					if (itemsInfo != null) {
						type = itemsInfo.getType();
					}
					if (type == 3 || type == 4) {
						for (Answer answer : answerList) {
							if (StringUtils2.isEmpty(answer.getMyContent())
									|| StringUtils2.isEmpty(answer
											.getCorrectContent())) {
								return false;
							}
						}
					}
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * The second task argument is 0 for an automatic load and 1 for a requested one. Automatic
	 * calls fail silently: one made while a load runs just returns, while a requested one shows a
	 * toast.
	 */
	final void loadDetail(long itemId, boolean autoDownload) {
		if (NetworkUtils2.isNetworkConnected()) {
			if (detailLoadTask != null) {
				if (!autoDownload) {
					Toast.makeText(YYEduApplication.context,
							"题目详情加载中...为了更快的速度,每次只能加载一个作业,请耐心等待", Toast.LENGTH_SHORT)
							.show();
				}
				return;
			}
			detailLoadTask = new LoadItemDetailTask(this);
			if (autoDownload) {
				detailLoadTask.execute(itemId, 0l);
			} else {
				detailLoadTask.execute(itemId, 1l);
			}
		} else {
			if (!autoDownload) {
				Toast.makeText(YYEduApplication.context, "网络错误,请检查网络",
						Toast.LENGTH_SHORT).show();
			}
			return;
		}
	}

	/**
	 * Checks the network and the detail, then either reports an active download's progress or
	 * starts the download path.
	 */
	final void openItem(ProtoItemDetail computeTemp) {
		if (!NetworkUtils2.isNetworkConnected()) {
			Toast.makeText(YYEduApplication.context, "网络错误,请检查网络",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (computeTemp == null) {
			Toast.makeText(YYEduApplication.context, "题目详情为空",
					Toast.LENGTH_SHORT).show();
			return;
		}

		long itemId = computeTemp.getItemId();
		HashMap<Long, ItemState> itemStateMap = SessionCache.instance()
				.getItemStateMap();
		ItemState itemState = itemStateMap.get(itemId);
		// A recorded state other than a failure means a download has already been started; while
		// it is neither failed nor finished, only its percentage is shown.
		if (itemState != null && itemState.getTotalState() != null
				&& itemState.getTotalState() != FileStateEnum.DOWNLOADFAIL) {
			if (itemState.getTotalState() != FileStateEnum.DOWNLOADSUCCESS) {
				Toast.makeText(
						YYEduApplication.context,
						"文件下载中,请耐心等待,进度:" + itemState.getTotalProgress()
								+ "%", Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			// Downloads at once when the warning preference is off, wifi is up, or nothing needs
			// downloading; otherwise it asks first through a dialog whose buttons continue or
			// cancel.
			if (!AppPrefs.isNetWorkWarn()
					|| NetworkUtils2.isWifiConnected(YYEduApplication.context)
					|| countPendingFiles(computeTemp) <= 0) {
				startDownload(itemState, computeTemp, itemStateMap);
				return;
			}
			// The dialog needs an attached activity, so a detached fragment does nothing.
			if (getActivity() == null) {
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage("正在使用非wifi网络下载题目,可能会产生流量资费(可在设置中关闭该提醒)");
			builder.setPositiveButton("继续下载", new ContinueDownloadListener(
					this, itemState, computeTemp, itemStateMap));

			builder.setNegativeButton("取消下载", new CancelDownloadListener(this));
			builder.create().show();
		}
	}

	final void startDownload(ItemState itemState,
			ProtoItemDetail computeTemp, HashMap<Long, ItemState> itemStateMap) {
		// Builds a fresh ItemState for the item and collects attachments, material and standard
		// material into one list.
		long itemId = computeTemp.getItemId();

		itemState = new ItemState();
		itemState.setItemId(itemId);
		itemState.setTotalProgress(0);
		itemState.setTotalState(FileStateEnum.DOWNLOADING);
		List<FileState> fileStateList = new ArrayList<FileState>();
		List<TypeContent> contents = new ArrayList<TypeContent>();
		if (computeTemp.getAttachments() != null) {
			contents.addAll(computeTemp.getAttachments());
		}
		if (computeTemp.getAnswer() != null
				&& computeTemp.getAnswer().getMaterial() != null) {
			contents.addAll(computeTemp.getAnswer().getMaterial());
		}
		if (computeTemp.getAnswer() != null
				&& computeTemp.getAnswer().getStandardMaterial() != null) {
			contents.addAll(computeTemp.getAnswer().getStandardMaterial());
		}

		int beginCount = 0;
		for (TypeContent content : contents) {
			// Type 1 and empty entries are skipped, and so are files already on disk; each
			// remaining file gets its own download task that reports through the named broadcast
			// action.
			if (content.getType() == 1
					|| StringUtils2.isEmpty(content.getContent())) {
				continue;
			}
			String fileName = AppPathHelper.getPathForName(content.getType(),
					content.getContent());
			if (fileName != null && FileUtils2.isFileExists(fileName)) {
				continue;
			}

			TaskDispatcher.startDownloadTask(content.getContent(), itemId,
					content.getType(), "com.yy.android.yyedu.download.broadcastaction");

			beginCount++;

			FileState fileState = new FileState();
			fileState.setProgress(0);
			fileState.setState(FileStateEnum.DOWNLOADING);
			fileState.setUrl(content.getContent());
			fileStateList.add(fileState);
		}
		itemState.setFileStateList(fileStateList);
		// Stored in SessionCache so the adapter can draw this item's progress bar from it.
		itemStateMap.put(itemId, itemState);
		SessionCache.instance().setItemStateMap(itemStateMap);

		// With nothing to fetch, the item opens at once. Otherwise its state moves to downloading:
		// 1 or 11 becomes 12, 2 or 21 becomes 22. Example: an item in state 2 with two missing
		// files starts two tasks and becomes 22, so its row shows downloading.
		if (beginCount == 0) {
			openItemActivity(computeTemp);
		} else {
			for (ProtoItem item : items) {
				if (itemId != item.getItemId()) {
					continue;
				}
				switch (item.getState()) {
				case 1:
				case 11:
					item.setState(12);
					break;
				case 2:
				case 21:
					item.setState(22);
					break;
				default:
					break;
				}
			}

			adapter.notifyDataSetChanged();
		}
	}

	final void openItemActivity(ProtoItemDetail computeTemp) {
		if (jumpInProgress) {
			return;
		}

		if (computeTemp == null) {
			Toast.makeText(YYEduApplication.context, "题目详情信息为空,请重启后重试",
					Toast.LENGTH_SHORT).show();

			return;
		}
		// The assignment type used to choose the screen comes from EnduringCache, not from the
		// fragment's assignmentType field.
		ProtoItemsInfo itemsInfo = EnduringCache.instance()
				.getProtoItemsInfoMap().get(computeTemp.getAssignmentId());
		if (itemsInfo == null) {
			Toast.makeText(YYEduApplication.context, "无法找到作业信息,请重启后重试",
					Toast.LENGTH_SHORT).show();
			return;
		}

		ProtoItem target = null;
		for (ProtoItem protoItem : items) {
			if (protoItem.getItemId() == computeTemp.getItemId()) {
				target = protoItem;
			}
		}

		if (target == null) {
			return;
		}

		// An item in state 1 opens read-only. Otherwise the upload state decides: 102 and 104 both
		// make it read-only, and 102 also shows a toast.
		boolean isEditable = true;
		if (target.getState() == 1) {
			isEditable = false;
		} else {
			int uploadState = SessionCache.instance().getItemUploadState(
					target.getItemId());
			if (uploadState == 102) {
				isEditable = false;
				Toast.makeText(YYEduApplication.context, "作业提交中...",
						Toast.LENGTH_LONG).show();
			} else if (uploadState == 104) {
				isEditable = false;
			}
		}

		// CorrectActivity's static state of 5 forces read-only for every item.
		if (CorrectActivity.state == 5) {
			isEditable = false;
		}

		// Set before the type switch, so the guard is taken even when no screen starts because the
		// fragment is stopped or the type is unmatched.
		jumpInProgress = true;
		computeTemp.setTitle(target.getName());
		switch (itemsInfo.getType()) {
		case 1:
			if (isStarted) {
				WritingActivity.start(getActivity(), computeTemp, isEditable,
						state, CorrectActivity.courseId, -1);
			}
			break;
		case 2:
			if (isStarted) {
				OralActivity.start(getActivity(), computeTemp, isEditable, state,
						CorrectActivity.courseId, -1);
			}
			break;
		// Types 3 and 4 open the same screen and differ only in the 100 or 101 passed to it.
		case 3:
			if (isStarted) {
				ObjectivelyItemActivity.launch(getActivity(), computeTemp,
						100, isEditable, state, CorrectActivity.courseId, -1);
			}
			break;
		case 4:
			if (isStarted) {
				ObjectivelyItemActivity.launch(getActivity(), computeTemp,
						101, isEditable, state, CorrectActivity.courseId, -1);
			}
			break;
		default:
			break;
		}

		// The stat report is sent whether or not a screen was actually launched.
		if (computeTemp != null) {
			long assignmentId = computeTemp.getAssignmentId();
			long itemId = computeTemp.getItemId();
			StatReporter.reportDoAssignment(CorrectActivity.courseId,
					assignmentId, itemId);
		}
	}

	public void onItemStateChanged(ItemState state) {
		if (state == null) {
			Logger2.d("ExminationQuestionFragment",
					"jumpAndNotifyDataSetChanged error ! itemState is null !");
		} else {
			if (adapter != null) {
				refreshItemStates();
				adapter.notifyDataSetChanged();
			}

			// Only DOWNLOADFAIL gets past this check. A failed item goes from 12 back to 11, or
			// from 22 back to 21, so its row offers the download again.
			if (state.getTotalState() != FileStateEnum.DOWNLOADSUCCESS
					&& state.getTotalState() == FileStateEnum.DOWNLOADFAIL) {
				if (items != null) {

					for (ProtoItem item : items) {
						if (state.getItemId() != item.getItemId()) {
							continue;
						}
						switch (item.getState()) {
						case 12:
							item.setState(11);
							break;
						case 22:
							item.setState(21);
							break;
						default:
							break;
						}
					}
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	@Override
	public void onResume() {
		// Clears the shared launch guard, then re-reads the assignment from EnduringCache and
		// recomputes item states on every resume.
		jumpInProgress = false;
		assignmentInfo = EnduringCache.instance()
				.getProtoItemsInfoMap().get(assignmentId);
		if (assignmentInfo == null) {
			assignmentInfo = new ProtoItemsInfo();
		}
		items = assignmentInfo.getItems();
		if (items == null) {
			items = new ArrayList<ProtoItem>();
		}
		refreshItemStates();
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	// 状态: 1 已完成, 2 做作业, 11/21 待下载, 12/22 下载中
	private void refreshItemStates() {
		if (items != null) {
			for (ProtoItem protoItem : items) {
				if (protoItem.getState() == 1
						&& state != AssignmentStateEnum.OVER_TIME.getCode()) {
					continue;
				}
				// Items in state 1 were skipped above unless the assignment is OVER_TIME; every
				// other item is checked against its cached detail, keyed by item id and its JSON
				// path.
				long itemId = protoItem.getItemId();
				LruFileCacheKey cacheKey = YYEduLruCache
						.getLruFileCacheKey(
								itemId,
								AppPathHelper.getJsonPath("ProtoItemDetail",
										itemId));
				ProtoItemDetail computeTemp = YYEduLruCache
						.instance().getItemDetialCache().get(cacheKey);
				// No cached detail means the item has to be fetched first, whatever its previous
				// state.
				if (computeTemp == null) {
					protoItem.setState(21);
					continue;
				}

				// With files missing, 1 becomes 11 and 2 becomes 21. With none missing, 11 or 12
				// goes back to 1 and 21 or 22 back to 2. Example: an item in 22 whose files are
				// now all on disk becomes 2.
				if (countPendingFiles(computeTemp) > 0) {
					if (protoItem.getState() == 1) {
						protoItem.setState(11);
						continue;
					}
					if (protoItem.getState() == 2) {
						protoItem.setState(21);
					}
				} else {
					switch (protoItem.getState()) {
					case 11:
					case 12:
						protoItem.setState(1);
						break;
					case 21:
					case 22:
						protoItem.setState(2);
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * Counts files still to fetch, using the same type and empty-content filter as startDownload,
	 * so 0 here means startDownload would start no task.
	 */
	private int countPendingFiles(ProtoItemDetail computeTemp) {
		// 获取作业中的所有文件
		List<TypeContent> contents = new ArrayList<TypeContent>();
		if (computeTemp.getAttachments() != null) {
			contents.addAll(computeTemp.getAttachments());
		}
		if (computeTemp.getAnswer() != null
				&& computeTemp.getAnswer().getMaterial() != null) {
			contents.addAll(computeTemp.getAnswer().getMaterial());
		}
		if (computeTemp.getAnswer() != null
				&& computeTemp.getAnswer().getStandardMaterial() != null) {
			contents.addAll(computeTemp.getAnswer().getStandardMaterial());
		}
		// 获取所有未下载的文件
		int count = 0;
		for (TypeContent content : contents) {
			if (content.getType() == 1
					|| StringUtils2.isEmpty(content.getContent())) {
				continue;
			}
			String fullPath = AppPathHelper.getPathForName(content.getType(),
					content.getContent());
			if (!FileUtils2.isFileExists(fullPath)) {
				count++;
			}
		}
		return count;
	}

}
