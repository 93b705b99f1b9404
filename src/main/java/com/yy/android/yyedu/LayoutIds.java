/*
 * Maps 183 names, sorted in ascending character order, to int values that rise by exactly one per
 * entry, from 2130903040 to 2130903222, so each value equals the first value plus the entry's
 * position. There are no methods and no instance state; callers read the static fields directly.
 * Because the fields are not final, each is a mutable global shared by every reader in the
 * process, and none is a compile-time constant, so none can serve as a case label in a switch
 * statement.
 */
package com.yy.android.yyedu;

/**
 * Declared final, so it cannot be subclassed, but it keeps the default constructor, so nothing
 * shown stops creating an instance; such an instance would hold no state, since every field is
 * static.
 */
public final class LayoutIds {
	/**
	 * Base of the run, at position 0: any entry's position is its value minus 2130903040, so
	 * activity_main at 2130903063 sits at position 23, the twenty-fourth entry.
	 */
	public static int action_sheet_window_button = 2130903040;
	public static int action_sheet_window_layout = 2130903041;
	public static int activity_assignment = 2130903042;
	public static int activity_assignment_finished = 2130903043;
	public static int activity_browser = 2130903044;
	public static int activity_category_course_list = 2130903045;
	public static int activity_category_detail = 2130903046;
	public static int activity_category_list = 2130903047;
	public static int activity_channel = 2130903048;
	public static int activity_classcenter = 2130903049;
	/**
	 * activity_correct comes before activity_course_apply_confirm_activity because, after the
	 * shared activity_co, r sorts before u; the order compares single characters, not whole words.
	 */
	public static int activity_correct = 2130903050;
	public static int activity_course_apply_confirm_activity = 2130903051;
	public static int activity_course_detail = 2130903052;
	public static int activity_course_evaluation = 2130903053;
	public static int activity_course_introduce = 2130903054;
	/**
	 * activity_courseinfo_detail follows activity_course_introduce because the underscore sorts
	 * before the letter i, which fixes its value at one more than that entry's.
	 */
	public static int activity_courseinfo_detail = 2130903055;
	public static int activity_courseinfo_record_download_select = 2130903056;
	public static int activity_download_offline = 2130903057;
	public static int activity_feed_back = 2130903058;
	public static int activity_finishedcourse_detail = 2130903059;
	public static int activity_im = 2130903060;
	public static int activity_login = 2130903061;
	public static int activity_login_inner = 2130903062;
	public static int activity_main = 2130903063;
	public static int activity_multiple_image_shower = 2130903064;
	public static int activity_no_course = 2130903065;
	public static int activity_online_live_course_list = 2130903066;
	public static int activity_oral_view = 2130903067;
	public static int activity_read = 2130903068;
	public static int activity_recordercourse_detail = 2130903069;
	public static int activity_recordercourse_fullscreen = 2130903070;
	public static int activity_register = 2130903071;
	public static int activity_remark_target = 2130903072;
	public static int activity_scan_channel = 2130903073;
	public static int activity_scan_intro = 2130903074;
	public static int activity_setting = 2130903075;
	public static int activity_splash = 2130903076;
	public static int activity_study = 2130903077;
	public static int activity_subs = 2130903078;
	public static int activity_test = 2130903079;
	public static int activity_test_setting = 2130903080;
	public static int activity_timer = 2130903081;
	public static int activity_today_listings = 2130903082;
	public static int activity_web_course_detail = 2130903083;
	public static int activity_web_teacher_list = 2130903084;
	public static int activity_welcome = 2130903085;
	public static int activity_writing_input = 2130903086;
	public static int activity_writing_main = 2130903087;
	/**
	 * Values keep counting across name groups with no gap: the last activity_ entry holds
	 * 2130903087 and this first adapter_ entry holds 2130903088.
	 */
	public static int adapter_consult_question = 2130903088;
	public static int adapter_cource_comment = 2130903089;
	public static int adapter_cource_comment_header_view = 2130903090;
	public static int adapter_cource_info = 2130903091;
	public static int adapter_cource_info_record = 2130903092;
	public static int adapter_cource_info_record_content_item = 2130903093;
	public static int adapter_cource_info_time = 2130903094;
	public static int adapter_cource_record_download_select_item = 2130903095;
	public static int adapter_course_introduce = 2130903096;
	public static int adapter_download_offline_item = 2130903097;
	public static int alarm_dialog = 2130903098;
	public static int capture = 2130903099;
	public static int category_coursr_list_item = 2130903100;
	public static int channel_chat_layout = 2130903101;
	public static int chat_guide = 2130903102;
	public static int chat_history_window = 2130903103;
	public static int chat_input_layout = 2130903104;
	public static int chat_list_item = 2130903105;
	public static int common_dialog = 2130903106;
	public static int common_dialog_with_edittext = 2130903107;
	public static int common_my_course_list = 2130903108;
	public static int course_center_banner_item = 2130903109;
	public static int course_center_course_item = 2130903110;
	public static int course_center_footer_view = 2130903111;
	public static int course_center_header_layout = 2130903112;
	public static int course_center_list_item = 2130903113;
	public static int course_market_header_layout = 2130903114;
	public static int dialog_checkbox = 2130903115;
	public static int dialog_content_view_apply_course = 2130903116;
	public static int dialog_content_view_download_lesson = 2130903117;
	public static int dialog_layout_apply_course = 2130903118;
	public static int dialog_layout_apply_course_item = 2130903119;
	public static int dialog_layout_weixin_share = 2130903120;
	public static int download_update_dialog = 2130903121;
	public static int encode = 2130903122;
	public static int footer_view_course_detail = 2130903123;
	public static int fragment_category_detail = 2130903124;
	public static int fragment_category_list = 2130903125;
	public static int fragment_consult = 2130903126;
	public static int fragment_course_center = 2130903127;
	public static int fragment_course_list = 2130903128;
	public static int fragment_course_market = 2130903129;
	public static int fragment_image_shower = 2130903130;
	public static int fragment_my_class = 2130903131;
	public static int fragment_my_course = 2130903132;
	public static int fragment_my_course_main = 2130903133;
	public static int fragment_my_homework = 2130903134;
	/**
	 * Like every field here, this one can be reassigned at run time; code that has already copied
	 * the old value into a local or another field keeps that copy, while later reads of the field
	 * see the new one.
	 */
	public static int fragment_my_setting = 2130903135;
	public static int fragment_total_course = 2130903136;
	public static int item_category_children = 2130903137;
	public static int item_category_detail = 2130903138;
	public static int item_category_group = 2130903139;
	/**
	 * item_face sits at position 100, matching 2130903140 minus the base 2130903040, which
	 * confirms that no value between the first entry and this one is skipped or repeated.
	 */
	public static int item_face = 2130903140;
	public static int item_finishedcourse_detail = 2130903141;
	public static int item_market_course_grid = 2130903142;
	public static int item_market_teacher_grid = 2130903143;
	public static int item_offline_course = 2130903144;
	public static int item_online_course = 2130903145;
	public static int item_online_live_course = 2130903146;
	public static int item_remark_target = 2130903147;
	public static int item_today_listings = 2130903148;
	public static int item_yy_edu_live_course = 2130903149;
	public static int layout_about = 2130903150;
	public static int layout_activity_titile_back = 2130903151;
	public static int layout_activity_titile_back_commit = 2130903152;
	public static int layout_activity_titile_cancel_commit2 = 2130903153;
	public static int layout_answer_difficult_fragment = 2130903154;
	public static int layout_appraise_stars = 2130903155;
	public static int layout_category_detail_header = 2130903156;
	public static int layout_class_circle_topic_item = 2130903157;
	public static int layout_download_listview = 2130903158;
	public static int layout_exmination_question_fragment = 2130903159;
	public static int layout_framed_pic_item = 2130903160;
	public static int layout_framed_pic_item2 = 2130903161;
	public static int layout_framed_text_item = 2130903162;
	public static int layout_guide_dialog_right = 2130903163;
	public static int layout_homework_list_foot = 2130903164;
	public static int layout_homework_list_view = 2130903165;
	/**
	 * layout_im_item_left and layout_im_item_right sort before layout_imageshower because, after
	 * layout_im, the underscore comes before the lowercase a.
	 */
	public static int layout_im_item_left = 2130903166;
	public static int layout_im_item_right = 2130903167;
	public static int layout_imageshower = 2130903168;
	public static int layout_introduction_list_view = 2130903169;
	public static int layout_item_description_fragment = 2130903170;
	public static int layout_item_question_child = 2130903171;
	public static int layout_item_question_fragment = 2130903172;
	public static int layout_item_question_group = 2130903173;
	public static int layout_item_question_submit = 2130903174;
	public static int layout_list_top_lod = 2130903175;
	/**
	 * Adding an entry anywhere inside the run while keeping both the sorted name order and the
	 * one-apart spacing means raising every later value by one, which changes the number behind
	 * every following name.
	 */
	public static int layout_month = 2130903176;
	public static int layout_month_one_week = 2130903177;
	public static int layout_month_six_weeks = 2130903178;
	public static int layout_monthcourse_list = 2130903179;
	public static int layout_my_grade_fragment = 2130903180;
	public static int layout_oral_content = 2130903181;
	public static int layout_progressbar = 2130903182;
	public static int layout_question_list_view = 2130903183;
	public static int layout_scan = 2130903184;
	public static int layout_teach_name = 2130903185;
	public static int layout_user_comment1 = 2130903186;
	public static int layout_voice_recoder = 2130903187;
	public static int layout_week = 2130903188;
	public static int layout_writing_content = 2130903189;
	public static int listitem_course = 2130903190;
	public static int loading_layout = 2130903191;
	public static int loading_layout_new = 2130903192;
	/**
	 * main is a bare name rather than a prefix group, yet it still falls in sorted place between
	 * loading_layout_new and mic_countdown, at position 153.
	 */
	public static int main = 2130903193;
	public static int mic_countdown = 2130903194;
	public static int pay_dialog = 2130903195;
	public static int pic_edit_dialog = 2130903196;
	public static int popview_answer_card = 2130903197;
	public static int popview_channel_fullscreen = 2130903198;
	public static int popview_channel_top = 2130903199;
	public static int popview_course = 2130903200;
	public static int popview_course_item = 2130903201;
	public static int popview_course_selectitem = 2130903202;
	/**
	 * popview_iostoast precedes popview_item because, after popview_i, o sorts before t.
	 */
	public static int popview_iostoast = 2130903203;
	public static int popview_item = 2130903204;
	public static int publish_dialog = 2130903205;
	public static int quick_reply_layout = 2130903206;
	public static int record_button_layout = 2130903207;
	public static int role_window_layout = 2130903208;
	public static int scroll_tab_bar = 2130903209;
	/**
	 * scroll_tab_bar1 follows scroll_tab_bar because a name that is a prefix of another always
	 * comes first in this order.
	 */
	public static int scroll_tab_bar1 = 2130903210;
	public static int slidingmenumain = 2130903211;
	public static int splash_guide_layout = 2130903212;
	public static int statusbar_view = 2130903213;
	public static int subs_list_item = 2130903214;
	public static int update_dialog = 2130903215;
	public static int upload_dialog = 2130903216;
	public static int vedio_playback_activity = 2130903217;
	public static int voice_palyer_layout = 2130903218;
	public static int webloading_layout = 2130903219;
	public static int widget_play_button = 2130903220;
	public static int widget_soundplayer = 2130903221;
	/**
	 * Last entry, at position 182, so the run holds 183 values; no two fields share a value, so a
	 * value found at run time maps back to at most one name here.
	 */
	public static int window_course_notice = 2130903222;
}
