/*
 * ExpandableListView whose isFocused override reports it as focused at all times, whatever its
 * actual focus state.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class MyExpandableListView extends ExpandableListView {

    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 始终视为已获得焦点
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
