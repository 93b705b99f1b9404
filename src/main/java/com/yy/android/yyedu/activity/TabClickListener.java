/*
 * Switches the owning CorrectActivity to one of three tabs when a view is clicked. Each listener
 * is bound to a fixed index when it is constructed. A click checks the matching radio button and
 * moves the ViewPager to that page. It then shows only the matching indicator image and triangle
 * and hides the other two of each.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

public class TabClickListener implements View.OnClickListener {

    /**
     * Fixed page index for this listener; only 0, 1 and 2 change anything, and any other value
     * makes onClick do nothing.
     */
    private int tabIndex = 0;

    final CorrectActivity activity;

    public TabClickListener(CorrectActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {

        switch (this.tabIndex) {
            case 0 :
                activity.radioButton1.setChecked(true);
                // The index doubles as the ViewPager page, so tab 0 shows page 0 and so on;
                // reordering the pages would break this mapping.
                activity.viewPager.setCurrentItem(tabIndex);
                activity.imageView1.setVisibility(View.VISIBLE);
                activity.imageView2.setVisibility(View.GONE);
                activity.imageView3.setVisibility(View.GONE);

                activity.triangleImage1.setVisibility(View.VISIBLE);
                activity.triangleImage2.setVisibility(View.GONE);
                activity.triangleImage3.setVisibility(View.GONE);
                break;
            case 1 :
                activity.radioButton2.setChecked(true);
                activity.viewPager.setCurrentItem(tabIndex);
                activity.imageView1.setVisibility(View.GONE);
                activity.imageView2.setVisibility(View.VISIBLE);
                activity.imageView3.setVisibility(View.GONE);

                activity.triangleImage1.setVisibility(View.GONE);
                activity.triangleImage2.setVisibility(View.VISIBLE);
                activity.triangleImage3.setVisibility(View.GONE);
                break;
            case 2 :
                activity.radioButton3.setChecked(true);
                activity.viewPager.setCurrentItem(tabIndex);
                activity.imageView1.setVisibility(View.GONE);
                activity.imageView2.setVisibility(View.GONE);
                activity.imageView3.setVisibility(View.VISIBLE);

                activity.triangleImage1.setVisibility(View.GONE);
                activity.triangleImage2.setVisibility(View.GONE);
                activity.triangleImage3.setVisibility(View.VISIBLE);
                break;
            default :
                break;
        }

    }

}
