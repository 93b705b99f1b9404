/*
 * Shows a list of redirect items handed over in the launching intent and opens the one the user
 * taps. showActivity stores the list under EXTRA_COURSE_LIST. onCreate copies it into items before
 * building the adapter. onItemClick maps the tapped position back into items, opens that entry
 * through RedirectItemHandler and reports its item and course ids.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.RedirectItemHandler;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodayListingsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private TodayListingsAdapter adapter;

   public static final String  EXTRA_COURSE_LIST="extra_course_list";

    /**
     * Starts empty and stays empty when the intent carries no list.
     */
    List<RedirectItem> items =new ArrayList<RedirectItem>(0);

    public static void showActivity(Activity context,ArrayList<RedirectItem> courses){
        Intent i =new Intent(context, TodayListingsActivity.class);
        i.putExtra(EXTRA_COURSE_LIST, courses);
        context.startActivity(i);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       Serializable serializableExtra= getIntent().getSerializableExtra(EXTRA_COURSE_LIST);
        // A missing extra just leaves the list empty instead of failing.
        if (serializableExtra!=null){
            this.items.addAll((ArrayList<RedirectItem> )serializableExtra);
        }
        setContentView(LayoutIds.activity_today_listings);
        getTitleBar().setTitle(StringRes.title_today_listings);
        adapter = new TodayListingsAdapter(this);
        ListView listView = (ListView) findViewById(ViewIds.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is used directly as an index into items, so the adapter's rows must
            // match items one to one and in the same order.
            RedirectItem info = items.get(position);
            RedirectItemHandler.openRedirect(this, info);
            StatReporter.reportGoTodayItem(info.getItemId(), info.getCourseId());
    }

    /**
     * A new formatter is built on each call, in the default locale and time zone. For example, a
     * time of 3 March 14:05 becomes "03-03 14:05".
     */
    final String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(new Date(time));
    }


}
