package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.bean.enums.BbsRoleEnum;
import com.yy.android.yyedu.widget.RoleWindow;

/**
 * A tap on a teacher's or assistant's name or mark shows the role window; a student's shows nothing.
 */
class NameClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	NameClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int role = (Integer) v.getTag();
		RoleWindow.Builder builder = new RoleWindow.Builder(activity);
		if (role == BbsRoleEnum.TEACHER.getCode()) {
			builder.setIcon(R.drawable.ic_span_hz_teacher).setRoleName(BbsRoleEnum.TEACHER.getRole());
		} else if (role == BbsRoleEnum.ASSISTANT.getCode()) {
			builder.setIcon(R.drawable.ic_span_hz_assistant).setRoleName(BbsRoleEnum.ASSISTANT.getRole());
		} else {
			return;
		}
		builder.create().show(v);
	}
}
