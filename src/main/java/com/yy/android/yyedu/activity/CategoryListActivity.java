/*
 * Hosts a CategoryListFragment in the content container, put in place by replace in onCreate;
 * registration and HiidoSDK reporting come from BaseFragmentActivity.
 */
package com.yy.android.yyedu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.fragment.CategoryListFragment;

public class CategoryListActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_category_list);

        CategoryListFragment fragment = new CategoryListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace removes any fragment already in the container before adding the new one.
        fragmentManager.beginTransaction().replace(ViewIds.content, fragment)
                .commit();
    }
}
