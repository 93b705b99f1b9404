/*
 * Screen for choosing recorded lessons to download. start packs a lesson list and course details
 * into the Intent, and onCreate reads them back and fills the list through
 * CourseRecordDownloadSelectAdapter. onCreate also wires the select-all button, download button
 * and item clicks to listener objects built with this activity. The selected count comes from a
 * static method on the adapter, and updateDownloadButton redraws the button label and colour from
 * it.
 */
package com.yy.android.yyedu.coursedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.BaseActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.coursedetail.adapter.CourseRecordDownloadSelectAdapter;
import com.yy.android.yyedu.data.Lesson;

import java.util.ArrayList;

/**
 * 选择下载
 */
public class CourseRecordDownloadSelectActivity extends BaseActivity {


    /**
     * Default access makes these views, adapter and ids visible to other classes in this package,
     * such as the listeners constructed with this activity.
     */
    TextView chooseAllButton;
    TextView downloadButton;
    private ListView lessonListView;

    CourseRecordDownloadSelectAdapter adapter;

    private ArrayList<Lesson> lessons;
    long courseId;
    long classId;
    /**
     * Set from YYEduApplication.getCurrentUid in onCreate, not carried in the Intent.
     */
    long userId;
    String courseName;
    String icon;

    /**
     * Opens the picker. The lessons go in as a Serializable extra, and these five keys must match
     * the ones read in onCreate.
     */
    public static void start(Context context,ArrayList<Lesson> lessons,long courseId,long classId,String icon,String courseName){
        Intent intent = new Intent(context, CourseRecordDownloadSelectActivity.class);
        intent.putExtra("lesson_list",lessons);
        intent.putExtra("courseId",courseId);
        intent.putExtra("classId",classId);
        intent.putExtra("icon",icon);
        intent.putExtra("courseName",courseName);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        lessons = (ArrayList<Lesson> )intent.getSerializableExtra("lesson_list");
        // A missing extra becomes an empty list, so the adapter is never handed null.
        if(lessons == null){
            lessons = new ArrayList<Lesson>();
        }
        // Absent ids default to 0; icon and courseName stay null when their extras are absent.
        courseId = getIntent().getLongExtra("courseId",0);
        classId = getIntent().getLongExtra("classId",0);
        userId = YYEduApplication.getCurrentUid();
        icon = getIntent().getStringExtra("icon");
        courseName = getIntent().getStringExtra("courseName");

        // The layout must be set before the findViewById calls below, which look up views in it.
        setContentView(LayoutIds.activity_courseinfo_record_download_select);

        lessonListView = (ListView)findViewById(ViewIds.lesson_list);
        adapter = new CourseRecordDownloadSelectAdapter(this);
        adapter.setData(lessons);
        lessonListView.setAdapter(adapter);

        chooseAllButton = (TextView)findViewById(ViewIds.btn_chose_all);
        downloadButton  = (TextView)findViewById(ViewIds.btn_download);
        chooseAllButton.setOnClickListener(new SelectAllClickListener(this));
        downloadButton.setOnClickListener(downloadClickListener);
        lessonListView.setOnItemClickListener(itemClickListener);
    }

    /**
     * These initializers run during construction, before onCreate, so both listeners exist when
     * onCreate registers them; select-all instead gets a new listener inside onCreate.
     */
    private View.OnClickListener downloadClickListener = new DownloadClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new DownloadItemClickListener(this);

    /**
     * Reads getSelectedSize twice, so label and colour reflect the count at call time; onCreate
     * must have set downloadButton first.
     */
    final void updateDownloadButton() {
        downloadButton.setText("下载(" +CourseRecordDownloadSelectAdapter.getSelectedSize() + ")");
        // Example: 3 selected gives the label 下载(3) in the right_text_color resource, while 0
        // selected gives 下载(0) in grey #b5b5b5.
        if (CourseRecordDownloadSelectAdapter.getSelectedSize() > 0) {
            downloadButton.setTextColor(getResources().getColor(ColorResourceIds.right_text_color));
        } else {
            downloadButton.setTextColor(Color.parseColor("#b5b5b5"));
        }
    }
}
