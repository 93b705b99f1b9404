/*
 * Bundles the resources of one question item: a list of PicInfo images, a list of text strings and
 * one sound-data string. The class is Serializable, so it can be written out and read back with
 * standard Java serialization. The fields are concrete ArrayLists, which are serializable
 * themselves, but a non-empty image list serializes only if PicInfo is serializable too.
 */
package com.yy.android.yyedu.data;

import com.yy.android.yyedu.adapter.PicInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemResourceData implements Serializable {

	/**
	 * Java deserialization checks this fixed version id. Changing it makes previously stored
	 * instances fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 4613246650096766109L;
	private ArrayList<PicInfo> mImageListQuestion;
	private ArrayList<String> mTextListQuestion;
	private String mFileSoundData;

	public ArrayList<PicInfo> getmImageListQuestion() {
		return mImageListQuestion;
	}

	public void setmImageListQuestion(ArrayList<PicInfo> mImageListQuestion) {
		this.mImageListQuestion = mImageListQuestion;
	}

	public ArrayList<String> getmTextListQuestion() {
		return mTextListQuestion;
	}

	public void setmTextListQuestion(ArrayList<String> mTextListQuestion) {
		this.mTextListQuestion = mTextListQuestion;
	}

	public String getmFileSoundData() {
		return mFileSoundData;
	}

	public void setmFileSoundData(String mFileSoundData) {
		this.mFileSoundData = mFileSoundData;
	}

	@Override
	public String toString() {
		return "ItemResourceData [mImageListQuestion=" + mImageListQuestion
				+ ", mTextListQuestion=" + mTextListQuestion
				+ ", mFileSoundData=" + mFileSoundData + "]";
	}

}
