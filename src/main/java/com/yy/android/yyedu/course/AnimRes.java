/*
 * Holds named int values for animations as public static fields of a final class, so callers can
 * use them by name instead of by number. The fields are not final, so they are not compile-time
 * constants: any code can reassign one, and every reader then sees the new value.
 */
package com.yy.android.yyedu.course;

public final class AnimRes {
    /**
     * Values start at 0x7f040000 and rise by one per field in declaration order, so each field has
     * a distinct value. The trailing comment gives the same value in decimal, for example
     * 0x7f040001 is 2130968577.
     */
    public static int channel_activity_buttom_view_fade_down=0x7f040000;//2130968576
    public static int channel_activity_buttom_view_fade_in=0x7f040001;//2130968577
    public static int channel_activity_buttom_view_fade_out=0x7f040002;//2130968578
    public static int channel_activity_buttom_view_fade_up=0x7f040003;//2130968579
    public static int fading_in=0x7f040004;//2130968580
    public static int fading_out=0x7f040005;//2130968581
    public static int inuptodown=0x7f040006;//2130968582
    public static int loading=0x7f040007;//2130968583
    public static int media_menu_in=0x7f040008;//2130968584
    public static int media_menu_out=0x7f040009;//2130968585
    public static int outdowntoup=0x7f04000a;//2130968586
    public static int push_down_in=0x7f04000b;//2130968587
    public static int push_down_out=0x7f04000c;//2130968588
    public static int push_left_in=0x7f04000d;//2130968589
    public static int push_right_out=0x7f04000e;//2130968590
    public static int push_up_in=0x7f04000f;//2130968591
    public static int push_up_out=0x7f040010;//2130968592
    public static int slide_in_bottom=0x7f040011;//2130968593
    public static int slide_in_right=0x7f040012;//2130968594
    public static int slide_out_bottom=0x7f040013;//2130968595
    public static int slide_out_top=0x7f040014;//2130968596
    public static int top_window_in=0x7f040015;//2130968597
    /**
     * This is the last and highest value in the run, 0x7f040016.
     */
    public static int top_window_out=0x7f040016;//2130968598

}
