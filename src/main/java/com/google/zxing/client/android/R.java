package com.google.zxing.client.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class layout {
        public static int action_sheet_window_button=0x7f030000;
        public static int action_sheet_window_layout=0x7f030001;
        public static int activity_assignment=0x7f030002;
        public static int activity_assignment_finished=0x7f030003;
        public static int activity_browser=0x7f030004;
        public static int activity_category_course_list=0x7f030005;
        public static int activity_category_detail=0x7f030006;
        public static int activity_category_list=0x7f030007;
        public static int activity_channel=0x7f030008;
        public static int activity_classcenter=0x7f030009;
        public static int activity_correct=0x7f03000a;
        public static int activity_course_apply_confirm_activity=0x7f03000b;
        public static int activity_course_detail=0x7f03000c;
        public static int activity_course_evaluation=0x7f03000d;
        public static int activity_course_introduce=0x7f03000e;
        public static int activity_courseinfo_detail=0x7f03000f;
        public static int activity_courseinfo_record_download_select=0x7f030010;
        public static int activity_download_offline=0x7f030011;
        public static int activity_feed_back=0x7f030012;
        public static int activity_finishedcourse_detail=0x7f030013;
        public static int activity_im=0x7f030014;
        public static int activity_login=0x7f030015;
        public static int activity_login_inner=0x7f030016;
        public static int activity_main=0x7f030017;
        public static int activity_multiple_image_shower=0x7f030018;
        public static int activity_no_course=0x7f030019;
        public static int activity_online_live_course_list=0x7f03001a;
        public static int activity_oral_view=0x7f03001b;
        public static int activity_read=0x7f03001c;
        public static int activity_recordercourse_detail=0x7f03001d;
        public static int activity_recordercourse_fullscreen=0x7f03001e;
        public static int activity_register=0x7f03001f;
        public static int activity_remark_target=0x7f030020;
        public static int activity_scan_channel=0x7f030021;
        public static int activity_scan_intro=0x7f030022;
        public static int activity_setting=0x7f030023;
        public static int activity_splash=0x7f030024;
        public static int activity_study=0x7f030025;
        public static int activity_subs=0x7f030026;
        public static int activity_test=0x7f030027;
        public static int activity_test_setting=0x7f030028;
        public static int activity_timer=0x7f030029;
        public static int activity_today_listings=0x7f03002a;
        public static int activity_web_course_detail=0x7f03002b;
        public static int activity_web_teacher_list=0x7f03002c;
        public static int activity_welcome=0x7f03002d;
        public static int activity_writing_input=0x7f03002e;
        public static int activity_writing_main=0x7f03002f;
        public static int adapter_consult_question=0x7f030030;
        public static int adapter_cource_comment=0x7f030031;
        public static int adapter_cource_comment_header_view=0x7f030032;
        public static int adapter_cource_info=0x7f030033;
        public static int adapter_cource_info_record=0x7f030034;
        public static int adapter_cource_info_record_content_item=0x7f030035;
        public static int adapter_cource_info_time=0x7f030036;
        public static int adapter_cource_record_download_select_item=0x7f030037;
        public static int adapter_course_introduce=0x7f030038;
        public static int adapter_download_offline_item=0x7f030039;
        public static int alarm_dialog=0x7f03003a;
        public static int capture=0x7f03003b;
        public static int category_coursr_list_item=0x7f03003c;
        public static int channel_chat_layout=0x7f03003d;
        public static int chat_guide=0x7f03003e;
        public static int chat_history_window=0x7f03003f;
        public static int chat_input_layout=0x7f030040;
        public static int chat_list_item=0x7f030041;
        public static int common_dialog=0x7f030042;
        public static int common_dialog_with_edittext=0x7f030043;
        public static int common_my_course_list=0x7f030044;
        public static int course_center_banner_item=0x7f030045;
        public static int course_center_course_item=0x7f030046;
        public static int course_center_footer_view=0x7f030047;
        public static int course_center_header_layout=0x7f030048;
        public static int course_center_list_item=0x7f030049;
        public static int course_market_header_layout=0x7f03004a;
        public static int dialog_checkbox=0x7f03004b;
        public static int dialog_content_view_apply_course=0x7f03004c;
        public static int dialog_content_view_download_lesson=0x7f03004d;
        public static int dialog_layout_apply_course=0x7f03004e;
        public static int dialog_layout_apply_course_item=0x7f03004f;
        public static int dialog_layout_weixin_share=0x7f030050;
        public static int download_update_dialog=0x7f030051;
        public static int encode=0x7f030052;
        public static int footer_view_course_detail=0x7f030053;
        public static int fragment_category_detail=0x7f030054;
        public static int fragment_category_list=0x7f030055;
        public static int fragment_consult=0x7f030056;
        public static int fragment_course_center=0x7f030057;
        public static int fragment_course_list=0x7f030058;
        public static int fragment_course_market=0x7f030059;
        public static int fragment_image_shower=0x7f03005a;
        public static int fragment_my_class=0x7f03005b;
        public static int fragment_my_course=0x7f03005c;
        public static int fragment_my_course_main=0x7f03005d;
        public static int fragment_my_homework=0x7f03005e;
        public static int fragment_my_setting=0x7f03005f;
        public static int fragment_total_course=0x7f030060;
        public static int item_category_children=0x7f030061;
        public static int item_category_detail=0x7f030062;
        public static int item_category_group=0x7f030063;
        public static int item_face=0x7f030064;
        public static int item_finishedcourse_detail=0x7f030065;
        public static int item_market_course_grid=0x7f030066;
        public static int item_market_teacher_grid=0x7f030067;
        public static int item_offline_course=0x7f030068;
        public static int item_online_course=0x7f030069;
        public static int item_online_live_course=0x7f03006a;
        public static int item_remark_target=0x7f03006b;
        public static int item_today_listings=0x7f03006c;
        public static int item_yy_edu_live_course=0x7f03006d;
        public static int layout_about=0x7f03006e;
        public static int layout_activity_titile_back=0x7f03006f;
        public static int layout_activity_titile_back_commit=0x7f030070;
        public static int layout_activity_titile_cancel_commit2=0x7f030071;
        public static int layout_answer_difficult_fragment=0x7f030072;
        public static int layout_appraise_stars=0x7f030073;
        public static int layout_category_detail_header=0x7f030074;
        public static int layout_class_circle_topic_item=0x7f030075;
        public static int layout_download_listview=0x7f030076;
        public static int layout_exmination_question_fragment=0x7f030077;
        public static int layout_framed_pic_item=0x7f030078;
        public static int layout_framed_pic_item2=0x7f030079;
        public static int layout_framed_text_item=0x7f03007a;
        public static int layout_guide_dialog_right=0x7f03007b;
        public static int layout_homework_list_foot=0x7f03007c;
        public static int layout_homework_list_view=0x7f03007d;
        public static int layout_im_item_left=0x7f03007e;
        public static int layout_im_item_right=0x7f03007f;
        public static int layout_imageshower=0x7f030080;
        public static int layout_introduction_list_view=0x7f030081;
        public static int layout_item_description_fragment=0x7f030082;
        public static int layout_item_question_child=0x7f030083;
        public static int layout_item_question_fragment=0x7f030084;
        public static int layout_item_question_group=0x7f030085;
        public static int layout_item_question_submit=0x7f030086;
        public static int layout_list_top_lod=0x7f030087;
        public static int layout_month=0x7f030088;
        public static int layout_month_one_week=0x7f030089;
        public static int layout_month_six_weeks=0x7f03008a;
        public static int layout_monthcourse_list=0x7f03008b;
        public static int layout_my_grade_fragment=0x7f03008c;
        public static int layout_oral_content=0x7f03008d;
        public static int layout_progressbar=0x7f03008e;
        public static int layout_question_list_view=0x7f03008f;
        public static int layout_scan=0x7f030090;
        public static int layout_teach_name=0x7f030091;
        public static int layout_user_comment1=0x7f030092;
        public static int layout_voice_recoder=0x7f030093;
        public static int layout_week=0x7f030094;
        public static int layout_writing_content=0x7f030095;
        public static int listitem_course=0x7f030096;
        public static int loading_layout=0x7f030097;
        public static int loading_layout_new=0x7f030098;
        public static int main=0x7f030099;
        public static int mic_countdown=0x7f03009a;
        public static int pay_dialog=0x7f03009b;
        public static int pic_edit_dialog=0x7f03009c;
        public static int popview_answer_card=0x7f03009d;
        public static int popview_channel_fullscreen=0x7f03009e;
        public static int popview_channel_top=0x7f03009f;
        public static int popview_course=0x7f0300a0;
        public static int popview_course_item=0x7f0300a1;
        public static int popview_course_selectitem=0x7f0300a2;
        public static int popview_iostoast=0x7f0300a3;
        public static int popview_item=0x7f0300a4;
        public static int publish_dialog=0x7f0300a5;
        public static int quick_reply_layout=0x7f0300a6;
        public static int record_button_layout=0x7f0300a7;
        public static int role_window_layout=0x7f0300a8;
        public static int scroll_tab_bar=0x7f0300a9;
        public static int scroll_tab_bar1=0x7f0300aa;
        public static int slidingmenumain=0x7f0300ab;
        public static int splash_guide_layout=0x7f0300ac;
        public static int statusbar_view=0x7f0300ad;
        public static int subs_list_item=0x7f0300ae;
        public static int update_dialog=0x7f0300af;
        public static int upload_dialog=0x7f0300b0;
        public static int vedio_playback_activity=0x7f0300b1;
        public static int voice_palyer_layout=0x7f0300b2;
        public static int webloading_layout=0x7f0300b3;
        public static int widget_play_button=0x7f0300b4;
        public static int widget_soundplayer=0x7f0300b5;
        public static int window_course_notice=0x7f0300b6;
    }
    public static final class menu {
        public static int capture=0x7f0f0000;
        public static int encode=0x7f0f0001;
    }
    public static final class raw {
        public static int alarm=0x7f060000;
        public static int beep=0x7f060001;
        public static int consultquestions=0x7f060002;
        public static int welcomeinfo=0x7f060003;
    }

    /**
     * Drawable resource IDs. Each value packs three parts: the package byte 0x7f in the top 8 bits,
     * the type byte 0x02 in the next 8, and an entry index in the low 16 bits. For example, about =
     * 0x7f020000 is entry 0 and yyedu_writing_button_bg1 = 0x7f020326 is entry 806, so the class holds
     * 807 entries. Entries are numbered in name order, so adding, removing or renaming one drawable
     * shifts the ID of every name that sorts after it. An ID taken from one build need not match the
     * same name in another build.
     */
    public static final class drawable {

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

    /**
     * Resource id table for view ids. Each field maps a name used in layout XML to the int that view
     * lookups expect, so a field name must match its XML id exactly, spelling included. The values are
     * assigned by the resource build, not chosen here, and a hand edit that no longer matches the
     * packaged resources makes lookups by that name find the wrong view or none.
     */
    public static final class id
    {
      /**
       * None of these fields is final, so javac does not inline them as compile-time constants: every
       * use reads the field at run time. That lets the table be regenerated without recompiling the
       * code that reads it. The cost is that these names cannot be used as case labels in a switch,
       * and any assignment to a field changes every later lookup by that name across the process.
       */
      public static int FILL = 2131165209;
      public static int LinearLayout1 = 2131165358;
      public static int RelativeLayout1 = 2131165274;
      public static int STROKE = 2131165210;
      public static int WebViewGroup = 2131165399;
      /**
       * Every value here falls in the narrow band from 2131165184 to 2131165994, one shared prefix
       * with a small per-entry offset. Nothing in this class enforces that any two names hold
       * different values, so a check for distinct ids has to compare the values themselves, not the
       * names.
       */
      public static int about_logo = 2131165715;
      public static int activity_oral_view_base = 2131165371;
      public static int activity_oral_view_common = 2131165372;
      public static int activity_oral_view_cover = 2131165388;
      public static int advisory_image = 2131165601;
      public static int advisory_now_text = 2131165600;
      public static int advisory_panel = 2131165597;
      public static int advisory_question_text_switcher = 2131165599;
      public static int advisory_title = 2131165598;
      public static int alarm_button = 2131165524;
      public static int alarm_class_name = 2131165521;
      public static int alarm_class_time = 2131165522;
      public static int alarm_logo = 2131165519;
      public static int alarm_teacher_name = 2131165523;
      public static int all = 2131165199;
      public static int anchored = 2131165215;
      public static int answer_a_selected = 2131165905;
      public static int answer_anim_view = 2131165269;
      public static int answer_b_selected = 2131165906;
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
      public static int answer_objective_view = 2131165892;
      public static int answer_subjective_answered = 2131165910;
      public static int answer_subjective_view = 2131165900;
      public static int answer_submit_button = 2131165899;
      public static int answer_submit_done_view = 2131165903;
      public static int answer_teacher_comment = 2131165845;
      public static int app_logo = 2131165972;
      public static int apprise_back = 2131165312;
      public static int apprise_course_teacher = 2131165314;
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
      public static int assignment_finished_back = 2131165222;
      public static int assignment_finished_back_tv = 2131165225;
      public static int assignment_finished_remind = 2131165221;
      public static int assignment_fragment_container = 2131165219;
      public static int assignment_item = 2131165764;
      public static int assignment_notice_img = 2131165684;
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
      public static int btn_cancel = 2131165561;
      public static int btn_chose_all = 2131165328;
      public static int btn_close = 2131165991;
      public static int btn_consult = 2131165638;
      public static int btn_download = 2131165329;
      public static int btn_exit = 2131165403;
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
      public static int button_jump_activity_calendar = 2131165363;
      public static int button_jump_activity_correct = 2131165364;
      public static int button_jump_activity_get_photo = 2131165361;
      public static int button_jump_activity_go = 2131165360;
      public static int button_jump_activity_oral = 2131165366;
      public static int button_jump_activity_writing_content = 2131165367;
      public static int button_login_clearInput = 2131165353;
      public static int button_login_clearInput_user = 2131165351;
      public static int button_logout = 2131165362;
      public static int button_player_play_pause = 2131165988;
      public static int button_select_photo = 2131165489;
      public static int button_take_photo = 2131165488;
      public static int button_title_cancel = 2131165723;
      public static int button_title_commit = 2131165721;
      public static int button_title_commit_text = 2131165722;
      public static int button_title_goback = 2131165667;
      public static int button_write = 2131165487;
      public static int calendar_grid = 2131165818;
      public static int calendar_view = 2131165652;
      public static int camera_video_layout = 2131165248;
      /**
       * cancelButton and cancel_button, a few lines below, are separate ids, 2131165625 and
       * 2131165982. The same holds for progressBar and progress_bar style pairs elsewhere in this
       * table: each is tied only to the layout that declares that exact name.
       */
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
      public static int chat_line0 = 2131165548;
      public static int chat_line1 = 2131165549;
      public static int chat_line2 = 2131165550;
      public static int chat_line3 = 2131165551;
      public static int chat_line4 = 2131165552;
      public static int chat_line5 = 2131165553;
      public static int chat_panel_content = 2131165547;
      public static int chat_switch = 2131165913;
      public static int chat_tools_panel = 2131165554;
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
       * decode, decode_failed and decode_succeeded are three adjacent values, 2131165185 to
       * 2131165187. Code that dispatches on them has to compare against the fields at run time, as the
       * note on the first field explains, not against copied literals.
       */
      public static int decode = 2131165185;
      public static int decode_failed = 2131165186;
      public static int decode_succeeded = 2131165187;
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
      public static int me_offline_download = 2131165685;
      public static int me_remark_target = 2131165681;
      public static int me_setting = 2131165686;
      public static int media_controller = 2131165404;
      public static int mediacontroller_progress = 2131165410;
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
      public static int progressBar = 2131165623;
      public static int progressBar1 = 2131165761;
      public static int progressBar2 = 2131165728;
      public static int progress_player = 2131165989;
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
      /**
       * quit and restart_preview are plain ints like the rest. Any code that tells them apart does so
       * only by value, so the two fields must keep distinct values.
       */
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
      public static int statusbar_content = 2131165975;
      public static int statusbar_time = 2131165974;
      public static int statusbar_title = 2131165973;
      public static int statusbar_view = 2131165971;
      public static int student_podium_camera_video_layout = 2131165252;
      public static int student_podium_name = 2131165258;
      public static int student_podium_speak_time_view = 2131165256;
      public static int student_podium_speak_time_view_bg = 2131165255;
      public static int student_podium_time = 2131165259;
      public static int student_podium_tips_view = 2131165253;
      public static int student_podium_user_image = 2131165254;
      public static int student_podium_view = 2131165251;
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
      public static int voice_record_view = 2131165847;
      public static int voice_record_volume = 2131165850;
      public static int voice_view = 2131165846;
      public static int waveform = 2131165257;
      /**
       * web_view and webview below are two different ids, 2131165184 and 2131165325. A lookup must use
       * whichever name the layout in question declares, because the one name does not resolve to the
       * other's view.
       */
      public static int web_view = 2131165184;
      public static int webview = 2131165325;
      public static int white_view = 2131165234;
      public static int whiteboard = 2131165233;
      public static int whiteboard_video_layout = 2131165236;
      public static int whiteboard_video_pause_tips = 2131165237;
      public static int whiteboard_video_view = 2131165235;
      public static int writing_answer = 2131165483;
      public static int writing_edit = 2131165861;
      public static int writing_my_answer = 2131165860;
      public static int writing_pic_notice = 2131165862;
      public static int writing_submit = 2131165484;

      /**
       * The class holds only static fields, so an instance adds nothing. The constructor is public,
       * yet every field is reached through the class name.
       */
      public id() {}
    }

    /**
     * Integer ids for string resources, read as R.string.name by other classes. The fields are public
     * static but not final, so they are not compile-time constants. Java therefore does not copy these
     * numbers into the classes that read them, and every read goes through this class at run time. Any
     * code can also assign a new value, and every later reader then gets that new id.
     */
    public static final class string {
    	/**
    	 * Field order follows no numeric order. please_feed (2131230943) comes before app_name
    	 * (2131230720), so a new entry's value cannot be worked out from its neighbours.
    	 */
    	public static int please_feed = 2131230943;
    	public static int app_name = 2131230720;
    	public static int button_add_calendar = 2131230753;
    	public static int button_add_contact = 2131230754;
    	public static int button_dial = 2131230758;
    	public static int button_email = 2131230759;
    	public static int button_mms = 2131230761;
    	/**
    	 * button_ok (2131230762), ok (2131230723), common_ok (2131229729 is not one of them; common_ok
    	 * is 2131230729) and button_title_ok (2131230921) are separate ids. Choosing one picks a
    	 * different resource, even where the names read alike.
    	 */
    	public static int button_ok = 2131230762;
    	public static int button_open_browser = 2131230763;
    	public static int button_share_bookmark = 2131230767;
    	public static int button_share_by_email = 2131230768;
    	public static int button_share_by_sms = 2131230769;
    	public static int button_share_clipboard = 2131230770;
    	public static int button_share_contact = 2131230771;
    	public static int button_share_app = 2131230766;
    	public static int button_show_map = 2131230772;
    	public static int button_sms = 2131230773;
    	public static int button_web_search = 2131230774;
    	public static int button_wifi = 2131230775;
    	/**
    	 * cancel, button_cancel, common_cancel, button_title_cancel, topic_detail_action_cancel and
    	 * oral_btn_cancel each hold a different value. They cannot be swapped for one another without
    	 * changing which resource is shown.
    	 */
    	public static int cancel = 2131230722;
    	public static int contents_contact = 2131230776;
    	public static int contents_email = 2131230777;
    	public static int contents_location = 2131230778;
    	public static int contents_phone = 2131230779;
    	public static int contents_sms = 2131230780;
    	public static int contents_text = 2131230781;
    	public static int history_clear_one_history_text = 2131230782;
    	public static int history_clear_text = 2131230783;
    	public static int history_email_title = 2131230784;
    	public static int history_empty = 2131230785;
    	public static int history_empty_detail = 2131230786;
    	public static int history_send = 2131230787;
    	public static int history_title = 2131230788;
    	public static int menu_help = 2131230791;
    	public static int menu_history = 2131230792;
    	public static int menu_settings = 2131230793;
    	public static int menu_share = 2131230794;
    	public static int msg_bulk_mode_scanned = 2131230795;
    	public static int msg_camera_framework_bug = 2131230796;
    	public static int msg_default_format = 2131230797;
    	public static int msg_default_meta = 2131230798;
    	public static int msg_default_mms_subject = 2131230799;
    	public static int msg_default_status = 2131230800;
    	public static int msg_default_time = 2131230801;
    	public static int msg_default_type = 2131230802;
    	public static int msg_encode_contents_failed = 2131230803;
    	public static int msg_error = 2131230804;
    	public static int msg_google_books = 2131230805;
    	public static int msg_google_product = 2131230806;
    	public static int msg_intent_failed = 2131230807;
    	public static int msg_invalid_value = 2131230808;
    	public static int msg_redirect = 2131230809;
    	public static int msg_sbc_book_not_searchable = 2131230810;
    	public static int msg_sbc_failed = 2131230811;
    	public static int msg_sbc_no_page_returned = 2131230812;
    	public static int msg_sbc_page = 2131230813;
    	public static int msg_sbc_results = 2131230814;
    	public static int msg_sbc_searching_book = 2131230815;
    	public static int msg_sbc_snippet_unavailable = 2131230816;
    	public static int msg_share_explanation = 2131230817;
    	public static int msg_share_text = 2131230818;
    	public static int msg_sure = 2131230819;
    	public static int msg_unmount_usb = 2131230820;
    	public static int ok = 2131230723;
    	public static int preferences_bulk_mode_summary = 2131230824;
    	public static int preferences_bulk_mode_title = 2131230825;
    	public static int preferences_custom_product_search_summary = 2131230827;
    	public static int preferences_custom_product_search_title = 2131230828;
    	public static int preferences_decode_1D_industrial_title = 2131230829;
    	public static int preferences_decode_1D_product_title = 2131230830;
    	public static int preferences_decode_Aztec_title = 2131230831;
    	public static int preferences_decode_Data_Matrix_title = 2131230832;
    	public static int preferences_decode_PDF417_title = 2131230833;
    	public static int preferences_decode_QR_title = 2131230834;
    	public static int preferences_front_light_auto = 2131230841;
    	public static int preferences_front_light_off = 2131230842;
    	public static int preferences_front_light_on = 2131230843;
    	public static int preferences_front_light_summary = 2131230844;
    	public static int preferences_front_light_title = 2131230845;
    	public static int preferences_name = 2131230849;
    	public static int preferences_play_beep_title = 2131230851;
    	public static int preferences_remember_duplicates_summary = 2131230852;
    	public static int preferences_remember_duplicates_title = 2131230853;
    	public static int preferences_search_country = 2131230856;
    	public static int preferences_supplemental_summary = 2131230857;
    	public static int preferences_supplemental_title = 2131230858;
    	public static int preferences_vibrate_title = 2131230859;
    	public static int result_address_book = 2131230860;
    	public static int result_calendar = 2131230861;
    	public static int result_email_address = 2131230862;
    	public static int result_geo = 2131230863;
    	public static int result_isbn = 2131230864;
    	public static int result_product = 2131230865;
    	public static int result_sms = 2131230866;
    	public static int result_tel = 2131230867;
    	public static int result_text = 2131230868;
    	public static int result_uri = 2131230869;
    	public static int result_wifi = 2131230870;
    	public static int sbc_name = 2131230871;

    	/**
    	 * The ids from here on use names unrelated to scanning: login, courses, chat and class circle.
    	 * They sit in the same class and int space as the scanner's button_, preferences_ and result_
    	 * ids, so the package name says nothing about which screens use an id.
    	 */
    	public static int goto_login_tip = 2131231032;
    	public static int network_error_retry = 2131231033;
    	public static int crash_tips = 2131230721;
    	public static int network_loading_error = 2131231034;
    	public static int no_account = 2131231002;
    	public static int get_acccount_fail = 2131231001;
    	public static int login_timeout = 2131231004;

    	public static int logo_img_desc = 2131230950;
    	public static int ignore_imageview_warming = 2131230951;
    	public static int image_shower = 2131230953;
    	public static int splash_jump_button = 2131230955;
    	public static int title_tips = 2131230998;

    	public static int more_yyid_prefix = 2131230905;
    	public static int button_title_commit = 2131230919;
    	public static int assignment_finished_encourage = 2131230964;
    	public static int teacher_comment = 2131230917;
    	public static int my_course = 2131230891;
    	public static int curriculum = 2131230890;
    	public static int class_center = 2131230889;
    	public static int consult = 2131230893;
    	public static int all_course = 2131230895;
    	public static int category = 2131230894;
    	public static int more = 2131230897;
    	public static int my = 2131230896;
    	public static int all_assignment = 2131230963;
    	public static int question_notice = 2131230899;
    	public static int my_grade = 2131230906;
    	public static int answer_difficult = 2131230907;
    	public static int answer_notice = 2131230958;
    	public static int examination_question = 2131230908;
    	public static int class_circle = 2131230969;
    	public static int class_notice = 2131230912;
    	public static int invalid_date = 2131230910;
    	public static int month_name_format = 2131230911;
    	public static int day_name_format = 2131230909;
    	public static int button_title_goback = 2131230881;
    	public static int button_title_ok = 2131230921;
    	public static int button_title_cancel = 2131230920;
    	public static int text_writing_main_title = 2131230935;
    	public static int text_answer_detail = 2131230936;
    	public static int text_question_detail = 2131230924;
    	public static int button_writing_upload_picture = 2131230918;
    	public static int more_my_booking = 2131230903;
    	public static int more_my_setting = 2131230904;
    	public static int network_invalid = 2131230997;
    	public static int network_setting = 2131230999;
    	public static int publish_success = 2131230982;
    	public static int publish_failure = 2131230983;
    	public static int errcode_success = 2131231042;
    	public static int errcode_cancel = 2131231043;
    	public static int errcode_deny = 2131231044;
    	public static int errcode_unknown = 2131231045;
    	public static int im_title = 2131231048;
    	public static int teacher_answer_template = 2131231041;
    	public static int teacher_course_name = 2131230986;
    	public static int topic_detail_action_degist = 2131230989;
    	public static int topic_detail_action_dis_degist = 2131230990;
    	public static int topic_detail_action_top = 2131230991;
    	public static int topic_detail_action_dis_top = 2131230992;
    	public static int topic_detail_action_report = 2131230993;
    	public static int topic_detail_action_delete = 2131230994;
    	public static int topic_detail_action_cancel = 2131230995;

    	public static int class_circle_forum_ask_and_answer = 2131230970;
    	public static int class_circle_forum_teacher_powder = 2131230971;
    	public static int class_circle_forum_homework = 2131230972;

    	public static int waitting = 2131230967;
    	public static int channel_comment = 2131230968;

    	public static int default_nick = 2131231020;

    	public static int me_login = 2131231016;
    	public static int me_setting = 2131231015;
    	public static int me_offline_download = 2131231014;

    	public static int onlive = 2131231018;
    	public static int show_course_center = 2131231019;
    	public static int start_demo = 2131231036;
    	public static int title_activity_vnc_viewer = 2131231037;
    	public static int yy_edu = 2131231028;
    	public static int record = 2131231027;
    	public static int live = 2131231026;
    	public static int live_period_start_lessons = 2131231029;
    	public static int unlogin_tip = 2131231031;
    	public static int title_course_detail = 2131231040;
    	public static int title_today_listings = 2131231039;
    	public static int course_detail_info_activity_caption = 2131230915;
    	public static int scan = 2131231009;
    	public static int more_net_warn = 2131230939;
    	public static int more_clear = 2131230941;
    	public static int more_feedback = 2131230942;
    	public static int more_logout = 2131230945;
    	/**
    	 * app_yy_lisence_3 is declared apart from _1 and _2, which are further down. Its value
    	 * 2131230949 still follows theirs (2131230947, 2131230948), so the numbers keep suffix order
    	 * even though the lines do not.
    	 */
    	public static int app_yy_lisence_3 = 2131230949;
    	public static int title_activity_no_course = 2131230960;

    	public static int oral_btn_repeat = 2131230925;
    	public static int oral_btn_fin = 2131230926;
    	public static int oral_btn_submit = 2131230927;
    	public static int oral_my_answer = 2131230929;
    	public static int comment = 2131230928;
    	/**
    	 * These tab-aligned entries are declared out of numeric order. pause (2131231052) comes before
    	 * resume (2131231051), and time_long (2131231054) before time_short (2131231053). Going by
    	 * line position instead of name would pick the wrong one.
    	 */
    	public static int tips_record_start		= 2131231050;
    	public static int tips_record_pause		= 2131231052;
    	public static int tips_record_resume		= 2131231051;
    	public static int tips_record_time_long	= 2131231054;
    	public static int tips_record_time_short	= 2131231053;
    	public static int finished_class_price = 2131231055;

    	public static int more_timer = 2131230944;

    	/**
    	 * The md_*_url ids, udb_login_url and md_upgrade_server_url are ints like every other field
    	 * here. Changing one points the lookup at another string resource; it does not edit any
    	 * address text.
    	 */
    	public static int md_push_url = 2131230873;
    	public static int md_server_url = 2131230874;
    	public static int md_ff_server_url = 2131230875;
    	public static int md_before_class_url = 2131230876;
    	public static int wifi_changing_network = 2131230872;
    	public static int md_im_server_url = 2131230877;
    	public static int md_teather_url = 2131230878;

    	public static int error_network = 2131230996;
    	public static int server_text = 2131230887;

    	public static int login_kick_off = 2131230728;
    	public static int common_ok = 2131230729;
    	public static int common_cancel = 2131230730;
    	public static int i_know = 2131230731;
    	public static int discuss = 2131230732;
    	/**
    	 * close_discuss (2131230734) is declared before open_discuss (2131230733), so the declaration
    	 * order and the value order run opposite ways.
    	 */
    	public static int close_discuss = 2131230734;
    	public static int open_discuss = 2131230733;
    	public static int multi_kick = 2131230726;
    	public static int str_join_failed = 2131230747;
    	public static int str_joining = 2131230748;
    	public static int str_join_timeout = 2131230749;
    	public static int rdesk_title = 2131230750;
    	public static int app_picker_name = 2131230751;
    	public static int bookmark_picker_name = 2131230752;
    	public static int button_search_book_contents = 2131230765;
    	public static int button_custom_product_search = 2131230757;
    	public static int button_product_search = 2131230764;
    	public static int button_book_search = 2131230755;
    	public static int button_get_directions = 2131230760;
    	public static int chat_balloon_open = 2131230744;
    	public static int chat_balloon_close = 2131230745;
    	public static int retry = 2131230746;
    	public static int chat_time_limited = 2131230735;
    	public static int chat_len_limited = 2131230736;
    	public static int chat_limited = 2131230737;
    	public static int chat_not_limited = 2131230738;
    	public static int chat_limited_me = 2131230739;
    	public static int chat_not_limited_me = 2131230740;
    	public static int chat_filter_limited = 2131230741;
    	public static int chat_repeat_limited = 2131230742;
    	public static int chat_url_limited = 2131230743;
    	public static int chat_default = 2131231003;
    	public static int appkey = 2131230879;
    	public static int channelname = 2131230880;
    	public static int udb_login_url = 2131231049;

    	public static int button_writing_multiple_select_photo = 2131230933;
    	public static int button_writing_cancel_upload = 2131230934;

    	public static int count_of_apple = 2131231021;
    	public static int count_of_favorite = 2131231022;
    	public static int price = 2131231023;
    	public static int ask_count = 2131230976;

    	public static int at_teacher_limit = 2131230984;
    	public static int multiple_picture_count = 2131230988;

    	public static int im_send			= 2131231047;

    	public static int count_of_person		= 2131231025;
    	public static int free				= 2131231024;

    	public static int app_yy_lisence_1 = 2131230947;
    	public static int app_yy_lisence_2 = 2131230948;
	
    	public static int app_about_name = 2131230946;
    	public static int answer_count = 2131230975;

    	public static int enc_count = 2131230977;

    	public static int has_explain = 2131230956;
    	public static int ref = 2131230985;
    	public static int content_description = 2131230914;
    	public static int test_string = 2131230913;

    	public static int get_at_user_btn_text = 2131230980;
        public static int get_at_user_btn_text2 = 2131230981;

        public static int at_user = 2131230978;
        public static int at_user_count = 2131230979;
        public static int md_upgrade_server_url = 2131231056;

        public static int finish_select = 2131230974;
        public static int more_update = 2131230940;

        public static int text_login_username = 2131230883;
        public static int text_login_password = 2131230884;
        public static int button_login = 2131230885;
        public static int button_logout = 2131230888;

        /**
         * Unlike the rest of the class, this block is sorted by name in plain character order:
         * "finish_class" comes before "finishedclass_title" and "me_" before "menu_". Keeping new
         * names in that order is the only ordering rule the file follows anywhere.
         */
        public static int action_settings = 2131230901;
        public static int assignment_finished_remind = 2131230965;
        public static int back_button = 2131231038;
        public static int btn_nav_back = 2131230923;
        public static int button_cancel = 2131230756;
        public static int button_writing_select_photo = 2131230932;
        public static int button_writing_take_photo = 2131230931;
        public static int button_writing_write = 2131230930;
        public static int course_center = 2131231035;
        public static int course_empty = 2131231030;
        public static int durationformatlong = 2131230725;
        public static int durationformatshort = 2131230724;
        public static int finish_class = 2131231010;
        public static int finishedclass_title = 2131231011;
        public static int hello_world = 2131230902;
        public static int launch_from_wx = 2131231046;
        public static int me = 2131231017;
        public static int me_remark_target = 2131231012;
        public static int me_scan_channel = 2131231013;
        public static int menu_encode_mecard = 2131230789;
        public static int menu_encode_vcard = 2131230790;
        public static int more_about = 2131230938;
        public static int more_assignment = 2131231006;
        public static int more_class_circle = 2131231005;
        public static int multi_kick_ntf = 2131230727;
        public static int my_class = 2131230892;
        public static int offline_video = 2131231008;
        public static int online_video = 2131231007;
        public static int oral = 2131230922;
        public static int oral_btn_cancel = 2131230937;
        public static int post_reply = 2131230987;
        public static int preferences_actions_title = 2131230821;
        public static int preferences_auto_focus_title = 2131230822;
        public static int preferences_auto_open_web_title = 2131230823;
        public static int preferences_copy_to_clipboard_title = 2131230826;
        public static int preferences_device_bug_workarounds_title = 2131230835;
        public static int preferences_disable_barcode_scene_mode_title = 2131230836;
        public static int preferences_disable_continuous_focus_summary = 2131230837;
        public static int preferences_disable_continuous_focus_title = 2131230838;
        public static int preferences_disable_exposure_title = 2131230839;
        public static int preferences_disable_metering_title = 2131230840;
        public static int preferences_general_title = 2131230846;
        public static int preferences_invert_scan_summary = 2131230847;
        public static int preferences_invert_scan_title = 2131230848;
        public static int preferences_orientation_title = 2131230850;
        public static int preferences_result_title = 2131230854;
        public static int preferences_scanning_title = 2131230855;
        public static int regist_notice = 2131230886;
        public static int submit = 2131230973;
        public static int teacher_grade = 2131230916;
        public static int tip_get_acount_waitting = 2131231000;
        public static int title_activity_assignment_finished = 2131230961;
        public static int title_activity_correct = 2131230900;
        public static int title_activity_course_detail_info_list = 2131230962;
        public static int title_activity_examination_question = 2131230898;
        public static int title_activity_feed_back = 2131230959;
        public static int title_activity_read = 2131230952;
        public static int title_activity_splash = 2131230954;
        public static int title_activity_test = 2131230966;
        public static int title_activity_timer = 2131230957;
        public static int title_caption = 2131230882;
    }

    /**
     * Integer ids for style resources. Like R.string, the fields are static and not final, so readers
     * fetch them from this class at run time and any assignment changes what later readers see.
     */
    public static final class style {
    	/**
    	 * As in R.string, line order does not follow value order. common_dialog is 2131296256 but
    	 * pay_dialog, the next line, is 2131296261.
    	 */
    	public static int common_dialog = 2131296256;
    	public static int pay_dialog = 2131296261;
    	public static int ChatLineLayout = 2131296258;
    	public static int TopWindowAnimateFade = 2131296259;
    	public static int ChatInputDialog = 2131296260;
    	public static int QuickReplyTextView = 2131296257;
    	public static int QuickReplyAnimation = 2131296262;
    	public static int ResultButton = 2131296263;
    	public static int AppBaseTheme = 2131296266;
    	public static int AppTheme = 2131296267;
    	public static int CaptureTheme = 2131296265;
    	public static int ShareButton = 2131296264;
    	public static int topic_list_view = 2131296288;
    	public static int CalendarCell = 2131296269;
    	public static int correct_redio_button_style = 2131296268;
    	public static int CalendarCell_CalendarDate = 2131296271;
    	public static int CalendarCell_DayHeader = 2131296270;
    	public static int correct_text_style = 2131296272;
    	/**
    	 * FullscreenTheme holds 2131296297, far above the ids around it, so its position here says
    	 * nothing about its value.
    	 */
    	public static int FullscreenTheme = 2131296297;
    	public static int dialog_show_style = 2131296275;
    	public static int flower = 2131296273;
    	public static int login_headline = 2131296274;
    	public static int defaultTextView = 2131296276;
    	public static int Dialog_Anim = 2131296277;
    	public static int Dialog_Fullscreen = 2131296278;
    	public static int ActionSheetAnimation = 2131296287;
    	public static int dialog_translucent = 2131296280;
    	public static int download_update_dialog = 2131296282;
    	public static int loadingStyle = 2131296283;
    	public static int ios_dialog = 2131296289;
    	public static int update_dialog = 2131296281;
    	public static int title_bar = 2131296286;
    	public static int BottomDialogAnimation = 2131296296;
    	public static int AnimationFade = 2131296279;

    	public static int Widget_ListView = 2131296291;
    	public static int Common_ListView = 2131296292;
    	public static int Course_ListView = 2131296293;
    	public static int topic_content_text = 2131296284;
    	public static int topic_ref_text = 2131296285;
    	public static int Widget_Tab_RadioButton = 2131296290;
    	public static int CourseImageView = 2131296294;
    	public static int PopMenu = 2131296295;

    	public static int Widget = 2131296301;
    	public static int Widget_TabPageIndicator = 2131296302;

    	public static int Widget_IconPageIndicator = 2131296303;

    	public static int Theme_PageIndicatorDefaults = 2131296300;
    	public static int ButtonBar = 2131296298;
    	public static int ButtonBarButton = 2131296299;

    }

    /**
     * Each int[] lists attribute resource IDs for one styleable, and each int field beside it is a
     * position in that array. A TypedArray obtained with one of these arrays returns values at the
     * same positions, so a field must stay equal to its ID's index.
     */
    public static final class styleable {
        /**
         * The IDs stay in ascending order because attribute lookup expects a sorted array. Adding an
         * ID anywhere but the end shifts every later index field for this array.
         */
        public static final int[] calendar_cell = {2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985};
        /**
         * The field order here is alphabetical, not index order. calendar_cell_state_highlighted = 6
         * selects calendar_cell[6] = 2130771985.
         */
        public static int calendar_cell_state_current_month = 1;
        public static int calendar_cell_state_highlighted = 6;
        public static int calendar_cell_state_range_first = 3;
        public static int calendar_cell_state_range_last = 5;
        public static int calendar_cell_state_range_middle = 4;
        public static int calendar_cell_state_selectable = 0;
        public static int calendar_cell_state_today = 2;
        /**
         * All eleven IDs run consecutively. TitleBar_showLeftText = 10 maps to the last one,
         * 2130771978, and TitleBar_left_text = 0 maps to 2130771968.
         */
        public static final int[] TitleBar = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};
        public static int TitleBar_left_text = 0;
        public static int TitleBar_left_text_color = 1;
        public static int TitleBar_left_text_drawable = 2;
        public static int TitleBar_right_drawable = 7;
        public static int TitleBar_right_text = 5;
        public static int TitleBar_right_text_color = 6;
        public static int TitleBar_right_text_size = 9;
        public static int TitleBar_showLeftText = 10;
        public static int TitleBar_title_text = 3;
        public static int TitleBar_title_text_color = 4;
        public static int TitleBar_title_text_size = 8;
        /**
         * This array has fourteen IDs, so valid SlidingMenu_* indices run from 0 to 13.
         */
        public static final int[] SlidingMenu = {2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000};
        public static int SlidingMenu_behindOffset = 3;
        public static int SlidingMenu_behindScrollScale = 5;
        public static int SlidingMenu_behindWidth = 4;
        public static int SlidingMenu_fadeDegree = 11;
        public static int SlidingMenu_fadeEnabled = 10;
        public static int SlidingMenu_mode = 0;
        public static int SlidingMenu_selectorDrawable = 13;
        public static int SlidingMenu_selectorEnabled = 12;
        public static int SlidingMenu_shadowDrawable = 8;
        public static int SlidingMenu_shadowWidth = 9;
        public static int SlidingMenu_touchModeAbove = 6;
        public static int SlidingMenu_touchModeBehind = 7;
        public static int SlidingMenu_viewAbove = 1;
        public static int SlidingMenu_viewBehind = 2;
        public static final int[] ViewPagerIndicator = {2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032};
        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public static final int[] AsyncImageView = {2130772001, 2130772002, 2130772003, 2130772004, 2130772005};
        public static int AsyncImageView_clickCallBack = 4;
        public static int AsyncImageView_defaultSrc = 0;
        public static int AsyncImageView_inDensity = 1;
        public static int AsyncImageView_resizeEnabled = 3;
        public static int AsyncImageView_url = 2;
        public static final int[] StartCustomTextView = {2130772014, 2130772015, 2130772016, 2130772017, 2130772018};
        public static int StartCustomTextView_lineSpacingExtra = 4;
        public static int StartCustomTextView_textColor1 = 3;
        public static int StartCustomTextView_textSize1 = 2;
        public static int StartCustomTextView_textwidth = 0;
        public static int StartCustomTextView_typeface = 1;
        public static final int[] RoundProgressBar = {2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013};
        public static int RoundProgressBar_max = 5;
        public static int RoundProgressBar_roundColor = 0;
        public static int RoundProgressBar_roundProgressColor = 1;
        public static int RoundProgressBar_roundWidth = 2;
        public static int RoundProgressBar_style = 7;
        public static int RoundProgressBar_textColor = 3;
        public static int RoundProgressBar_textIsDisplayable = 6;
        public static int RoundProgressBar_textSize = 4;
        /**
         * A one-element array has only index 0, which is IconTextView_spanType.
         */
        public static final int[] IconTextView = {2130771986};
        public static int IconTextView_spanType = 0;
        public static final int[] ButtonBarContainerTheme = {2130772040, 2130772041};
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 0;
        public static final int[] CircleProgressButton = {2130772051, 2130772052, 2130772053};
        public static int CircleProgressButton_progress_bg_color = 1;
        public static int CircleProgressButton_progress_color = 2;
        public static int CircleProgressButton_progress_max = 0;
        /**
         * The two smaller IDs come first only because the array is sorted. The android_* fields
         * therefore take indices 0 and 1, and the custom attributes start at 2.
         */
        public static final int[] CirclePageIndicator = {16842948, 16842964, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039};
        public static int CirclePageIndicator_android_background = 1;
        /**
         * This is index 0, which maps to 16842948, the smallest ID in CirclePageIndicator.
         */
        public static int CirclePageIndicator_android_orientation = 0;
        public static int CirclePageIndicator_centered = 2;
        public static int CirclePageIndicator_fillColor = 4;
        public static int CirclePageIndicator_pageColor = 5;
        public static int CirclePageIndicator_radius = 6;
        public static int CirclePageIndicator_snap = 7;
        public static int CirclePageIndicator_strokeColor = 8;
        public static int CirclePageIndicator_strokeWidth = 3;
        public static final int[] SlidingUpPanelLayout = {2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050};
        public static int SlidingUpPanelLayout_anchorPoint = 7;
        public static int SlidingUpPanelLayout_dragView = 5;
        public static int SlidingUpPanelLayout_fadeColor = 3;
        public static int SlidingUpPanelLayout_flingVelocity = 4;
        public static int SlidingUpPanelLayout_initialState = 8;
        public static int SlidingUpPanelLayout_overlay = 6;
        public static int SlidingUpPanelLayout_panelHeight = 0;
        public static int SlidingUpPanelLayout_paralaxOffset = 2;
        public static int SlidingUpPanelLayout_shadowHeight = 1;
        /**
         * Three smaller IDs sort ahead of the one custom ID, so dividerWidth is the last index, 3,
         * which maps to 2130772026.
         */
        public static final int[] HorizontalListView = {16842976, 16843049, 16843685, 2130772026};
        public static int HorizontalListView_android_divider = 1;
        public static int HorizontalListView_android_fadingEdgeLength = 0;
        public static int HorizontalListView_android_requiresFadingEdge = 2;
        public static int HorizontalListView_dividerWidth = 3;
        public static final int[] SlidingDrawer = {2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025};
        public static int SlidingDrawer_allowSingleTap = 5;
        public static int SlidingDrawer_animateOnClick = 6;
        public static int SlidingDrawer_bottomOffset = 3;
        public static int SlidingDrawer_content = 1;
        public static int SlidingDrawer_handle = 0;
        public static int SlidingDrawer_orientation = 2;
        public static int SlidingDrawer_topOffset = 4;
    }
}
