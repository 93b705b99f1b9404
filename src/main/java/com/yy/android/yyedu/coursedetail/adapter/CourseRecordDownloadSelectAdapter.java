/*
 * Lists lessons to pick for download, each with a checkbox and a title followed by its length in
 * minutes. The picked positions live in a static list that every instance shares, guarded by a
 * static lock, so the static methods can read and change the selection from anywhere and it
 * outlives any one adapter. Creating an adapter clears the selection. getView only reflects the
 * selection in each checkbox, so code that changes the list must refresh the views itself.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.AbstractBaseAdapter;
import com.yy.android.yyedu.data.Lesson;

import java.util.ArrayList;
import java.util.Collections;

public class CourseRecordDownloadSelectAdapter extends AbstractBaseAdapter<Lesson> {

    /**
     * Holds row positions, not lessons. Duplicates can occur because adding a position does not
     * check whether it is already present.
     */
    private static ArrayList<Integer> selectedList = new ArrayList<Integer>(0);// 用于记录被选中的下载条目
    private static byte[] lock = new byte[0]; // 同步锁对象

    public CourseRecordDownloadSelectAdapter(Context context) {
        super(context);
        // Clears the selection shared by all instances, not just this adapter's.
        clearSelectedList(); //remove all the previous selected
    }

    /**
     * 从选中列表中移除某个选中对象的position.
     */
    public static void removeFromSelectedList(int position) {
        synchronized (lock) {
            // The cast to Integer makes the object overload of remove run, so the first matching
            // value is removed rather than the element at that index.
            selectedList.remove((Integer) position);
        }
    }

    public static void clearSelectedList() {
        synchronized (lock) {
            selectedList.clear();
        }
    }

    /**
     * 添加选中对象的position.
     */
    public static void addToSelectedList(int position) {
        synchronized (lock) {
            selectedList.add(position);
        }
    }

    /**
     * 添加选中对象的position.
     */
    public static void addToSelectedList(int[] positions) {
        synchronized (lock) {
            for (int position : positions) {
                selectedList.add(position);
            }
        }
    }

    public static int[] getSelectedPositions() {
        synchronized (lock) {
            // Sorts the shared list in place, so picks made in the order 4, 1, 3 come back as [1,
            // 3, 4].
            Collections.sort(selectedList);
            int[] result = new int[selectedList.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = selectedList.get(i);
            }
            return result;
        }
    }

    public static int getSelectedSize() {
        return selectedList.size();
    }

    public static boolean isSelected(int position) {
        // Autoboxes the position and compares list entries by value.
        return selectedList.contains(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused without a holder, so their views are looked up on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.adapter_cource_record_download_select_item, null);
        }
        CheckBox checkBox = (CheckBox) convertView.findViewById(ViewIds.select_check_box);
        TextView lessonDisplayTitle = (TextView) convertView.findViewById(ViewIds.count_text);

        Lesson lesson = getItem(position);

        long videoTime = 0;
        try {
            videoTime = Long.parseLong(lesson.getVideoTime());
        } catch (Exception e) {//无论是否可以parse到long, videoTime是初始化过的,如果前面失败了,他的值就不变
        }

        // Integer division truncates: 150000 ms becomes 150 s and then 2 minutes.
        int lessonlength = Math.round(videoTime / 1000 / 60); // 课时的长度(分钟为单位)

        if (TextUtils.isEmpty(lesson.getLessonName())) {
            lessonDisplayTitle.setText("第" + lesson.getLessonIdx() + "节");
        } else {
            lessonDisplayTitle.setText("第" + lesson.getLessonIdx() + "节 ：" + lesson.getLessonName());
        }
        // The minutes text is appended after the title is set, so both the plain title and the
        // named title get it.
        lessonDisplayTitle.append("（ " + lessonlength + " mins ）");

        // Set on every bind so a recycled row does not keep another lesson's checked state.
        checkBox.setChecked(isSelected(position));
        return convertView;
    }

}
