/*
 * Keeps a local draft of a writing answer as JSON in the item's cache file. The detail object
 * holds an answer whose material list mixes text entries (type 1) and image path entries (type 2).
 * Add methods create detail and answer on demand, append one entry, and write the whole detail
 * back through saveDraft. removeImages and removeTexts filter by type and then save, while
 * removeMaterial only edits memory. loadDraft reads the path built from activity.itemId, whereas
 * saves go to the path built from the constructor's itemId.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.StringUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

/**
 * 
 * 草稿加载器
 * 
 */
class WritingDraft {
	
	private String draftPath;

	private ProtoItemDetail detail;

	private final WritingActivity activity;

	WritingDraft(WritingActivity activity, long itemId) {
		this.activity = activity;
		draftPath = null;
		detail = null;
		draftPath = AppPathHelper.getItemCachePath(
				"writing", itemId);
	}
	
	public boolean addImage(String path) {
		// A fresh detail is made when none was loaded, so adding before loadDraft starts a new
		// draft holding only this entry.
		if (detail == null) {
			detail = new ProtoItemDetail();
		}
		TypeContent content = new TypeContent();
		content.set_path(path);
		// 2: 图片
		content.setType(2);
		QuestionAnswer answer = detail.getAnswer();
		if (answer == null) {
			answer = new QuestionAnswer();
		}
		List<TypeContent> materials = answer.getMaterial();
		if (materials == null) {
			materials = new ArrayList<TypeContent>();
		}
		// The list is set back on the answer after appending, so a newly created list is attached.
		materials.add(content);
		answer.setMaterial(materials);
		detail.setAnswer(answer);
		// Returns saveDraft's result, which is false when serialization or the write fails.
		return saveDraft();
	}
	
	public boolean addText(String text) {
		if (detail == null) {
			detail = new ProtoItemDetail();
		}
		TypeContent content = new TypeContent();
		content.setContent(text);
		// 1: 文字
		content.setType(1);
		QuestionAnswer answer = detail.getAnswer();
		if (answer == null) {
			answer = new QuestionAnswer();
		}
		List<TypeContent> materials = answer.getMaterial();
		if (materials == null) {
			materials = new ArrayList<TypeContent>();
			answer.setMaterial(materials);
		}
		materials.add(content);
		answer.setMaterial(materials);
		detail.setAnswer(answer);
		return saveDraft();
	}
	
	public boolean removeMaterial(String path) {
		// A missing draft or an empty path returns false and changes nothing.
		if (detail == null || StringUtils2.isEmpty(path)) {
			return false;
		}
		QuestionAnswer answer = detail.getAnswer();
		if (answer != null) {
			// Removes every material whose path equals the argument, so duplicates all go. Nothing
			// is saved here; the change stays in memory until a later save.
			Iterator<TypeContent> iterator = answer.getMaterial().iterator();
			while (iterator.hasNext()) {
				if (path.equals(iterator.next().get_path())) {
					iterator.remove();
				}
			}
			// Returns true whenever an answer exists, even if no entry matched.
			return true;
		}
		return false;
	}
	
	public void removeImages() {
		if (detail == null) {
			return;
		}
		QuestionAnswer answer = detail.getAnswer();
		if (answer != null) {
			Iterator<TypeContent> iterator = answer.getMaterial().iterator();
			TypeContent mat = null;
			while (iterator.hasNext()) {
				mat = iterator.next();
				// Image entries also have their files deleted before they leave the list.
				if (mat.getType() == 2) {
					FileUtils2.deleteFile(mat.get_path());
					iterator.remove();
				}
			}
			// The draft is saved only when an answer exists.
			saveDraft();
		}
	}
	
	public void removeTexts() {
		if (detail == null) {
			return;
		}
		QuestionAnswer answer = detail.getAnswer();
		if (answer != null) {
			// Only text entries are dropped; image entries and their files stay.
			Iterator<TypeContent> iterator = answer.getMaterial().iterator();
			while (iterator.hasNext()) {
				if (iterator.next().getType() == 1) {
					iterator.remove();
				}
			}
			saveDraft();
		}
	}
	
	public boolean loadDraft() {
		// checkFiles runs only after a successful read. A missing or unparsable file returns false
		// and leaves the previous detail in place.
		if (readDraft() == false) {
			return false;
		}
		checkFiles();
		return true;
	}
	
	/**
	 * 从存储中恢复草稿
	 *
	 */
	public boolean readDraft() {
		String jsonText = FileUtils2.readFileText(AppPathHelper.getItemCachePath(
				"writing", activity.itemId));
		// A null read result is treated as no draft.
		if (jsonText == null) {
			return false;
		}
		try {
			detail = JsonUtils.fromJson(jsonText, ProtoItemDetail.class);
			return true;
		} catch (JsonMappingException e) {
			Logger2.error("WritingActivity", e);
		} catch (JsonParseException e) {
			Logger2.error("WritingActivity", e);
		} catch (IOException e) {
			Logger2.error("WritingActivity", e);
		}
		return false;
	}
	
	/**
	 * 检查答案中的图片是否依然存在
	 * 
	 */
	public void checkFiles() {
		if (detail == null) {
			return;
		}
		QuestionAnswer answer = detail.getAnswer();
		if (answer == null) {
			return;
		}
		List<TypeContent> materials = answer.getMaterial();
		if (materials == null || materials.size() == 0) {
			return;
		}
		File file = null;
		String path = null;
		Iterator<TypeContent> iterator = materials.iterator();
		TypeContent mt;
		while(iterator.hasNext()) {
			mt = iterator.next();
			// Null entries are dropped, while entries that are not images are kept untouched.
			if (mt == null) {
				iterator.remove();
				continue;
			}
			if (mt.getType() != 2) {
				continue;
			}
			path = mt.get_path();
			if (path == null) {
				// 本地图片数据被破坏
				Logger2.warn(this, "file path is null, item removed : (content ="
						+ mt.getContent() + ")");
				iterator.remove();
				continue;
			}
			file = new File(path);
			// An image stays only if its path names an existing regular file, e.g. a path whose
			// file was deleted, or that points to a directory, is removed.
			if (file.exists() && file.isFile()) {
				continue;
			}
			Logger2.warn(this, "file not exist, item removed : (path = " + path
					+ ")");
			// The cleaned list is not saved here; the file keeps the stale entries until the next
			// save.
			iterator.remove();
		}
	}
	
	public boolean saveDraft() {
		// With no detail, nothing is written and false is returned.
		if (detail != null) {
			try {
				String jsonText = JsonUtils.toJson(detail);
				return FileUtils2.writeFileText(draftPath, jsonText);
			} catch (JsonGenerationException e) {
				Logger2.error("WritingActivity", e);
			} catch (JsonMappingException e) {
				Logger2.error("WritingActivity", e);
			} catch (IOException e) {
				Logger2.error("WritingActivity", e);
			}	
		}
		return false;
	}

	/**
	 * 获取草稿路径
	 * 
	 * @return 草稿存放路径
	 */
	public String getDraftPath() {
		return draftPath;
	}

	/**
	 * 获取草稿内容
	 * 
	 * @return 草稿内容对象
	 */
	public ProtoItemDetail getDetail() {
		return detail;
	}

}
