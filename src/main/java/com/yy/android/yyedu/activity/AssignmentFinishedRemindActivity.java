/*
 * Tells the student when a submitted assignment's correction will arrive. onCreate looks up the
 * assignment's ProtoItemsInfo in EnduringCache by the "assignmentId" extra. initViews then turns
 * its end time, a millisecond count held as a string, into a reminder sentence whose wording
 * depends on getDayOffset. bindListeners wires the back button and the underlined back text to
 * their listeners.
 */
package com.yy.android.yyedu.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.data.ProtoItemsInfo;
import com.yy.android.yyedu.util.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AssignmentFinishedRemindActivity extends BaseActivity {

	private View goBackButton;
	private TextView titleText;
	private Button backButton;
	private Button correctEachOtherButton;
	private TextView remindText;
	private View correctEachOtherParent;
	private long assignmentId;
	private boolean correctable = false;
	private ProtoItemsInfo itemsInfo;
	private TextView backTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_assignment_finished);
		// A missing extra gives 0, which is looked up like any other id; when nothing is cached,
		// itemsInfo stays null, the offset is 0 and the reminder carries no time.
		assignmentId = getIntent().getLongExtra("assignmentId", 0);
		itemsInfo = EnduringCache.instance().getProtoItemsInfoMap()
				.get(assignmentId);
		if (itemsInfo != null) {
			if (itemsInfo.getType() == 1 || itemsInfo.getType() == 2)
				correctable = true;
		}
		initViews();
		bindListeners();
	}

	private void initViews() {
		goBackButton = findViewById(ViewIds.button_title_goback);
		titleText = (TextView) findViewById(ViewIds.text_title_caption);
		remindText = (TextView) findViewById(ViewIds.assignment_finished_remind);
		backButton = (Button) findViewById(ViewIds.assignment_finished_back);
		correctEachOtherParent = findViewById(ViewIds.correct_each_other_parent);
		correctEachOtherButton = (Button) findViewById(ViewIds.correct_each_other_button);
		backTextView = (TextView) findViewById(ViewIds.assignment_finished_back_tv);
		backTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		backButton.setVisibility(View.VISIBLE);
		correctEachOtherParent.setVisibility(View.GONE);

		goBackButton.setVisibility(View.GONE);
		titleText.setText("批改提醒");

		SimpleDateFormat dateformat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		int remindDay = getDayOffset();

		String hhmm = "";
		Date date = null;
		if (itemsInfo != null) {
			date = parseDate(itemsInfo.getEndTime());
		}

		if (date != null) {
			String strDate = dateformat.format(date);
			// Characters 11 to 16 of the "yyyy-MM-dd HH:mm:ss" output are the HH:mm part, for
			// example "18:30".
			hhmm = strDate.substring(11, 16);
		}
		// Offset 0 says "tomorrow" and offset 1 says "the day after tomorrow", both followed by
		// the HH:mm of the end time; every other offset goes to the default branch.
		switch (remindDay) {
		case 0:
			remindText.setText("您将在明天" + hhmm + "前收到批改,请等待!");
			break;
		case 1:
			remindText.setText("您将在后天" + hhmm + "前收到批改,请等待!");
			break;
		default:
			if (date == null) {
				remindText.setText("您将在" + remindDay + "天后的" + hhmm
						+ "前收到批改,请等待!");
			} else {
				// Moves the end time one day forward and shows the full date and time, so the
				// stated deadline is one day after the end time.
				date.setDate(date.getDate() + 1);
				String strDate = dateformat.format(date);
				remindText.setText("您将在" + strDate + "前收到批改,请等待!");
			}
			break;
		}

	}

	private void bindListeners() {
		backButton
				.setOnClickListener(new AssignmentRemindCloseListener(this));

		backTextView
				.setOnClickListener(new AssignmentRemindFinishListener(this));
	}

	/**
	 * Counts whole days between now and the end time, truncated toward zero, so 30 hours ahead
	 * gives 1. Under 24 hours it uses the difference of the days of the month instead: 10 hours
	 * ahead across midnight gives 1, and on the same day it gives 0. A null or unparsable end time
	 * gives 0.
	 */
	private int getDayOffset() {
		int remindDay = 0;
		if (itemsInfo != null) {
			Date date = parseDate(itemsInfo.getEndTime());
			if (date != null) {
				Date nowDate = new Date();
				long total = date.getTime() - nowDate.getTime();
				remindDay = (int) (total / (1000 * 60 * 60 * 24));
				if (remindDay == 0) {
					remindDay = date.getDate() - nowDate.getDate();

				}
			}
		}

		return remindDay;
	}

	/**
	 * Accepts only a decimal millisecond count; empty or non-numeric text returns null instead of
	 * throwing.
	 */
	private Date parseDate(String endTime) {
		if (!StringUtils2.isEmpty(endTime)) {
			try {
				return new Date(Long.parseLong(endTime));
			} catch (NumberFormatException e) {
				return null;
			}
		} else {
			return null;
		}
	}

}
