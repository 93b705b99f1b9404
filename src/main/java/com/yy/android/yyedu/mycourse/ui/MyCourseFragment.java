/*
 * Hosts the course screen, showing either the course list or the calendar as a child fragment, or
 * a login panel when no user is logged in. onCreateView builds both children and picks the state
 * from LoginController. The switch button flips showMonth through toggleMonthMode, which swaps the
 * children with switchFragment and restyles the title bar, background and buttons. The ask button
 * reads showMonth to either open chat or show the course popup, and the popup's choice goes back
 * to the list fragment. A successful login result reloads both children, while setAlive returns to
 * the login panel and clears the shared date cache.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.YYClassCenterActivity;
import com.yy.android.yyedu.activity.fragment.BaseFragment;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.mycourse.cache.MyCourseDateCache;
import com.yy.android.yyedu.widget.RightPoupleWindow;

import java.lang.reflect.Field;

public class MyCourseFragment extends BaseFragment {

    private YYClassCenterActivity classCenterActivity;
    /**
     * True while the calendar is shown. It is package-visible because AskClickListener and
     * SwitchClickListener read it.
     */
    boolean showMonth = false;
    /**
     * The child currently shown. switchFragment compares against it by identity and hides it
     * before showing another.
     */
    private BaseFragment currentFragment = null;
    private FragmentManager fragmentManager;
    private View rootView;
    private View titleBar;
    private View needLoginPanel;
    private View courseContainer;
    private ImageView switchButton;
    private TextView needLoginText;
    ImageView askButton;
    TextView courseTitle;
    /**
     * Created on each onCreateView. CourseSelectListener switches its tabs, and refreshAfterLogin
     * reloads it.
     */
    MyCourseFragment2 listFragment;
    private CalendarFragment calendarFragment;
    /**
     * Replaced by a new instance on every showPopupWindow call; CourseSelectListener dismisses the
     * latest one.
     */
    RightPoupleWindow popupWindow;

    private boolean stopped = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof YYClassCenterActivity) {
            classCenterActivity = (YYClassCenterActivity) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View mainView = inflater.inflate(LayoutIds.fragment_my_course_main,
                container, false);
        rootView = mainView.findViewById(ViewIds.root_view);
        titleBar = mainView.findViewById(ViewIds.title_bar);
        switchButton = (ImageView) mainView
                .findViewById(ViewIds.btn_switch_my_course);
        askButton = (ImageView) mainView.findViewById(ViewIds.btn_ask);
        
        
        courseContainer = mainView.findViewById(ViewIds.my_course_fragment);
        needLoginText = (TextView) mainView
                .findViewById(ViewIds.my_course_need_login);
        needLoginPanel = mainView.findViewById(ViewIds.my_course_need_login_panel);
        courseTitle = (TextView)mainView.findViewById(ViewIds.txt_course_title);
        fragmentManager = getChildFragmentManager();
        // New child instances are made on each onCreateView. switchFragment adds a child only when
        // no fragment tagged with its class name is already in the child manager.
        listFragment = new MyCourseFragment2();
        calendarFragment = new CalendarFragment();

        needLoginText.setOnClickListener(new LoginClickListener(this));
        // initViews picks the ask icon from showMonth before the login check; showLoggedInState
        // then overrides it for logged-in users.
        initViews(mainView);

        // 初始化时，需要考虑登录
        if (LoginController.isLoggedIn()) {
            showLoggedInState();
        } else {
            titleBar.setBackgroundColor(getResources().getColor(
                    ColorResourceIds.primary_color));
            rootView.setBackgroundColor(getResources().getColor(ColorResourceIds.white));
            courseContainer.setVisibility(View.GONE);
            needLoginPanel.setVisibility(View.VISIBLE);
            askButton.setVisibility(View.INVISIBLE);
        }
        // Logged-out users always start in list mode. The switch button stays hidden until
        // showLoggedInState shows it after login.
        if (!LoginController.isLoggedIn()) {
            showMonth = false;
            switchButton.setVisibility(View.INVISIBLE);
        }
        return mainView;
    }

    private void initViews(View mainView) {
        if(showMonth){
            askButton.setImageResource(DrawableResources.btn_selectcourse);
        }else{
            askButton.setImageResource(DrawableResources.btn_ask);
        }
        View view = mainView.findViewById(ViewIds.btn_switch_my_course);
        // Both listeners keep a reference to this fragment and read its fields at tap time.
        view.setOnClickListener(new SwitchClickListener(this));

        view = mainView.findViewById(ViewIds.btn_ask);
        view.setOnClickListener(new AskClickListener(this));
    }

    final void showPopupWindow(View view) {
        // Each call builds a fresh popup and sets a new selection listener on it.
        popupWindow = new RightPoupleWindow(getActivity());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float density = getDensity();
        // Anchored at the tapped view's right edge and 5 density-independent pixels up; at density
        // 3.0 the y offset is -15 px.
        popupWindow
                .showAsDropDown(view, view.getWidth(), (int) (-5 * density));
        System.out.println(view.getWidth() + "----------**"
                + popupWindow.getWidth() + "----------**" + 70 * density);
        popupWindow.setOnSelCourseListener(new CourseSelectListener(this));
    }

    private float getDensity() {
        // Reads the metrics of the activity's display. getActivity is dereferenced, so the
        // fragment must be attached.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    private void showLoggedInState() {
        askButton.setVisibility(View.VISIBLE);
        switchButton.setVisibility(View.VISIBLE);
        // Must match toggleMonthMode. Month mode pairs the calendar with the welcome background
        // and the btn_ask icon; list mode pairs the list with the primary color and the
        // course-selection icon.
        if (showMonth) {
            switchFragment(calendarFragment);
            titleBar.setBackgroundColor(getResources().getColor(
                    ColorResourceIds.transparent));
            rootView.setBackgroundResource(DrawableResources.bg_welcome);

            switchButton
                    .setImageResource(DrawableResources.btn_switch_my_course);
            askButton.setImageResource(DrawableResources.btn_ask);
        } else {
            switchFragment(listFragment);
            titleBar.setBackgroundColor(getResources().getColor(
                    ColorResourceIds.transparent));
            rootView.setBackgroundColor(getResources().getColor(
                    ColorResourceIds.primary_color));

            switchButton
                    .setImageResource(DrawableResources.btn_switch_my_course_month);
            askButton.setImageResource(DrawableResources.btn_selectcourse);
        }
        courseContainer.setVisibility(View.VISIBLE);
        needLoginPanel.setVisibility(View.GONE);
    }

    private synchronized void switchFragment(BaseFragment fragment) {
        // Selecting the child already shown does nothing, so no empty transaction is committed.
        if (currentFragment == fragment) {
            return;
        }

        FragmentTransaction tansaction = fragmentManager.beginTransaction();
        // Children are hidden rather than removed, so each keeps its views and data. Hiding a
        // fragment does not pause it, so onPause is called directly.
        if (currentFragment != null && !currentFragment.isHidden()) {
            tansaction.hide(currentFragment);
            currentFragment.onPause();
        }
        currentFragment = fragment;
        // The simple class name serves as the tag, so at most one child of each class is added.
        if (fragmentManager.findFragmentByTag(fragment.getClass()
                .getSimpleName()) == null) {
            tansaction.add(ViewIds.my_course_fragment, fragment, fragment
                    .getClass().getSimpleName());
        }

        // A newly added fragment is not hidden, so only a child hidden earlier gets show and the
        // matching onResume call.
        if (fragment.isHidden()) {
            tansaction.show(fragment);
            fragment.onResume();
        }
        // commitAllowingStateLoss lets the switch happen even after state is saved.
        // executePendingTransactions applies it at once, so isHidden and the tag lookup are
        // current on the next call.
        tansaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    final void toggleMonthMode() {
        // Only the month branch sets the title bar color; going back to the list leaves the
        // transparent color already set.
        if (showMonth) {
            showMonth = false;
            switchFragment(listFragment);
            switchButton.setImageResource(DrawableResources.btn_switch_my_course_month);
            rootView.setBackgroundColor(getResources().getColor(
                    ColorResourceIds.primary_color));
            askButton.setImageResource(DrawableResources.btn_selectcourse);
        } else {
            showMonth = true;
            switchFragment(calendarFragment);
            titleBar.setBackgroundColor(getResources().getColor(
                    ColorResourceIds.transparent));
            switchButton.setImageResource(DrawableResources.btn_switch_my_course);
            rootView.setBackgroundResource(DrawableResources.bg_welcome);
            askButton.setImageResource(DrawableResources.btn_ask);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        stopped = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    /**
     * Clears the support library's child fragment manager after detaching.
     */
    @Override
    public void onDetach() {
        // super.onDetach runs first. If the support library has no field named
        // mChildFragmentManager, or it cannot be set, detaching throws a RuntimeException.
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 更新我的课程和 入口
        if (requestCode == 999
                && resultCode == Activity.RESULT_OK) {
            // 如果登录了，显示
            if (LoginController.isLoggedIn()) {
                // setAlive disables switchButton and showLoggedInState only makes it visible, so
                // it is enabled again here.
                switchButton.setEnabled(true);
                refreshAfterLogin();
            }
        }
    }

    // 登陆成功后，更新界面
    public void refreshAfterLogin() {
        // needLoginPanel is null until onCreateView, so a call made before the views exist does
        // nothing. Both children reload, including the one not shown.
        if (needLoginPanel != null) {
            needLoginPanel.setVisibility(View.GONE);
            courseContainer.setVisibility(View.VISIBLE);
            // 刷新数据
            calendarFragment.reloadCurrentMonth();
            listFragment.reload();

            showLoggedInState();
        }
    }

    private void showLoginPanel() {
        if (needLoginPanel != null) {
            needLoginPanel.setVisibility(View.VISIBLE);
            courseContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the screen into its logged-out look: the login panel, the list mode flag, hidden
     * buttons, a disabled switch and a white background. It then empties MyCourseDateCache, so the
     * next load finds no cached months.
     */
    public void setAlive(boolean alive) {
        showLoginPanel();
        // 如果退出了，把按钮也隐藏
        showMonth = false;
        askButton.setVisibility(View.INVISIBLE);
        titleBar.setBackgroundColor(getResources().getColor(
                ColorResourceIds.primary_color));
        rootView.setBackgroundColor(getResources().getColor(ColorResourceIds.white));
        switchButton.setVisibility(View.INVISIBLE);
        // 禁用掉按钮事件
        switchButton.setEnabled(false);

        // 清空缓存
        MyCourseDateCache.getInstance().clear();
    }
}
