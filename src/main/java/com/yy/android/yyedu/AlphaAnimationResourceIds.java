package com.yy.android.yyedu;

/**
 * Resource ids in the animator R class.
 */
public final class AlphaAnimationResourceIds {
	/**
	 * Three consecutive ids, 2131034112 to 2131034114, matching declaration order.
	 */
	public static int scale_with_alpha = 2131034112;
	
	public static int scale_with_alpha_1 = 2131034113;
	
	public static int view_fade_in = 2131034114;
}
