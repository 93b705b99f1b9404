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

public class ItemQuestionFragment extends Fragment {

    ProtoItemDetail itemDetail;

    SparseArray<String> inputContents = new SparseArray<String>();

    List<QuestionItem> questionItems = new ArrayList<QuestionItem>();

    QuestionAnswer answer = new QuestionAnswer();

    Integer focusedSubItemId;

    private MyExpandableListView listView;

    private ItemQuestionFragment$ChoiceQuestionExpandableListAdapter adapter;

    private View submitFooter;

    public UploadDialog uploadDialog;

    private MySizeableView rootView;

    private Button submitButton;

    private int itemType;

    int state;

    boolean standardAnswerShowable;

    boolean myAnswerShowable = true;

    private ExpandableListView.OnGroupClickListener groupClickListener = new GroupClickBlocker(
            this);

    private ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // With no item detail there is nothing to show, so this returns a null view instead of
        // inflating the layout.
        if (!initData()) {
            Logger2.d(ItemQuestionFragment.class.getSimpleName(),
                    "Init Data error !");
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
     * Reads every argument before the null check, so the flags are set even when this returns
     * false. Returns false only when "protoItemDetail" is absent. The list is built in group
     * order, with fill-in items cleared of options.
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
        int descGroup = 0;
        if (null != itemGroup) {
            for (ItemGroup ig : itemGroup) {
                // Each item takes its group's item type. The adapter and the answer code branch on
                // that type, not on anything the item held before.
                for (QuestionItem qi : ig.getItemList()) {
                    qi.setItemType(ig.getItemType());
                    if (ig.getItemType() == 2) {
                        qi.getOptionList().clear();
                        // A hint item is put once at the top of the list when fill-in-the-blank questions exist
                        if (descGroup == 0) {
                            QuestionItem desc = new QuestionItem();
                            desc.setItemNo(ItemQuestionFragment$ChoiceQuestionExpandableListAdapter.NUMBER_FOR_DESCRIPTION);
                            desc.setQuestion("为保证做题速度,填空题请先将答案写在纸上,再输入进手机.");
                            desc.setOptionList(new ArrayList<QuestionOption>());
                            // Inserted at index 0, so it comes before any item already added from
                            // earlier groups.
                            questionItems.add(0, desc);
                            descGroup = 1;
                        }
                    } else if (ig.getItemType() != 1) {
                        // Types other than 1 and 2 take their choices from the group's note list.
                        // Each item gets its own cloned copies, so marking a choice in one
                        // question is kept apart from the other questions that share the group's
                        // notes. An option whose clone fails is logged and left out.
                        List<QuestionOption> options = new ArrayList<QuestionOption>();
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
                    questionItems.add(qi);
                }
            }
        }
        return true;
    }

    private void initListView() {
        // Inflated without a parent because it is attached as a list footer, not into a container.
        submitFooter = getActivity().getLayoutInflater().inflate(
                LayoutIds.layout_item_question_submit, null);
        submitButton = (Button) submitFooter
                .findViewById(ViewIds.question_submit);
        listView = (MyExpandableListView) rootView
                .findViewById(ViewIds.expandable_listview);
        adapter = new ItemQuestionFragment$ChoiceQuestionExpandableListAdapter(this);
        listView.setGroupIndicator(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setDivider(null);
        // Runs before setAdapter. ListView before API 19 accepts footers only before an adapter is
        // set.
        updateFooter();
        listView.setAdapter(adapter);
        int count = adapter.getGroupCount();
        // Every group starts expanded, so all options and inputs are visible without tapping.
        for (int i = 0; i < count; i++) {
            listView.expandGroup(i);
        }
        listView.setFocusable(false);
    }

    /**
     * Follows the static editable flag: the submit footer is present only while answers can be
     * edited.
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
     * Builds a draft answer list from the current screen state for saving on pause. Unlike submit,
     * unanswered items are kept, with null or empty content.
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
            // Items without a positive sub-item id cannot be answered and are skipped.
            if (qiNew.getSubItemId() <= 0) {
                continue;
            }
            if (qiNew.getItemType() == 2) {
                String myContent = inputContents.get(qiNew.getSubItemId());
                Answer myAnswer = new Answer();
                myAnswer.setSubItemId(qiNew.getSubItemId());
                myAnswer.setMyContent(myContent);
                myAnswers.add(myAnswer);
            } else {
                String myContent = null;
                List<QuestionOption> options = qiNew.getOptionList();
                // Multi-select joins chosen letters with commas in option order; choosing A and C
                // gives "A,C", which applyAnswer splits back. Single-select keeps the last chosen
                // option.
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
        for (QuestionItem qiNew : questionItems) {
            // Stops at the first unanswered item and moves the list there. Nothing is cached or
            // shown until every answerable item has content.
            int groupCount = adapter.getGroupCount();
            int i = 0;
            // Adapter groups are questionItems itself, so this finds the item's group position. It
            // stays 0 if no group matches.
            for (int m = 0; m < groupCount; m++) {
                if (qiNew.equals(adapter.getGroup(m))) {
                    i = m;
                } else {
                    continue;
                }
            }
            int splitNum = qiNew.getItemNo();
            if (qiNew.getSubItemId() <= 0) {
                continue;
            }
            if (qiNew.getItemType() == 2) {
                String myContent = inputContents.get(qiNew.getSubItemId());
                if (!StringUtils2.isEmpty(myContent)) {
                    // Whitespace-only input counts as unanswered, and the trimmed text is what
                    // gets saved.
                    myContent = myContent.trim();
                }
                if (!StringUtils2.isEmpty(myContent)) {
                    Answer myAnswer = new Answer();
                    myAnswer.setSubItemId(qiNew.getSubItemId());
                    myAnswer.setMyContent(myContent);
                    myAnswers.add(myAnswer);
                } else {
                    listView.setSelectedGroup(i);
                    // Set before the collapse and expand so the redrawn group view requests focus
                    // on this item's input.
                    focusedSubItemId = qiNew.getSubItemId();
                    listView.collapseGroup(i);
                    listView.expandGroup(i);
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
                    listView.setSelectedGroup(i);
                    errorInfo = "题目:" + splitNum + ".未完成";
                    return errorInfo;
                }
            }
        }
        QuestionAnswer ans;
        // Reuses the detail's existing answer object if one exists, so its other fields are kept
        // and only the answer list is replaced.
        if (itemDetail.getAnswer() == null) {
            ans = new QuestionAnswer();
        } else {
            ans = itemDetail.getAnswer();
        }
        ans.setAnswerList(myAnswers);
        itemDetail.setAnswer(ans);
        long itemId = itemDetail.getItemId();
        // The filled-in detail is cached and written to file before the confirmation dialog is
        // shown, whether or not the user then confirms.
        LruFileCacheKey cacheKey = YYEduLruCache.getLruFileCacheKey(itemId,
                AppPathHelper.getJsonPath(ProtoItemDetail.class.getSimpleName(),
                        itemId));
        YYEduLruCache.instance().getItemDetialCache()
                .putAndSaveToFile(cacheKey, itemDetail);
        answer = ans;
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
     * In single-select, every other option is cleared first, then the tapped one is toggled.
     * Tapping the chosen option again leaves none chosen.
     */
    final void toggleOption(int groupPosition, int childPosition) {
        if (adapter != null) {
            QuestionItem item = questionItems.get(groupPosition);
            QuestionOption option = item.getOptionList().get(childPosition);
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
            // The adapter ignores data-set observers, so collapsing and expanding the group forces
            // its rows to be rebuilt.
            adapter.notifyDataSetChanged();
            listView.collapseGroup(groupPosition);
            listView.expandGroup(groupPosition);
        }
    }

    @Override
    public void onPause() {
        // Drafts are saved only while editable and with external storage mounted.
        if (FileUtils2.isExternalStorageMounted() && ObjectivelyItemActivity.editable) {
            collectAnswers();
            String typeKey = getTypeKey();
            // Item types other than 100 and 101 have no type key, so no draft is saved for them.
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
                FileUtils2.writeFileText(answerPath, ansJson);
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // While editable, the saved draft always wins. If reading or parsing fails, the previous
        // answer is kept.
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
            // When not editable, the server answer is used if it has entries. Otherwise this falls
            // back to the local draft file.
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
        // Restoring runs before super.onResume so choices and inputs are in place when the list
        // draws.
        restoreAnswers();
        super.onResume();
    }

    /**
     * Chooses its source with the same rules as onResume. Only answers with non-empty content are
     * applied.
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
            if (!StringUtils2.isEmpty(myAnswer.getMyContent())) {
                applyAnswer(myAnswer);
            }
        }
    }

    /**
     * Matches by sub-item id. Fill-in content goes to inputContents; for other items each
     * comma-separated letter marks the option with that letter. Choices already set are never
     * cleared here.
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
     * Maps the item type to the draft file key: 100 gives "read", 101 gives "listening", and
     * anything else gives null.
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
}
