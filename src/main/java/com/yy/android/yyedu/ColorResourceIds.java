/*
 * Holds 112 int ids as public static, non-final fields sorted by name, and the values fill the
 * range 2131361792 to 2131361903 with no gaps or repeats, though not in field order. Being
 * non-final, the fields are read at run time, cannot be switch case labels, and can be reassigned
 * by any code. A name such as right_text_color also exists in AttrResourceIds with another number,
 * so the class qualifier decides which id is used.
 */
package com.yy.android.yyedu;

/**
 * Resource ids in the color R class.
 */
public final class ColorResourceIds {
	public static int action_sheet_button_color = 2131361872;
	
	public static int activity_bg = 2131361871;
	
	public static int appraise_score = 2131361804;
	
	public static int assignment_write = 2131361851;
	
	public static int back_ground_green = 2131361857;
	
	public static int backgroundcolor = 2131361811;
	
	public static int bg_green = 2131361808;
	
	public static int bgcol_selectcourse = 2131361887;
	
	public static int black = 2131361798;
	
	public static int black_80 = 2131361799;
	
	public static int black_overlay = 2131361885;
	
	public static int blue = 2131361800;
	
	public static int btn_text_color_white = 2131361895;
	
	/**
	 * The calendar ids cluster between 2131361825 and 2131361842 but interleave with other names:
	 * gray (2131361837) and darkgray (2131361838) sit inside that run, while
	 * calendar_bg_dark_grean and calendar_bg_grean lie outside it at 2131361860 and 2131361861.
	 */
	public static int calendar_active_month_bg = 2131361825;
	
	public static int calendar_bg = 2131361826;
	
	public static int calendar_bg_dark_grean = 2131361860;
	
	public static int calendar_bg_grean = 2131361861;
	
	public static int calendar_class_text_red = 2131361842;
	
	public static int calendar_divider = 2131361827;
	
	public static int calendar_highlighted_day_bg = 2131361830;
	
	public static int calendar_inactive_month_bg = 2131361828;
	
	public static int calendar_notice = 2131361839;
	
	public static int calendar_selected_day_bg = 2131361829;
	
	public static int calendar_selected_range_bg = 2131361831;
	
	public static int calendar_text_active = 2131361833;
	
	public static int calendar_text_date = 2131361840;
	
	public static int calendar_text_inactive = 2131361832;
	
	public static int calendar_text_selected = 2131361835;
	
	public static int calendar_text_today = 2131361841;
	
	public static int calendar_text_unselectable = 2131361836;
	
	public static int calendar_today = 2131361834;
	
	public static int channel_activity_bar_bg_color = 2131361805;
	
	/**
	 * The four class_circle_course_ ids run from 2131361873 to 2131361876 in the order selected
	 * text, unselected text, unselected bg, selected bg, which is not the order they are listed
	 * in.
	 */
	public static int class_circle_course_selected_bg_color = 2131361876;
	
	public static int class_circle_course_selected_text_color = 2131361873;
	
	public static int class_circle_course_unselected_bg_color = 2131361875;
	
	public static int class_circle_course_unselected_text_color = 2131361874;
	
	public static int class_homework_completion = 2131361824;
	
	public static int class_homework_text = 2131361823;
	
	public static int cm_tab_text_color_list = 2131361896;
	
	public static int contents_text = 2131361812;
	
	public static int course_pop_text_gray = 2131361864;
	
	public static int course_radio_button_text = 2131361897;
	
	public static int darkblue = 2131361802;
	
	public static int darkgray = 2131361838;
	
	/**
	 * The circle indicator colors take 2131361879 to 2131361881, and the line, title and underline
	 * indicator colors take 2131361889 to 2131361894, with unrelated names such as
	 * setting_line_color and div numbered in between.
	 */
	public static int default_circle_indicator_fill_color = 2131361879;
	
	public static int default_circle_indicator_page_color = 2131361880;
	
	public static int default_circle_indicator_stroke_color = 2131361881;
	
	public static int default_line_indicator_selected_color = 2131361889;
	
	public static int default_line_indicator_unselected_color = 2131361890;
	
	public static int default_title_indicator_footer_color = 2131361891;
	
	public static int default_title_indicator_selected_color = 2131361892;
	
	public static int default_title_indicator_text_color = 2131361893;
	
	public static int default_underline_indicator_selected_color = 2131361894;
	
	public static int div = 2131361886;
	
	public static int edit_text_under_line = 2131361848;
	
	public static int encode_view = 2131361813;
	
	public static int face_bg = 2131361884;
	
	public static int finishedcourse_list_select = 2131361854;
	
	public static int gray = 2131361837;
	
	public static int homework_list = 2131361852;
	
	public static int homework_list_select = 2131361853;
	
	public static int lightgreen = 2131361810;
	
	public static int list_bg = 2131361843;
	
	public static int main_tab_black = 2131361862;
	
	public static int main_tab_dark_black = 2131361863;
	
	public static int main_tab_text_color_list = 2131361898;
	
	/**
	 * message_box_unread_color (2131361877) comes before message_box_readed_color (2131361878) by
	 * value, the reverse of their listed order.
	 */
	public static int message_box_readed_color = 2131361878;
	
	public static int message_box_unread_color = 2131361877;
	
	public static int orange_90 = 2131361803;
	
	public static int popule_background = 2131361888;
	
	public static int possible_result_points = 2131361814;
	
	/**
	 * This is the lowest id in the class, 2131361792; primary_color_pressed follows at 2131361793,
	 * and white, white_30, white_40 and white_60 continue from 2131361794 to 2131361797.
	 */
	public static int primary_color = 2131361792;
	
	public static int primary_color_pressed = 2131361793;
	
	public static int progress_bar_back = 2131361856;
	
	public static int progress_bar_progress = 2131361855;
	
	public static int red = 2131361801;
	
	public static int result_minor_text = 2131361815;
	
	public static int result_points = 2131361816;
	
	public static int result_text = 2131361817;
	
	public static int result_view = 2131361818;
	
	/**
	 * Its value, 2131361869, differs from the 2130771974 in the attr field of the same name;
	 * right_text_color_1 is the next id, 2131361870.
	 */
	public static int right_text_color = 2131361869;
	
	public static int right_text_color_1 = 2131361870;
	
	public static int seekbar_empty = 2131361844;
	
	public static int seekbar_progress = 2131361845;
	
	public static int setting_line_color = 2131361882;
	
	public static int setting_text_collor = 2131361883;
	
	public static int status_text = 2131361819;
	
	/**
	 * submit_button_null (2131361849) is numbered one below submit_button_has_text (2131361850),
	 * the reverse of their listed order.
	 */
	public static int submit_button_has_text = 2131361850;
	
	public static int submit_button_null = 2131361849;
	
	public static int tab_text_color_list = 2131361899;
	
	public static int text_black = 2131361858;
	
	/**
	 * text_color, text_color_chat_switch and text_color_submit_comment take 2131361900 to
	 * 2131361902, directly after tab_text_color_list at 2131361899.
	 */
	public static int text_color = 2131361900;
	
	public static int text_color_chat_switch = 2131361901;
	
	public static int text_color_submit_comment = 2131361902;
	
	public static int text_default = 2131361846;
	
	public static int text_default_blue = 2131361847;
	
	public static int text_gray = 2131361807;
	
	public static int text_green = 2131361809;
	
	public static int timer_item_bg_black = 2131361868;
	
	public static int timer_item_bg_gray = 2131361867;
	
	public static int timer_text_gray = 2131361865;
	
	public static int timer_text_green = 2131361866;
	
	public static int title_bg_green = 2131361859;
	
	public static int transparent = 2131361820;
	
	public static int video_stop_bg = 2131361806;
	
	public static int viewfinder_laser = 2131361821;
	
	public static int viewfinder_mask = 2131361822;
	
	/**
	 * This is the highest id in the class, 2131361903.
	 */
	public static int vpi__dark_theme = 2131361903;
	
	public static int white = 2131361794;
	
	public static int white_30 = 2131361795;
	
	public static int white_40 = 2131361796;
	
	public static int white_60 = 2131361797;
}
