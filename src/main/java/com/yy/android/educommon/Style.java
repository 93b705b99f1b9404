/*
 * Maps 48 style names to public static int resource ids, each value from 0x7f090000 to 0x7f09002f
 * used exactly once. Unlike the layout ids, the fields are listed by name rather than by value, so
 * a field's place in the list says nothing about its id; read the value itself. The fields are
 * non-final, so they are read at run time and cannot serve as switch case labels.
 */
package com.yy.android.educommon;

public final class Style {
  public static int ActionSheetAnimation=0x7f09001f;
  public static int AnimationFade=0x7f090017;
  public static int AppBaseTheme=0x7f09000a;
  public static int AppTheme=0x7f09000b;
  public static int BottomDialogAnimation=0x7f090028;
  public static int ButtonBar=0x7f09002a;
  public static int ButtonBarButton=0x7f09002b;
  public static int CalendarCell=0x7f09000d;
  /**
   * Listed by name, these two run against value order: CalendarCell_CalendarDate is 0x0f, one
   * above CalendarCell_DayHeader at 0x0e just below it.
   */
  public static int CalendarCell_CalendarDate=0x7f09000f;
  public static int CalendarCell_DayHeader=0x7f09000e;
  public static int CaptureTheme=0x7f090009;
  public static int ChatInputDialog=0x7f090004;
  public static int ChatLineLayout=0x7f090002;
  public static int Common_ListView=0x7f090024;
  public static int Course_ListView=0x7f090025;
  public static int CourseImageView=0x7f090026;
  public static int Dialog_Anim=0x7f090015;
  public static int Dialog_Fullscreen=0x7f090016;
  public static int FullscreenTheme=0x7f090029;
  public static int PopMenu=0x7f090027;
  public static int QuickReplyAnimation=0x7f090006;
  public static int QuickReplyTextView=0x7f090001;
  public static int ResultButton=0x7f090007;
  public static int ShareButton=0x7f090008;
  public static int Theme_PageIndicatorDefaults=0x7f09002c;
  public static int TopWindowAnimateFade=0x7f090003;
  public static int Widget=0x7f09002d;
  public static int Widget_IconPageIndicator=0x7f09002f;
  public static int Widget_ListView=0x7f090023;
  public static int Widget_Tab_RadioButton=0x7f090022;
  public static int Widget_TabPageIndicator=0x7f09002e;
  /**
   * Lowercase names follow every capitalised one here, even though common_dialog holds the lowest
   * value, 0x7f090000.
   */
  public static int common_dialog=0x7f090000;
  public static int correct_redio_button_style=0x7f09000c;
  public static int correct_text_style=0x7f090010;
  public static int defaultTextView=0x7f090014;
  public static int dialog_show_style=0x7f090013;
  public static int dialog_translucent=0x7f090018;
  public static int download_update_dialog=0x7f09001a;
  public static int flower=0x7f090011;
  public static int ios_dialog=0x7f090021;
  public static int loadingStyle=0x7f09001b;
  public static int login_headline=0x7f090012;
  public static int pay_dialog=0x7f090005;
  public static int title_bar=0x7f09001e;
  public static int topic_content_text=0x7f09001c;
  public static int topic_list_view=0x7f090020;
  public static int topic_ref_text=0x7f09001d;
  public static int update_dialog=0x7f090019;
}
