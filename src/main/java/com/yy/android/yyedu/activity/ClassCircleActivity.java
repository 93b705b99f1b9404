/*
 * Hosts the class-circle screen, where the main layout shows a ClassCircleFragment and a sliding
 * menu behind it shows a MessageBoxFragment. onCreate sets the content view first. It then builds
 * the menu through setupSlidingMenu, which sets the behind view, places the message fragment in
 * it, and sets shadow, offset, fade and modes. Last, it commits the list fragment into its
 * container. The menu's opened event goes to a ClassCircleOpenedListener that holds this activity.
 */
package com.yy.android.yyedu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.yy.android.yyedu.R;
import com.yy.android.yyedu.activity.fragment.ClassCircleFragment;
import com.yy.android.yyedu.activity.fragment.MessageBoxFragment;

/**
 * 班级圈主窗口
 */
public class ClassCircleActivity extends SlidingFragmentActivity {

	/**
	 * 左侧菜单内容区域
	 */
	MessageBoxFragment messageBoxFragment;
	/**
	 * 班级圈数据列表
	 */
	private ClassCircleFragment classCircleFragment;

	/**
	 * Fragment管理器
	 */
	private FragmentManager fragmentManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_class_circle);

		// customize the SlidingMenu
		setupSlidingMenu();

		// 创建班级圈数据列表
		classCircleFragment = new ClassCircleFragment();
		fragmentManager = getSupportFragmentManager();
		// The list fragment is committed only after the sliding menu is set up, so both fragment
		// transactions run against the same support FragmentManager kept in this field.
		fragmentManager
				.beginTransaction()
				.add(R.id.class_circle_fragment_container, classCircleFragment)
				.commit();
	}

	/**
	 * The behind view must be inflated before the replace below, because R.id.menu_content lives
	 * in sliding_menu_content.
	 */
	private void setupSlidingMenu() {
		// 设置菜单内容区域
		setBehindContentView(R.layout.sliding_menu_content);
		messageBoxFragment = new MessageBoxFragment();
		// replace rather than add, so menu_content holds only this MessageBoxFragment instead of
		// stacking a second one on top.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_content, messageBoxFragment).commit();

		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
		sm.setShadowDrawable(R.drawable.slidingmenu_shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.35f);
		sm.setMode(1);
		
		sm.setTouchModeAbove(2);
		
		// The listener gets this activity so it can act on the screen whenever the menu finishes
		// opening.
		sm.setOnOpenedListener(new ClassCircleOpenedListener(this));
	}
}
