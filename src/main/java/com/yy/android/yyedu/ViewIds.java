/*
 * Holds 811 named int values in public static fields of one class with no methods, so other code
 * uses the table only by reading or writing these fields by name. Every value is written in hex
 * and starts with 0x7f07, so all lie from 0x7f070000 to 0x7f07032a, which is 2131165184 to
 * 2131165994 in decimal, and every value is a positive int. None of the fields is a compile-time
 * constant, so the class's static initializer assigns all of them the first time any field is
 * read. From then on they are shared state that any code can reassign.
 */
package com.yy.android.yyedu;

/**
 * Declared final, so no subclass can add to or hide the table. Since no constructor is written,
 * Java supplies a public no-argument one, so instances can be created, but they carry no state.
 * Every field is reached through the class name, for example ViewIds.FILL.
 */
public final class ViewIds {
	/**
	 * The fields lack final, so none is a constant variable. A switch therefore cannot use
	 * ViewIds.FILL as a case label, and callers compare with == instead. Other classes read the
	 * field when they run rather than a copy inlined when they are compiled, so reassigning a
	 * field changes what later reads return. FILL holds 0x7f070019, that is 0x7f070000 + 25 =
	 * 2131165209.
	 */
	public static int FILL = 0x7f070019;
	/**
	 * Names are sorted in ASCII order, so the five names starting with a capital come before all
	 * lower-case ones. Case and underscores matter: LinearLayout1 holds 0x7f0700ae, linear_layout1
	 * holds 0x7f07023a and linearLayout holds 0x7f07025e. Writing one in place of another still
	 * compiles but yields a different number.
	 */
	public static int LinearLayout1 = 0x7f0700ae;
	public static int RelativeLayout1 = 0x7f07005a;
	/**
	 * STROKE holds 0x7f07001a, exactly one above FILL's 0x7f070019, although it is listed three
	 * lines later. The listing follows the names, not the values, so position in this file says
	 * nothing about size.
	 */
	public static int STROKE = 0x7f07001a;
	/**
	 * WebViewGroup holds 0x7f0700d7. The similarly named web_view and webview further down hold
	 * 0x7f070000 and 0x7f07008d, so these three names give three unrelated numbers.
	 */
	public static int WebViewGroup = 0x7f0700d7;
	public static int about_logo = 0x7f070213;
	public static int activity_oral_view_base = 0x7f0700bb;
	public static int activity_oral_view_common = 0x7f0700bc;
	public static int activity_oral_view_cover = 0x7f0700cc;
	public static int advisory_image = 0x7f0701a1;
	public static int advisory_now_text = 0x7f0701a0;
	public static int advisory_panel = 0x7f07019d;
	public static int advisory_question_text_switcher = 0x7f07019f;
	public static int advisory_title = 0x7f07019e;
	public static int alarm_button = 0x7f070154;
	public static int alarm_class_name = 0x7f070151;
	public static int alarm_class_time = 0x7f070152;
	public static int alarm_logo = 0x7f07014f;
	public static int alarm_teacher_name = 0x7f070153;
	/**
	 * all holds 0x7f07000f, fifteen above the lowest value in the table. With ding at 0x7f070010,
	 * these two are adjacent both in name and in value, which is uncommon here.
	 */
	public static int all = 0x7f07000f;
	/**
	 * anchored, collapsed, expanded and hidden hold 0x7f07001f, 0x7f070020, 0x7f070021 and
	 * 0x7f070022. Their alphabetical order matches their value order, but hidden is listed about
	 * 300 lines later because sorting is over all names.
	 */
	public static int anchored = 0x7f07001f;
	/**
	 * answer_a_selected (0x7f0702d1) is followed by answer_anim_view (0x7f070055) because '_'
	 * sorts before 'n' in ASCII. Neighbouring lines can thus differ by hundreds in value.
	 */
	public static int answer_a_selected = 0x7f0702d1;
	public static int answer_anim_view = 0x7f070055;
	public static int answer_b_selected = 0x7f0702d2;
	/**
	 * answer_button_a to answer_button_e run from 0x7f0702c6 to 0x7f0702ca in steps of one.
	 * answer_a_selected to answer_e_selected run from 0x7f0702d1 to 0x7f0702d5, so each letter's
	 * pair differs by 0x0b. For example, 0x7f0702c8 + 0x0b = 0x7f0702d3 for c. Nothing in the code
	 * enforces this spacing.
	 */
	public static int answer_button_a = 0x7f0702c6;
	public static int answer_button_b = 0x7f0702c7;
	public static int answer_button_c = 0x7f0702c8;
	public static int answer_button_d = 0x7f0702c9;
	public static int answer_button_e = 0x7f0702ca;
	public static int answer_c_selected = 0x7f0702d3;
	public static int answer_d_selected = 0x7f0702d4;
	public static int answer_e_selected = 0x7f0702d5;
	public static int answer_edit_submit = 0x7f0702ce;
	/**
	 * answer_edit_text holds 0x7f070222 while answer_edittext holds 0x7f0702cd. The two names
	 * differ by one underscore, and mistyping one for the other gives a number 171 away.
	 */
	public static int answer_edit_text = 0x7f070222;
	public static int answer_edittext = 0x7f0702cd;
	/**
	 * answer_icon holds 0x7f070051. The next four values, 0x52 to 0x55, belong to content_parent,
	 * title_text, content_text and answer_anim_view, which are scattered across the listing
	 * because of name sorting.
	 */
	public static int answer_icon = 0x7f070051;
	public static int answer_my_answer = 0x7f0702d0;
	public static int answer_objective_view = 0x7f0702c4;
	public static int answer_subjective_answered = 0x7f0702d6;
	public static int answer_subjective_view = 0x7f0702cc;
	public static int answer_submit_button = 0x7f0702cb;
	public static int answer_submit_done_view = 0x7f0702cf;
	public static int answer_teacher_comment = 0x7f070295;
	public static int app_logo = 0x7f070314;
	public static int apprise_back = 0x7f070080;
	public static int apprise_course_teacher = 0x7f070082;
	public static int apprise_score_1 = 0x7f070084;
	public static int apprise_score_2 = 0x7f070086;
	public static int apprise_score_3 = 0x7f070088;
	public static int apprise_score_4 = 0x7f07008a;
	/**
	 * apprise_stars_n and apprise_score_n interleave. stars_1 is 0x7f070083 and score_1 is
	 * 0x7f070084, and each later pair adds 2. Tracing n = 3 gives stars 0x83 + 4 = 0x87 and score
	 * 0x88, matching the fields. The four shown pairs keep this pattern only because of the values
	 * written here.
	 */
	public static int apprise_stars_1 = 0x7f070083;
	public static int apprise_stars_2 = 0x7f070085;
	public static int apprise_stars_3 = 0x7f070087;
	public static int apprise_stars_4 = 0x7f070089;
	public static int apprise_text = 0x7f07008b;
	public static int ask = 0x7f0701ce;
	public static int ask_float = 0x7f0701cf;
	public static int assignment_count_text = 0x7f070243;
	/**
	 * assignment_finished_remind (0x25) and assignment_finished_back (0x26) are adjacent in value.
	 * assignment_finished_back_tv is 0x29, with the two correct_each_other fields at 0x27 and 0x28
	 * between them.
	 */
	public static int assignment_finished_back = 0x7f070026;
	public static int assignment_finished_back_tv = 0x7f070029;
	public static int assignment_finished_remind = 0x7f070025;
	public static int assignment_fragment_container = 0x7f070023;
	public static int assignment_item = 0x7f070244;
	public static int assignment_notice_img = 0x7f0701f4;
	public static int ballonview = 0x7f070058;
	public static int balloon_count_tips_view = 0x7f070059;
	public static int banner_btn_today_listings = 0x7f070191;
	public static int banner_live_status_text = 0x7f07018d;
	public static int banner_panel = 0x7f07019a;
	public static int banner_time = 0x7f07018f;
	public static int banner_title = 0x7f07018e;
	public static int barcode_image_view = 0x7f070158;
	public static int barrage_window = 0x7f070050;
	public static int before_class_view = 0x7f07004c;
	public static int before_notice_tv = 0x7f07011e;
	public static int bg1 = 0x7f0701bb;
	public static int bg2 = 0x7f0701bc;
	public static int bg_image = 0x7f0702f6;
	public static int bg_view = 0x7f07013b;
	public static int bottom_layout = 0x7f07021c;
	public static int bottom_line = 0x7f07021f;
	public static int bottom_load_layout = 0x7f07021e;
	public static int bottom_load_line = 0x7f07021d;
	public static int btn_ask = 0x7f0701e0;
	public static int btn_balloon = 0x7f070176;
	/**
	 * btn_cancel (0x7f070179), button_cancel (0x7f070132), cancelButton (0x7f0701b9) and
	 * cancel_button (0x7f07031e) are four distinct numbers. A lookup must use the exact name whose
	 * value it needs.
	 */
	public static int btn_cancel = 0x7f070179;
	public static int btn_chose_all = 0x7f070090;
	public static int btn_close = 0x7f070327;
	public static int btn_consult = 0x7f0701c6;
	public static int btn_download = 0x7f070091;
	/**
	 * btn_exit holds 0x7f0700db, while btn_exit2 holds the lower 0x7f0700d8. A numeric suffix in a
	 * name does not imply a larger value.
	 */
	public static int btn_exit = 0x7f0700db;
	public static int btn_exit2 = 0x7f0700d8;
	public static int btn_fullscreen = 0x7f0700e4;
	public static int btn_item = 0x7f0701b4;
	public static int btn_live_tv = 0x7f0702af;
	/**
	 * In name order the btn_oral_* fields are cancel, fin, repeat and submit. In value order they
	 * are cancel 0xc8, repeat 0xc9, submit 0xca and fin 0xcb, so alphabetical position and numeric
	 * position differ.
	 */
	public static int btn_oral_cancel = 0x7f0700c8;
	public static int btn_oral_fin = 0x7f0700cb;
	public static int btn_oral_repeat = 0x7f0700c9;
	public static int btn_oral_submit = 0x7f0700ca;
	public static int btn_quick_reply = 0x7f070175;
	/**
	 * btn_record_reset (0x104) is one below btn_record (0x105), and btn_record_play is 0x106. The
	 * values continue with tips_text 0x107, btn_submit 0x108 and tips_success_text 0x109, listed
	 * far apart.
	 */
	public static int btn_record = 0x7f070105;
	public static int btn_record_play = 0x7f070106;
	public static int btn_record_reset = 0x7f070104;
	public static int btn_retry = 0x7f0700eb;
	public static int btn_scan = 0x7f0700f1;
	public static int btn_send = 0x7f07017b;
	public static int btn_skip = 0x7f070127;
	public static int btn_startCourseTime = 0x7f0702ae;
	public static int btn_submit = 0x7f070108;
	public static int btn_switch_my_course = 0x7f0701de;
	/**
	 * button_A and button_B hold 0x7f0701b0 and 0x7f0701b1. Because capitals sort before
	 * lower-case letters, both come before button_cancel in the listing.
	 */
	public static int button_A = 0x7f0701b0;
	public static int button_B = 0x7f0701b1;
	public static int button_cancel = 0x7f070132;
	/**
	 * The login-related values interleave: edit_login_username 0xa6, button_login_clearInput_user
	 * 0xa7, edit_login_password 0xa8, button_login_clearInput 0xa9, button_doLogin 0xaa and
	 * text_notice 0xab.
	 */
	public static int button_doLogin = 0x7f0700aa;
	public static int button_james_test = 0x7f0700af;
	public static int button_jump_activity_calendar = 0x7f0700b3;
	public static int button_jump_activity_correct = 0x7f0700b4;
	public static int button_jump_activity_get_photo = 0x7f0700b1;
	public static int button_jump_activity_go = 0x7f0700b0;
	public static int button_jump_activity_oral = 0x7f0700b6;
	public static int button_jump_activity_writing_content = 0x7f0700b7;
	public static int button_login_clearInput = 0x7f0700a9;
	public static int button_login_clearInput_user = 0x7f0700a7;
	public static int button_logout = 0x7f0700b2;
	public static int button_player_play_pause = 0x7f070324;
	public static int button_select_photo = 0x7f070131;
	public static int button_take_photo = 0x7f070130;
	public static int button_title_cancel = 0x7f07021b;
	public static int button_title_commit = 0x7f070219;
	public static int button_title_commit_text = 0x7f07021a;
	public static int button_title_goback = 0x7f0701e3;
	public static int button_write = 0x7f07012f;
	public static int calendar_grid = 0x7f07027a;
	public static int calendar_view = 0x7f0701d4;
	public static int camera_video_layout = 0x7f070040;
	public static int cancelButton = 0x7f0701b9;
	public static int cancel_button = 0x7f07031e;
	public static int capture_back_text = 0x7f070163;
	/**
	 * category_detail_header_image1 to image3 hold 0x7f070229 to 0x7f07022b. That run starts right
	 * after star5's 0x7f070228, although the two groups are listed hundreds of lines apart.
	 */
	public static int category_detail_header_image1 = 0x7f070229;
	public static int category_detail_header_image2 = 0x7f07022a;
	public static int category_detail_header_image3 = 0x7f07022b;
	public static int channel_answer_card = 0x7f0702c3;
	public static int channel_bottom = 0x7f07016a;
	public static int channel_parent = 0x7f070030;
	public static int chat_edit_text = 0x7f07017a;
	public static int chat_line = 0x7f07017c;
	/**
	 * chat_line0 to chat_line5 run from 0x7f07016c to 0x7f070171. chat_line, without a digit, is
	 * 0x7f07017c, outside that run, so the suffix-less name is not the base of the series.
	 */
	public static int chat_line0 = 0x7f07016c;
	public static int chat_line1 = 0x7f07016d;
	public static int chat_line2 = 0x7f07016e;
	public static int chat_line3 = 0x7f07016f;
	public static int chat_line4 = 0x7f070170;
	public static int chat_line5 = 0x7f070171;
	public static int chat_panel_content = 0x7f07016b;
	public static int chat_switch = 0x7f0702d9;
	public static int chat_tools_panel = 0x7f070172;
	public static int check_box = 0x7f070142;
	public static int check_box_have_read = 0x7f070140;
	public static int check_box_select = 0x7f070146;
	public static int class_center_fragment = 0x7f07005b;
	public static int class_homework = 0x7f070246;
	public static int class_homework_has_explain = 0x7f070247;
	public static int class_introduction_list = 0x7f0701d6;
	public static int class_name = 0x7f070202;
	public static int class_none = 0x7f0701d7;
	public static int class_setting = 0x7f0702da;
	public static int class_time = 0x7f07025c;
	public static int class_top_drop_line = 0x7f07002f;
	public static int click_show_chat = 0x7f07004f;
	public static int clip_load_progresbar = 0x7f07028f;
	public static int close_btn = 0x7f070177;
	public static int collapsed = 0x7f070020;
	public static int comment_content = 0x7f070136;
	public static int comment_count_text = 0x7f07013a;
	public static int comment_dialog_left_button = 0x7f070185;
	public static int comment_dialog_right_button = 0x7f070186;
	public static int comment_list = 0x7f07007d;
	public static int comment_loading_view = 0x7f07007e;
	public static int comment_parent_view = 0x7f07007c;
	public static int comment_score_text = 0x7f070137;
	public static int commenter_name = 0x7f070135;
	public static int common_dialog_bottom_panel = 0x7f070184;
	public static int common_dialog_content_panel = 0x7f07017e;
	public static int common_dialog_custom = 0x7f070182;
	public static int common_dialog_custom_panel = 0x7f070181;
	public static int common_dialog_divider = 0x7f070183;
	public static int common_dialog_edittext = 0x7f070187;
	public static int common_dialog_scrollview = 0x7f07017f;
	public static int common_dialog_tv_message = 0x7f070180;
	public static int common_dialog_tv_title = 0x7f07017d;
	public static int content = 0x7f07002e;
	public static int content_image = 0x7f070270;
	public static int content_parent = 0x7f070052;
	public static int content_text = 0x7f070054;
	public static int content_view = 0x7f070077;
	public static int contents_supplement_text_view = 0x7f07015f;
	public static int contents_text_view = 0x7f07015e;
	public static int control_bottom_bar = 0x7f0700de;
	public static int control_top_bar = 0x7f0700dd;
	public static int correct_content = 0x7f070271;
	public static int correct_each_other_button = 0x7f070028;
	public static int correct_each_other_parent = 0x7f070027;
	public static int correct_image = 0x7f07026a;
	/**
	 * The correct_radio group advances in blocks of four. correct_radio_1, correct_redio_button1,
	 * correct_redio_image1 and correct_redio_triangle1 are 0x63 to 0x66, block 2 is 0x67 to 0x6a
	 * and block 3 is 0x6b to 0x6e. correct_radio_group 0x62 precedes them and correct_viewpager
	 * 0x6f follows.
	 */
	public static int correct_radio_1 = 0x7f070063;
	public static int correct_radio_2 = 0x7f070067;
	public static int correct_radio_3 = 0x7f07006b;
	public static int correct_radio_group = 0x7f070062;
	public static int correct_redio_button1 = 0x7f070064;
	public static int correct_redio_button2 = 0x7f070068;
	public static int correct_redio_button3 = 0x7f07006c;
	public static int correct_redio_image1 = 0x7f070065;
	public static int correct_redio_image2 = 0x7f070069;
	public static int correct_redio_image3 = 0x7f07006d;
	public static int correct_redio_triangle1 = 0x7f070066;
	public static int correct_redio_triangle2 = 0x7f07006a;
	public static int correct_redio_triangle3 = 0x7f07006e;
	public static int correct_viewpager = 0x7f07006f;
	public static int count_text = 0x7f070141;
	/**
	 * courseIndex and courseMoney come before course_button_bar_text because 'I' and 'M' sort
	 * before '_' in ASCII. Their values 0x27d and 0x2b3 are unrelated to that position.
	 */
	public static int courseIndex = 0x7f07027d;
	public static int courseMoney = 0x7f0702b3;
	public static int course_button_bar_text = 0x7f07007f;
	public static int course_category_rg = 0x7f0701cb;
	public static int course_center_header_viewpager = 0x7f07018b;
	public static int course_center_indicator = 0x7f07018c;
	/**
	 * course_center_item_btn1 to btn3 hold 0x7f070196 to 0x7f070198. Here the digit suffix and the
	 * value both increase by one.
	 */
	public static int course_center_item_btn1 = 0x7f070196;
	public static int course_center_item_btn2 = 0x7f070197;
	public static int course_center_item_btn3 = 0x7f070198;
	public static int course_center_item_horizontallistview = 0x7f070199;
	public static int course_center_item_more = 0x7f070194;
	public static int course_center_item_promotion_image = 0x7f070193;
	public static int course_center_item_title = 0x7f070192;
	public static int course_center_list = 0x7f0701c9;
	public static int course_classname = 0x7f0702b0;
	public static int course_content_layout = 0x7f0701d5;
	public static int course_duration = 0x7f070256;
	public static int course_icon = 0x7f07025a;
	public static int course_image = 0x7f070164;
	public static int course_item_iv_image = 0x7f070188;
	public static int course_item_tv_name = 0x7f07018a;
	public static int course_list = 0x7f0701ca;
	public static int course_list_view = 0x7f0701b3;
	public static int course_name = 0x7f070072;
	public static int course_name_text = 0x7f0702dc;
	public static int course_name_tv = 0x7f0702be;
	public static int course_panel1 = 0x7f070165;
	public static int course_pic = 0x7f070200;
	public static int course_price = 0x7f070073;
	public static int course_select = 0x7f0702db;
	public static int course_teacher = 0x7f07013d;
	public static int course_time = 0x7f070074;
	public static int course_time_text = 0x7f070301;
	public static int course_time_view = 0x7f070144;
	public static int course_times_parent_view = 0x7f070300;
	public static int course_title = 0x7f07013c;
	public static int course_tv_cost = 0x7f070167;
	public static int course_tv_live = 0x7f070168;
	public static int course_tv_name = 0x7f070166;
	public static int course_tv_sign_count = 0x7f070169;
	public static int course_type = 0x7f070201;
	public static int course_type_grid = 0x7f07019c;
	public static int course_view = 0x7f070259;
	public static int coursevideo = 0x7f0700d6;
	public static int cover_line = 0x7f07013f;
	public static int create_time_view = 0x7f07024f;
	public static int current_date_layout = 0x7f0701d1;
	public static int current_month_title = 0x7f0701d2;
	/**
	 * decode, decode_failed and decode_succeeded hold the second- to fourth-lowest values,
	 * 0x7f070001 to 0x7f070003. launch_product_query (0x04), quit (0x05), restart_preview (0x06),
	 * return_scan_result (0x07) and selected_view (0x08) follow.
	 */
	public static int decode = 0x7f070001;
	public static int decode_failed = 0x7f070002;
	public static int decode_succeeded = 0x7f070003;
	public static int default_chat_1 = 0x7f0702f2;
	public static int default_chat_2 = 0x7f0702f3;
	public static int default_chat_3 = 0x7f0702f4;
	public static int default_chat_4 = 0x7f0702f5;
	public static int default_teacher_image = 0x7f070041;
	public static int delete_text = 0x7f070097;
	public static int description_text = 0x7f07025f;
	public static int desktop_share_video_layout = 0x7f070036;
	public static int dialog_edit = 0x7f0702c2;
	public static int dialog_pic = 0x7f0702c1;
	public static int ding = 0x7f070010;
	public static int diver_view = 0x7f0701d3;
	public static int download = 0x7f070143;
	public static int download_offline_bottom_bar = 0x7f070096;
	public static int download_progress_bar = 0x7f070290;
	public static int download_progress_text = 0x7f07014e;
	public static int download_progress_view = 0x7f07014c;
	public static int download_progressbar = 0x7f07014d;
	public static int edit_answer = 0x7f070128;
	public static int edit_login_password = 0x7f0700a8;
	public static int edit_login_username = 0x7f0700a6;
	public static int empty = 0x7f0700f0;
	public static int empty_image = 0x7f0702b7;
	public static int empty_view = 0x7f0700b9;
	public static int end_time = 0x7f07023b;
	public static int enter_channel = 0x7f07010d;
	public static int enter_course_center = 0x7f0700ac;
	public static int expandable_listview = 0x7f070268;
	public static int expanded = 0x7f070021;
	public static int failed_text = 0x7f0700ea;
	public static int feed_back_icon = 0x7f070099;
	public static int feed_back_submit = 0x7f07009b;
	public static int feed_back_switch_button = 0x7f07009a;
	public static int feed_text = 0x7f070098;
	public static int finish_text = 0x7f0700ba;
	public static int finishedclass_detail = 0x7f07009c;
	public static int fl = 0x7f0702b8;
	/**
	 * flower1 to flower5 run from 0x7f07027e to 0x7f070282, one apart, so flowerN = 0x7f07027d +
	 * N. For N = 5 that gives 0x7f070282.
	 */
	public static int flower1 = 0x7f07027e;
	public static int flower2 = 0x7f07027f;
	public static int flower3 = 0x7f070280;
	public static int flower4 = 0x7f070281;
	public static int flower5 = 0x7f070282;
	public static int format_text_view = 0x7f070159;
	public static int full_screen_pop_camera_bt = 0x7f0702d7;
	public static int full_screen_pop_exit_bt = 0x7f0702d8;
	public static int fullscreen = 0x7f070017;
	public static int go_apply_button = 0x7f070075;
	public static int grid_my_answer_pictures = 0x7f0702a8;
	public static int grid_standard_answer_pictures = 0x7f07028e;
	public static int guide = 0x7f070240;
	public static int guide_indicator = 0x7f070311;
	public static int guide_panel = 0x7f07030e;
	public static int guide_stub = 0x7f0700ff;
	public static int guide_text = 0x7f070102;
	public static int handup_view = 0x7f070056;
	/**
	 * head_* names sort before header_view because '_' (0x5f) is below 'e' (0x65). Their values
	 * run 0x273 to 0x279 in a different order: head_contentLayout 0x273, panel1 0x274,
	 * head_arrowImageView 0x275, head_progressBar 0x276, panel2 0x277, head_tipsTextView 0x278 and
	 * head_lastUpdatedTextView 0x279.
	 */
	public static int head_arrowImageView = 0x7f070275;
	public static int head_contentLayout = 0x7f070273;
	public static int head_lastUpdatedTextView = 0x7f070279;
	public static int head_progressBar = 0x7f070276;
	public static int head_tipsTextView = 0x7f070278;
	public static int header_view = 0x7f07030c;
	public static int help_tips = 0x7f0701c1;
	public static int help_tips1 = 0x7f0701c2;
	public static int hidden = 0x7f070022;
	public static int hint_part1 = 0x7f07009f;
	/**
	 * homework_achievement_image1 to image5 hold 0x7f070249 to 0x7f07024d. The field just before
	 * them in value, homework_completion, is 0x7f070248.
	 */
	public static int homework_achievement_image1 = 0x7f070249;
	public static int homework_achievement_image2 = 0x7f07024a;
	public static int homework_achievement_image3 = 0x7f07024b;
	public static int homework_achievement_image4 = 0x7f07024c;
	public static int homework_achievement_image5 = 0x7f07024d;
	public static int homework_completion = 0x7f070248;
	public static int homework_image = 0x7f0701e8;
	public static int homework_list = 0x7f0701e9;
	public static int homework_loading = 0x7f0701e7;
	public static int homework_title = 0x7f0701e4;
	public static int hz = 0x7f070011;
	public static int ic_image = 0x7f0702f7;
	public static int icon_avatar = 0x7f070134;
	public static int icon_more = 0x7f070302;
	public static int ielts_panel = 0x7f070121;
	public static int im_avator = 0x7f070251;
	public static int im_content_view = 0x7f070252;
	public static int im_edit_text = 0x7f0700a2;
	public static int im_link_message = 0x7f070255;
	public static int im_link_message_view = 0x7f070254;
	public static int im_list = 0x7f0700a1;
	public static int im_message_image = 0x7f070253;
	public static int im_message_text = 0x7f0701c5;
	public static int im_message_view = 0x7f0701c3;
	public static int im_msg_view = 0x7f070250;
	public static int im_send_button = 0x7f0700a3;
	public static int image = 0x7f070203;
	public static int imageView1 = 0x7f070294;
	public static int image_course = 0x7f0702ab;
	public static int image_item = 0x7f07023e;
	public static int image_time_line = 0x7f070120;
	public static int image_view = 0x7f0701ba;
	public static int image_voice = 0x7f070320;
	public static int img_clear = 0x7f0700f6;
	public static int img_update = 0x7f0700f9;
	public static int indicator = 0x7f07019b;
	public static int info_list = 0x7f07007b;
	public static int info_parent_view = 0x7f07007a;
	public static int introduce_list = 0x7f070079;
	public static int introduce_parent_view = 0x7f070078;
	public static int introduce_text = 0x7f0701bf;
	public static int introduce_webview = 0x7f07008c;
	public static int ios_toast_text = 0x7f0702e1;
	public static int is_correct = 0x7f070245;
	public static int item_icon = 0x7f0701fd;
	public static int item_image = 0x7f0701fa;
	public static int item_image_expand = 0x7f0701fe;
	public static int item_iv_face = 0x7f0701ff;
	public static int item_live_image = 0x7f070189;
	public static int item_quick_entry_panel = 0x7f070195;
	public static int item_summary = 0x7f0701fc;
	public static int item_text_ext1 = 0x7f070211;
	public static int item_text_ext2 = 0x7f070212;
	public static int item_time = 0x7f070210;
	public static int item_time_line = 0x7f07020e;
	public static int item_title = 0x7f0701fb;
	public static int item_top_panel = 0x7f07020f;
	public static int jing = 0x7f070012;
	public static int launch_product_query = 0x7f070004;
	public static int layout_about_lisence_2 = 0x7f070217;
	public static int layout_about_lisence_3 = 0x7f070218;
	public static int layout_bottom_control_button = 0x7f07012a;
	public static int layout_buttons = 0x7f0701af;
	public static int layout_foreimage = 0x7f070322;
	public static int layout_one_week = 0x7f07027b;
	public static int layout_p = 0x7f0700a4;
	public static int layout_scroll_bar = 0x7f0702ff;
	public static int layout_scrollview = 0x7f0700a5;
	public static int layout_show_activity = 0x7f070129;
	public static int layout_show_upload_mode = 0x7f07012e;
	public static int layout_show_upload_mode_mask = 0x7f07012d;
	public static int layout_six_weeks = 0x7f07027c;
	public static int left = 0x7f070015;
	public static int left_button = 0x7f0702bf;
	public static int lesson_count = 0x7f0702b1;
	public static int lesson_duration = 0x7f0702b2;
	public static int lesson_festival = 0x7f07014b;
	public static int lesson_icon = 0x7f070070;
	public static int lesson_icon_layer = 0x7f070148;
	public static int lesson_list = 0x7f07008f;
	public static int lesson_name = 0x7f07014a;
	public static int line_view1 = 0x7f07023c;
	public static int linearLayout = 0x7f07025e;
	public static int linear_layout1 = 0x7f07023a;
	/**
	 * list (0x7f0700ef), list_Pictures (0x7f070261) and list_Text (0x7f070260) share a prefix but
	 * not a range. Although 'P' sorts before 'T', list_Pictures holds the value one higher.
	 */
	public static int list = 0x7f0700ef;
	public static int list_Pictures = 0x7f070261;
	public static int list_Text = 0x7f070260;
	public static int list_view = 0x7f0700b8;
	public static int listings_panel = 0x7f070190;
	public static int live_course_name = 0x7f070209;
	public static int live_course_pic = 0x7f070207;
	public static int live_course_tv_live = 0x7f070208;
	public static int live_lesson_time = 0x7f07020b;
	public static int live_period_start_lessons = 0x7f07020a;
	/**
	 * Fields starting with loading are spread widely. loading_layout is 0x7f07000e,
	 * loading_frame_view 0x7f0700e6, loading 0x7f070239 and loading_empty_text 0x7f0702b6, so a
	 * shared prefix does not mean nearby numbers.
	 */
	public static int loading = 0x7f070239;
	public static int loading_empty_text = 0x7f0702b6;
	public static int loading_frame_view = 0x7f0700e6;
	public static int loading_layout = 0x7f07000e;
	public static int loading_network_text = 0x7f0702b5;
	public static int loading_percent = 0x7f0700e8;
	public static int loading_progress = 0x7f0700e7;
	public static int loading_progress_bar = 0x7f0701d8;
	public static int loading_text = 0x7f070242;
	public static int loading_view = 0x7f070076;
	public static int loadmore_text = 0x7f070221;
	/**
	 * main_tab_rb 0x5c, consult 0x5d, course_center 0x5e, mycourse 0x5f and me 0x60 form one run.
	 * In the listing, me comes before mycourse even though its value is one larger.
	 */
	public static int main_tab_consult = 0x7f07005d;
	public static int main_tab_course_center = 0x7f07005e;
	public static int main_tab_me = 0x7f070060;
	public static int main_tab_mycourse = 0x7f07005f;
	public static int main_tab_rb = 0x7f07005c;
	public static int main_view = 0x7f0701c0;
	public static int margin = 0x7f070018;
	public static int me_assignment = 0x7f0701f3;
	public static int me_class_circle = 0x7f0701f2;
	public static int me_login = 0x7f0701f7;
	public static int me_offline_download = 0x7f0701f5;
	public static int me_remark_target = 0x7f0701f1;
	public static int me_setting = 0x7f0701f6;
	public static int media_controller = 0x7f0700dc;
	public static int mediacontroller_progress = 0x7f0700e2;
	/**
	 * menu_encode holds 0x7f07032a = 2131165184 + 810 = 2131165994, the largest value in the
	 * table. menu_settings 0x328 and menu_share 0x329 sit just below it.
	 */
	public static int menu_encode = 0x7f07032a;
	public static int menu_settings = 0x7f070328;
	public static int menu_share = 0x7f070329;
	public static int message_count = 0x7f0701c4;
	public static int meta_text_view = 0x7f07015d;
	public static int meta_text_view_label = 0x7f07015c;
	public static int miccountdown = 0x7f070057;
	public static int mlayout = 0x7f0700df;
	/**
	 * monospace, normal, sans and serif hold 0x7f07001b, 0x7f07001c, 0x7f07001d and 0x7f07001e.
	 * Here alphabetical and numeric order agree, and the run continues directly into anchored at
	 * 0x7f07001f.
	 */
	public static int monospace = 0x7f07001b;
	public static int more_img_avator = 0x7f0701eb;
	public static int more_passport = 0x7f0701ed;
	public static int more_test = 0x7f0701f8;
	public static int more_uname = 0x7f0701ec;
	public static int mv_filename = 0x7f07031f;
	public static int mv_root_view = 0x7f0700d9;
	public static int my_answer_parent = 0x7f0702a3;
	public static int my_content = 0x7f07026f;
	public static int my_course_fragment = 0x7f0701e1;
	public static int my_course_name = 0x7f07025d;
	public static int my_course_need_login = 0x7f0700a0;
	public static int my_course_need_login_image = 0x7f0701e2;
	public static int my_course_need_login_panel = 0x7f07009d;
	public static int my_course_radio_button1 = 0x7f0701da;
	public static int my_course_radio_button2 = 0x7f0701db;
	public static int my_course_radio_button3 = 0x7f0701dc;
	public static int my_course_radiogroup = 0x7f0701d9;
	public static int my_course_viewpager = 0x7f0701dd;
	public static int my_player = 0x7f070323;
	public static int myview = 0x7f0702b9;
	public static int new_message_btn = 0x7f070178;
	public static int new_version = 0x7f0700fb;
	public static int no_assignment_text = 0x7f07024e;
	public static int no_content_layout = 0x7f070237;
	public static int no_content_text = 0x7f070238;
	public static int no_go_class_icon = 0x7f07013e;
	public static int none = 0x7f070013;
	public static int normal = 0x7f07001c;
	public static int notice_text = 0x7f0702bd;
	/**
	 * After obj_radio_group 0xcd the obj_redio fields step in threes. button1 0xce, image1 0xcf
	 * and triangle1 0xd0 are followed by button2 0xd1, image2 0xd2 and triangle2 0xd3, so the
	 * second set is the first plus 3.
	 */
	public static int obj_radio_group = 0x7f0700cd;
	public static int obj_redio_button1 = 0x7f0700ce;
	public static int obj_redio_button2 = 0x7f0700d1;
	public static int obj_redio_image1 = 0x7f0700cf;
	public static int obj_redio_image2 = 0x7f0700d2;
	public static int obj_redio_triangle1 = 0x7f0700d0;
	public static int obj_redio_triangle2 = 0x7f0700d3;
	public static int on_line_playing = 0x7f07025b;
	public static int open_app_store = 0x7f070112;
	public static int opition_background = 0x7f070265;
	public static int opition_char = 0x7f070263;
	public static int opition_line = 0x7f070266;
	public static int opition_linearlayout = 0x7f070262;
	public static int opition_text = 0x7f070264;
	/**
	 * The oral_* values form a run from 0xbd to 0xc7: oral_area_remind, oral_remind_l,
	 * oral_remind_r, oral_remind_text, oral_area_play, oral_record_player, oral_area_volume,
	 * oral_show_volume, oral_area_record, oral_btn_record and oral_timer. oral_area_my_answer at
	 * 0x289 lies far outside it.
	 */
	public static int oral_area_my_answer = 0x7f070289;
	public static int oral_area_play = 0x7f0700c1;
	public static int oral_area_question_detail = 0x7f070285;
	public static int oral_area_record = 0x7f0700c5;
	public static int oral_area_remind = 0x7f0700bd;
	public static int oral_area_standard_answer = 0x7f07028b;
	public static int oral_area_volume = 0x7f0700c3;
	public static int oral_btn_record = 0x7f0700c6;
	public static int oral_content = 0x7f070288;
	public static int oral_player_content = 0x7f070287;
	public static int oral_player_my_answer = 0x7f07028a;
	public static int oral_player_standard_answer = 0x7f07028c;
	public static int oral_question = 0x7f070286;
	public static int oral_record_player = 0x7f0700c2;
	public static int oral_remind_l = 0x7f0700be;
	public static int oral_remind_r = 0x7f0700bf;
	public static int oral_remind_text = 0x7f0700c0;
	public static int oral_show_volume = 0x7f0700c4;
	public static int oral_timer = 0x7f0700c7;
	public static int padding_item = 0x7f0702b4;
	public static int padding_top_item = 0x7f0702aa;
	public static int pager = 0x7f070095;
	public static int panel1 = 0x7f070274;
	public static int panel2 = 0x7f070277;
	public static int panel_content = 0x7f07000a;
	public static int panel_handle = 0x7f070009;
	public static int parent = 0x7f070267;
	public static int pay_confirm_nick = 0x7f070071;
	public static int pic_login = 0x7f07009e;
	public static int platform_view = 0x7f07003f;
	public static int play_continue = 0x7f0700ec;
	public static int play_failed_view = 0x7f0700e9;
	public static int play_pause_btn = 0x7f0700e0;
	public static int player_content_sound = 0x7f0700d4;
	public static int player_sound = 0x7f0700b5;
	public static int popule_window = 0x7f0702dd;
	public static int preview_view = 0x7f070155;
	public static int progress = 0x7f070257;
	/**
	 * progressBar is 0x7f0701b7, progressBar1 is 0x7f070241 and progressBar2 is 0x7f070220. The
	 * field suffixed 2 holds a smaller value than the one suffixed 1.
	 */
	public static int progressBar = 0x7f0701b7;
	public static int progressBar1 = 0x7f070241;
	public static int progressBar2 = 0x7f070220;
	public static int progress_player = 0x7f070325;
	/**
	 * progress_point_hight_light1 to 3 hold 0x7f07003c to 0x7f07003e. They sit just above
	 * status_parent_view, status_image, status_tips_text and status_loading_view at 0x38 to 0x3b.
	 */
	public static int progress_point_hight_light1 = 0x7f07003c;
	public static int progress_point_hight_light2 = 0x7f07003d;
	public static int progress_point_hight_light3 = 0x7f07003e;
	public static int progress_text = 0x7f0701b8;
	public static int progressbar_web_loading = 0x7f07008e;
	public static int ptr_list = 0x7f07000d;
	public static int publish_dialog_progressbar = 0x7f0702ed;
	public static int publish_dialog_tv_message = 0x7f0702ec;
	public static int question = 0x7f07026c;
	public static int question_edit_text = 0x7f07026e;
	public static int question_edit_text_layout = 0x7f07026d;
	public static int question_index_text = 0x7f070291;
	public static int question_list_view = 0x7f07023d;
	public static int question_listview = 0x7f0701c8;
	public static int question_num = 0x7f07026b;
	public static int question_status_text = 0x7f070293;
	public static int question_submit = 0x7f070272;
	public static int question_text = 0x7f070133;
	public static int question_type_text = 0x7f070292;
	public static int question_view = 0x7f0701c7;
	public static int quit = 0x7f070005;
	public static int radio_group = 0x7f07002a;
	public static int radio_linearlayout = 0x7f070061;
	public static int rb_ielts = 0x7f0701cc;
	public static int rb_live = 0x7f07002b;
	public static int rb_record = 0x7f07002c;
	public static int rb_toefl = 0x7f0701cd;
	public static int read_viewpager = 0x7f0700d5;
	/**
	 * recent_chat_1 to 4 (0x2ee to 0x2f1) and default_chat_1 to 4 (0x2f2 to 0x2f5) form one
	 * unbroken run of eight. default_chat_1 equals recent_chat_4 plus one.
	 */
	public static int recent_chat_1 = 0x7f0702ee;
	public static int recent_chat_2 = 0x7f0702ef;
	public static int recent_chat_3 = 0x7f0702f0;
	public static int recent_chat_4 = 0x7f0702f1;
	public static int recommend_course_category_panel = 0x7f0701a9;
	public static int recommend_course_panel = 0x7f0701a6;
	public static int recommend_course_panel_left_image = 0x7f0701aa;
	public static int recommend_course_panel_more = 0x7f0701a8;
	public static int recommend_course_panel_right_image = 0x7f0701ab;
	public static int recommend_course_panel_title = 0x7f0701a7;
	public static int record_course_name = 0x7f070206;
	public static int record_course_pic = 0x7f070205;
	public static int record_panel = 0x7f070101;
	public static int register_web = 0x7f0700ed;
	public static int remark_target_choose = 0x7f07020d;
	public static int remark_target_tv = 0x7f07020c;
	public static int restart_preview = 0x7f070006;
	public static int result_button_view = 0x7f070160;
	public static int result_view = 0x7f070157;
	public static int return_scan_result = 0x7f070007;
	public static int right = 0x7f070016;
	public static int right_button = 0x7f0702c0;
	public static int rl = 0x7f0702ba;
	/**
	 * The role_window_* fields cover 0x2f8 to 0x2fc, but in name order they read 0x2f9, 0x2fa,
	 * 0x2f8, 0x2fc and 0x2fb. Neither name position nor a prefix lets a caller derive another
	 * field's value.
	 */
	public static int role_window_btn_close = 0x7f0702f9;
	public static int role_window_iv_icon = 0x7f0702fa;
	public static int role_window_iv_medal = 0x7f0702f8;
	public static int role_window_tv_detail = 0x7f0702fc;
	public static int role_window_tv_name = 0x7f0702fb;
	public static int root_view = 0x7f0701b2;
	public static int sans = 0x7f07001d;
	public static int scan_what_btn = 0x7f070162;
	public static int score_rating_bar = 0x7f070138;
	/**
	 * scroll_bar 0x2fd and scroll_bar_bg_view 0x2fe are followed in value by layout_scroll_bar
	 * 0x2ff. layout_scroll_bar is listed near other layout_ names, far from these two.
	 */
	public static int scroll_bar = 0x7f0702fd;
	public static int scroll_bar_bg_view = 0x7f0702fe;
	public static int scroll_view = 0x7f0701ea;
	/**
	 * selAll, selLive and selRecording hold 0x2de to 0x2e0 and are listed before select, because
	 * 'A', 'L' and 'R' sort before 'e'. select itself is 0x7f07011d.
	 */
	public static int selAll = 0x7f0702de;
	public static int selLive = 0x7f0702df;
	public static int selRecording = 0x7f0702e0;
	public static int select = 0x7f07011d;
	public static int select_check_box = 0x7f070145;
	public static int select_group = 0x7f070092;
	public static int select_tab1 = 0x7f070093;
	public static int select_tab2 = 0x7f070094;
	public static int select_tips_text = 0x7f0702c5;
	public static int selected_view = 0x7f070008;
	public static int serif = 0x7f07001e;
	public static int server_setting = 0x7f0701f9;
	public static int server_text = 0x7f070216;
	public static int service_image = 0x7f0701bd;
	public static int service_name = 0x7f0701be;
	public static int setting_about = 0x7f0700fd;
	public static int setting_class_notify = 0x7f0700f2;
	public static int setting_clear = 0x7f0700f5;
	public static int setting_feedback = 0x7f0700fc;
	public static int setting_finish_class = 0x7f0701ef;
	public static int setting_logout = 0x7f0700fe;
	public static int setting_net_warn = 0x7f0700f3;
	public static int setting_net_warn_bt = 0x7f0700f4;
	public static int setting_scan = 0x7f0701ee;
	public static int setting_scan_channel = 0x7f0701f0;
	public static int setting_update = 0x7f0700f8;
	public static int share_wechat = 0x7f0701b6;
	public static int share_weixin = 0x7f0701b5;
	public static int show_chat_view = 0x7f070174;
	public static int shower_image = 0x7f0701d0;
	public static int signup_error = 0x7f070258;
	public static int slidingmenumain = 0x7f07030d;
	public static int speak_mode_view = 0x7f070173;
	public static int speak_tips_text_view = 0x7f07004e;
	public static int speak_tips_view = 0x7f07004d;
	public static int splash_button = 0x7f070312;
	public static int splash_image = 0x7f070100;
	public static int splash_summary = 0x7f070310;
	public static int splash_title = 0x7f07030f;
	/**
	 * star1 to star5 run from 0x7f070224 to 0x7f070228, one apart. submit at 0x7f070223 directly
	 * precedes star1 in value.
	 */
	public static int star1 = 0x7f070224;
	public static int star2 = 0x7f070225;
	public static int star3 = 0x7f070226;
	public static int star4 = 0x7f070227;
	public static int star5 = 0x7f070228;
	public static int start_pause_btn = 0x7f070149;
	public static int start_pause_layout = 0x7f070147;
	public static int status_image = 0x7f070039;
	public static int status_loading_view = 0x7f07003b;
	public static int status_parent_view = 0x7f070038;
	public static int status_tips_text = 0x7f07003a;
	public static int status_view = 0x7f070161;
	public static int statusbar_content = 0x7f070317;
	public static int statusbar_time = 0x7f070316;
	public static int statusbar_title = 0x7f070315;
	public static int statusbar_view = 0x7f070313;
	/**
	 * The student_podium_* fields range from 0x43 to 0x4b. waveform (0x49) falls inside that span,
	 * between student_podium_speak_time_view (0x48) and student_podium_name (0x4a).
	 */
	public static int student_podium_camera_video_layout = 0x7f070044;
	public static int student_podium_name = 0x7f07004a;
	public static int student_podium_speak_time_view = 0x7f070048;
	public static int student_podium_speak_time_view_bg = 0x7f070047;
	public static int student_podium_time = 0x7f07004b;
	public static int student_podium_tips_view = 0x7f070045;
	public static int student_podium_user_image = 0x7f070046;
	public static int student_podium_view = 0x7f070043;
	/**
	 * sub_tab_radio_group is 0x304, followed by instoduce 0x305, info 0x306 and comment 0x307. The
	 * sorted listing therefore shows the sub_tab fields in falling value. The tab_color_divider
	 * fields behave alike: base 0x308, introduce 0x309, info 0x30a and comment 0x30b.
	 */
	public static int sub_tab_comment = 0x7f070307;
	public static int sub_tab_info = 0x7f070306;
	public static int sub_tab_instoduce = 0x7f070305;
	public static int sub_tab_radio_group = 0x7f070304;
	public static int submit = 0x7f070223;
	public static int submit_appraise = 0x7f070081;
	public static int submit_layout = 0x7f070269;
	public static int subs_item_apply_count = 0x7f07031a;
	public static int subs_item_image = 0x7f070318;
	public static int subs_item_name = 0x7f070319;
	public static int summary = 0x7f070204;
	public static int surface_view = 0x7f0700da;
	public static int switch_button = 0x7f07011c;
	public static int tab_bar = 0x7f070303;
	public static int tab_color_divider = 0x7f070308;
	public static int tab_color_divider_comment = 0x7f07030b;
	public static int tab_color_divider_info = 0x7f07030a;
	public static int tab_color_divider_introduce = 0x7f070309;
	public static int target_list = 0x7f0700ee;
	public static int teacher_advice = 0x7f070283;
	public static int teacher_comment = 0x7f070284;
	public static int teacher_grid = 0x7f0701a5;
	public static int teacher_more = 0x7f0701a4;
	public static int teacher_name = 0x7f070139;
	public static int teacher_panel = 0x7f0701a2;
	public static int teacher_panel_title = 0x7f0701a3;
	public static int test_btn_qrcode = 0x7f07010e;
	public static int test_im = 0x7f070110;
	public static int test_parent = 0x7f07010a;
	/**
	 * Each test_setting group takes three values in the order base, _test, _product: course is
	 * 0x113 to 0x115, push 0x116 to 0x118 and card 0x119 to 0x11b. The listing shows _product
	 * before _test because 'p' sorts before 't'.
	 */
	public static int test_setting_card = 0x7f070119;
	public static int test_setting_card_product = 0x7f07011b;
	public static int test_setting_card_test = 0x7f07011a;
	public static int test_setting_course = 0x7f070113;
	public static int test_setting_course_product = 0x7f070115;
	public static int test_setting_course_test = 0x7f070114;
	public static int test_setting_push = 0x7f070116;
	public static int test_setting_push_product = 0x7f070118;
	public static int test_setting_push_test = 0x7f070117;
	public static int test_study = 0x7f070111;
	public static int test_wx_pay = 0x7f07010f;
	public static int text_content_requirement = 0x7f0702a1;
	public static int text_ielts_cn = 0x7f070122;
	public static int text_ielts_en = 0x7f070123;
	public static int text_item = 0x7f07023f;
	public static int text_layout = 0x7f070150;
	public static int text_message = 0x7f0701ae;
	public static int text_my_answer_content = 0x7f0702a7;
	public static int text_notice = 0x7f0700ab;
	public static int text_player_time = 0x7f070326;
	public static int text_question_content = 0x7f0702a2;
	public static int text_serverProtocol = 0x7f0700ad;
	public static int text_standard_answer = 0x7f0702a9;
	public static int text_standard_answer_content = 0x7f07028d;
	public static int text_title = 0x7f0701ad;
	public static int text_title_caption = 0x7f0701e5;
	public static int text_tofel_cn = 0x7f070125;
	public static int text_tofel_en = 0x7f070126;
	public static int text_version = 0x7f070214;
	public static int text_version2 = 0x7f070215;
	public static int time = 0x7f0700e3;
	/**
	 * time1 to time5 alternate with their _text fields in steps of one. time1 is 0x2e2 and
	 * time1_text 0x2e3, so timeN = 0x2e0 + 2N and timeN_text is one more. For N = 5 that gives
	 * 0x2ea and 0x2eb.
	 */
	public static int time1 = 0x7f0702e2;
	public static int time1_text = 0x7f0702e3;
	public static int time2 = 0x7f0702e4;
	public static int time2_text = 0x7f0702e5;
	public static int time3 = 0x7f0702e6;
	public static int time3_text = 0x7f0702e7;
	public static int time4 = 0x7f0702e8;
	public static int time4_text = 0x7f0702e9;
	public static int time5 = 0x7f0702ea;
	public static int time5_text = 0x7f0702eb;
	public static int time_current = 0x7f0700e1;
	public static int time_text = 0x7f070103;
	public static int time_text_view = 0x7f07015b;
	public static int timer_select = 0x7f07011f;
	public static int tips_success_text = 0x7f070109;
	public static int tips_text = 0x7f070107;
	public static int title = 0x7f070024;
	public static int title_bar = 0x7f07000b;
	public static int title_image = 0x7f0701e6;
	public static int title_text = 0x7f070053;
	public static int title_view = 0x7f0701ac;
	public static int tofel_panel = 0x7f070124;
	public static int toolbar_bg = 0x7f070042;
	public static int topic_btn_play = 0x7f070231;
	public static int topic_item_parent = 0x7f07022c;
	public static int topic_iv_role = 0x7f07022e;
	public static int topic_list_empty_image = 0x7f070236;
	public static int topic_tv_ask_count = 0x7f070233;
	public static int topic_tv_content = 0x7f070230;
	public static int topic_tv_nickname = 0x7f07022d;
	public static int topic_tv_ref = 0x7f070232;
	public static int topic_tv_reply_count = 0x7f070234;
	public static int topic_tv_teacher_reply_count = 0x7f070235;
	public static int topic_tv_time = 0x7f07022f;
	public static int tu = 0x7f070014;
	public static int tv1 = 0x7f0702bb;
	public static int tv2 = 0x7f0702bc;
	public static int tv_clear = 0x7f0700f7;
	public static int tv_update = 0x7f0700fa;
	public static int txt_course_title = 0x7f0701df;
	public static int txt_record = 0x7f0702ad;
	public static int type_text_view = 0x7f07015a;
	/**
	 * update_title 0x31b, update_notice 0x31c and update_button 0x31d appear here in falling
	 * value. subs_item_image, name and apply_count fill 0x318 to 0x31a just before them.
	 */
	public static int update_button = 0x7f07031d;
	public static int update_notice = 0x7f07031c;
	public static int update_title = 0x7f07031b;
	public static int video_loading_view = 0x7f0700e5;
	public static int view_onpic = 0x7f0702ac;
	public static int viewfinder_view = 0x7f070156;
	public static int viewpager = 0x7f07002d;
	public static int vnc_surface_view = 0x7f07000c;
	public static int vnc_view = 0x7f070037;
	public static int vocie_recoder_view = 0x7f07010c;
	/**
	 * voice_view (0x296) begins a run through voice_play_rerecord (0x2a0) that also contains
	 * voice_record_view, voice_record_timer, voice_record_button, voice_record_volume,
	 * voice_record_note, voice_play_view, voice_circularSeekBar, voice_play_button1 and
	 * voice_play_time.
	 */
	public static int voice_circularSeekBar = 0x7f07029d;
	public static int voice_length = 0x7f070321;
	public static int voice_play_button1 = 0x7f07029e;
	public static int voice_play_rerecord = 0x7f0702a0;
	public static int voice_play_time = 0x7f07029f;
	public static int voice_play_view = 0x7f07029c;
	public static int voice_player = 0x7f07010b;
	public static int voice_record_button = 0x7f070299;
	public static int voice_record_note = 0x7f07029b;
	public static int voice_record_timer = 0x7f070298;
	public static int voice_record_view = 0x7f070297;
	public static int voice_record_volume = 0x7f07029a;
	public static int voice_view = 0x7f070296;
	public static int waveform = 0x7f070049;
	/**
	 * web_view holds 0x7f070000, the lowest value here, not zero. Since every field begins with
	 * 0x7f07, an int holding 0 never equals any field in this table.
	 */
	public static int web_view = 0x7f070000;
	public static int webview = 0x7f07008d;
	public static int white_view = 0x7f070032;
	/**
	 * whiteboard (0x31), white_view (0x32), whiteboard_video_view (0x33), whiteboard_video_layout
	 * (0x34) and whiteboard_video_pause_tips (0x35) are consecutive. channel_parent at 0x30 comes
	 * right before them.
	 */
	public static int whiteboard = 0x7f070031;
	public static int whiteboard_video_layout = 0x7f070034;
	public static int whiteboard_video_pause_tips = 0x7f070035;
	public static int whiteboard_video_view = 0x7f070033;
	/**
	 * writing_answer (0x12b) and writing_submit (0x12c) are adjacent. writing_my_answer (0x2a4),
	 * writing_edit (0x2a5) and writing_pic_notice (0x2a6) form a separate run, so fields sharing
	 * the writing_ prefix do not share one range.
	 */
	public static int writing_answer = 0x7f07012b;
	public static int writing_edit = 0x7f0702a5;
	public static int writing_my_answer = 0x7f0702a4;
	public static int writing_pic_notice = 0x7f0702a6;
	public static int writing_submit = 0x7f07012c;
}
