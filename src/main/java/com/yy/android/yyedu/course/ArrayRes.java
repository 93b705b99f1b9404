/*
 * Holds four array values as mutable static ints, 2131492864 to 2131492867, declared out of order.
 */
package com.yy.android.yyedu.course;

public final class ArrayRes {

	public static int country_codes = 2131492865;
	public static int preferences_front_light_options = 2131492867;
	public static int chat_declare = 2131492864;
	public static int preferences_front_light_values = 2131492866;
}
