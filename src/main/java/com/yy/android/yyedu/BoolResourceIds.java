/*
 * Holds six non-final int ids, 2131558400 to 2131558405, numbered in the order the fields are
 * declared rather than in alphabetical order.
 */
package com.yy.android.yyedu;

/**
 * Resource ids in the bool R class.
 */
public final class BoolResourceIds {
	public static int default_circle_indicator_centered = 2131558400;
	
	public static int default_circle_indicator_snap = 2131558401;
	
	public static int md_push_debug = 2131558402;
	
	public static int default_line_indicator_centered = 2131558403;
	
	public static int default_title_indicator_selected_bold = 2131558404;
	
	public static int default_underline_indicator_fades = 2131558405;
}
