/*
 * Builds a scrollable question sheet from a serialized item detail and keeps the learner's answers
 * across pauses. initData flattens the item's groups into one list of questions, and the nested
 * adapter draws each question as a group whose options are its children. Taps on options, typed
 * blanks, the onPause draft file and the onResume reload all feed two shared stores: the chosen
 * flags on each option and the inputContents text map. submit and onPause read those stores back
 * into Answer lists, and the static ObjectivelyItemActivity.editable flag switches the whole sheet
 * between answering and review.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.activity.ObjectivelyItemActivity;
import com.yy.android.yyedu.adapter.MySizeableView;
import com.yy.android.yyedu.cache.LruFileCacheKey;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.data.Answer;
import com.yy.android.yyedu.data.ItemGroup;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.data.QuestionItem;
import com.yy.android.yyedu.data.QuestionOption;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.widget.DialogCheckBox;
import com.yy.android.yyedu.widget.MyExpandableListView;
import com.yy.android.yyedu.widget.UploadDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;

/**
 * The fragment expects arguments holding "protoItemDetail", "itemType", "state",
 * "standardAnswerShowable" and "myAnswerShowable", and it creates no view without the detail.
 */
public class ItemQuestionFragment extends Fragment {

    /**
     * The detail's own QuestionItem objects are changed in place by initData, and submit writes
     * this same object to the file cache.
     */
    ProtoItemDetail itemDetail;

    /**
     * Holds the typed text of each fill-in item, keyed by subItemId; it is read when collecting
     * answers and filled again by applyAnswer.
     */
    SparseArray<String> inputContents = new SparseArray<String>();

    /**
     * Flattened questions in display order, with an optional hint row at index 0; adapter group
     * positions index straight into this list.
     */
    List<QuestionItem> questionItems = new ArrayList<QuestionItem>();

    /**
     * Answer set currently shown: loaded from the draft file or the server detail in onResume,
     * rebuilt by collectAnswers, and replaced by submit.
     */
    QuestionAnswer answer = new QuestionAnswer();

    /**
     * Set by submit to the subItemId of the first empty blank, so getGroupView can focus that
     * blank's edit text on its next redraw.
     */
    Integer focusedSubItemId;

    private MyExpandableListView listView;

    private ChoiceQuestionExpandableListAdapter adapter;

    private View submitFooter;

    public UploadDialog uploadDialog;

    private MySizeableView rootView;

    private Button submitButton;

    /**
     * Chooses the draft folder via getTypeKey: 100 gives "read", 101 gives "listening", and any
     * other value gives no folder.
     */
    private int itemType;

    /**
     * Compared with AssignmentStateEnum.OVER_TIME to decide whether a blank with no content is
     * shown with a placeholder text.
     */
    int state;

    /**
     * When false, correct answers are never marked, neither on option backgrounds nor on fill-in
     * rows.
     */
    boolean standardAnswerShowable;

    /**
     * The default of true is overwritten by initData, where a missing argument reads as false.
     */
    boolean myAnswerShowable = true;

    private ExpandableListView.OnGroupClickListener groupClickListener = new GroupClickBlocker(
            this);

    private ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Data must be ready before inflation, because initListView builds the adapter over
        // questionItems at once.
        if (!initData()) {
            Logger2.d(ItemQuestionFragment.class.getSimpleName(),
                    "Init Data error !");
            // Returning null leaves the fragment without a view, so none of the list setup or
            // listener binding runs.
            return null;
        }
        rootView = (MySizeableView) inflater.inflate(
                LayoutIds.layout_item_question_fragment, container, false);
        initListView();
        bindListeners();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns false only when the detail argument is missing; otherwise it fills questionItems
     * even when there are no groups.
     */
    private boolean initData() {
        Bundle args = getArguments();
        itemDetail = (ProtoItemDetail) args.getSerializable("protoItemDetail");
        itemType = args.getInt("itemType");
        state = args.getInt("state");
        standardAnswerShowable = args.getBoolean("standardAnswerShowable");
        myAnswerShowable = args.getBoolean("myAnswerShowable");
        if (null == itemDetail) {
            return false;
        }
        List<ItemGroup> itemGroup = itemDetail.getItemGroup();
        // Acts as a flag so the hint row is inserted once, however many fill-in groups the detail
        // has.
        int descGroup = 0;
        if (null != itemGroup) {
            for (ItemGroup ig : itemGroup) {
                for (QuestionItem qi : ig.getItemList()) {
                    // Each item copies its group's type, because the adapter, collect and submit
                    // code branch on the item and never look at its group.
                    qi.setItemType(ig.getItemType());
                    // Type 2 items are answered by typing, so their option list is emptied and the
                    // group draws no child rows.
                    if (ig.getItemType() == 2) {
                        qi.getOptionList().clear();
                        // A hint item is put once at the top of the list when fill-in-the-blank questions exist
                        if (descGroup == 0) {
                            QuestionItem desc = new QuestionItem();
                            desc.setItemNo(ChoiceQuestionExpandableListAdapter.NUMBER_FOR_DESCRIPTION);
                            desc.setQuestion("为保证做题速度,填空题请先将答案写在纸上,再输入进手机.");
                            desc.setOptionList(new ArrayList<QuestionOption>());
                            questionItems.add(0, desc);
                            descGroup = 1;
                        }
                    } else if (ig.getItemType() != 1) {
                        List<QuestionOption> options = new ArrayList<QuestionOption>();
                        // Each item gets its own clones, so marking an option chosen in one
                        // question cannot mark the same object in another. If a clone fails, that
                        // option is logged and left out.
                        for (QuestionOption option : ig.getNoteList()) {
                            QuestionOption p;
                            try {
                                p = (QuestionOption) option.clone();
                                options.add(p);
                            } catch (CloneNotSupportedException e) {
                                Logger2.error(
                                        ItemQuestionFragment.class
                                                .getSimpleName(),
                                        "clone opition list error !", e);
                            }
                        }
                        qi.setOptionList(options);
                    }
                    // Items are appended in group order, then in item order inside each group,
                    // after any hint row that was placed at index 0.
                    questionItems.add(qi);
                }
            }
        }
        return true;
    }

    /**
     * Called only after rootView is inflated, since it looks up the list view inside it.
     */
    private void initListView() {
        submitFooter = getActivity().getLayoutInflater().inflate(
                LayoutIds.layout_item_question_submit, null);
        submitButton = (Button) submitFooter
                .findViewById(ViewIds.question_submit);
        listView = (MyExpandableListView) rootView
                .findViewById(ViewIds.expandable_listview);
        adapter = new ChoiceQuestionExpandableListAdapter(this);
        listView.setGroupIndicator(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setDivider(null);
        // The footer is set before setAdapter, because older ListView versions accept footer views
        // only before an adapter is attached.
        updateFooter();
        listView.setAdapter(adapter);
        int count = adapter.getGroupCount();
        // Every question starts expanded, so all options are visible without tapping the group
        // header.
        for (int i = 0; i < count; i++) {
            listView.expandGroup(i);
        }
        listView.setFocusable(false);
    }

    /**
     * Adds the submit footer in answering mode and removes it in review, following the static
     * editable flag.
     */
    final void updateFooter() {
        if (ObjectivelyItemActivity.editable) {
            listView.addFooterView(submitFooter);
        } else {
            listView.removeFooterView(submitFooter);
        }
    }

    private void bindListeners() {
        listView.setOnGroupClickListener(groupClickListener);
        listView.setOnChildClickListener(childClickListener);
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Builds the draft answer list for onPause. Unlike submit, it keeps unanswered items, with
     * null content, and never stops early.
     */
    private void collectAnswers() {
        if (null == questionItems) {
            return;
        }
        if (questionItems.size() == 0) {
            return;
        }
        List<Answer> myAnswers = new ArrayList<Answer>();
        for (QuestionItem qiNew : questionItems) {
            // Rows with no positive subItemId produce no answer.
            if (qiNew.getSubItemId() <= 0) {
                continue;
            }
            // Fill-in answers take the raw text from inputContents, untrimmed and possibly null.
            if (qiNew.getItemType() == 2) {
                String myContent = inputContents.get(qiNew.getSubItemId());
                Answer myAnswer = new Answer();
                myAnswer.setSubItemId(qiNew.getSubItemId());
                myAnswer.setMyContent(myContent);
                myAnswers.add(myAnswer);
            } else {
                String myContent = null;
                List<QuestionOption> options = qiNew.getOptionList();
                // Chosen options are joined in list order: with A and C chosen in a multi-select
                // item the content is "A,C". In a single-select item the last chosen option wins.
                for (QuestionOption option : options) {
                    if (option.isChoosed()) {
                        if (qiNew.isMultiSelectAble()) {
                            if (StringUtils2.isEmpty(myContent)) {
                                myContent = option.getOptionChar();
                            } else {
                                myContent += "," + option.getOptionChar();
                            }
                        } else {
                            myContent = option.getOptionChar();
                        }
                    }
                }
                Answer myAnswer = new Answer();
                myAnswer.setSubItemId(qiNew.getSubItemId());
                myAnswer.setMyContent(myContent);
                myAnswers.add(myAnswer);
            }
        }
        // The answer field may have been set to null by a failed or empty JSON read in onResume,
        // so it is recreated before use.
        if (answer == null) {
            answer = new QuestionAnswer();
        }
        answer.setAnswerList(myAnswers);
    }

    // Returns a message for the first unanswered question; when all are answered,
    // caches the answers, shows the confirm dialog and returns null.
    final String submit() {
        String errorInfo = null;
        List<Answer> myAnswers = new ArrayList<Answer>();
        // Walks questions in display order and returns at the first unanswered one, so the message
        // always names the earliest gap.
        for (QuestionItem qiNew : questionItems) {
            int groupCount = adapter.getGroupCount();
            int i = 0;
            // Finds the list position of the current item to scroll to it; with no match the
            // position stays 0.
            for (int m = 0; m < groupCount; m++) {
                if (qiNew.equals(adapter.getGroup(m))) {
                    i = m;
                } else {
                    continue;
                }
            }
            int splitNum = qiNew.getItemNo();
            // Rows with no positive subItemId, such as a hint row without an id, are neither
            // checked nor collected.
            if (qiNew.getSubItemId() <= 0) {
                continue;
            }
            if (qiNew.getItemType() == 2) {
                String myContent = inputContents.get(qiNew.getSubItemId());
                // Blank input is trimmed first, so an entry of only spaces counts as unanswered.
                if (!StringUtils2.isEmpty(myContent)) {
                    myContent = myContent.trim();
                }
                if (!StringUtils2.isEmpty(myContent)) {
                    Answer myAnswer = new Answer();
                    myAnswer.setSubItemId(qiNew.getSubItemId());
                    myAnswer.setMyContent(myContent);
                    myAnswers.add(myAnswer);
                } else {
                    // Scrolls to the empty blank and records its id. Collapsing and expanding the
                    // group rebuilds its views, so getGroupView then focuses that edit text.
                    listView.setSelectedGroup(i);
                    focusedSubItemId = qiNew.getSubItemId();
                    listView.collapseGroup(i);
                    listView.expandGroup(i);
                    // With itemNo 3 the message reads "填空题:3.未完成".
                    errorInfo = "填空题:" + splitNum + ".未完成";
                    return errorInfo;
                }
            } else {
                String myContent = null;
                List<QuestionOption> options = qiNew.getOptionList();
                for (QuestionOption option : options) {
                    if (option.isChoosed()) {
                        if (qiNew.isMultiSelectAble()) {
                            if (StringUtils2.isEmpty(myContent)) {
                                myContent = option.getOptionChar();
                            } else {
                                myContent += "," + option.getOptionChar();
                            }
                        } else {
                            myContent = option.getOptionChar();
                        }
                    }
                }
                if (!StringUtils2.isEmpty(myContent)) {
                    Answer myAnswer = new Answer();
                    myAnswer.setSubItemId(qiNew.getSubItemId());
                    myAnswer.setMyContent(myContent);
                    myAnswers.add(myAnswer);
                } else {
                    // Choice items are only scrolled into view; no focus is set because there is
                    // nothing to type into.
                    listView.setSelectedGroup(i);
                    errorInfo = "题目:" + splitNum + ".未完成";
                    return errorInfo;
                }
            }
        }
        QuestionAnswer ans;
        // An existing server answer object is reused, so any other fields it carries survive and
        // only its answer list is replaced.
        if (itemDetail.getAnswer() == null) {
            ans = new QuestionAnswer();
        } else {
            ans = itemDetail.getAnswer();
        }
        ans.setAnswerList(myAnswers);
        itemDetail.setAnswer(ans);
        long itemId = itemDetail.getItemId();
        // The cache key pairs the item id with that item's JSON path, and the updated detail is
        // saved to memory and to file before the user confirms.
        LruFileCacheKey cacheKey = YYEduLruCache.getLruFileCacheKey(itemId,
                AppPathHelper.getJsonPath(ProtoItemDetail.class.getSimpleName(),
                        itemId));
        YYEduLruCache.instance().getItemDetialCache()
                .putAndSaveToFile(cacheKey, itemDetail);
        // The field now holds the complete set, replacing the draft loaded in onResume.
        answer = ans;
        // The final confirm goes through CommitSelectListener, so this method returns null even
        // though nothing has been sent yet.
        new DialogCheckBox(getActivity())
                .setTitle("提示")
                .setButtonA("取消")
                .setButtonB("确定")
                .setMessage(
                        "提交作业后将无法再编辑,你确定要提交吗?\n(建议在wifi环境下提交)")
                .setClickListener(new CommitSelectListener(this))
                .show();
        return errorInfo;
    }

    /**
     * Positions come from the expandable list, and toggling does nothing before initListView has
     * created the adapter.
     */
    final void toggleOption(int groupPosition, int childPosition) {
        if (adapter != null) {
            QuestionItem item = questionItems.get(groupPosition);
            QuestionOption option = item.getOptionList().get(childPosition);
            // Multi-select flips only the tapped option. Single-select first clears every other
            // option and then flips the tapped one, so tapping a selected option clears it and
            // leaves none chosen.
            if (item.isMultiSelectAble()) {
                questionItems.get(groupPosition).getOptionList()
                        .get(childPosition).setChoosed(!option.isChoosed());
            } else {
                List<QuestionOption> options = questionItems
                        .get(groupPosition).getOptionList();
                for (QuestionOption op : options) {
                    if (!op.equals(option)) {
                        op.setChoosed(false);
                    }
                }
                questionItems.get(groupPosition).getOptionList()
                        .get(childPosition).setChoosed(!option.isChoosed());
            }
            // The adapter ignores observer registration, so this notify reaches no list;
            // collapsing and expanding the group is what makes the list redraw that group's views.
            adapter.notifyDataSetChanged();
            listView.collapseGroup(groupPosition);
            listView.expandGroup(groupPosition);
        }
    }

    /**
     * Saves a draft only in answering mode with external storage mounted, and only for item types
     * that getTypeKey maps to a folder.
     */
    @Override
    public void onPause() {
        if (null != itemDetail && FileUtils2.isExternalStorageMounted() && ObjectivelyItemActivity.editable) {
            // Brings the answer field up to date from the chosen flags and typed text before it is
            // serialized.
            collectAnswers();
            String typeKey = getTypeKey();
            if (!StringUtils2.isEmpty(typeKey)) {
                String answerPath = AppPathHelper.getItemCachePath(typeKey,
                        itemDetail.getItemId());
                String ansJson = null;
                try {
                    ansJson = JsonUtils.toJson(answer);
                } catch (JsonGenerationException e) {
                    Logger2.error(ItemQuestionFragment.class.getSimpleName(), e);
                } catch (JsonMappingException e) {
                    Logger2.error(ItemQuestionFragment.class.getSimpleName(), e);
                } catch (IOException e) {
                    Logger2.error(ItemQuestionFragment.class.getSimpleName(), e);
                }
                // The JSON is written to a per-type, per-item path, the same path onResume reads
                // back.
                FileUtils2.writeFileText(answerPath, ansJson);
            }
        }
        super.onPause();
    }

    /**
     * Picks the answer set to show before restoreAnswers applies it to options and blanks.
     */
    @Override
    public void onResume() {
        if (null == itemDetail) {
            super.onResume();
            return;
        }
        // In answering mode the local draft always takes priority, because the server copy may not
        // include unsubmitted edits.
        if (ObjectivelyItemActivity.editable) {
            if (FileUtils2.isExternalStorageMounted()) {
                String answerPath = AppPathHelper.getItemCachePath(getTypeKey(),
                        itemDetail.getItemId());
                String ansJson = FileUtils2.readFileText(answerPath);
                try {
                    answer = JsonUtils.fromJson(ansJson, QuestionAnswer.class);
                } catch (JsonMappingException e) {
                    Logger2.error(ItemQuestionFragment.class.getSimpleName(), e);
                } catch (JsonParseException e) {
                    Logger2.error(ItemQuestionFragment.class.getSimpleName(), e);
                } catch (IOException e) {
                    Logger2.error(ItemQuestionFragment.class.getSimpleName(), e);
                }
            }
        } else {
            // In review mode the draft file is read only when the server gives no answers;
            // otherwise the server answers are used as they are.
            if (null == itemDetail.getAnswer()
                    || null == itemDetail.getAnswer().getAnswerList()
                    || itemDetail.getAnswer().getAnswerList().size() == 0) {
                if (FileUtils2.isExternalStorageMounted()) {
                    String answerPath = AppPathHelper.getItemCachePath(
                            getTypeKey(), itemDetail.getItemId());
                    String ansJson = FileUtils2.readFileText(answerPath);
                    try {
                        answer = JsonUtils.fromJson(ansJson,
                                QuestionAnswer.class);
                    } catch (JsonMappingException e) {
                        Logger2.error(ItemQuestionFragment.class.getSimpleName(), e);
                    } catch (JsonParseException e) {
                        Logger2.error(ItemQuestionFragment.class.getSimpleName(), e);
                    } catch (IOException e) {
                        Logger2.error(ItemQuestionFragment.class.getSimpleName(), e);
                    }
                }
            } else {
                answer = itemDetail.getAnswer();
            }
        }
        // Runs on every resume, which also covers the first display, since onCreateView does not
        // restore anything.
        restoreAnswers();
        super.onResume();
    }

    /**
     * Chooses the same source as onResume does: the answer field in answering mode or when the
     * server list is empty, the server answer otherwise.
     */
    private void restoreAnswers() {
        if (null == questionItems) {
            return;
        }
        QuestionAnswer ans = null;
        if (ObjectivelyItemActivity.editable) {
            ans = answer;
        } else if (null == itemDetail
                || null == itemDetail.getAnswer()
                || null == itemDetail.getAnswer().getAnswerList()
                || itemDetail.getAnswer().getAnswerList().size() == 0) {
            ans = answer;
        } else {
            ans = itemDetail.getAnswer();
        }
        if (ans == null) {
            return;
        }
        List<Answer> myAnswers = ans.getAnswerList();
        if (null == myAnswers) {
            return;
        }
        for (Answer myAnswer : myAnswers) {
            // Empty answers are skipped, so unanswered items keep whatever state they already had.
            if (!StringUtils2.isEmpty(myAnswer.getMyContent())) {
                applyAnswer(myAnswer);
            }
        }
    }

    /**
     * Marks only matching options as chosen and never clears any, so earlier selections stay set.
     */
    private void applyAnswer(Answer answer) {
        for (QuestionItem qi : questionItems) {
            if (qi.getSubItemId() == answer.getSubItemId()) {
                if (qi.getItemType() == 2) {
                    inputContents
                            .put(qi.getSubItemId(), answer.getMyContent());
                } else {
                    List<QuestionOption> op = qi.getOptionList();
                    if (op != null) {
                        // Content is split on commas: "A,C" marks options A and C. For a fill-in
                        // item the whole string is stored unsplit.
                        String[] options = answer.getMyContent().split(",");
                        for (String o : options) {
                            for (QuestionOption option : op) {
                                if (o.equals(option.getOptionChar())) {
                                    option.setChoosed(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null result makes onPause skip saving the draft.
     */
    final String getTypeKey() {
        String typeKey = null;
        switch (itemType) {
            case 100:
                typeKey = "read";
                break;
            case 101:
                typeKey = "listening";
                break;
            default:
                break;
        }
        return typeKey;
    }

    /**
     * Each question is a group and each of its options is a child row. Views are inflated fresh on
     * every call and convertView is ignored, so every redraw reflects the fragment's current
     * state.
     */
    public static class ChoiceQuestionExpandableListAdapter extends
            BaseExpandableListAdapter {

        /**
         * itemNo value that marks the hint row: getGroupView hides its number and colors its text
         * green.
         */
        public static final int NUMBER_FOR_DESCRIPTION = 9999;

        final ItemQuestionFragment fragment;

        public ChoiceQuestionExpandableListAdapter(
                ItemQuestionFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Observers are dropped, so notifyDataSetChanged alone does not refresh the list; callers
         * collapse and expand groups to force a redraw.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

        /**
         * The hint row counts as a group, so the count is one more than the real questions
         * whenever fill-in items exist.
         */
        @Override
        public int getGroupCount() {
            return fragment.questionItems.size();
        }

        /**
         * Fill-in items return 0 here because initData cleared their options.
         */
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
         * Ids are plain positions, matching hasStableIds returning false.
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

        /**
         * Fill-in items get an edit row with answer feedback; every other item shows its question
         * text, and the hint row is styled separately.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                View convertView, ViewGroup parent) {
            QuestionItem qiNew = fragment.questionItems.get(groupPosition);
            // A fresh inflate also means listeners are attached only to new edit texts, so one
            // view never collects watchers from different items.
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    LayoutIds.layout_item_question_group, null);
            TextView number = (TextView) convertView
                    .findViewById(ViewIds.question_num);
            TextView question = (TextView) convertView
                    .findViewById(ViewIds.question);
            View view = convertView.findViewById(ViewIds.opition_line);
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
                // The edit box is hidden in review mode, leaving only the answer feedback views.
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
                // Focus goes to the blank that submit reported as empty, with the cursor placed
                // after any existing text.
                if (fragment.focusedSubItemId != null
                        && fragment.focusedSubItemId.intValue() == qiNew.getSubItemId()) {
                    editText.requestFocus();
                    editText.setSelection(editText.getText().length());
                }
                // The feedback branches can match only answers with this item's subItemId; other
                // answers in the list are passed over.
                if (fragment.answer != null && fragment.answer.getAnswerList() != null) {
                    for (Answer curAnswer : fragment.answer.getAnswerList()) {
                        if (curAnswer.getSubItemId() == qiNew.getSubItemId()) {
                            if (null == curAnswer.getMyContent()) {
                                // A missing answer shows a placeholder text when the assignment is
                                // over time; otherwise that answer is skipped.
                                if (fragment.state == AssignmentStateEnum.OVER_TIME
                                        .getCode()) {
                                    curAnswer.setMyContent("未答题");
                                } else {
                                    continue;
                                }
                            }
                            // Without a correct answer, or when it may not be shown, review mode
                            // shows at most the learner's own text and hides all marks.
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
                                // An answerResult of 0 counts as correct, shown with the right
                                // icon. Any other value strikes through the learner's text and
                                // shows the correct content beside the wrong icon.
                                if (curAnswer.getAnswerResult() == 0) {
                                    myContent.setText(curAnswer.getMyContent());
                                    answerStatus.setBackgroundDrawable(fragment.getResources().getDrawable(DrawableResources.yyedu_listen_answer_ico_right));
                                    answerStatus.setVisibility(View.VISIBLE);
                                    myContent.setVisibility(View.VISIBLE);
                                    correctContent.setVisibility(View.GONE);
                                    arrEdit.setVisibility(View.GONE);
                                } else {
                                    // The strike-through span covers the whole answer string, from
                                    // 0 to its length.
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
                // The separator under a blank shows only before a non-blank item; for the last
                // item its visibility is left as the layout sets it.
                if (groupPosition != fragment.questionItems.size() - 1) {
                    if (fragment.questionItems.get(groupPosition + 1).getItemType() != 2) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            } else {
                // Ordinary items show their number and black text; the hint row hides its number
                // but keeps the space.
                if (qiNew.getItemNo() != NUMBER_FOR_DESCRIPTION) {
                    number.setVisibility(View.VISIBLE);
                    number.setText(qiNew.getItemNo() + ".  ");
                    question.setTextColor(fragment.getActivity().getResources()
                            .getColor(ColorResourceIds.text_black));
                } else {
                    number.setVisibility(View.INVISIBLE);
                    question.setTextColor(fragment.getActivity().getResources()
                            .getColor(ColorResourceIds.text_green));
                }
                question.setText(qiNew.getQuestion());
            }
            return convertView;
        }

        /**
         * Draws one option row: its letter, its text unless the item is type 3, chosen styling,
         * and right or wrong marks when standard answers may be shown.
         */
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
            // Only type 1 items draw the letter on a background shape; other types show the bare
            // letter.
            if (qi.getItemType() != 1) {
                opitionChar.setBackgroundDrawable(null);
            } else {
                opitionChar.setBackgroundDrawable(fragment.getResources()
                        .getDrawable(DrawableResources.yyedu_read_choice_letter_bg));
            }
            // Type 3 options show only their letter, stretched across the row and centered; other
            // types show the letter with 12-pixel side margins next to the text.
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
            // Chosen styling is applied only when the learner's answer may be shown, so a hidden
            // answer draws every option as unchosen.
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
            // Marks correct options and wrong picks. With "A,B" chosen and "A,C" correct, A and C
            // get the right background and B gets the wrong one.
            if (fragment.answer != null && fragment.answer.getAnswerList() != null && fragment.standardAnswerShowable) {
                for (Answer curAnswer : fragment.answer.getAnswerList()) {
                    if (curAnswer.getSubItemId() == qi.getSubItemId()) {
                        // Both strings are needed to compare, so an answer missing either one
                        // leaves the row unmarked.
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
                        // A chosen option is marked wrong only when it appears nowhere in the
                        // correct list.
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
            // The item's subItemId is stored as the tag on each option row.
            convertView.setTag(qi.getSubItemId());
            View view = convertView.findViewById(ViewIds.opition_line);
            // The line is drawn only under an item's last option, separating it from the next
            // question.
            if (isLastChild) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Every option row accepts clicks, which the child click listener handles, including in
         * review mode.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        /**
         * Empty only when there are no questions and no hint row.
         */
        @Override
        public boolean isEmpty() {
            return fragment.questionItems.isEmpty();
        }

        /**
         * Expanding and collapsing need no extra work here, since every view is rebuilt from the
         * fragment's fields.
         */
        @Override
        public void onGroupExpanded(int groupPosition) {
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
        }

    }
}
