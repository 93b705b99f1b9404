/*
 * Handles item clicks on the page-1 list and acts only in edit mode. A click flips the row's
 * checkbox and its membership in downloadingAdapter's selection, redraws the list and updates the
 * delete label. Edit mode is read from downloadedAdapter, which the title-bar listener switches
 * together with downloadingAdapter.
 */
package com.yy.android.yyedu.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.yy.android.yyedu.ViewIds;

class EditModeItemClickListener implements AdapterView.OnItemClickListener {
    final DownloadOfflineActivity activity;

    EditModeItemClickListener(DownloadOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {

        if (activity.downloadedAdapter.isEditMode()) {
            CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.check_box_select);
            if (checkBox.isChecked()) {
                activity.downloadingAdapter.removeFromSelectedList(activity.downloadingAdapter.getItem(position));
            } else {
                activity.downloadingAdapter.addToSelectedList(activity.downloadingAdapter.getItem(position));
            }
            checkBox.toggle();
            activity.downloadingAdapter.notifyDataSetChanged();

            activity.updateDeleteLabel(activity.downloadingAdapter.getSelectedSize());
        }
    }
}
