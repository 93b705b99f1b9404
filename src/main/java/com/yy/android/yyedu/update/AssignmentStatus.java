/*
 * Looks up an assignment's type through two cached records. The item detail keyed by the given id
 * supplies an assignment id. That id keys the assignment record, whose type string and expiry date
 * are read. A missing record or an unparseable expiry yields -99.
 */
package com.yy.android.yyedu.update;

import com.yy.android.yyedu.cache.LruFileCacheKey;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AssignmentStatus {
    /**
     *  返回作业类型
     *  -99 未知情况
     */
    public static int getAssignmentStatus(long assignmentId){
        // Both lookups go through YYEduLruCache, with keys built from the id and a per-type JSON
        // path, so the item-detail entry must be found there for anything else to happen.
        LruFileCacheKey fileKey = YYEduLruCache.getLruFileCacheKey(assignmentId, AppPathHelper.getItemJsonPath("ProtoItemDetail", assignmentId));
        ProtoItemDetail protoItemDetail = YYEduLruCache.instance().getItemDetialCache().get(fileKey);
        ProtoAssignment protoAssignment = null;
        if (protoItemDetail != null) {
            long assignId = protoItemDetail.getAssignmentId();
            LruFileCacheKey fileCacheKey = YYEduLruCache.getLruFileCacheKey(assignId, AppPathHelper.getItemJsonPath("ProtoAssignment", assignId));
            protoAssignment = YYEduLruCache.instance().getAssignmentCache().get(fileCacheKey);
        }
        int status = -99;
        // The expiry must parse before the type is used. If it fails, -99 stands even when the
        // type is a valid number.
        if (protoAssignment != null) {
            String expired = protoAssignment.getExpired();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date expiredDate = df.parse(expired);
                Date nowDate = new Date();
                // A non-numeric type string is logged and leaves -99.
                Integer assignmentType =-99;
                try{
                    assignmentType = Integer.parseInt(protoAssignment.getType());
                } catch (NumberFormatException e) {
                LogUtils.logException("CourseInfoCacheOperation", e);
                }
                // The result is the parsed type whether the expiry lies ahead or has passed.
                status = nowDate.before(expiredDate) ? assignmentType : assignmentType;
            } catch (ParseException e) {
                LogUtils.logException("CourseInfoCacheOperation", e);
            }
        }
        return status;
    }
}
