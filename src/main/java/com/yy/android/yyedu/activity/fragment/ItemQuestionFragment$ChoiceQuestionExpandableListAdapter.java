package com.yy.android.yyedu.activity.fragment;

import android.database.DataSetObserver;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.ObjectivelyItemActivity;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;
import com.yy.android.yyedu.data.Answer;
import com.yy.android.yyedu.data.QuestionItem;
import com.yy.android.yyedu.data.QuestionOption;
import com.yy.android.yyedu.util.StringUtils2;

import java.util.List;

public class ItemQuestionFragment$ChoiceQuestionExpandableListAdapter extends
        BaseExpandableListAdapter {

    /**
     * The item number that marks the hint item added by the fragment. It is drawn green with its
     * number hidden.
     */
    public static final int NUMBER_FOR_DESCRIPTION = 9999;

    final ItemQuestionFragment fragment;

    public ItemQuestionFragment$ChoiceQuestionExpandableListAdapter(
            ItemQuestionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * No observers are kept, so notifyDataSetChanged does not redraw the list. The fragment
     * collapses and expands a group to refresh it.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return fragment.questionItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return fragment.questionItems.get(groupPosition)
                .getOptionList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return fragment.questionItems.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return fragment.questionItems.get(groupPosition)
                .getOptionList()
                .get(childPosition);
    }

    /**
     * Ids are positions and hasStableIds is false, so the list cannot track rows across data
     * changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        QuestionItem qiNew = fragment.questionItems.get(groupPosition);
        // A fresh view is inflated on every call. The focus listener and text watcher added below
        // therefore go onto a new EditText each time rather than piling up on a recycled one.
        convertView = LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds.layout_item_question_group, null);
        TextView number = (TextView) convertView
                .findViewById(ViewIds.question_num);
        TextView question = (TextView) convertView
                .findViewById(ViewIds.question);
        View view = (View) convertView.findViewById(ViewIds.opition_line);
        if (qiNew.getItemType() == 2) {
            EditText editText = (EditText) convertView
                    .findViewById(ViewIds.question_edit_text);
            View editLayout = convertView
                    .findViewById(ViewIds.question_edit_text_layout);
            TextView myContent = (TextView) convertView
                    .findViewById(ViewIds.my_content);
            TextView correctContent = (TextView) convertView
                    .findViewById(ViewIds.correct_content);
            ImageView arrEdit = (ImageView) convertView.findViewById(ViewIds.content_image);
            ImageView answerStatus = (ImageView) convertView.findViewById(ViewIds.correct_image);
            editLayout.setVisibility(View.VISIBLE);
            if (ObjectivelyItemActivity.editable) {
                editText.setVisibility(View.VISIBLE);
            } else {
                editText.setVisibility(View.GONE);
            }
            String inputContent = fragment.inputContents
                    .get(qiNew.getSubItemId());
            if (!StringUtils2.isEmpty(inputContent)) {
                editText.setText(inputContent);
            }
            // Set by submit for the first empty fill-in item. The cursor is placed at the end of
            // any existing text.
            if (fragment.focusedSubItemId != null
                    && fragment.focusedSubItemId.intValue() == qiNew.getSubItemId()) {
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
            }
            if (fragment.answer != null && fragment.answer.getAnswerList() != null) {
                for (Answer curAnswer : fragment.answer.getAnswerList()) {
                    if (curAnswer.getSubItemId() == qiNew.getSubItemId()) {
                        if (null == curAnswer.getMyContent()) {
                            // An overdue assignment with no answer gets a placeholder string. This
                            // changes the shared answer object, so later draws see the placeholder
                            // too.
                            if (fragment.state == AssignmentStateEnum.OVER_TIME
                                    .getCode()) {
                                curAnswer.setMyContent("未答题");
                            } else {
                                continue;
                            }
                        }
                        // Without a correct answer, or when standard answers are hidden, only the
                        // user's own answer is shown, and only when not editable. While editable,
                        // these views keep their layout defaults.
                        if (null == curAnswer.getCorrectContent() || !fragment.standardAnswerShowable) {
                            if (!ObjectivelyItemActivity.editable)
                            {
                                if (fragment.myAnswerShowable) {
                                    myContent.setText(curAnswer.getMyContent());
                                    myContent.setVisibility(View.VISIBLE);
                                } else {
                                    myContent.setVisibility(View.GONE);
                                }
                                answerStatus.setVisibility(View.GONE);
                                correctContent.setVisibility(View.GONE);
                                arrEdit.setVisibility(View.GONE);
                            }
                        } else {
                            // A result of 0 shows the right icon. Any other value strikes through
                            // the user's answer and shows the correct one beside the wrong icon.
                            if (curAnswer.getAnswerResult() == 0) {
                                myContent.setText(curAnswer.getMyContent());
                                answerStatus.setBackgroundDrawable(fragment.getResources().getDrawable(DrawableResources.yyedu_listen_answer_ico_right));
                                answerStatus.setVisibility(View.VISIBLE);
                                myContent.setVisibility(View.VISIBLE);
                                correctContent.setVisibility(View.GONE);
                                arrEdit.setVisibility(View.GONE);
                            } else {
                                SpannableString ss = new SpannableString(curAnswer.getMyContent());
                                ss.setSpan(new StrikethroughSpan(), 0, curAnswer.getMyContent().length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                myContent.setText(ss);
                                answerStatus.setBackgroundDrawable(fragment.getResources().getDrawable(DrawableResources.yyedu_listen_answer_ico_wrong));
                                correctContent.setText(curAnswer
                                        .getCorrectContent());
                                answerStatus.setVisibility(View.VISIBLE);
                                myContent.setVisibility(View.VISIBLE);
                                correctContent.setVisibility(View.VISIBLE);
                                arrEdit.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            question.setVisibility(View.GONE);
            number.setText(qiNew.getItemNo() + ".  ");
            editText.setOnFocusChangeListener(new ChoiceFocusListener(this, qiNew));
            editText.addTextChangedListener(new ChoiceTextWatcher(this, qiNew));
            // The separator under a fill-in item shows only when the next item is not fill-in. For
            // the last group it keeps its layout default.
            if (groupPosition != fragment.questionItems.size() - 1) {
                if (fragment.questionItems.get(groupPosition + 1).getItemType() != 2) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        } else {
            if (qiNew.getItemNo() != NUMBER_FOR_DESCRIPTION) {
                number.setVisibility(View.VISIBLE);
                number.setText(qiNew.getItemNo() + ".  ");
                question.setTextColor(fragment.getActivity().getResources()
                        .getColor(ColorResourceIds.text_black));
            } else {
                // INVISIBLE, not GONE, so the hint text keeps the same indent as numbered
                // questions.
                number.setVisibility(View.INVISIBLE);
                question.setTextColor(fragment.getActivity().getResources()
                        .getColor(ColorResourceIds.text_green));
            }
            question.setText(qiNew.getQuestion());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        QuestionItem qi = fragment.questionItems.get(groupPosition);
        if (qi == null) {
            return null;
        }
        List<QuestionOption> list = qi.getOptionList();
        if (null == list) {
            return null;
        }
        QuestionOption qo = list.get(childPosition);
        convertView = LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds.layout_item_question_child, null);
        TextView opitionChar = (TextView) convertView
                .findViewById(ViewIds.opition_char);
        TextView opitionText = (TextView) convertView
                .findViewById(ViewIds.opition_text);
        LinearLayout opitionLayout = (LinearLayout) convertView
                .findViewById(ViewIds.opition_linearlayout);
        opitionChar.setText(qo.getOptionChar());
        // Only type 1 shows the letter on its own background drawable. When chosen, its letter
        // turns green instead of white.
        if (qi.getItemType() != 1) {
            opitionChar.setBackgroundDrawable(null);
        } else {
            opitionChar.setBackgroundDrawable(fragment.getResources()
                    .getDrawable(DrawableResources.yyedu_read_choice_letter_bg));
        }
        // Type 3 shows the letter alone, centred across the row, with no option text.
        if (qi.getItemType() == 3) {
            opitionText.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            opitionChar.setLayoutParams(params);
        } else {
            opitionText.setText(qo.getContent());
            opitionText.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.leftMargin = 12;
            params.rightMargin = 12;
            opitionChar.setLayoutParams(params);
        }
        // A chosen option is highlighted only when the user's answer may be shown.
        if (qo.isChoosed() && fragment.myAnswerShowable) {
            opitionLayout.setBackgroundResource(DrawableResources.yyedu_read_choose_btn_b);
            opitionText.setTextColor(fragment.getResources().getColor(ColorResourceIds.white));
            if (qi.getItemType() != 1) {
                opitionChar.setTextColor(Color.WHITE);
            } else {
                opitionChar.setTextColor(fragment.getResources()
                        .getColor(ColorResourceIds.title_bg_green));
            }
        } else {
            opitionLayout.setBackgroundResource(DrawableResources.yyedu_read_choose_btn_a);
            opitionText.setTextColor(fragment.getResources().getColor(ColorResourceIds.text_default));
        }
        ImageView bg = (ImageView) convertView
                .findViewById(ViewIds.opition_background);
        String answer = qo.getOptionChar();
        // Marking happens only when standard answers are shown. With my answer "A,C" and correct
        // "A,B", A and B are marked right and C is marked wrong.
        if (fragment.answer != null && fragment.answer.getAnswerList() != null && fragment.standardAnswerShowable) {
            for (Answer curAnswer : fragment.answer.getAnswerList()) {
                if (curAnswer.getSubItemId() == qi.getSubItemId()) {
                    if (null == curAnswer.getMyContent()
                            || null == curAnswer.getCorrectContent()) {
                        break;
                    }
                    String[] ma = curAnswer.getMyContent().split(",");
                    String[] carr = curAnswer.getCorrectContent().split(
                            ",");
                    for (String c : carr) {
                        if (answer.equals(c)) {
                            bg.setBackgroundResource(DrawableResources.yyedu_read_choose_btn_right);
                        }
                    }
                    for (String my : ma) {
                        if (answer.equals(my)) {
                            boolean isRight = false;
                            for (String c : carr) {
                                if (answer.equals(c)) {
                                    isRight = true;
                                }
                            }
                            if (!isRight) {
                                bg.setBackgroundResource(DrawableResources.yyedu_read_choose_btn_wrong);
                            }
                        }
                    }
                }
            }
        }
        // The row is tagged with the item's sub-item id.
        convertView.setTag(qi.getSubItemId());
        View view = convertView.findViewById(ViewIds.opition_line);
        // The separator line is shown only under an item's last option.
        if (isLastChild) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return fragment.questionItems.isEmpty();
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
    }

}
