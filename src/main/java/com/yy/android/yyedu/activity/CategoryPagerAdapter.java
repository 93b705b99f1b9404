/*
 * Supplies two CategoryCourseFragment pages built from the activity's typeId and title bar text.
 * They differ only in course type: 1 for position 0 and 2 for position 1. Each fragment receives
 * these values as arguments.
 */
package com.yy.android.yyedu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yy.android.yyedu.activity.fragment.CategoryCourseFragment;

class CategoryPagerAdapter extends FragmentPagerAdapter {

	final CategoryCourseListActivity activity;

    public CategoryPagerAdapter(CategoryCourseListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                Fragment fragment = new CategoryCourseFragment();
                // The 2 is only a capacity hint; three entries are put, and the bundle grows to
                // hold them.
                Bundle bundle = new Bundle(2);
                bundle.putInt("extra_type_id", activity.typeId);
                bundle.putInt("extra_course_type", 1);
                // The title is read when the fragment is created, so a later title change does not
                // reach fragments the pager already holds.
                bundle.putString("extra_name", activity.titleBar.getTitle().toString());
                fragment.setArguments(bundle);
                return fragment;
            }
            case 1: {
                Fragment fragment = new CategoryCourseFragment();
                Bundle bundle = new Bundle(2);
                bundle.putInt("extra_type_id", activity.typeId);
                bundle.putInt("extra_course_type", 2);
                bundle.putString("extra_name", activity.titleBar.getTitle().toString());
                fragment.setArguments(bundle);
                return fragment;
            }
            // Not reached while getCount returns 2.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

}
