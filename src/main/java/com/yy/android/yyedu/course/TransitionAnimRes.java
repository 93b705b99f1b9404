/*
 * Holds three transition values, 2131034112 to 2131034114, as mutable static ints.
 */
package com.yy.android.yyedu.course;

public final class TransitionAnimRes {

	public static int scale_with_alpha = 2131034112;
	public static int scale_with_alpha_1 = 2131034113;
	public static int view_fade_in = 2131034114;
}
