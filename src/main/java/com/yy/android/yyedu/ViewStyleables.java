/*
 * Holds int tables paired with index constants: each constant named Table_attr is a position in
 * the int array with the same prefix, so Table[Table_attr] yields that entry. Reordering an array
 * without renumbering its constants would make them select different entries.
 */
package com.yy.android.yyedu;

public final class ViewStyleables {
       /**
        * Five entries, and indexes 0 to 4 are each used once; AsyncImageView_url is 2, so it
        * selects the third entry, 2130772003.
        */
       public static final int[] AsyncImageView = {
      2130772001, 2130772002, 2130772003, 2130772004, 2130772005
    };
    /**
     * The constants are listed alphabetically rather than by index, and they are not final, so
     * each is read at run time instead of being folded in at compile time.
     */
    public static int AsyncImageView_clickCallBack = 4;
    public static int AsyncImageView_defaultSrc = 0;
    public static int AsyncImageView_inDensity = 1;
    public static int AsyncImageView_resizeEnabled = 3;
    public static int AsyncImageView_url = 2;
    /**
     * Two entries; metaButtonBarStyle is index 0 and metaButtonBarButtonStyle is index 1, the
     * reverse of their listed order.
     */
    public static final int[] ButtonBarContainerTheme = {
      2130772040, 2130772041
    };
    public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
    public static int ButtonBarContainerTheme_metaButtonBarStyle = 0;
    /**
     * Nine entries, where the first two values are smaller than the rest; the android_ constants
     * point at those two, orientation at 0 and background at 1.
     */
    public static final int[] CirclePageIndicator = {
      16842948, 16842964, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039
    };
    public static int CirclePageIndicator_android_background = 1;
    public static int CirclePageIndicator_android_orientation = 0;
    public static int CirclePageIndicator_centered = 2;
    /**
     * fillColor is 4 while strokeWidth is 3, so the indexes follow the array positions, not the
     * names.
     */
    public static int CirclePageIndicator_fillColor = 4;
    public static int CirclePageIndicator_pageColor = 5;
    public static int CirclePageIndicator_radius = 6;
    public static int CirclePageIndicator_snap = 7;
    public static int CirclePageIndicator_strokeColor = 8;
    public static int CirclePageIndicator_strokeWidth = 3;
    /**
     * Three entries; progress_max sits at 0, ahead of the two colours at 1 and 2.
     */
    public static final int[] CircleProgressButton = {
      2130772051, 2130772052, 2130772053
    };
    public static int CircleProgressButton_progress_bg_color = 1;
    public static int CircleProgressButton_progress_color = 2;
    public static int CircleProgressButton_progress_max = 0;
    /**
     * Four entries; the three android_ constants take indexes 0 to 2, and dividerWidth takes the
     * last one, 3.
     */
    public static final int[] HorizontalListView = {
      16842976, 16843049, 16843685, 2130772026
    };
    public static int HorizontalListView_android_divider = 1;
    public static int HorizontalListView_android_fadingEdgeLength = 0;
    public static int HorizontalListView_android_requiresFadingEdge = 2;
    public static int HorizontalListView_dividerWidth = 3;
    /**
     * A single entry, so spanType can only be 0.
     */
    public static final int[] IconTextView = {
      2130771986
    };
    public static int IconTextView_spanType = 0;
    /**
     * Eight entries; roundColor is 0 and style is 7, the last, so any index above 7 would fall
     * outside the array.
     */
    public static final int[] RoundProgressBar = {
      2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013
    };
    public static int RoundProgressBar_max = 5;
    public static int RoundProgressBar_roundColor = 0;
    public static int RoundProgressBar_roundProgressColor = 1;
    public static int RoundProgressBar_roundWidth = 2;
    public static int RoundProgressBar_style = 7;
    public static int RoundProgressBar_textColor = 3;
    public static int RoundProgressBar_textIsDisplayable = 6;
    public static int RoundProgressBar_textSize = 4;
    /**
     * Seven entries, from handle at 0 through animateOnClick at 6, with each position used once.
     */
    public static final int[] SlidingDrawer = {
      2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025
    };
    public static int SlidingDrawer_allowSingleTap = 5;
    public static int SlidingDrawer_animateOnClick = 6;
    public static int SlidingDrawer_bottomOffset = 3;
    public static int SlidingDrawer_content = 1;
    public static int SlidingDrawer_handle = 0;
    public static int SlidingDrawer_orientation = 2;
    public static int SlidingDrawer_topOffset = 4;
    /**
     * Fourteen entries, the largest table here; its fourteen constants cover indexes 0 to 13
     * exactly once, with selectorDrawable at 13.
     */
    public static final int[] SlidingMenu = {
      2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000
    };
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
    /**
     * Nine entries; panelHeight at 0 and initialState at 8 bound the range.
     */
    public static final int[] SlidingUpPanelLayout = {
      2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050
    };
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
     * Five entries; textwidth is 0, so textSize1 at 2 reads the third value.
     */
    public static final int[] StartCustomTextView = {
      2130772014, 2130772015, 2130772016, 2130772017, 2130772018
    };
    public static int StartCustomTextView_lineSpacingExtra = 4;
    public static int StartCustomTextView_textColor1 = 3;
    public static int StartCustomTextView_textSize1 = 2;
    public static int StartCustomTextView_textwidth = 0;
    public static int StartCustomTextView_typeface = 1;
    /**
     * Eleven entries with indexes 0 to 10; showLeftText takes the last slot, 10, while
     * title_text_size sits at 8.
     */
    public static final int[] TitleBar = {
      2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978
    };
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
     * Six entries; the Tab style is 4 and the Title style is 3, so their order differs from the
     * listing.
     */
    public static final int[] ViewPagerIndicator = {
      2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032
    };
    public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
    public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
    public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    /**
     * Seven entries; state_selectable is 0 and state_highlighted is 6, the last.
     */
    public static final int[] calendar_cell = {
      2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985
    };
    public static int calendar_cell_state_current_month = 1;
    public static int calendar_cell_state_highlighted = 6;
    public static int calendar_cell_state_range_first = 3;
    public static int calendar_cell_state_range_last = 5;
    public static int calendar_cell_state_range_middle = 4;
    public static int calendar_cell_state_selectable = 0;
    public static int calendar_cell_state_today = 2;
  }
