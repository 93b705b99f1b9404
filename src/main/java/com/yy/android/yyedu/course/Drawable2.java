/*
 * Holds a flat table of 807 public static int fields, each binding a name to a distinct integer,
 * with no logic beyond an empty constructor. The values start at 2130837504 and rise by exactly
 * one per field in declaration order. Declaration order is the plain character order of the names,
 * so a field's value equals 2130837504 plus its zero-based position in that sorted list. Callers
 * read the fields directly by name, and nothing here looks values up or checks them. Because no
 * field is final, any code can overwrite an entry at runtime, and every reader then sees the new
 * value.
 */
package com.yy.android.yyedu.course;

/**
 * The class is final, so it cannot be subclassed, but every member is static and reading a field
 * needs no instance. The values fill the closed range 2130837504 to 2130838310 with no gaps, so
 * any new entry given a value inside that range will equal the value of an existing field.
 */
public final class Drawable2
{

    /**
     * This constructor does nothing. An instance carries no state of its own, so creating one
     * gives no private copy of the table, and a write made through an instance reference changes
     * the single shared static field.
     */
    public Drawable2()
    {
    }

    /**
     * This is the base of the numbering: about holds 2130837504 at offset zero, and above_shadow
     * at offset 1 holds 2130837505. These are plain static fields rather than static final
     * constants, so they are not constant expressions, and Java rejects them as switch case
     * labels. Callers compare them with if/else chains or maps instead. The class is initialized
     * on the first read of any field, which is when all 807 assignments run.
     */
    public static int about = 2130837504;
    public static int above_shadow = 2130837505;
    public static int advisory_person = 2130837506;
    public static int alarm_dialog_bg = 2130837507;
    public static int anim_voice_player = 2130837508;
    public static int answer_card_button_bg = 2130837509;
    /**
     * Pairs that differ only by the suffix _a and _b sit side by side because a sorts before b.
     * answer_card_choose_bg_a is 2130837510 and answer_card_choose_bg_b is 2130837511, exactly one
     * apart.
     */
    public static int answer_card_choose_bg_a = 2130837510;
    public static int answer_card_choose_bg_b = 2130837511;
    public static int answer_card_choose_right = 2130837512;
    public static int answer_card_choose_wrong = 2130837513;
    /**
     * answer_card_choosed comes after every answer_card_choose_ entry because an underscore, code
     * 95, orders before the letter d, code 100. Its value, 2130837514, therefore follows
     * answer_card_choose_wrong at 2130837513.
     */
    public static int answer_card_choosed = 2130837514;
    public static int answer_card_edit_bg = 2130837515;
    public static int answer_card_submit_bg = 2130837516;
    public static int answer_card_submit_button_bg = 2130837517;
    public static int answer_card_submit_button_bg_disable = 2130837518;
    public static int answer_card_submit_button_bg_down = 2130837519;
    public static int answer_card_submit_button_bg_nor = 2130837520;
    /**
     * The bare name answer_error, 2130837521, precedes its numbered variants, because a name sorts
     * before any longer name that begins with it. answer_error_1 through answer_error_6 then run
     * from 2130837522 to 2130837527, in step with their suffix digits.
     */
    public static int answer_error = 2130837521;
    public static int answer_error_1 = 2130837522;
    public static int answer_error_2 = 2130837523;
    public static int answer_error_3 = 2130837524;
    public static int answer_error_4 = 2130837525;
    public static int answer_error_5 = 2130837526;
    public static int answer_error_6 = 2130837527;
    /**
     * answer_right repeats that layout, with 2130837528 for the bare name followed by
     * answer_right_1 through answer_right_6. For a suffix n from 1 to 6 the value is 2130837528 +
     * n; for example, answer_right_4 is 2130837532.
     */
    public static int answer_right = 2130837528;
    public static int answer_right_1 = 2130837529;
    public static int answer_right_2 = 2130837530;
    public static int answer_right_3 = 2130837531;
    public static int answer_right_4 = 2130837532;
    public static int answer_right_5 = 2130837533;
    public static int answer_right_6 = 2130837534;
    public static int appraise_star = 2130837535;
    public static int appraise_star_choosed = 2130837536;
    public static int appraise_star_half = 2130837537;
    public static int appraise_submit_bg = 2130837538;
    /**
     * arrow is the 36th entry, so its value is 2130837504 + 35 = 2130837539. Counting the names
     * that sort before a given name is enough to recover its value, and subtracting the base from
     * a value gives back its position.
     */
    public static int arrow = 2130837539;
    public static int assignment_bg_selector = 2130837540;
    public static int assignment_finish_remind = 2130837541;
    public static int assignment_icon = 2130837542;
    /**
     * audio_anim_1 to audio_anim_5 hold 2130837543 to 2130837547. Single-digit suffixes keep such
     * a run both contiguous and in numeric order, so audio_anim_k equals 2130837542 + k for k from
     * 1 to 5.
     */
    public static int audio_anim_1 = 2130837543;
    public static int audio_anim_2 = 2130837544;
    public static int audio_anim_3 = 2130837545;
    public static int audio_anim_4 = 2130837546;
    public static int audio_anim_5 = 2130837547;
    public static int balloon_tips_bar_background = 2130837548;
    public static int before_class = 2130837549;
    public static int below_shadow = 2130837550;
    /**
     * The bg_ entries run from here through bg_welcome: 50 fields holding 2130837551 to 2130837600
     * without a break. bg_chat_switch, at 2130837556, sits just ahead of its _checked and _normal
     * variants at 2130837557 and 2130837558.
     */
    public static int bg_action_sheet_button = 2130837551;
    public static int bg_answer = 2130837552;
    public static int bg_bottom_tab = 2130837553;
    public static int bg_btn_advisory = 2130837554;
    public static int bg_chat = 2130837555;
    public static int bg_chat_switch = 2130837556;
    public static int bg_chat_switch_checked = 2130837557;
    public static int bg_chat_switch_normal = 2130837558;
    public static int bg_coming_up_text = 2130837559;
    public static int bg_common_dialog = 2130837560;
    public static int bg_common_dialog_leftbutton = 2130837561;
    public static int bg_common_dialog_rightbutton = 2130837562;
    public static int bg_cycle_message = 2130837563;
    public static int bg_detail_titlebar = 2130837564;
    public static int bg_empty_ask = 2130837565;
    public static int bg_empty_homework = 2130837566;
    public static int bg_empty_teacher = 2130837567;
    public static int bg_first_show_circle = 2130837568;
    public static int bg_item_today_listings = 2130837569;
    public static int bg_loadingvideo_fail = 2130837570;
    public static int bg_medal_assistant = 2130837571;
    public static int bg_medal_teacher = 2130837572;
    public static int bg_message_title = 2130837573;
    public static int bg_no_course = 2130837574;
    public static int bg_on_live_text = 2130837575;
    public static int bg_onlive = 2130837576;
    public static int bg_post_input_panel = 2130837577;
    /**
     * bg_quick_entry_1 to bg_quick_entry_3 take 2130837578 to 2130837580, and bg_quick_reply
     * follows at 2130837581. The e of entry sorts before the r of reply, so names that share a
     * prefix stay together as a group.
     */
    public static int bg_quick_entry_1 = 2130837578;
    public static int bg_quick_entry_2 = 2130837579;
    public static int bg_quick_entry_3 = 2130837580;
    public static int bg_quick_reply = 2130837581;
    public static int bg_record_rotate = 2130837582;
    public static int bg_recorderactivity = 2130837583;
    public static int bg_select_course = 2130837584;
    public static int bg_shadow = 2130837585;
    public static int bg_shadow_white = 2130837586;
    public static int bg_show_course_center = 2130837587;
    public static int bg_stroke = 2130837588;
    public static int bg_stroke_green = 2130837589;
    public static int bg_teacher_info = 2130837590;
    public static int bg_title_bar = 2130837591;
    public static int bg_today_listings = 2130837592;
    public static int bg_top_panel_coming_up = 2130837593;
    public static int bg_top_panel_on_live = 2130837594;
    public static int bg_topic_bottom = 2130837595;
    public static int bg_topic_deleted = 2130837596;
    public static int bg_topic_normal = 2130837597;
    public static int bg_topic_pressed = 2130837598;
    public static int bg_topic_ref = 2130837599;
    public static int bg_welcome = 2130837600;
    /**
     * bgtxt_selectcourse, 2130837601, sorts after every bg_ name because the underscore in bg_
     * (code 95) orders before the letter t (code 116). Its value is therefore one above
     * bg_welcome.
     */
    public static int bgtxt_selectcourse = 2130837601;
    /**
     * blue1 to blue4 hold 2130837602 to 2130837605, rising by one with each digit, so bluen equals
     * 2130837601 + n for n from 1 to 4.
     */
    public static int blue1 = 2130837602;
    public static int blue2 = 2130837603;
    public static int blue3 = 2130837604;
    public static int blue4 = 2130837605;
    /**
     * The border_ entries form a run of ten, from border_alarm_button at 2130837606 to
     * border_update_dialog_title at 2130837615.
     */
    public static int border_alarm_button = 2130837606;
    public static int border_assignment_finished_button_a = 2130837607;
    public static int border_assignment_finished_button_b = 2130837608;
    public static int border_cell_view = 2130837609;
    public static int border_feedback_edittext = 2130837610;
    public static int border_grade_flower_button = 2130837611;
    public static int border_ios_toast_bg = 2130837612;
    public static int border_login_input = 2130837613;
    public static int border_update_dialog_bottom = 2130837614;
    public static int border_update_dialog_title = 2130837615;
    public static int bottom = 2130837616;
    /**
     * btn_ask opens the btn_ block, which runs through btn_white_stroke_pressed: 126 entries
     * holding 2130837617 to 2130837742 with no break. Any value in that range therefore belongs to
     * a btn_ field.
     */
    public static int btn_ask = 2130837617;
    public static int btn_ask_float = 2130837618;
    public static int btn_ask_normal = 2130837619;
    public static int btn_ask_pressed = 2130837620;
    public static int btn_balloon = 2130837621;
    public static int btn_balloon_bg = 2130837622;
    public static int btn_balloon_disable = 2130837623;
    public static int btn_cancel_hand_up = 2130837624;
    public static int btn_chat = 2130837625;
    public static int btn_chat_disable = 2130837626;
    public static int btn_chat_input_cancel = 2130837627;
    public static int btn_chat_input_cancel_normal = 2130837628;
    public static int btn_chat_input_cancel_pressed = 2130837629;
    /**
     * btn_chat_input_confirm and its _disable, _normal and _pressed variants take 2130837630 to
     * 2130837633. The variants follow the alphabetical order of their suffixes, so their position
     * says nothing about which state each one represents.
     */
    public static int btn_chat_input_confirm = 2130837630;
    public static int btn_chat_input_confirm_disable = 2130837631;
    public static int btn_chat_input_confirm_normal = 2130837632;
    public static int btn_chat_input_confirm_pressed = 2130837633;
    public static int btn_chat_normal = 2130837634;
    public static int btn_chat_pressed = 2130837635;
    public static int btn_chat_quick_reply = 2130837636;
    public static int btn_chat_quick_reply_disable = 2130837637;
    public static int btn_chat_quick_reply_normal = 2130837638;
    public static int btn_chat_quick_reply_pressed = 2130837639;
    public static int btn_chat_switch = 2130837640;
    public static int btn_chat_switch_off = 2130837641;
    public static int btn_chat_switch_on = 2130837642;
    /**
     * btn_check_off is 2130837643 and btn_check_on is 2130837644, because f sorts before n. These
     * two fields differ by exactly one.
     */
    public static int btn_check_off = 2130837643;
    public static int btn_check_on = 2130837644;
    public static int btn_click_ballon = 2130837645;
    public static int btn_close = 2130837646;
    public static int btn_close_chat_history = 2130837647;
    public static int btn_close_chat_history_normal = 2130837648;
    public static int btn_close_chat_history_pressed = 2130837649;
    public static int btn_close_default = 2130837650;
    public static int btn_close_image = 2130837651;
    public static int btn_close_pressed = 2130837652;
    /**
     * btn_default starts a run of six fields, 2130837653 to 2130837658. The three
     * btn_default_white entries follow the three plain ones, because _n and _p sort before _w.
     */
    public static int btn_default = 2130837653;
    public static int btn_default_normal = 2130837654;
    public static int btn_default_pressed = 2130837655;
    public static int btn_default_white = 2130837656;
    public static int btn_default_white_normal = 2130837657;
    public static int btn_default_white_pressed = 2130837658;
    public static int btn_enter_course = 2130837659;
    public static int btn_entercourse_img = 2130837660;
    public static int btn_entercourse_pressimg = 2130837661;
    /**
     * btn_full_screen and btn_fullscreen are two separate fields with different values, 2130837662
     * and 2130837663. The underscore sorts before s, and reading one in place of the other yields
     * a different integer.
     */
    public static int btn_full_screen = 2130837662;
    public static int btn_fullscreen = 2130837663;
    public static int btn_fullscreen_pressed = 2130837664;
    public static int btn_hand_up = 2130837665;
    public static int btn_has_hand_up = 2130837666;
    public static int btn_ielts = 2130837667;
    public static int btn_ielts_normal = 2130837668;
    public static int btn_ielts_pressed = 2130837669;
    public static int btn_input_add_normal = 2130837670;
    public static int btn_input_add_pressed = 2130837671;
    public static int btn_new_message = 2130837672;
    public static int btn_no_mic = 2130837673;
    public static int btn_off_mic = 2130837674;
    public static int btn_on_mic = 2130837675;
    public static int btn_pause = 2130837676;
    public static int btn_pause_vedio = 2130837677;
    public static int btn_play_normal = 2130837678;
    public static int btn_play_pressed = 2130837679;
    public static int btn_play_vedio = 2130837680;
    public static int btn_playvideo_big = 2130837681;
    public static int btn_pressed = 2130837682;
    public static int btn_pub_normal = 2130837683;
    public static int btn_pub_pressed = 2130837684;
    public static int btn_publish = 2130837685;
    /**
     * btn_record_idle, 2130837686, precedes btn_record_idle_normal and btn_record_idle_pressed at
     * 2130837687 and 2130837688. A bare name always comes just before the longer names it
     * prefixes.
     */
    public static int btn_record_idle = 2130837686;
    public static int btn_record_idle_normal = 2130837687;
    public static int btn_record_idle_pressed = 2130837688;
    public static int btn_record_play = 2130837689;
    public static int btn_record_reset = 2130837690;
    public static int btn_record_reset_disable = 2130837691;
    public static int btn_record_reset_normal = 2130837692;
    public static int btn_record_reset_pressed = 2130837693;
    public static int btn_refresh = 2130837694;
    public static int btn_scan_what = 2130837695;
    public static int btn_scan_what_normal = 2130837696;
    public static int btn_scan_what_pressed = 2130837697;
    public static int btn_select_normal = 2130837698;
    public static int btn_select_pressed = 2130837699;
    public static int btn_selectcourse = 2130837700;
    public static int btn_skip = 2130837701;
    public static int btn_skip_normal = 2130837702;
    public static int btn_skip_pressed = 2130837703;
    public static int btn_splash = 2130837704;
    public static int btn_splash_normal = 2130837705;
    public static int btn_splash_pressed = 2130837706;
    public static int btn_stopvideo_big = 2130837707;
    public static int btn_style_white = 2130837708;
    public static int btn_switch_my_course = 2130837709;
    public static int btn_switch_my_course_month = 2130837710;
    public static int btn_tofel = 2130837711;
    public static int btn_tofel_normal = 2130837712;
    public static int btn_tofel_pressed = 2130837713;
    /**
     * btn_top_left_min_normal, 2130837714, sorts before btn_top_left_normal, 2130837716, because m
     * comes before n. The min variants are therefore interleaved by spelling rather than grouped
     * apart from the full-size ones.
     */
    public static int btn_top_left_min_normal = 2130837714;
    public static int btn_top_left_min_pressed = 2130837715;
    public static int btn_top_left_normal = 2130837716;
    public static int btn_top_left_pressed = 2130837717;
    public static int btn_top_middle = 2130837718;
    public static int btn_top_middle_normal = 2130837719;
    public static int btn_top_middle_pressed = 2130837720;
    public static int btn_top_min_left = 2130837721;
    public static int btn_top_min_right = 2130837722;
    public static int btn_top_right_min_normal = 2130837723;
    public static int btn_top_right_min_pressed = 2130837724;
    public static int btn_top_right_normal = 2130837725;
    public static int btn_top_right_pressed = 2130837726;
    public static int btn_topic_detail_ask_disable = 2130837727;
    public static int btn_topic_detail_ask_normal = 2130837728;
    public static int btn_topic_detail_ask_pressed = 2130837729;
    public static int btn_topic_detail_disable = 2130837730;
    public static int btn_topic_detail_normal = 2130837731;
    public static int btn_topic_detail_pressed = 2130837732;
    public static int btn_unpressed = 2130837733;
    public static int btn_vedio_exit = 2130837734;
    public static int btn_vedio_exit_default = 2130837735;
    public static int btn_vedio_exit_pressed = 2130837736;
    public static int btn_voice_record_normal = 2130837737;
    public static int btn_voice_record_pressed = 2130837738;
    public static int btn_white_stroke = 2130837739;
    public static int btn_white_stroke_default = 2130837740;
    public static int btn_white_stroke_disable = 2130837741;
    public static int btn_white_stroke_pressed = 2130837742;
    public static int calendar_bg_selector = 2130837743;
    public static int calendar_text_selector = 2130837744;
    public static int category_item_mask = 2130837745;
    /**
     * The channel_ entries are twelve consecutive fields, 2130837746 to 2130837757. Within them,
     * channel_audio_play, channel_audio_play_1 and channel_audio_play_2 take 2130837747 to
     * 2130837749.
     */
    public static int channel_audio_pause = 2130837746;
    public static int channel_audio_play = 2130837747;
    public static int channel_audio_play_1 = 2130837748;
    public static int channel_audio_play_2 = 2130837749;
    public static int channel_before_class = 2130837750;
    public static int channel_end_class = 2130837751;
    public static int channel_play_video = 2130837752;
    public static int channel_share_web = 2130837753;
    public static int channel_start_class = 2130837754;
    public static int channel_status_bg = 2130837755;
    public static int channel_user_default_avator = 2130837756;
    public static int channel_vnc_on = 2130837757;
    public static int chat_guide = 2130837758;
    public static int chat_panel_handle = 2130837759;
    /**
     * check_box_download_no_select, 2130837760, sorts before the checkbox_ names that begin at
     * 2130837762, because the underscore (code 95) orders before b (code 98). The two spellings
     * are distinct fields.
     */
    public static int check_box_download_no_select = 2130837760;
    public static int check_box_download_select = 2130837761;
    public static int checkbox_course_download = 2130837762;
    public static int checkbox_course_download_no_select = 2130837763;
    public static int checkbox_course_download_select = 2130837764;
    public static int checkbox_download_select = 2130837765;
    public static int choice_opition_selector = 2130837766;
    public static int class_attend = 2130837767;
    public static int class_bottom_left_arrow = 2130837768;
    public static int class_bottom_right_arrow = 2130837769;
    public static int class_bottom_show_chat_button = 2130837770;
    public static int class_bottom_show_chat_button_pressed = 2130837771;
    public static int class_circle_icon = 2130837772;
    public static int class_person_count = 2130837773;
    public static int class_setting_button = 2130837774;
    /**
     * clean_cache_icon, 2130837775, and clear_cache_icon, 2130837776, are separate neighbouring
     * fields, because n sorts before r.
     */
    public static int clean_cache_icon = 2130837775;
    public static int clear_cache_icon = 2130837776;
    public static int click_show_chat_bg = 2130837777;
    public static int close_camera = 2130837778;
    public static int close_camera_pressed = 2130837779;
    /**
     * common_dialog_bg, 2130837780, heads a run of five common_dialog_ fields ending at
     * 2130837784. Each _pressed variant directly follows its base, because the base name is a
     * prefix of it.
     */
    public static int common_dialog_bg = 2130837780;
    public static int common_dialog_left_but_bg = 2130837781;
    public static int common_dialog_left_but_bg_pressed = 2130837782;
    public static int common_dialog_right_but_bg = 2130837783;
    public static int common_dialog_right_but_bg_pressed = 2130837784;
    public static int consult_bg1 = 2130837785;
    public static int consult_bg2 = 2130837786;
    public static int course_bottom_btn = 2130837787;
    public static int course_detail_divider = 2130837788;
    public static int course_download_lesson_icon = 2130837789;
    public static int course_lesson_icon_big = 2130837790;
    public static int course_lesson_icon_small_green = 2130837791;
    public static int course_lesson_icon_small_normal = 2130837792;
    public static int course_no_go_class_icon = 2130837793;
    public static int course_select_bg = 2130837794;
    public static int course_select_triangle_a = 2130837795;
    public static int course_select_triangle_b = 2130837796;
    public static int course_time_bg_normal = 2130837797;
    public static int course_time_bg_pressed = 2130837798;
    public static int dash_line = 2130837799;
    public static int default_podium_bg = 2130837800;
    public static int default_recordercourse_loading = 2130837801;
    public static int dialog_item_bg = 2130837802;
    public static int dialog_item_bg_normal = 2130837803;
    public static int dialog_item_bg_pressed = 2130837804;
    public static int disable_ballon = 2130837805;
    /**
     * download_pause is 2130837806 and download_start is 2130837808, with
     * download_progressbar_drawable between them at 2130837807, because p sorts before s.
     */
    public static int download_pause = 2130837806;
    public static int download_progressbar_drawable = 2130837807;
    public static int download_start = 2130837808;
    public static int download_update_dialog_bg = 2130837809;
    public static int end_class = 2130837810;
    public static int exit_class = 2130837811;
    public static int exit_class_pressed = 2130837812;
    /**
     * The face entries follow text order, not numeric order. face1 is 2130837813, face10 to face19
     * follow at 2130837814 to 2130837823, and face2 only comes at 2130837824. Adding 1 to face1
     * therefore gives face10, and stepping through these values by arithmetic visits faces in the
     * order 1, 10, 11 … 19, 2, 20.
     */
    public static int face1 = 2130837813;
    public static int face10 = 2130837814;
    public static int face11 = 2130837815;
    public static int face12 = 2130837816;
    public static int face13 = 2130837817;
    public static int face14 = 2130837818;
    public static int face15 = 2130837819;
    public static int face16 = 2130837820;
    public static int face17 = 2130837821;
    public static int face18 = 2130837822;
    public static int face19 = 2130837823;
    public static int face2 = 2130837824;
    public static int face20 = 2130837825;
    public static int face21 = 2130837826;
    public static int face22 = 2130837827;
    public static int face23 = 2130837828;
    public static int face24 = 2130837829;
    public static int face25 = 2130837830;
    public static int face26 = 2130837831;
    public static int face27 = 2130837832;
    public static int face28 = 2130837833;
    public static int face29 = 2130837834;
    /**
     * The same layout repeats for each leading digit. face3 is 2130837835, face30 is 2130837836,
     * and face39 is 2130837845, just before face4 at 2130837846.
     */
    public static int face3 = 2130837835;
    public static int face30 = 2130837836;
    public static int face31 = 2130837837;
    public static int face32 = 2130837838;
    public static int face33 = 2130837839;
    public static int face34 = 2130837840;
    public static int face35 = 2130837841;
    public static int face36 = 2130837842;
    public static int face37 = 2130837843;
    public static int face38 = 2130837844;
    public static int face39 = 2130837845;
    public static int face4 = 2130837846;
    public static int face40 = 2130837847;
    public static int face41 = 2130837848;
    public static int face42 = 2130837849;
    public static int face43 = 2130837850;
    public static int face44 = 2130837851;
    public static int face45 = 2130837852;
    public static int face46 = 2130837853;
    public static int face47 = 2130837854;
    public static int face48 = 2130837855;
    public static int face49 = 2130837856;
    public static int face5 = 2130837857;
    public static int face50 = 2130837858;
    public static int face51 = 2130837859;
    public static int face52 = 2130837860;
    public static int face53 = 2130837861;
    public static int face54 = 2130837862;
    public static int face55 = 2130837863;
    public static int face56 = 2130837864;
    public static int face57 = 2130837865;
    public static int face58 = 2130837866;
    public static int face59 = 2130837867;
    public static int face6 = 2130837868;
    public static int face60 = 2130837869;
    public static int face7 = 2130837870;
    public static int face8 = 2130837871;
    /**
     * face9 closes the block at 2130837872. The sixty face fields fill 2130837813 to 2130837872
     * exactly with no gaps, yet no face's value equals the start plus its number minus one beyond
     * face1.
     */
    public static int face9 = 2130837872;
    /**
     * face_del_icon, 2130837873, follows all sixty numbered faces, because digits (codes 48 to 57)
     * sort before the underscore (code 95).
     */
    public static int face_del_icon = 2130837873;
    public static int feed_back_icon = 2130837874;
    public static int frame = 2130837875;
    public static int getmic = 2130837876;
    public static int green_dot = 2130837877;
    public static int grey_dot = 2130837878;
    /**
     * hand_up, hand_up1 and hand_up2 are 2130837879 to 2130837881. With no separator before the
     * digit, the bare name still comes first because it is a prefix of the other two.
     */
    public static int hand_up = 2130837879;
    public static int hand_up1 = 2130837880;
    public static int hand_up2 = 2130837881;
    /**
     * The ic_ entries start here and end at ic_yy_top_channel: 86 fields from 2130837882 to
     * 2130837967, all placed before any icon_ name.
     */
    public static int ic_arrow_course_center = 2130837882;
    public static int ic_arrow_down = 2130837883;
    public static int ic_arrow_homework_down = 2130837884;
    public static int ic_arrow_homework_up = 2130837885;
    public static int ic_arrow_listings = 2130837886;
    public static int ic_arrow_right = 2130837887;
    public static int ic_arrow_topic_right = 2130837888;
    public static int ic_arrow_up = 2130837889;
    public static int ic_arrow_user_topic = 2130837890;
    public static int ic_back = 2130837891;
    public static int ic_bell = 2130837892;
    public static int ic_bell_badger = 2130837893;
    public static int ic_category_collapse = 2130837894;
    public static int ic_category_expand = 2130837895;
    public static int ic_category_more = 2130837896;
    public static int ic_chat_warn = 2130837897;
    public static int ic_chat_xueba = 2130837898;
    public static int ic_chat_zhujiao = 2130837899;
    public static int ic_class_circle_normal = 2130837900;
    public static int ic_class_circle_pressed = 2130837901;
    public static int ic_coming_soon = 2130837902;
    public static int ic_course_all = 2130837903;
    public static int ic_course_empty = 2130837904;
    public static int ic_course_live = 2130837905;
    public static int ic_default_banner = 2130837906;
    public static int ic_default_course = 2130837907;
    public static int ic_detail_ding = 2130837908;
    public static int ic_detail_dj = 2130837909;
    public static int ic_detail_jing = 2130837910;
    public static int ic_divider = 2130837911;
    public static int ic_divider_env_reply = 2130837912;
    public static int ic_empty_message_box = 2130837913;
    public static int ic_good_teacher = 2130837914;
    public static int ic_launcher = 2130837915;
    public static int ic_live = 2130837916;
    public static int ic_live_full = 2130837917;
    public static int ic_lz = 2130837918;
    /**
     * The four ic_main_tab_ fields are 2130837919 to 2130837922. The main_tab_ fields further
     * down, from 2130838004, are unrelated entries, so the numbering does not place them next to
     * each other.
     */
    public static int ic_main_tab_ask = 2130837919;
    public static int ic_main_tab_course_center = 2130837920;
    public static int ic_main_tab_me = 2130837921;
    public static int ic_main_tab_mycourse = 2130837922;
    public static int ic_more = 2130837923;
    public static int ic_more_scan = 2130837924;
    public static int ic_more_scanchannel = 2130837925;
    public static int ic_network_error = 2130837926;
    public static int ic_on_live_text = 2130837927;
    public static int ic_onlive_mini = 2130837928;
    public static int ic_onlive_now = 2130837929;
    public static int ic_pic_default = 2130837930;
    public static int ic_record = 2130837931;
    public static int ic_record_pause = 2130837932;
    public static int ic_record_success = 2130837933;
    public static int ic_scan = 2130837934;
    public static int ic_scan_line = 2130837935;
    public static int ic_scan_normal = 2130837936;
    public static int ic_scan_pressed = 2130837937;
    public static int ic_span_ding = 2130837938;
    public static int ic_span_dingjing = 2130837939;
    public static int ic_span_hz_assistant = 2130837940;
    public static int ic_span_hz_teacher = 2130837941;
    public static int ic_span_image = 2130837942;
    public static int ic_span_jing = 2130837943;
    public static int ic_teacher_comment_mark = 2130837944;
    public static int ic_teacher_more = 2130837945;
    public static int ic_today_listings = 2130837946;
    public static int ic_top_badger = 2130837947;
    public static int ic_topic_ask = 2130837948;
    public static int ic_topic_comment_enc_disable = 2130837949;
    public static int ic_topic_comment_enc_normal = 2130837950;
    public static int ic_topic_comment_enced = 2130837951;
    public static int ic_topic_comment_reply_disable = 2130837952;
    public static int ic_topic_comment_reply_normal = 2130837953;
    public static int ic_topic_detail_ask_disable = 2130837954;
    public static int ic_topic_detail_ask_enable = 2130837955;
    public static int ic_topic_detail_asked = 2130837956;
    public static int ic_topic_detail_divider = 2130837957;
    public static int ic_topic_detail_enc_disable = 2130837958;
    public static int ic_topic_detail_enc_enable = 2130837959;
    public static int ic_topic_detail_enced = 2130837960;
    public static int ic_topic_detail_reply = 2130837961;
    public static int ic_topic_enc = 2130837962;
    public static int ic_topic_reply = 2130837963;
    public static int ic_user_topic_picture = 2130837964;
    public static int ic_user_topic_voice = 2130837965;
    public static int ic_yy_sub_channel = 2130837966;
    public static int ic_yy_top_channel = 2130837967;
    /**
     * icon_answer, 2130837968, follows ic_yy_top_channel directly, because the underscore after ic
     * (code 95) orders before o (code 111). The icon_ run ends at icon_warning, 2130837993.
     */
    public static int icon_answer = 2130837968;
    public static int icon_course_collect = 2130837969;
    public static int icon_course_no_collect = 2130837970;
    public static int icon_drawer_down = 2130837971;
    public static int icon_drawer_down_normal = 2130837972;
    public static int icon_drawer_down_pressed = 2130837973;
    public static int icon_drawer_up = 2130837974;
    public static int icon_drawer_up_normal = 2130837975;
    public static int icon_drawer_up_pressed = 2130837976;
    public static int icon_finish_class = 2130837977;
    public static int icon_forward = 2130837978;
    public static int icon_go_course_introduce = 2130837979;
    public static int icon_more = 2130837980;
    public static int icon_more_finishedcourse = 2130837981;
    public static int icon_no_content = 2130837982;
    public static int icon_right = 2130837983;
    public static int icon_share_course = 2130837984;
    public static int icon_share_wechat = 2130837985;
    public static int icon_share_weixin = 2130837986;
    public static int icon_signup_error = 2130837987;
    /**
     * The double underscore in icon_switch_my_course__month_normal is part of the field name as
     * written. It makes this entry, 2130837988, sort before icon_switch_my_course_disable,
     * 2130837989, because the second underscore (code 95) precedes d (code 100).
     * icon_switch_my_course_month_pressed, with a single underscore, sits two places later at
     * 2130837990.
     */
    public static int icon_switch_my_course__month_normal = 2130837988;
    public static int icon_switch_my_course_disable = 2130837989;
    public static int icon_switch_my_course_month_pressed = 2130837990;
    public static int icon_switch_my_course_normal = 2130837991;
    public static int icon_switch_my_course_pressed = 2130837992;
    public static int icon_warning = 2130837993;
    public static int im_input_bg = 2130837994;
    public static int im_left_chat_bg = 2130837995;
    public static int im_message_bg = 2130837996;
    public static int im_right_chat_bg = 2130837997;
    public static int keybord_icon = 2130837998;
    public static int launcher_icon = 2130837999;
    /**
     * loading1 to loading4 hold 2130838000 to 2130838003. 2130838000 is the 497th value, which is
     * the base plus 496.
     */
    public static int loading1 = 2130838000;
    public static int loading2 = 2130838001;
    public static int loading3 = 2130838002;
    public static int loading4 = 2130838003;
    public static int main_tab_ask_normal = 2130838004;
    public static int main_tab_ask_selected = 2130838005;
    public static int main_tab_category_normal = 2130838006;
    public static int main_tab_category_pressed = 2130838007;
    public static int mask = 2130838008;
    public static int me_bg = 2130838009;
    /**
     * micwaveform0 to micwaveform9 are ten consecutive values, 2130838010 to 2130838019. Every
     * suffix is a single digit, so text order equals numeric order here and micwaveformk is
     * 2130838010 + k for k from 0 to 9.
     */
    public static int micwaveform0 = 2130838010;
    public static int micwaveform1 = 2130838011;
    public static int micwaveform2 = 2130838012;
    public static int micwaveform3 = 2130838013;
    public static int micwaveform4 = 2130838014;
    public static int micwaveform5 = 2130838015;
    public static int micwaveform6 = 2130838016;
    public static int micwaveform7 = 2130838017;
    public static int micwaveform8 = 2130838018;
    public static int micwaveform9 = 2130838019;
    public static int multiple_pic_mark = 2130838020;
    public static int music_stop = 2130838021;
    public static int my_course_empty_1 = 2130838022;
    public static int my_course_empty_2 = 2130838023;
    public static int my_course_icon_is_living = 2130838024;
    public static int my_course_icon_no_class = 2130838025;
    public static int my_course_item_bg = 2130838026;
    public static int my_course_month_bg = 2130838027;
    public static int my_course_time_view_bg = 2130838028;
    public static int new_version = 2130838029;
    public static int no_course = 2130838030;
    public static int not_order_homework = 2130838031;
    public static int not_wifi_remind_icon = 2130838032;
    public static int offline_download_icon = 2130838033;
    public static int oncoursetype_background = 2130838034;
    public static int open_camera = 2130838035;
    public static int open_camera_pressed = 2130838036;
    public static int orange = 2130838037;
    public static int order_class_icon = 2130838038;
    public static int pic = 2130838039;
    public static int pic_login = 2130838040;
    public static int pic_network_fail = 2130838041;
    /**
     * playback_vedio_seekbar_style and playback_vedio_seekbar_thumb are 2130838042 and 2130838043,
     * and the progress_ run that follows fills 2130838044 to 2130838053.
     */
    public static int playback_vedio_seekbar_style = 2130838042;
    public static int playback_vedio_seekbar_thumb = 2130838043;
    public static int progress_circle = 2130838044;
    public static int progress_dot_vedio_default = 2130838045;
    public static int progress_dot_vedio_pressed = 2130838046;
    public static int progress_point_gray = 2130838047;
    public static int progress_point_hight_light = 2130838048;
    public static int progress_recordervideo_loading = 2130838049;
    public static int progress_recordervideo_loading_bar = 2130838050;
    public static int progress_vedio_loading = 2130838051;
    public static int progress_vedio_loading_bar = 2130838052;
    public static int progressbar_progress_drawable = 2130838053;
    /**
     * red1 and red2 are 2130838054 and 2130838055. red_dot and red_point follow at 2130838056 and
     * 2130838057, because digits sort before the underscore.
     */
    public static int red1 = 2130838054;
    public static int red2 = 2130838055;
    public static int red_dot = 2130838056;
    public static int red_point = 2130838057;
    public static int refresh_homework = 2130838058;
    public static int remark_target_choosed = 2130838059;
    public static int remark_target_icon = 2130838060;
    public static int rerecord_nor = 2130838061;
    public static int rerecord_pressed = 2130838062;
    public static int rounded_edittext = 2130838063;
    public static int score_star_drawable = 2130838064;
    public static int score_star_selected = 2130838065;
    public static int score_star_unselect = 2130838066;
    public static int scrubber_control_normal_holo = 2130838067;
    public static int scrubber_control_pressed_holo = 2130838068;
    public static int seekbar_progress_drawable = 2130838069;
    public static int select_finishedcourse = 2130838070;
    /**
     * The selector_ entries are eleven consecutive fields, from 2130838071 to
     * selector_voice_stop_button at 2130838081.
     */
    public static int selector_assignment_finished_button = 2130838071;
    public static int selector_close_camera = 2130838072;
    public static int selector_common_dialog_leftbutton_bg = 2130838073;
    public static int selector_common_dialog_rightbutton_bg = 2130838074;
    public static int selector_exit_class = 2130838075;
    public static int selector_open_camera = 2130838076;
    public static int selector_voice_pause_button = 2130838077;
    public static int selector_voice_play_button = 2130838078;
    public static int selector_voice_rerecord_button = 2130838079;
    public static int selector_voice_rocod_button = 2130838080;
    public static int selector_voice_stop_button = 2130838081;
    public static int send_answer = 2130838082;
    public static int send_answer_pressed = 2130838083;
    /**
     * service_avator_listen_1 to service_avator_listen_8 take 2130838084 to 2130838091.
     * service_avator_normal, at 2130838092, separates them from the welcome run, because l < n <
     * w. service_avator_welcome_1 to service_avator_welcome_6 follow at 2130838093 to 2130838098.
     */
    public static int service_avator_listen_1 = 2130838084;
    public static int service_avator_listen_2 = 2130838085;
    public static int service_avator_listen_3 = 2130838086;
    public static int service_avator_listen_4 = 2130838087;
    public static int service_avator_listen_5 = 2130838088;
    public static int service_avator_listen_6 = 2130838089;
    public static int service_avator_listen_7 = 2130838090;
    public static int service_avator_listen_8 = 2130838091;
    public static int service_avator_normal = 2130838092;
    public static int service_avator_welcome_1 = 2130838093;
    public static int service_avator_welcome_2 = 2130838094;
    public static int service_avator_welcome_3 = 2130838095;
    public static int service_avator_welcome_4 = 2130838096;
    public static int service_avator_welcome_5 = 2130838097;
    public static int service_avator_welcome_6 = 2130838098;
    public static int setting_feed_back_icon = 2130838099;
    public static int setting_icon = 2130838100;
    public static int slogan = 2130838101;
    public static int smileys_icon = 2130838102;
    public static int speak_time_bg = 2130838103;
    public static int submit_button_selector = 2130838104;
    public static int submit_button_selector_oral = 2130838105;
    /**
     * tab_left (2130838106) and its _normal and _selected variants come first, and tab_right
     * repeats the pattern from 2130838109. Each base name precedes its two variants.
     */
    public static int tab_left = 2130838106;
    public static int tab_left_normal = 2130838107;
    public static int tab_left_selected = 2130838108;
    public static int tab_right = 2130838109;
    public static int tab_right_normal = 2130838110;
    public static int tab_right_selected = 2130838111;
    public static int teacher_avatar_default = 2130838112;
    /**
     * teacher_close_mic is 2130838113 and teacher_voice is 2130838114. teacher_voice_loading is
     * 2130838115, and teacher_voice_loading1 to teacher_voice_loading8 follow at 2130838116 to
     * 2130838123, so loadingn is 2130838115 + n.
     */
    public static int teacher_close_mic = 2130838113;
    public static int teacher_voice = 2130838114;
    public static int teacher_voice_loading = 2130838115;
    public static int teacher_voice_loading1 = 2130838116;
    public static int teacher_voice_loading2 = 2130838117;
    public static int teacher_voice_loading3 = 2130838118;
    public static int teacher_voice_loading4 = 2130838119;
    public static int teacher_voice_loading5 = 2130838120;
    public static int teacher_voice_loading6 = 2130838121;
    public static int teacher_voice_loading7 = 2130838122;
    public static int teacher_voice_loading8 = 2130838123;
    public static int timeline_highlight = 2130838124;
    public static int timeline_normal = 2130838125;
    public static int title_back = 2130838126;
    public static int topic_list_selector = 2130838127;
    public static int triangle = 2130838128;
    public static int udbsdk_load_progress = 2130838129;
    public static int udbsdk_load_progress_drawable = 2130838130;
    public static int user_avatar_default = 2130838131;
    /**
     * The vedio_ names, at 2130838132 and 2130838133, sort before video_stop, at 2130838134,
     * because e sorts before i. The two spellings are separate fields that are not grouped
     * together.
     */
    public static int vedio_control_bar_buttom_bg = 2130838132;
    public static int vedio_control_bar_top_bg = 2130838133;
    public static int video_stop = 2130838134;
    public static int voice_pause_nor = 2130838135;
    public static int voice_pause_pressed = 2130838136;
    public static int voice_play_bg = 2130838137;
    public static int voice_play_nor = 2130838138;
    public static int voice_play_pressed = 2130838139;
    public static int voice_player_bg = 2130838140;
    /**
     * voice_player_horn_0 to voice_player_horn_3 are 2130838141 to 2130838144, so hornk is
     * 2130838141 + k for k from 0 to 3.
     */
    public static int voice_player_horn_0 = 2130838141;
    public static int voice_player_horn_1 = 2130838142;
    public static int voice_player_horn_2 = 2130838143;
    public static int voice_player_horn_3 = 2130838144;
    public static int voice_recod_no_pressed = 2130838145;
    public static int voice_recod_pressed = 2130838146;
    /**
     * voice_recod_volume_0 to voice_recod_volume_3 are 2130838147 to 2130838150. The voice_recod_
     * names, spelled as written, sort before the voice_record_ names that follow at 2130838151,
     * because the d after voice_reco orders before r.
     */
    public static int voice_recod_volume_0 = 2130838147;
    public static int voice_recod_volume_1 = 2130838148;
    public static int voice_recod_volume_2 = 2130838149;
    public static int voice_recod_volume_3 = 2130838150;
    public static int voice_record_timer_bg = 2130838151;
    public static int voice_record_volume = 2130838152;
    public static int voice_stop_nor = 2130838153;
    public static int voice_stop_pressed = 2130838154;
    /**
     * The seven vpi__ fields, whose double underscore is part of each name as written, hold
     * 2130838155 to 2130838161.
     */
    public static int vpi__tab_indicator = 2130838155;
    public static int vpi__tab_selected_focused_holo = 2130838156;
    public static int vpi__tab_selected_holo = 2130838157;
    public static int vpi__tab_selected_pressed_holo = 2130838158;
    public static int vpi__tab_unselected_focused_holo = 2130838159;
    public static int vpi__tab_unselected_holo = 2130838160;
    public static int vpi__tab_unselected_pressed_holo = 2130838161;
    public static int wait_homework = 2130838162;
    public static int white_dot = 2130838163;
    public static int writing_button_selector = 2130838164;
    public static int yellow = 2130838165;
    /**
     * The yyedu_ block starts here and runs to the end of the class: 145 fields from 2130838166 to
     * 2130838310.
     */
    public static int yyedu_answer_flower_ico_a = 2130838166;
    public static int yyedu_answer_flower_ico_b = 2130838167;
    public static int yyedu_answer_unfinished_face = 2130838168;
    public static int yyedu_back_ico = 2130838169;
    public static int yyedu_bottomslide_btn_a = 2130838170;
    public static int yyedu_bottomslide_btn_b = 2130838171;
    public static int yyedu_cltb_bg = 2130838172;
    public static int yyedu_cltb_class_ico = 2130838173;
    public static int yyedu_cltb_class_ico_a = 2130838174;
    public static int yyedu_cltb_class_ico_b = 2130838175;
    public static int yyedu_cltb_class_number = 2130838176;
    public static int yyedu_cltb_date_chosen = 2130838177;
    public static int yyedu_cltb_date_l = 2130838178;
    public static int yyedu_cltb_date_r = 2130838179;
    public static int yyedu_cltb_date_sign_a = 2130838180;
    public static int yyedu_cltb_date_sign_b = 2130838181;
    public static int yyedu_cltb_haveclass_ico = 2130838182;
    public static int yyedu_cltb_homework_a = 2130838183;
    public static int yyedu_cltb_homework_b = 2130838184;
    public static int yyedu_cltb_homework_ico = 2130838185;
    public static int yyedu_cltb_homework_ico_a = 2130838186;
    public static int yyedu_cltb_homework_ico_b = 2130838187;
    public static int yyedu_cltb_icon_b = 2130838188;
    public static int yyedu_cltb_logo = 2130838189;
    public static int yyedu_cltb_more_ico = 2130838190;
    public static int yyedu_cltb_more_ico_a = 2130838191;
    public static int yyedu_cltb_more_ico_b = 2130838192;
    public static int yyedu_cltb_reddot = 2130838193;
    /**
     * yyedu_cltb_voice_1 to yyedu_cltb_voice_3 are 2130838194 to 2130838196, so voicen is
     * 2130838193 + n.
     */
    public static int yyedu_cltb_voice_1 = 2130838194;
    public static int yyedu_cltb_voice_2 = 2130838195;
    public static int yyedu_cltb_voice_3 = 2130838196;
    public static int yyedu_guide_btn_a = 2130838197;
    public static int yyedu_guide_btn_b = 2130838198;
    public static int yyedu_guide_p1 = 2130838199;
    public static int yyedu_guide_p2 = 2130838200;
    public static int yyedu_guide_p3 = 2130838201;
    public static int yyedu_guide_right = 2130838202;
    public static int yyedu_guide_start = 2130838203;
    /**
     * yyedu_homework_ico_a is 2130838204, and yyedu_homework_ico_add follows at 2130838205 because
     * a is a prefix of add. Letter suffixes b to e resume at 2130838206.
     */
    public static int yyedu_homework_ico_a = 2130838204;
    public static int yyedu_homework_ico_add = 2130838205;
    public static int yyedu_homework_ico_b = 2130838206;
    public static int yyedu_homework_ico_c = 2130838207;
    public static int yyedu_homework_ico_d = 2130838208;
    public static int yyedu_homework_ico_e = 2130838209;
    public static int yyedu_homework_ico_refresh = 2130838210;
    public static int yyedu_homework_ico_wait = 2130838211;
    public static int yyedu_hwk_reddot = 2130838212;
    public static int yyedu_hwk_score_a = 2130838213;
    public static int yyedu_hwk_score_b = 2130838214;
    public static int yyedu_hwk_score_most = 2130838215;
    public static int yyedu_hwk_table_r = 2130838216;
    public static int yyedu_icon_no_class = 2130838217;
    public static int yyedu_listen_answer_ico_right = 2130838218;
    public static int yyedu_listen_answer_ico_wrong = 2130838219;
    public static int yyedu_listen_arrow_ico = 2130838220;
    public static int yyedu_login_btn_a = 2130838221;
    public static int yyedu_login_btn_b = 2130838222;
    public static int yyedu_login_button_background = 2130838223;
    public static int yyedu_login_delete_btn_a = 2130838224;
    public static int yyedu_login_delete_btn_b = 2130838225;
    public static int yyedu_login_delete_ico = 2130838226;
    public static int yyedu_login_input_bg = 2130838227;
    public static int yyedu_login_logo = 2130838228;
    public static int yyedu_login_password_ico = 2130838229;
    public static int yyedu_login_user_ico = 2130838230;
    public static int yyedu_login_yybear = 2130838231;
    public static int yyedu_logout_button_background = 2130838232;
    public static int yyedu_more_about_ico = 2130838233;
    public static int yyedu_more_alarm_ico = 2130838234;
    public static int yyedu_more_class_ico = 2130838235;
    public static int yyedu_more_delete_ico = 2130838236;
    public static int yyedu_more_exit_btn_a = 2130838237;
    public static int yyedu_more_exit_btn_b = 2130838238;
    public static int yyedu_more_exit_ico = 2130838239;
    public static int yyedu_more_layout_background = 2130838240;
    public static int yyedu_more_remind_ico = 2130838241;
    public static int yyedu_more_setting_ico = 2130838242;
    public static int yyedu_more_update_ico = 2130838243;
    public static int yyedu_more_view_ico = 2130838244;
    public static int yyedu_more_view_ico3 = 2130838245;
    /**
     * yyedu_oral_pause2_btnbg_a, 2130838246, sorts before yyedu_oral_pause_btn_a, 2130838248,
     * because the digit 2 (code 50) orders before the underscore (code 95).
     */
    public static int yyedu_oral_pause2_btnbg_a = 2130838246;
    public static int yyedu_oral_pause2_btnbg_b = 2130838247;
    public static int yyedu_oral_pause_btn_a = 2130838248;
    public static int yyedu_oral_pause_btn_b = 2130838249;
    public static int yyedu_oral_record_bg = 2130838250;
    public static int yyedu_oral_record_btn = 2130838251;
    public static int yyedu_oral_record_btn_a = 2130838252;
    public static int yyedu_oral_record_btn_b = 2130838253;
    public static int yyedu_oral_record_pause_btn = 2130838254;
    public static int yyedu_oral_record_play_btn = 2130838255;
    public static int yyedu_oral_record_play_pause_btn = 2130838256;
    /**
     * yyedu_oral_record_voice_0 to yyedu_oral_record_voice_6 are 2130838257 to 2130838263, and
     * yyedu_oral_record_volume follows at 2130838264.
     */
    public static int yyedu_oral_record_voice_0 = 2130838257;
    public static int yyedu_oral_record_voice_1 = 2130838258;
    public static int yyedu_oral_record_voice_2 = 2130838259;
    public static int yyedu_oral_record_voice_3 = 2130838260;
    public static int yyedu_oral_record_voice_4 = 2130838261;
    public static int yyedu_oral_record_voice_5 = 2130838262;
    public static int yyedu_oral_record_voice_6 = 2130838263;
    public static int yyedu_oral_record_volume = 2130838264;
    public static int yyedu_oral_recordover_btn_a = 2130838265;
    public static int yyedu_oral_recordover_btn_b = 2130838266;
    public static int yyedu_pic_frame = 2130838267;
    public static int yyedu_player_bg = 2130838268;
    public static int yyedu_player_bthleft_a = 2130838269;
    public static int yyedu_player_bthleft_b = 2130838270;
    public static int yyedu_player_pause_ico = 2130838271;
    public static int yyedu_player_play_ico = 2130838272;
    public static int yyedu_player_round = 2130838273;
    public static int yyedu_player_round_big = 2130838274;
    public static int yyedu_player_thumb = 2130838275;
    public static int yyedu_popupwindow_bg = 2130838276;
    public static int yyedu_popupwindow_btn_a = 2130838277;
    public static int yyedu_popupwindow_btn_b = 2130838278;
    public static int yyedu_read_choice_letter_bg = 2130838279;
    public static int yyedu_read_choose_btn_a = 2130838280;
    public static int yyedu_read_choose_btn_b = 2130838281;
    public static int yyedu_read_choose_btn_right = 2130838282;
    public static int yyedu_read_choose_btn_wrong = 2130838283;
    public static int yyedu_read_submit_btn_a = 2130838284;
    public static int yyedu_read_submit_btn_b = 2130838285;
    public static int yyedu_read_title_ico = 2130838286;
    public static int yyedu_remind_bg_l = 2130838287;
    public static int yyedu_remind_bg_r = 2130838288;
    public static int yyedu_remind_choosen_icon = 2130838289;
    public static int yyedu_remind_ico = 2130838290;
    public static int yyedu_remind_right = 2130838291;
    /**
     * yyedu_submit_btn_a and yyedu_submit_btn_b are 2130838292 and 2130838293.
     */
    public static int yyedu_submit_btn_a = 2130838292;
    public static int yyedu_submit_btn_b = 2130838293;
    public static int yyedu_text_left = 2130838294;
    public static int yyedu_warn_logo = 2130838295;
    public static int yyedu_write_addphoto_ico = 2130838296;
    public static int yyedu_write_bar = 2130838297;
    public static int yyedu_write_camera_ico = 2130838298;
    public static int yyedu_write_keyboard_btn_a = 2130838299;
    public static int yyedu_write_keyboard_btn_b = 2130838300;
    public static int yyedu_write_photo_btn_a = 2130838301;
    public static int yyedu_write_photo_btn_b = 2130838302;
    public static int yyedu_write_slide_btn_esc_a = 2130838303;
    public static int yyedu_write_slide_btn_esc_b = 2130838304;
    public static int yyedu_write_slide_btn_photo_a = 2130838305;
    public static int yyedu_write_slide_btn_photo_b = 2130838306;
    public static int yyedu_write_wordanswer_edit_btn_a = 2130838307;
    public static int yyedu_write_wordanswer_edit_btn_b = 2130838308;
    public static int yyedu_write_wordanswer_edit_ico = 2130838309;
    /**
     * This is the last and highest value. The table holds 807 fields because 2130838310 -
     * 2130837504 + 1 = 807, and every value is positive and below Integer.MAX_VALUE, 2147483647.
     * An entry added after this one with the next integer keeps values aligned with name order
     * only if its name also sorts after yyedu_writing_button_bg1.
     */
    public static int yyedu_writing_button_bg1 = 2130838310;
}
