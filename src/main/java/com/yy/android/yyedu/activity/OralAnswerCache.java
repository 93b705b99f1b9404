/*
 * Keeps one oral item's answer draft as a ProtoItemDetail and persists it as JSON in a per-item
 * cache file. addMaterial appends a file entry and saves at once, loadCache and restoreCache
 * replace the in-memory detail with the file's content, and deleteCache removes the file. The
 * detail is created lazily, so saveCache writes nothing and returns false until a material has
 * been added or a load has succeeded.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.educommon.log.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

class OralAnswerCache {
	final OralActivity activity;

	private String cacheKey;
	private ProtoItemDetail itemDetail;

	OralAnswerCache(OralActivity oralActivity, long itemId) {
		this.activity = oralActivity;
		cacheKey = null;
		itemDetail = null;

		// The path is built from the "oral" kind and the item id; saveCache writes to it and
		// deleteCache removes it.
		cacheKey = AppPathHelper.getItemCachePath("oral", itemId);
	}

	public boolean addMaterial(String path) {
		if (itemDetail == null) {
			itemDetail = new ProtoItemDetail();
		}

		TypeContent file = new TypeContent();
		file.set_path(path);
		file.setType(3);

		// Each missing level (answer, material list) is created on demand, and both are set back
		// so that newly created ones are attached to the detail.
		QuestionAnswer answer = itemDetail.getAnswer();
		if (answer == null) {
			answer = new QuestionAnswer();
		}

		List<TypeContent> list = answer.getMaterial();
		if (list == null) {
			list = new ArrayList<TypeContent>();
		}

		list.add(file);
		answer.setMaterial(list);
		itemDetail.setAnswer(answer);

		return saveCache();
	}

	public void clearMaterials() {
		if ((itemDetail != null) && (itemDetail.getAnswer() != null)) {
			// Only empties the material list in memory; the cache file keeps the old materials
			// until the next save.
			itemDetail.getAnswer().getMaterial().clear();
		}
	}

	public void deleteCache() {
		if (!StringUtils2.isEmpty(cacheKey)) {
			FileUtils2.deleteFile(cacheKey);
		}
	}

	public boolean restoreCache() {
		return loadCache();
	}

	public boolean loadCache() {
		boolean ret = false;
		// Reads the path built from the activity's current itemId; a missing file, or any JSON or
		// IO error, returns false and leaves the previous detail in place.
		String content = FileUtils2.readFileText(AppPathHelper
				.getItemCachePath("oral", activity.itemId));
		if (content != null) {
			try {
				itemDetail = JsonUtils.fromJson(content, ProtoItemDetail.class);
				ret = true;
			} catch (JsonMappingException e) {
				Logger2.error("OralActivity", e);
			} catch (JsonParseException e) {
				Logger2.error("OralActivity", e);
			} catch (IOException e) {
				Logger2.error("OralActivity", e);
			}
		}

		return ret;
	}

	public boolean saveCache() {
		boolean ret = false;
		if (itemDetail != null) {
			try {
				String text = JsonUtils.toJson(itemDetail);
				// Returns whatever writeFileText reports; serialization errors are logged and give
				// false.
				ret = FileUtils2.writeFileText(cacheKey, text);
			} catch (JsonGenerationException e) {
				Logger2.error("OralActivity", e);
			} catch (JsonMappingException e) {
				Logger2.error("OralActivity", e);
			} catch (IOException e) {
				Logger2.error("OralActivity", e);
			}
		}

		return ret;
	}

	public ProtoItemDetail getItemDetail() {
		return itemDetail;

	}

}
