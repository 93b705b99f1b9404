/*
 * Handles a tap on a question row. It looks up the item's detail in the LRU cache, keyed by its
 * JSON path. If the fragment judges that detail complete, it calls loadDetail with true and opens
 * the cached detail at once; otherwise it calls loadDetail with false. The cached item opens in
 * openItemActivity when every non-type-1 attachment and material file is on disk, and in openItem
 * otherwise.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

import com.yy.android.yyedu.cache.LruFileCacheKey;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.data.ProtoItem;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;

import java.util.ArrayList;
import java.util.List;

class QuestionClickListener implements View.OnClickListener {

	final ProtoItem item;
	final QuestionListViewAdapter adapter;

	QuestionClickListener(QuestionListViewAdapter adapter, ProtoItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// 先检测一下本地有无该数据缓存，
		// 如果有缓存，并且所有附件缓存全部到本地则直接显示
		long itemId = item.getItemId();
		LruFileCacheKey key = YYEduLruCache.getLruFileCacheKey(itemId,
				AppPathHelper.getJsonPath(
						ProtoItemDetail.class.getSimpleName(), itemId));
		ProtoItemDetail cachedData = YYEduLruCache.instance()
				.getItemDetialCache().get(key);
		if (adapter.fragment.isDetailComplete(cachedData)) {
			// loadDetail is called before the cached detail is opened, so both happen on the same
			// tap.
			adapter.fragment.loadDetail(item.getItemId(), true);
			// 只判断是否所有附件和标准答案都已缓存到本地
			boolean bFIsActive = true;
			List<TypeContent> list = new ArrayList<TypeContent>();
			if (cachedData.getAttachments() != null) {
				list.addAll(cachedData.getAttachments());
			}
			if (cachedData.getAnswer() != null
					&& cachedData.getAnswer().getMaterial() != null) {
				list.addAll(cachedData.getAnswer().getMaterial());
			}
			if (cachedData.getAnswer() != null
					&& cachedData.getAnswer().getStandardMaterial() != null) {
				list.addAll(cachedData.getAnswer().getStandardMaterial());
			}
			if (list != null) {
				for (TypeContent typeContent : list) {
					// Type 1 entries are skipped and never block direct opening. A single missing
					// file of any other type is enough to fall back to openItem.
					if (typeContent.getType() != 1) {
						if (!FileUtils2.isFileExists(AppPathHelper
								.getPathForName(typeContent.getType(),
										typeContent.getContent()))) {
							bFIsActive = false;
						}
					}
				}
			}
			if (bFIsActive == false) {
				// 没有全部缓存到本地
				adapter.fragment.openItem(cachedData);
			} else {
				// 所有缓存到本地
				adapter.fragment.openItemActivity(cachedData);
			}
		} else {
			// 本地缓存不完整, 重新加载作业详情
			adapter.fragment.loadDetail(item.getItemId(), false);
		}
	}
}
