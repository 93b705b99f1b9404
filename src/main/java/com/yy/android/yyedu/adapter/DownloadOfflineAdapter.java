/*
 * Lists offline lesson downloads in one of two modes, in progress or finished, fixed at
 * construction. getView fills a DownloadViewHolder from each DownloadFile2. In edit mode it shows
 * a selection checkbox backed by selectedList. In downloading mode it shows the progress bar, the
 * byte counts and a start or pause icon chosen from DownloadManager's state. Callers change the
 * selection through the add, remove and clear methods, which synchronize on lock.
 * getSelectedDownloadFile sorts the selection in place and returns it as an array.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.GlideUtil;
import com.yy.android.yyedu.download.model.DownloadFile2;
import com.yy.android.yyedu.download.task.DownloadManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 通用的离线下载适配器
 */
public class DownloadOfflineAdapter extends AbstractBaseAdapter<DownloadFile2> {

    /**
     * An empty array used only as a monitor object for the selection mutators.
     */
    private byte[] lock = new byte[0];
    public static final int TYPE_DOWNLOADING = 1; // 正在下载
    public static final int TYPE_DOWNLOADED = 2; // 下载完成
    /**
     * Only TYPE_DOWNLOADING turns on the progress views; any other value is laid out as finished.
     */
    private int mode = TYPE_DOWNLOADED;
    /**
     * 选中的条目集合
     */
    private ArrayList<DownloadFile2> selectedList = new ArrayList<DownloadFile2>(
            0);
    /**
     * Toggled through setEditMode, which also refreshes the list so checkboxes appear or vanish at
     * once.
     */
    private boolean editMode = false;

    public DownloadOfflineAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public void removeFromSelectedList(DownloadFile2 downloadItem) {
        synchronized (lock) {
            selectedList.remove(downloadItem);
        }
    }


    public void clearSelectedList() {
        synchronized (lock) {
            selectedList.clear();
        }
    }

    public void addToSelectedList(DownloadFile2 downloadItem) {
        synchronized (lock) {
            // No duplicate check is made, so adding the same item twice stores it twice. remove
            // then drops one copy per call.
            selectedList.add(downloadItem);
        }
    }

    public void addToSelectedList(DownloadFile2[] items) {
        synchronized (lock) {
            for (DownloadFile2 item : items) {
                selectedList.add(item);
            }
        }
    }

    // 排序后的list
    public DownloadFile2[] getSelectedDownloadFile() {
        // Reorders selectedList itself with DownloadItemComparator before copying, so later calls
        // see the sorted order too.
        Collections.sort(selectedList, new DownloadItemComparator(this));
        DownloadFile2[] items = new DownloadFile2[selectedList.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = selectedList.get(i);
        }
        return items;
    }

    public int getSelectedSize() {
        return selectedList.size();
    }

    public boolean isSelected(DownloadFile2 downloadItem) {
        return selectedList.contains(downloadItem);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadViewHolder holder;
        if (convertView == null) {
            holder = new DownloadViewHolder(this);
            convertView = inflater.inflate(
                    LayoutIds.adapter_download_offline_item, null);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(ViewIds.check_box_select);
            holder.cover = (ImageView) convertView
                    .findViewById(ViewIds.lesson_icon);
            holder.selectionOverlay = convertView
                    .findViewById(ViewIds.start_pause_layout);
            holder.icon = (ImageView) convertView
                    .findViewById(ViewIds.start_pause_btn);
            holder.badge = (ImageView) convertView
                    .findViewById(ViewIds.lesson_icon_layer);
            holder.title = (TextView) convertView
                    .findViewById(ViewIds.lesson_name);
            holder.size = (TextView) convertView
                    .findViewById(ViewIds.lesson_festival);

            holder.container = convertView
                    .findViewById(ViewIds.download_progress_view);
            holder.progressBar = (ProgressBar) convertView
                    .findViewById(ViewIds.download_progressbar);
            holder.statusText = (TextView) convertView
                    .findViewById(ViewIds.download_progress_text);

            convertView.setTag(holder);
        } else {
            holder = (DownloadViewHolder) convertView.getTag();
        }

        DownloadFile2 downloadFile2 = getItem(position);
        // A non-empty ext4 is loaded as the cover image with the default course icon as fallback.
        // Otherwise a fixed drawable is shown.
        if (!TextUtils.isEmpty(downloadFile2.getExt4())) {
            GlideUtil.loadImageWithFallback(context, holder.cover,
                    downloadFile2.getExt4(),
                    DrawableResources.ic_default_course);
        } else {
            holder.cover.setImageResource(DrawableResources.about);
        }

        holder.title.setText(downloadFile2.getFileName());
        holder.size.setText("第" + downloadFile2.getExt1() + "节");

        if (isEditMode()) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(isSelected(downloadFile2));
            // The position tag lets the checkbox's handler find the row's item.
            holder.checkBox.setTag(Integer.valueOf(position));
        } else
            holder.checkBox.setVisibility(View.GONE);

        if (mode == TYPE_DOWNLOADING) {
            holder.badge.setVisibility(View.VISIBLE);
            long current = downloadFile2.getHaveRead();
            long total = downloadFile2.getFileSize();

            // Multiplying before dividing, in long arithmetic, keeps precision: 30 MB read of 120
            // MB gives 100×30/120 = 25. A total of 0 or less shows 0 and avoids division by zero.
            int progress = total > 0 ? (int) (100 * current / total) : 0;
            // In edit mode the overlay's listener is removed, so taps on it cannot start or pause
            // a download while items are being selected.
            if (isEditMode()) {
                holder.container.setVisibility(View.GONE);
                holder.icon.setVisibility(View.GONE);
                holder.selectionOverlay.setOnClickListener(null);
            } else {
                holder.container.setVisibility(View.VISIBLE);
                holder.icon.setVisibility(View.VISIBLE);
                // Keyed tag, so the click listener can get the file without clashing with other
                // tags on the view.
                holder.selectionOverlay.setTag(
                        ViewIds.start_pause_layout,
                        downloadFile2);
                holder.selectionOverlay
                        .setOnClickListener(new DownloadActionClickListener(this));
            }

            holder.statusText.setText(StringUtils2.formatSize(current) + "/"
                    + StringUtils2.formatSize(total));
            holder.progressBar.setProgress(progress);

            // Both an active download, looked up by key, and a queued one, looked up by the file
            // itself, show the pause icon. Only idle files show start.
            if (DownloadManager.getInstance().isDownloading(
                    downloadFile2.getKey())) {
                holder.icon.setImageResource(DrawableResources.download_pause);
            } else if (DownloadManager.getInstance().isQueued(downloadFile2)) {
                holder.icon.setImageResource(DrawableResources.download_pause);
            } else {
                holder.icon.setImageResource(DrawableResources.download_start);
            }
        } else {
            // Finished mode hides every progress element, including ones a recycled downloading
            // row may have shown.
            holder.container.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.badge.setVisibility(View.GONE);
        }

        return convertView;
    }

}
