/*
 * Shows the course market for one exam type (1 for TOEFL, any other value for IELTS) as a list
 * whose header holds a banner carousel, class-entrance grid, rotating consult question, teacher
 * grid and recommended courses, above a plain course list. onCreateView inflates and wires the
 * view once and keeps it in a weak reference for reuse. It binds any cached market for the current
 * type and starts a load task when no market is held. bindCourseMarket hides every panel, then
 * walks the response items by dataType, filling the matching list and adapter and turning panels
 * back on as their data arrives. A handler message rotates consult questions every three seconds;
 * it starts on view creation and resume, stops on pause, and EventBus events replace the
 * questions.
 */
package com.yy.android.yyedu.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.AnimationResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.YYClassCenterActivity;
import com.yy.android.yyedu.adapter.CourseAdapter;
import com.yy.android.yyedu.bean.JsonResult;
import com.yy.android.yyedu.cache.CacheController;
import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.data.event.ConsultQuestionEvent;
import com.yy.android.yyedu.data.res.CourseMarketRes;
import com.yy.android.yyedu.im.protocol.consult.ConsultQuestion;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.GlideUtil;
import com.yy.android.yyedu.widget.CirclePageIndicator;
import com.yy.android.yyedu.widget.LoadingLayout;
import com.yy.android.yyedu.widget.LoopPagerAdapter;
import com.yy.android.yyedu.widget.LoopViewPager;
import com.yy.android.yyedu.widget.MarketListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 课程集市，包含各种课程类别和课程列表
 */
public class CourseMarketFragment extends BaseFragment {

    /**
     * Two slots, left and right, so bindCourseMarket shows at most two recommended courses.
     */
    private ImageView[] recommendImages; // records image views in recommend panel.

    /**
     * 课程类型（托福、雅思）：2|雅思，1|托福
     */
    int courseType;
    /**
     * Market bound for courseType, taken from cache by hasCachedCourseMarket or
     * CourseTypeCheckListener; while non-null, setAlive(false) starts no load.
     */
    CourseMarketRes courseMarket;
    CourseAdapter courseAdapter;
    /**
     * While this is non-null setAlive starts no further load, even when forced.
     */
    CourseMarketLoadTask loadTask;
    LoadingLayout loadingLayout;
    MarketListView marketListView;

    /** The advisory (question) now text view. */
    private TextView advisoryNowText;

    /** The advisory question text view switcher. */
    private TextSwitcher advisoryQuestionSwitcher;

    /** The consult questions. */
    ArrayList<ConsultQuestion> consultQuestions = new ArrayList<ConsultQuestion>(0);

    /** The consult index. */
    int consultIndex = 0;

    /** The Constant ROTATE_CONSULT_QUESTION. */
    private static final int ROTATE_CONSULT_QUESTION = 1;

    /**
     * Created in onCreate, so restartConsultRotation checks it for null; at most one rotation
     * message is pending, because restartConsultRotation removes the old one before posting and
     * onHandleMessage posts only after consuming one.
     */
    private Handler handler;

    /**
     * Weak, so a later onCreateView reuses the already bound root while it is still alive, and
     * inflates and wires a fresh one once it has been collected.
     */
    private WeakReference<View> viewRef;

    @Override
    protected void onHandleMessage(BaseFragment f, Handler handler, Message msg) {
        switch (msg.what) {
            case ROTATE_CONSULT_QUESTION:
                if (advisoryQuestionSwitcher != null) {
                    if (!consultQuestions.isEmpty()) {
                        // Pre-increments then wraps, e.g. index 2 with three questions gives 3 % 3
                        // = 0, back to the first question.
                        consultIndex = ++consultIndex % consultQuestions.size();
                        advisoryQuestionSwitcher.setText(consultQuestions.get(consultIndex).getContent());
                        // Re-posts itself, so rotation keeps going; an empty list or missing
                        // switcher ends the chain until restartConsultRotation is called again.
                        handler.sendEmptyMessageDelayed(ROTATE_CONSULT_QUESTION, 3000);
                    }
                }
                break;
            default:
                // Any other message is left to the base fragment.
                super.onHandleMessage(f, handler, msg);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // courseType is read from the stored target before any view is built, so onCreateView can
        // check the matching button.
        super.onAttach(activity);
        // 初始化
        courseType = AppPrefs.getRemarkTarget();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new FragmentHandler(this);
        // Paired with the unregister in onDestroy; ConsultQuestionEvent posts arrive in onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Reusing the cached root keeps its bound data and listeners, so none of the setup below
        // runs again.
        if (viewRef != null && viewRef.get() != null) {
            view = viewRef.get();
            // A view can have only one parent, so the reused root is detached from the container
            // it was last added to before it is returned.
            ViewGroup parent = (ViewGroup)view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(LayoutIds.fragment_course_market, null);
            RadioGroup app_category_rg = (RadioGroup)view.findViewById(ViewIds.course_category_rg);
            // No saved state of the buttons is restored into the reused view: the checked type stays
            // the one the code set (onPageSelected checks a newly stored target).
            app_category_rg.setSaveFromParentEnabled(false);
            // The listener is set before a button is checked, so the initial check below also goes
            // through CourseTypeCheckListener.
            app_category_rg.setOnCheckedChangeListener(new CourseTypeCheckListener(this));
            // Type 1 checks TOEFL; every other value, including an unset one, checks IELTS.
            if (courseType == 1) {
                RadioButton app_tab_toefl_rb = (RadioButton)view.findViewById(ViewIds.rb_toefl);
                app_tab_toefl_rb.setChecked(true);
            } else {
                RadioButton app_tab_ielts_rb = (RadioButton)view.findViewById(ViewIds.rb_ielts);
                app_tab_ielts_rb.setChecked(true);
            }

            Button ask = (Button)view.findViewById(ViewIds.ask);
            ask.setOnClickListener(new AskClickListener(this));

            loadingLayout = (LoadingLayout)view.findViewById(ViewIds.loading_layout);
            loadingLayout.setLoadingLayoutListener(new LoadingRetryListener(this));

            marketListView = (MarketListView)view.findViewById(ViewIds.course_center_list);
            // 初始化 课程列表
            setupListHeader(marketListView, inflater);
            final Button askFloat = (Button)view.findViewById(ViewIds.ask_float);
            // The floating ask button starts hidden; MarkViewVisibilityListener is handed it
            // together with the fragment.
            askFloat.setVisibility(View.GONE);
            askFloat.setOnClickListener(new AskFloatClickListener(this));

            marketListView.setOnMarkViewVisibilityChangedListener(new MarkViewVisibilityListener(this, askFloat));

            // 视图加入缓存持有
            viewRef = new WeakReference<View>(view);
            // A cached market for this type is shown at once and the loading layout hidden.
            if (hasCachedCourseMarket()) {
                loadingLayout.setVisibility(View.GONE);
                bindCourseMarket(courseMarket);
            }
            // Not forced, so with a cached market no load starts; without one a
            // CourseMarketLoadTask is started.
            setAlive(false);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each newly created view gets its own rotation restart.
        restartConsultRotation();
    }

    @Override
    public void onResume() {
        super.onResume();
        restartConsultRotation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops rotation while paused; onResume posts it again.
        handler.removeMessages(ROTATE_CONSULT_QUESTION);
    }

    /**
     * Restart consult rotation.
     */
    private void restartConsultRotation() {
        // auto switch consult question text
        if (handler != null) {
            // Removing first keeps repeated calls from stacking several pending rotations.
            handler.removeMessages(ROTATE_CONSULT_QUESTION);
            handler.sendEmptyMessageDelayed(ROTATE_CONSULT_QUESTION, 3000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeMessages(ROTATE_CONSULT_QUESTION);
    }

    @Override
    public void onDestroy() {
        // Passing null drops every pending message and callback, not only rotation.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    final String courseTypeName() {
        // 1 gives "toefl"; 2 or any other value gives "ielts".
        return courseType == 1 ? "toefl" : "ielts";
    }

    public void onEvent(ConsultQuestionEvent event) {
        Logger2.log(this, "onEvent");
        // A null event or null list is ignored and the current questions stay.
        if (event != null && event.consultQuestions != null) {
            consultQuestions.clear();
            consultQuestions.addAll(event.consultQuestions);
            // consultIndex is not reset, so the next rotation shows (consultIndex + 1) mod new
            // size, e.g. index 5 with two new questions shows index 0.
            restartConsultRotation();
        }
    }

    /**
     * Checks the stored target's button; a change runs CourseTypeCheckListener, which shows that
     * type's cached market and loads its courses.
     */
    public void onPageSelected() {
        // The view may never have been built or may already be collected; then nothing is checked.
        View view = viewRef == null ? null : viewRef.get();
        if (view != null) {
            ((RadioButton)view.findViewById(AppPrefs.getRemarkTarget() == 1 ? ViewIds.rb_toefl : ViewIds.rb_ielts)).setChecked(true);
        }
    }

    private boolean hasCachedCourseMarket() {
        // Loads from cache only when no market is held; a held market is never replaced here.
        if (courseMarket == null) {
            courseMarket = getCachedCourseMarket(courseType);
        }
        return courseMarket != null;
    }

    void setAlive(boolean force) {
        // force reloads even when a market is held, but no call starts a second task while
        // loadTask is set.
        if (loadTask == null && (force || courseMarket == null)) {
            loadTask = new CourseMarketLoadTask(this);
            loadTask.execute();
        }
    }

    // 在加载课程表前，需要将广告、老师列表预览初始化
    private void setupListHeader(ListView result, LayoutInflater inflater) {
        View header = inflater.inflate(LayoutIds.course_market_header_layout, null);
        bannerPanel = header.findViewById(ViewIds.banner_panel);

        bannerViewPager = (LoopViewPager)header.findViewById(ViewIds.viewpager);
        // 绑定数据
        bannerAdapter = new LoopPagerAdapter(activity, bannerItems, bannerClickListener);
        bannerViewPager.setAdapter(bannerAdapter);
        // Keeps four pages on each side of the current one alive.
        bannerViewPager.setOffscreenPageLimit(4);
        CirclePageIndicator indicator = (CirclePageIndicator)header.findViewById(ViewIds.indicator);
        indicator.setViewPager(bannerViewPager);

        typeGrid = (GridView)header.findViewById(ViewIds.course_type_grid);
        typeGrid.setOnItemClickListener(new TypeGridItemClickListener(this));
        classEntranceAdapter = new ClassEntranceAdapter(this);
        typeGrid.setAdapter(classEntranceAdapter);

        advisoryPanel = header.findViewById(ViewIds.advisory_panel);
        advisoryNowText = (TextView)header.findViewById(ViewIds.advisory_now_text);
        advisoryNowText.setOnClickListener(new AdvisoryNowClickListener(this));

        advisoryQuestionSwitcher = (TextSwitcher)header.findViewById(ViewIds.advisory_question_text_switcher);
        advisoryQuestionSwitcher.setFactory(new AdvisoryQuestionFactory(this));
        advisoryQuestionSwitcher.setInAnimation(getAppContext(), AnimationResourceIds.slide_in_bottom);
        advisoryQuestionSwitcher.setOutAnimation(getAppContext(), AnimationResourceIds.slide_out_top);

        teacherPanel = header.findViewById(ViewIds.teacher_panel);
        teacherPanelTitle = (TextView)header.findViewById(ViewIds.teacher_panel_title);

        GridView teacherGrid = (GridView)header.findViewById(ViewIds.teacher_grid);
        teacherGrid.setOnItemClickListener(new TeacherGridItemClickListener(this));
        teacherAdapter = new TeacherAdapter(this);
        teacherGrid.setAdapter(teacherAdapter);

        TextView teacherMore = (TextView)header.findViewById(ViewIds.teacher_more);
        teacherMore.setOnClickListener(new TeacherMoreClickListener(this));

        // 课程推荐
        recommendCoursePanel = header.findViewById(ViewIds.recommend_course_panel);
        recommendCoursePanelTitle = (TextView)header.findViewById(ViewIds.recommend_course_panel_title);
        // 课程推荐
        recommendImages = new ImageView[2];
        // Both images share recommendClickListener; the course each one opens is the tag
        // bindCourseMarket stores under the image's own id.
        recommendImages[0] = (ImageView)header.findViewById(ViewIds.recommend_course_panel_left_image);
        recommendImages[0].setOnClickListener(recommendClickListener);
        recommendImages[1] = (ImageView)header.findViewById(ViewIds.recommend_course_panel_right_image);
        recommendImages[1].setOnClickListener(recommendClickListener);

        TextView viewAll = (TextView)header.findViewById(ViewIds.recommend_course_panel_more);
        viewAll.setOnClickListener(new CategoryListClickListener(this));

        recommendCategoryPanel = header.findViewById(ViewIds.recommend_course_category_panel);

        // The header is added before setAdapter, which ListView required on older Android
        // versions.
        result.addHeaderView(header);
        // 设置监听响应事件
        result.setOnItemClickListener(new ListItemClickListener(this));

        // The adapter shares classListItems, so clearing or filling that list plus
        // notifyDataSetChanged updates the rows.
        courseAdapter = new CourseAdapter(getAppContext(), classListItems);
        result.setAdapter(courseAdapter);

        // 绑定标示
        marketListView.setMarkView(header.findViewById(ViewIds.advisory_panel));

        // Only the top pull-to-refresh stays active; the bottom one is disabled.
        marketListView.setOnRefreshListener(new RefreshListener(this));
        marketListView.setDisabledBottomRefresh(true);
    }

    void bindCourseMarket(CourseMarketRes res) {
        // 重置之前状态
        advisoryPanel.setVisibility(View.GONE);
        bannerPanel.setVisibility(View.GONE);
        typeGrid.setVisibility(View.GONE);
        teacherPanel.setVisibility(View.GONE);
        recommendCoursePanel.setVisibility(View.GONE);
        recommendCategoryPanel.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps both image slots' layout space when fewer than two
        // recommendations arrive.
        for (int i = 0; i < recommendImages.length; i++) {
            recommendImages[i].setVisibility(View.INVISIBLE);
        }

        // Cleared and notified before the null check, so a null response leaves an empty list with
        // every panel hidden.
        classListItems.clear();
        // 数据清空刷新
        courseAdapter.notifyDataSetChanged();

        if (res == null || res.itemList == null) {
            return;
        }
        // 加载课程表
        for (CourseMarketRes.Item item : res.itemList) {
            // Unmatched dataType values are skipped; a repeated type clears and replaces what an
            // earlier item of that type set.
            if (TYPE_BANNER.equals(item.dataType)) {
                // bannerItems is cleared only when a banner item is present; otherwise the old
                // items stay behind the hidden panel.
                bannerItems.clear();
                if (item.content != null && item.content.size() > 0) {
                    bannerPanel.setVisibility(View.VISIBLE);
                    RedirectItem first = item.content.get(0);
                    RedirectItem last = item.content.get(item.content.size() - 1);
                    // Wraps the list for looping, e.g. content A, B, C becomes C, A, B, C, A.
                    bannerItems.addAll(item.content);
                    bannerItems.add(first);
                    bannerItems.add(0, last);
                }
                bannerAdapter.notifyDataSetChanged();
                if (bannerItems.size() > 0) {
                    bannerViewPager.setCurrentItem(0);
                }
            } else if (TYPE_CLASS_ENTRANCE.equals(item.dataType)) {
                classEntranceItems.clear();
                if (item.content != null && item.content.size() > 0) {
                    typeGrid.setVisibility(View.VISIBLE);
                    classEntranceItems.addAll(item.content);
                }
                classEntranceAdapter.notifyDataSetChanged();
            } else if (TYPE_CLASS_LIST.equals(item.dataType)) {
                // 该类型用来筛选数据放入不同的地方：0-课程列表，1-推荐课程

                recommendCoursePanelTitle.setText(item.itemLabel);
                classListItems.clear();
                recommendItems.clear();
                // itemType 0 goes to the course list and 1 to recommendations; every other type is
                // dropped.
                for (int i = 0; item.content != null && i < item.content.size(); i++) {
                    RedirectItem ri = item.content.get(i);
                    if (ri.getItemType() == 0) {
                        classListItems.add(ri);
                    } else if (ri.getItemType() == 1) {
                        recommendItems.add(ri);
                    }
                }
                // The image count caps what is shown, e.g. three recommended items give size 2 and
                // the third is not shown.
                int size = Math.min(recommendImages.length, recommendItems.size());
                if (size > 0) {
                    recommendCoursePanel.setVisibility(View.VISIBLE);
                    recommendCategoryPanel.setVisibility(View.VISIBLE);
                    for (int i = 0; i < size; i++) {
                        recommendImages[i].setVisibility(View.VISIBLE);
                        // The tag is keyed by the view's id, which is what the shared click
                        // listener can read back.
                        recommendImages[i].setTag(recommendImages[i].getId(), recommendItems.get(i));
                        GlideUtil.loadImage(getAppContext(), recommendImages[i], recommendItems.get(i).getImage(),
                                DrawableResources.ic_default_course);
                    }
                }
                // Plain list items alone also show the recommend panel, but not the category
                // panel.
                if (classListItems.size() > 0) {
                    recommendCoursePanel.setVisibility(View.VISIBLE);

                }
                courseAdapter.notifyDataSetChanged();
            } else if (TYPE_ADVISORY.equals(item.dataType)) {
                advisoryPanel.setVisibility(View.VISIBLE);
                // Received consult questions take precedence, showing the current one by
                // consultIndex mod size.
                if (!consultQuestions.isEmpty()) {
                    ConsultQuestion cq = consultQuestions.get((consultIndex) % consultQuestions.size());
                    advisoryQuestionSwitcher.setText(cq.getContent());
                } else {
                    // Without questions, the first content item's text is shown and the host is
                    // told the consult list is empty.
                    if (item.content != null && item.content.size() > 0) {
                        RedirectItem ri = item.content.get(0);
                        advisoryQuestionSwitcher.setText(ri.getText());
                    }
                    notifyClassCenterEmpty();
                }

            } else if (TYPE_TEACHER.equals(item.dataType)) {
                // The title is set even when no teachers arrive and the panel stays hidden.
                teacherPanelTitle.setText(item.itemLabel);
                teacherItems.clear();
                if (item.content != null && item.content.size() > 0) {
                    teacherPanel.setVisibility(View.VISIBLE);
                    teacherItems.addAll(item.content);
                }
                teacherAdapter.notifyDataSetChanged();
            }
        }
    }

    // 获取缓存的数据
    CourseMarketRes getCachedCourseMarket(int type) {
        // Key per type, e.g. type 1 reads "course_market_cache_key_1".
        String json = CacheController.getInstance().get("course_market_cache_key_" + type);

        if (!TextUtils.isEmpty(json)) {
            // 转化为对象
            JsonResult<CourseMarketRes> jsonResult = new com.google.gson.Gson().fromJson(json,
                    new CourseMarketTypeToken(this).getType());
            // Only a parsed result with status code 0 yields data; an empty string, a missing
            // status or any other code gives null.
            if (jsonResult != null && jsonResult.getStatus() != null && jsonResult.getStatus().getCode() == 0) {
                return jsonResult.getData();
            }
        }
        return null;
    }

    public void notifyClassCenterTab() {
        if (consultQuestions != null) {
            FragmentActivity activity = getActivity();
            // Only a YYClassCenterActivity host is told; any other host is left alone.
            if (activity instanceof YYClassCenterActivity) {
                final YYClassCenterActivity ccActivity = (YYClassCenterActivity)activity;
                ccActivity.refreshImFragment();
            }
        }
    }

    public void notifyClassCenterEmpty() {
        // Acts only while no consult questions are held, stopping the host's IM fragment.
        if (consultQuestions.isEmpty()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof YYClassCenterActivity) {
                final YYClassCenterActivity ccActivity = (YYClassCenterActivity)activity;
                ccActivity.stopImFragment();
            }
        }
    }

    /** The advisory panel. */
    private View advisoryPanel;

    // 顶部的广告栏
    /** The banner panel. */
    private View bannerPanel;

    /** The banner adapter. */
    private LoopPagerAdapter bannerAdapter;

    /** The banner view pager. */
    private LoopViewPager bannerViewPager;

    /**
     * Looping copy of the banner content with one wrapped item at each end.
     */
    private ArrayList<RedirectItem> bannerItems = new ArrayList<RedirectItem>(0);

    /**
     * This and the other TYPE_ strings are the dataType values bindCourseMarket dispatches on.
     */
    private static final String TYPE_BANNER = "banner";

    // 类别
    /** The class entrance items. */
    ArrayList<RedirectItem> classEntranceItems = new ArrayList<RedirectItem>(0);

    /** The course type grid. */
    private GridView typeGrid;

    /** The class entrance adapter. */
    private ClassEntranceAdapter classEntranceAdapter;

    private static final String TYPE_CLASS_ENTRANCE = "classEntrance";

    /** The teacher items. */
    ArrayList<RedirectItem> teacherItems = new ArrayList<RedirectItem>(0);

    /** The teacher adapter. */
    private TeacherAdapter teacherAdapter;

    /** The teacher panel title. */
    private TextView teacherPanelTitle;

    private View teacherPanel;

    private static final String TYPE_TEACHER = "teacher";

    /**
     * Shown when either recommended items or plain course-list items arrive.
     */
    private View recommendCoursePanel;

    /** The recommend course panel title */
    private TextView recommendCoursePanelTitle;

    /**
     * Shown only when at least one recommended item arrives.
     */
    private View recommendCategoryPanel;

    /** The recommend items. */
    private ArrayList<RedirectItem> recommendItems = new ArrayList<RedirectItem>(2);

    // 课程列表
    /** The course list items. */
    private ArrayList<RedirectItem> classListItems = new ArrayList<RedirectItem>(0);

    private static final String TYPE_CLASS_LIST = "classList";

    /**
     * Field initializers run at construction, so both listeners exist before setupListHeader hands
     * them to the banner adapter and images.
     */
    private View.OnClickListener bannerClickListener = new BannerClickListener(this);

    private View.OnClickListener recommendClickListener = new RecommendClickListener(this);

    /**
     * The advisory dataType string differs from the constant's name.
     */
    private static final String TYPE_ADVISORY = "consultEntrance";
}
