/*
 * Holds one public static int resource id for each layout name, 183 in all, running without gaps
 * from 0x7f030000 to 0x7f0300b6 in name order. The ids share their upper 16 bits and the lower 16
 * bits count up by one per field, so subtracting 0x7f030000 from a value gives that field's
 * position in the list. Nothing here computes anything; callers read the fields directly.
 */
package com.yy.android.educommon;

/**
 * The fields are not final, so they are not compile-time constants: Java rejects them as switch
 * case labels, and every read fetches the current value, which any code can reassign because the
 * fields are public.
 */
public final class Layout2 {
  /**
   * Position 0: its value minus 0x7f030000 is zero, and each later field adds one.
   */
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
  /**
   * The low digits carry from 0x0f to 0x10 here, so activity_courseinfo_detail sits at position 15
   * and this field at 16.
   */
  public static int activity_courseinfo_record_download_select=0x7f030010;
  public static int activity_download_offline=0x7f030011;
  public static int activity_feed_back=0x7f030012;
  public static int activity_finishedcourse_detail=0x7f030013;
  public static int activity_im=0x7f030014;
  public static int activity_login=0x7f030015;
  /**
   * A name that extends an earlier one comes straight after it: activity_login is 0x15 (21) and
   * activity_login_inner is 0x16 (22).
   */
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
  /**
   * activity_test (0x27, 39) and activity_test_setting (0x28, 40) come before activity_timer
   * (0x29, 41) because, after activity_t, their first differing characters are e and i.
   */
  public static int activity_test=0x7f030027;
  public static int activity_test_setting=0x7f030028;
  public static int activity_timer=0x7f030029;
  public static int activity_today_listings=0x7f03002a;
  public static int activity_web_course_detail=0x7f03002b;
  public static int activity_web_teacher_list=0x7f03002c;
  public static int activity_welcome=0x7f03002d;
  public static int activity_writing_input=0x7f03002e;
  public static int activity_writing_main=0x7f03002f;
  /**
   * First adapter_ name, at 0x30 or 48, meaning 48 fields precede it.
   */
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
  /**
   * alarm_dialog at 0x3a (58) follows adapter_download_offline_item at 0x39 (57), so groups with
   * different prefixes share one continuous count.
   */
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
  /**
   * Worked example of the offset rule: 0x7f030052 minus 0x7f030000 leaves 0x52, which is 5 times
   * 16 plus 2, or 82.
   */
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
  /**
   * The item_ group runs from 0x61 (97) to item_yy_edu_live_course at 0x6d (109), 13 fields.
   */
  public static int item_category_children=0x7f030061;
  public static int item_category_detail=0x7f030062;
  public static int item_category_group=0x7f030063;
  public static int item_face=0x7f030064;
  /**
   * Position 101: hex digits above 9 count from a as 10, and 0x65 is 6 times 16 plus 5.
   */
  public static int item_finishedcourse_detail=0x7f030065;
  public static int item_market_course_grid=0x7f030066;
  public static int item_market_teacher_grid=0x7f030067;
  public static int item_offline_course=0x7f030068;
  public static int item_online_course=0x7f030069;
  public static int item_online_live_course=0x7f03006a;
  public static int item_remark_target=0x7f03006b;
  public static int item_today_listings=0x7f03006c;
  public static int item_yy_edu_live_course=0x7f03006d;
  /**
   * The layout_ group starts at 0x6e, position 110, and runs through layout_writing_content at
   * 0x95, position 149, so it holds 40 fields.
   */
  public static int layout_about=0x7f03006e;
  public static int layout_activity_titile_back=0x7f03006f;
  public static int layout_activity_titile_back_commit=0x7f030070;
  /**
   * layout_activity_titile_back_commit at 0x70 precedes this one at 0x71 because back sorts before
   * cancel on their first letters.
   */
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
  /**
   * Underscore sorts before letters here: layout_month (0x88), layout_month_one_week (0x89) and
   * layout_month_six_weeks (0x8a) all come before layout_monthcourse_list (0x8b).
   */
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
  /**
   * A one-word name takes its place by its letters alone: main falls between loading_layout_new at
   * 0x98 and mic_countdown at 0x9a, so it is 0x99, position 153.
   */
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
  /**
   * 0xa6 is 10 times 16 plus 6, position 166, one past publish_dialog at 0xa5.
   */
  public static int quick_reply_layout=0x7f0300a6;
  public static int record_button_layout=0x7f0300a7;
  public static int role_window_layout=0x7f0300a8;
  public static int scroll_tab_bar=0x7f0300a9;
  /**
   * scroll_tab_bar1 follows scroll_tab_bar because it only adds a trailing character, taking 0xaa
   * (170) after 0xa9 (169).
   */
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
  /**
   * Last field: 0xb6 is 182, and with positions 0 through 182 each used once the class holds 183
   * ids.
   */
  public static int window_course_notice=0x7f0300b6;
}
