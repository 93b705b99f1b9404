package com.google.zxing.client.android;

/**
 * Integer ids for style resources. Like R$string, the fields are static and not final, so readers
 * fetch them from this class at run time and any assignment changes what later readers see.
 */
public final class R$style {
	/**
	 * As in R$string, line order does not follow value order. common_dialog is 2131296256 but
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
