/*
 * Names for the kinds of cached data, passed with an id to AppPathHelper.getJsonPath to build an
 * entry's file path, as YYEduLruCache does with PROTO_ITEM_DETAIL.
 */
package com.yy.android.yyedu.cache.enums;

public class CacheDataName {

    /** 作业 */
    public static final String PROTO_ASSIGNMENT = "ProtoAssignment";
    /** 评价 */
    public static final String PROTO_EVALUATE = "ProtoEvaluate";
    /** 练习 调研 */
    public static final String PROTO_ITEM_DETAIL = "ProtoItemDetail";
    /** 评论 */
    public static final String COMMENT_LIST = "CommentList";
}
