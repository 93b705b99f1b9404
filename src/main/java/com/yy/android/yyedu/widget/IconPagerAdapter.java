package com.yy.android.yyedu.widget;

/**
 * Supplies one icon per page to an indicator; index runs from 0 to getCount() - 1.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
	public int getIconResId(int index);
	
	/**
	 * get the page count in this adapter indicator panel.
	 * @return count
	 */
	public int getCount(); 
}
