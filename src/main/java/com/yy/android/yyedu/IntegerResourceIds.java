/*
 * Holds six non-final int ids covering 2131623936 to 2131623941. md_card is listed last but holds
 * 2131623937, the one value the five default_ fields skip.
 */
package com.yy.android.yyedu;

/**
 * Resource ids in the integer R class.
 */
public final class IntegerResourceIds {
	public static int default_circle_indicator_orientation = 2131623936;
	
	public static int default_title_indicator_footer_indicator_style = 2131623938;
	
	public static int default_title_indicator_line_position = 2131623939;
	
	public static int default_underline_indicator_fade_delay = 2131623940;
	
	public static int default_underline_indicator_fade_length = 2131623941;
	
	public static int md_card = 2131623937;
}
