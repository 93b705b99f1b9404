/*
 * Reacts to the commit confirmation dialog, where only choice 2 submits. It collects the cached
 * answer path for the fragment's type key and passes the commit to TaskDispatcher with an intent
 * for the commit service. It then locks editing through the activity's static editable flag,
 * refreshes the footer, and shows an upload dialog. That dialog's cancel button gets the same
 * context and intent, so it can stop that service. On ApiException it shows a toast with the error
 * detail and dismisses any upload dialog already held.
 */
package com.yy.android.yyedu.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.yy.android.yyedu.activity.ObjectivelyItemActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.service.TaskDispatcher;
import com.yy.android.yyedu.service.YYEduServiceCommitItemTask;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.widget.ICheckBoxListener;
import com.yy.android.yyedu.widget.UploadDialog;

import java.util.ArrayList;
import java.util.List;

class CommitSelectListener implements ICheckBoxListener {
	final ItemQuestionFragment fragment;

	CommitSelectListener(ItemQuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDialogSelect(int select) {
		Context context;
		Intent intent;
		switch (select) {
		case 3:
		case 1:
			// 不做处理
			break;
		case 2:
			// 提交答案并显示上传对话框
			List<String> list = new ArrayList<String>();
			String answerTypeKey = fragment.getTypeKey();
			// With an empty type key the list stays empty, and the commit goes ahead without a
			// cached answer file.
			if (!StringUtils2.isEmpty(answerTypeKey)) {
				list.add(AppPathHelper.getItemCachePath(answerTypeKey,
						fragment.itemDetail.getItemId()));
			}

			try {
				context = YYEduApplication.getAppContext();
				intent = new Intent(context, YYEduServiceCommitItemTask.class);
				TaskDispatcher.commitItem(
						ObjectivelyItemActivity.courseId,
						fragment.itemDetail.getItemId(),
						fragment.itemDetail.getAssignmentId(),
						fragment.itemDetail.getAnswer(),
						null,
						list, context, intent);
				// Editing is locked only after commitItem returns without throwing, so a failed
				// commit leaves the answer editable.
				ObjectivelyItemActivity.editable = false;
				fragment.updateFooter();

				// 启动上传对话框
				fragment.uploadDialog = new UploadDialog(fragment.getActivity());
				fragment.uploadDialog.setButtonA("取消上传");
				fragment.uploadDialog
						.setClickListener(new CancelUploadListener(this,
								context, intent));
				fragment.uploadDialog.setProgress(3);
				fragment.uploadDialog.show();
			} catch (ApiException e) {
				Toast.makeText(YYEduApplication.context,
						"提交错误: " + e.getDetail(), Toast.LENGTH_SHORT).show();
				// The new dialog is created only after commitItem succeeds, so here the field
				// holds an earlier dialog or null.
				if (fragment.uploadDialog != null) {
					fragment.uploadDialog.dismiss();
				}
			}
			break;
		}
	}
}
