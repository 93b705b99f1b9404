/*
 * Confirmation handler for deleting one answer picture. On the delete choice it removes the
 * picture's URL from the draft cache, deletes the file, drops the entry from the shared list and
 * refreshes the adapter. When the list shrinks to 7 entries it restores a trailing plus tile, so
 * the user can add a picture again.
 */
package com.yy.android.yyedu.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.adapter.PicInfo;
import com.yy.android.yyedu.adapter.WritingAnswerPicAdapter;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.widget.ICheckBoxListener;

import java.util.List;

class PicDeleteListener implements ICheckBoxListener {

	private final List pictures;
	private final int position;
	private final WritingAnswerPicAdapter adapter;
	private final AnswerPicClickListener owner;

	PicDeleteListener(AnswerPicClickListener o, List data, int pos, WritingAnswerPicAdapter picAdapter) {
		owner = o;
		pictures = data;
		position = pos;
		adapter = picAdapter;
	}

	@Override
	public void onDialogSelect(int which) {
		// Only choice 2 deletes; 1, 3 and any other value leave everything as it was.
		switch (which) {
		case 1:
		case 3:
			break;
		case 2:
			PicInfo pi = (PicInfo) pictures.get(position);
			if (pi != null) {
				String path = pi.getUrl();
				// The same URL is used both for the draft entry and for the file on disk.
				owner.activity.answerCache.removeMaterial(path);
				FileUtils2.deleteFile(path);
				pictures.remove(position);
				// Going from 8 entries to 7 makes index 6 the last one. If that entry is not
				// already the plus tile, a new one is appended so the list ends with the add tile.
				if (pictures.size() == 7) {
					if (!"plus"
							.equals(((PicInfo) pictures.get(6)).getLocalPath())) {
						PicInfo item = new PicInfo();
						Bitmap bitmap = BitmapFactory.decodeResource(
								owner.activity.getResources(),
								DrawableResources.yyedu_write_addphoto_ico);
						item.setBitmap(bitmap);
						item.setLocalPath("plus");
						pictures.add(item);
					}
				}
				adapter.notifyDataSetChanged();					
			}
			break;
		default:
			break;
		}
	}
}
