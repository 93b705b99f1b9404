package com.google.zxing.client.android;

/**
 * Drawable resource IDs. Each value packs three parts: the package byte 0x7f in the top 8 bits,
 * the type byte 0x02 in the next 8, and an entry index in the low 16 bits. For example, about =
 * 0x7f020000 is entry 0 and yyedu_writing_button_bg1 = 0x7f020326 is entry 806, so the class holds
 * 807 entries. Entries are numbered in name order, so adding, removing or renaming one drawable
 * shifts the ID of every name that sorts after it. An ID taken from one build need not match the
 * same name in another build.
 */
public   final class R$drawable {

    /**
     * The fields are static but not final, so they are not compile-time constants. They cannot be
     * used as switch case labels, and callers read the current field value at run time rather than
     * having the number copied into their own code.
     */
    public static int about = 0x7f020000;
    public static int above_shadow = 0x7f020001;
    public static int advisory_person = 0x7f020002;
    public static int alarm_dialog_bg = 0x7f020003;
    public static int anim_voice_player = 0x7f020004;
    public static int answer_card_button_bg = 0x7f020005;
    public static int answer_card_choose_bg_a = 0x7f020006;
    public static int answer_card_choose_bg_b = 0x7f020007;
    public static int answer_card_choose_right = 0x7f020008;
    public static int answer_card_choose_wrong = 0x7f020009;
    public static int answer_card_choosed = 0x7f02000a;
    public static int answer_card_edit_bg = 0x7f02000b;
    public static int answer_card_submit_bg = 0x7f02000c;
    public static int answer_card_submit_button_bg = 0x7f02000d;
    public static int answer_card_submit_button_bg_disable = 0x7f02000e;
    public static int answer_card_submit_button_bg_down = 0x7f02000f;
    public static int answer_card_submit_button_bg_nor = 0x7f020010;
    public static int answer_error = 0x7f020011;
    /**
     * answer_error_1 through answer_error_6 sit at 0x7f020012..0x7f020017, one after another. The
     * bare answer_error comes first at 0x7f020011 because a shorter name that is a prefix sorts
     * first. Offsetting from answer_error_1 works only while no new name sorts inside this run.
     */
    public static int answer_error_1 = 0x7f020012;
    public static int answer_error_2 = 0x7f020013;
    public static int answer_error_3 = 0x7f020014;
    public static int answer_error_4 = 0x7f020015;
    public static int answer_error_5 = 0x7f020016;
    public static int answer_error_6 = 0x7f020017;
    public static int answer_right = 0x7f020018;
    /**
     * answer_right_1 through answer_right_6 run 0x7f020019..0x7f02001e. Single-digit suffixes make
     * text order match numeric order here.
     */
    public static int answer_right_1 = 0x7f020019;
    public static int answer_right_2 = 0x7f02001a;
    public static int answer_right_3 = 0x7f02001b;
    public static int answer_right_4 = 0x7f02001c;
    public static int answer_right_5 = 0x7f02001d;
    public static int answer_right_6 = 0x7f02001e;
    public static int appraise_star = 0x7f02001f;
    public static int appraise_star_choosed = 0x7f020020;
    public static int appraise_star_half = 0x7f020021;
    public static int appraise_submit_bg = 0x7f020022;
    public static int arrow = 0x7f020023;
    public static int assignment_bg_selector = 0x7f020024;
    public static int assignment_finish_remind = 0x7f020025;
    public static int assignment_icon = 0x7f020026;
    /**
     * audio_anim_1 through audio_anim_5 are contiguous at 0x7f020027..0x7f02002b. A name such as
     * audio_anim_10 would sort between _1 and _2 and break the run.
     */
    public static int audio_anim_1 = 0x7f020027;
    public static int audio_anim_2 = 0x7f020028;
    public static int audio_anim_3 = 0x7f020029;
    public static int audio_anim_4 = 0x7f02002a;
    public static int audio_anim_5 = 0x7f02002b;
    public static int balloon_tips_bar_background = 0x7f02002c;
    public static int before_class = 0x7f02002d;
    public static int below_shadow = 0x7f02002e;
    public static int bg_action_sheet_button = 0x7f02002f;
    public static int bg_answer = 0x7f020030;
    public static int bg_bottom_tab = 0x7f020031;
    public static int bg_btn_advisory = 0x7f020032;
    public static int bg_chat = 0x7f020033;
    public static int bg_chat_switch = 0x7f020034;
    public static int bg_chat_switch_checked = 0x7f020035;
    public static int bg_chat_switch_normal = 0x7f020036;
    public static int bg_coming_up_text = 0x7f020037;
    public static int bg_common_dialog = 0x7f020038;
    public static int bg_common_dialog_leftbutton = 0x7f020039;
    public static int bg_common_dialog_rightbutton = 0x7f02003a;
    public static int bg_cycle_message = 0x7f02003b;
    public static int bg_detail_titlebar = 0x7f02003c;
    public static int bg_empty_ask = 0x7f02003d;
    public static int bg_empty_homework = 0x7f02003e;
    public static int bg_empty_teacher = 0x7f02003f;
    public static int bg_first_show_circle = 0x7f020040;
    public static int bg_item_today_listings = 0x7f020041;
    public static int bg_loadingvideo_fail = 0x7f020042;
    public static int bg_medal_assistant = 0x7f020043;
    public static int bg_medal_teacher = 0x7f020044;
    public static int bg_message_title = 0x7f020045;
    public static int bg_no_course = 0x7f020046;
    public static int bg_on_live_text = 0x7f020047;
    public static int bg_onlive = 0x7f020048;
    public static int bg_post_input_panel = 0x7f020049;
    public static int bg_quick_entry_1 = 0x7f02004a;
    public static int bg_quick_entry_2 = 0x7f02004b;
    public static int bg_quick_entry_3 = 0x7f02004c;
    public static int bg_quick_reply = 0x7f02004d;
    public static int bg_record_rotate = 0x7f02004e;
    public static int bg_recorderactivity = 0x7f02004f;
    public static int bg_select_course = 0x7f020050;
    public static int bg_shadow = 0x7f020051;
    public static int bg_shadow_white = 0x7f020052;
    public static int bg_show_course_center = 0x7f020053;
    public static int bg_stroke = 0x7f020054;
    public static int bg_stroke_green = 0x7f020055;
    public static int bg_teacher_info = 0x7f020056;
    public static int bg_title_bar = 0x7f020057;
    public static int bg_today_listings = 0x7f020058;
    public static int bg_top_panel_coming_up = 0x7f020059;
    public static int bg_top_panel_on_live = 0x7f02005a;
    public static int bg_topic_bottom = 0x7f02005b;
    public static int bg_topic_deleted = 0x7f02005c;
    public static int bg_topic_normal = 0x7f02005d;
    public static int bg_topic_pressed = 0x7f02005e;
    public static int bg_topic_ref = 0x7f02005f;
    public static int bg_welcome = 0x7f020060;
    public static int bgtxt_selectcourse = 0x7f020061;
    /**
     * blue1 through blue4 are contiguous at 0x7f020062..0x7f020065 only because every suffix is
     * one digit.
     */
    public static int blue1 = 0x7f020062;
    public static int blue2 = 0x7f020063;
    public static int blue3 = 0x7f020064;
    public static int blue4 = 0x7f020065;
    public static int border_alarm_button = 0x7f020066;
    public static int border_assignment_finished_button_a = 0x7f020067;
    public static int border_assignment_finished_button_b = 0x7f020068;
    public static int border_cell_view = 0x7f020069;
    public static int border_feedback_edittext = 0x7f02006a;
    public static int border_grade_flower_button = 0x7f02006b;
    public static int border_ios_toast_bg = 0x7f02006c;
    public static int border_login_input = 0x7f02006d;
    public static int border_update_dialog_bottom = 0x7f02006e;
    public static int border_update_dialog_title = 0x7f02006f;
    public static int bottom = 0x7f020070;
    public static int btn_ask = 0x7f020071;
    public static int btn_ask_float = 0x7f020072;
    public static int btn_ask_normal = 0x7f020073;
    public static int btn_ask_pressed = 0x7f020074;
    public static int btn_balloon = 0x7f020075;
    public static int btn_balloon_bg = 0x7f020076;
    public static int btn_balloon_disable = 0x7f020077;
    public static int btn_cancel_hand_up = 0x7f020078;
    public static int btn_chat = 0x7f020079;
    public static int btn_chat_disable = 0x7f02007a;
    public static int btn_chat_input_cancel = 0x7f02007b;
    public static int btn_chat_input_cancel_normal = 0x7f02007c;
    public static int btn_chat_input_cancel_pressed = 0x7f02007d;
    public static int btn_chat_input_confirm = 0x7f02007e;
    public static int btn_chat_input_confirm_disable = 0x7f02007f;
    public static int btn_chat_input_confirm_normal = 0x7f020080;
    public static int btn_chat_input_confirm_pressed = 0x7f020081;
    public static int btn_chat_normal = 0x7f020082;
    public static int btn_chat_pressed = 0x7f020083;
    public static int btn_chat_quick_reply = 0x7f020084;
    public static int btn_chat_quick_reply_disable = 0x7f020085;
    public static int btn_chat_quick_reply_normal = 0x7f020086;
    public static int btn_chat_quick_reply_pressed = 0x7f020087;
    public static int btn_chat_switch = 0x7f020088;
    public static int btn_chat_switch_off = 0x7f020089;
    public static int btn_chat_switch_on = 0x7f02008a;
    public static int btn_check_off = 0x7f02008b;
    public static int btn_check_on = 0x7f02008c;
    public static int btn_click_ballon = 0x7f02008d;
    public static int btn_close = 0x7f02008e;
    public static int btn_close_chat_history = 0x7f02008f;
    public static int btn_close_chat_history_normal = 0x7f020090;
    public static int btn_close_chat_history_pressed = 0x7f020091;
    public static int btn_close_default = 0x7f020092;
    public static int btn_close_image = 0x7f020093;
    public static int btn_close_pressed = 0x7f020094;
    public static int btn_default = 0x7f020095;
    public static int btn_default_normal = 0x7f020096;
    public static int btn_default_pressed = 0x7f020097;
    public static int btn_default_white = 0x7f020098;
    public static int btn_default_white_normal = 0x7f020099;
    public static int btn_default_white_pressed = 0x7f02009a;
    public static int btn_enter_course = 0x7f02009b;
    public static int btn_entercourse_img = 0x7f02009c;
    public static int btn_entercourse_pressimg = 0x7f02009d;
    public static int btn_full_screen = 0x7f02009e;
    public static int btn_fullscreen = 0x7f02009f;
    public static int btn_fullscreen_pressed = 0x7f0200a0;
    public static int btn_hand_up = 0x7f0200a1;
    public static int btn_has_hand_up = 0x7f0200a2;
    public static int btn_ielts = 0x7f0200a3;
    public static int btn_ielts_normal = 0x7f0200a4;
    public static int btn_ielts_pressed = 0x7f0200a5;
    public static int btn_input_add_normal = 0x7f0200a6;
    public static int btn_input_add_pressed = 0x7f0200a7;
    public static int btn_new_message = 0x7f0200a8;
    public static int btn_no_mic = 0x7f0200a9;
    public static int btn_off_mic = 0x7f0200aa;
    public static int btn_on_mic = 0x7f0200ab;
    public static int btn_pause = 0x7f0200ac;
    public static int btn_pause_vedio = 0x7f0200ad;
    public static int btn_play_normal = 0x7f0200ae;
    public static int btn_play_pressed = 0x7f0200af;
    public static int btn_play_vedio = 0x7f0200b0;
    public static int btn_playvideo_big = 0x7f0200b1;
    public static int btn_pressed = 0x7f0200b2;
    public static int btn_pub_normal = 0x7f0200b3;
    public static int btn_pub_pressed = 0x7f0200b4;
    public static int btn_publish = 0x7f0200b5;
    public static int btn_record_idle = 0x7f0200b6;
    public static int btn_record_idle_normal = 0x7f0200b7;
    public static int btn_record_idle_pressed = 0x7f0200b8;
    public static int btn_record_play = 0x7f0200b9;
    public static int btn_record_reset = 0x7f0200ba;
    public static int btn_record_reset_disable = 0x7f0200bb;
    public static int btn_record_reset_normal = 0x7f0200bc;
    public static int btn_record_reset_pressed = 0x7f0200bd;
    public static int btn_refresh = 0x7f0200be;
    public static int btn_scan_what = 0x7f0200bf;
    public static int btn_scan_what_normal = 0x7f0200c0;
    public static int btn_scan_what_pressed = 0x7f0200c1;
    public static int btn_select_normal = 0x7f0200c2;
    public static int btn_select_pressed = 0x7f0200c3;
    public static int btn_selectcourse = 0x7f0200c4;
    public static int btn_skip = 0x7f0200c5;
    public static int btn_skip_normal = 0x7f0200c6;
    public static int btn_skip_pressed = 0x7f0200c7;
    public static int btn_splash = 0x7f0200c8;
    public static int btn_splash_normal = 0x7f0200c9;
    public static int btn_splash_pressed = 0x7f0200ca;
    public static int btn_stopvideo_big = 0x7f0200cb;
    public static int btn_style_white = 0x7f0200cc;
    public static int btn_switch_my_course = 0x7f0200cd;
    public static int btn_switch_my_course_month = 0x7f0200ce;
    public static int btn_tofel = 0x7f0200cf;
    public static int btn_tofel_normal = 0x7f0200d0;
    public static int btn_tofel_pressed = 0x7f0200d1;
    public static int btn_top_left_min_normal = 0x7f0200d2;
    public static int btn_top_left_min_pressed = 0x7f0200d3;
    public static int btn_top_left_normal = 0x7f0200d4;
    public static int btn_top_left_pressed = 0x7f0200d5;
    public static int btn_top_middle = 0x7f0200d6;
    public static int btn_top_middle_normal = 0x7f0200d7;
    public static int btn_top_middle_pressed = 0x7f0200d8;
    public static int btn_top_min_left = 0x7f0200d9;
    public static int btn_top_min_right = 0x7f0200da;
    public static int btn_top_right_min_normal = 0x7f0200db;
    public static int btn_top_right_min_pressed = 0x7f0200dc;
    public static int btn_top_right_normal = 0x7f0200dd;
    public static int btn_top_right_pressed = 0x7f0200de;
    public static int btn_topic_detail_ask_disable = 0x7f0200df;
    public static int btn_topic_detail_ask_normal = 0x7f0200e0;
    public static int btn_topic_detail_ask_pressed = 0x7f0200e1;
    public static int btn_topic_detail_disable = 0x7f0200e2;
    public static int btn_topic_detail_normal = 0x7f0200e3;
    public static int btn_topic_detail_pressed = 0x7f0200e4;
    public static int btn_unpressed = 0x7f0200e5;
    public static int btn_vedio_exit = 0x7f0200e6;
    public static int btn_vedio_exit_default = 0x7f0200e7;
    public static int btn_vedio_exit_pressed = 0x7f0200e8;
    public static int btn_voice_record_normal = 0x7f0200e9;
    public static int btn_voice_record_pressed = 0x7f0200ea;
    public static int btn_white_stroke = 0x7f0200eb;
    public static int btn_white_stroke_default = 0x7f0200ec;
    public static int btn_white_stroke_disable = 0x7f0200ed;
    public static int btn_white_stroke_pressed = 0x7f0200ee;
    public static int calendar_bg_selector = 0x7f0200ef;
    public static int calendar_text_selector = 0x7f0200f0;
    public static int category_item_mask = 0x7f0200f1;
    public static int channel_audio_pause = 0x7f0200f2;
    public static int channel_audio_play = 0x7f0200f3;
    public static int channel_audio_play_1 = 0x7f0200f4;
    public static int channel_audio_play_2 = 0x7f0200f5;
    public static int channel_before_class = 0x7f0200f6;
    public static int channel_end_class = 0x7f0200f7;
    public static int channel_play_video = 0x7f0200f8;
    public static int channel_share_web = 0x7f0200f9;
    public static int channel_start_class = 0x7f0200fa;
    public static int channel_status_bg = 0x7f0200fb;
    public static int channel_user_default_avator = 0x7f0200fc;
    public static int channel_vnc_on = 0x7f0200fd;
    public static int chat_guide = 0x7f0200fe;
    public static int chat_panel_handle = 0x7f0200ff;
    public static int check_box_download_no_select = 0x7f020100;
    public static int check_box_download_select = 0x7f020101;
    public static int checkbox_course_download = 0x7f020102;
    public static int checkbox_course_download_no_select = 0x7f020103;
    public static int checkbox_course_download_select = 0x7f020104;
    public static int checkbox_download_select = 0x7f020105;
    public static int choice_opition_selector = 0x7f020106;
    public static int class_attend = 0x7f020107;
    public static int class_bottom_left_arrow = 0x7f020108;
    public static int class_bottom_right_arrow = 0x7f020109;
    public static int class_bottom_show_chat_button = 0x7f02010a;
    public static int class_bottom_show_chat_button_pressed = 0x7f02010b;
    public static int class_circle_icon = 0x7f02010c;
    public static int class_person_count = 0x7f02010d;
    public static int class_setting_button = 0x7f02010e;
    public static int clean_cache_icon = 0x7f02010f;
    public static int clear_cache_icon = 0x7f020110;
    public static int click_show_chat_bg = 0x7f020111;
    public static int close_camera = 0x7f020112;
    public static int close_camera_pressed = 0x7f020113;
    public static int common_dialog_bg = 0x7f020114;
    public static int common_dialog_left_but_bg = 0x7f020115;
    public static int common_dialog_left_but_bg_pressed = 0x7f020116;
    public static int common_dialog_right_but_bg = 0x7f020117;
    public static int common_dialog_right_but_bg_pressed = 0x7f020118;
    public static int consult_bg1 = 0x7f020119;
    public static int consult_bg2 = 0x7f02011a;
    public static int course_bottom_btn = 0x7f02011b;
    public static int course_detail_divider = 0x7f02011c;
    public static int course_download_lesson_icon = 0x7f02011d;
    public static int course_lesson_icon_big = 0x7f02011e;
    public static int course_lesson_icon_small_green = 0x7f02011f;
    public static int course_lesson_icon_small_normal = 0x7f020120;
    public static int course_no_go_class_icon = 0x7f020121;
    public static int course_select_bg = 0x7f020122;
    public static int course_select_triangle_a = 0x7f020123;
    public static int course_select_triangle_b = 0x7f020124;
    public static int course_time_bg_normal = 0x7f020125;
    public static int course_time_bg_pressed = 0x7f020126;
    public static int dash_line = 0x7f020127;
    public static int default_podium_bg = 0x7f020128;
    public static int default_recordercourse_loading = 0x7f020129;
    public static int dialog_item_bg = 0x7f02012a;
    public static int dialog_item_bg_normal = 0x7f02012b;
    public static int dialog_item_bg_pressed = 0x7f02012c;
    public static int disable_ballon = 0x7f02012d;
    public static int download_pause = 0x7f02012e;
    public static int download_progressbar_drawable = 0x7f02012f;
    public static int download_start = 0x7f020130;
    public static int download_update_dialog_bg = 0x7f020131;
    public static int end_class = 0x7f020132;
    public static int exit_class = 0x7f020133;
    public static int exit_class_pressed = 0x7f020134;
    /**
     * The face entries sort as text, not by number: face1 = 0x7f020135, face10 = 0x7f020136, ...
     * face19 = 0x7f02013f, then face2 = 0x7f020140. Computing faceN as face1 + (N - 1) gives the
     * wrong drawable for every N above 1. Map numbers to fields by name instead.
     */
    public static int face1 = 0x7f020135;
    public static int face10 = 0x7f020136;
    public static int face11 = 0x7f020137;
    public static int face12 = 0x7f020138;
    public static int face13 = 0x7f020139;
    public static int face14 = 0x7f02013a;
    public static int face15 = 0x7f02013b;
    public static int face16 = 0x7f02013c;
    public static int face17 = 0x7f02013d;
    public static int face18 = 0x7f02013e;
    public static int face19 = 0x7f02013f;
    /**
     * face2 is 11 entries past face1 (0x140 - 0x135) because face10 through face19 sort between
     * them.
     */
    public static int face2 = 0x7f020140;
    public static int face20 = 0x7f020141;
    public static int face21 = 0x7f020142;
    public static int face22 = 0x7f020143;
    public static int face23 = 0x7f020144;
    public static int face24 = 0x7f020145;
    public static int face25 = 0x7f020146;
    public static int face26 = 0x7f020147;
    public static int face27 = 0x7f020148;
    public static int face28 = 0x7f020149;
    public static int face29 = 0x7f02014a;
    /**
     * face3 = 0x7f02014b follows face29, so the gap from face2 is again 11 entries (face20 through
     * face29 plus face2 itself).
     */
    public static int face3 = 0x7f02014b;
    public static int face30 = 0x7f02014c;
    public static int face31 = 0x7f02014d;
    public static int face32 = 0x7f02014e;
    public static int face33 = 0x7f02014f;
    public static int face34 = 0x7f020150;
    public static int face35 = 0x7f020151;
    public static int face36 = 0x7f020152;
    public static int face37 = 0x7f020153;
    public static int face38 = 0x7f020154;
    public static int face39 = 0x7f020155;
    public static int face4 = 0x7f020156;
    public static int face40 = 0x7f020157;
    public static int face41 = 0x7f020158;
    public static int face42 = 0x7f020159;
    public static int face43 = 0x7f02015a;
    public static int face44 = 0x7f02015b;
    public static int face45 = 0x7f02015c;
    public static int face46 = 0x7f02015d;
    public static int face47 = 0x7f02015e;
    public static int face48 = 0x7f02015f;
    public static int face49 = 0x7f020160;
    public static int face5 = 0x7f020161;
    public static int face50 = 0x7f020162;
    public static int face51 = 0x7f020163;
    public static int face52 = 0x7f020164;
    public static int face53 = 0x7f020165;
    public static int face54 = 0x7f020166;
    public static int face55 = 0x7f020167;
    public static int face56 = 0x7f020168;
    public static int face57 = 0x7f020169;
    public static int face58 = 0x7f02016a;
    public static int face59 = 0x7f02016b;
    /**
     * face6 = 0x7f02016c is followed by face60 = 0x7f02016d and then face7 = 0x7f02016e. Only
     * face60 has a two-digit suffix starting with 6.
     */
    public static int face6 = 0x7f02016c;
    public static int face60 = 0x7f02016d;
    public static int face7 = 0x7f02016e;
    public static int face8 = 0x7f02016f;
    /**
     * face9 = 0x7f020170 closes the face run. The 60 face entries together fill
     * 0x7f020135..0x7f020170 exactly (0x3c = 60 slots), but in text order, not numeric order.
     */
    public static int face9 = 0x7f020170;
    /**
     * '_' sorts after the digits, so face_del_icon lands directly after the face run at
     * 0x7f020171. A range check of 0x135..0x170 excludes it, while 0x135..0x171 would include it.
     */
    public static int face_del_icon = 0x7f020171;
    public static int feed_back_icon = 0x7f020172;
    public static int frame = 0x7f020173;
    public static int getmic = 0x7f020174;
    public static int green_dot = 0x7f020175;
    public static int grey_dot = 0x7f020176;
    /**
     * hand_up, hand_up1 and hand_up2 are consecutive at 0x7f020177..0x7f020179, with the
     * unsuffixed name first.
     */
    public static int hand_up = 0x7f020177;
    public static int hand_up1 = 0x7f020178;
    public static int hand_up2 = 0x7f020179;
    public static int ic_arrow_course_center = 0x7f02017a;
    public static int ic_arrow_down = 0x7f02017b;
    public static int ic_arrow_homework_down = 0x7f02017c;
    public static int ic_arrow_homework_up = 0x7f02017d;
    public static int ic_arrow_listings = 0x7f02017e;
    public static int ic_arrow_right = 0x7f02017f;
    public static int ic_arrow_topic_right = 0x7f020180;
    public static int ic_arrow_up = 0x7f020181;
    public static int ic_arrow_user_topic = 0x7f020182;
    public static int ic_back = 0x7f020183;
    public static int ic_bell = 0x7f020184;
    public static int ic_bell_badger = 0x7f020185;
    public static int ic_category_collapse = 0x7f020186;
    public static int ic_category_expand = 0x7f020187;
    public static int ic_category_more = 0x7f020188;
    public static int ic_chat_warn = 0x7f020189;
    public static int ic_chat_xueba = 0x7f02018a;
    public static int ic_chat_zhujiao = 0x7f02018b;
    public static int ic_class_circle_normal = 0x7f02018c;
    public static int ic_class_circle_pressed = 0x7f02018d;
    public static int ic_coming_soon = 0x7f02018e;
    public static int ic_course_all = 0x7f02018f;
    public static int ic_course_empty = 0x7f020190;
    public static int ic_course_live = 0x7f020191;
    public static int ic_default_banner = 0x7f020192;
    public static int ic_default_course = 0x7f020193;
    public static int ic_detail_ding = 0x7f020194;
    public static int ic_detail_dj = 0x7f020195;
    public static int ic_detail_jing = 0x7f020196;
    public static int ic_divider = 0x7f020197;
    public static int ic_divider_env_reply = 0x7f020198;
    public static int ic_empty_message_box = 0x7f020199;
    public static int ic_good_teacher = 0x7f02019a;
    public static int ic_launcher = 0x7f02019b;
    public static int ic_live = 0x7f02019c;
    public static int ic_live_full = 0x7f02019d;
    public static int ic_lz = 0x7f02019e;
    public static int ic_main_tab_ask = 0x7f02019f;
    public static int ic_main_tab_course_center = 0x7f0201a0;
    public static int ic_main_tab_me = 0x7f0201a1;
    public static int ic_main_tab_mycourse = 0x7f0201a2;
    public static int ic_more = 0x7f0201a3;
    public static int ic_more_scan = 0x7f0201a4;
    public static int ic_more_scanchannel = 0x7f0201a5;
    public static int ic_network_error = 0x7f0201a6;
    public static int ic_on_live_text = 0x7f0201a7;
    public static int ic_onlive_mini = 0x7f0201a8;
    public static int ic_onlive_now = 0x7f0201a9;
    public static int ic_pic_default = 0x7f0201aa;
    public static int ic_record = 0x7f0201ab;
    public static int ic_record_pause = 0x7f0201ac;
    public static int ic_record_success = 0x7f0201ad;
    public static int ic_scan = 0x7f0201ae;
    public static int ic_scan_line = 0x7f0201af;
    public static int ic_scan_normal = 0x7f0201b0;
    public static int ic_scan_pressed = 0x7f0201b1;
    public static int ic_span_ding = 0x7f0201b2;
    public static int ic_span_dingjing = 0x7f0201b3;
    public static int ic_span_hz_assistant = 0x7f0201b4;
    public static int ic_span_hz_teacher = 0x7f0201b5;
    public static int ic_span_image = 0x7f0201b6;
    public static int ic_span_jing = 0x7f0201b7;
    public static int ic_teacher_comment_mark = 0x7f0201b8;
    public static int ic_teacher_more = 0x7f0201b9;
    public static int ic_today_listings = 0x7f0201ba;
    public static int ic_top_badger = 0x7f0201bb;
    public static int ic_topic_ask = 0x7f0201bc;
    public static int ic_topic_comment_enc_disable = 0x7f0201bd;
    public static int ic_topic_comment_enc_normal = 0x7f0201be;
    public static int ic_topic_comment_enced = 0x7f0201bf;
    public static int ic_topic_comment_reply_disable = 0x7f0201c0;
    public static int ic_topic_comment_reply_normal = 0x7f0201c1;
    public static int ic_topic_detail_ask_disable = 0x7f0201c2;
    public static int ic_topic_detail_ask_enable = 0x7f0201c3;
    public static int ic_topic_detail_asked = 0x7f0201c4;
    public static int ic_topic_detail_divider = 0x7f0201c5;
    public static int ic_topic_detail_enc_disable = 0x7f0201c6;
    public static int ic_topic_detail_enc_enable = 0x7f0201c7;
    public static int ic_topic_detail_enced = 0x7f0201c8;
    public static int ic_topic_detail_reply = 0x7f0201c9;
    public static int ic_topic_enc = 0x7f0201ca;
    public static int ic_topic_reply = 0x7f0201cb;
    public static int ic_user_topic_picture = 0x7f0201cc;
    public static int ic_user_topic_voice = 0x7f0201cd;
    public static int ic_yy_sub_channel = 0x7f0201ce;
    public static int ic_yy_top_channel = 0x7f0201cf;
    public static int icon_answer = 0x7f0201d0;
    public static int icon_course_collect = 0x7f0201d1;
    public static int icon_course_no_collect = 0x7f0201d2;
    public static int icon_drawer_down = 0x7f0201d3;
    public static int icon_drawer_down_normal = 0x7f0201d4;
    public static int icon_drawer_down_pressed = 0x7f0201d5;
    public static int icon_drawer_up = 0x7f0201d6;
    public static int icon_drawer_up_normal = 0x7f0201d7;
    public static int icon_drawer_up_pressed = 0x7f0201d8;
    public static int icon_finish_class = 0x7f0201d9;
    public static int icon_forward = 0x7f0201da;
    public static int icon_go_course_introduce = 0x7f0201db;
    public static int icon_more = 0x7f0201dc;
    public static int icon_more_finishedcourse = 0x7f0201dd;
    public static int icon_no_content = 0x7f0201de;
    public static int icon_right = 0x7f0201df;
    public static int icon_share_course = 0x7f0201e0;
    public static int icon_share_wechat = 0x7f0201e1;
    public static int icon_share_weixin = 0x7f0201e2;
    public static int icon_signup_error = 0x7f0201e3;
    /**
     * The double underscore puts this name before icon_switch_my_course_disable, since '_' (0x5f)
     * sorts before 'd' (0x64). As a result the month normal/pressed pair is not adjacent: it sits
     * at 0x7f0201e4 and 0x7f0201e6, with _disable at 0x7f0201e5 between them.
     */
    public static int icon_switch_my_course__month_normal = 0x7f0201e4;
    public static int icon_switch_my_course_disable = 0x7f0201e5;
    /**
     * This is two entries after icon_switch_my_course__month_normal, not one. Deriving pressed
     * from normal with +1 would return icon_switch_my_course_disable.
     */
    public static int icon_switch_my_course_month_pressed = 0x7f0201e6;
    public static int icon_switch_my_course_normal = 0x7f0201e7;
    public static int icon_switch_my_course_pressed = 0x7f0201e8;
    public static int icon_warning = 0x7f0201e9;
    public static int im_input_bg = 0x7f0201ea;
    public static int im_left_chat_bg = 0x7f0201eb;
    public static int im_message_bg = 0x7f0201ec;
    public static int im_right_chat_bg = 0x7f0201ed;
    public static int keybord_icon = 0x7f0201ee;
    public static int launcher_icon = 0x7f0201ef;
    /**
     * loading1 through loading4 run 0x7f0201f0..0x7f0201f3 with no gaps, so a frame index 0..3
     * maps to loading1 + index while the suffixes stay single-digit.
     */
    public static int loading1 = 0x7f0201f0;
    public static int loading2 = 0x7f0201f1;
    public static int loading3 = 0x7f0201f2;
    public static int loading4 = 0x7f0201f3;
    public static int main_tab_ask_normal = 0x7f0201f4;
    public static int main_tab_ask_selected = 0x7f0201f5;
    public static int main_tab_category_normal = 0x7f0201f6;
    public static int main_tab_category_pressed = 0x7f0201f7;
    public static int mask = 0x7f0201f8;
    public static int me_bg = 0x7f0201f9;
    /**
     * micwaveform0 through micwaveform9 are contiguous at 0x7f0201fa..0x7f020203 (ten slots). A
     * micwaveform10 would sort right after micwaveform1 and shift frames 2 through 9 by one.
     */
    public static int micwaveform0 = 0x7f0201fa;
    public static int micwaveform1 = 0x7f0201fb;
    public static int micwaveform2 = 0x7f0201fc;
    public static int micwaveform3 = 0x7f0201fd;
    public static int micwaveform4 = 0x7f0201fe;
    public static int micwaveform5 = 0x7f0201ff;
    public static int micwaveform6 = 0x7f020200;
    public static int micwaveform7 = 0x7f020201;
    public static int micwaveform8 = 0x7f020202;
    public static int micwaveform9 = 0x7f020203;
    public static int multiple_pic_mark = 0x7f020204;
    public static int music_stop = 0x7f020205;
    public static int my_course_empty_1 = 0x7f020206;
    public static int my_course_empty_2 = 0x7f020207;
    public static int my_course_icon_is_living = 0x7f020208;
    public static int my_course_icon_no_class = 0x7f020209;
    public static int my_course_item_bg = 0x7f02020a;
    public static int my_course_month_bg = 0x7f02020b;
    public static int my_course_time_view_bg = 0x7f02020c;
    public static int new_version = 0x7f02020d;
    public static int no_course = 0x7f02020e;
    public static int not_order_homework = 0x7f02020f;
    public static int not_wifi_remind_icon = 0x7f020210;
    public static int offline_download_icon = 0x7f020211;
    public static int oncoursetype_background = 0x7f020212;
    public static int open_camera = 0x7f020213;
    public static int open_camera_pressed = 0x7f020214;
    public static int orange = 0x7f020215;
    public static int order_class_icon = 0x7f020216;
    public static int pic = 0x7f020217;
    public static int pic_login = 0x7f020218;
    public static int pic_network_fail = 0x7f020219;
    public static int playback_vedio_seekbar_style = 0x7f02021a;
    public static int playback_vedio_seekbar_thumb = 0x7f02021b;
    public static int progress_circle = 0x7f02021c;
    public static int progress_dot_vedio_default = 0x7f02021d;
    public static int progress_dot_vedio_pressed = 0x7f02021e;
    public static int progress_point_gray = 0x7f02021f;
    public static int progress_point_hight_light = 0x7f020220;
    public static int progress_recordervideo_loading = 0x7f020221;
    public static int progress_recordervideo_loading_bar = 0x7f020222;
    public static int progress_vedio_loading = 0x7f020223;
    public static int progress_vedio_loading_bar = 0x7f020224;
    public static int progressbar_progress_drawable = 0x7f020225;
    /**
     * red1 and red2 are adjacent at 0x7f020226 and 0x7f020227. red_dot and red_point follow
     * because '_' sorts after the digits.
     */
    public static int red1 = 0x7f020226;
    public static int red2 = 0x7f020227;
    public static int red_dot = 0x7f020228;
    public static int red_point = 0x7f020229;
    public static int refresh_homework = 0x7f02022a;
    public static int remark_target_choosed = 0x7f02022b;
    public static int remark_target_icon = 0x7f02022c;
    public static int rerecord_nor = 0x7f02022d;
    public static int rerecord_pressed = 0x7f02022e;
    public static int rounded_edittext = 0x7f02022f;
    public static int score_star_drawable = 0x7f020230;
    public static int score_star_selected = 0x7f020231;
    public static int score_star_unselect = 0x7f020232;
    public static int scrubber_control_normal_holo = 0x7f020233;
    public static int scrubber_control_pressed_holo = 0x7f020234;
    public static int seekbar_progress_drawable = 0x7f020235;
    public static int select_finishedcourse = 0x7f020236;
    public static int selector_assignment_finished_button = 0x7f020237;
    public static int selector_close_camera = 0x7f020238;
    public static int selector_common_dialog_leftbutton_bg = 0x7f020239;
    public static int selector_common_dialog_rightbutton_bg = 0x7f02023a;
    public static int selector_exit_class = 0x7f02023b;
    public static int selector_open_camera = 0x7f02023c;
    public static int selector_voice_pause_button = 0x7f02023d;
    public static int selector_voice_play_button = 0x7f02023e;
    public static int selector_voice_rerecord_button = 0x7f02023f;
    public static int selector_voice_rocod_button = 0x7f020240;
    public static int selector_voice_stop_button = 0x7f020241;
    public static int send_answer = 0x7f020242;
    public static int send_answer_pressed = 0x7f020243;
    /**
     * service_avator_listen_1 through _8 occupy 0x7f020244..0x7f02024b. service_avator_normal at
     * 0x7f02024c separates them from the welcome frames, so the two sequences cannot be walked as
     * one range.
     */
    public static int service_avator_listen_1 = 0x7f020244;
    public static int service_avator_listen_2 = 0x7f020245;
    public static int service_avator_listen_3 = 0x7f020246;
    public static int service_avator_listen_4 = 0x7f020247;
    public static int service_avator_listen_5 = 0x7f020248;
    public static int service_avator_listen_6 = 0x7f020249;
    public static int service_avator_listen_7 = 0x7f02024a;
    public static int service_avator_listen_8 = 0x7f02024b;
    public static int service_avator_normal = 0x7f02024c;
    /**
     * service_avator_welcome_1 through _6 run 0x7f02024d..0x7f020252, contiguous.
     */
    public static int service_avator_welcome_1 = 0x7f02024d;
    public static int service_avator_welcome_2 = 0x7f02024e;
    public static int service_avator_welcome_3 = 0x7f02024f;
    public static int service_avator_welcome_4 = 0x7f020250;
    public static int service_avator_welcome_5 = 0x7f020251;
    public static int service_avator_welcome_6 = 0x7f020252;
    public static int setting_feed_back_icon = 0x7f020253;
    public static int setting_icon = 0x7f020254;
    public static int slogan = 0x7f020255;
    public static int smileys_icon = 0x7f020256;
    public static int speak_time_bg = 0x7f020257;
    public static int submit_button_selector = 0x7f020258;
    public static int submit_button_selector_oral = 0x7f020259;
    public static int tab_left = 0x7f02025a;
    public static int tab_left_normal = 0x7f02025b;
    public static int tab_left_selected = 0x7f02025c;
    public static int tab_right = 0x7f02025d;
    public static int tab_right_normal = 0x7f02025e;
    public static int tab_right_selected = 0x7f02025f;
    public static int teacher_avatar_default = 0x7f020260;
    public static int teacher_close_mic = 0x7f020261;
    public static int teacher_voice = 0x7f020262;
    /**
     * The unsuffixed teacher_voice_loading at 0x7f020263 comes right before
     * teacher_voice_loading1. Counting frames from 0x7f020263 would take it as the first frame.
     */
    public static int teacher_voice_loading = 0x7f020263;
    /**
     * teacher_voice_loading1 through teacher_voice_loading8 fill 0x7f020264..0x7f02026b.
     */
    public static int teacher_voice_loading1 = 0x7f020264;
    public static int teacher_voice_loading2 = 0x7f020265;
    public static int teacher_voice_loading3 = 0x7f020266;
    public static int teacher_voice_loading4 = 0x7f020267;
    public static int teacher_voice_loading5 = 0x7f020268;
    public static int teacher_voice_loading6 = 0x7f020269;
    public static int teacher_voice_loading7 = 0x7f02026a;
    public static int teacher_voice_loading8 = 0x7f02026b;
    public static int timeline_highlight = 0x7f02026c;
    public static int timeline_normal = 0x7f02026d;
    public static int title_back = 0x7f02026e;
    public static int topic_list_selector = 0x7f02026f;
    public static int triangle = 0x7f020270;
    public static int udbsdk_load_progress = 0x7f020271;
    public static int udbsdk_load_progress_drawable = 0x7f020272;
    public static int user_avatar_default = 0x7f020273;
    public static int vedio_control_bar_buttom_bg = 0x7f020274;
    public static int vedio_control_bar_top_bg = 0x7f020275;
    public static int video_stop = 0x7f020276;
    public static int voice_pause_nor = 0x7f020277;
    public static int voice_pause_pressed = 0x7f020278;
    public static int voice_play_bg = 0x7f020279;
    public static int voice_play_nor = 0x7f02027a;
    public static int voice_play_pressed = 0x7f02027b;
    public static int voice_player_bg = 0x7f02027c;
    /**
     * voice_player_horn_0 through _3 run 0x7f02027d..0x7f020280. Index 0 here equals
     * voice_player_horn_0 + 0.
     */
    public static int voice_player_horn_0 = 0x7f02027d;
    public static int voice_player_horn_1 = 0x7f02027e;
    public static int voice_player_horn_2 = 0x7f02027f;
    public static int voice_player_horn_3 = 0x7f020280;
    public static int voice_recod_no_pressed = 0x7f020281;
    public static int voice_recod_pressed = 0x7f020282;
    /**
     * voice_recod_volume_0 through _3 are contiguous at 0x7f020283..0x7f020286.
     * voice_record_volume sorts later, because "recor" follows "recod", and sits at 0x7f020288.
     */
    public static int voice_recod_volume_0 = 0x7f020283;
    public static int voice_recod_volume_1 = 0x7f020284;
    public static int voice_recod_volume_2 = 0x7f020285;
    public static int voice_recod_volume_3 = 0x7f020286;
    public static int voice_record_timer_bg = 0x7f020287;
    public static int voice_record_volume = 0x7f020288;
    public static int voice_stop_nor = 0x7f020289;
    public static int voice_stop_pressed = 0x7f02028a;
    /**
     * The vpi__ names keep their double underscore. All seven sort together at
     * 0x7f02028b..0x7f020291 because they share that prefix.
     */
    public static int vpi__tab_indicator = 0x7f02028b;
    public static int vpi__tab_selected_focused_holo = 0x7f02028c;
    public static int vpi__tab_selected_holo = 0x7f02028d;
    public static int vpi__tab_selected_pressed_holo = 0x7f02028e;
    public static int vpi__tab_unselected_focused_holo = 0x7f02028f;
    public static int vpi__tab_unselected_holo = 0x7f020290;
    public static int vpi__tab_unselected_pressed_holo = 0x7f020291;
    public static int wait_homework = 0x7f020292;
    public static int white_dot = 0x7f020293;
    public static int writing_button_selector = 0x7f020294;
    public static int yellow = 0x7f020295;
    public static int yyedu_answer_flower_ico_a = 0x7f020296;
    public static int yyedu_answer_flower_ico_b = 0x7f020297;
    public static int yyedu_answer_unfinished_face = 0x7f020298;
    public static int yyedu_back_ico = 0x7f020299;
    public static int yyedu_bottomslide_btn_a = 0x7f02029a;
    public static int yyedu_bottomslide_btn_b = 0x7f02029b;
    public static int yyedu_cltb_bg = 0x7f02029c;
    public static int yyedu_cltb_class_ico = 0x7f02029d;
    public static int yyedu_cltb_class_ico_a = 0x7f02029e;
    public static int yyedu_cltb_class_ico_b = 0x7f02029f;
    public static int yyedu_cltb_class_number = 0x7f0202a0;
    public static int yyedu_cltb_date_chosen = 0x7f0202a1;
    public static int yyedu_cltb_date_l = 0x7f0202a2;
    public static int yyedu_cltb_date_r = 0x7f0202a3;
    public static int yyedu_cltb_date_sign_a = 0x7f0202a4;
    public static int yyedu_cltb_date_sign_b = 0x7f0202a5;
    public static int yyedu_cltb_haveclass_ico = 0x7f0202a6;
    public static int yyedu_cltb_homework_a = 0x7f0202a7;
    public static int yyedu_cltb_homework_b = 0x7f0202a8;
    public static int yyedu_cltb_homework_ico = 0x7f0202a9;
    public static int yyedu_cltb_homework_ico_a = 0x7f0202aa;
    public static int yyedu_cltb_homework_ico_b = 0x7f0202ab;
    public static int yyedu_cltb_icon_b = 0x7f0202ac;
    public static int yyedu_cltb_logo = 0x7f0202ad;
    public static int yyedu_cltb_more_ico = 0x7f0202ae;
    public static int yyedu_cltb_more_ico_a = 0x7f0202af;
    public static int yyedu_cltb_more_ico_b = 0x7f0202b0;
    public static int yyedu_cltb_reddot = 0x7f0202b1;
    /**
     * yyedu_cltb_voice_1 through _3 are contiguous at 0x7f0202b2..0x7f0202b4.
     */
    public static int yyedu_cltb_voice_1 = 0x7f0202b2;
    public static int yyedu_cltb_voice_2 = 0x7f0202b3;
    public static int yyedu_cltb_voice_3 = 0x7f0202b4;
    public static int yyedu_guide_btn_a = 0x7f0202b5;
    public static int yyedu_guide_btn_b = 0x7f0202b6;
    public static int yyedu_guide_p1 = 0x7f0202b7;
    public static int yyedu_guide_p2 = 0x7f0202b8;
    public static int yyedu_guide_p3 = 0x7f0202b9;
    public static int yyedu_guide_right = 0x7f0202ba;
    public static int yyedu_guide_start = 0x7f0202bb;
    public static int yyedu_homework_ico_a = 0x7f0202bc;
    public static int yyedu_homework_ico_add = 0x7f0202bd;
    public static int yyedu_homework_ico_b = 0x7f0202be;
    public static int yyedu_homework_ico_c = 0x7f0202bf;
    public static int yyedu_homework_ico_d = 0x7f0202c0;
    public static int yyedu_homework_ico_e = 0x7f0202c1;
    public static int yyedu_homework_ico_refresh = 0x7f0202c2;
    public static int yyedu_homework_ico_wait = 0x7f0202c3;
    public static int yyedu_hwk_reddot = 0x7f0202c4;
    public static int yyedu_hwk_score_a = 0x7f0202c5;
    public static int yyedu_hwk_score_b = 0x7f0202c6;
    public static int yyedu_hwk_score_most = 0x7f0202c7;
    public static int yyedu_hwk_table_r = 0x7f0202c8;
    public static int yyedu_icon_no_class = 0x7f0202c9;
    public static int yyedu_listen_answer_ico_right = 0x7f0202ca;
    public static int yyedu_listen_answer_ico_wrong = 0x7f0202cb;
    public static int yyedu_listen_arrow_ico = 0x7f0202cc;
    public static int yyedu_login_btn_a = 0x7f0202cd;
    public static int yyedu_login_btn_b = 0x7f0202ce;
    public static int yyedu_login_button_background = 0x7f0202cf;
    public static int yyedu_login_delete_btn_a = 0x7f0202d0;
    public static int yyedu_login_delete_btn_b = 0x7f0202d1;
    public static int yyedu_login_delete_ico = 0x7f0202d2;
    public static int yyedu_login_input_bg = 0x7f0202d3;
    public static int yyedu_login_logo = 0x7f0202d4;
    public static int yyedu_login_password_ico = 0x7f0202d5;
    public static int yyedu_login_user_ico = 0x7f0202d6;
    public static int yyedu_login_yybear = 0x7f0202d7;
    public static int yyedu_logout_button_background = 0x7f0202d8;
    public static int yyedu_more_about_ico = 0x7f0202d9;
    public static int yyedu_more_alarm_ico = 0x7f0202da;
    public static int yyedu_more_class_ico = 0x7f0202db;
    public static int yyedu_more_delete_ico = 0x7f0202dc;
    public static int yyedu_more_exit_btn_a = 0x7f0202dd;
    public static int yyedu_more_exit_btn_b = 0x7f0202de;
    public static int yyedu_more_exit_ico = 0x7f0202df;
    public static int yyedu_more_layout_background = 0x7f0202e0;
    public static int yyedu_more_remind_ico = 0x7f0202e1;
    public static int yyedu_more_setting_ico = 0x7f0202e2;
    public static int yyedu_more_update_ico = 0x7f0202e3;
    public static int yyedu_more_view_ico = 0x7f0202e4;
    public static int yyedu_more_view_ico3 = 0x7f0202e5;
    public static int yyedu_oral_pause2_btnbg_a = 0x7f0202e6;
    public static int yyedu_oral_pause2_btnbg_b = 0x7f0202e7;
    public static int yyedu_oral_pause_btn_a = 0x7f0202e8;
    public static int yyedu_oral_pause_btn_b = 0x7f0202e9;
    public static int yyedu_oral_record_bg = 0x7f0202ea;
    public static int yyedu_oral_record_btn = 0x7f0202eb;
    public static int yyedu_oral_record_btn_a = 0x7f0202ec;
    public static int yyedu_oral_record_btn_b = 0x7f0202ed;
    public static int yyedu_oral_record_pause_btn = 0x7f0202ee;
    public static int yyedu_oral_record_play_btn = 0x7f0202ef;
    public static int yyedu_oral_record_play_pause_btn = 0x7f0202f0;
    /**
     * yyedu_oral_record_voice_0 through _6 fill 0x7f0202f1..0x7f0202f7. Seven levels are
     * available, indexed 0..6 from the _0 entry.
     */
    public static int yyedu_oral_record_voice_0 = 0x7f0202f1;
    public static int yyedu_oral_record_voice_1 = 0x7f0202f2;
    public static int yyedu_oral_record_voice_2 = 0x7f0202f3;
    public static int yyedu_oral_record_voice_3 = 0x7f0202f4;
    public static int yyedu_oral_record_voice_4 = 0x7f0202f5;
    public static int yyedu_oral_record_voice_5 = 0x7f0202f6;
    public static int yyedu_oral_record_voice_6 = 0x7f0202f7;
    /**
     * yyedu_oral_record_volume sorts after every _voice_ entry ('l' after 'i'), so it is not part
     * of the level run above.
     */
    public static int yyedu_oral_record_volume = 0x7f0202f8;
    public static int yyedu_oral_recordover_btn_a = 0x7f0202f9;
    public static int yyedu_oral_recordover_btn_b = 0x7f0202fa;
    public static int yyedu_pic_frame = 0x7f0202fb;
    public static int yyedu_player_bg = 0x7f0202fc;
    public static int yyedu_player_bthleft_a = 0x7f0202fd;
    public static int yyedu_player_bthleft_b = 0x7f0202fe;
    public static int yyedu_player_pause_ico = 0x7f0202ff;
    public static int yyedu_player_play_ico = 0x7f020300;
    public static int yyedu_player_round = 0x7f020301;
    public static int yyedu_player_round_big = 0x7f020302;
    public static int yyedu_player_thumb = 0x7f020303;
    public static int yyedu_popupwindow_bg = 0x7f020304;
    public static int yyedu_popupwindow_btn_a = 0x7f020305;
    public static int yyedu_popupwindow_btn_b = 0x7f020306;
    public static int yyedu_read_choice_letter_bg = 0x7f020307;
    public static int yyedu_read_choose_btn_a = 0x7f020308;
    public static int yyedu_read_choose_btn_b = 0x7f020309;
    public static int yyedu_read_choose_btn_right = 0x7f02030a;
    public static int yyedu_read_choose_btn_wrong = 0x7f02030b;
    public static int yyedu_read_submit_btn_a = 0x7f02030c;
    public static int yyedu_read_submit_btn_b = 0x7f02030d;
    public static int yyedu_read_title_ico = 0x7f02030e;
    public static int yyedu_remind_bg_l = 0x7f02030f;
    public static int yyedu_remind_bg_r = 0x7f020310;
    public static int yyedu_remind_choosen_icon = 0x7f020311;
    public static int yyedu_remind_ico = 0x7f020312;
    public static int yyedu_remind_right = 0x7f020313;
    public static int yyedu_submit_btn_a = 0x7f020314;
    public static int yyedu_submit_btn_b = 0x7f020315;
    public static int yyedu_text_left = 0x7f020316;
    public static int yyedu_warn_logo = 0x7f020317;
    public static int yyedu_write_addphoto_ico = 0x7f020318;
    public static int yyedu_write_bar = 0x7f020319;
    public static int yyedu_write_camera_ico = 0x7f02031a;
    public static int yyedu_write_keyboard_btn_a = 0x7f02031b;
    public static int yyedu_write_keyboard_btn_b = 0x7f02031c;
    public static int yyedu_write_photo_btn_a = 0x7f02031d;
    public static int yyedu_write_photo_btn_b = 0x7f02031e;
    public static int yyedu_write_slide_btn_esc_a = 0x7f02031f;
    public static int yyedu_write_slide_btn_esc_b = 0x7f020320;
    public static int yyedu_write_slide_btn_photo_a = 0x7f020321;
    public static int yyedu_write_slide_btn_photo_b = 0x7f020322;
    public static int yyedu_write_wordanswer_edit_btn_a = 0x7f020323;
    public static int yyedu_write_wordanswer_edit_btn_b = 0x7f020324;
    public static int yyedu_write_wordanswer_edit_ico = 0x7f020325;
    /**
     * This is the highest entry, 0x326. A new drawable whose name sorts last would take
     * 0x7f020327, and one that sorts earlier would renumber everything after it. The low 16 bits
     * cap the type at 65536 entries.
     */
    public static int yyedu_writing_button_bg1 = 0x7f020326;
}
