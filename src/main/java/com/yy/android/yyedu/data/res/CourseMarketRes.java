/*
 * Describes a course market page as a list of labelled sections plus an update time, all in public
 * fields that any caller can assign directly. Each section is an Item tagged by a dataType string,
 * for which Item declares five constant values, and it holds a list of redirect items. ItemContent
 * is a separate flat record of one entry's display, link and timing fields. Every class here
 * implements Serializable, so the tree can go through standard Java serialization.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.RedirectItem;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseMarketRes implements Serializable {
	/**
	 * Typed as ArrayList rather than List; ArrayList implements Serializable and List does not.
	 */
	public ArrayList<Item> itemList;
	public long updateTime;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("CourseMarketRes{");
		sb.append("itemList=").append(itemList);
		sb.append(", updateTime=").append(updateTime);
		sb.append('}');
		return sb.toString();
	}

	public static class Item implements Serializable {
		/**
		 * Known dataType values. The field itself is a free string, so any other value can still
		 * be stored, and nothing here checks it.
		 */
		public static final String DATA_TYPE_BANNER = "banner";
		public static final String DATA_TYPE_CLASS_ENTRANCE = "classEntrance";
		public static final String DATA_TYPE_CLASS_LIST = "classList";
		public static final String DATA_TYPE_CONSULT_ENTRANCE = "consultEntrance";
		public static final String DATA_TYPE_TEACHER = "teacher";

		public String itemLabel;
		public String dataType;
		public ArrayList<RedirectItem> content;

		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder("Item{");
			sb.append("itemLabel='").append(itemLabel).append('\'');
			sb.append(", dataType='").append(dataType).append('\'');
			sb.append(", content=").append(content);
			sb.append('}');
			return sb.toString();
		}
	}

	public static class ItemContent implements Serializable {
		public int itemId;
		public String itemName;
		public String image;
		public int redirectType;
		public String redirect;
		public String text;
		public String summary;
		public long startTime;
		public long endTime;
		public int amt;

		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder("ItemContent{");
			sb.append("itemId=").append(itemId);
			sb.append(", itemName='").append(itemName).append('\'');
			sb.append(", image='").append(image).append('\'');
			sb.append(", redirectType=").append(redirectType);
			sb.append(", redirect='").append(redirect).append('\'');
			sb.append(", text='").append(text).append('\'');
			sb.append(", summary='").append(summary).append('\'');
			sb.append(", startTime=").append(startTime);
			sb.append(", endTime=").append(endTime);
			sb.append(", amt=").append(amt);
			sb.append('}');
			return sb.toString();
		}
	}
}
