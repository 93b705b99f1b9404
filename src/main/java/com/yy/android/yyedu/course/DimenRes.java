/*
 * Holds named int values for layout dimensions and text sizes as mutable public static fields of a
 * final class. The 77 values cover every number from 2131427328 to 2131427404 exactly once.
 * Declaration order does not follow the numbers, so the next free value is 2131427405, not one
 * more than the last field shown. Because the fields are not final, callers read them at run time,
 * and an assignment changes the value for every reader.
 */
package com.yy.android.yyedu.course;

public final class DimenRes {

	/**
	 * This block starts at 2131427347 and rises by one. It skips 2131427356, which goes to
	 * status_bar_height at the end of the class.
	 */
	public static int activity_horizontal_margin = 2131427347;
	public static int activity_vertical_margin = 2131427348;
	public static int title_bar_minheight = 2131427349;
	public static int title_text_size = 2131427350;
	public static int slidingmenu_offset = 2131427351;
	public static int slidingmenu_shadow_width = 2131427352;
	public static int topic_detail_picture_width = 2131427353;
	public static int topic_detail_picture_height = 2131427354;
	public static int multiple_picture_width = 2131427355;
	public static int scroll_header_view_height = 2131427357;
	public static int scroll_tab_bar_padding_top = 2131427358;
	public static int scroll_tab_bar_height = 2131427359;
	public static int scroll_tab_margintop = 2131427360;
	public static int scroll_tab_color_diver_height = 2131427361;
	public static int scroll_tab_color_diver_marginleft = 2131427362;
	public static int scroll_tab_color_diver_marginright = 2131427363;
	public static int arrow_offset = 2131427364;
	public static int dialog_left_right_size = 2131427365;
	public static int progress_corner = 2131427366;
	public static int course_select_view_margin_right = 2131427367;
	public static int download_activity_padding = 2131427368;
	public static int home_classify_height = 2131427369;
	/**
	 * The two calendar sizes take 2131427377 and 2131427378. They sit ahead of the my_course
	 * values below, which fill 2131427370 to 2131427376 out of order.
	 */
	public static int calendar_text_small = 2131427377;
	public static int calendar_text_medium = 2131427378;
	public static int month_day_cell_height = 2131427370;
	public static int my_course_week_line_height = 2131427372;
	public static int my_course_date_title_height = 2131427371;
	public static int my_course_day_cell_height = 2131427373;
	public static int my_course_day_margin_bottom = 2131427374;
	public static int my_course_date_title_margin = 2131427375;
	public static int my_course_day_have_lesson_icon_size = 2131427376;

	/**
	 * The circle margin holds 2131427379 and the line margin holds 2131427380, the reverse of
	 * their declaration order.
	 */
	public static int my_course_line_margin_left = 2131427380;
	public static int my_course_circle_margin_left = 2131427379;
	public static int all_my_course_course_image_width = 2131427381;
	public static int all_my_course_course_image_height = 2131427382;
	public static int all_my_course_course_living_width = 2131427383;
	public static int all_my_course_course_living_height = 2131427384;
	public static int im_tab_textsize_max = 2131427385;
	public static int im_tab_textsize_mid = 2131427386;
	public static int im_tab_textsize_min = 2131427387;

	public static int consult_btn_margin_buttom = 2131427388;

	public static int common_title_text_size = 2131427391;
	public static int common_content_text_size = 2131427392;
	public static int common_lable_text_size = 2131427393;
	/**
	 * These two take 2131427389 and 2131427390, the values left free below the common text sizes
	 * at 2131427391 to 2131427393.
	 */
	public static int im_text_max_width = 2131427389;
	public static int im_content_image_max_width = 2131427390;

	/**
	 * This block covers 2131427339 to 2131427346 in mostly descending order. The toolbar height
	 * and the camera margin hold 2131427340 and 2131427341.
	 */
	public static int default_circle_indicator_radius = 2131427345;
	public static int default_circle_indicator_stroke_width = 2131427346;
	public static int half_padding = 2131427344;
	public static int standard_padding = 2131427343;
	public static int channel_chat_bar_button_margin_left = 2131427342;
	public static int channel_chat_toolbar_height = 2131427340;
	public static int channel_camera_view_margin = 2131427341;
	public static int barrage_window_content_padding = 2131427339;
	/**
	 * The line and title indicator values rise by one from 2131427394 up to the highest value in
	 * the class, 2131427404.
	 */
	public static int default_line_indicator_line_width = 2131427394;
	public static int default_line_indicator_gap_width = 2131427395;
	public static int default_line_indicator_stroke_width = 2131427396;
	public static int default_title_indicator_clip_padding = 2131427397;
	public static int default_title_indicator_footer_line_height = 2131427398;
	public static int default_title_indicator_footer_indicator_height = 2131427399;
	public static int default_title_indicator_footer_indicator_underline_padding = 2131427400;
	public static int default_title_indicator_footer_padding = 2131427401;
	public static int default_title_indicator_text_size = 2131427402;
	public static int default_title_indicator_title_padding = 2131427403;
	public static int default_title_indicator_top_padding = 2131427404;

	/**
	 * The channel activity values are the lowest, starting at 2131427328 for the top bar height.
	 * The submit button width and height hold 2131427337 and 2131427338 in reverse order.
	 */
	public static int channel_activity_buttom_bar_height = 2131427329;
	public static int channel_activity_top_bar_height = 2131427328;
	public static int channel_barragewindow_margintop = 2131427330;
	public static int channel_activity_show_chat_image_width = 2131427331;
	public static int channel_activity_answer_bar_height = 2131427332;
	public static int channel_activity_last_chat_text_magin = 2131427333;
	public static int channel_activity_buttom_bar_image_size = 2131427334;

	public static int channel_activity_buttom_bar_submit_button_height = 2131427338;
	public static int channel_activity_buttom_bar_submit_button_width = 2131427337;

	public static int channel_activity_icon_edage = 2131427335;
	public static int channel_activity_edittext_padding_left = 2131427336;

	/**
	 * This fills the 2131427356 value that the scroll block above skips.
	 */
	public static int status_bar_height = 2131427356;

}
