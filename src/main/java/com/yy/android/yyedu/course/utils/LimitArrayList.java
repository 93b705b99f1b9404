/*
 * ArrayList that holds at most its capacity by dropping the oldest entry, index 0, before adding
 * when full; with capacity 3, adding d to [a,b,c] gives [b,c,d].
 */
package com.yy.android.yyedu.course.utils;

import java.util.ArrayList;

public class LimitArrayList<E> extends ArrayList<E> {

    private final int mCapacity;

    public LimitArrayList(int capacity) {
        super(capacity);
        this.mCapacity = capacity;
    }

    @Override
    public boolean add(E object) {
        // Only the two add methods enforce the limit; other insertion methods inherited from
        // ArrayList do not.
        if (size() >= mCapacity) {
            remove(0);
        }
        return super.add(object);
    }

    @Override
    public void add(int location, E object) {
        if (size() >= mCapacity) {
            remove(0);
            // the oldest element is gone, so later positions shift down by one
            if (location > 0) {
                location--;
            }
        }
        super.add(location, object);
    }

}
