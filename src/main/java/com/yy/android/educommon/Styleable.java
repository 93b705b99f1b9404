/*
 * Pairs each custom view's attribute list with index fields into it: every public static final
 * int[] holds attribute resource ids in ascending order, and the int fields named after it with an
 * underscore suffix give positions in that array. Each array has exactly one index field per
 * position, but the index fields are listed by name, not by position. A TypedArray obtained with
 * one of these arrays returns values at the same positions, so an index field picks out the value
 * for its attribute.
 */
package com.yy.android.educommon;

public final class Styleable {
  /**
   * The array references are final but their elements are not, and the index fields are non-final
   * ints, so any code could alter either at run time.
   */
  public static final int[] AsyncImageView=
    {
  0x7f010021, 0x7f010022, 0x7f010023,
  0x7f010024, 0x7f010025
    };
  /**
   * Worked lookup: clickCallBack is 4, and AsyncImageView[4] is 0x7f010025, the last of the five
   * ids.
   */
  public static int AsyncImageView_clickCallBack=4;
  public static int AsyncImageView_defaultSrc=0;
  public static int AsyncImageView_inDensity=1;
  public static int AsyncImageView_resizeEnabled=3;
  public static int AsyncImageView_url=2;
  public static final int[] ButtonBarContainerTheme=
    {
  0x7f010048, 0x7f010049
    };
  public static int ButtonBarContainerTheme_metaButtonBarButtonStyle=1;
  public static int ButtonBarContainerTheme_metaButtonBarStyle=0;
  public static final int[] CirclePageIndicator=
    {
  0x010100c4, 0x010100d4, 0x7f010041,
  0x7f010042, 0x7f010043, 0x7f010044,
  0x7f010045, 0x7f010046, 0x7f010047
    };
  /**
   * Ascending order puts the two ids beginning 0x0101 first, so the android_-prefixed fields take
   * positions 0 and 1: orientation 0 gives 0x010100c4 and background 1 gives 0x010100d4.
   */
  public static int CirclePageIndicator_android_background=1;
  public static int CirclePageIndicator_android_orientation=0;
  public static int CirclePageIndicator_centered=2;
  public static int CirclePageIndicator_fillColor=4;
  public static int CirclePageIndicator_pageColor=5;
  public static int CirclePageIndicator_radius=6;
  public static int CirclePageIndicator_snap=7;
  public static int CirclePageIndicator_strokeColor=8;
  public static int CirclePageIndicator_strokeWidth=3;
  public static final int[] CircleProgressButton=
    {
  0x7f010053, 0x7f010054, 0x7f010055
    };
  public static int CircleProgressButton_progress_bg_color=1;
  public static int CircleProgressButton_progress_color=2;
  public static int CircleProgressButton_progress_max=0;
  public static final int[] HorizontalListView=
    {
  0x010100e0, 0x01010129, 0x010103a5, 0x7f01003a
    };
  public static int HorizontalListView_android_divider=1;
  public static int HorizontalListView_android_fadingEdgeLength=0;
  public static int HorizontalListView_android_requiresFadingEdge=2;
  /**
   * dividerWidth is 3, the only HorizontalListView entry outside the 0x0101 range, 0x7f01003a,
   * which sorts last.
   */
  public static int HorizontalListView_dividerWidth=3;
  public static final int[] IconTextView=
    {
  0x7f010012
    };
  /**
   * A single-element array, so its one index field is 0.
   */
  public static int IconTextView_spanType=0;
  public static final int[] RoundProgressBar=
    {
  0x7f010026, 0x7f010027, 0x7f010028,
  0x7f010029, 0x7f01002a, 0x7f01002b,
  0x7f01002c, 0x7f01002d
    };
  public static int RoundProgressBar_max=5;
  public static int RoundProgressBar_roundColor=0;
  public static int RoundProgressBar_roundProgressColor=1;
  public static int RoundProgressBar_roundWidth=2;
  public static int RoundProgressBar_style=7;
  public static int RoundProgressBar_textColor=3;
  public static int RoundProgressBar_textIsDisplayable=6;
  public static int RoundProgressBar_textSize=4;
  public static final int[] SlidingDrawer=
    {
  0x7f010033, 0x7f010034, 0x7f010035,
  0x7f010036, 0x7f010037, 0x7f010038,
  0x7f010039
    };
  public static int SlidingDrawer_allowSingleTap=5;
  public static int SlidingDrawer_animateOnClick=6;
  public static int SlidingDrawer_bottomOffset=3;
  public static int SlidingDrawer_content=1;
  /**
   * handle is position 0, reading 0x7f010033, and content is position 1, reading 0x7f010034.
   */
  public static int SlidingDrawer_handle=0;
  public static int SlidingDrawer_orientation=2;
  public static int SlidingDrawer_topOffset=4;
  /**
   * Fourteen ids, positions 0 to 13; selectorDrawable at 13 reads 0x7f010020 and mode at 0 reads
   * 0x7f010013.
   */
  public static final int[] SlidingMenu=
    {
  0x7f010013, 0x7f010014, 0x7f010015,
  0x7f010016, 0x7f010017, 0x7f010018,
  0x7f010019, 0x7f01001a, 0x7f01001b,
  0x7f01001c, 0x7f01001d, 0x7f01001e,
  0x7f01001f, 0x7f010020
    };
  public static int SlidingMenu_behindOffset=3;
  public static int SlidingMenu_behindScrollScale=5;
  public static int SlidingMenu_behindWidth=4;
  public static int SlidingMenu_fadeDegree=11;
  public static int SlidingMenu_fadeEnabled=10;
  public static int SlidingMenu_mode=0;
  public static int SlidingMenu_selectorDrawable=13;
  public static int SlidingMenu_selectorEnabled=12;
  public static int SlidingMenu_shadowDrawable=8;
  public static int SlidingMenu_shadowWidth=9;
  public static int SlidingMenu_touchModeAbove=6;
  public static int SlidingMenu_touchModeBehind=7;
  public static int SlidingMenu_viewAbove=1;
  public static int SlidingMenu_viewBehind=2;
  public static final int[] SlidingUpPanelLayout=
    {
  0x7f01004a, 0x7f01004b, 0x7f01004c,
  0x7f01004d, 0x7f01004e, 0x7f01004f,
  0x7f010050, 0x7f010051, 0x7f010052
    };
  /**
   * anchorPoint is 7, so it reads 0x7f010051, one below initialState at position 8 with
   * 0x7f010052.
   */
  public static int SlidingUpPanelLayout_anchorPoint=7;
  public static int SlidingUpPanelLayout_dragView=5;
  public static int SlidingUpPanelLayout_fadeColor=3;
  public static int SlidingUpPanelLayout_flingVelocity=4;
  public static int SlidingUpPanelLayout_initialState=8;
  public static int SlidingUpPanelLayout_overlay=6;
  public static int SlidingUpPanelLayout_panelHeight=0;
  public static int SlidingUpPanelLayout_paralaxOffset=2;
  public static int SlidingUpPanelLayout_shadowHeight=1;
  public static final int[] StartCustomTextView=
    {
  0x7f01002e, 0x7f01002f, 0x7f010030,
  0x7f010031, 0x7f010032
    };
  /**
   * lineSpacingExtra at 4 reads 0x7f010032, the last of the five.
   */
  public static int StartCustomTextView_lineSpacingExtra=4;
  public static int StartCustomTextView_textColor1=3;
  public static int StartCustomTextView_textSize1=2;
  public static int StartCustomTextView_textwidth=0;
  public static int StartCustomTextView_typeface=1;
  /**
   * Eleven ids from 0x7f010000 to 0x7f01000a in steps of one, so here each index equals its id
   * minus 0x7f010000, for example showLeftText is 10 and reads 0x7f01000a.
   */
  public static final int[] TitleBar=
    {
  0x7f010000, 0x7f010001, 0x7f010002,
  0x7f010003, 0x7f010004, 0x7f010005,
  0x7f010006, 0x7f010007, 0x7f010008,
  0x7f010009, 0x7f01000a
    };
  public static int TitleBar_left_text=0;
  public static int TitleBar_left_text_color=1;
  public static int TitleBar_left_text_drawable=2;
  public static int TitleBar_right_drawable=7;
  public static int TitleBar_right_text=5;
  public static int TitleBar_right_text_color=6;
  public static int TitleBar_right_text_size=9;
  public static int TitleBar_showLeftText=10;
  public static int TitleBar_title_text=3;
  public static int TitleBar_title_text_color=4;
  public static int TitleBar_title_text_size=8;
  public static final int[] ViewPagerIndicator=
    {
  0x7f01003b, 0x7f01003c, 0x7f01003d,
  0x7f01003e, 0x7f01003f, 0x7f010040
    };
  /**
   * Index 4 is the tab style and 3 the title style, so the by-name listing of these six fields
   * does not follow their positions.
   */
  public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0;
  public static int ViewPagerIndicator_vpiIconPageIndicatorStyle=1;
  public static int ViewPagerIndicator_vpiLinePageIndicatorStyle=2;
  public static int ViewPagerIndicator_vpiTabPageIndicatorStyle=4;
  public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle=3;
  public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=5;
  /**
   * Seven ids: state_selectable reads 0x7f01000b at position 0, state_today 0x7f01000d at position
   * 2, and state_highlighted 0x7f010011 at position 6, the last.
   */
  public static final int[] calendar_cell=
    {
  0x7f01000b, 0x7f01000c, 0x7f01000d,
  0x7f01000e, 0x7f01000f, 0x7f010010,
  0x7f010011
    };
  public static int calendar_cell_state_current_month=1;
  public static int calendar_cell_state_highlighted=6;
  public static int calendar_cell_state_range_first=3;
  public static int calendar_cell_state_range_last=5;
  public static int calendar_cell_state_range_middle=4;
  public static int calendar_cell_state_selectable=0;
  public static int calendar_cell_state_today=2;
}
