/*
 * Looks up an item's assignment type in two LRU file caches. The item detail, keyed by item id,
 * gives an assignment id, and that id keys the assignment itself. The assignment's type string is
 * parsed to an int. The method returns -99 when either cache misses, when the expiry date fails to
 * parse, or when the type is not a number.
 */
package com.yy.android.yyedu.support;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.cache.LruFileCacheKey;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.util.AppPathHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AssignmentTypeResolver {

	public static int getAssignmentType(long itemId) {
		LruFileCacheKey itemDetailKey = YYEduLruCache.getLruFileCacheKey(itemId, AppPathHelper.getJsonPath("ProtoItemDetail", itemId));
		ProtoItemDetail itemDetail = YYEduLruCache.instance().getItemDetialCache().get(itemDetailKey);

		ProtoAssignment assignment = null;
		if (itemDetail != null) {
			long assignmentId = itemDetail.getAssignmentId();
			LruFileCacheKey assignmentKey = YYEduLruCache.getLruFileCacheKey(assignmentId, AppPathHelper.getJsonPath("ProtoAssignment", assignmentId));
			assignment = YYEduLruCache.instance().getAssignmentCache().get(assignmentKey);
		}

		if (assignment != null) {
			String expiredDateText = assignment.getExpired();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date expiredDate;
			Integer assignType;
			try {
				// The expiry must match yyyy-MM-dd HH:mm:ss. If it does not, the result is -99
				// even when the type is valid.
				expiredDate = sdf.parse(expiredDateText);
				Date now = new Date();
				try {
					assignType = Integer.parseInt(assignment.getType());
				} catch (NumberFormatException e) {
					Logger2.error("CourseInfoCacheOperation", e);
					// Example: a type of "2x" fails to parse, so -99 is returned in place of a
					// number.
					assignType = -99;
				}
				assignType = now.before(expiredDate) ? assignType : assignType;
				return assignType;
			} catch (ParseException e) {
				Logger2.error("CourseInfoCacheOperation", e);
				return -99;
			}

		}
		return -99;
	}
}
