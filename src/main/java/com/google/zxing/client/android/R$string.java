package com.google.zxing.client.android;

/**
 * Integer ids for string resources, read as R$string.name by other classes. The fields are public
 * static but not final, so they are not compile-time constants. Java therefore does not copy these
 * numbers into the classes that read them, and every read goes through this class at run time. Any
 * code can also assign a new value, and every later reader then gets that new id.
 */
public final class R$string {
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
