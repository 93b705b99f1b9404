/*
 * Holds attribute-id arrays for thirteen named groups, each followed by int constants giving the
 * position of every attribute within its array. A constant named Group_attr equals the index of
 * attr in the Group array, so the two must change together: inserting or reordering an entry
 * shifts every later index. Entries from android.R.attr sit beside app-defined R.attr entries, and
 * their constants carry an android_ prefix.
 */
package com.yy.android.yyedu;

public final class StyleableIds {

	/**
	 * Five app attributes indexed 0 to 4 in listed order; url is the third entry, so
	 * AsyncImageView_url is 2.
	 */
	public static final int[] AsyncImageView = {
            R.attr.defaultSrc, R.attr.inDensity, R.attr.url,
            R.attr.resizeEnabled, R.attr.clickCallBack };
	public static final int AsyncImageView_defaultSrc = 0;
	public static final int AsyncImageView_inDensity = 1;
	public static final int AsyncImageView_url = 2;
	public static final int AsyncImageView_resizeEnabled = 3;
	public static final int AsyncImageView_clickCallBack = 4;
	/**
	 * Two entries only; metaButtonBarButtonStyle is second, giving index 1.
	 */
	public static final int[] ButtonBarContainerTheme = {
            R.attr.metaButtonBarStyle, R.attr.metaButtonBarButtonStyle };
	public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
	public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
	/**
	 * Two framework attributes come first, so app indices start at 2: fillColor follows
	 * orientation, background, centered and strokeWidth and gets 4.
	 */
	public static final int[] CirclePageIndicator = {
            android.R.attr.orientation, android.R.attr.background,
            R.attr.centered, R.attr.strokeWidth, R.attr.fillColor,
            R.attr.pageColor, R.attr.radius, R.attr.snap, R.attr.strokeColor };
	public static final int CirclePageIndicator_android_orientation = 0;
	public static final int CirclePageIndicator_android_background = 1;
	public static final int CirclePageIndicator_centered = 2;
	public static final int CirclePageIndicator_strokeWidth = 3;
	public static final int CirclePageIndicator_fillColor = 4;
	public static final int CirclePageIndicator_pageColor = 5;
	public static final int CirclePageIndicator_radius = 6;
	public static final int CirclePageIndicator_snap = 7;
	public static final int CirclePageIndicator_strokeColor = 8;
	/**
	 * Three framework attributes fill indices 0 to 2, leaving dividerWidth, the only app-defined
	 * entry, at 3.
	 */
	public static final int[] HorizontalListView = {
            android.R.attr.fadingEdgeLength, android.R.attr.divider,
            android.R.attr.requiresFadingEdge, R.attr.dividerWidth };
	public static final int HorizontalListView_android_fadingEdgeLength = 0;
	public static final int HorizontalListView_android_divider = 1;
	public static final int HorizontalListView_android_requiresFadingEdge = 2;
	public static final int HorizontalListView_dividerWidth = 3;
	/**
	 * A single-entry array, so its only constant is 0.
	 */
	public static final int[] IconTextView = { R.attr.spanType };
	public static final int IconTextView_spanType = 0;
	/**
	 * Eight app attributes; max comes after roundColor, roundProgressColor, roundWidth, textColor
	 * and textSize, hence 5. textColor and textSize here are app attributes, not the framework
	 * ones.
	 */
	public static final int[] RoundProgressBar = {
            R.attr.roundColor, R.attr.roundProgressColor, R.attr.roundWidth,
            R.attr.textColor, R.attr.textSize, R.attr.max,
            R.attr.textIsDisplayable, R.attr.style };
	public static final int RoundProgressBar_roundColor = 0;
	public static final int RoundProgressBar_roundProgressColor = 1;
	public static final int RoundProgressBar_roundWidth = 2;
	public static final int RoundProgressBar_textColor = 3;
	public static final int RoundProgressBar_textSize = 4;
	public static final int RoundProgressBar_max = 5;
	public static final int RoundProgressBar_textIsDisplayable = 6;
	public static final int RoundProgressBar_style = 7;
	/**
	 * Seven entries; orientation here is the app-defined R.attr.orientation, not the framework one
	 * in CirclePageIndicator, so its constant has no android_ prefix and it sits at index 2.
	 */
	public static final int[] SlidingDrawer = { R.attr.handle, R.attr.content,
            R.attr.orientation, R.attr.bottomOffset, R.attr.topOffset,
            R.attr.allowSingleTap, R.attr.animateOnClick };
	public static final int SlidingDrawer_handle = 0;
	public static final int SlidingDrawer_content = 1;
	public static final int SlidingDrawer_orientation = 2;
	public static final int SlidingDrawer_bottomOffset = 3;
	public static final int SlidingDrawer_topOffset = 4;
	public static final int SlidingDrawer_allowSingleTap = 5;
	public static final int SlidingDrawer_animateOnClick = 6;
	/**
	 * Fourteen entries, the longest array here, indexed 0 to 13; selectorDrawable is last at 13,
	 * so an appended attribute would take 14.
	 */
	public static final int[] SlidingMenu = {
            R.attr.mode, R.attr.viewAbove, R.attr.viewBehind, R.attr.behindOffset,
            R.attr.behindWidth, R.attr.behindScrollScale, R.attr.touchModeAbove,
            R.attr.touchModeBehind, R.attr.shadowDrawable, R.attr.shadowWidth,
            R.attr.fadeEnabled, R.attr.fadeDegree, R.attr.selectorEnabled,
            R.attr.selectorDrawable };
	public static final int SlidingMenu_mode = 0;
	public static final int SlidingMenu_viewAbove = 1;
	public static final int SlidingMenu_viewBehind = 2;
	public static final int SlidingMenu_behindOffset = 3;
	public static final int SlidingMenu_behindWidth = 4;
	public static final int SlidingMenu_behindScrollScale = 5;
	public static final int SlidingMenu_touchModeAbove = 6;
	public static final int SlidingMenu_touchModeBehind = 7;
	public static final int SlidingMenu_shadowDrawable = 8;
	public static final int SlidingMenu_shadowWidth = 9;
	public static final int SlidingMenu_fadeEnabled = 10;
	public static final int SlidingMenu_fadeDegree = 11;
	public static final int SlidingMenu_selectorEnabled = 12;
	public static final int SlidingMenu_selectorDrawable = 13;
	/**
	 * Nine app attributes indexed 0 to 8; anchorPoint is eighth, so its constant is 7.
	 */
	public static final int[] SlidingUpPanelLayout = {
            R.attr.panelHeight, R.attr.shadowHeight, R.attr.paralaxOffset,
            R.attr.fadeColor, R.attr.flingVelocity, R.attr.dragView,
            R.attr.overlay, R.attr.anchorPoint, R.attr.initialState };
	public static final int SlidingUpPanelLayout_panelHeight = 0;
	public static final int SlidingUpPanelLayout_shadowHeight = 1;
	public static final int SlidingUpPanelLayout_paralaxOffset = 2;
	public static final int SlidingUpPanelLayout_fadeColor = 3;
	public static final int SlidingUpPanelLayout_flingVelocity = 4;
	public static final int SlidingUpPanelLayout_dragView = 5;
	public static final int SlidingUpPanelLayout_overlay = 6;
	public static final int SlidingUpPanelLayout_anchorPoint = 7;
	public static final int SlidingUpPanelLayout_initialState = 8;
	/**
	 * Five entries; textSize1 and textColor1 are attributes separate from the textSize and
	 * textColor in RoundProgressBar, each with its own index here.
	 */
	public static final int[] StartCustomTextView = { R.attr.textwidth,
            R.attr.typeface, R.attr.textSize1, R.attr.textColor1,
            R.attr.lineSpacingExtra };
	public static final int StartCustomTextView_textwidth = 0;
	public static final int StartCustomTextView_typeface = 1;
	public static final int StartCustomTextView_textSize1 = 2;
	public static final int StartCustomTextView_textColor1 = 3;
	public static final int StartCustomTextView_lineSpacingExtra = 4;
	/**
	 * Eleven entries indexed 0 to 10; title_text is fourth, after the three left_ attributes, so
	 * TitleBar_title_text is 3.
	 */
	public static final int[] TitleBar = {
            R.attr.left_text, R.attr.left_text_color, R.attr.left_text_drawable,
            R.attr.title_text, R.attr.title_text_color, R.attr.right_text,
            R.attr.right_text_color, R.attr.right_drawable,
            R.attr.title_text_size, R.attr.right_text_size,
            R.attr.showLeftText };
	public static final int TitleBar_left_text = 0;
	public static final int TitleBar_left_text_color = 1;
	public static final int TitleBar_left_text_drawable = 2;
	public static final int TitleBar_title_text = 3;
	public static final int TitleBar_title_text_color = 4;
	public static final int TitleBar_right_text = 5;
	public static final int TitleBar_right_text_color = 6;
	public static final int TitleBar_right_drawable = 7;
	public static final int TitleBar_title_text_size = 8;
	public static final int TitleBar_right_text_size = 9;
	public static final int TitleBar_showLeftText = 10;
	/**
	 * Six app attributes indexed 0 to 5; vpiUnderlinePageIndicatorStyle is last, at 5.
	 */
	public static final int[] ViewPagerIndicator = {
            R.attr.vpiCirclePageIndicatorStyle, R.attr.vpiIconPageIndicatorStyle,
            R.attr.vpiLinePageIndicatorStyle, R.attr.vpiTitlePageIndicatorStyle,
            R.attr.vpiTabPageIndicatorStyle, R.attr.vpiUnderlinePageIndicatorStyle };
	public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
	public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
	public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
	public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
	public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
	public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
	/**
	 * Seven attributes indexed 0 to 6; the three range_ entries are adjacent at 3, 4 and 5 in
	 * first, middle, last order.
	 */
	public static final int[] calendar_cell = { R.attr.state_selectable,
            R.attr.state_current_month, R.attr.state_today,
            R.attr.state_range_first, R.attr.state_range_middle,
            R.attr.state_range_last, R.attr.state_highlighted };
	public static final int calendar_cell_state_selectable = 0;
	public static final int calendar_cell_state_current_month = 1;
	public static final int calendar_cell_state_today = 2;
	public static final int calendar_cell_state_range_first = 3;
	public static final int calendar_cell_state_range_middle = 4;
	public static final int calendar_cell_state_range_last = 5;
	public static final int calendar_cell_state_highlighted = 6;
}
