/*
 * Shows the comments of one evaluation, keyed by the assignment id from the fragment arguments.
 * onCreate and onActivityCreated both read the cached evaluation for that id, and the second falls
 * back to an empty one. A later setEvaluate pushes fresh data into the adapter and starts the
 * single comment-loading task, whose outcome returns through onLoadResult.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.adapter.UserCommentListAdapter;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.cache.LruFileCacheKey;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.data.ProtoEvaluate;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.util.AppPathHelper;

import java.util.List;

public class ExplainFragment extends Fragment {
	private ListView listView;
	private UserCommentListAdapter commentAdapter;
	private View bottomLoadLayout;

	// views

	EditText answerEditText;
	Button submitButton;

	// data
	long assignmentId;
	ProtoEvaluate evaluate;
	List<TypeContent> contents;
	LoadTeacherCommentTask loadTask;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_answer_difficult_fragment, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		View root = getView();
		bottomLoadLayout = root.findViewById(R.id.bottom_load_layout);

		// Same path and key as in onCreate, so this repeats the lookup once the view exists.
		String from = AppPathHelper.getJsonPath("ProtoEvaluate", assignmentId);
		LruFileCacheKey key = YYEduLruCache.getLruFileCacheKey(assignmentId, from);
		this.evaluate = YYEduLruCache.instance().getEvaluateCache().get(key);
		// Empty fallback when nothing is cached, so the adapter is never built on null.
		if (this.evaluate == null) {
			this.evaluate = new ProtoEvaluate();
		}
		commentAdapter = new UserCommentListAdapter(root.getContext(), this.evaluate);
		listView = (ListView) root.findViewById(R.id.comment_list);

		answerEditText = (EditText) root.findViewById(R.id.answer_edit_text);
		submitButton = (Button) root.findViewById(R.id.submit);

		listView.setAdapter(commentAdapter);
		answerEditText.setHint("说两句...");
		answerEditText.addTextChangedListener(new SubmitButtonWatcher(this));
		submitButton.setOnClickListener(new HideKeyboardClickListener(this));
		listView.setOnScrollListener(new ListScrollListener(this));

		super.onActivityCreated(savedInstanceState);
	}

	private void loadComments() {
		// Only the first call creates and starts a task; loadTask is not reset here, so later
		// calls do nothing.
		if (loadTask == null) {
			loadTask = new LoadTeacherCommentTask(this);
			loadTask.execute();
		}
	}

	public void setEvaluate(ProtoEvaluate evaluate) {
		this.evaluate = evaluate;

		// Before onActivityCreated the adapter is null, so the evaluation is only stored and no
		// load starts; the assignment id then stays the one from the arguments.
		if (evaluate != null && commentAdapter != null) {
			commentAdapter.updateDate(evaluate);
			this.assignmentId = evaluate.getAssignmentId();
			loadComments();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		// The arguments must be set and carry assignmentId; a missing key reads as 0.
		this.assignmentId = bundle.getLong("assignmentId");
		String from = AppPathHelper.getJsonPath("ProtoEvaluate", assignmentId);
		LruFileCacheKey key = YYEduLruCache.getLruFileCacheKey(assignmentId, from);
		this.evaluate = YYEduLruCache.instance().getEvaluateCache().get(key);
		from = AppPathHelper.getJsonPath("CommentList", assignmentId);
		key = YYEduLruCache.getLruFileCacheKey(assignmentId, from);

		super.onCreate(savedInstanceState);
	}

	public void onLoadResult(boolean fail) {
		if (commentAdapter != null) {
			// A failure shows a long toast on the application context; success asks the adapter to
			// refresh its files. Both are skipped before the adapter exists.
			if (fail) {
				Toast.makeText(YYEduApplication.appContext, "评论语音加载失败...请稍后再试", Toast.LENGTH_LONG).show();
			}else {
				commentAdapter.updateFile();
			}
		}
	}

	public List<TypeContent> getContents() {
		return this.contents;
	}

}
