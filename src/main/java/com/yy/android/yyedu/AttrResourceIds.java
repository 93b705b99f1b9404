/*
 * Holds 86 int ids as public static, non-final fields listed by name, and together they cover
 * every value from 2130771968 to 2130772053 exactly once. Alphabetical order scatters those
 * values, so the lowest sits on left_text and the highest on progress_color. Because the fields
 * are not final they are read at run time and cannot serve as switch case labels. Some names here
 * also appear in other id classes with different numbers, so the class a caller qualifies with
 * decides which id it gets.
 */
package com.yy.android.yyedu;

/**
 * Resource ids in the attr R class.
 */
public final class AttrResourceIds {
	public static int allowSingleTap = 2130772024;
	
	public static int anchorPoint = 2130772049;
	
	public static int animateOnClick = 2130772025;
	
	public static int behindOffset = 2130771990;
	
	public static int behindScrollScale = 2130771992;
	
	public static int behindWidth = 2130771991;
	
	public static int bottomOffset = 2130772022;
	
	public static int centered = 2130772033;
	
	public static int clickCallBack = 2130772005;
	
	public static int content = 2130772020;
	
	public static int defaultSrc = 2130772001;
	
	public static int dividerWidth = 2130772026;
	
	public static int dragView = 2130772047;
	
	public static int fadeColor = 2130772045;
	
	public static int fadeDegree = 2130771998;
	
	public static int fadeEnabled = 2130771997;
	
	public static int fillColor = 2130772035;
	
	public static int flingVelocity = 2130772046;
	
	public static int handle = 2130772019;
	
	public static int inDensity = 2130772002;
	
	public static int initialState = 2130772050;
	
	/**
	 * left_text, left_text_color and left_text_drawable hold the three lowest ids, 2130771968 to
	 * 2130771970, in that order.
	 */
	public static int left_text = 2130771968;
	
	public static int left_text_color = 2130771969;
	
	public static int left_text_drawable = 2130771970;
	
	public static int lineSpacingExtra = 2130772018;
	
	public static int max = 2130772011;
	
	public static int metaButtonBarButtonStyle = 2130772041;
	
	public static int metaButtonBarStyle = 2130772040;
	
	public static int mode = 2130771987;
	
	public static int orientation = 2130772021;
	
	public static int overlay = 2130772048;
	
	public static int pageColor = 2130772036;
	
	public static int panelHeight = 2130772042;
	
	public static int paralaxOffset = 2130772044;
	
	public static int progress_bg_color = 2130772052;
	
	public static int progress_color = 2130772053;
	
	public static int progress_max = 2130772051;
	
	public static int radius = 2130772037;
	
	public static int resizeEnabled = 2130772004;
	
	/**
	 * right_text (2130771973), right_text_color (2130771974) and right_drawable (2130771975) are
	 * consecutive, while right_text_size jumps to 2130771977 because title_text_size holds
	 * 2130771976.
	 */
	public static int right_drawable = 2130771975;
	
	public static int right_text = 2130771973;
	
	/**
	 * Shares its name with ColorResourceIds.right_text_color, but the values differ: 2130771974
	 * here, 2131361869 there.
	 */
	public static int right_text_color = 2130771974;
	
	public static int right_text_size = 2130771977;
	
	public static int roundColor = 2130772006;
	
	public static int roundProgressColor = 2130772007;
	
	public static int roundWidth = 2130772008;
	
	public static int selectorDrawable = 2130772000;
	
	public static int selectorEnabled = 2130771999;
	
	public static int shadowDrawable = 2130771995;
	
	public static int shadowHeight = 2130772043;
	
	public static int shadowWidth = 2130771996;
	
	public static int showLeftText = 2130771978;
	
	public static int snap = 2130772038;
	
	public static int spanType = 2130771986;
	
	/**
	 * The seven state_ ids are consecutive, 2130771979 to 2130771985, but not in alphabetical
	 * order: state_selectable comes first at 2130771979 and state_highlighted last at 2130771985.
	 */
	public static int state_current_month = 2130771980;
	
	public static int state_highlighted = 2130771985;
	
	public static int state_range_first = 2130771982;
	
	public static int state_range_last = 2130771984;
	
	public static int state_range_middle = 2130771983;
	
	public static int state_selectable = 2130771979;
	
	public static int state_today = 2130771981;
	
	public static int strokeColor = 2130772039;
	
	public static int strokeWidth = 2130772034;
	
	public static int style = 2130772013;
	
	public static int textColor = 2130772009;
	
	public static int textColor1 = 2130772017;
	
	public static int textIsDisplayable = 2130772012;
	
	public static int textSize = 2130772010;
	
	public static int textSize1 = 2130772016;
	
	public static int textwidth = 2130772014;
	
	public static int title_text = 2130771971;
	
	public static int title_text_color = 2130771972;
	
	/**
	 * DimenResourceIds has a field with this same name whose value is 2131427350, not 2130771976.
	 */
	public static int title_text_size = 2130771976;
	
	public static int topOffset = 2130772023;
	
	public static int touchModeAbove = 2130771993;
	
	public static int touchModeBehind = 2130771994;
	
	public static int typeface = 2130772015;
	
	public static int url = 2130772003;
	
	public static int viewAbove = 2130771988;
	
	public static int viewBehind = 2130771989;
	
	public static int vpiCirclePageIndicatorStyle = 2130772027;
	
	public static int vpiIconPageIndicatorStyle = 2130772028;
	
	public static int vpiLinePageIndicatorStyle = 2130772029;
	
	/**
	 * vpiTitlePageIndicatorStyle (2130772030) comes before vpiTabPageIndicatorStyle (2130772031)
	 * by value; this is the one place in the vpi group where alphabetical and numeric order swap.
	 */
	public static int vpiTabPageIndicatorStyle = 2130772031;
	
	public static int vpiTitlePageIndicatorStyle = 2130772030;
	
	public static int vpiUnderlinePageIndicatorStyle = 2130772032;
}
