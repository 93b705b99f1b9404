/*
 * Holds 811 public static int fields, each set from an integer literal, so other code can look a
 * number up by name as ViewIds.name. The values lie between 2131165184 and 2131165994. The fields
 * are ordered by name, not by value, so neighbouring fields often hold distant numbers, and
 * numbers that run in sequence are scattered across the list. The literals are assigned once, when
 * the class is initialised on first use. No field is final, so any code may later overwrite one,
 * and every reader in the process shares that single unsynchronised static copy.
 */
package com.yy.android.yyedu.course;

/**
 * ViewIds = View Id List, collection all view ids
 */
public final class ViewIds {

    /**
     * 2131165209 sits next to STROKE's 2131165210 even though the two fields are six lines apart.
     * Names starting with an upper-case letter sort before all lower-case ones, which is why FILL,
     * LinearLayout1, RelativeLayout1, STROKE and WebViewGroup come first. FILL and STROKE fall in
     * the low block from 2131165199 to 2131165218 that opens with the field all.
     */
    public static int FILL = 2131165209;

    /**
     * No field here is final, so none is a compile-time constant. ViewIds.LinearLayout1 cannot be
     * a case label in a switch statement, so comparisons against these values have to use if/else
     * chains. Each read fetches the field's current value rather than an inlined copy. 2131165358
     * falls inside the unbroken run from edit_login_username (2131165350) to button_james_test
     * (2131165359).
     */
    public static int LinearLayout1 = 2131165358;

    /**
     * 2131165274 is one above balloon_count_tips_view (2131165273) and one below
     * class_center_fragment (2131165275), which is followed by main_tab_rb at 2131165276. Its
     * capitalised name is what places it this early in the list.
     */
    public static int RelativeLayout1 = 2131165274;

    public static int STROKE = 2131165210;

    /**
     * 2131165399 lies between coursevideo (2131165398) and btn_exit2 (2131165400). Two other
     * fields, webview at 2131165325 and web_view at 2131165184, differ from this name only in case
     * and separators and hold unrelated values. The compiler accepts any of the three, so the name
     * must be checked when one is picked.
     */
    public static int WebViewGroup = 2131165399;

    /**
     * about_logo through layout_about_lisence_3 hold the six consecutive values 2131165715 to
     * 2131165720, with text_version, text_version2 and server_text at 716, 717 and 718 in between.
     */
    public static int about_logo = 2131165715;

    /**
     * activity_oral_view_base (2131165371) and activity_oral_view_common (2131165372) open a
     * gap-free run. It continues through the oral_area_*, oral_remind_*, oral_timer and btn_oral_*
     * fields (2131165373 to 2131165387), then activity_oral_view_cover at 2131165388, and ends
     * with the obj_* fields at 2131165389 to 2131165395.
     */
    public static int activity_oral_view_base = 2131165371;

    public static int activity_oral_view_common = 2131165372;

    public static int activity_oral_view_cover = 2131165388;

    /**
     * The advisory_* fields hold 2131165597 to 2131165601 in the order panel, title,
     * question_text_switcher, now_text, image. The teacher_panel, teacher_panel_title,
     * teacher_more and teacher_grid fields continue at 602 to 605. The recommend_course_panel*
     * fields follow at 606 to 611, so the fifteen values form one unbroken sequence.
     */
    public static int advisory_image = 2131165601;

    public static int advisory_now_text = 2131165600;

    public static int advisory_panel = 2131165597;

    public static int advisory_question_text_switcher = 2131165599;

    public static int advisory_title = 2131165598;

    public static int alarm_button = 2131165524;

    public static int alarm_class_name = 2131165521;

    public static int alarm_class_time = 2131165522;

    /**
     * alarm_logo (2131165519) starts a run of six values ending at alarm_button (2131165524).
     * text_layout takes 2131165520 between alarm_logo and alarm_class_name (521), so the alarm_*
     * fields alone are not consecutive.
     */
    public static int alarm_logo = 2131165519;

    public static int alarm_teacher_name = 2131165523;

    /**
     * all is the first of twenty fields numbered 2131165199 to 2131165218. They include left
     * (205), right (206), fullscreen (207), margin (208), FILL (209), STROKE (210), monospace
     * through serif (211 to 214), and anchored, collapsed, expanded and hidden (215 to 218).
     * Together with the fifteen fields from web_view (184) to loading_layout (198), they cover the
     * 35 lowest values without a gap.
     */
    public static int all = 2131165199;

    public static int anchored = 2131165215;

    /**
     * Each answer_?_selected value equals its answer_button_? value plus 11. For a that is
     * 2131165894 + 11 = 2131165905, and for e it is 2131165898 + 11 = 2131165909. Any arithmetic
     * between the two sets relies on this spacing, which holds only while both sets keep their
     * current literals.
     */
    public static int answer_a_selected = 2131165905;

    public static int answer_anim_view = 2131165269;

    public static int answer_b_selected = 2131165906;

    /**
     * answer_button_a to answer_button_e hold 2131165894 to 2131165898, one step per letter, so e
     * is 2131165894 + 4. answer_submit_button takes the next value, 2131165899.
     */
    public static int answer_button_a = 2131165894;

    public static int answer_button_b = 2131165895;

    public static int answer_button_c = 2131165896;

    public static int answer_button_d = 2131165897;

    public static int answer_button_e = 2131165898;

    public static int answer_c_selected = 2131165907;

    public static int answer_d_selected = 2131165908;

    public static int answer_e_selected = 2131165909;

    public static int answer_edit_submit = 2131165902;

    public static int answer_edit_text = 2131165730;

    public static int answer_edittext = 2131165901;

    public static int answer_icon = 2131165265;

    public static int answer_my_answer = 2131165904;

    /**
     * answer_objective_view (2131165892) sits between channel_answer_card (891) and
     * select_tips_text (893). With the answer_* fields that follow, it forms an unbroken run from
     * 2131165891 to answer_subjective_answered at 2131165910.
     */
    public static int answer_objective_view = 2131165892;

    public static int answer_subjective_answered = 2131165910;

    public static int answer_subjective_view = 2131165900;

    public static int answer_submit_button = 2131165899;

    public static int answer_submit_done_view = 2131165903;

    public static int answer_teacher_comment = 2131165845;

    public static int app_logo = 2131165972;

    public static int apprise_back = 2131165312;

    public static int apprise_course_teacher = 2131165314;

    /**
     * The stars and score fields interleave. apprise_stars_n is 2131165313 + 2n and
     * apprise_score_n is one more. For n = 1 that gives 2131165315 and 2131165316, and for n = 4
     * it gives 2131165321 and 2131165322. submit_appraise (2131165313) sits just below the first
     * star, between apprise_back (312) and apprise_course_teacher (314).
     */
    public static int apprise_score_1 = 2131165316;

    public static int apprise_score_2 = 2131165318;

    public static int apprise_score_3 = 2131165320;

    public static int apprise_score_4 = 2131165322;

    public static int apprise_stars_1 = 2131165315;

    public static int apprise_stars_2 = 2131165317;

    public static int apprise_stars_3 = 2131165319;

    public static int apprise_stars_4 = 2131165321;

    public static int apprise_text = 2131165323;

    public static int ask = 2131165646;

    public static int ask_float = 2131165647;

    public static int assignment_count_text = 2131165763;

    /**
     * assignment_finished_back (2131165222) and assignment_finished_back_tv (2131165225) are three
     * apart, with correct_each_other_parent (223) and correct_each_other_button (224) between
     * them. The surrounding run from assignment_fragment_container (219) to class_top_drop_line
     * (231) has no gaps.
     */
    public static int assignment_finished_back = 2131165222;

    public static int assignment_finished_back_tv = 2131165225;

    public static int assignment_finished_remind = 2131165221;

    public static int assignment_fragment_container = 2131165219;

    public static int assignment_item = 2131165764;

    public static int assignment_notice_img = 2131165684;

    /**
     * ballonview and balloon_count_tips_view are spelled differently but hold the consecutive
     * values 2131165272 and 2131165273. They end an unbroken run that starts at platform_view
     * (2131165247) and includes the nine student_podium_* fields and waveform.
     */
    public static int ballonview = 2131165272;

    public static int balloon_count_tips_view = 2131165273;

    public static int banner_btn_today_listings = 2131165585;

    public static int banner_live_status_text = 2131165581;

    public static int banner_panel = 2131165594;

    public static int banner_time = 2131165583;

    public static int banner_title = 2131165582;

    public static int barcode_image_view = 2131165528;

    public static int barrage_window = 2131165264;

    public static int before_class_view = 2131165260;

    public static int before_notice_tv = 2131165470;

    public static int bg1 = 2131165627;

    public static int bg2 = 2131165628;

    public static int bg_image = 2131165942;

    public static int bg_view = 2131165499;

    public static int bottom_layout = 2131165724;

    public static int bottom_line = 2131165727;

    public static int bottom_load_layout = 2131165726;

    public static int bottom_load_line = 2131165725;

    public static int btn_ask = 2131165664;

    public static int btn_balloon = 2131165558;

    /**
     * Five differently spelled fields hold five different values: btn_cancel (2131165561),
     * button_cancel (2131165490), cancelButton (2131165625), button_title_cancel (2131165723) and
     * cancel_button (2131165982). Using the wrong one compiles without complaint.
     */
    public static int btn_cancel = 2131165561;

    public static int btn_chose_all = 2131165328;

    /**
     * btn_close (2131165991), close_btn (2131165559) and role_window_btn_close (2131165945) are
     * distinct fields with distinct values, despite their overlapping names.
     */
    public static int btn_close = 2131165991;

    public static int btn_consult = 2131165638;

    public static int btn_download = 2131165329;

    public static int btn_exit = 2131165403;

    /**
     * btn_exit2 (2131165400) starts a gap-free run of 21 values ending at play_continue
     * (2131165420). It runs through mv_root_view, surface_view, btn_exit, media_controller, the
     * control bars, play_pause_btn, time_current, mediacontroller_progress, time, btn_fullscreen
     * and the loading and failure fields. Note that btn_exit (403) is numbered after btn_exit2
     * (400).
     */
    public static int btn_exit2 = 2131165400;

    public static int btn_fullscreen = 2131165412;

    public static int btn_item = 2131165620;

    public static int btn_live_tv = 2131165871;

    public static int btn_oral_cancel = 2131165384;

    public static int btn_oral_fin = 2131165387;

    public static int btn_oral_repeat = 2131165385;

    public static int btn_oral_submit = 2131165386;

    public static int btn_quick_reply = 2131165557;

    public static int btn_record = 2131165445;

    public static int btn_record_play = 2131165446;

    public static int btn_record_reset = 2131165444;

    public static int btn_retry = 2131165419;

    public static int btn_scan = 2131165425;

    public static int btn_send = 2131165563;

    public static int btn_skip = 2131165479;

    public static int btn_startCourseTime = 2131165870;

    public static int btn_submit = 2131165448;

    public static int btn_switch_my_course = 2131165662;

    public static int button_A = 2131165616;

    public static int button_B = 2131165617;

    public static int button_cancel = 2131165490;

    public static int button_doLogin = 2131165354;

    public static int button_james_test = 2131165359;

    /**
     * The button_jump_activity_* values are not contiguous: go is 360, get_photo 361, calendar
     * 363, correct 364, oral 366 and writing_content 367. button_logout (2131165362) and
     * player_sound (2131165365) fill the gaps, so these buttons can't be enumerated by counting up
     * from one base value.
     */
    public static int button_jump_activity_calendar = 2131165363;

    public static int button_jump_activity_correct = 2131165364;

    public static int button_jump_activity_get_photo = 2131165361;

    public static int button_jump_activity_go = 2131165360;

    public static int button_jump_activity_oral = 2131165366;

    public static int button_jump_activity_writing_content = 2131165367;

    public static int button_login_clearInput = 2131165353;

    public static int button_login_clearInput_user = 2131165351;

    public static int button_logout = 2131165362;

    /**
     * my_player (2131165987), button_player_play_pause (988), progress_player (989) and
     * text_player_time (990) run in sequence. btn_close (991) and the menu_settings, menu_share
     * and menu_encode fields (992 to 994) follow them at the very top of the range.
     */
    public static int button_player_play_pause = 2131165988;

    public static int button_select_photo = 2131165489;

    public static int button_take_photo = 2131165488;

    /**
     * button_title_commit (2131165721), button_title_commit_text (722) and button_title_cancel
     * (723) are followed directly by bottom_layout (724), bottom_load_line (725),
     * bottom_load_layout (726), bottom_line (727), progressBar2 (728) and loadmore_text (729).
     */
    public static int button_title_cancel = 2131165723;

    public static int button_title_commit = 2131165721;

    public static int button_title_commit_text = 2131165722;

    public static int button_title_goback = 2131165667;

    public static int button_write = 2131165487;

    public static int calendar_grid = 2131165818;

    public static int calendar_view = 2131165652;

    public static int camera_video_layout = 2131165248;

    public static int cancelButton = 2131165625;

    public static int cancel_button = 2131165982;

    public static int capture_back_text = 2131165539;

    public static int category_detail_header_image1 = 2131165737;

    public static int category_detail_header_image2 = 2131165738;

    public static int category_detail_header_image3 = 2131165739;

    public static int channel_answer_card = 2131165891;

    public static int channel_bottom = 2131165546;

    public static int channel_parent = 2131165232;

    public static int chat_edit_text = 2131165562;

    public static int chat_line = 2131165564;

    /**
     * chat_line0 to chat_line5 hold 2131165548 to 2131165553, after chat_panel_content (547). The
     * field chat_line with no suffix is 2131165564, not part of that run. It ends the chat tools
     * block that starts at chat_tools_panel (554) and includes btn_quick_reply, btn_balloon,
     * close_btn, btn_cancel, chat_edit_text and btn_send.
     */
    public static int chat_line0 = 2131165548;

    public static int chat_line1 = 2131165549;

    public static int chat_line2 = 2131165550;

    public static int chat_line3 = 2131165551;

    public static int chat_line4 = 2131165552;

    public static int chat_line5 = 2131165553;

    public static int chat_panel_content = 2131165547;

    public static int chat_switch = 2131165913;

    public static int chat_tools_panel = 2131165554;

    /**
     * check_box_select (2131165510) and select_check_box (2131165509) use the same words in a
     * different order and differ by one. check_box (506), check_box_have_read (504) and count_text
     * (505) sit just below them.
     */
    public static int check_box = 2131165506;

    public static int check_box_have_read = 2131165504;

    public static int check_box_select = 2131165510;

    public static int class_center_fragment = 2131165275;

    public static int class_homework = 2131165766;

    public static int class_homework_has_explain = 2131165767;

    public static int class_introduction_list = 2131165654;

    public static int class_name = 2131165698;

    public static int class_none = 2131165655;

    public static int class_setting = 2131165914;

    public static int class_time = 2131165788;

    public static int class_top_drop_line = 2131165231;

    public static int click_show_chat = 2131165263;

    public static int clip_load_progresbar = 2131165839;

    public static int close_btn = 2131165559;

    public static int collapsed = 2131165216;

    public static int comment_content = 2131165494;

    public static int comment_count_text = 2131165498;

    /**
     * comment_dialog_left_button (2131165573) and comment_dialog_right_button (574) sit inside the
     * common_dialog_* run, between common_dialog_bottom_panel (572) and common_dialog_edittext
     * (575).
     */
    public static int comment_dialog_left_button = 2131165573;

    public static int comment_dialog_right_button = 2131165574;

    public static int comment_list = 2131165309;

    public static int comment_loading_view = 2131165310;

    public static int comment_parent_view = 2131165308;

    public static int comment_score_text = 2131165495;

    public static int commenter_name = 2131165493;

    public static int common_dialog_bottom_panel = 2131165572;

    public static int common_dialog_content_panel = 2131165566;

    public static int common_dialog_custom = 2131165570;

    public static int common_dialog_custom_panel = 2131165569;

    public static int common_dialog_divider = 2131165571;

    public static int common_dialog_edittext = 2131165575;

    public static int common_dialog_scrollview = 2131165567;

    public static int common_dialog_tv_message = 2131165568;

    /**
     * common_dialog_tv_title (2131165565) opens the run. It continues with content_panel (566),
     * scrollview (567), tv_message (568), custom_panel (569), custom (570), divider (571) and
     * bottom_panel (572), which is not the name order used in this list.
     */
    public static int common_dialog_tv_title = 2131165565;

    public static int content = 2131165230;

    public static int content_image = 2131165808;

    public static int content_parent = 2131165266;

    public static int content_text = 2131165268;

    public static int content_view = 2131165303;

    public static int contents_supplement_text_view = 2131165535;

    public static int contents_text_view = 2131165534;

    public static int control_bottom_bar = 2131165406;

    public static int control_top_bar = 2131165405;

    public static int correct_content = 2131165809;

    public static int correct_each_other_button = 2131165224;

    public static int correct_each_other_parent = 2131165223;

    public static int correct_image = 2131165802;

    /**
     * Each correct_radio_n takes a block of four values: the radio, then correct_redio_button n,
     * correct_redio_image n and correct_redio_triangle n. So correct_radio_n is 2131165279 + 4n.
     * For n = 3 that gives 2131165291, with button, image and triangle at 292, 293 and 294. The
     * group (282) precedes the blocks and correct_viewpager (295) follows them.
     */
    public static int correct_radio_1 = 2131165283;

    public static int correct_radio_2 = 2131165287;

    public static int correct_radio_3 = 2131165291;

    public static int correct_radio_group = 2131165282;

    public static int correct_redio_button1 = 2131165284;

    public static int correct_redio_button2 = 2131165288;

    public static int correct_redio_button3 = 2131165292;

    public static int correct_redio_image1 = 2131165285;

    public static int correct_redio_image2 = 2131165289;

    public static int correct_redio_image3 = 2131165293;

    public static int correct_redio_triangle1 = 2131165286;

    public static int correct_redio_triangle2 = 2131165290;

    public static int correct_redio_triangle3 = 2131165294;

    public static int correct_viewpager = 2131165295;

    public static int count_text = 2131165505;

    public static int courseIndex = 2131165821;

    public static int courseMoney = 2131165875;

    public static int course_button_bar_text = 2131165311;

    public static int course_category_rg = 2131165643;

    public static int course_center_header_viewpager = 2131165579;

    public static int course_center_indicator = 2131165580;

    /**
     * course_center_item_btn1 to btn3 hold 2131165590 to 2131165592. They sit between
     * item_quick_entry_panel (589) and course_center_item_horizontallistview (593) in a run that
     * starts at course_center_header_viewpager (579) and reaches course_type_grid (596).
     */
    public static int course_center_item_btn1 = 2131165590;

    public static int course_center_item_btn2 = 2131165591;

    public static int course_center_item_btn3 = 2131165592;

    public static int course_center_item_horizontallistview = 2131165593;

    public static int course_center_item_more = 2131165588;

    public static int course_center_item_promotion_image = 2131165587;

    public static int course_center_item_title = 2131165586;

    public static int course_center_list = 2131165641;

    public static int course_classname = 2131165872;

    public static int course_content_layout = 2131165653;

    public static int course_duration = 2131165782;

    public static int course_icon = 2131165786;

    public static int course_image = 2131165540;

    public static int course_item_iv_image = 2131165576;

    public static int course_item_tv_name = 2131165578;

    public static int course_list = 2131165642;

    public static int course_list_view = 2131165619;

    public static int course_name = 2131165298;

    public static int course_name_text = 2131165916;

    public static int course_name_tv = 2131165886;

    public static int course_panel1 = 2131165541;

    public static int course_pic = 2131165696;

    public static int course_price = 2131165299;

    public static int course_select = 2131165915;

    public static int course_teacher = 2131165501;

    public static int course_time = 2131165300;

    public static int course_time_text = 2131165953;

    public static int course_time_view = 2131165508;

    public static int course_times_parent_view = 2131165952;

    public static int course_title = 2131165500;

    public static int course_tv_cost = 2131165543;

    public static int course_tv_live = 2131165544;

    public static int course_tv_name = 2131165542;

    public static int course_tv_sign_count = 2131165545;

    public static int course_type = 2131165697;

    public static int course_type_grid = 2131165596;

    public static int course_view = 2131165785;

    public static int coursevideo = 2131165398;

    public static int cover_line = 2131165503;

    public static int create_time_view = 2131165775;

    public static int current_date_layout = 2131165649;

    public static int current_month_title = 2131165650;

    /**
     * decode (2131165185) is one above web_view (2131165184), the lowest value in the class.
     * decode_failed and decode_succeeded follow at 186 and 187, then launch_product_query, quit,
     * restart_preview and return_scan_result at 188 to 191.
     */
    public static int decode = 2131165185;

    public static int decode_failed = 2131165186;

    public static int decode_succeeded = 2131165187;

    /**
     * default_chat_1 to default_chat_4 hold 2131165938 to 2131165941, directly after recent_chat_1
     * to recent_chat_4 at 2131165934 to 2131165937. That makes eight consecutive values across two
     * name groups.
     */
    public static int default_chat_1 = 2131165938;

    public static int default_chat_2 = 2131165939;

    public static int default_chat_3 = 2131165940;

    public static int default_chat_4 = 2131165941;

    public static int default_teacher_image = 2131165249;

    public static int delete_text = 2131165335;

    public static int description_text = 2131165791;

    public static int desktop_share_video_layout = 2131165238;

    public static int dialog_edit = 2131165890;

    public static int dialog_pic = 2131165889;

    public static int ding = 2131165200;

    public static int diver_view = 2131165651;

    public static int download = 2131165507;

    public static int download_offline_bottom_bar = 2131165334;

    public static int download_progress_bar = 2131165840;

    public static int download_progress_text = 2131165518;

    public static int download_progress_view = 2131165516;

    public static int download_progressbar = 2131165517;

    public static int edit_answer = 2131165480;

    public static int edit_login_password = 2131165352;

    public static int edit_login_username = 2131165350;

    public static int empty = 2131165424;

    public static int empty_image = 2131165879;

    public static int empty_view = 2131165369;

    public static int end_time = 2131165755;

    public static int enter_channel = 2131165453;

    public static int enter_course_center = 2131165356;

    public static int expandable_listview = 2131165800;

    public static int expanded = 2131165217;

    public static int failed_text = 2131165418;

    public static int feed_back_icon = 2131165337;

    public static int feed_back_submit = 2131165339;

    public static int feed_back_switch_button = 2131165338;

    public static int feed_text = 2131165336;

    public static int finish_text = 2131165370;

    public static int finishedclass_detail = 2131165340;

    public static int fl = 2131165880;

    /**
     * flower1 to flower5 hold 2131165822 to 2131165826, so flowerN is 2131165821 + N. The base
     * value 2131165821 belongs to courseIndex.
     */
    public static int flower1 = 2131165822;

    public static int flower2 = 2131165823;

    public static int flower3 = 2131165824;

    public static int flower4 = 2131165825;

    public static int flower5 = 2131165826;

    public static int format_text_view = 2131165529;

    public static int full_screen_pop_camera_bt = 2131165911;

    public static int full_screen_pop_exit_bt = 2131165912;

    public static int fullscreen = 2131165207;

    public static int go_apply_button = 2131165301;

    public static int grid_my_answer_pictures = 2131165864;

    public static int grid_standard_answer_pictures = 2131165838;

    public static int guide = 2131165760;

    public static int guide_indicator = 2131165969;

    public static int guide_panel = 2131165966;

    public static int guide_stub = 2131165439;

    public static int guide_text = 2131165442;

    public static int handup_view = 2131165270;

    /**
     * The head_* fields and panel1/panel2 form the run 2131165811 to 2131165817: contentLayout
     * (811), panel1 (812), arrowImageView (813), progressBar (814), panel2 (815), tipsTextView
     * (816), lastUpdatedTextView (817).
     */
    public static int head_arrowImageView = 2131165813;

    public static int head_contentLayout = 2131165811;

    public static int head_lastUpdatedTextView = 2131165817;

    public static int head_progressBar = 2131165814;

    public static int head_tipsTextView = 2131165816;

    public static int header_view = 2131165964;

    public static int help_tips = 2131165633;

    public static int help_tips1 = 2131165634;

    public static int hidden = 2131165218;

    public static int hint_part1 = 2131165343;

    /**
     * homework_achievement_image1 to image5 hold 2131165769 to 2131165773. They sit between
     * homework_completion (768) and no_assignment_text (774).
     */
    public static int homework_achievement_image1 = 2131165769;

    public static int homework_achievement_image2 = 2131165770;

    public static int homework_achievement_image3 = 2131165771;

    public static int homework_achievement_image4 = 2131165772;

    public static int homework_achievement_image5 = 2131165773;

    public static int homework_completion = 2131165768;

    public static int homework_image = 2131165672;

    public static int homework_list = 2131165673;

    public static int homework_loading = 2131165671;

    public static int homework_title = 2131165668;

    public static int hz = 2131165201;

    public static int ic_image = 2131165943;

    public static int icon_avatar = 2131165492;

    public static int icon_more = 2131165954;

    public static int ielts_panel = 2131165473;

    public static int im_avator = 2131165777;

    public static int im_content_view = 2131165778;

    public static int im_edit_text = 2131165346;

    public static int im_link_message = 2131165781;

    public static int im_link_message_view = 2131165780;

    public static int im_list = 2131165345;

    public static int im_message_image = 2131165779;

    public static int im_message_text = 2131165637;

    public static int im_message_view = 2131165635;

    public static int im_msg_view = 2131165776;

    public static int im_send_button = 2131165347;

    public static int image = 2131165699;

    public static int imageView1 = 2131165844;

    public static int image_course = 2131165867;

    public static int image_item = 2131165758;

    public static int image_time_line = 2131165472;

    public static int image_view = 2131165626;

    public static int image_voice = 2131165984;

    public static int img_clear = 2131165430;

    public static int img_update = 2131165433;

    public static int indicator = 2131165595;

    public static int info_list = 2131165307;

    public static int info_parent_view = 2131165306;

    public static int introduce_list = 2131165305;

    public static int introduce_parent_view = 2131165304;

    public static int introduce_text = 2131165631;

    public static int introduce_webview = 2131165324;

    public static int ios_toast_text = 2131165921;

    public static int is_correct = 2131165765;

    public static int item_icon = 2131165693;

    public static int item_image = 2131165690;

    public static int item_image_expand = 2131165694;

    public static int item_iv_face = 2131165695;

    public static int item_live_image = 2131165577;

    public static int item_quick_entry_panel = 2131165589;

    public static int item_summary = 2131165692;

    public static int item_text_ext1 = 2131165713;

    public static int item_text_ext2 = 2131165714;

    public static int item_time = 2131165712;

    public static int item_time_line = 2131165710;

    public static int item_title = 2131165691;

    public static int item_top_panel = 2131165711;

    public static int jing = 2131165202;

    public static int launch_product_query = 2131165188;

    public static int layout_about_lisence_2 = 2131165719;

    public static int layout_about_lisence_3 = 2131165720;

    public static int layout_bottom_control_button = 2131165482;

    public static int layout_buttons = 2131165615;

    public static int layout_foreimage = 2131165986;

    public static int layout_one_week = 2131165819;

    public static int layout_p = 2131165348;

    public static int layout_scroll_bar = 2131165951;

    public static int layout_scrollview = 2131165349;

    public static int layout_show_activity = 2131165481;

    public static int layout_show_upload_mode = 2131165486;

    public static int layout_show_upload_mode_mask = 2131165485;

    public static int layout_six_weeks = 2131165820;

    public static int left = 2131165205;

    public static int left_button = 2131165887;

    public static int lesson_count = 2131165873;

    public static int lesson_duration = 2131165874;

    public static int lesson_festival = 2131165515;

    public static int lesson_icon = 2131165296;

    public static int lesson_icon_layer = 2131165512;

    public static int lesson_list = 2131165327;

    public static int lesson_name = 2131165514;

    public static int line_view1 = 2131165756;

    /**
     * linearLayout (2131165790), linear_layout1 (2131165754) and LinearLayout1 (2131165358) are
     * separate fields because Java names are case-sensitive. Their values are unrelated.
     */
    public static int linearLayout = 2131165790;

    public static int linear_layout1 = 2131165754;

    public static int list = 2131165423;

    public static int list_Pictures = 2131165793;

    public static int list_Text = 2131165792;

    public static int list_view = 2131165368;

    public static int listings_panel = 2131165584;

    public static int live_course_name = 2131165705;

    public static int live_course_pic = 2131165703;

    public static int live_course_tv_live = 2131165704;

    public static int live_lesson_time = 2131165707;

    public static int live_period_start_lessons = 2131165706;

    public static int loading = 2131165753;

    public static int loading_empty_text = 2131165878;

    public static int loading_frame_view = 2131165414;

    public static int loading_layout = 2131165198;

    public static int loading_network_text = 2131165877;

    public static int loading_percent = 2131165416;

    public static int loading_progress = 2131165415;

    public static int loading_progress_bar = 2131165656;

    public static int loading_text = 2131165762;

    public static int loading_view = 2131165302;

    public static int loadmore_text = 2131165729;

    /**
     * main_tab_rb (2131165276) is followed by consult (277), course_center (278), mycourse (279)
     * and me (280). Name order puts me before mycourse, but value order puts mycourse first.
     */
    public static int main_tab_consult = 2131165277;

    public static int main_tab_course_center = 2131165278;

    public static int main_tab_me = 2131165280;

    public static int main_tab_mycourse = 2131165279;

    public static int main_tab_rb = 2131165276;

    public static int main_view = 2131165632;

    public static int margin = 2131165208;

    public static int me_assignment = 2131165683;

    public static int me_class_circle = 2131165682;

    public static int me_login = 2131165687;

    /**
     * The me_* fields run from me_remark_target (2131165681) to me_login (2131165687), with
     * assignment_notice_img taking 684 between me_assignment (683) and me_offline_download (685).
     * more_test (688) and server_setting (689) continue the run, and setting_scan,
     * setting_finish_class and setting_scan_channel sit just below it at 678 to 680.
     */
    public static int me_offline_download = 2131165685;

    public static int me_remark_target = 2131165681;

    public static int me_setting = 2131165686;

    public static int media_controller = 2131165404;

    public static int mediacontroller_progress = 2131165410;

    /**
     * 2131165994 is the highest value in the class. It is still below the int limit 2147483647 by
     * 16317653, so the literal needs no L suffix and fits the int field without narrowing.
     */
    public static int menu_encode = 2131165994;

    public static int menu_settings = 2131165992;

    public static int menu_share = 2131165993;

    public static int message_count = 2131165636;

    public static int meta_text_view = 2131165533;

    public static int meta_text_view_label = 2131165532;

    public static int miccountdown = 2131165271;

    public static int mlayout = 2131165407;

    public static int monospace = 2131165211;

    public static int more_img_avator = 2131165675;

    public static int more_passport = 2131165677;

    public static int more_test = 2131165688;

    public static int more_uname = 2131165676;

    public static int mv_filename = 2131165983;

    public static int mv_root_view = 2131165401;

    public static int my_answer_parent = 2131165859;

    public static int my_content = 2131165807;

    public static int my_course_fragment = 2131165665;

    public static int my_course_name = 2131165789;

    public static int my_course_need_login = 2131165344;

    public static int my_course_need_login_image = 2131165666;

    public static int my_course_need_login_panel = 2131165341;

    /**
     * my_course_radio_button1 to button3 hold 2131165658 to 2131165660, framed by
     * my_course_radiogroup (657) and my_course_viewpager (661).
     */
    public static int my_course_radio_button1 = 2131165658;

    public static int my_course_radio_button2 = 2131165659;

    public static int my_course_radio_button3 = 2131165660;

    public static int my_course_radiogroup = 2131165657;

    public static int my_course_viewpager = 2131165661;

    public static int my_player = 2131165987;

    public static int myview = 2131165881;

    public static int new_message_btn = 2131165560;

    public static int new_version = 2131165435;

    public static int no_assignment_text = 2131165774;

    public static int no_content_layout = 2131165751;

    public static int no_content_text = 2131165752;

    public static int no_go_class_icon = 2131165502;

    public static int none = 2131165203;

    public static int normal = 2131165212;

    public static int notice_text = 2131165885;

    public static int obj_radio_group = 2131165389;

    /**
     * The obj_* fields step by three: obj_redio_buttonN is 2131165387 + 3N, and the image and
     * triangle for the same N are one and two above. For N = 2 that gives 2131165393, 2131165394
     * and 2131165395. obj_radio_group (389) comes first.
     */
    public static int obj_redio_button1 = 2131165390;

    public static int obj_redio_button2 = 2131165393;

    public static int obj_redio_image1 = 2131165391;

    public static int obj_redio_image2 = 2131165394;

    public static int obj_redio_triangle1 = 2131165392;

    public static int obj_redio_triangle2 = 2131165395;

    public static int on_line_playing = 2131165787;

    public static int open_app_store = 2131165458;

    public static int opition_background = 2131165797;

    public static int opition_char = 2131165795;

    public static int opition_line = 2131165798;

    public static int opition_linearlayout = 2131165794;

    public static int opition_text = 2131165796;

    /**
     * oral_area_my_answer (2131165833) is followed by oral_player_my_answer (834).
     * oral_area_standard_answer (835) is likewise followed by oral_player_standard_answer (836),
     * so each player value is its area value plus one. The run starts at teacher_advice (827).
     */
    public static int oral_area_my_answer = 2131165833;

    public static int oral_area_play = 2131165377;

    public static int oral_area_question_detail = 2131165829;

    public static int oral_area_record = 2131165381;

    public static int oral_area_remind = 2131165373;

    public static int oral_area_standard_answer = 2131165835;

    public static int oral_area_volume = 2131165379;

    public static int oral_btn_record = 2131165382;

    public static int oral_content = 2131165832;

    public static int oral_player_content = 2131165831;

    public static int oral_player_my_answer = 2131165834;

    public static int oral_player_standard_answer = 2131165836;

    public static int oral_question = 2131165830;

    public static int oral_record_player = 2131165378;

    public static int oral_remind_l = 2131165374;

    public static int oral_remind_r = 2131165375;

    public static int oral_remind_text = 2131165376;

    public static int oral_show_volume = 2131165380;

    public static int oral_timer = 2131165383;

    public static int padding_item = 2131165876;

    public static int padding_top_item = 2131165866;

    public static int pager = 2131165333;

    public static int panel1 = 2131165812;

    public static int panel2 = 2131165815;

    public static int panel_content = 2131165194;

    public static int panel_handle = 2131165193;

    public static int parent = 2131165799;

    public static int pay_confirm_nick = 2131165297;

    public static int pic_login = 2131165342;

    public static int platform_view = 2131165247;

    public static int play_continue = 2131165420;

    public static int play_failed_view = 2131165417;

    public static int play_pause_btn = 2131165408;

    public static int player_content_sound = 2131165396;

    public static int player_sound = 2131165365;

    public static int popule_window = 2131165917;

    public static int preview_view = 2131165525;

    public static int progress = 2131165783;

    /**
     * progressBar (2131165623), progressBar1 (2131165761), progressBar2 (2131165728) and progress
     * (2131165783) hold unrelated values. The numeric suffix does not follow value order, since
     * progressBar2 is lower than progressBar1.
     */
    public static int progressBar = 2131165623;

    public static int progressBar1 = 2131165761;

    public static int progressBar2 = 2131165728;

    public static int progress_player = 2131165989;

    /**
     * progress_point_hight_light1 to 3 hold 2131165244 to 2131165246. They end the block that
     * starts at channel_parent (2131165232) and runs through the whiteboard_*, vnc_view and
     * status_* fields.
     */
    public static int progress_point_hight_light1 = 2131165244;

    public static int progress_point_hight_light2 = 2131165245;

    public static int progress_point_hight_light3 = 2131165246;

    public static int progress_text = 2131165624;

    public static int progressbar_web_loading = 2131165326;

    public static int ptr_list = 2131165197;

    public static int publish_dialog_progressbar = 2131165933;

    public static int publish_dialog_tv_message = 2131165932;

    public static int question = 2131165804;

    public static int question_edit_text = 2131165806;

    public static int question_edit_text_layout = 2131165805;

    public static int question_index_text = 2131165841;

    public static int question_list_view = 2131165757;

    public static int question_listview = 2131165640;

    public static int question_num = 2131165803;

    public static int question_status_text = 2131165843;

    public static int question_submit = 2131165810;

    public static int question_text = 2131165491;

    public static int question_type_text = 2131165842;

    public static int question_view = 2131165639;

    public static int quit = 2131165189;

    public static int radio_group = 2131165226;

    public static int radio_linearlayout = 2131165281;

    public static int rb_ielts = 2131165644;

    public static int rb_live = 2131165227;

    public static int rb_record = 2131165228;

    public static int rb_toefl = 2131165645;

    public static int read_viewpager = 2131165397;

    public static int recent_chat_1 = 2131165934;

    public static int recent_chat_2 = 2131165935;

    public static int recent_chat_3 = 2131165936;

    public static int recent_chat_4 = 2131165937;

    public static int recommend_course_category_panel = 2131165609;

    public static int recommend_course_panel = 2131165606;

    public static int recommend_course_panel_left_image = 2131165610;

    public static int recommend_course_panel_more = 2131165608;

    public static int recommend_course_panel_right_image = 2131165611;

    public static int recommend_course_panel_title = 2131165607;

    public static int record_course_name = 2131165702;

    public static int record_course_pic = 2131165701;

    public static int record_panel = 2131165441;

    public static int register_web = 2131165421;

    public static int remark_target_choose = 2131165709;

    public static int remark_target_tv = 2131165708;

    public static int restart_preview = 2131165190;

    public static int result_button_view = 2131165536;

    public static int result_view = 2131165527;

    public static int return_scan_result = 2131165191;

    public static int right = 2131165206;

    public static int right_button = 2131165888;

    public static int rl = 2131165882;

    /**
     * The role_window_* fields run from iv_medal (2131165944) through btn_close (945), iv_icon
     * (946) and tv_name (947) to tv_detail (948). That order differs from name order.
     */
    public static int role_window_btn_close = 2131165945;

    public static int role_window_iv_icon = 2131165946;

    public static int role_window_iv_medal = 2131165944;

    public static int role_window_tv_detail = 2131165948;

    public static int role_window_tv_name = 2131165947;

    public static int root_view = 2131165618;

    public static int sans = 2131165213;

    public static int scan_what_btn = 2131165538;

    public static int score_rating_bar = 2131165496;

    public static int scroll_bar = 2131165949;

    public static int scroll_bar_bg_view = 2131165950;

    public static int scroll_view = 2131165674;

    public static int selAll = 2131165918;

    public static int selLive = 2131165919;

    public static int selRecording = 2131165920;

    public static int select = 2131165469;

    public static int select_check_box = 2131165509;

    public static int select_group = 2131165330;

    public static int select_tab1 = 2131165331;

    public static int select_tab2 = 2131165332;

    public static int select_tips_text = 2131165893;

    public static int selected_view = 2131165192;

    public static int serif = 2131165214;

    public static int server_setting = 2131165689;

    public static int server_text = 2131165718;

    public static int service_image = 2131165629;

    public static int service_name = 2131165630;

    /**
     * The setting_* fields from setting_class_notify (2131165426) to setting_logout (2131165438)
     * form one run. It includes img_clear and tv_clear after setting_clear, img_update and
     * tv_update after setting_update, and new_version at 435.
     */
    public static int setting_about = 2131165437;

    public static int setting_class_notify = 2131165426;

    public static int setting_clear = 2131165429;

    public static int setting_feedback = 2131165436;

    public static int setting_finish_class = 2131165679;

    public static int setting_logout = 2131165438;

    public static int setting_net_warn = 2131165427;

    public static int setting_net_warn_bt = 2131165428;

    public static int setting_scan = 2131165678;

    public static int setting_scan_channel = 2131165680;

    public static int setting_update = 2131165432;

    public static int share_wechat = 2131165622;

    public static int share_weixin = 2131165621;

    public static int show_chat_view = 2131165556;

    public static int shower_image = 2131165648;

    public static int signup_error = 2131165784;

    public static int slidingmenumain = 2131165965;

    public static int speak_mode_view = 2131165555;

    public static int speak_tips_text_view = 2131165262;

    public static int speak_tips_view = 2131165261;

    public static int splash_button = 2131165970;

    public static int splash_image = 2131165440;

    public static int splash_summary = 2131165968;

    public static int splash_title = 2131165967;

    /**
     * star1 to star5 hold 2131165732 to 2131165736, so starN is 2131165731 + N. The base value
     * 2131165731 belongs to submit.
     */
    public static int star1 = 2131165732;

    public static int star2 = 2131165733;

    public static int star3 = 2131165734;

    public static int star4 = 2131165735;

    public static int star5 = 2131165736;

    public static int start_pause_btn = 2131165513;

    public static int start_pause_layout = 2131165511;

    public static int status_image = 2131165241;

    public static int status_loading_view = 2131165243;

    public static int status_parent_view = 2131165240;

    public static int status_tips_text = 2131165242;

    public static int status_view = 2131165537;

    /**
     * statusbar_content (2131165975) ends the run statusbar_view (971), app_logo (972),
     * statusbar_title (973), statusbar_time (974). The subs_item_* fields (976 to 978) and
     * update_title, update_notice, update_button and cancel_button (979 to 982) follow directly.
     */
    public static int statusbar_content = 2131165975;

    public static int statusbar_time = 2131165974;

    public static int statusbar_title = 2131165973;

    public static int statusbar_view = 2131165971;

    /**
     * The student_podium_* fields hold 2131165251 to 2131165259, except that waveform takes 257
     * between speak_time_view (256) and student_podium_name (258). speak_time_view_bg (255) comes
     * before speak_time_view.
     */
    public static int student_podium_camera_video_layout = 2131165252;

    public static int student_podium_name = 2131165258;

    public static int student_podium_speak_time_view = 2131165256;

    public static int student_podium_speak_time_view_bg = 2131165255;

    public static int student_podium_time = 2131165259;

    public static int student_podium_tips_view = 2131165253;

    public static int student_podium_user_image = 2131165254;

    public static int student_podium_view = 2131165251;

    /**
     * sub_tab_comment, sub_tab_info and sub_tab_instoduce hold 2131165959, 958 and 957, the
     * reverse of their name order. Each matching tab_color_divider_* value is four higher: comment
     * 963, info 962, introduce 961. The plain tab_color_divider is 960 and sub_tab_radio_group is
     * 956.
     */
    public static int sub_tab_comment = 2131165959;

    public static int sub_tab_info = 2131165958;

    public static int sub_tab_instoduce = 2131165957;

    public static int sub_tab_radio_group = 2131165956;

    public static int submit = 2131165731;

    public static int submit_appraise = 2131165313;

    public static int submit_layout = 2131165801;

    public static int subs_item_apply_count = 2131165978;

    public static int subs_item_image = 2131165976;

    public static int subs_item_name = 2131165977;

    public static int summary = 2131165700;

    public static int surface_view = 2131165402;

    public static int switch_button = 2131165468;

    public static int tab_bar = 2131165955;

    public static int tab_color_divider = 2131165960;

    public static int tab_color_divider_comment = 2131165963;

    public static int tab_color_divider_info = 2131165962;

    public static int tab_color_divider_introduce = 2131165961;

    public static int target_list = 2131165422;

    public static int teacher_advice = 2131165827;

    public static int teacher_comment = 2131165828;

    public static int teacher_grid = 2131165605;

    public static int teacher_more = 2131165604;

    public static int teacher_name = 2131165497;

    public static int teacher_panel = 2131165602;

    public static int teacher_panel_title = 2131165603;

    public static int test_btn_qrcode = 2131165454;

    public static int test_im = 2131165456;

    public static int test_parent = 2131165450;

    /**
     * Each test_setting_* group is a base value followed by its _test and _product values. Course
     * is 2131165459/460/461, push is 462/463/464 and card is 465/466/467. Name order lists
     * _product before _test, but the values put _test first.
     */
    public static int test_setting_card = 2131165465;

    public static int test_setting_card_product = 2131165467;

    public static int test_setting_card_test = 2131165466;

    public static int test_setting_course = 2131165459;

    public static int test_setting_course_product = 2131165461;

    public static int test_setting_course_test = 2131165460;

    public static int test_setting_push = 2131165462;

    public static int test_setting_push_product = 2131165464;

    public static int test_setting_push_test = 2131165463;

    public static int test_study = 2131165457;

    public static int test_wx_pay = 2131165455;

    public static int text_content_requirement = 2131165857;

    public static int text_ielts_cn = 2131165474;

    public static int text_ielts_en = 2131165475;

    public static int text_item = 2131165759;

    public static int text_layout = 2131165520;

    public static int text_message = 2131165614;

    public static int text_my_answer_content = 2131165863;

    public static int text_notice = 2131165355;

    public static int text_player_time = 2131165990;

    public static int text_question_content = 2131165858;

    public static int text_serverProtocol = 2131165357;

    public static int text_standard_answer = 2131165865;

    public static int text_standard_answer_content = 2131165837;

    public static int text_title = 2131165613;

    public static int text_title_caption = 2131165669;

    public static int text_tofel_cn = 2131165477;

    public static int text_tofel_en = 2131165478;

    public static int text_version = 2131165716;

    public static int text_version2 = 2131165717;

    public static int time = 2131165411;

    /**
     * time1 to time5 interleave with their _text fields: timeN is 2131165920 + 2N and timeN_text
     * is one higher. For N = 5 that gives 2131165930 and 2131165931.
     */
    public static int time1 = 2131165922;

    public static int time1_text = 2131165923;

    public static int time2 = 2131165924;

    public static int time2_text = 2131165925;

    public static int time3 = 2131165926;

    public static int time3_text = 2131165927;

    public static int time4 = 2131165928;

    public static int time4_text = 2131165929;

    public static int time5 = 2131165930;

    public static int time5_text = 2131165931;

    public static int time_current = 2131165409;

    public static int time_text = 2131165443;

    public static int time_text_view = 2131165531;

    public static int timer_select = 2131165471;

    public static int tips_success_text = 2131165449;

    public static int tips_text = 2131165447;

    public static int title = 2131165220;

    public static int title_bar = 2131165195;

    public static int title_image = 2131165670;

    public static int title_text = 2131165267;

    public static int title_view = 2131165612;

    public static int tofel_panel = 2131165476;

    public static int toolbar_bg = 2131165250;

    /**
     * The topic_* fields run from topic_item_parent (2131165740) to topic_list_empty_image
     * (2131165750) with no gaps. The order is nickname, iv_role, time, content, btn_play, ref,
     * ask_count, reply_count, teacher_reply_count.
     */
    public static int topic_btn_play = 2131165745;

    public static int topic_item_parent = 2131165740;

    public static int topic_iv_role = 2131165742;

    public static int topic_list_empty_image = 2131165750;

    public static int topic_tv_ask_count = 2131165747;

    public static int topic_tv_content = 2131165744;

    public static int topic_tv_nickname = 2131165741;

    public static int topic_tv_ref = 2131165746;

    public static int topic_tv_reply_count = 2131165748;

    public static int topic_tv_teacher_reply_count = 2131165749;

    public static int topic_tv_time = 2131165743;

    public static int tu = 2131165204;

    public static int tv1 = 2131165883;

    public static int tv2 = 2131165884;

    public static int tv_clear = 2131165431;

    public static int tv_update = 2131165434;

    public static int txt_course_title = 2131165663;

    public static int txt_record = 2131165869;

    public static int type_text_view = 2131165530;

    public static int update_button = 2131165981;

    public static int update_notice = 2131165980;

    public static int update_title = 2131165979;

    public static int video_loading_view = 2131165413;

    public static int view_onpic = 2131165868;

    public static int viewfinder_view = 2131165526;

    public static int viewpager = 2131165229;

    public static int vnc_surface_view = 2131165196;

    public static int vnc_view = 2131165239;

    public static int vocie_recoder_view = 2131165452;

    public static int voice_circularSeekBar = 2131165853;

    public static int voice_length = 2131165985;

    public static int voice_play_button1 = 2131165854;

    public static int voice_play_rerecord = 2131165856;

    public static int voice_play_time = 2131165855;

    public static int voice_play_view = 2131165852;

    public static int voice_player = 2131165451;

    public static int voice_record_button = 2131165849;

    public static int voice_record_note = 2131165851;

    public static int voice_record_timer = 2131165848;

    /**
     * The voice_* run goes from voice_view (2131165846) through the record fields (847 to 851) and
     * the play fields (852 to 856). voice_player (2131165451) and voice_length (2131165985) lie
     * far outside it.
     */
    public static int voice_record_view = 2131165847;

    public static int voice_record_volume = 2131165850;

    public static int voice_view = 2131165846;

    public static int waveform = 2131165257;

    /**
     * 2131165184 is the lowest value in the class. web_view and webview (2131165325) differ only
     * by an underscore.
     */
    public static int web_view = 2131165184;

    public static int webview = 2131165325;

    public static int white_view = 2131165234;

    /**
     * whiteboard (2131165233) sits between channel_parent (232) and white_view (234).
     * whiteboard_video_view (235), whiteboard_video_layout (236) and whiteboard_video_pause_tips
     * (237) follow in that order, which differs from their name order.
     */
    public static int whiteboard = 2131165233;

    public static int whiteboard_video_layout = 2131165236;

    public static int whiteboard_video_pause_tips = 2131165237;

    public static int whiteboard_video_view = 2131165235;

    public static int writing_answer = 2131165483;

    public static int writing_edit = 2131165861;

    public static int writing_my_answer = 2131165860;

    public static int writing_pic_notice = 2131165862;

    /**
     * writing_submit is the last field declared but not the highest value. Its 2131165484 follows
     * writing_answer (483), and the top of the range, 2131165994, belongs to menu_encode.
     */
    public static int writing_submit = 2131165484;

}
