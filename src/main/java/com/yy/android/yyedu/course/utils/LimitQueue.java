package com.yy.android.yyedu.course.utils;

import java.util.LinkedList;

/**
 * Fixed-size queue: offering when full drops the oldest element at the head.
 */
public class LimitQueue<E> extends LinkedList<E> {
    private final int limit;

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean offer(E e) {
        if (size() >= limit) {
            poll();
        }
        return super.offer(e);
    }
}
