/*
 * Holds 23 int ids as public static fields whose alphabetical order matches their values, which
 * run without gaps from 2130968576 to 2130968598. The fields are not final, so they are not
 * compile-time constants: each read gets the current value at run time, none can be a switch case
 * label, and any code in the app can reassign them.
 */
package com.yy.android.yyedu;

/**
 * Resource ids in the animation R class.
 */
public final class AnimationResourceIds {
	public static int channel_activity_buttom_view_fade_down = 2130968576;
	
	public static int channel_activity_buttom_view_fade_in = 2130968577;
	
	public static int channel_activity_buttom_view_fade_out = 2130968578;
	
	public static int channel_activity_buttom_view_fade_up = 2130968579;
	
	public static int fading_in = 2130968580;
	
	public static int fading_out = 2130968581;
	
	public static int inuptodown = 2130968582;
	
	public static int loading = 2130968583;
	
	public static int media_menu_in = 2130968584;
	
	public static int media_menu_out = 2130968585;
	
	public static int outdowntoup = 2130968586;
	
	public static int push_down_in = 2130968587;
	
	public static int push_down_out = 2130968588;
	
	public static int push_left_in = 2130968589;
	
	public static int push_right_out = 2130968590;
	
	public static int push_up_in = 2130968591;
	
	public static int push_up_out = 2130968592;
	
	public static int slide_in_bottom = 2130968593;
	
	public static int slide_in_right = 2130968594;
	
	public static int slide_out_bottom = 2130968595;
	
	public static int slide_out_top = 2130968596;
	
	public static int top_window_in = 2130968597;
	
	public static int top_window_out = 2130968598;
}
