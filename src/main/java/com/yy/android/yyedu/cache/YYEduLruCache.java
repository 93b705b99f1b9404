/*
 * Keeps four size-bounded caches, for assignments, evaluations, item details and comment lists, in
 * one lazily created shared instance; each key pairs an id with the path of a JSON file.
 * Item-detail access builds that key from the item id plus the path AppPathHelper gives for
 * PROTO_ITEM_DETAIL, so getItemDetail, setItemDetail and updateAnswer all address the same entry
 * for a given id. getItemDetailFromNet reads this cache first and goes to the application's data
 * cache only on a miss. Each getter recreates its cache if the matching setter stored null.
 */
package com.yy.android.yyedu.cache;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.cache.enums.CacheDataName;
import com.yy.android.yyedu.data.Comment;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.data.ProtoEvaluate;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.AppPathHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * PS : 依然保留 SessionCache
 */
public class YYEduLruCache {
    private int maxMemory = (int) Runtime.getRuntime().maxMemory(); // 获取最大的运行内存
    /**
     * An eighth of the heap limit, used as the size bound for each of the four caches separately;
     * for example a limit of 268435456 gives 33554432.
     */
    private int maxSize = maxMemory / 8; // 设置可用内存

    private LruFileCache<LruFileCacheKey<Long>, ProtoAssignment> assignmentCache;
    private LruFileCache<LruFileCacheKey<Long>, ProtoEvaluate> evaluateCache;
    private LruFileCache<LruFileCacheKey<Long>, ProtoItemDetail> itemDetialCache;
    private LruFileCache<LruFileCacheKey<Long>, ArrayList<Comment>> commentCache;

    // 单例
    private static YYEduLruCache instance;

    public static YYEduLruCache instance() {
        if (instance == null) {
            instance = new YYEduLruCache();
        }
        return instance;
    }

    /**
     * Builds all four caches eagerly, passing each an empty instance of its value type; the
     * list-valued comment cache also receives Comment.class.
     */
    public YYEduLruCache() {
        this.assignmentCache = new LruFileCache<LruFileCacheKey<Long>, ProtoAssignment>(this.maxSize,
                new ProtoAssignment());
        this.evaluateCache = new LruFileCache<LruFileCacheKey<Long>, ProtoEvaluate>(this.maxSize, new ProtoEvaluate());
        this.itemDetialCache = new LruFileCache<LruFileCacheKey<Long>, ProtoItemDetail>(this.maxSize,
                new ProtoItemDetail());
        this.commentCache = new LruFileCache<LruFileCacheKey<Long>, ArrayList<Comment>>(this.maxSize,
                new ArrayList<Comment>(), Comment.class);
    }

    /**
     * Changes the cached ProtoItemDetail in place by replacing its answer material. It returns
     * false without fetching anything when the item is not in the cache. The method is
     * synchronized on the shared instance.
     */
    public synchronized boolean updateAnswer(long itemId, List<TypeContent> answers) {
        String fPath = AppPathHelper.getJsonPath(CacheDataName.PROTO_ITEM_DETAIL, itemId);
        // The path must be the same one getItemDetail and setItemDetail use, since the key pairs
        // id and path.
        LruFileCacheKey<Long> key = getLruFileCacheKey(itemId, fPath);
        ProtoItemDetail item = itemDetialCache.get(key);
        if (item == null)
            return false;
        else {
            item.getAnswer().setMaterial(answers);
            return true;
        }
    }

    /**
     * Static so any caller can build a key the same way, by pairing the id with the file path.
     */
    public static <T> LruFileCacheKey<T> getLruFileCacheKey(T id, String filePath) {
        LruFileCacheKey<T> key = new LruFileCacheKey<T>();
        key.setKey(id);
        key.setFilePath(filePath);
        return key;
    }

    /**
     * Rebuilds the cache with the same size bound and an empty prototype if setAssignmentCache
     * stored null; the other three getters follow the same pattern.
     */
    public LruFileCache<LruFileCacheKey<Long>, ProtoAssignment> getAssignmentCache() {
        if (assignmentCache == null) {
            this.assignmentCache = new LruFileCache<LruFileCacheKey<Long>, ProtoAssignment>(this.maxSize,
                    new ProtoAssignment());
        }
        return assignmentCache;
    }

    public void setAssignmentCache(LruFileCache<LruFileCacheKey<Long>, ProtoAssignment> assignmentCache) {
        this.assignmentCache = assignmentCache;
    }

    public LruFileCache<LruFileCacheKey<Long>, ProtoEvaluate> getEvaluateCache() {
        if (evaluateCache == null) {
            this.evaluateCache = new LruFileCache<LruFileCacheKey<Long>, ProtoEvaluate>(this.maxSize,
                    new ProtoEvaluate());
        }
        return evaluateCache;
    }

    public void setEvaluateCache(LruFileCache<LruFileCacheKey<Long>, ProtoEvaluate> evaluateCache) {
        this.evaluateCache = evaluateCache;
    }

    public LruFileCache<LruFileCacheKey<Long>, ProtoItemDetail> getItemDetialCache() {
        if (itemDetialCache == null) {
            this.itemDetialCache = new LruFileCache<LruFileCacheKey<Long>, ProtoItemDetail>(this.maxSize,
                    new ProtoItemDetail());
        }
        return itemDetialCache;
    }

    public void setItemDetialCache(LruFileCache<LruFileCacheKey<Long>, ProtoItemDetail> itemDetialCache) {
        this.itemDetialCache = itemDetialCache;
    }

    public LruFileCache<LruFileCacheKey<Long>, ArrayList<Comment>> getCommentCache() {
        if (commentCache == null) {
            this.commentCache = new LruFileCache<LruFileCacheKey<Long>, ArrayList<Comment>>(this.maxSize,
                    new ArrayList<Comment>(), Comment.class);
        }
        return commentCache;
    }

    public void setCommentCache(LruFileCache<LruFileCacheKey<Long>, ArrayList<Comment>> commentCache) {
        this.commentCache = commentCache;
    }

    /**
     * Goes through getItemDetialCache so a cache cleared by the setter is rebuilt first; returns
     * null on a miss.
     */
    public ProtoItemDetail getItemDetail(long itemId) {
        String fPath = AppPathHelper.getJsonPath(CacheDataName.PROTO_ITEM_DETAIL, itemId);
        LruFileCacheKey<Long> key = getLruFileCacheKey(itemId, fPath);
        return this.getItemDetialCache().get(key);
    }

    /**
     * Stores under the same id-and-path key that getItemDetail reads.
     */
    public void setItemDetail(long itemId, ProtoItemDetail value) {
        String fPath = AppPathHelper.getJsonPath(CacheDataName.PROTO_ITEM_DETAIL, itemId);
        LruFileCacheKey<Long> key = getLruFileCacheKey(itemId, fPath);
        this.getItemDetialCache().put(key, value);
    }

    /**
     * Returns the cached detail when one is present and calls
     * YYEduApplication.dataCache.fetchItemDetail only on a miss; any ApiException from that call
     * reaches the caller. This method does not put the fetched result into this cache.
     */
    public ProtoItemDetail getItemDetailFromNet(long id) throws ApiException {
        ProtoItemDetail item = getItemDetail(id);
        if (item == null) {
            item = YYEduApplication.dataCache.fetchItemDetail(id);
        }
        return item;
    }

}
